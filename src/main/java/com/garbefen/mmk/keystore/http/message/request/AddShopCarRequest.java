/*
 * Plain mutable holder for an add-to-cart request, with a getter and setter per field and no
 * checks, so any field left unset stays null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Puts a number of one spec of a goods item into the cart.
 */
public class AddShopCarRequest {
    private String goods_id;
    private String good_spec_price_id;
    /**
     * The count is kept as text, not as a number, so the caller formats it.
     */
    private String num;

    public String getGoods_id() {
        return goods_id;
    }

    public void setGoods_id(String goods_id) {
        this.goods_id = goods_id;
    }

    public String getGood_spec_price_id() {
        return good_spec_price_id;
    }

    public void setGood_spec_price_id(String good_spec_price_id) {
        this.good_spec_price_id = good_spec_price_id;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }
}
