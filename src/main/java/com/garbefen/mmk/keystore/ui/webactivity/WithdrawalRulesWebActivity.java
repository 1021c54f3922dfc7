/*
 * Shows the withdrawal rules page from the intent's "withdrawal_rules" extra, with the base
 * toolbar; refresh reloads the web view when it exists.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.base.BaseWebActivity;

public class WithdrawalRulesWebActivity extends BaseWebActivity {

    @Override
    protected void onCreateWeb() {
        // The value is null when the launching intent lacks this extra.
        mUrl = getIntent().getStringExtra("withdrawal_rules");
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
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
        return;
    }
}
