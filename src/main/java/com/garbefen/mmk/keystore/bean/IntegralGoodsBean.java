/*
 * Holds one goods listing: an id, text and an image, a display price as a String and a numeric
 * price as a double, installment data, int status and stock flags, and a boolean selection mark.
 * Each field has a get/set pair that reads or writes it directly, and the class implements
 * Serializable. Unlike HospitalItem it declares no toString, so printing an instance gives
 * Object's default class-name-and-hash form.
 */
package com.garbefen.mmk.keystore.bean;

import java.io.Serializable;

/**
 * 积分商城商品列表
 */

public class IntegralGoodsBean implements Serializable {
    private int id;
    private String thumb_image;
    private String title;
    private String descript;
    private String plus_title;
    private String tag_name;

    private int sales_num;
    //显示金额
    private String origin_price;
    /**
     * deduction_credit is text while deduction_credit_type is an int code. They come in through
     * separate setters, and nothing here checks that they agree.
     */
    private String deduction_credit;
    //deduction_credit_type :分期付款方式，1--3期分期，2--6期分期，3--12期分期，4--30期分期,5--180天分期
    private int deduction_credit_type;

    /**
     * price is a double while origin_price is a String, so the two amounts are never compared or
     * converted in this class.
     */
    private double price;


    private int cross_border;//是否是跨境商品

    private boolean isChoosed;//是否选中

    /**
     * status, activity_status and is_stock are stored exactly as given; the setters do not enforce
     * the values noted beside them.
     */
    private int status; //0：待发布，1：使用中，2：已删除
    private int activity_status; //活动状态，（仅活动状态下才能下单）
    private int is_stock; //是否有库存：0--无，1--有

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    /**
     * 多规格接口
     */
    public String getPlus_title() {
        return plus_title;
    }

    public void setPlus_title(String plus_title) {
        this.plus_title = plus_title;
    }


    public int getCross_border() {
        return cross_border;
    }

    public void setCross_border(int cross_border) {
        this.cross_border = cross_border;
    }

    public String getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(String deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescript() {
        return descript;
    }

    public void setDescript(String descript) {
        this.descript = descript;
    }

    public String getThumb_image() {
        return thumb_image;
    }

    public void setThumb_image(String thumb_image) {
        this.thumb_image = thumb_image;
    }

    public int getActivity_status() {
        return activity_status;
    }

    public void setActivity_status(int activity_status) {
        this.activity_status = activity_status;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }


    public String getTag_name() {
        return tag_name;
    }

    public void setTag_name(String tag_name) {
        this.tag_name = tag_name;
    }

    public int getSales_num() {
        return sales_num;
    }

    public void setSales_num(int sales_num) {
        this.sales_num = sales_num;
    }

    /**
     * Because the accessors are isChoosed() and setChoosed(), bean introspection names this
     * property choosed.
     */
    public boolean isChoosed() {
        return isChoosed;
    }

    public void setChoosed(boolean choosed) {
        isChoosed = choosed;
    }

    public int getIs_stock() {
        return is_stock;
    }

    public void setIs_stock(int is_stock) {
        this.is_stock = is_stock;
    }

}
