/*
 * Wraps one shop's details in the same ShopDetailBean type that the shop list uses.
 */
package com.user.zyjuser.bean;

/**
 * 商家详情
 */
public class ShopBean {
    private ShopListBean.ShopDetailBean data;

    public ShopListBean.ShopDetailBean getData() {
        return data;
    }
}
