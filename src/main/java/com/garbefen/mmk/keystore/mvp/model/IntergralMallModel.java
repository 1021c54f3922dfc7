/*
 * Fetches data for the points mall screen: banners, the goods category list, tab categories and
 * goods search results. Every method sends a form-style POST to a path relative to the client's
 * base address and returns the Observable for the caller to subscribe to.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact;

import io.reactivex.Observable;

public class IntergralMallModel implements IntergralMallContact.Model {

    @Override
    public Observable<WiResponse<Object>> getAllBinner(Object data) {
        // Uses the same home/banners path and form-post shape as MainPagerModel.getAllBinner.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("home/banners")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryIntergralMallType() {
        // Takes no argument and sets no params, so the category list request carries no caller
        // data at all.
        return RxRestClient.builder()
                .url("shop_goods_category/list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryTabCategoryList(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("project/tab_check")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> searchGoodsList(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("shop_goods/index")
                .build()
                .post();
    }
}
