/*
 * Holds one goods row of an order for the comment screen. It carries the goods and order ids, the
 * name, the image and the price, two int fields whose meaning is left to the code that reads them,
 * and the comment state.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A goods item of an order that can be commented on; comment 0 means not commented yet.
 */
public class ToCommentGoodsInfo {
    private String goods_id;
    private String order_id;
    private String goods_name;
    private String goods_image;
    /**
     * A double, so format it before it is shown; amounts such as 0.1 are not exact in binary.
     */
    private double goods_price;
    private int goods_price_flag;
    /**
     * An int that defaults to 0 on an object where it was never set.
     */
    private int deduction_credit;
    /**
     * Defaults to 0 on an object where it was never set, and 0 reads as not commented, so such a
     * row counts as uncommented.
     */
    private int comment;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getOrder_id() {
        return order_id;
    }

    public void setOrder_id(String order_id) {
        this.order_id = order_id;
    }

    public String getGoods_name() {
        return goods_name;
    }

    public void setGoods_name(String goods_name) {
        this.goods_name = goods_name;
    }

    public String getGoods_image() {
        return goods_image;
    }

    public void setGoods_image(String goods_image) {
        this.goods_image = goods_image;
    }

    public double getGoods_price() {
        return goods_price;
    }

    public void setGoods_price(double goods_price) {
        this.goods_price = goods_price;
    }

    public int getGoods_price_flag() {
        return goods_price_flag;
    }

    public void setGoods_price_flag(int goods_price_flag) {
        this.goods_price_flag = goods_price_flag;
    }

    public int getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(int deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public int getComment() {
        return comment;
    }

    public void setComment(int comment) {
        this.comment = comment;
    }
}
