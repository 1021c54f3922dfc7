package com.garbefen.mmk.keystore.bean;

/**
 * Request body naming the user by id.
 */
public class SignRequest {
    private String id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
