/*
 * Read-only response holder for home-screen banners. Each entry gives an image and a link target.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 轮播图
 */
public class HomeBannerBean {
    private int state;
    private String msg;
    private List<BannerDetailBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<BannerDetailBean> getData() {
        return data;
    }

    public static class BannerDetailBean {
        private String image;
        /**
         * url is always a string, even when it carries a seller id.
         */
        private String url;  // 网址，或url_type为"商家"时的商家id
        /**
         * A string that decides how url is read. Compare it with equals.
         */
        private String url_type;

        public String getImage() {
            return image;
        }

        public String getUrl() {
            return url;
        }

        public String getUrl_type() {
            return url_type;
        }
    }
}
