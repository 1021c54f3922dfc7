/*
 * Holds the referee as two strings, username and name, with getters and setters and no other
 * logic.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * The user's referee.
 */
public class RefereeBean {
    private String username;
    private String name;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }
}
