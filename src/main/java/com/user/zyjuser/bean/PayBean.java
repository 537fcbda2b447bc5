/*
 * Read-only response holder for placing an order. data returns the order id and the fields needed
 * to start a WeChat payment.
 */
package com.user.zyjuser.bean;

/**
 * 下单结果和微信预支付信息
 */
public class PayBean {
    private int state;
    private String msg;
    private PayDetailBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public PayDetailBean getData() {
        return data;
    }

    public static class PayDetailBean {
        private String order_id;
        /**
         * prepay_id, nonce_str, timestamp and sign are passed through unchanged, and timestamp
         * stays a string.
         */
        private String prepay_id;
        private String nonce_str;
        private String timestamp;
        private String sign;

        public String getOrder_id() {
            return order_id;
        }

        public String getPrepay_id() {
            return prepay_id;
        }

        public String getNonce_str() {
            return nonce_str;
        }

        public String getTimestamp() {
            return timestamp;
        }

        public String getSign() {
            return sign;
        }
    }
}
