/*
 * Callback contract for the stages of rendering a Weex instance: render start, view creation,
 * render or refresh success with dimensions, and errors with a code and message.
 */
package com.garbefen.mmk.keystore.weex.module.listener;

import android.view.View;

import com.taobao.weex.WXSDKInstance;

public interface IRenderListener
{
    void onStartRender(WXSDKInstance instance);

    void onViewCreated(WXSDKInstance instance, View view);

    void onRenderSuccess(WXSDKInstance instance, int width, int height);

    void onRefreshSuccess(WXSDKInstance instance, int width, int height);

    void onException(WXSDKInstance instance, String errCode, String msg);
}
