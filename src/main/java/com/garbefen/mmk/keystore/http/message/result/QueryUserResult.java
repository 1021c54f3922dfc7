/*
 * Holds a single flag for whether a phone number is registered; false is also the default when
 * never set.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 按手机号查询用户是否已注册
 */
public class QueryUserResult {

    private boolean status;

    public boolean isStatus() {
        return status;
    }

    public void setStatus(boolean status) {
        this.status = status;
    }
}
