/*
 * Wraps the single pay password to be checked as a string, which is null until setPassword runs.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Checks the pay password.
 */
public class VerifyPasswordRequest {
    private String password;

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }
}
