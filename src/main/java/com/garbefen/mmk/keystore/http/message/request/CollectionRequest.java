package com.garbefen.mmk.keystore.http.message.request;

/**
 * Collects a hospital or a doctor; type names which.
 */
public class CollectionRequest {
    private int type;
    private String collectId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }
}
