package com.garbefen.mmk.keystore.bean;

/**
 * Where a coupon leads: type picks the page, id and shop_id fill it.
 */
public class CommonJsonData {
    private int type;
    private String id;
    private String shop_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getShop_id() {
        return shop_id;
    }

    public void setShop_id(String shop_id) {
        this.shop_id = shop_id;
    }
}
