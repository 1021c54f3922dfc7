/*
 * Implements the shopping-cart and order contract by turning each call into one POST request on a
 * fixed server path. Every method except queryShopCarRecommend converts its argument into form
 * parameters with HttpRequestUtil.getParamMap. It passes them to a fresh RxRestClient builder and
 * returns the resulting Observable of WiResponse<Object> without reading it, so parsing and
 * threading are left to whoever subscribes. No state is kept between calls, so the model itself
 * imposes no call order.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;

import io.reactivex.Observable;

/**
 * description:提交订单 购物车实现类
 */
public class ShopCartModel implements ShopCartContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryShopCart(Object object) {
        // A new builder is made per call, and the path is relative, unlike the upload methods in
        // the other models, which prefix HttpConstans.BASEURL themselves.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_cards/index").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteShopCart(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_good_card/delete").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> addToCollection(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_good/collect").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> confirmOrder(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_order/affirm").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> submitOrder(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_order/submit").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> payBalance(Object object) {
        // Posts to user_pass_has rather than a wallet or order path, so the argument must carry
        // whatever parameters that path takes.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_pass_has").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> updateShopCartNumber(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_cards/num_handle").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryFreight(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("shop_address/feright").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> verifyPassword(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_pass/verify").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> getWithDrawCredit(Object object) {
        // Posts to order/order_submit, a different path from the shop_order/submit used by
        // submitOrder.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("order/order_submit").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryShopCarRecommend() {
        // Takes no argument, so no params are set on the builder here.
        return RxRestClient.builder().url("shop_cart/recommend").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryLifeBeautyRecommend(Object map) {
        // The map is converted with getParamMap like every other argument, and the request goes to
        // pay/paySuccess.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(map)).url("pay/paySuccess").build().post();
    }
}
