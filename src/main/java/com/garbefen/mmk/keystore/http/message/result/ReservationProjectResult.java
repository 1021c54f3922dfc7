/*
 * Wraps one String id and nothing else; it is null until setId is called.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 预约项目结果，id为预约订单id
 */
public class ReservationProjectResult {

    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
