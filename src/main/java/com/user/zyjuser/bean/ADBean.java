/*
 * Read-only response holder for an ad. state and msg carry the request result, and data carries
 * the image.
 */
package com.user.zyjuser.bean;

/**
 * 广告
 */
public class ADBean {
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
        /**
         * The only payload field, an image reference kept as a plain string.
         */
        private String image;

        public String getImage() {
            return image;
        }
    }
}
