package com.user.zyjuser.bean;

/**
 * 商家详情
 */
public class ShopBean {
    private int state;
    private String msg;
    private ShopListBean.ShopDetailBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public ShopListBean.ShopDetailBean getData() {
        return data;
    }
}
