/*
 * A local cart row saved through LitePal. Extending DataSupport gives instances LitePal's save,
 * update and delete calls, and the private fields become the columns.
 */
package com.user.zyjuser.bean;

import org.litepal.crud.DataSupport;

/**
 * 本地购物车的一行（LitePal）
 */
public class GoodsDBModel extends DataSupport {
    /**
     * Holds the goods id. This is separate from the row id that LitePal keeps for each record.
     */
    private int gid;
    private String title;
    /**
     * Prices are stored as strings, as the server sends them, so any totals must parse them.
     */
    private String price;
    private String original_price;
    private int spec;
    /**
     * Compared and stored as text; CartGoodsBean expects an empty string rather than null when
     * there are no attributes.
     */
    private String attr;
    /**
     * Quantity of this line; it corresponds to number in CartGoodsBean.
     */
    private int count;
    private String first_discount;
    private int show_firstdiscount;

    public int getGid() {
        return gid;
    }

    public void setGid(int gid) {
        this.gid = gid;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getOriginal_price() {
        return original_price;
    }

    public void setOriginal_price(String original_price) {
        this.original_price = original_price;
    }

    public int getSpec() {
        return spec;
    }

    public void setSpec(int spec) {
        this.spec = spec;
    }

    public String getAttr() {
        return attr;
    }

    public void setAttr(String attr) {
        this.attr = attr;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public String getFirst_discount() {
        return first_discount;
    }

    public void setFirst_discount(String first_discount) {
        this.first_discount = first_discount;
    }

    public int getShow_firstdiscount() {
        return show_firstdiscount;
    }

    public void setShow_firstdiscount(int show_firstdiscount) {
        this.show_firstdiscount = show_firstdiscount;
    }
}
