package com.garbefen.mmk.keystore.http.message.request;

/**
 * Request that names one record by a numeric id; sent as a JSON body.
 */
public class IdIntRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
