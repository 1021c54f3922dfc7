/*
 * Pairs an int code with a NotifacationJumpBean payload. code reads 0 and data is null until set,
 * and nothing here checks one against the other.
 */
package com.garbefen.mmk.keystore.http.message.result;

import com.garbefen.mmk.keystore.bean.NotifacationJumpBean;

public class NotificationResult {

    private int code;
    private NotifacationJumpBean data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public NotifacationJumpBean getData() {
        return data;
    }

    public void setData(NotifacationJumpBean data) {
        this.data = data;
    }

}
