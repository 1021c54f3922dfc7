/*
 * Serves the member card screen for MemberCardContract.Model, returning the server reply as an
 * Observable of WiResponse.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MemberCardContract;

import io.reactivex.Observable;

/**
 * @describe 会员卡
 */

public class MemberCardModel implements MemberCardContract.Model {
    @Override
    public Observable<WiResponse<Object>> queryMemberCardList(Object obj) {

        // Converts obj with HttpRequestUtil.getParamMap and posts the result to plus/new_home, so
        // the fields obj carries are the only input to the request.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("plus/new_home")
                .build()
                .post();
    }
}
