package com.garbefen.mmk.keystore.http.message.request;

/**
 * Adds one to or takes one from the number of a cart item; type names which.
 */
public class UpdateShopCartNumberRequest {
    private String id;
    private int type;
    private int is_activity;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getIs_activity() {
        return is_activity;
    }

    public void setIs_activity(int is_activity) {
        this.is_activity = is_activity;
    }
}
