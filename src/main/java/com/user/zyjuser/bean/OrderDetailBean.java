/*
 * Read-only response holder for one order's full detail. It has the seller's position and the
 * status flags, and lists the price breakdown parts separately. It also carries the receiver's
 * contact details, the courier's contact details and the list of goods.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailBean {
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
        private String seller_id;
        private String title;
        private String seller_headimg;
        /**
         * Seller coordinates as strings; parse them before placing them on a map.
         */
        private String seller_lat;
        private String seller_lng;
        /**
         * Named send here, but sending in OrderBean's list entries.
         */
        private String send;
        private int status;
        private int advance_receive;
        /**
         * Each price part is its own string, and nothing here computes a total. last_price is
         * taken from the response as is, not derived from these parts.
         */
        private String new_user_reduction;
        private String money_off;
        private String red_packet;
        private String box_charge;
        private String express_charge;
        private String last_price;
        private String payment;  // alipay或wxpay
        private String time;  // 秒
        private String remark;
        /**
         * name, phone and address are the receiver's details for this order.
         */
        private String name;
        private String phone;
        private String address;
        /**
         * Courier fields may be empty before a courier is assigned; they come from the response
         * unchanged.
         */
        private String express_id;
        private String express_name;
        private String express_headimg;
        private String express_phone;
        private List<GoodsBean> goods;

        public String getOrder_id() {
            return order_id;
        }

        public String getSeller_id() {
            return seller_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSeller_headimg() {
            return seller_headimg;
        }

        public String getSeller_lat() {
            return seller_lat;
        }

        public String getSeller_lng() {
            return seller_lng;
        }

        public String getSend() {
            return send;
        }

        public int getStatus() {
            return status;
        }

        public int getAdvance_receive() {
            return advance_receive;
        }

        public String getNew_user_reduction() {
            return new_user_reduction;
        }

        public String getMoney_off() {
            return money_off;
        }

        public String getRed_packet() {
            return red_packet;
        }

        public String getBox_charge() {
            return box_charge;
        }

        public String getExpress_charge() {
            return express_charge;
        }

        public String getLast_price() {
            return last_price;
        }

        public String getPayment() {
            return payment;
        }

        public String getTime() {
            return time;
        }

        public String getRemark() {
            return remark;
        }

        public String getName() {
            return name;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getExpress_id() {
            return express_id;
        }

        public String getExpress_name() {
            return express_name;
        }

        public String getExpress_headimg() {
            return express_headimg;
        }

        public String getExpress_phone() {
            return express_phone;
        }

        public List<GoodsBean> getGoods() {
            return goods;
        }

        /**
         * One ordered item with its title, price string, quantity and image.
         */
        public static class GoodsBean {
            private String title;
            private String price;
            /**
             * Quantity as an int, while price stays a string.
             */
            private int number;
            private String image;

            public String getTitle() {
                return title;
            }

            public String getPrice() {
                return price;
            }

            public int getNumber() {
                return number;
            }

            public String getImage() {
                return image;
            }
        }
    }
}
