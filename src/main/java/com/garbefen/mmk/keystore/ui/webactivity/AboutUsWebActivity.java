/*
 * Shows a fixed page in the shared web screen under a fixed toolbar title; onCreateWeb supplies
 * the address, refresh reloads the WebView when one exists, and file-upload requests are ignored.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class AboutUsWebActivity extends BaseWebActivity {

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("关于我们");
        return builder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateWeb() {
        mUrl = "http://h5.shop.example/aboutUs/index.html";
    }

    @Override
    public void onRefresh() {
        if (mWebviewHtml != null){
            mWebviewHtml.reload();
        }
    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {

    }

    @Override
    public void setTitleInfor(String title) {
        // Ignores the title the page reports and re-applies the fixed one, so the toolbar text
        // stays the same after every load.
        setToolbarTitle("关于我们");
    }
}
