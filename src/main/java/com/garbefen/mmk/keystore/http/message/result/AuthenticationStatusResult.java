/*
 * Reports the real-name verification state for the mainland and for other regions, plus the
 * document number and its type.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 实名认证状态
 */
public class AuthenticationStatusResult {

    /**
     * Both auth fields are ints, so if never set they read 0, which the listed codes mean as under
     * review. The value 3 has no listed meaning.
     */
    private int auth; //大陆认证 0审核中 1已认证 2审核失败 4可提交
    private int auth3; //港澳台、外籍认证，取值同上
    private String identity; //证件号
    /**
     * identity_type is an int that reads 0 when unset, and 0 is none of the four listed document
     * types.
     */
    private int identity_type; //1港澳 2台湾 3护照 4身份证

    public int getAuth() {
        return auth;
    }

    public void setAuth(int auth) {
        this.auth = auth;
    }

    public int getAuth3() {
        return auth3;
    }

    public void setAuth3(int auth3) {
        this.auth3 = auth3;
    }

    public String getIdentity() {
        return identity;
    }

    public void setIdentity(String identity) {
        this.identity = identity;
    }

    public int getIdentity_type() {
        return identity_type;
    }

    public void setIdentity_type(int identity_type) {
        this.identity_type = identity_type;
    }
}
