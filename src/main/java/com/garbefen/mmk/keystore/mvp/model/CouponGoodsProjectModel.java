/*
 * Model for coupons usable on goods or projects. Both calls post form parameters from
 * HttpRequestUtil.getParamMap to the same ticket/available_list path.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.CouponGoodsProjectContact;

import io.reactivex.Observable;

public class CouponGoodsProjectModel implements CouponGoodsProjectContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryCouponGoodsList(final Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params)).url("ticket/available_list").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCouponProjectList(final Object params) {
        // Same endpoint as queryCouponGoodsList, so which list comes back depends only on the
        // values inside params.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params)).url("ticket/available_list").build().post();
    }


}
