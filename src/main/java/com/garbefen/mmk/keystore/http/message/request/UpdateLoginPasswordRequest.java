/*
 * Carries a verify code, the new login password and its repeat for changing the login password.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sets a new login password.
 */
public class UpdateLoginPasswordRequest {
    private String verify;
    private String new_password;
    /**
     * Both password fields are stored as given. This class does not compare them, so it does not
     * catch a mismatch.
     */
    private String repeat_new_password;

    public String getVerify() {
        return verify;
    }

    public void setVerify(String verify) {
        this.verify = verify;
    }

    public String getNew_password() {
        return new_password;
    }

    public void setNew_password(String new_password) {
        this.new_password = new_password;
    }

    public String getRepeat_new_password() {
        return repeat_new_password;
    }

    public void setRepeat_new_password(String repeat_new_password) {
        this.repeat_new_password = repeat_new_password;
    }
}
