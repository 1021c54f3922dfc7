/*
 * Presenter for the settings screen that runs account requests through the attached model:
 * verification codes, the referee, invitations, the login and payment passwords, the phone number
 * and the version check. Every request method follows one pattern. It returns early when no model
 * is attached, subscribes on the IO scheduler and observes on the main thread. It shows a loading
 * indicator on subscribe and hides it in both onNext and onError. It acts only when
 * response.isSuccess() is true. Changing the login password or the phone number also ends the
 * session: the user is logged out, SettingActivity is dropped from the activity stack and
 * LoginActivity is started.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.CheckVersionRequest;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.SettingActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class SettingPresenter extends SettingContact.Present {


    /**
     * Requests a verification code for the given request object; success gives only a toast and no
     * view callback.
     */
    @Override
    public void getVerifyRequest(Object object){
        if(null == mModel){
            return;
        }

        ((SettingContact.Model)mModel).getVerifyCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The loading text comes from a string resource looked up by name; the
                        // other requests here pass literal text.
                        mView.showLoading(StringUtil.getStringById(mContext,"get_verifycode_tip"));
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Hiding before the success check clears the indicator for failed
                        // responses too; onError clears it for transport errors.
                        mView.hideLoading();
                        if(response.isSuccess()){
                            toast(StringUtil.getStringById(mContext,"send_msg_scuess_tip"));
                        }
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void setRefereeRequest(Object object){
        if(null == mModel){
            return;
        }

        ((SettingContact.Model)mModel).setReferee(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if(response.isSuccess()){
                            mView.setRefereeResult();
                        }
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void queryRefereeRequest(){
        if(null == mModel){
            return;
        }

        ((SettingContact.Model)mModel).queryReferee()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if(response.isSuccess()){
                            // The response payload is parsed and then mapped onto RefereeBean,
                            // which is handed to the view as is.
                            RefereeBean bean = json2Bean(parseResponse(response), RefereeBean.class);
                            mView.queryRefereeResult(bean);
                        }
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void queryInvitationListRequest(Object object){
        if(null == mModel){
            return;
        }

        ((SettingContact.Model)mModel).queryInvitationList(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if(response.isSuccess()){
                            InvitationResult result = json2Bean(parseResponse(response), InvitationResult.class);
                            mView.queryInvitationListResult(result);
                        }
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }
                });
    }

    @Override
    public void updateLoginPasswordRequest(Object object) {
        if (null == mModel) {
            return;
        }

        ((SettingContact.Model) mModel).updateLoginPassword(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("登录密码修改中,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The steps run in this order: the view is notified, the settings
                            // screen is dropped from the stack, the user is logged out and the
                            // login screen is started.
                            mView.updateLoginPasswordResult();

                            // SettingActivity is removed through MyActivityManager so that it is
                            // not left below the login screen after the switch.
                            MyActivityManager.getActivityManager().removeActivityFromStack(SettingActivity.class);

                            UserInfoManager.logoutUser();
                            ActivityTools.startActivity(mContext, LoginActivity.class, true);
                        }
                    }
                });

    }

    @Override
    public void updatePayPasswordRequest(Object object) {
        if (null == mModel) {
            return;
        }

        ((SettingContact.Model) mModel).updatePayPassword(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("支付密码修改中,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        // A successful payment-password change only notifies the view; unlike the
                        // login-password change, the session stays open.
                        if (response.isSuccess()) {
                            mView.updatePayPasswordResult();
                        }
                    }
                });

    }

    @Override
    public void getCodeRequest(Object object) {
        if (null == mModel) {
            return;
        }

        ((SettingContact.Model) mModel).getCode(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            toast(StringUtil.getStringById(mContext,"send_msg_scuess_tip"));
                            mView.getCodeResult();
                        }
                    }
                });
    }

    @Override
    public void checkVersionRequest() {
        if (null == mModel) {
            return;
        }
        // A fresh CheckVersionRequest is built with no fields set here, so it sends whatever its
        // constructor sets; callers supply no input.
        CheckVersionRequest checkVersionRequest = new CheckVersionRequest();

        ((SettingContact.Model) mModel).checkVersion(checkVersionRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在检查新版本,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The payload is mapped onto CheckVersionResult and passed to
                            // initVersion, which decides what to show about the version.
                            CheckVersionResult result = json2Bean(parseResponse(response), CheckVersionResult.class);
                            mView.initVersion(result);
                        }
                    }
                });

    }

    @Override
    public void modifyTelRequest(Object object) {
        if (null == mModel) {
            return;
        }

        ((SettingContact.Model) mModel).modifyTel(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在修改手机号,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // On success a fixed confirmation toast is shown. The user is then
                            // logged out before SettingActivity is removed from the stack, which
                            // is the reverse of the order in updateLoginPasswordRequest. Both
                            // paths end on LoginActivity.
                            toast("手机号修改成功");
                            UserInfoManager.logoutUser();
                            MyActivityManager.getActivityManager().removeActivityFromStack(SettingActivity.class);
                            ActivityTools.startActivity(mContext, LoginActivity.class, true);
                        }
                    }
                });
    }

}
