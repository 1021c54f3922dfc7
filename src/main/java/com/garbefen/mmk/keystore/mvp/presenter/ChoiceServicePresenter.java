/*
 * Fetches the service providers and hands them to the view as a ChoiceServiceResult. The single
 * request shows a loading message, runs on the io scheduler, hides the message on error or on any
 * response, and reports only successful responses.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.ChoiceServiceRequest;
import com.garbefen.mmk.keystore.http.message.result.ChoiceServiceResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.ChoiceServiceContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ChoiceServicePresenter extends ChoiceServiceContact.Present {
    @Override
    public void getServiceProvidersRequest() {
        if(mModel==null)
            return;
        // A new default-constructed ChoiceServiceRequest is built on every call, so callers pass
        // no parameters and nothing is reused between calls.
        ChoiceServiceRequest request = new ChoiceServiceRequest();
        mModel.getServiceProviders(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在查询服务商,请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // On an unsuccessful response the view gets no callback; only the loading
                    // message closes.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            ChoiceServiceResult result = json2Bean(parseResponse(response),ChoiceServiceResult.class);
                            mView.initServiceProviders(result);
                        }
                    }
                });
    }
}
