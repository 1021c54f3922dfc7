/*
 * Immutable request description holding a URL, a parameter map, an optional raw body and an
 * optional file, created through RestClientBuilder. Each public verb method picks an HttpMethod,
 * and request() maps it to the matching RxRestService call and composes the scheduler and error
 * transformers onto it. post() and put() choose between form and raw variants by whether a body
 * was set. download() returns the raw response stream without either transformer.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.transformer.ErrorTransformer;
import com.garbefen.mmk.keystore.http.transformer.SchedulersTransformer;

import io.reactivex.Observable;

import java.io.File;
import java.util.Map;
import java.util.WeakHashMap;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.ResponseBody;

/**
 * function  新的为了支持rxjava 的httpclient 相关实现
 */

public final class RxRestClient {
    private final WeakHashMap<String, Object> PARAMS;
    private final String URL;
    private final RequestBody BODY;
    private final File FILE;

    //构造函数
    RxRestClient(String url,
                 Map<String, Object> weakHashMap,
                 RequestBody body,
                 File file) {
        this.URL = url;
        // The cast requires the supplied map to be a WeakHashMap; any other Map type throws
        // ClassCastException here, at construction.
        this.PARAMS = (WeakHashMap<String, Object>) weakHashMap;
        this.BODY = body;
        this.FILE = file;
    }

    public static RestClientBuilder builder() {
        return new RestClientBuilder();
    }
//--------------------------------------------------
    private Observable<WiResponse<Object>> request(final HttpMethod method) {
        // The service is one shared instance from RxRestCreator, so every client sends through the
        // same Retrofit and OkHttp setup.
        RxRestService service = RxRestCreator.getRxRestService();
        //统一Http异常类型转换
        Observable observable = null;
        // Every branch composes SchedulersTransformer first and ErrorTransformer second, so error
        // conversion is applied after the thread switching for all verbs.
        switch (method) {
            case GET:

                observable =service.get(URL, PARAMS)
                        .compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case POST:
                observable = service.post(URL, PARAMS).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case POST_JSON:
                observable =service.postJson(URL, BODY).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case POST_RAW:
                observable =service.postRaw(URL, BODY).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case PUT:
                observable = service.put(URL, PARAMS).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case PUT_RAW:

                observable = service.putRaw(URL, BODY).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case DELETE:
                observable = service.delete(URL, PARAMS).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            case UPLOAD:
                // Requires FILE to be set: its content goes into a single multipart part named
                // file, typed with the multipart form media type and using the file's own name as
                // the filename.
                final RequestBody requestBody =
                        RequestBody.create(MediaType.parse(MultipartBody.FORM.toString()), FILE);
                final MultipartBody.Part body =
                        MultipartBody.Part.createFormData("file", FILE.getName(), requestBody);

                observable = service.upload(URL, body).compose(SchedulersTransformer.getInstance())
                        .compose(ErrorTransformer.getInstance());
                return observable;
            default:
                return null;
        }
    }

    public final Observable<WiResponse<Object>> get() {
        return request(HttpMethod.GET);
    }

    /**
     * Post 表单
     */
    public final Observable<WiResponse<Object>> post() {
        // With no body, PARAMS go as form fields; with a body, PARAMS must be empty, e.g. a body
        // plus one parameter throws RuntimeException before any request is built.
        if (BODY == null) {
            //表单
            return request(HttpMethod.POST);
        } else {
            if (!PARAMS.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            //POST 原生数据
            return request(HttpMethod.POST_RAW);
        }
    }
    /**
     * Post json
     */
    public final Observable<WiResponse<Object>> post_json() {
        // Sends BODY through postJson, and PARAMS are not sent on this path.
        return request(HttpMethod.POST_JSON);
    }

    public final Observable<WiResponse<Object>> put() {
        // Same rule as post(): form fields without a body, raw body only when PARAMS is empty.
        if (BODY == null) {
            //PUT 表单
            return request(HttpMethod.PUT);
        } else {
            if (!PARAMS.isEmpty()) {
                throw new RuntimeException("params must be null!");
            }
            //PUT 原生数据
            return request(HttpMethod.PUT_RAW);
        }
    }

    public final Observable<WiResponse<Object>> delete() {
        // DELETE sends PARAMS as query parameters rather than in a body.
        return request(HttpMethod.DELETE);
    }

    public final Observable<WiResponse<Object>> upload() {
        return request(HttpMethod.UPLOAD);
    }

    /**
     * Not composed with the scheduler or error transformers, so the caller picks threads and
     * receives unconverted errors.
     */
    public final Observable<ResponseBody> download() {
        return RxRestCreator.getRxRestService()
                .download(URL, PARAMS);
    }
}
