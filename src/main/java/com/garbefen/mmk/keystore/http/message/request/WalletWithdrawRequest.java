/*
 * Carries one withdrawal: the amount, the target card id, the pay password, a verify code and a
 * phone number, all as strings.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Withdraws an amount to a bank card.
 */
public class WalletWithdrawRequest {
    /**
     * amount is a string, so its decimal form is kept exactly as set and no rounding or parsing
     * happens here.
     */
    private String amount;
    private String card_id;
    private String password;
    private String verify;
    private String phone;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCard_id() {
        return card_id;
    }

    public void setCard_id(String card_id) {
        this.card_id = card_id;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }
}
