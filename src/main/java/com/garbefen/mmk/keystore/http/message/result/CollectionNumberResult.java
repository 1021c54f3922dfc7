/*
 * Holds two int counts, shop_count and project_count, returned together; each reads 0 when never
 * set, so an absent value and a real zero look the same.
 */
package com.garbefen.mmk.keystore.http.message.result;

public class CollectionNumberResult {

    private int shop_count;
    private int project_count;

    public int getShop_count() {
        return shop_count;
    }

    public void setShop_count(int shop_count) {
        this.shop_count = shop_count;
    }

    public int getProject_count() {
        return project_count;
    }

    public void setProject_count(int project_count) {
        this.project_count = project_count;
    }
}
