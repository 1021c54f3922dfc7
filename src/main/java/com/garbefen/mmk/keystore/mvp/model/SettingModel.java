/*
 * Backs the settings page: version check, phone change and its code, message deletion, referee set
 * and query, invitation list, login and trade password updates, and a login SMS code. All ten
 * methods post form requests to bare paths. Every method except queryReferee passes obj through
 * HttpRequestUtil.getParamMap.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;

import io.reactivex.Observable;

public class SettingModel implements SettingContact.Model{
    @Override
    public Observable<WiResponse<Object>> checkVersion(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("clients/get_version")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> modifyTel(Object obj) {
        // modifyTel posts to set_username and getVerifyCode posts to edit_phone/send. This class
        // keeps nothing between the two calls, so anything the second needs from the first has to
        // be in its obj.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("set_username")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getVerifyCode(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("edit_phone/send")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteMessage(Object obj) {
        // This deleteMessage posts to del_message, a different path from
        // MessageCenterModel.deleteMessage (user_messages/del).
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("del_message")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> setReferee(Object obj) {
        // The referee is written through set_recommend and read back through get_recommend, which
        // takes no parameters.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("set_recommend")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryReferee() {
        return RxRestClient.builder()
                .url("get_recommend")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryInvitationList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("get_invite")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> updateLoginPassword(Object obj) {
        // The login password goes to update/password and the trade password to set_trade_password,
        // each with obj's fields.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("update/password")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> updatePayPassword(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("set_trade_password")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getCode(Object obj) {
        // Posts to login_sms/send, unlike the phone-change code from edit_phone/send and the bank
        // card code from user_cards/code.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("login_sms/send")
                .build()
                .post();
    }
}
