/*
 * Pairs an order id with the cancel reason, both stored as given; the reason is whatever text the
 * caller picked, with no fixed list here.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Cancels a mall order, with the reason picked.
 */
public class OrderCancleRequest {
    private String id;
    private String cancel_reason;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getCancel_reason() {
        return cancel_reason;
    }

    public void setCancel_reason(String cancel_reason) {
        this.cancel_reason = cancel_reason;
    }
}
