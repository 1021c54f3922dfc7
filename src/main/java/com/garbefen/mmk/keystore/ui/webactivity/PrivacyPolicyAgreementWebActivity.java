/*
 * Shows the privacy policy page from a fixed address under a fixed toolbar title, and refresh
 * reloads the web view when it exists.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class PrivacyPolicyAgreementWebActivity extends BaseWebActivity {
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("隐私政策");
        return builder;
    }

    @Override
    protected void onCreateWeb() {
        // Only the id query value tells this page apart from the user agreement screen, which uses
        // the same address.
        mUrl = "http://h5.sample-beauty.example/aboutUs/pdf.html?id=4";
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRefresh() {
        if (mWebviewHtml != null) {
            mWebviewHtml.reload();
        }
    }

    @Override
    public void setTitleInfor(String title) {

    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {

    }
}
