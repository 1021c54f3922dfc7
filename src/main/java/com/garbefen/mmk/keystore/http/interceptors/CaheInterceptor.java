package com.garbefen.mmk.keystore.http.interceptors;

import android.content.Context;

import com.garbefen.mmk.keystore.util.NetStatusUtil;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

/**
 * Sets the cache header of each network response for the 10 MB response cache: fresh for 60
 * seconds while online; when the device reports no connection, a stored copy may be served up to
 * 4 weeks old.
 */
public class CaheInterceptor implements Interceptor {

    private static final int ONLINE_MAX_AGE = 60;
    private static final int OFFLINE_MAX_STALE = 60 * 60 * 24 * 28;

    private final Context context;

    public CaheInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        Response response = chain.proceed(chain.request());
        String cacheControl = NetStatusUtil.isOnline(context)
                ? "public, max-age=" + ONLINE_MAX_AGE
                : "public, only-if-cached, max-stale=" + OFFLINE_MAX_STALE;
        return response.newBuilder()
                .removeHeader("Pragma")
                .header("Cache-Control", cacheControl)
                .build();
    }
}
