/*
 * Holds the profile shown for an invitation code: the code, a nickname, an avatar image url in
 * headimgurl, and a VIP flag. The boolean getter is named isIs_vip() because it follows the field
 * name is_vip.
 */
package com.garbefen.mmk.keystore.bean;

/**
 * The user behind an invitation code.
 */
public class SuperCodeDetail {
    private String super_code;
    private String nickname;
    private String headimgurl;
    private boolean is_vip;

    public String getSuper_code() {
        return super_code;
    }

    public void setSuper_code(String super_code) {
        this.super_code = super_code;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getHeadimgurl() {
        return headimgurl;
    }

    public void setHeadimgurl(String headimgurl) {
        this.headimgurl = headimgurl;
    }

    public boolean isIs_vip() {
        return is_vip;
    }

    public void setIs_vip(boolean is_vip) {
        this.is_vip = is_vip;
    }
}
