/*
 * Model for the encyclopedia: a tree of entries, the category header and a single entry's detail.
 * Each is posted through RxRestClient under cyclopedia paths and returned as an Observable of
 * WiResponse<Object>.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.EncyclopediaContact;

import io.reactivex.Observable;

public class EncyclopediaModel implements EncyclopediaContact.Model {

    @Override
    public Observable<WiResponse<Object>> queryEncyclopediaInfo(Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("cyclopedia/tree")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryEncyclopediaCategory() {
        // The category call sends no parameters; only the path is set.
        return RxRestClient.builder()
                .url("cyclopedia/tree_head")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryEncyclopediaDetail(Object params ){
        // Flattens params with HttpRequestUtil.getParamMap, as the tree query does.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("cyclopedia/show")
                .build()
                .post();
    }
}
