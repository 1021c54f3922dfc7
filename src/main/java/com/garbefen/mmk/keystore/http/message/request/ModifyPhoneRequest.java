/*
 * Carries a username, password and verify code, all as Strings kept as set. Nothing here checks
 * that any field is non-empty or that the three belong together.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Changes the account's phone.
 */
public class ModifyPhoneRequest {
    private String username;
    private String password;
    private String verify_code;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
