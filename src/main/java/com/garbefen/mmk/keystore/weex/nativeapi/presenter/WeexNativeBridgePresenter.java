/*
 * Connects a Weex page to native handling. The constructor registers the inherited controller as a
 * command handler and installs a render listener on the delegate. start then loads the delegate's
 * URL, and handlerWeexCommand routes each command through the registered handlers. Render
 * callbacks move the view between loading, success and error states. Most
 * NativeBridgeContract.Presenter methods are left empty or return null or false.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.presenter;

import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.garbefen.mmk.keystore.weex.base.BaseWeexDelegate;
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler;
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback;
import com.garbefen.mmk.keystore.weex.module.listener.IRenderListener;
import com.garbefen.mmk.keystore.weex.nativeapi.view.WeexNativeBridgeView;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class WeexNativeBridgePresenter extends AbstractNativeUIPresenter {

    private static final String TAG = "WeexNativeBridgePresenter";
    /**
     * Handlers are tried in insertion order; the constructor adds only the controller.
     */
    private ArrayList<IExternalHandler> mExternalHandlers = new ArrayList<>();
    private final BaseWeexDelegate mWeexDelegate;
    private WeexNativeBridgeView mView;
    private IRenderListener mRenderListener = new IRenderListener() {
        @Override
        public void onStartRender(WXSDKInstance instance) {
            LoggerTool.d(TAG, "[onStartRender] view is start");
            mView.ShowLoadingView();
        }

        @Override
        public void onViewCreated(WXSDKInstance instance, View view) {
            LoggerTool.d(TAG, "[onViewCreated] view is create");
            mView.bindSuccussView(view);
        }

        @Override
        public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
            LoggerTool.d(TAG, "[onViewCreated] view is success");
            mView.ShowSuccessView();
        }

        @Override
        public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {

        }

        @Override
        public void onException(WXSDKInstance instance, String errCode, String msg) {

            Log.e("weex-error-code", errCode);
            // Only codes starting with -100 switch to the error view; any other code is only
            // logged, and the current view is left as it is.
            if (errCode.startsWith("-100")) {
                mView.ShowErrorView();
            }
        }
    };

    @Override
    public NativeBridgeContract.View getView() {
        return null;
    }

    @Override
    public void onClick(View v) {
    }

    @Override
    public void doBack() {

    }

    @Override
    public boolean setNavigationBarVisible(String isShow) {
        return false;
    }

    @Override
    public void setTintColorStyle(String style) {

    }

    @Override
    public void setStatusColor(String color) {

    }

    @Override
    public void setStatusBarStyle(String style) {

    }

    @Override
    public String getCurrentRequestUrl() {
        return null;
    }

    @Override
    public void requestPage(String url) {

    }

    @Override
    public HashMap<String, String> getTitleBarConfig() {
        return null;
    }

    public WeexNativeBridgePresenter(WeexNativeBridgeView view, BaseWeexDelegate weexDelegate, Bundle bundle) {
        super(view);
        // super(view) has already called view.setPresenter(this), so mView is still null at that
        // point.
        mView = view;
        mWeexDelegate = weexDelegate;
        mExternalHandlers.add(getNativeActivityController());
        // Installing the listener here, before start, lets the first render callbacks reach the
        // view.
        mWeexDelegate.setRenderListener(mRenderListener);

    }

    public void start() {
        String url = mWeexDelegate.getUrl();
        // Nothing loads when the delegate's URL is null or empty.
        if (!TextUtils.isEmpty(url)) {
            mWeexDelegate.loadUrl(url);
        }
    }

    /**
     * Returns true at the first handler whose handle returns true and skips the rest; false means
     * no handler claimed the command. With only the controller registered, the result is the
     * controller's own answer.
     */
    public boolean handlerWeexCommand(String command, Map<String, Object> params, INativeResponseCallback callback) {
        int size = mExternalHandlers.size();
        for (int i = 0; i < size; i++) {
            if (mExternalHandlers.get(i).handle(command, params, callback)) {
                return true;
            }
        }
        return false;
    }
}
