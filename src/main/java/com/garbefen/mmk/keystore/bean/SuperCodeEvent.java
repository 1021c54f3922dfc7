package com.garbefen.mmk.keystore.bean;

/**
 * Posted when an invitation code has been scanned; flag names the screen that asked for it.
 */
public class SuperCodeEvent {
    private String code;
    private int flag;

    public SuperCodeEvent(String code, int flag) {
        this.code = code;
        this.flag = flag;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public int isFlag() {
        return flag;
    }

    public void setFlag(int flag) {
        this.flag = flag;
    }
}
