/*
 * Requests a referral code through mModel.getReferralCode, doing the network work on the io
 * scheduler and observing the reply on the Android main thread.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.ReferralCodeContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ReferralCodePresent extends ReferralCodeContact.Present {

    @Override
    public void getReferralCode(Object param) {
        // With no model attached the call is skipped.
        if (mModel == null) return;
        mModel
                .getReferralCode(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                            }

                            @Override
                            public void onError(ResponeException e) {
                            }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                objectWiResponse.isSuccess();
                            }
                        });
    }
}
