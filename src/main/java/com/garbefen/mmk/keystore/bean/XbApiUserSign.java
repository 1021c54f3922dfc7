package com.garbefen.mmk.keystore.bean;

/**
 * Answer to the tax agreement check before a withdrawal: code 0 signed, 6001 and 6002 unsigned
 * with data the url of the agreement page.
 */
public class XbApiUserSign {
    private int code;
    private String data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getData() {
        return data;
    }

    public void setData(String data) {
        this.data = data;
    }
}
