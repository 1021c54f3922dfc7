/*
 * Model for the life section: category list, shop list and bottom ads. Each is a POST built by
 * RxRestClient with form parameters converted by HttpRequestUtil.getParamMap, and each is returned
 * as an Observable of WiResponse<Object>.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact;

import io.reactivex.Observable;

public class BeautifulLifeModel implements BeautifulLifeContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryCategoryType(BeautifulCategoryReq req) {
        return RxRestClient.builder()
                .url("life_category/category_list")
                .params(HttpRequestUtil.getParamMap(req))
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryBeautifulShopList(Object params) {
        return RxRestClient.builder()
                .url("life_shop/shop_list")
                .params(HttpRequestUtil.getParamMap(params))
                .build()
                .post();

    }

    @Override
    public Observable<WiResponse<Object>> getBottomAds(Object params) {
        return RxRestClient.builder().url("life_ads/ads_list").params(HttpRequestUtil.getParamMap(params)).build().post();
    }
}
