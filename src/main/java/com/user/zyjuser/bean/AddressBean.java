/*
 * Read-only response holder for the saved delivery addresses. state and msg give the result, and
 * data holds one entry per address.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressBean {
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
        /**
         * The id is a string, so compare it with equals, not as a number.
         */
        private String address_id;
        private String name;
        private String phone;
        private String address_title;
        private String address_detail;
        /**
         * Coordinates arrive as strings and must be parsed, for example with Double.parseDouble,
         * before building a point such as MPoint. A missing value makes that parse throw.
         */
        private String lat;
        private String lng;

        public String getAddress_id() {
            return address_id;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress_title() {
            return address_title;
        }

        public String getAddress_detail() {
            return address_detail;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }
    }
}
