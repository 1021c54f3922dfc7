/*
 * Carries the address-book operations (list, create, delete, update) as stateless POST calls, each
 * with form parameters from HttpRequestUtil.getParamMap applied to the caller's object; the
 * Observable of WiResponse<Object> is returned untouched.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.UserAddressContact;

import io.reactivex.Observable;

/**
 * description:我的地址   Model
 */
public class UserAddressModel implements UserAddressContact.Model {
    @Override
    public Observable<WiResponse<Object>> searchUserAddressList(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_address/index").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> addUserAddressList(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_address/create").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteAddressList(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_address/del").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> editAddressList(Object object) {
        // Create and update differ only in path here, so any field that tells an edited address
        // from a new one has to be in the argument object.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_address/update").build().post();
    }
}
