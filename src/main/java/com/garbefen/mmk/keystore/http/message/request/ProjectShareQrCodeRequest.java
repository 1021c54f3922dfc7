/*
 * Carries an int type, an int item id and a user id as text. The ints start at 0 and the user id
 * at null; setters store values unchanged.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Share QR code of one hospital item.
 */
public class ProjectShareQrCodeRequest {
    private int type;
    private int itemId;
    private String userId;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItemId() {
        return itemId;
    }

    public void setItemId(int itemId) {
        this.itemId = itemId;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
