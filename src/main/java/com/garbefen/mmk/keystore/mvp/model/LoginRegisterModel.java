/*
 * Backs the login and registration flow: SMS codes, password, code and third-party login, password
 * reset, registration and profile completion, phone binding, avatar upload and a super-code write.
 * Almost every method form-posts the caller's data to a relative path and returns the Observable
 * unsubscribed. Two methods break that pattern. shareLogin hands third-party authorization to
 * UMShareAPI and reports back through the supplied UMAuthListener rather than an Observable.
 * upLoadHead sends a file to a full BASEURL address via upload().
 */
package com.garbefen.mmk.keystore.mvp.model;

import android.app.Activity;
import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;

import io.reactivex.Observable;

import java.io.File;

public class LoginRegisterModel implements LoginRegisterContact.Model {

    @Override
    public Observable<WiResponse<Object>> getVerifyCode(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("register_sms/send")
                .build()
                .post();
    }

    /**
     * getVerifyCodeToResetPassWord and getVerifyCodeForLogin both post to login_sms/send. Only the
     * data the caller passes separates the two requests.
     */
    @Override
    public Observable<WiResponse<Object>> getVerifyCodeToResetPassWord(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("login_sms/send")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> loginByPassword(Object data) {
        // loginByPassword, loginByShare and loginByVerifyCode all post to user/login. Only the
        // parameters built from data separate them on the wire.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("user/login")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> resetPassword(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("user/set_pass")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> registerSetPwd(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("register")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> loginByShare(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("user/login")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getVerifyCodeShare(Object data) {
        // Posts to binding_sms/send, a path separate from both the register and the login code
        // sends.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("binding_sms/send")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> shareLogin(Context context, SHARE_MEDIA plform, UMAuthListener umAuthListener) {
        // The cast throws ClassCastException if context is not an Activity. The null check below
        // covers only a null context, in which case no authorization request is made.
        Activity targetActivity = ((Activity) context);
        if (targetActivity != null) {
            // The authorization result arrives asynchronously through umAuthListener, not through
            // the return value.
            UMShareAPI.get(context).getPlatformInfo(targetActivity, plform, umAuthListener);
        }

        // Always null, so callers must not subscribe to or chain on this return and should handle
        // the outcome in the listener instead.
        return null;
    }

    @Override
    public Observable<WiResponse<Object>> shareLoginBindMobile(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("bind/phone")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> upLoadHead(File file) {
        // Absolute address with the target directory as a query parameter, giving BASEURL +
        // "upload?dirPath=head_portrait". The file goes through file() and upload() instead of
        // params() and post().
        String url = HttpConstans.BASEURL + "upload?" + "dirPath=" + "head_portrait";
        return RxRestClient.builder()
                .file(file)
                .url(url)
                .build()
                .upload();
    }

    @Override
    public Observable<WiResponse<Object>> mulipartInfoUpload(Object data) {
        // Profile data after registration goes as ordinary form parameters to
        // register/update_info. Only upLoadHead sends a file.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("register/update_info")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getVerifyCodeForLogin(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("login_sms/send")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> loginByVerifyCode(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("user/login")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryUserByPhone(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("login/user_status")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> setSuperCodeWrite(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("super_code/write")
                .build()
                .post();
    }
}
