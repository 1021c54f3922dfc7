/*
 * Runs the login, registration, verification-code, social-login and profile-upload requests for
 * the view. Each request method hands its body to mModel, runs the call on the IO scheduler, and
 * handles the WiResponse on the main thread, showing and hiding mView's loading indicator around
 * it. A successful sign-in saves the token through UserInfoManager, replaces the stored user in
 * UserInfoDaoImpl, posts MessageEvent 1 and then 24 on the EventBus, and finishes the host
 * activity. mModel, mView and mContext come from LoginRegisterContact.Present, and mContext must
 * be an Activity wherever the code finishes it.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.http.message.result.ShareLoginResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.ui.activity.BindPhoneActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MultipartInfoUploadActivity;
import com.garbefen.mmk.keystore.ui.activity.ResetPasswordActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

/**
 * Every method here first checks mModel and returns quietly when it is null. A call made before a
 * model is attached therefore shows no loading dialog and triggers no view callback.
 */
public class LoginRegisterPresenter extends LoginRegisterContact.Present {

    @Override
    public void getVerifyRequest(Object mRequestBody) {
        // With no model there is nothing to subscribe to, so the view is left exactly as it was.
        if (mModel == null) {
            return;
        }
        // subscribeOn(io) keeps the network call off the UI thread. observeOn(mainThread) is what
        // lets every callback below touch mView and show toasts; the same chain is repeated in
        // each request method.
        mModel.getVerifyCode(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Passing d on to BaseObserver stays the first step in every onSubscribe
                        // here, before any view work.
                        super.onSubscribe(d);
                        // The dialog text is a string resource looked up by its name through
                        // mContext, so the name must exist in the app's resources.
                        mView.showLoading(StringUtil.getStringById(mContext, "get_verifycode_tip"));
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        // getVerifyCodeSuccess runs before the isSuccess check. The view therefore
                        // reacts even when the server reports a failure, and only the toast
                        // depends on success.
                        mView.getVerifyCodeSuccess();
                        if (wiResponse.isSuccess()) {
                            toast(StringUtil.getStringById(mContext, "send_msg_scuess_tip"));
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // Errors only close the dialog and fire no view callback. Any message
                        // shown to the user has to come from BaseObserver's own handling.
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void getVerifyRequestToResetPassWord(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        // Same handling as getVerifyRequest, including calling getVerifyCodeSuccess without
        // checking isSuccess, but it goes through the model's reset-password verification call.
        mModel.getVerifyCodeToResetPassWord(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "get_verifycode_tip"));
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        mView.getVerifyCodeSuccess();
                        if (wiResponse.isSuccess()) {
                            toast(StringUtil.getStringById(mContext, "send_msg_scuess_tip"));
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void loginByPasswordRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.loginByPassword(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The dialog stays up until onNext or onError hides it, so both paths must
                        // keep their hideLoading call.
                        mView.showLoading(StringUtil.getStringById(mContext, "login_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        // A response that is not a success only hides the dialog, and the login
                        // screen stays open.
                        if (wiResponse.isSuccess()) {
                            try {
                                // The token is saved before the body is parsed, so it is kept even
                                // when the parsing below throws.
                                UserInfoManager.saveToken(wiResponse);
                                // parseResponse turns the response body into a string and
                                // json2Bean maps it onto LoginResult. If lr comes back null, the
                                // getUser call throws and the catch skips storing the user.
                                LoginResult lr = json2Bean(parseResponse(wiResponse), LoginResult.class);
                                GetUserInfoResult user = lr.getUser();
                                if (user != null) {
                                    // Deleting first means the insert replaces whatever user was
                                    // stored before. The username is then recorded as the
                                    // signed-in profile.
                                    UserInfoDaoImpl.deleteUserInfo();
                                    UserInfoDaoImpl.insertUserInfo(user);
                                    UserInfoManager.setProfileSignIn(user.getUsername());

                                    // The user is read back only for logging. If the read returns
                                    // null, toString throws into the catch after the insert has
                                    // already happened.
                                    GetUserInfoResult userInfoResult = UserInfoDaoImpl.queryUserInfo();
                                    LoggerTool.e("userInfo", userInfoResult.toString());
                                }

                            } catch (Exception e) {
                                // Exceptions are only logged. The code after the try still runs,
                                // so the events are posted and the screen closes even when storing
                                // the user failed.
                                PLog.e("[loginByPasswordRequest] catch Exception  " + e);
                            }
                            // The same pair of events, 1 then 24, is posted by every flow in this
                            // class that completes a sign-in or sign-up, so change them together.
                            EventBus.getDefault().post(new MessageEvent(1));
                            EventBus.getDefault().post(new MessageEvent(24));
                            ((Activity) mContext).finish();
                        }
                    }
                });
    }

    @Override
    public void resetPasswordRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.resetPassword(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The finish on success is cast to ResetPasswordActivity, so this request
                        // may only be made while mContext is that activity.
                        mView.showLoading(StringUtil.getStringById(mContext, "reset_password_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        // On success the screen just closes; nothing is stored and no sign-in
                        // happens.
                        if (wiResponse.isSuccess()) {
                            ((ResetPasswordActivity) mContext).finish();
                        }
                    }
                });
    }

    @Override
    public void registerPwdRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.registerSetPwd(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "set_newpassword_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            // Only the token is stored here and no user record is written. Sign-up
                            // continues in MultipartInfoUploadActivity, whose form submission is
                            // handled by mulipartInfoUpload.
                            UserInfoManager.saveToken(wiResponse);

                            ActivityTools.startActivity(mContext, MultipartInfoUploadActivity.class, true);
                        }
                    }
                });
    }

    @Override
    public void shareLoginRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.loginByShare(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shares the login dialog text with password login.
                        mView.showLoading(StringUtil.getStringById(mContext, "login_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // Every error closes the dialog, but only status 1017 leads to another
                        // screen; all other codes stop here.
                        mView.hideLoading();
                        // 1017: account has no bound phone yet, go to the binding screen
                        if (Integer.valueOf(e.status_code) == 1017) {
                            // e.wiResponse carries the error body. It is parsed as
                            // ShareLoginResult and handed to BindPhoneActivity in the Bundle,
                            // keyed by the class's simple name, so the binding screen must read it
                            // under that same key.
                            ShareLoginResult shareLoginResult = json2Bean(parseResponse(e.wiResponse), ShareLoginResult.class);
                            Bundle bundle = new Bundle();
                            if (shareLoginResult != null) {
                                bundle.putSerializable(ShareLoginResult.class.getSimpleName(), shareLoginResult);
                                ActivityTools.startActivityBundle(mContext, BindPhoneActivity.class, bundle, true);
                            } else {
                                // Without parseable data there is nothing to bind, so only a fixed
                                // message is shown and the user stays on the current screen.
                                toast("登录数据获取异常,请重新获取数据");
                            }
                        }
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            try {
                                UserInfoManager.saveToken(wiResponse);
                                // Unlike password login, the user is taken from the body's "user"
                                // key and converted on its own. A missing key makes get return
                                // null and toString throw, which the catch only logs.
                                JSONObject jsonObject = JSON.parseObject(parseResponse(wiResponse));
                                GetUserInfoResult user = json2Bean(jsonObject.get("user").toString(), GetUserInfoResult.class);
                                if (user != null) {
                                    UserInfoDaoImpl.deleteUserInfo();
                                    UserInfoDaoImpl.insertUserInfo(user);
                                    UserInfoManager.setProfileSignIn(user.getUsername());
                                }
                            } catch (Exception e) {
                                PLog.e("[shareLoginRequest] catch Exception " + e);
                            }
                            // Same event pair and finish as password login, reached even when the
                            // user could not be stored.
                            EventBus.getDefault().post(new MessageEvent(1));
                            EventBus.getDefault().post(new MessageEvent(24));

                            ((Activity) mContext).finish();
                        }
                    }
                });
    }

    @Override
    public void getVerifyBindPhoneRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.getVerifyCodeShare(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "get_verifycode_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        // Unlike getVerifyRequest, getVerifyCodeSuccess fires only on success,
                        // after the toast.
                        if (wiResponse.isSuccess()) {
                            toast(StringUtil.getStringById(mContext, "send_msg_scuess_tip"));
                            mView.getVerifyCodeSuccess();
                        }
                    }
                });
    }

    @Override
    public void shareLogin(Context context, SHARE_MEDIA share_media, UMAuthListener umAuthListener) {
        if (mModel == null) {
            return;
        }
        // The context argument is not used; mModel receives the presenter's mContext together with
        // the platform and listener. No observer or loading dialog is involved, and the outcome is
        // reported through umAuthListener.
        mModel.shareLogin(mContext, share_media, umAuthListener);
    }

    @Override
    public void shareLoginBindMobileRequest(Object mRequestBody, boolean autoLogin) {
        if (mModel == null) {
            return;
        }
        // autoLogin decides who ends the flow. When true, the view gets the user through
        // shareLoginBindMobile and this presenter neither posts events nor finishes. When false,
        // the event pair is posted and the activity is closed.
        mModel.shareLoginBindMobile(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The dialog text comes from the "login_bindmobile_tip" resource.
                        mView.showLoading(StringUtil.getStringById(mContext, "login_bindmobile_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            try {
                                UserInfoManager.saveToken(wiResponse);
                                JSONObject jsonObject = JSON.parseObject(parseResponse(wiResponse));
                                // As in shareLoginRequest, the user is read from the "user" key of
                                // the parsed body; a missing key throws into the catch.
                                GetUserInfoResult user = json2Bean(jsonObject.get("user").toString(), GetUserInfoResult.class);
                                if (user != null) {
                                    UserInfoDaoImpl.deleteUserInfo();
                                    UserInfoDaoImpl.insertUserInfo(user);
                                    UserInfoManager.setProfileSignIn(user.getUsername());
                                }
                                if (autoLogin) {
                                    // Called even when user is null. It is skipped when anything
                                    // earlier in the try throws, so with autoLogin set the view
                                    // hears nothing after a parse failure.
                                    mView.shareLoginBindMobile(user);
                                }
                            } catch (Exception e) {
                                PLog.e("[shareLoginRequest] catch Exception " + e);
                            }
                            // This check sits outside the try, so with autoLogin false the events
                            // and finish happen even if storing the user failed.
                            if (!autoLogin) {
                                EventBus.getDefault().post(new MessageEvent(1));
                                EventBus.getDefault().post(new MessageEvent(24));
                                ((Activity) mContext).finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void upLoadHeadRequest(File fileLocal) {
        if (mModel == null) {
            return;
        }
        // The local file is handed to the model as is; this method only reports the result.
        mModel.upLoadHead(fileLocal)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "upload_head_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            // The body is parsed as UpLoadImgResult and only its URL reaches the
                            // view. Nothing here writes the new picture into the stored user
                            // record.
                            UpLoadImgResult upLoadImgResult = json2Bean(parseResponse(wiResponse), UpLoadImgResult.class);
                            mView.updateHead(upLoadImgResult.getUrl());
                        }
                    }
                });
    }

    @Override
    public void mulipartInfoUpload(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.mulipartInfoUpload(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The dialog text comes from the "mulitipart_infoupload_tip" resource.
                        mView.showLoading(StringUtil.getStringById(mContext, "mulitipart_infoupload_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            // Completes sign-up: the event pair is posted, then MainActivity is
                            // started. No user record is written here, so the stored user is
                            // whatever earlier flows saved.
                            EventBus.getDefault().post(new MessageEvent(1));
                            EventBus.getDefault().post(new MessageEvent(24));
                            ActivityTools.startActivity(mContext, MainActivity.class, true);
                        }
                    }
                });
    }


    @Override
    public void getVerifyCodeForLoginRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.getVerifyCodeForLogin(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Same dialog and success handling as getVerifyBindPhoneRequest, but
                        // through the model's login-code call.
                        mView.showLoading(StringUtil.getStringById(mContext, "get_verifycode_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            toast(StringUtil.getStringById(mContext, "send_msg_scuess_tip"));
                            // The view is notified only after a successful send, following the
                            // toast.
                            mView.getVerifyCodeSuccess();
                        }
                    }
                });
    }

    @Override
    public void loginByVerifyCodeRequest(Object mRequestBody, boolean autoLogin) {
        if (mModel == null) {
            return;
        }
        mModel.loginByVerifyCode(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading text here is fixed in code rather than read from a string
                        // resource.
                        mView.showLoading("登录中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            try {
                                UserInfoManager.saveToken(wiResponse);
                                // Parsing matches loginByPasswordRequest: the whole body becomes a
                                // LoginResult, and the user inside it replaces the stored one.
                                LoginResult lr = json2Bean(parseResponse(wiResponse), LoginResult.class);
                                GetUserInfoResult user = lr.getUser();
                                if (user != null) {
                                    UserInfoDaoImpl.deleteUserInfo();
                                    UserInfoDaoImpl.insertUserInfo(user);
                                    UserInfoManager.setProfileSignIn(user.getUsername());
                                }
                                // autoLogin works as in shareLoginBindMobileRequest, except that
                                // the view receives the whole LoginResult. This call happens even
                                // when lr carries no user.
                                if (autoLogin) {
                                    mView.loginByVerifyCode(lr);
                                }
                            } catch (Exception e) {
                                PLog.e("[loginByPasswordRequest] catch Exception  " + e);
                            }
                            // Outside the try, so with autoLogin false a failed parse still posts
                            // the events and closes the activity.
                            if (!autoLogin) {
                                EventBus.getDefault().post(new MessageEvent(1));
                                EventBus.getDefault().post(new MessageEvent(24));
                                ((Activity) mContext).finish();
                            }
                        }
                    }
                });
    }

    @Override
    public void queryUserByPhoneRequest(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        mModel.queryUserByPhone(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading text here is fixed in code.
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        if (wiResponse.isSuccess()) {
                            // The parsed QueryUserResult goes straight to the view, and no stored
                            // state changes. Errors and unsuccessful responses give the view no
                            // callback.
                            QueryUserResult queryUserResult = json2Bean(parseResponse(wiResponse), QueryUserResult.class);
                            mView.queryUserByPhoneResult(queryUserResult);
                        }
                    }
                });
    }

    @Override
    public void getSuperCodeWrite(Object mRequestBody) {
        if (mModel == null) {
            return;
        }
        // Runs without a loading dialog. Errors are dropped with no view callback, and success
        // posts the usual event pair and finishes the activity.
        mModel.setSuperCodeWrite(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only forwards the Disposable; nothing is shown to the user while the
                        // request runs.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        if (wiResponse.isSuccess()) {
                            EventBus.getDefault().post(new MessageEvent(1));
                            EventBus.getDefault().post(new MessageEvent(24));
                            ((Activity) mContext).finish();
                        }
                    }
                });
    }
}
