/*
 * Read-only response holder for the message list; each entry carries only a title.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 消息列表
 */
public class MessageBean {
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
        private String title;

        public String getTitle() {
            return title;
        }
    }
}
