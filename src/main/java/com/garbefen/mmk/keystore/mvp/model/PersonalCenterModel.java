/*
 * Serves the personal center's collections, coupons, footprints and agreements. Ten of the eleven
 * methods post form parameters, or none for the collection count, to short paths.
 * queryProjectFootprintList differs: it hands obj straight to json() and sends it with post_json()
 * to a full address built from HttpConstans.BASE_JAVA_URL, without going through getParamMap.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;

import io.reactivex.Observable;

public class PersonalCenterModel implements PersonalCenterContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryCollectionList(Object obj) {
        // This is the general collection list, and the project and goods variants below differ
        // only in path (user_collect/projects and user_collect/goods).
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_collect/list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryProjectCollectionList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_collect/projects")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryMallGoodsCollectionList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_collect/goods")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteCollection(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_collect/del")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCollectionNumber() {
        // The count takes no input and posts to user_collect/count without parameters.
        return RxRestClient.builder()
                .url("user_collect/count")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCouponList(Object obj) {
        // Coupons come from user_all_type/ticket, outside the user_collect prefix, although the
        // call shape is the same.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_all_type/ticket")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryFootprintList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("foot_print/list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryProjectFootprintList(Object obj) {
        // Joins BASE_JAVA_URL, a dotted package-and-provider segment, the version segment 1.0.0
        // and the page listUserFootprint.html, giving an address ending in
        // com.mmk.reservation.api.OpenProjectProvider/1.0.0/listUserFootprint.html. Changing any
        // segment changes the endpoint called.
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenProjectProvider" + "/" + "1.0.0" +
                "/" + "listUserFootprint.html";
        // Here obj is given to json() without getParamMap, and the request goes out through
        // post_json() rather than post().
        return RxRestClient.builder()
                .json(obj)
                .url(android_Url)
                .build()
                .post_json();

    }

    /**
     * @warn 关注or取消关注
     */
    @Override
    public Observable<WiResponse<Object>> collectGoodsOrProject(Object obj) {
        // One path, foot_print/collect, covers both directions, so the choice between following
        // and unfollowing has to be carried in obj's fields.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("foot_print/collect")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteFootprint(Object obj) {
        // Footprint deletion posts obj's fields to foot_print/delete, beside the foot_print/list
        // read above.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("foot_print/delete")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryAgreementList(Object obj) {
        // The agreement list posts obj's fields to mmeber/protocol.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("mmeber/protocol")
                .build()
                .post();
    }
}
