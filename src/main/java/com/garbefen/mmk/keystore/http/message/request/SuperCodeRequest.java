/*
 * Carries one string, super_code, for a request; it is null until the setter runs.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class SuperCodeRequest {
    private String super_code;

    public String getSuper_code() {
        return super_code;
    }

    public void setSuper_code(String super_code) {
        this.super_code = super_code;
    }

}
