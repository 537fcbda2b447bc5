/*
 * Holds a user profile response: a state code and message around one DataBean with the name, head
 * image and phone. All three values are Strings and are read only through getters.
 */
package com.user.zyjuser.bean;

/**
 * 用户信息
 */
public class UserInfoBean {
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
        private String name;
        private String headimg;
        private String phone;

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPhone() {
            return phone;
        }
    }
}
