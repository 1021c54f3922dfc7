/*
 * Holds the openid and platform from a third-party login; it implements Serializable so an
 * instance can be passed on by Java serialisation, and both fields are Strings, which serialise
 * too.
 */
package com.garbefen.mmk.keystore.http.message.result;

import java.io.Serializable;

/**
 * 第三方登录未绑定手机时返回的授权信息，带到绑定手机页
 */
public class ShareLoginResult implements Serializable {

    private String openid;
    private String plan; //第三方平台

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public String getPlan() {
        return plan;
    }

    public void setPlan(String plan) {
        this.plan = plan;
    }
}
