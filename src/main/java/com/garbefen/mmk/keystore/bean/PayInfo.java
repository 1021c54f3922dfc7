/*
 * Holds one payment request as three strings: the order number, the amount and the title for the
 * payment body. The amount is kept as text, so it must be parsed before any arithmetic.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * Payment asked for by a web page.
 */
public class PayInfo {
    private String order_sn;
    private String amount;
    private String body_title;

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getBody_title() {
        return body_title;
    }

    public void setBody_title(String body_title) {
        this.body_title = body_title;
    }
}
