/*
 * Generic envelope for server responses that accepts two naming schemes, status_code/message or
 * code/msg. Getters prefer the first field and fall back to the second when the first is null or
 * empty. isSuccess treats "0" as success under the same rule.
 */
package com.garbefen.mmk.keystore.http.message;

import android.text.TextUtils;

import com.umeng.analytics.MobclickAgent;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.exception.ServerException;

public class WiResponse<T> {


    private String status_code;

    private String code;
    private String message;

    private String msg;

    private T data;

    public String getStatus_code() {
        // Example: with status_code empty and code "0" this returns "0"; if both are unset it
        // returns code, which may be null.
        if (TextUtils.isEmpty(status_code))
            return code;
        return status_code;
    }

    public void setStatus_code(String status_code) {
        this.status_code = status_code;
    }

    public String getMessage() {
        if (TextUtils.isEmpty(message)) {
            // A msg containing "Failed to invoke" is reported to Umeng and then replaced with a
            // retry text. The replacement no longer matches, so later calls neither report again
            // nor change msg.
            if (msg != null && msg.contains("Failed to invoke")) {
                ServerException e = new ServerException(code, msg, this);
                MobclickAgent.reportError(App.getmAppContext(), e);
                msg = "服务器重启中,请稍后重试";
            }
            return msg;
        }
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMsg() {
        return msg;
    }

    public void setMsg(String msg) {
        this.msg = msg;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }

    public boolean isSuccess() {
        // A non-empty status_code always decides, so {status_code:"1", code:"0"} is not a success.
        if (!TextUtils.isEmpty(status_code)) {
            if (status_code.equals("0")) {
                return true;
            }
            return false;
        } else {
            if ("0".equals(code)) {
                return true;
            }
            return false;
        }

    }

    @Override
    public String toString() {
        return "WiResponse{" +
                "status_code='" + status_code + '\'' +
                ", code='" + code + '\'' +
                ", message='" + message + '\'' +
                ", msg='" + msg + '\'' +
                ", data=" + data +
                '}';
    }
}
