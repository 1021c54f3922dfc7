/*
 * Shows the invitation page in the shared web screen. The address comes from WebUrlConstants, the
 * toolbar has a fixed title and a close image that finishes the activity, and refresh reloads
 * whatever page is current.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.view.View;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class InvitationWebActivity extends BaseWebActivity {
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The close image calls finish() directly, so it leaves this screen instead of stepping
        // back through the web view's history.
        builder.addLeftImage(R.mipmap.icon_signshare_close, new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        builder.setTitle("邀请有礼");
        return builder;
    }

    @Override
    protected void onCreateWeb() {
        mUrl = WebUrlConstants.INVITATION;
    }

    @Override
    protected void initView() {

    }

    @Override
    public void onRefresh() {
        // Skips the reload while the inherited web view field is still null instead of throwing.
        if (mWebviewHtml != null) {
            mWebviewHtml.reload();
        }
    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {
    }
}
