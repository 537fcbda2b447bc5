/*
 * Setter-only holder for an order id and a token that together make up the QR code payload. There
 * are no getters because the JSON is built from the fields.
 */
package com.user.zyjuser.bean;

/**
 * 到店消费二维码的内容（Gson转成json）
 */
public class QRBean {
    private String order_id;
    private String token;

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
