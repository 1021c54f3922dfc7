package com.garbefen.mmk.keystore.bean;

/**
 * QR code image to share an item with.
 */
public class ShareQrcode {
    private String qrCode;

    public String getQrCode() {
        return qrCode;
    }

    public void setQrCode(String qrCode) {
        this.qrCode = qrCode;
    }
}
