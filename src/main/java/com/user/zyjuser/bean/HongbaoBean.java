/*
 * Read-only response holder for the user's balance, earnings and invite counts.
 */
package com.user.zyjuser.bean;

/**
 * 余额、收益和邀请人数
 */
public class HongbaoBean {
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
         * Amounts are strings, while the invite counts below are ints.
         */
        private String money;  // 余额
        private String earning;  // 今日收益
        private String earning1;  // 累计收益
        private int user;  // 今日邀请
        private int user1;  // 累计邀请

        public String getMoney() {
            return money;
        }

        public String getEarning() {
            return earning;
        }

        public String getEarning1() {
            return earning1;
        }

        public int getUser() {
            return user;
        }

        public int getUser1() {
            return user1;
        }
    }
}
