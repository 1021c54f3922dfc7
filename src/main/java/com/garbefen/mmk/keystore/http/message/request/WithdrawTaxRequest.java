package com.garbefen.mmk.keystore.http.message.request;

/**
 * Tax due on a withdrawal of the given amount.
 */
public class WithdrawTaxRequest {
    private String amount;

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }
}
