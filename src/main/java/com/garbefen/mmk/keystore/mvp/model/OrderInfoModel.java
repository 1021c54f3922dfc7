/*
 * Handles the goods order flow for OrderInfoContact: listing and viewing orders, confirming
 * receipt, deleting, cancelling, verifying a password and listing coupon codes. Every method
 * follows one pattern. The argument is flattened to a parameter map by HttpRequestUtil.getParamMap
 * and attached with a path to a new RxRestClient. The request is then sent by post(), and the
 * resulting Observable of WiResponse goes back to the caller unchanged. Nothing is cached here.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.OrderInfoContact;

import io.reactivex.Observable;

public class OrderInfoModel implements OrderInfoContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryOrderList(Object obj) {
        // Lists orders from orders/all, and any filter or page value must be among obj's fields
        // because no other parameter is added.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("orders/all")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryOrderDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("orders/detail")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> submitReceiving(Object obj) {
        // Receipt, delete and cancel are three separate paths under orders/, and in each case the
        // order they act on is chosen only by the fields in obj.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("orders/receive")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteOrder(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("orders/delete")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> cancelOrder(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("orders/cancel")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> verifyPassword(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_pass/verify")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCouponCodeList(Object obj) {
        // Coupon codes come from order/goods_code, whose prefix is order/ rather than the orders/
        // that the other calls here use.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order/goods_code")
                .build()
                .post();
    }
}
