/*
 * Queries an order's logistics information by form-posting the caller's data to order/odd_list and
 * returning the Observable. The other models pass bare relative paths, but here the path is
 * prefixed with HttpConstans.BASEURL, so the builder receives a full address.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.LogiisticsInformatiionContact;

import io.reactivex.Observable;

public class LogisticsInfomationModel implements LogiisticsInformatiionContact.Model {

    @Override
    public Observable<WiResponse<Object>> queryLogisInformation(Object data) {
        String url = HttpConstans.BASEURL + "order/odd_list";
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url(url)
                .build()
                .post();
    }
}
