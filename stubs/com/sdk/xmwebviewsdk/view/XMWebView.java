// Stand-in for the XM chat web-view SDK's XMWebView: a WebView that opens the chat page of an account
// at the chat service url (a setting a test points at this machine; unset, starting fails).
package com.sdk.xmwebviewsdk.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.net.Uri;
import android.text.TextUtils;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import java.util.HashMap;
import java.util.Map;

public class XMWebView extends WebView {
    private static volatile String sServiceUrl;

    public interface InitCallBack {
        void onInitFailure();
    }

    /** Where the chat pages are served (null: no chat service). */
    public static void setServiceUrl(String serviceUrl) {
        sServiceUrl = serviceUrl;
    }

    public XMWebView(Context context) {
        super(context);
    }

    /** Opens the chat page for accountId/chatId with the visitor details as query parameters. */
    @SuppressLint("SetJavaScriptEnabled")
    public void initWebView(String accountId, String chatId, HashMap<String, String> customInfo, InitCallBack callBack) {
        String serviceUrl = sServiceUrl;
        if (TextUtils.isEmpty(serviceUrl) || TextUtils.isEmpty(accountId) || TextUtils.isEmpty(chatId)) {
            if (callBack != null) {
                callBack.onInitFailure();
            }
            return;
        }
        Uri.Builder builder = Uri.parse(serviceUrl).buildUpon()
                .appendQueryParameter("accountId", accountId)
                .appendQueryParameter("chatId", chatId);
        if (customInfo != null) {
            for (Map.Entry<String, String> entry : customInfo.entrySet()) {
                if (entry.getKey() != null && entry.getValue() != null) {
                    builder.appendQueryParameter(entry.getKey(), entry.getValue());
                }
            }
        }
        getSettings().setJavaScriptEnabled(true);
        getSettings().setDomStorageEnabled(true);
        setWebViewClient(new WebViewClient());
        loadUrl(builder.build().toString());
    }
}
