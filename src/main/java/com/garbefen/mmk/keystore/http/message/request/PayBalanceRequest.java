/*
 * Carries the order id, a type and the deal password, all as Strings kept exactly as set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Pays an order from the balance.
 */
public class PayBalanceRequest {
    private String id;
    private String type;
    /**
     * deal_password is held and returned as plain text; nothing here hashes or clears it.
     */
    private String deal_password;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getDeal_password() {
        return deal_password;
    }

    public void setDeal_password(String deal_password) {
        this.deal_password = deal_password;
    }
}
