/*
 * Holds the three strings sent to bind a code: user_id, code and source. There is no logic here,
 * so each value stays null until its setter is called.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * Writes the invitation code the user entered to the user's account.
 */
public class SuperCodeWrite {
    private String user_id;
    private String code;
    private String source;

    public String getUser_id() {
        return user_id;
    }

    public void setUser_id(String user_id) {
        this.user_id = user_id;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
