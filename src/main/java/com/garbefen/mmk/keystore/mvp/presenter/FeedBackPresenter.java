/*
 * Supports the feedback screen in three ways: uploading a picked image, submitting the feedback,
 * and sending a request to delete an image. Each call goes through the model on the IO scheduler,
 * with callbacks on the main thread. Upload and submit show a loading message on subscribe and
 * hide it on error or on any response. Only a successful response reaches the view. The upload
 * hands back the original File together with the URL taken from UpLoadImgResult, so the view can
 * link the server URL to the local image.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.FeedBackContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

public class FeedBackPresenter extends FeedBackContact.Present {
    @Override
    public void uploadImageRequest(File file) {
        if (mModel == null) {
            return;
        }
        mModel.uploadImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The upload message appears as soon as the request is subscribed and
                        // stays until onError or onNext hides it.
                        mView.showLoading("图片上传中");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The payload is mapped onto UpLoadImgResult, and only its URL is
                            // passed on to the view.
                            UpLoadImgResult upLoadImgResult = json2Bean(parseResponse(objectWiResponse), UpLoadImgResult.class);
                            // file is the parameter captured by this observer, so overlapping
                            // uploads each report their own File with their own URL.
                            mView.uploadImageResult(file, upLoadImgResult.getUrl());
                        }
                    }
                });
    }

    @Override
    public void submitFeedBackRequest(Object paramsObject) {
        if (mModel == null) {
            return;
        }
        mModel.submitFeedBack(paramsObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Submission shows its own message, and both onError and onNext clear it.
                        mView.showLoading("反馈正在提交中");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // submitFeedBackResult carries no data; the call itself is the success
                            // signal.
                            mView.submitFeedBackResult();
                        }
                    }
                });
    }

    @Override
    public void deleteImageRequest(Object paramsObject) {
        if (mModel == null) {
            return;
        }
        // Deletion shows no loading message and calls the view on neither outcome.
        mModel.deleteImage(paramsObject)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {
                    }
                });
    }
}
