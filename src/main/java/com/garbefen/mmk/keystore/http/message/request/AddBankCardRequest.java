/*
 * Request body for adding a bank card, holding the card number, real name, phone and verification
 * code as strings. The getters and setters do no validation, and each field stays null until it is
 * set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class AddBankCardRequest {

    private String card_num;
    private String realname;
    private String verify_code;
    private String phone;

    public String getCard_num() {
        return card_num;
    }

    public void setCard_num(String card_num) {
        this.card_num = card_num;
    }

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
