/*
 * Holds avatar, nickname, sex and source as four Strings, each null until set and returned
 * unchanged.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Profile given after registering.
 */
public class MulitipartInfoUpRequest {
    /**
     * avatar is text, not image data, so only a reference to an image fits in it.
     */
    private String avatar;
    private String nickname;
    private String sex;
    private String source;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getSex() {
        return sex;
    }

    public void setSex(String sex) {
        this.sex = sex;
    }

    public String getSource() {
        return source;
    }

    public void setSource(String source) {
        this.source = source;
    }
}
