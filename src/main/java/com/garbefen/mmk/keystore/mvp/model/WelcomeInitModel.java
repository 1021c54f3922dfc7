/*
 * Startup requests: the open-city list goes out as a form POST. The app config file is fetched
 * with download() and returned as a raw ResponseBody rather than a WiResponse. The splash advert
 * comes from a host chosen by build mode.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.WelcomeInitContact;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

/**
 * description:加载页 Model
 */
public class WelcomeInitModel implements WelcomeInitContact.Model {

    @Override
    public Observable<WiResponse<Object>> getOpenCity(Object map) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(map)).url("address/index").build().post();
    }

    @Override
    public Observable<ResponseBody> queryAppConfigInfo() {
        return RxRestClient.builder().url("https://config.cdn.example/app/weexAndroidConfig.json").build().download();
    }

    @Override
    public Observable<WiResponse<Object>> querySplashAd() {
        // App.isIsDebug() picks the first host when true and the second otherwise; both are full
        // URLs, not relative paths.
        String splash_ad = App.isIsDebug() ? "https://mp.api.example/api/act/ads/screen" : "https://app.api.example/api/act/ads/screen";
        return RxRestClient.builder().url(splash_ad).build().post();
    }
}
