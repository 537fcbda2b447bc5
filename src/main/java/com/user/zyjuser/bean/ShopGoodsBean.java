/*
 * Holds a shop's goods grouped by category; each CategoryGoodsBean has a title and its list of
 * goods. Each goods item extends the index library's BaseIndexBean and returns its category as the
 * suspension tag, so a grouped list can show one sticky header per category. That works only after
 * setCategory has copied the parent group's title into every item. Items and their specs are
 * Serializable, so they can travel in an Intent.
 */
package com.user.zyjuser.bean;

import com.mcxtzhang.indexlib.IndexBar.bean.BaseIndexBean;

import java.io.Serializable;
import java.util.List;

/**
 * 商家的商品，按分类
 */
public class ShopGoodsBean {
    private int state;
    private String msg;
    private List<CategoryGoodsBean> data;

    public int getState() {
        return state;
    }

    public String getMsg() {
        return msg;
    }

    public List<CategoryGoodsBean> getData() {
        return data;
    }

    /**
     * A category group; its title is the value each of its goods needs in its category field for
     * headers to appear.
     */
    public static class CategoryGoodsBean {
        private String title;
        private List<GoodsDetailBean> goods;

        public String getTitle() {
            return title;
        }

        public List<GoodsDetailBean> getGoods() {
            return goods;
        }

        /**
         * 放进Intent传给GoodDetailActivity，所以可序列化
         */
        public static class GoodsDetailBean extends BaseIndexBean implements Serializable {
            private int goods_id;
            private String title;
            /**
             * image1 to image4 are separate fields rather than a list, so a missing image comes
             * through as null and must be checked field by field.
             */
            private String image1;
            private String image2;
            private String image3;
            private String image4;
            private String price;
            private String original_price;
            private String discount;
            private String first_discount;
            private int show_firstdiscount;
            private int month_sale;
            /**
             * cart_number is read from the server response only; there is no setter, so local cart
             * changes are not stored in this object.
             */
            private int cart_number;
            private int required;  // 1必选
            private String present;  // 赠品
            private String service;
            private String attr;  // 属性，以|分隔
            private List<SpecBean> spec;
            private String category;  // 所属分类的标题，本地填写
            private boolean showAnim;  // 本地使用

            public int getGoods_id() {
                return goods_id;
            }

            public String getTitle() {
                return title;
            }

            public String getImage1() {
                return image1;
            }

            public String getImage2() {
                return image2;
            }

            public String getImage3() {
                return image3;
            }

            public String getImage4() {
                return image4;
            }

            public String getPrice() {
                return price;
            }

            public String getOriginal_price() {
                return original_price;
            }

            public String getDiscount() {
                return discount;
            }

            public String getFirst_discount() {
                return first_discount;
            }

            public int getShow_firstdiscount() {
                return show_firstdiscount;
            }

            public int getMonth_sale() {
                return month_sale;
            }

            public int getCart_number() {
                return cart_number;
            }

            public int getRequired() {
                return required;
            }

            public String getPresent() {
                return present;
            }

            public String getService() {
                return service;
            }

            public String getAttr() {
                return attr;
            }

            public List<SpecBean> getSpec() {
                return spec;
            }

            public String getCategory() {
                return category;
            }

            /**
             * Must be called with the owning CategoryGoodsBean title before the item is shown in a
             * grouped list, otherwise getSuspensionTag returns null.
             */
            public void setCategory(String category) {
                this.category = category;
            }

            public boolean isShowAnim() {
                return showAnim;
            }

            /**
             * showAnim is local state, but as a non-transient field it is still written out when
             * the item is serialized into an Intent.
             */
            public void setShowAnim(boolean showAnim) {
                this.showAnim = showAnim;
            }

            /**
             * Items with equal category strings share one header; for example, two goods whose
             * category was set to the same group title fall under one tag.
             */
            @Override
            public String getSuspensionTag() {
                return category;
            }

            /**
             * One selectable spec of a goods item, with its own id, title and price pair; it is
             * Serializable because it travels inside a serialized GoodsDetailBean.
             */
            public static class SpecBean implements Serializable {
                private int id;
                private String title;
                private String price;
                private String original_price;

                public int getId() {
                    return id;
                }

                public String getTitle() {
                    return title;
                }

                public String getPrice() {
                    return price;
                }

                public String getOriginal_price() {
                    return original_price;
                }
            }
        }
    }
}
