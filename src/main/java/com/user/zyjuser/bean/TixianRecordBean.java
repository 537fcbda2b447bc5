/*
 * Holds a list of records, each with an amount, a time and a state code; the amount and time
 * arrive as Strings.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 提现记录
 */
public class TixianRecordBean {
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
         * money is kept as the server's String, so totals over records need parsing.
         */
        private String money;
        private String time;  // 秒
        private int state;  // 0审核中 1已到账 2未通过

        public String getMoney() {
            return money;
        }

        public String getTime() {
            return time;
        }

        public int getState() {
            return state;
        }
    }
}
