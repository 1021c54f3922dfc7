/*
 * Opens the "web_url" address without a toolbar, appending the same token, location, province and
 * user id parameters as CommonH5WithTitleActivity; refresh and upload requests do nothing.
 */
package com.garbefen.mmk.keystore.ui.webactivity;

import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.webkit.ValueCallback;

import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.base.BaseWebActivity;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class CommonNoTitleH5Activity extends BaseWebActivity {


    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Returns null instead of a builder, as BaseActiveWebActivity does in its notitle case.
        return null;
    }

    @Override
    protected void initView() {

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs after super.onCreate has set up the activity; ImmersionBar sets dark status-bar
        // text and icons.
        ImmersionBar.with(this).statusBarDarkFont(true).init();
    }

    @Override
    protected void onCreateWeb() {
        String userId = UserInfoDaoImpl.queryUserId();
        mUrl = getIntent().getStringExtra("web_url");
        // A null or empty address returns before any parameters are appended.
        if (mUrl== null || TextUtils.isEmpty(mUrl)){
            return;
        }
        String mark = mUrl.contains("?")?"&":"?";
        mUrl = mUrl + mark + "model=2&user_token=" + SPUtils.getToken()
                + "&lng=" + SPUtils.getLocationCityLog()
                + "&lat=" + SPUtils.getLocationCityLat()
                + "&province_id=" + SPUtils.getLocationProvinceId()
                + "&user_id="+userId;
    }

    @Override
    public void onRefresh() {

    }

    @Override
    public void showFileSelect(ValueCallback<Uri[]> mUploadMessageForAndroid5) {

    }

}
