/*
 * Holds the joined ids of the collections to delete and an int type, stored as given with no
 * checks; type reads 0 until setType is called.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Deletes collections; ids joined into one string.
 */
public class DeleteCollectionRequest {
    private String ids;
    private int type;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
