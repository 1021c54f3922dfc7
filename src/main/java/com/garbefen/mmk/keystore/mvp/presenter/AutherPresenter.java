/*
 * Drives the real-name authentication screens: querying status, a first submission, uploading an
 * ID photo, a second submission and deleting an image. Every request returns silently when mModel
 * is null, runs its call on the io scheduler and delivers results on the main thread through a
 * BaseObserver. Except for deleteImageRequest, each shows a loading message when subscribed, hides
 * it on error or on any response, and acts only when response.isSuccess() is true. Both submit
 * paths cast mContext to Activity and finish it, so the presenter must be attached to an Activity.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import android.app.Activity;

import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.AuthenticationStatusResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.AutherticationContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

import org.greenrobot.eventbus.EventBus;

public class AutherPresenter extends AutherticationContact.Presenter {

    /**
     * On success the payload is parsed into AuthenticationStatusResult and passed to
     * queryAuthStatusResult.
     */
    @Override
    public void queryAuthStatusRequest() {
        if (mModel == null)
            return;
        mModel.queryAuthStatus()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在查询认证状态");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // An unsuccessful response only dismisses the loading message; the view gets
                    // no result callback.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            AuthenticationStatusResult result = json2Bean(parseResponse(response),AuthenticationStatusResult.class);
                            mView.queryAuthStatusResult(result);
                        }
                    }
                });
    }

    /**
     * req is forwarded unchanged to AutherticationFirstSubmit; its shape is set by the caller.
     */
    @Override
    public void AuthFirstSubmitRequest(Object req) {
        if (mModel == null)
            return;
        mModel.AutherticationFirstSubmit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交实名认证数据...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        // On success an event built with code 4 is posted to the default EventBus
                        // before the Activity finishes and the toast is shown.
                        if (response.isSuccess()) {
                            EventBus.getDefault().post(new MessageEvent(4));
                            ((Activity) mContext).finish();
                            toast("实名认证数据提交成功");
                        }
                    }
                });
    }

    /**
     * The file parameter is captured by the observer and handed back to the view in onNext.
     */
    @Override
    public void AuthUploadRequet(File file) {
        if (mModel == null)
            return;
        mModel.AuthUploadImg(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交身份证照片...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // The view receives the same File it uploaded together with the URL parsed
                    // from UpLoadImgResult, pairing the local file with its returned URL.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            UpLoadImgResult result = json2Bean(parseResponse(response),UpLoadImgResult.class);
                            mView.initUploadImgUrl(file, result.getUrl());
                            toast("证件照片提交成功");

                        }
                    }
                });
    }

    @Override
    public void AuthSecondSubmitRequest(Object req) {
        if (mModel == null)
            return;
        mModel.AuthSecondSubmit(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交资料请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // Unlike the first submission, success here finishes the Activity without
                    // posting an EventBus event.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            ((Activity) mContext).finish();
                            toast("资料提交成功");
                        }
                    }
                });
    }

    /**
     * Sends the delete request without a loading message; both the response and any error are
     * ignored, so the view is not told the outcome.
     */
    @Override
    public void deleteImageRequest(Object req) {
        if(mModel==null)
            return;
        mModel.deleteImage(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {

                    }
                });
    }
}
