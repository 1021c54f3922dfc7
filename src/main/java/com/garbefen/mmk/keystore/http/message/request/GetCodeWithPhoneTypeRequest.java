package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sends a verify code to a phone for one purpose (type).
 */
public class GetCodeWithPhoneTypeRequest {
    private String phone;
    private int type;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }
}
