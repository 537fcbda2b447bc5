/*
 * Read-only response holder for the order list. Each entry summarises one order with seller,
 * status, price and time fields, the courier's name and picture, and the titles of its goods.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 订单列表
 */
public class OrderBean {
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
        private String order_id;
        private String seller_id;
        private String seller_name;
        private String seller_headimg;
        /**
         * Seller business state as an int; this class gives it no meaning.
         */
        private int seller_business;
        private String title;
        /**
         * A string, so parse it before the numeric comparison described here; for example, "3" is
         * greater than 2. Named sending here, while OrderDetailBean calls the field send.
         */
        private String sending;  // 大于2为到店消费
        private int status;  // 1-8
        /**
         * Int flags copied straight from the response. Nothing in this class interprets them.
         */
        private int advance;
        private int advance_receive;
        private int evaluate;
        /**
         * Final amount as a string; parse it before any arithmetic.
         */
        private String last_price;
        private String time;  // 秒
        private String express_name;
        private String express_headimg;
        /**
         * Goods in the list view carry only titles; OrderDetailBean has the price, quantity and
         * image.
         */
        private List<GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getSeller_name() {
            return seller_name;
        }

        public String getSeller_headimg() {
            return seller_headimg;
        }

        public int getSeller_business() {
            return seller_business;
        }

        public String getTitle() {
            return title;
        }

        public String getSending() {
            return sending;
        }

        public int getStatus() {
            return status;
        }

        public int getAdvance() {
            return advance;
        }

        public int getAdvance_receive() {
            return advance_receive;
        }

        public int getEvaluate() {
            return evaluate;
        }

        public String getLast_price() {
            return last_price;
        }

        public String getTime() {
            return time;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_headimg() {
            return express_headimg;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * A single goods title within an order summary.
         */
        public static class GoodsBean {
            private String title;

            public String getTitle() {
                return title;
            }
        }
    }
}
