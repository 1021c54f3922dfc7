/*
 * Routes a WebView's navigation and loading events: links with a few app or platform schemes are
 * handed to other apps as view intents, and everything else loads in the WebView. When a Sonic
 * session is supplied, resource requests and page completion go through its session client. Page
 * start, finish and error events drive the loading bar and timer on the attached UI callback.
 * After release() the finish and error handlers skip their WebView and UI work.
 */
package com.garbefen.mmk.keystore.html5;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Build;
import android.webkit.SslErrorHandler;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.tencent.sonic.sdk.SonicSession;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.MyActivityManager;

public class WiWebViewClient extends WebViewClient {

    private WiWebView webView;
    /**
     * Set on each page start and subtracted in onPageFinished to log the load time in
     * milliseconds.
     */
    private long beginTime = 0;
    private int raw_jquery_id = 0;
    private TWebViewUI ITWebViewUI;
    private SonicSession mSonicSession;

    public WiWebViewClient(TWebViewUI ITWebViewUI, WiWebView webView, SonicSession mSonicSession) {
        this.ITWebViewUI = ITWebViewUI;
        this.webView = webView;
        this.mSonicSession = mSonicSession;
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        // Returning true below keeps the WebView from loading the URL; only the final branch
        // leaves loading to the WebView.
        Activity act = MyActivityManager.getActivityManager().currentActivity();

        if (url.startsWith("mmk:")) {
            act.startActivity(new Intent("android.intent.action.VIEW", Uri
                    .parse(url)));
        } else if (url.startsWith("tel:")) {
            // Only this branch catches ActivityNotFoundException, so a tel: link with no app to
            // handle it is ignored; the other branches let that exception propagate.
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setData(Uri.parse(url));
                act.startActivity(intent);
            } catch (ActivityNotFoundException e) {

            }
        } else if (url.startsWith("weixin://") || url.startsWith("androidamap://route")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setData(Uri.parse(url));
            act.startActivity(intent);
        } else {
            PLog.e("shouldOverrideUrlLoading -->> ");
            return super.shouldOverrideUrlLoading(webView, url);
        }
        return true;
    }

    @Override
    public WebResourceResponse shouldInterceptRequest(final WebView view, String url) {
        if (mSonicSession != null) {
            // A null result from the session client lets the WebView fetch the resource itself.
            return (WebResourceResponse) mSonicSession.getSessionClient().requestResource(url);
        }

        return super.shouldInterceptRequest(view, url);
    }

    @Override
    public void onPageStarted(WebView view, String url, Bitmap favicon) {
        PLog.d("WebViewClient", "onPageStarted-->url = " + url);
        beginTime = System.currentTimeMillis();
        super.onPageStarted(view, url, favicon);
        if (ITWebViewUI != null) {
            ITWebViewUI.showLoadBar();
            ITWebViewUI.startTimer();
        }
    }

    @Override
    public void onPageFinished(WebView view, String url) {
        super.onPageFinished(view, url);
        if (mSonicSession != null && mSonicSession.getSessionClient() != null) {
            mSonicSession.getSessionClient().pageFinish(url);
        }
        // After release() this field is null, so the image and UI steps are skipped, though Sonic
        // has already been told the page finished.
        if (webView == null) return;
        webView.getSettings().setBlockNetworkImage(false);
        if (ITWebViewUI != null) {
            ITWebViewUI.hideLoadBar();
            ITWebViewUI.stopTimer();
        }
        PLog.d("WebViewClient", "page finished time = " + (System.currentTimeMillis() - beginTime));
        PLog.d("WebViewClient", "onPageFinished-->url = " + url);
        if (!webView.getSettings().getLoadsImagesAutomatically()) {
            webView.getSettings().setLoadsImagesAutomatically(true);
        }
    }

    @Override
    public void onReceivedError(WebView view, int errorcode, String description, String failingUrl) {
        PLog.d("WebViewClient", "onReceivedError-->errorcode = " + errorcode + ",description = " + description + ", failingUrl = " + failingUrl);
        if (webView == null) return;
        // Loading is stopped only while progress is below 100, that is, while the page is still
        // arriving.
        if (webView.getProgress() < 100) {
            webView.stopLoading();
        }
        // Replace the system error page with an empty one
        webView.loadDataWithBaseURL(null, "", "text/html", "utf-8", null);
        if (ITWebViewUI != null) {
            ITWebViewUI.hideLoadBar();
            ITWebViewUI.stopTimer();
            ITWebViewUI.showErrorDlg();
        }
    }

    @Override
    public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
        // Cancelling means any page with a certificate error is not shown.
        handler.cancel();
    }

    /**
     * Call when the hosting screen is torn down, so later callbacks stop touching the UI and
     * WebView.
     */
    public void release() {
        ITWebViewUI = null;
        this.webView = null;
    }

    @TargetApi(Build.VERSION_CODES.N)
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
        // The platform default for this overload forwards to the String overload above, so scheme
        // handling still runs after the UI is told.
        if (ITWebViewUI != null) {
            ITWebViewUI.shouldOverrideUrlLoading();
        }
        return super.shouldOverrideUrlLoading(view, request);
    }


}
