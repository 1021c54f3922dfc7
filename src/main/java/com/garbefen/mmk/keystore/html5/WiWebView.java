package com.garbefen.mmk.keystore.html5;

import android.content.Context;
import android.net.Uri;
import android.util.AttributeSet;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.tencent.sonic.sdk.SonicSession;

/**
 * The app's WebView: initConfig turns on scripts and storage and joins it to its screen through
 * WiWebViewClient and a chrome client; setDataToHtmlByJs hands native data to a page callback.
 */
public class WiWebView extends WebView {

    private WebViewJsController mWebViewJsController;

    public WiWebView(Context context) {
        super(context);
    }

    public WiWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void initConfig(final TWebViewUI webViewUI, SonicSession sonicSession) {
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        // Images wait until the page has finished (WiWebViewClient.onPageFinished lets them load).
        settings.setBlockNetworkImage(true);
        setWebViewClient(new WiWebViewClient(webViewUI, this, sonicSession));
        setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
                webViewUI.showLoadBarLength(WiWebView.this, newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                webViewUI.setTitleInfor(title);
            }

            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> filePathCallback,
                                             FileChooserParams fileChooserParams) {
                webViewUI.showFileSelect(filePathCallback);
                return true;
            }
        });
    }

    public void setWebJsController(WebViewJsController webViewJsController) {
        this.mWebViewJsController = webViewJsController;
    }

    /**
     * Calls the page's function jsCallBack with data; the JS interface runs off the main thread,
     * so the call is posted to it.
     */
    public void setDataToHtmlByJs(final String data, final String jsCallBack) {
        post(new Runnable() {
            @Override
            public void run() {
                evaluateJavascript("javascript:" + jsCallBack + "('" + data.replace("\\", "\\\\").replace("'", "\\'")
                        .replace("\n", "\\n").replace("\r", "\\r") + "')", null);
            }
        });
    }
}
