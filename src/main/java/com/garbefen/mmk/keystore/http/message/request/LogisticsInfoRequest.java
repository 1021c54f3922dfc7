/*
 * Request with one string field, odd, which is null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class LogisticsInfoRequest {
    private String odd;

    public String getOdd() {
        return odd;
    }

    public void setOdd(String odd) {
        this.odd = odd;
    }
}
