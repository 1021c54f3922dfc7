/*
 * Names one item for a share QR code by an int type and an item_id. Both read 0 when unset.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Share QR code of one item.
 */
public class ShareQrCodeRequest {
    private int type;
    private int item_id;

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getItem_id() {
        return item_id;
    }

    public void setItem_id(int item_id) {
        this.item_id = item_id;
    }
}
