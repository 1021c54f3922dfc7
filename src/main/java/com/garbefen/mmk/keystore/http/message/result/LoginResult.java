/*
 * Holds a login reply: a token string and a GetUserInfoResult user object, each stored and
 * returned as the very reference given, null allowed.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 登录结果：token和用户信息
 */
public class LoginResult {

    private String token;
    private GetUserInfoResult user;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public GetUserInfoResult getUser() {
        return user;
    }

    public void setUser(GetUserInfoResult user) {
        this.user = user;
    }
}
