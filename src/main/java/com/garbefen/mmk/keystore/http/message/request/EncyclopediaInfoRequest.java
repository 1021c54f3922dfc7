/*
 * Carries the parent id as text; getPid returns null until setPid is called.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Encyclopedia entries under one parent.
 */
public class EncyclopediaInfoRequest {
    private String pid;

    public String getPid() {
        return pid;
    }

    public void setPid(String pid) {
        this.pid = pid;
    }
}
