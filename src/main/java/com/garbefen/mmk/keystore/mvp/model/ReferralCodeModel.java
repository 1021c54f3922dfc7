/*
 * Fetches the referral code for ReferralCodeContact with one POST built from obj's fields.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ReferralCodeContact;

import io.reactivex.Observable;

public class ReferralCodeModel implements ReferralCodeContact.Model {

    @Override
    public Observable<WiResponse<Object>> getReferralCode(Object obj) {
        // The request goes to user_pass/verify, the path that the bank card and order models use
        // for verifyPassword.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_pass/verify")
                .build()
                .post();
    }
}
