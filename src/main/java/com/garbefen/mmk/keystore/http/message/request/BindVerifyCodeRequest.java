package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sends a verify code for binding a phone.
 */
public class BindVerifyCodeRequest {
    private String mobile;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }
}
