/*
 * Reads the current queue state and cancels it through mModel, doing the network work on the io
 * scheduler and handling replies on the Android main thread. queryQueueRequest runs silently, with
 * no loading indicator and no view call on error, and on success passes a parsed QueueResult to
 * the view. cancelQueueRequest shows a loading indicator on subscribe, hides it on either outcome,
 * and on success only tells the view that the cancel finished. Both methods do nothing when mModel
 * is null.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.QueueResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.QueueContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class QueuePresenter extends QueueContact.Present {
    @Override
    public void queryQueueRequest() {
        if (mModel == null) return;
        mModel
            .queryQueue()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                    }
                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // Only a successful reply is parsed into QueueResult; any other reply
                        // leaves the view untouched.
                        if (objectWiResponse.isSuccess()) {
                            QueueResult result =
                                    json2Bean(parseResponse(objectWiResponse), QueueResult.class);
                            mView.queryQueueResult(result);
                        }
                    }
                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    @Override
    public void cancelQueueRequest() {
        if (mModel == null) return;
        mModel
                .cancelQueue()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                mView.showLoading("正在加载...");
                            }

                            @Override
                            public void onError(ResponeException e) { mView.hideLoading(); }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                // The indicator is cleared before the success check, so a failed
                                // cancel does not leave the view loading; the reply body is not
                                // read.
                                mView.hideLoading();
                                if (objectWiResponse.isSuccess()) {
                                    mView.cancelQueueResult();
                                }
                            }
                        });
    }
}
