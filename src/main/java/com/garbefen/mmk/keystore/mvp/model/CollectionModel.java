/*
 * Model for the user's saved items, using two request styles. Goods, service and shop lists post
 * form parameters from HttpRequestUtil.getParamMap to short paths with post(). Cancelling a saved
 * item and the project, doctor and hospital lists send the params object as a JSON body with
 * post_json(), to full addresses built from HttpConstans.BASE_JAVA_URL. Moving a call to another
 * endpoint also means choosing the matching style, since params() takes the converted map and
 * json() takes the object itself.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact;

import io.reactivex.Observable;

public class CollectionModel implements CollectionContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryGoodsCollectionList(final Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("user_collect/goods").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> collectionCancel(final Object params) {
        // The full address joins BASE_JAVA_URL with a provider path and a method page. Only the
        // base comes from configuration; the rest is fixed text here.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenMmkUserCollectProvider/1.0.0/cancelMmkUserCollects.html";
        // params goes to json() unconverted, unlike the form calls, which run it through
        // getParamMap first.
        return RxRestClient.builder().json(params)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryProjectCollectionList(Object params) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/userCollect.html";
        return RxRestClient.builder().json(params)
                .url(url)
                .build()
                .post_json();

    }

    @Override
    public Observable<WiResponse<Object>> queryServiceCollectionList(final Object params) {
        // Service and shop lists use the collection paths, not the user_collect path used for
        // goods.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("collection/serviceList").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryShopCollectionList(final Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("collection/shopList").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorCollectionList(Object params) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorProvider/1.0.0/myCollectList.html";
        return RxRestClient.builder().json(params)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryHospitalCollectionList(Object params) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenHospitalProvider/1.0.0/myCollectList.html";
        return RxRestClient.builder().json(params)
                .url(url)
                .build()
                .post_json();
    }
}
