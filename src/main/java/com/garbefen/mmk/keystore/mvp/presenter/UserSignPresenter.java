/*
 * Drives a sign-in screen with three requests: load the sign-in list, sign in, and claim a gift.
 * Each asks the model for an observable, runs it on the IO scheduler and delivers results on the
 * main thread to a BaseObserver that shows loading when subscribed and hides it on error or on any
 * response. The list and gift requests parse the response only when it reports success. The
 * sign-in request instead hands the raw WiResponse to the view on every response.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.UserSignResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.UserSignContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The model and view are cast to the UserSignContact types from the fields inherited from the
 * Present base.
 */
public class UserSignPresenter extends UserSignContact.Present {
    @Override
    public void searchUserSignListRequest() {
        // Without a model the call returns at once, and loading is never shown.
        if (mModel == null) {
            return;
        }
        ((UserSignContact.Model) mModel).searchUserSignList().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject =null;
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        // A failed response only hides loading and leaves the sign-in list as it
                        // was.
                        if (stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // There is no null check here, so whatever json2Bean returns is passed
                            // straight to the view.
                            UserSignResult userSignResult = json2Bean(wiResponse, UserSignResult.class);
                            mView.searchUserSignListResult(userSignResult);
                        }
                    }
                });
    }

    @Override
    public void toSignInRequest() {
        // The sign-in request has the same guard: no model means no request and no view callback.
        if (mModel == null) {
            return;
        }
        ((UserSignContact.Model) mModel).toSignIn().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject =null;
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();

                        // There is no isSuccess check, so the view gets both successful and failed
                        // responses and must inspect the WiResponse itself.
                        mView.toSignInResult(stringWiResponse);
                    }
                });
    }

    @Override
    public void toGetGiftRequest() {
        // Gift claiming depends on an attached model in the same way.
        if (mModel == null) {
            return;
        }
        ((UserSignContact.Model) mModel).toGetGift().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject =null;
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        // Only a successful gift response is parsed; on failure the view gets no
                        // callback after loading is hidden.
                        if(stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // The gift response is mapped onto ConfirmOrderResult, the same result
                            // type used for order confirmation.
                            ConfirmOrderResult confirmOrderResult =
                                    json2Bean(wiResponse, ConfirmOrderResult.class);
                            mView.toGetGiftResult(confirmOrderResult);
                        }
                    }
                });
    }


}
