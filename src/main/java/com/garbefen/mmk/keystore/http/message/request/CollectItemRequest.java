package com.garbefen.mmk.keystore.http.message.request;

/**
 * Collects a hospital item or a mall goods item; type names which.
 */
public class CollectItemRequest {
    private String shop_id;
    private String type;

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }
}
