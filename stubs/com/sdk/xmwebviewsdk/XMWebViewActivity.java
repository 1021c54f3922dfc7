// Stand-in for the XM chat web-view SDK's XMWebViewActivity: an AppCompatActivity hosting one XMWebView.
package com.sdk.xmwebviewsdk;

import androidx.appcompat.app.AppCompatActivity;

import com.sdk.xmwebviewsdk.view.XMWebView;

/**
 * Back steps through the set web view's history before leaving, and onDestroy destroys that view.
 */
public class XMWebViewActivity extends AppCompatActivity {
    private XMWebView xmWebView;

    public void setXmWebView(XMWebView webView) {
        this.xmWebView = webView;
    }

    @Override
    public void onBackPressed() {
        if (xmWebView != null && xmWebView.canGoBack()) {
            xmWebView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (xmWebView != null) {
            xmWebView.destroy();
            xmWebView = null;
        }
        super.onDestroy();
    }
}
