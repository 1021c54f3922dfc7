/*
 * Builds the network requests for a hospital item's detail screen: the item itself, its comment
 * lists, collecting it, praising a comment, claiming a coupon and a share QR code. Each method
 * turns the caller's data into one POST through RxRestClient and returns the Observable without
 * subscribing, so threading and error handling stay with the caller. Two request styles are mixed
 * here. Some methods send form parameters built by HttpRequestUtil.getParamMap to relative paths.
 * Others send the data as a JSON body to full BASE_JAVA_URL addresses.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemDetailContact;

import io.reactivex.Observable;

public class HospitalItemDetailModel implements HospitalItemDetailContact.Model {

    @Override
    public Observable<WiResponse<Object>> queryHospitalItemDetail(Object data) {
        // Form-style call: data is flattened to a parameter map and posted to a path relative to
        // the client's base address.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_project/show")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> searchHospitalOrderHomeComments(Object data) {
        // The two comment queries share the same provider path and differ only in the last
        // segment, commentHome.html versus commentIndex.html. In both, data goes out as the JSON
        // body rather than as form fields.
        String url = HttpConstans.BASE_JAVA_URL +
                "com.mmk.reservation.api.OpenBeautyProjectOrderCommentProvider/1.0.0/commentHome.html";

        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> searchHospitalOrderListComments(Object data) {
        String url = HttpConstans.BASE_JAVA_URL +
                "com.mmk.reservation.api.OpenBeautyProjectOrderCommentProvider/1.0.0/commentIndex.html";

        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    /**
     * Uses the same beauty_project/collect path as MallGoodsDetailModel.collectIntergralMallItem.
     * Only the data the caller passes differs between the two.
     */
    @Override
    public Observable<WiResponse<Object>> collectHospitalItem(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("beauty_project/collect")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> praiseComment(Object data) {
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
        // MallGoodsDetailModel.getShareQrcode form-posts to member/share_qrcode, but this method
        // posts JSON to the member provider's shareQRCode.html.
        String url = HttpConstans.BASE_JAVA_URL +
                "com.mmk.member.api.AdminUserProvider/1.0.0/shareQRCode.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }
}
