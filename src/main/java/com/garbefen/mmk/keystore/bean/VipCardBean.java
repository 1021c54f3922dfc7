/*
 * Holds one card for sale as strings for the id, shop name, card name and sale price, plus an int
 * count of sales. The sale price is text, so totals or comparisons need it parsed first. sale_num
 * defaults to 0 when it was never set.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A vip card on sale.
 */
public class VipCardBean {
    private String id;
    private String shop_name;
    private String card_name;
    /**
     * Text, not a number, so it is shown as given and must be parsed before any arithmetic.
     */
    private String sale_price;
    private int sale_num;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_name() {
        return shop_name;
    }

    public void setShop_name(String shop_name) {
        this.shop_name = shop_name;
    }

    public String getCard_name() {
        return card_name;
    }

    public void setCard_name(String card_name) {
        this.card_name = card_name;
    }

    public String getSale_price() {
        return sale_price;
    }

    public void setSale_price(String sale_price) {
        this.sale_price = sale_price;
    }

    public int getSale_num() {
        return sale_num;
    }

    public void setSale_num(int sale_num) {
        this.sale_num = sale_num;
    }
}
