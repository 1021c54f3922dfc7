/*
 * Loads logistics information for one request body. The call runs on the IO scheduler and mView
 * shows a loading indicator until the response or error arrives on the main thread. A successful
 * body is parsed into LogisticsInfomationResult and handed to the view.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.LogisticsInfomationResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.LogiisticsInformatiionContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class LogisticsInformatiionPresenter extends LogiisticsInformatiionContact.Present {
    @Override
    public void queryLogisInformationRequest(Object mRequestBody) {
        // Without a model the request is dropped and no loading indicator appears.
        if (mModel == null) {
            return;
        }
        mModel.queryLogisInformation(mRequestBody)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // Errors only hide the indicator; the view gets no result callback.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> wiResponse) {
                        mView.hideLoading();
                        // A response that is not a success is ignored after hiding the indicator,
                        // so the view keeps whatever it showed before.
                        if (wiResponse.isSuccess()) {
                            LogisticsInfomationResult logisticsInfomationResult = json2Bean(parseResponse(wiResponse), LogisticsInfomationResult.class);
                            mView.updateLogisInformationResult(logisticsInfomationResult);
                        }
                    }
                });
    }
}
