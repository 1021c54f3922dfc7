/*
 * One goods line as a plain holder, with a getter and setter per field that store values without
 * validation. Implementing Serializable lets a line be written as a Serializable extra in an
 * Intent or Bundle. Strings start null and numbers start at 0.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A goods item on a mall order confirmation.
 */
public class ConfirmOrderGoodsBean implements java.io.Serializable {
    private String good_id;
    private String good_spec_price_id;
    private String title;
    private String images;
    private String spec_stem;
    /**
     * good_num is an int and price a double, so any total computed from them uses double
     * arithmetic. For example, 2 × 19.9 gives 39.8, but 3 × 0.1 gives 0.30000000000000004, so
     * display code rounds.
     */
    private int good_num;
    private double price;
    /**
     * deduction_credit, deduction_credit_type and cross_border are ints that read 0 when never
     * set.
     */
    private int deduction_credit;
    private int deduction_credit_type;
    private int cross_border;

    public String getGood_id() {
        return good_id;
    }

    public void setGood_id(String good_id) {
        this.good_id = good_id;
    }

    public String getGood_spec_price_id() {
        return good_spec_price_id;
    }

    public void setGood_spec_price_id(String good_spec_price_id) {
        this.good_spec_price_id = good_spec_price_id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSpec_stem() {
        return spec_stem;
    }

    public void setSpec_stem(String spec_stem) {
        this.spec_stem = spec_stem;
    }

    public int getGood_num() {
        return good_num;
    }

    public void setGood_num(int good_num) {
        this.good_num = good_num;
    }

    public double getPrice() {
        return price;
    }

    public void setPrice(double price) {
        this.price = price;
    }

    public int getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(int deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    public int getCross_border() {
        return cross_border;
    }

    public void setCross_border(int cross_border) {
        this.cross_border = cross_border;
    }
}
