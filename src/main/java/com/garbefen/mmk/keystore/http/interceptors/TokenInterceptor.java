/*
 * OkHttp interceptor that rebuilds the headers of every outgoing request. It adds a Bearer
 * Authorization header when a stored token exists, adds appSystem and appVersion, then passes the
 * request down the chain.
 */
package com.garbefen.mmk.keystore.http.interceptors;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.io.IOException;

import okhttp3.Headers;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class TokenInterceptor implements Interceptor {

    private final static String TOKENNONE = "1009";
    private final static String TOKENINVALID = "1010";
    private final static String TOKENEXPIRED = "1011";

    @Override
    public Response intercept(Chain chain) throws IOException {


        Request request = chain.request();

        String token = SPUtils.getToken();

        // Starts from a copy of the request's own headers so they are kept. Because add appends, a
        // request that already has one of these names ends up with two values for it.
        Headers.Builder builder = request.headers().newBuilder();

        if (!TextUtils.isEmpty(token)) {
            builder.add("Authorization", "Bearer " + token);//为每个请求添加token
        }
        builder.add("appSystem", "Android");
        builder.add("appVersion", SystemUtil.getAppVersion(App.getmAppContext()));
        request = request.newBuilder()
                .headers(builder.build())
                .build();

        return chain.proceed(request);
    }
}
