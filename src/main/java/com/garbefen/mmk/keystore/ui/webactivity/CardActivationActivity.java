/*
 * Loads the page held in WebUrlConstants.CARD_ACTIVATION under a fixed toolbar title, reloads the
 * WebView on refresh, and ignores file-upload requests; leaving with the back key also posts an
 * event.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.webkit.ValueCallback;

import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import org.greenrobot.eventbus.EventBus;

/**
 * 卡券激活
 */
public class CardActivationActivity extends BaseWebActivity {
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("卡券激活");
        return builder;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreateWeb() {
        mUrl = WebUrlConstants.CARD_ACTIVATION;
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
    public void onBackPressed() {
        // MessageEvent with code 15 is posted on the default EventBus before super handles the
        // back press, so subscribers hear of it while this screen still exists; in this class,
        // only the back key posts it.
        EventBus.getDefault().post(new MessageEvent(15));
        super.onBackPressed();
    }
}
