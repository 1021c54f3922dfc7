/*
 * Holds the fields for every login way in one object: username, password and verify code,
 * platform, machine and version values, and the openid, uid, access token, nickname and profile
 * image url of a third-party account. A caller fills only the fields its mode uses; the others
 * stay null, since every field is a String. No getter or setter checks or transforms a value.
 */
package com.garbefen.mmk.keystore.http.message.request;

/**
 * Login by password, verify code or a third-party account. mode names the way.
 */
public class LoginRequest {
    private String username;
    /**
     * password is held as a String for the object's whole life, and getPassword returns it exactly
     * as set.
     */
    private String password;
    /**
     * password and verify_code sit side by side with no rule between them here; which one matters
     * depends on mode.
     */
    private String verify_code;
    private String mode;
    /**
     * operateplatform, machinetype and versions are free text taken from the caller, with no fixed
     * set of values enforced here.
     */
    private String operateplatform;
    private String machinetype;
    private String versions;
    /**
     * openid, uid, access_token, nickname and profile_image_url are only stored and returned; the
     * class never fills them itself.
     */
    private String openid;
    private String uid;
    private String access_token;
    private String nickname;
    private String profile_image_url;

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getPassword() {
        return password;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public String getVerify_code() {
        return verify_code;
    }

    public void setVerify_code(String verify_code) {
        this.verify_code = verify_code;
    }

    public String getMode() {
        return mode;
    }

    public void setMode(String mode) {
        this.mode = mode;
    }

    public String getOperateplatform() {
        return operateplatform;
    }

    public void setOperateplatform(String operateplatform) {
        this.operateplatform = operateplatform;
    }

    public String getMachinetype() {
        return machinetype;
    }

    public void setMachinetype(String machinetype) {
        this.machinetype = machinetype;
    }

    public String getVersions() {
        return versions;
    }

    public void setVersions(String versions) {
        this.versions = versions;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getAccess_token() {
        return access_token;
    }

    public void setAccess_token(String access_token) {
        this.access_token = access_token;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getProfile_image_url() {
        return profile_image_url;
    }

    public void setProfile_image_url(String profile_image_url) {
        this.profile_image_url = profile_image_url;
    }
}
