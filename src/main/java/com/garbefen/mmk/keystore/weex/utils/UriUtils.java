package com.garbefen.mmk.keystore.weex.utils;

import android.net.Uri;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Helpers for the URLs of Weex pages.
 */
public class UriUtils {

    /**
     * The query parameters of a URL, decoded, as a new mutable map; for a repeated name the first
     * value is kept. A null or empty URL, or one without a query, gives an empty map.
     */
    public static Map<String, Object> getProtocolParamsMap(String url) {
        Map<String, Object> params = new HashMap<String, Object>();
        if (TextUtils.isEmpty(url)) {
            return params;
        }
        Uri uri = Uri.parse(url);
        if (uri.isOpaque()) {
            return params;
        }
        for (String name : uri.getQueryParameterNames()) {
            String value = uri.getQueryParameter(name);
            params.put(name, value == null ? "" : value);
        }
        return params;
    }
}
