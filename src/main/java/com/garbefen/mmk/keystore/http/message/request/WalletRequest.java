/*
 * Carries a single province_id string for a wallet request; null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class WalletRequest {
    private String province_id;

    public String getProvince_id() {
        return province_id;
    }

    public void setProvince_id(String province_id) {
        this.province_id = province_id;
    }
}
