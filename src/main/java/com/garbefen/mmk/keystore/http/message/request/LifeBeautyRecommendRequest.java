/*
 * Carries an int type and an order serial number as text; type is 0 and order_sn null until their
 * setters are called.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Services recommended after a life-beauty order is paid.
 */
public class LifeBeautyRecommendRequest {
    private int type;
    private String order_sn;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getOrder_sn() {
        return order_sn;
    }

    public void setOrder_sn(String order_sn) {
        this.order_sn = order_sn;
    }
}
