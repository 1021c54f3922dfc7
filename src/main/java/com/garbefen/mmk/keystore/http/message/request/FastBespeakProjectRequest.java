/*
 * Request built around one hospital id. Its only constructor requires that id, so there is no
 * no-argument way to create it.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class FastBespeakProjectRequest {
    private int hospitals_id;

    public FastBespeakProjectRequest(int hospitals_id) {
        this.hospitals_id = hospitals_id;
    }

    public int getHospitals_id() {
        return hospitals_id;
    }

    public void setHospitals_id(int hospitals_id) {
        this.hospitals_id = hospitals_id;
    }
}
