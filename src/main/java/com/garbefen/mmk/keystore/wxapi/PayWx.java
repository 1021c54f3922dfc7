/*
 * toPayWechat posts the request's fields to pay/wxpay on an io thread and handles the answer on
 * the main thread. A non-null data payload is parsed from its string form as a JSON object and
 * handed to sendPayReq, which copies seven named fields into a PayReq, registers the app id from
 * the response and sends the request. createWXAPI, registerApp and sendReq run in that order.
 */
package com.garbefen.mmk.keystore.wxapi;

import android.app.Activity;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.PayWechatRquest;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * WeChat payment: the server places the prepay order and signs the pay request, answering its
 * fields in data (appid, partnerid, prepayid, package, noncestr, timestamp, sign); they go to
 * WeChat as a PayReq. The outcome comes back through WXPayEntryActivity's local broadcast.
 */
public class PayWx {
    /**
     * Relative path, joined to the client's base address.
     */
    private static final String URL_WXPAY_SIGN = "pay/wxpay";

    public static void toPayWechat(final Activity activity, PayWechatRquest request) {
        RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(request))
                .url(URL_WXPAY_SIGN)
                .build()
                .post()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Runs BaseObserver's own handling before the payment step.
                        super.onNext(response);
                        // No data means no pay request is sent.
                        if (response.getData() != null) {
                            sendPayReq(activity, JSON.parseObject(response.getData().toString()));
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    private static void sendPayReq(Activity activity, JSONObject data) {
        PayReq req = new PayReq();
        // The key names must match the server's JSON exactly; the server signs these values, so
        // they are copied as given.
        req.appId = data.getString("appid");
        req.partnerId = data.getString("partnerid");
        req.prepayId = data.getString("prepayid");
        req.packageValue = data.getString("package");
        req.nonceStr = data.getString("noncestr");
        req.timeStamp = data.getString("timestamp");
        req.sign = data.getString("sign");
        // The app id comes from the response rather than a constant, and the same id is registered
        // before sending.
        IWXAPI api = WXAPIFactory.createWXAPI(activity, req.appId);
        api.registerApp(req.appId);
        api.sendReq(req);
    }
}
