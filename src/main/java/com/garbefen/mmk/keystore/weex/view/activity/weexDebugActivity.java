/*
 * Screen that turns Weex remote debugging on or off. The commit button takes the trimmed input
 * text as the debug proxy URL, sets the Weex environment's debug flags and reloads the SDK engine.
 * The close button clears the flags and reloads the engine.
 */
package com.garbefen.mmk.keystore.weex.view.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.taobao.weex.WXEnvironment;
import com.taobao.weex.WXSDKEngine;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class weexDebugActivity extends BaseAbstractActivity implements View.OnClickListener {

    EditText editText;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbar) {
        toolbar.setTitle("weex debug").build();
        return toolbar;
    }

    @Override
    protected void onCreate() {
        // Views are looked up here, so onClick depends on editText having been set in onCreate.
        editText = (EditText) findViewById(R.id.weex_debug_edt);
        TextView commit = (TextView) findViewById(R.id.btn_commit);
        TextView close = (TextView) findViewById(R.id.btn_close);
        commit.setOnClickListener(this);
        close.setOnClickListener(this);
    }

    @Override
    protected int loadLayout() {
        return R.layout.weex_debug_activity;
    }

    @Override
    public void initPresenter() {

    }

    private void initDebugEnvironment(boolean isDebug, String host) {
        WXEnvironment.sRemoteDebugMode = isDebug;
        WXEnvironment.sRemoteDebugProxyUrl = host;
        // Reload comes after both assignments so the reloaded engine sees the new values.
        WXSDKEngine.reload();
    }

    private void closeWeexDebug(){
        WXEnvironment.sDebugServerConnectable = false;
        WXEnvironment.sRemoteDebugMode = false;
        //re-create
        WXSDKEngine.reload();
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_commit){
            // An empty field still turns debug mode on, with an empty proxy URL.
            final String url= editText.getText().toString().trim();
            initDebugEnvironment(true,url);
        }else if (view.getId() == R.id.btn_close) {
            closeWeexDebug();
        }
    }

}
