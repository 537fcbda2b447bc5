/*
 * Holds what is needed to start a WeChat Pay request for an order: the order id, plus the prepay
 * id, nonce string, timestamp and signature sent by the server. The timestamp stays a String, and
 * sign arrives with the other values, so none of them should be altered before they are passed on.
 */
package com.user.zyjuser.bean;

/**
 * 订单的微信预支付信息
 */
public class WXPayBean {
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
        private String order_id;
        private String prepayid;
        private String noncestr;
        private String timestamp;
        private String sign;

        public String getOrder_id() {
            return order_id;
        }

        public String getPrepayid() {
            return prepayid;
        }

        public String getNoncestr() {
            return noncestr;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
