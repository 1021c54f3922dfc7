/*
 * Contract for login and registration: verification codes for login, reset and phone binding,
 * password and code logins, Umeng social login, password setup, info upload and avatar upload.
 * Each Model method returns an RxJava Observable carrying WiResponse<Object>, and the Present
 * subclass declares a request method for each, mostly taking the same untyped query object. The
 * View gets either a bare signal or a typed result such as LoginResult or QueryUserResult. Several
 * Model calls, such as resetPassword, registerSetPwd and setSuperCodeWrite, have no View callback
 * of their own.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import android.content.Context;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;

import io.reactivex.Observable;

import java.io.File;

public interface LoginRegisterContact {
    interface View extends BaseView {
        void getVerifyCodeSuccess();
        void loginSucess();
        void loginByVerifyCode(LoginResult loginResult);
        void queryUserByPhoneResult(QueryUserResult queryUserResult);//根据号码查询用户信息接口返回值
        void shareLoginBindMobile(GetUserInfoResult getUserInfoResult);
        void updateHead(String url);

    }

    interface Model extends BaseModel {
        Observable<WiResponse<Object>> getVerifyCode(Object query);
        Observable<WiResponse<Object>> loginByPassword(Object query);
        Observable<WiResponse<Object>> loginByVerifyCode(Object query);
        Observable<WiResponse<Object>> getVerifyCodeForLogin(Object object);
        Observable<WiResponse<Object>> queryUserByPhone(Object object);
        Observable<WiResponse<Object>> resetPassword(Object object);
        Observable<WiResponse<Object>> getVerifyCodeToResetPassWord(Object object);
        /**
         * Unlike the other Model methods, this one takes an Android Context, a Umeng SHARE_MEDIA
         * platform and a UMAuthListener, so the caller supplies the auth listener here as well as
         * subscribing to the returned Observable.
         */
        Observable<WiResponse<Object>> shareLogin(Context context, SHARE_MEDIA platform, UMAuthListener auth_listener);
        Observable<WiResponse<Object>> loginByShare(Object object);
        Observable<WiResponse<Object>> shareLoginBindMobile(Object object);
        Observable<WiResponse<Object>> getVerifyCodeShare(Object object);
        Observable<WiResponse<Object>> setSuperCodeWrite(Object object);
        Observable<WiResponse<Object>> registerSetPwd(Object object);
        Observable<WiResponse<Object>> mulipartInfoUpload(Object object);
        /**
         * Takes a File directly instead of an untyped query object.
         */
        Observable<WiResponse<Object>> upLoadHead(File file);

    }

    abstract class Present extends BasePresenter<View, Model> {
        public abstract void getVerifyRequest(Object query);

        public abstract void loginByPasswordRequest(Object query);

        /**
         * The isShare flag has no counterpart in Model.loginByVerifyCode, so it is not handed to
         * the model call as a separate argument.
         */
        public abstract void loginByVerifyCodeRequest(Object query,boolean isShare);

        public abstract void getVerifyCodeForLoginRequest(Object object);

        public abstract void queryUserByPhoneRequest(Object object);

        public abstract void resetPasswordRequest(Object object);

        public abstract void getVerifyRequestToResetPassWord(Object object);

        /**
         * Has the same three arguments as Model.shareLogin but returns void, so any outcome
         * reaches the screen through the View or the supplied listener.
         */
        public abstract void shareLogin(Context context, SHARE_MEDIA platform, UMAuthListener auth_listener);

        public  abstract void shareLoginRequest(Object object);

        /**
         * The isCanNew flag, like isShare above, exists only on the presenter side;
         * Model.shareLoginBindMobile takes just the query object.
         */
        public  abstract void shareLoginBindMobileRequest(Object object,boolean isCanNew);

        public abstract void getVerifyBindPhoneRequest(Object object);

        public abstract void getSuperCodeWrite(Object object);

        public abstract void registerPwdRequest(Object object);

        public abstract void mulipartInfoUpload(Object object);

        /**
         * The View's only string-based callback is updateHead, which takes a url.
         */
        public abstract void upLoadHeadRequest(File file);
    }
}
