/*
 * Holds a response with only a state code and message and no data payload.
 */
package com.user.zyjuser.bean;

/**
 * 提现结果
 */
public class TixianBean {
    private int state;
    private String msg;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }
}
