/*
 * Request body with an amount and a trade password, both strings. The accessors only store and
 * return them, so the caller must format the amount.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ConvertCoffeeBeanRequest {
    private String amount;
    private String trade_password;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getTrade_password() {
        return trade_password;
    }

    public void setTrade_password(String trade_password) {
        this.trade_password = trade_password;
    }
}
