/*
 * Wraps the bank card endpoints used by MyBankCardContact: add, list and delete cards, request a
 * code and verify a password. Each method turns its argument into form parameters with
 * HttpRequestUtil.getParamMap, attaches a path and posts it. The class keeps no state between
 * calls, so the order of calls is left to the caller.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MyBankCardContact;

import io.reactivex.Observable;

public class MyBankCardModel implements MyBankCardContact.Model {

    @Override
    public Observable<WiResponse<Object>> AddBankCard(Object bean) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(bean))
                .url("user_cards/create")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryBankCard(Object bean) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(bean))
                .url("user_cards/index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> DeleteBankCard(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_cards/del")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getCode(Object obj) {
        // Posts to user_cards/code, and this model keeps nothing from the reply, so any value a
        // later AddBankCard call needs from it has to be passed back in through that call's bean.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_cards/code")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> verifyPassword(Object obj) {
        // Password checks post to user_pass/verify, the same path OrderInfoModel.verifyPassword
        // uses, so both screens reach one verification endpoint.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_pass/verify")
                .build()
                .post();
    }
}
