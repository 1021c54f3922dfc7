/*
 * Plain mutable holder of four text fields, mobile, verify_code, openid and plan, each with a
 * getter and setter; nothing is checked or filled in, so unset fields stay null.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Binds a phone to a third-party login.
 */
public class BindMobileRequest {
    private String mobile;
    /**
     * verify_code is held as text, so leading zeros in a code are kept.
     */
    private String verify_code;
    private String openid;
    private String plan;

    public String getMobile() {
        return mobile;
    }

    public void setMobile(String mobile) {
        this.mobile = mobile;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
