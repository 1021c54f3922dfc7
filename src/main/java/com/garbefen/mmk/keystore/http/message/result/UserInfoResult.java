/*
 * Holds the lookup status of a phone number together with the found user's real name and avatar
 * url in UserInfoBean.
 */
package com.garbefen.mmk.keystore.http.message.result;

/**
 * 按手机号查询的用户信息
 */
public class UserInfoResult {

    /**
     * Only status 2 means a valid user; with 0 or 1, user_info may be null, so read it only after
     * checking status.
     */
    private int status; //0未注册 1格式错误 2有效
    private UserInfoBean user_info;

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public UserInfoBean getUser_info() {
        return user_info;
    }

    public void setUser_info(UserInfoBean user_info) {
        this.user_info = user_info;
    }

    public static class UserInfoBean {

        private String realname;
        private String headimgurl;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getHeadimgurl() {
            return headimgurl;
        }

        public void setHeadimgurl(String headimgurl) {
            this.headimgurl = headimgurl;
        }
    }
}
