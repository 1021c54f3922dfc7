package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sub categories of one category.
 */
public class SubCategoryRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
