/*
 * Runs the global search and loads the discovery list. getAllSearch flattens a typed SearchRequest
 * into form parameters for home/search, and getDiscoveryy posts to search/search_find with no
 * parameters. Both return the Observable for the caller to subscribe to.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.SearchRequest;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MainSearchContact;

import io.reactivex.Observable;

public class MainSearchModel implements MainSearchContact.Model {

    @Override
    public Observable<WiResponse<Object>> getAllSearch(SearchRequest data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("home/search")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getDiscoveryy() {
        return RxRestClient.builder()
                .url("search/search_find")
                .build()
                .post();
    }
}
