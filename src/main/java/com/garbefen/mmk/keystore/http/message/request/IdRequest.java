package com.garbefen.mmk.keystore.http.message.request;

/**
 * Request that names one record (order, card, address, project) by its id.
 */
public class IdRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
