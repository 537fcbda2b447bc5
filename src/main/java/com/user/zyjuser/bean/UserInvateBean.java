/*
 * Holds a list response in which each DataBean has a name, head image, time and money value, all
 * kept as Strings, so times and amounts must be parsed before sorting or summing.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 邀请的用户
 */
public class UserInvateBean {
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
        private String name;
        private String headimg;
        private String time;  // 秒
        private String money;  // 带来的收益

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getTime() {
            return time;
        }

        public String getMoney() {
            return money;
        }
    }
}
