/*
 * Holds the price, stock, image and credit-deduction data for one specification choice of a mall
 * goods item, as plain fields with getters and setters and no checks. It implements Serializable
 * without declaring serialVersionUID, so Java computes one from the class shape, and adding or
 * removing a field stops previously serialized instances from being read back.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;

public class MallGoodsSpecPriceResult implements Serializable {

    private int id;
    /**
     * spec_id_item and its name are a pair kept side by side; nothing here keeps them in step, and
     * each setter changes only its own field.
     */
    private String spec_id_item;
    private String spec_id_item_name;
    /**
     * price and origin_price are Strings, while deduction_credit and stock are ints. The ints read
     * 0 when never set, which cannot be told apart from a real zero.
     */
    private String price;
    private String images;
    private int deduction_credit;
    private int stock;
    private String origin_price;
    /*兑换比例类型*/
    private int  deduction_credit_type;

    public int getDeduction_credit_type() {
        return deduction_credit_type;
    }

    public void setDeduction_credit_type(int deduction_credit_type) {
        this.deduction_credit_type = deduction_credit_type;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getSpec_id_item() {
        return spec_id_item;
    }

    public void setSpec_id_item(String spec_id_item) {
        this.spec_id_item = spec_id_item;
    }

    public String getSpec_id_item_name() {
        return spec_id_item_name;
    }

    public void setSpec_id_item_name(String spec_id_item_name) {
        this.spec_id_item_name = spec_id_item_name;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getDeduction_credit() {
        return deduction_credit;
    }

    public void setDeduction_credit(int deduction_credit) {
        this.deduction_credit = deduction_credit;
    }

    public int getStock() {
        return stock;
    }

    public void setStock(int stock) {
        this.stock = stock;
    }

    public String getOrigin_price() {
        return origin_price;
    }

    public void setOrigin_price(String origin_price) {
        this.origin_price = origin_price;
    }

    /**
     * Lists every field except deduction_credit_type, so that value does not appear in any log
     * built from this string.
     */
    @Override
    public String toString() {
        return "MallGoodsSpecPriceResult{" +
                "id=" + id +
                ", spec_id_item='" + spec_id_item + '\'' +
                ", spec_id_item_name='" + spec_id_item_name + '\'' +
                ", price='" + price + '\'' +
                ", images='" + images + '\'' +
                ", deduction_credit=" + deduction_credit +
                ", stock=" + stock +
                ", origin_price='" + origin_price + '\'' +
                '}';
    }
}
