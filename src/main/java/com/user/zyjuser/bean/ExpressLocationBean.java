/*
 * Read-only response holder for the courier's current position, with state, msg and one coordinate
 * pair.
 */
package com.user.zyjuser.bean;

/**
 * 骑手位置
 */
public class ExpressLocationBean {
    private int state;
    private String msg;
    private DataBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public DataBean getData() {
        return data;
    }

    public static class DataBean {
        /**
         * Latitude and longitude arrive as strings and must be parsed before use on a map.
         */
        private String lat;
        private String lng;

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
