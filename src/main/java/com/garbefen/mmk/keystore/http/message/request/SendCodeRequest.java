package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sends a verify code for the wallet.
 */
public class SendCodeRequest {
    private int id;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }
}
