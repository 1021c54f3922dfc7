/*
 * Presenter for the service-provider screen: it sends three requests through the attached model
 * and hands parsed results to the view. Each request method returns at once when no model is
 * attached, then subscribes the model's observable on the IO scheduler and observes it on the
 * Android main thread, so every view callback runs on the UI thread. Successful responses go
 * through parseResponse and json2Bean into a typed result before they reach the view. Fetching
 * user info also stores the result locally and records the username as the signed-in profile
 * before the view is initialised.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.ServiceProviderResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.ServiceProviderContact;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ServiceProviderPresenter extends ServiceProviderContact.Present {

    @Override
    public void queryServiceProviderInfoByMobileRequest(Object object) {
        // With no model attached nothing is sent and the view gets no callback, so callers cannot
        // tell a skipped request from one still pending.
        if (null == mModel) {
            return;
        }

        ((ServiceProviderContact.Model)mModel).queryServiceProviderInfoByMobile(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // Only the superclass handling runs here; unlike the other two requests, this
                    // lookup shows no loading indicator.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Only successful responses reach the view; an unsuccessful response ends
                        // the request without any view callback.
                        if (response.isSuccess()) {
                            // The payload is first extracted by parseResponse and then mapped by
                            // json2Bean onto ServiceProviderResult before the view receives it.
                            ServiceProviderResult result = json2Bean(parseResponse(response), ServiceProviderResult.class);
                            mView.queryServiceProviderInfoByMobileResult(result);
                        }
                    }

                    // Errors stop here without any view callback, and no indicator needs hiding
                    // because none was shown.
                    @Override
                    public void onError(ResponeException throwable) {

                    }
                });

    }

    @Override
    public void saveServiceProvideInfoRequest(Object object) {
        if (null == mModel) {
            return;
        }

        ((ServiceProviderContact.Model)mModel).saveServiceProviderInfo(object)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The indicator appears at subscription time, before any response arrives;
                        // onError and onNext both hide it, so each outcome this observer handles
                        // clears it.
                        mView.showLoading("加载中,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException throwable) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Hiding comes before the success check so that a failed response also
                        // clears the indicator.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.saveServiceProviderInfoResult();
                        }
                    }
                });

    }

    @Override
    public void GetUserInfoRequest() {
        if (null == mModel) {
            return;
        }

        ((ServiceProviderContact.Model)mModel).GetUserInfo().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The tip text is looked up from a string resource by its name through
                        // StringUtil.
                        mView.showLoading(StringUtil.getStringById(mContext,"get_userinfo_tip"));
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // The loading indicator is hidden inside this success branch, not before
                        // it.
                        if(response.isSuccess()){
                            mView.hideLoading();
                            // The order matters: the user info is stored by insertUserInfo and the
                            // username is recorded as the signed-in profile before initUserInfo
                            // runs, so the view is set up after the local state is updated.
                            GetUserInfoResult userInfoResult = json2Bean(parseResponse(response), GetUserInfoResult.class);
                            UserInfoDaoImpl.insertUserInfo(userInfoResult);
                            UserInfoManager.setProfileSignIn(userInfoResult.getUsername());
                            mView.initUserInfo(userInfoResult);
                        }
                    }

                    @Override
                    public void onError(ResponeException throwable) {

                    }
                });

    }
}
