/*
 * Builds the requests for a mall goods detail page: the goods, its specs and the price of a chosen
 * spec, comments, collecting, adding to cart, buying now, praising a comment, claiming a coupon
 * and the share QR code. Every method form-posts the parameter map from
 * HttpRequestUtil.getParamMap(data) to a relative path and returns the Observable unsubscribed.
 * Several of these paths repeat those in HospitalItemDetailModel, so both screens reach the same
 * endpoints.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MallGoodsDetailContact;

import io.reactivex.Observable;

public class MallGoodsDetailModel implements MallGoodsDetailContact.Model {
    @Override
    public Observable<WiResponse<Object>> searchIntergralMallItemDetail(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_goods/show")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> searchMallGoodsSpec(Object data) {
        // searchMallGoodsSpec and searchMallGoodsSpecPrice are separate calls to
        // shop_goods/item_index and shop_goods/item_price. Nothing here links them, so any
        // selection from the first must be carried by the caller into the data of the second.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_goods/item_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> searchMallGoodsSpecPrice(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_goods/item_price")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> searchMallOrderComments(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_good_comment/list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> collectIntergralMallItem(Object data) {
        // Posts to beauty_project/collect, the same path used by
        // HospitalItemDetailModel.collectHospitalItem.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("beauty_project/collect")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> addShopCar(Object data) {
        // addShopCar and buyShopNow have the same form-post shape and differ only in path,
        // shop_cards/create versus shop_order/place.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_cards/create")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> buyShopNow(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_order/place")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> praiseComment(Object data) {
        // praiseComment and getCoupon match their HospitalItemDetailModel counterparts, with the
        // same paths and the same form-post shape.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("beauty_project_order_comments/praise")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getCoupon(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("user_tickets/get_ticket")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getShareQrcode(Object data) {
        // Form post to member/share_qrcode, whereas HospitalItemDetailModel.getShareQrcode sends
        // JSON to the member provider's shareQRCode.html.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("member/share_qrcode")
                .build()
                .post();
    }
}
