/*
 * Gets an order string for Alipay from the server and passes it to AliPayRequest, which runs the
 * Alipay SDK and reports the outcome. The parameters are posted on an io thread and the answer is
 * handled on the main thread. When the response has no data, or the request fails, the listener
 * gets onPayFailure with a null order. Once the SDK has run, the listener is called with the order
 * string instead.
 */
package com.garbefen.mmk.keystore.alipayapi;

import android.app.Activity;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.AliPayRequestParameter;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Alipay payment: the server signs the order (the signing key never reaches the app) and answers
 * the order string in data, which then goes to Alipay. A refused request reports a failure.
 */
public class PayAli {
    /**
     * Relative path passed to url() for the signing request.
     */
    private static final String URL_ALIPAY_SIGN = "pay/alipay";

    /**
     * listener may be null: both failure branches here check it, and AliPayRequest skips reporting
     * when it is null.
     */
    public static void toPayAli(final Activity activity, AliPayRequestParameter parameter,
                                final AliPayRequest.OnAliPayListener listener) {
        RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(parameter))
                .url(URL_ALIPAY_SIGN)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        super.onNext(response);
                        if (response.getData() != null) {
                            // toString turns the parsed data object into the string given to the
                            // SDK, and pay() then moves the blocking SDK call off the main thread.
                            new AliPayRequest(activity, response.getData().toString(), listener).pay();
                        } else if (listener != null) {
                            listener.onPayFailure(null);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                        if (listener != null) {
                            listener.onPayFailure(null);
                        }
                    }
                });
    }
}
