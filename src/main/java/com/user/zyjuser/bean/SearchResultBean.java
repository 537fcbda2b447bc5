/*
 * Holds a search response: a state code, a message and a list of matching shops, each with id,
 * name, head image, monthly sales, distance and two delivery charges. There are no setters, so
 * values come only from deserializing the server's JSON into these snake_case field names.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 搜索结果
 */
public class SearchResultBean {
    private int state;
    private String msg;
    private List<SearchShopDetailBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<SearchShopDetailBean> getData() {
        return data;
    }

    /**
     * Unlike ShopListBean.ShopDetailBean, min_express_charge here is a String, so callers must
     * parse it before comparing or adding.
     */
    public static class SearchShopDetailBean {
        private String seller_id;
        private String name;
        private String headimg;
        private int month_sale;
        private String distance;
        private String min_express_charge;
        private String express_charge;

        public String getSeller_id() {
            return seller_id;
        }

        public String getName() {
            return name;
        }

        public String getHeadimg() {
            return headimg;
        }

        public int getMonth_sale() {
            return month_sale;
        }

        public String getDistance() {
            return distance;
        }

        public String getMin_express_charge() {
            return min_express_charge;
        }

        public String getExpress_charge() {
            return express_charge;
        }
    }
}
