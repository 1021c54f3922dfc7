/*
 * Lazily builds one OkHttp client, one Retrofit instance and one RxRestService through nested
 * holder classes, so each is created on first access and then shared by every caller. Loading the
 * service holder triggers the Retrofit holder, which in turn initialises the OkHttp holder, so the
 * chain runs once no matter which caller comes first. A shared parameter map lives in its own
 * holder.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import com.jakewharton.retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.converte.FastJsonConverterFactory;
import com.garbefen.mmk.keystore.http.interceptors.CaheInterceptor;
import com.garbefen.mmk.keystore.http.interceptors.TokenInterceptor;
import com.garbefen.mmk.keystore.util.WiCacheTools;

import java.io.File;
import java.util.WeakHashMap;
import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

import retrofit2.Retrofit;

/**
 * function  Http 请求封装
 */

public final class RxRestCreator {


    //-------------------初始params-----
    private static final class ParamsHolder {
        /**
         * The same map object is handed to every caller, so entries put by one caller are seen by
         * all.
         */
        private static final WeakHashMap<String, Object> PARAMS = new WeakHashMap<>();
    }

    public static WeakHashMap<String, Object> getParams() {
        return ParamsHolder.PARAMS;
    }

    //-------------------OAHttp-----
    private static final class OKHttpHolder {
        private static final int DEFAULT_TIMEOUT = 30;
        /**
         * The builder is static, and build() below runs once when this holder class is first
         * loaded.
         */
        private static final OkHttpClient.Builder BUILDER = new OkHttpClient.Builder();

        //------app cache-----
        private static final Cache cache = new Cache(
                new File(WiCacheTools.getCacheRootPath()),
                10 * 1024 * 1024);

        /**
         * The logging network interceptor is added before the cache network interceptor, while
         * TokenInterceptor is an application interceptor that runs once per call ahead of them; no
         * read timeout is set, so OkHttp's default applies.
         */
        private static final OkHttpClient OK_HTTP_CLIENT = BUILDER
                .addNetworkInterceptor(new HttpLoggingInterceptor().setLevel(HttpLoggingInterceptor.Level.BODY))
                .addInterceptor(new TokenInterceptor())
                .addNetworkInterceptor(new CaheInterceptor(App.getmAppContext()))
                .retryOnConnectionFailure(true)
                .connectTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .writeTimeout(DEFAULT_TIMEOUT, TimeUnit.SECONDS)
                .build();


    }

    //---------------RetrofitBuilder------
    private static final class RetrofitHolder {
        private static final Retrofit RETROFIT_CLIENT = new Retrofit.Builder()
                .baseUrl(HttpConstans.BASEURL)
                .client(OKHttpHolder.OK_HTTP_CLIENT)
                .addConverterFactory(FastJsonConverterFactory.create())
                .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
                .build();
    }

    //---------------RestServiceHolder----------
    private static final class RestServiceHolder {
        private static final RxRestService REST_SERVICE =
                RetrofitHolder.RETROFIT_CLIENT.create(RxRestService.class);
    }

    //暴露给外部
    public static RxRestService getRxRestService() {
        // First call triggers the whole holder chain; later calls return the same instance.
        return RestServiceHolder.REST_SERVICE;
    }
}
