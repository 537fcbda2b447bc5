/*
 * Read-only response holder for seller categories. data is a flat list, and the tree is rebuilt by
 * grouping entries on pid.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 商家分类
 */
public class CategoryBean {
    private int state;
    private String msg;
    private List<CategoryDetailBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<CategoryDetailBean> getData() {
        return data;
    }

    public static class CategoryDetailBean {
        private String id;
        /**
         * pid is a string, so a top-level test must compare with the text "0", not the number.
         */
        private String pid;  // 上级分类id，一级分类为0
        private String name;
        private String icon;

        public String getId() {
            return id;
        }

        public String getPid() {
            return pid;
        }

        public String getName() {
            return name;
        }

        public String getIcon() {
            return icon;
        }
    }
}
