/*
 * Holds a response whose only payload is a single String data field, beside the usual state code
 * and message.
 */
package com.user.zyjuser.bean;

/**
 * 只有结果的返回
 */
public class StringBean {
    private int state;
    private String msg;
    private String data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public String getData() {
        return data;
    }
}
