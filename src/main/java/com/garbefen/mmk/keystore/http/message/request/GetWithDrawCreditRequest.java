/*
 * Request holding one int order credit value, which reads as 0 until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class GetWithDrawCreditRequest {
    private int order_credit;

    public int getOrder_credit() {
        return order_credit;
    }

    public void setOrder_credit(int order_credit) {
        this.order_credit = order_credit;
    }
}
