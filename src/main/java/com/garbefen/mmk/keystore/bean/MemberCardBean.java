/*
 * Plain holder with a getter and setter per field. card_type and card_status are int codes that
 * read 0 when unset. id and price are strings, so price arithmetic first parses the text, for
 * example new BigDecimal("99.00").
 */
package com.garbefen.mmk.keystore.bean;

/**
 * A member card of the user.
 */
public class MemberCardBean {
    private String id;
    private int card_type;
    private int card_status;
    private String price;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getCard_type() {
        return card_type;
    }

    public void setCard_type(int card_type) {
        this.card_type = card_type;
    }

    public int getCard_status() {
        return card_status;
    }

    public void setCard_status(int card_status) {
        this.card_status = card_status;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }
}
