/*
 * Loads the page at WebUrlConstants.COMMMAND under a fixed toolbar title, reloads the WebView on
 * refresh when it exists, and ignores file-upload requests.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

/**
 * 口令
 */
public class CommandWebActivity extends BaseWebActivity {
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("口令");
        return builder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateWeb() {
        mUrl = WebUrlConstants.COMMMAND;
    }

    @Override
    public void onRefresh() {
        // Guards against a refresh that arrives before mWebviewHtml is set.
        if (mWebviewHtml != null){
            mWebviewHtml.reload();
        }
    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {

    }
}
