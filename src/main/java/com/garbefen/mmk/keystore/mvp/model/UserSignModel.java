/*
 * Sign-in requests: three parameterless POST calls that list sign-ins, sign in, and query the gift
 * state, each returning the RxRestClient Observable directly; since no params are set, this class
 * adds no per-user data.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.UserSignContact;

import io.reactivex.Observable;

/**
 * description:签到 Model
 */
public class UserSignModel implements UserSignContact.Model {
    @Override
    public Observable<WiResponse<Object>> searchUserSignList() {
        return RxRestClient.builder().url("sign_in/list").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> toSignIn() {
        return RxRestClient.builder().url("sign_in/sign").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> toGetGift() {
        return RxRestClient.builder().url("sign_in/is_get").build().post();
    }
}
