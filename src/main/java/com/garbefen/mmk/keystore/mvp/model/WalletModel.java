/*
 * Wallet requests go to two kinds of endpoint. Form-style calls post relative paths with
 * parameters from HttpRequestUtil.getParamMap, or with none at all. Provider calls instead build a
 * full URL from HttpConstans.BASE_JAVA_URL plus a provider name, version and method, and send a
 * JSON body through post_json. uploadImage is the only file upload and uses HttpConstans.BASEURL,
 * and the model holds no state, with querySignStatus reading the user id at call time.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.bean.SignRequest;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.WalletContact;

import io.reactivex.Observable;

import java.io.File;

/**
 * description:我的钱包 Model
 *
 */
public class WalletModel implements WalletContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryBalance(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("user_wallet/index").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryBalanceWater(Object data) {
        // The data object goes out as a JSON body through json(), not as form fields, so it is not
        // passed through getParamMap.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUsersAmountTransProvider/1.0.0/detailList.html";
        return RxRestClient.builder().json(data).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> withdraw(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("activity/amountlineup").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> uploadImage(File file) {
        // Same upload call as SubmitOrderCommentModel.uploadImage, differing only in the dirPath
        // value project_comment.
        String url = HttpConstans.BASEURL + "upload?dirPath=project_comment";
        return RxRestClient.builder().file(file).url(url).build().upload();
    }

    @Override
    public Observable<WiResponse<Object>> queryWithdrawStatus() {
        return RxRestClient.builder().url("user_wallet/draw_num").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> getCode(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("type_sms/send").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> querySignStatus() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUserWithdrawalsProvider/1.0.0/signedXB.html";
        // This is the only provider call that fills in a field; the id comes from
        // UserInfoDaoImpl.queryUserId() each time, so it reflects whichever user is stored when
        // the request is built.
        SignRequest data = new SignRequest();
        data.setId(UserInfoDaoImpl.queryUserId());
        return RxRestClient.builder().json(data).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryWithdrawTime() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUserWithdrawalsProvider/1.0.0/countUserWithdraw.html";
        // A new SignRequest is sent with no fields set by this code, so the body holds only what
        // SignRequest has by default.
        SignRequest data = new SignRequest();
        return RxRestClient.builder().json(data).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryWithdrawTip() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUserWithdrawalsProvider/1.0.0/withdrawTipMsg.html";
        SignRequest data = new SignRequest();
        return RxRestClient.builder().json(data).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryWithdrawMoneyAndBankCard() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.AdminUserProvider/1.0.0/get.html";
        SignRequest data = new SignRequest();
        return RxRestClient.builder().json(data).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryWithdrawTax(Object map) {
        // Unlike the other provider calls here, the body is the caller's object, passed to json()
        // as given.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUserWithdrawalsProvider/1.0.0/withdrawCalcMsg.html";
        return RxRestClient.builder().json(map).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryAd() {
        //广告
        return RxRestClient.builder().url("withdraw_index/pop_advert").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> getXbApiUserSign(Object map) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.member.api.OpenUserWithdrawalsProvider/1.0.0/xbApiUserSign.html";
        return RxRestClient.builder().json(map).url(url).build().post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryWalletAd() {
        //广告
        return RxRestClient.builder().url("wallet_index/pop_advert").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryWalletReward() {
        //广告
        return RxRestClient.builder().url("reward_index/pop_advert").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryQueueTip() {

        // No parameters are sent; like the pop_advert calls, this request relies on the path
        // alone.
        return RxRestClient.builder().url("activity/withdrawaltips").build().post();
    }
}
