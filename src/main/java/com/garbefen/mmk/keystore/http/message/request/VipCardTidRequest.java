package com.garbefen.mmk.keystore.http.message.request;

/**
 * Names a vip card by its tid.
 */
public class VipCardTidRequest {
    private String tid;

    public String getTid() {
        return tid;
    }

    public void setTid(String tid) {
        this.tid = tid;
    }
}
