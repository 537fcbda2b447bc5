/*
 * Holds the server's latest version number as an int, so it can be compared directly with the
 * installed app's version code.
 */
package com.user.zyjuser.bean;

/**
 * 版本更新
 */
public class UpdateBean {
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
        private int version;  // versionCode

        public int getVersion() {
            return version;
        }
    }
}
