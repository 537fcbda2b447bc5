/*
 * Read-only response holder for the cart of a single seller. CartDetailBean carries the totals,
 * and each CartGoodsBean is one line of the cart.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 某商家的购物车
 */
public class CartListBean {
    private int state;
    private String msg;
    private CartDetailBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public CartDetailBean getData() {
        return data;
    }

    public static class CartDetailBean {
        private String price;  // 合计
        /**
         * The count is an int reported by the response alongside the goods list. Nothing here
         * checks that it matches the list.
         */
        private int goods_number;
        private List<CartGoodsBean> goods;

        public String getPrice() {
            return price;
        }

        public int getGoods_number() {
            return goods_number;
        }

        public List<CartGoodsBean> getGoods() {
            return goods;
        }

        /**
         * One cart line. Its fields match GoodsDBModel's columns: goods_id maps to gid and number
         * maps to count. This lets a server line and a local cart row be converted field by field.
         */
        public static class CartGoodsBean {
            private int goods_id;
            private String title;
            /**
             * price and original_price are strings and must be parsed before any arithmetic.
             */
            private String price;
            private int number;
            private int spec;
            private String attr;  // 无属性时为空串，不能为null
            private String original_price;
            private String first_discount;
            /**
             * An int flag stored next to first_discount. No meaning is assigned to it in this
             * class.
             */
            private int show_firstdiscount;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getNumber() {
                return number;
            }

            public int getSpec() {
                return spec;
            }

            public String getAttr() {
                return attr;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getFirst_discount() {
                return first_discount;
            }

            public int getShow_firstdiscount() {
                return show_firstdiscount;
            }
        }
    }
}
