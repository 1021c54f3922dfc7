package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sends a verify code to a phone.
 */
public class GetVerifyCodeRequest {
    private String phone;

    public GetVerifyCodeRequest(String phone) {
        this.phone = phone;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
