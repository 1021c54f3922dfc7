/*
 * Request pairing a card code id with a phone number. Both strings start null, and the accessors
 * do no checking.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class GiveCardRequest {
    private String code_id;
    private String phone;

    public String getCode_id() {
        return code_id;
    }

    public void setCode_id(String code_id) {
        this.code_id = code_id;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
