package com.garbefen.mmk.keystore.http.message.request;

/**
 * Detail of one reservation or subsidy order.
 */
public class ReservationSubsidyDetailRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
