/*
 * Backs the order review screen. It uploads and deletes review images, submits a review for one
 * item or for a whole order, and loads the list of items still to review. Each method returns
 * quietly when mModel is null, runs the model call on the io scheduler and delivers its callbacks
 * on the Android main thread. Most calls show a loading indicator on subscribe and hide it on
 * error or on any response. The view hears about a result only when the response reports success.
 * deleteImage shows nothing and reports nothing.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.ToCommentGoodsInfo;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.SubmitCommentRequest;
import com.garbefen.mmk.keystore.http.message.request.SubmitFullOrderCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.SubmitOrderCommentContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class SubmitOrderCommentPresenter extends SubmitOrderCommentContact.Presenter {
    @Override
    public void uploadImageRequet(File request) {
        if (mModel == null) {
            return;
        }
        // Uploads one image file. On success the file and the returned URL are passed to the
        // view, not the whole result.
        mModel.uploadImage(request).subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
                @Override
                public void onSubscribe(Disposable d) {
                    super.onSubscribe(d);
                    // The upload is the only call here with a message; the others pass null.
                    mView.showLoading("图片上传中");
                }

                @Override
                public void onError(ResponeException e) {
                    mView.hideLoading();
                }

                @Override
                public void onNext(WiResponse<Object> response) {
                    mView.hideLoading();
                    if(response.isSuccess()){
                        UpLoadImgResult result = json2Bean(parseResponse(response),UpLoadImgResult.class);
                        // request is the method's File parameter captured by this observer. Each
                        // upload has its own observer, so the returned URL is always paired with
                        // the file that produced it, even when uploads overlap.
                        mView.uploadImageResult(request, result.getUrl());
                    }
                }
            });
    }

    @Override
    public void submitCommentRequet(SubmitCommentRequest request) {
        if (mModel == null) {
            return;
        }
        mModel.submitComment(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Passes null as the message, leaving any text up to the view's showLoading.
                mView.showLoading(null);
            }

            @Override
            public void onError(ResponeException e) {
                // Hidden on failure too, so a failed submit does not leave the indicator up.
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    // A single-item review returns a parsed CommentResult, whereas the full-order
                    // review below reports success only.
                    CommentResult result = json2Bean(parseResponse(response),CommentResult.class);
                    mView.submitCommentResult(result);
                }
            }
        });
    }

    @Override
    public void submitFullOrderCommentRequet(SubmitFullOrderCommentRequest request) {
        if (mModel == null) {
            return;
        }
        mModel.submitFullOrderComment(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading(null);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                // No payload; the view only learns that the whole-order review was accepted.
                mView.submitFullOrderCommentResult();
                }
            }
        });
    }

    @Override
    public void queryToCommentListRequet(Object request) {
        if (mModel == null) {
            return;
        }
        mModel.queryToCommentList(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading(null);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    // jsonToList maps the payload onto a list of ToCommentGoodsInfo for the view.
                    List<ToCommentGoodsInfo> result = jsonToList(parseResponse(response),ToCommentGoodsInfo.class);
                    mView.queryToCommentListResult(result);
                }
            }
        });
    }

    @Override
    public void deleteImage(Object request) {
        if (mModel == null) {
            return;
        }
        // Fire-and-forget: neither a loading indicator nor any view callback is tied to this
        // request.
        mModel.deleteImage(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {

            }

            // The response is ignored whether or not it reports success.
            @Override
            public void onNext(WiResponse<Object> response) {

            }
        });
    }
}
