package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;

import io.reactivex.Observable;

/**
 * Model for card and coupon tickets. It lists valid and invalid cards, reads one card's details,
 * deletes an invalid card, looks up a recipient user and gives a card. Each request is a POST
 * under the card_ticket paths, and every call except the plain list sends form parameters from
 * HttpRequestUtil.getParamMap.
 */
public class CardCouponModel implements CardCouponContact.Model {


    @Override
    public Observable<WiResponse<Object>> queryCardCouponList() {
        // The list call sends no parameters, unlike the invalid-card list, which takes them.
        return RxRestClient.builder()
                .url("card_ticket/list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCardDetail(final Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("card_ticket/details")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryInvalidCardCouponList(Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("card_ticket/card_failure").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteInvalidCardCoupon(Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("card_ticket/delete_card").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryUserInfo(Object params) {
        // Despite its general name, this posts to card_ticket/give_card_user, in the same group as
        // giveCard.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("card_ticket/give_card_user").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> giveCard(Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("card_ticket/submit_give_card").build().post();
    }


}
