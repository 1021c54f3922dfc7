/*
 * Holds a single flag with the outcome of the payment password check; false is also its default
 * when never set.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 支付密码校验结果
 */
public class VerifyPasswordResult {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
