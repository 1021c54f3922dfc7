/*
 * Holds the single referee_mobile string for updating referee details; it is null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class UpdateRefereeInfoRequest {
    private String referee_mobile;

    public String getReferee_mobile() {
        return referee_mobile;
    }

    public void setReferee_mobile(String referee_mobile) {
        this.referee_mobile = referee_mobile;
    }
}
