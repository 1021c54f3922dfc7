/*
 * Opens whatever address arrives in the "web_url" intent extra, with only a close image in the
 * toolbar; refresh reloads the WebView and file-upload requests are ignored.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.util.Log;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class BaseActiveNotShareWebActivity extends BaseWebActivity {

    private BaseActiveNotShareWebActivity mContext;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The left image just finishes this activity.
        builder.addLeftImage(R.mipmap.icon_signshare_close, v -> this.finish());
        return builder;
    }

    @Override
    protected void initView() {
        mContext = this;
    }

    @Override
    protected void onCreateWeb() {
        // The address is used exactly as given, with no token or query parameters appended, unlike
        // BaseActiveWebActivity.
        mUrl = getIntent().getStringExtra("web_url");
        Log.e("TAG", "mUrl >>>> " + mUrl);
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
}
