package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ChoiceServiceContact;

import io.reactivex.Observable;

public class ChoiceServiceModel implements ChoiceServiceContact.Model {
    @Override
    public Observable<WiResponse<Object>> getServiceProviders(Object params) {
        // Posts form params to agency/pushlist and returns the unparsed response.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("agency/pushlist")
                .build()
                .post();
    }
}
