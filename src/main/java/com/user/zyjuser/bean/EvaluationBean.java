/*
 * Read-only response holder for a seller's reviews. Unlike most holders here, it has only data and
 * no state or msg fields.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 商家评价列表
 */
public class EvaluationBean {
    private List<EvaluationDetailBean> data;

    public List<EvaluationDetailBean> getData() {
        return data;
    }

    public static class EvaluationDetailBean {
        private String headimg;
        private String name;
        private String star;
        private String text;
        /**
         * Each review has two fixed image fields rather than a list.
         */
        private String image1;
        private String image2;
        /**
         * A string of seconds. After parsing, multiply by 1000 for java.util.Date; for example,
         * "60" becomes 60000 ms.
         */
        private String time;  // 秒

        public String getHeadimg() {
            return headimg;
        }

        public String getName() {
            return name;
        }

        public String getStar() {
            return star;
        }

        public String getText() {
            return text;
        }

        public String getImage1() {
            return image1;
        }

        public String getImage2() {
            return image2;
        }

        public String getTime() {
            return time;
        }
    }
}
