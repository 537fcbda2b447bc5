/*
 * Read-only response holder for a login. data carries the session token and an alias.
 */
package com.user.zyjuser.bean;

/**
 * 登录
 */
public class LoginBean {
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
         * The token string returned by login. QRBean also holds a token.
         */
        private String token;
        private String alias;

        public String getToken() {
            return token;
        }

        public String getAlias() {
            return alias;
        }
    }
}
