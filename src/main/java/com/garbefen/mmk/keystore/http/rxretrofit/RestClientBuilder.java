package com.garbefen.mmk.keystore.http.rxretrofit;

import com.alibaba.fastjson.JSON;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.RequestBody;

/**
 * Collects the url, form params, JSON body or upload file of one request, then builds the
 * RxRestClient that sends it. Each builder starts with its own empty params map.
 */
public final class RestClientBuilder {

    private static final MediaType JSON_TYPE = MediaType.parse("application/json; charset=utf-8");

    private final WeakHashMap<String, Object> mParams = new WeakHashMap<>();
    private String mUrl;
    private RequestBody mBody;
    private File mFile;

    RestClientBuilder() {
    }

    public final RestClientBuilder url(String url) {
        this.mUrl = url;
        return this;
    }

    /**
     * Adds the given params (e.g. from HttpRequestUtil.getParamMap); a null map adds none.
     */
    public final RestClientBuilder params(Map<String, Object> params) {
        if (params != null) {
            mParams.putAll(params);
        }
        return this;
    }

    /**
     * The JSON body: a String is sent as it is, any other object is serialised with fastjson.
     */
    public final RestClientBuilder json(Object data) {
        String json = data instanceof String ? (String) data : JSON.toJSONString(data);
        this.mBody = RequestBody.create(JSON_TYPE, json);
        return this;
    }

    public final RestClientBuilder file(File file) {
        this.mFile = file;
        return this;
    }

    public final RxRestClient build() {
        return new RxRestClient(mUrl, mParams, mBody, mFile);
    }
}
