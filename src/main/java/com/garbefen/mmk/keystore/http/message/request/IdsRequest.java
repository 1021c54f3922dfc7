package com.garbefen.mmk.keystore.http.message.request;

/**
 * Request carrying several ids joined into one string.
 */
public class IdsRequest {
    private String ids;

    public String getIds() {
        return ids;
    }

    public void setIds(String ids) {
        this.ids = ids;
    }
}
