/*
 * Holds the server's settlement preview for an order: a state code and message around one
 * SettleDetailBean. That bean carries the goods lines, each fee and discount, the totals and the
 * default delivery address. All money values stay as the Strings the server sent, so any display
 * logic or sum must parse them. The nested address type extends AddressBean.DataBean, so it can be
 * handled like an entry of the address list.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 结算预览
 */
public class SettleOrderBean {
    private int state;
    private String msg;
    private SettleDetailBean data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public SettleDetailBean getData() {
        return data;
    }

    public static class SettleDetailBean {
        private List<GoodsSettleBean> goods;
        private String express_charge;
        private String box_charge;
        private String new_user_reduction;
        private String money_off;
        private String money_off_text;
        private String red_packet;
        /**
         * sum_price and last_price are both taken as sent; nothing here derives one from the other
         * or from the fees above.
         */
        private String sum_price;
        private String last_price;
        private AddressObjBean address_obj;  // 默认地址，没有时为null

        public List<GoodsSettleBean> getGoods() {
            return goods;
        }

        public String getExpress_charge() {
            return express_charge;
        }

        public String getBox_charge() {
            return box_charge;
        }

        public String getNew_user_reduction() {
            return new_user_reduction;
        }

        public String getMoney_off() {
            return money_off;
        }

        public String getMoney_off_text() {
            return money_off_text;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public String getSum_price() {
            return sum_price;
        }

        public String getLast_price() {
            return last_price;
        }

        public AddressObjBean getAddress_obj() {
            return address_obj;
        }

        /**
         * One goods line in the preview: number is the quantity, and price, original_price and
         * first_discount are server-formatted Strings.
         */
        public static class GoodsSettleBean {
            private int goods_id;
            private String title;
            private int number;
            private String price;
            private String original_price;
            private String first_discount;
            /**
             * An int flag that decides whether first_discount is shown; this class does not
             * interpret its values.
             */
            private int show_firstdiscount;

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public int getNumber() {
                return number;
            }

            public String getPrice() {
                return price;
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

        /*默认收货地址，字段同地址列表*/
        public static class AddressObjBean extends AddressBean.DataBean {
        }
    }
}
