/*
 * Read-only response holder for the red packets the user can apply. Each entry has an id, a title
 * and a threshold–reduction pair.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 可用红包列表
 */
public class DiscountBean {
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
        private String id;
        private String title;
        /**
         * full and minus are both strings. Parse them before comparing full with an order amount
         * or subtracting minus from it.
         */
        private String full;  // 满多少可用
        private String minus;  // 减多少

        public String getId() {
            return id;
        }

        public String getTitle() {
            return title;
        }

        public String getFull() {
            return full;
        }

        public String getMinus() {
            return minus;
        }
    }
}
