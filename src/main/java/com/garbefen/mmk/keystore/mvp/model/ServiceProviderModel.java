/*
 * Looks up a service provider from the fields in obj, saves a service provider setting and reloads
 * the user's info, all as form POSTs.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ServiceProviderContact;

import io.reactivex.Observable;

public class ServiceProviderModel implements ServiceProviderContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryServiceProviderInfoByMobile(Object obj) {
        // Lookup and save post to server_detail and set_server, and both take their input only
        // from obj.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("server_detail")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> saveServiceProviderInfo(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("set_server")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> GetUserInfo() {
        // Sends the same request as PersonSettingModel.GetUserInfo, so a reload after saving uses
        // that shared my_info_detail path.
        return RxRestClient.builder()
                .url("my_info_detail")
                .build()
                .post();
    }
}
