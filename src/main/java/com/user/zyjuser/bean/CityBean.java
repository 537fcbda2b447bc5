/*
 * Read-only response holder for the city list. Each entry gives province, city and area names with
 * a position and an area code.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 城市列表
 */
public class CityBean {
    private int state;
    private String msg;
    private List<DataBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<DataBean> getData() {
        return data;
    }

    public static class DataBean {
        private String province;
        private String city;
        private String area;
        /**
         * lat and lng are strings and must be parsed before use as coordinates.
         */
        private String lat;
        private String lng;
        /**
         * Kept as a string, so any leading zeros in the code are preserved.
         */
        private String area_code;

        public String getProvince() {
            return province;
        }

        public String getCity() {
            return city;
        }

        public String getArea() {
            return area;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getArea_code() {
            return area_code;
        }
    }
}
