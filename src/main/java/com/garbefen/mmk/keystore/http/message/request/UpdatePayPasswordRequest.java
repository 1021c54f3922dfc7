/*
 * Carries the inputs for changing a trade password: the new password, its repeat and a
 * verification code, all as plain strings.
 */
package com.garbefen.mmk.keystore.http.message.request;

public class UpdatePayPasswordRequest {
    private String trade_password;
    /**
     * Stored as given; this class never compares it with trade_password.
     */
    private String repeat_trade_password;
    private String verify_code;

    public String getTrade_password() {
        return trade_password;
    }

    public void setTrade_password(String trade_password) {
        this.trade_password = trade_password;
    }

    public String getRepeat_trade_password() {
        return repeat_trade_password;
    }

    public void setRepeat_trade_password(String repeat_trade_password) {
        this.repeat_trade_password = repeat_trade_password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }
}
