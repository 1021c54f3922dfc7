package com.garbefen.mmk.keystore.http.message.request;

/**
 * Looks a user up by phone.
 */
public class QueryUserInfoRequest {
    private String phone;

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
