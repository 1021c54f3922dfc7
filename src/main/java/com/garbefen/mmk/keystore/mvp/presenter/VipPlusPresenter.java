/*
 * Loads the main data for the Plus VIP screen. queryPlusVipMainRequest sends the request object to
 * the model, subscribes on the IO scheduler and observes on the main thread. Only a successful
 * WiResponse is parsed into PlusVipResult and passed to the view. Unlike the other presenters, it
 * shows no loading indicator, and an error produces no callback at all.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.VipPlusContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * The model and view are the fields inherited from VipPlusContact.Present, cast to the contract's
 * Model type for the call.
 */
public class VipPlusPresenter extends VipPlusContact.Present {
    @Override
    public void queryPlusVipMainRequest(Object object) {
        // If no model is attached, the query is skipped and upDatePlusVipMain is never called.
        if (mModel == null) {
            return;
        }
        ((VipPlusContact.Model) mModel).queryPlusVipMain(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // Only the Disposable is handed to BaseObserver, because no loading indicator
                    // is shown and so none has to be hidden later.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    // The error handler is empty, so after a failure the view keeps whatever it
                    // was showing and gets no notice.
                    @Override
                    public void onError(final ResponeException e) {
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        // A non-success response is ignored in the same way as an error.
                        if(stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // The JSON from parseResponse is mapped onto PlusVipResult, and the
                            // result goes to upDatePlusVipMain without a null check.
                            PlusVipResult plusVipResult =
                                    json2Bean(wiResponse, PlusVipResult.class);
                            mView.upDatePlusVipMain(plusVipResult);
                        }
                    }
                });
    }
}
