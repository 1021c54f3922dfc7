/*
 * Holds the realname and username that name a referee. Both are plain strings and stay null until
 * their setters run.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Sets the user's referee.
 */
public class RefereeRequest {
    private String realname;
    private String username;

    public String getRealname() {
        return realname;
    }

    public void setRealname(String realname) {
        this.realname = realname;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }
}
