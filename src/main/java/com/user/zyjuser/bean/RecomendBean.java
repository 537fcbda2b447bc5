/*
 * Read-only response holder for invitation info: a description, the user's invite code, an
 * invitation value and the list of invited users.
 */
package com.user.zyjuser.bean;

import java.util.List;

/**
 * 邀请信息
 */
public class RecomendBean {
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
        private String description;
        private String create_code;  // 邀请码
        /**
         * A string passed through from the response.
         */
        private String invitation;
        /**
         * Invited users, each with only a name and a head image.
         */
        private List<ListBean> list;

        public String getDescription() {
            return description;
        }

        public String getCreate_code() {
            return create_code;
        }

        public String getInvitation() {
            return invitation;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {
            private String name;
            private String headimg;

            public String getName() {
                return name;
            }

            public String getHeadimg() {
                return headimg;
            }
        }
    }
}
