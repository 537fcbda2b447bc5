/*
 * Holds a list of shops, each with contact details, images, coordinates, delivery terms, sales,
 * promotion texts and status flags. ShopBean reuses the same ShopDetailBean for a single shop, so
 * changing a field here changes both responses. Coordinates and most amounts stay as Strings; only
 * min_express_charge is a double that can be compared directly.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 商家列表
 */
public class ShopListBean {
    private int state;
    private String msg;
    private List<ShopDetailBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<ShopDetailBean> getData() {
        return data;
    }

    /**
     * Flags such as business, advance and send are raw server codes; this class maps none of them
     * to booleans, so callers compare against the values noted beside each field.
     */
    public static class ShopDetailBean {
        private String seller_id;
        private String name;
        private String headimg;
        private String phone;
        private String address;
        private String introduce;
        private String detail_image1;
        private String detail_image2;
        private String detail_image3;
        /**
         * lat and lng are Strings and must be parsed before any distance or geometry work; the
         * range vertices use the same String form.
         */
        private String lat;
        private String lng;
        private String distance;
        private double min_express_charge;  // 起送价
        private String express_charge;
        private String express_time;
        private int month_sale;
        private String new_user_reduction;
        private String money_off;
        private int business;  // 0休息中
        private int advance;  // 1可预约
        private String send;  // 2只能到店消费
        /**
         * isFavourite is an int flag, not a boolean, and its values are not interpreted here.
         */
        private int isFavourite;
        private List<RangeBean> range;  // 配送范围的顶点

        public String getSeller_id() {
            return seller_id;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public String getPhone() {
            return phone;
        }

        public String getAddress() {
            return address;
        }

        public String getIntroduce() {
            return introduce;
        }

        public String getDetail_image1() {
            return detail_image1;
        }

        public String getDetail_image2() {
            return detail_image2;
        }

        public String getDetail_image3() {
            return detail_image3;
        }

        public String getLat() {
            return lat;
        }

        public String getLng() {
            return lng;
        }

        public String getDistance() {
            return distance;
        }

        public double getMin_express_charge() {
            return min_express_charge;
        }

        public String getExpress_charge() {
            return express_charge;
        }

        public String getExpress_time() {
            return express_time;
        }

        public int getMonth_sale() {
            return month_sale;
        }

        public String getNew_user_reduction() {
            return new_user_reduction;
        }

        public String getMoney_off() {
            return money_off;
        }

        public int getBusiness() {
            return business;
        }

        public int getAdvance() {
            return advance;
        }

        public String getSend() {
            return send;
        }

        public int getIsFavourite() {
            return isFavourite;
        }

        public List<RangeBean> getRange() {
            return range;
        }

        /**
         * One vertex of the delivery range; the range list only outlines an area when its vertices
         * are read in their given order.
         */
        public static class RangeBean {
            private String lat;
            private String lng;

            public String getLat() {
                return lat;
            }

            public String getLng() {
                return lng;
            }
        }
    }
}
