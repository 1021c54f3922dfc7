/*
 * Request with one is_open flag kept as a string, null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class ProvinceListRequest {
    private String is_open;

    public String getIs_open() {
        return is_open;
    }

    public void setIs_open(String is_open) {
        this.is_open = is_open;
    }
}
