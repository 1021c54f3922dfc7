/*
 * Names one item by id together with a user id, both as text; either is null until set, and
 * nothing ties the two together.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Detail of one hospital item.
 */
public class GoodsDetailRequest {
    private String id;
    private String user_id;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }
}
