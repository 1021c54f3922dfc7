/*
 * Carries the mobile number, verify code and password for registering an account. All three are
 * strings and stay null until set.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Registers a new account.
 */
public class RegisterRequest {
    private String mobile;
    /**
     * The accessors keep the underscore, so this field is read through getVerify_code and written
     * through setVerify_code.
     */
    private String verify_code;
    private String password;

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

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
