/*
 * Request holding one package-private int id, 0 by default.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class HospitalDetailRequest {
    int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
