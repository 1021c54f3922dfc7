/*
 * Plain mutable holder of the phone and the code, both text with a getter and setter each; neither
 * is checked, and unset ones stay null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Checks the verify code sent to the phone.
 */
public class ConfirmCodeRequest {
    private String phone;
    private String code;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }
}
