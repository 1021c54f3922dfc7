/*
 * Wraps a Weex SDK instance for an activity or fragment. It reads the page URL from the intent
 * extras or the fragment arguments, then renders that page with extra query options.
 * onActivityCreate must run first, because it parses the URL and builds the instance that most
 * other methods use without a null check. Lifecycle calls go to the instance, and render callbacks
 * go on to an optional IRenderListener. Handlers are copied into mCommonHandlers before an
 * instance is torn down, so each rebuilt instance gets them again.
 */
package com.garbefen.mmk.keystore.weex.base;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;

import com.gyf.immersionbar.ImmersionBar;
import com.taobao.weex.IWXRenderListener;
import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.common.WXRenderStrategy;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler;
import com.garbefen.mmk.keystore.weex.module.bridge.InvokeWeexManager;
import com.garbefen.mmk.keystore.weex.module.listener.IRenderListener;
import com.garbefen.mmk.keystore.weex.utils.CollectionUtil;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.utils.UriUtils;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class BaseWeexDelegate implements IWXRenderListener {
    private final String TAG = getClass().getSimpleName();
    protected boolean isRenderSuccess;
    /**
     * Replaced on every createWeexInstance call; null before the first one and after
     * destoryWeexInstance.
     */
    protected HLWXSDKInstance mWXSDKInstance;
    /**
     * Handlers saved from the previous instance just before it is destroyed, then registered on
     * the new one.
     */
    protected ArrayList<IExternalHandler> mCommonHandlers = new ArrayList();
    protected Activity activity;
    private IRenderListener mRenderListener;
    private WxRefreshListener mRefreshListener;
    private WxReloadListener mReloadListener;
    /**
     * Starts at 0 and keeps its last value when the current activity has no navigation bar.
     */
    private int navigationBarHeight = 0;
    private String weexJSUrl;
    private Bundle mParams;
    /**
     * Query parameters parsed from weexJSUrl; renderUrl also writes its fixed entries into this
     * same map, so they stay in it between renders.
     */
    private Map<String, Object> data;

    public BaseWeexDelegate(Activity activity) {
        this.activity = activity;
        this.mParams = activity.getIntent().getExtras();
    }

    public BaseWeexDelegate(Fragment fragment) {
        // A null fragment leaves activity and mParams null.
        if (fragment == null) {
            return;
        }
        this.activity = fragment.getActivity();
        this.mParams = fragment.getArguments();
    }

    public void onActivityCreate() {
        initData();
        createWeexInstance();
        this.mWXSDKInstance.onActivityCreate();
    }

    private void initData() {
        // If the bundle has no render URL key, weexJSUrl and data keep their earlier values, so
        // setParams with such a bundle does not clear a URL set before.
        if (mParams != null && !mParams.isEmpty() && mParams.containsKey(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL)) {
            weexJSUrl = mParams.getString(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL);
            data = UriUtils.getProtocolParamsMap(weexJSUrl);
        }
    }


    @Override
    public void onViewCreated(WXSDKInstance instance, View view) {
        LoggerTool.d(TAG, "[onViewCreated]");
        // A view that still has a parent cannot be added to another ViewGroup, so it is detached
        // here before the listener places it.
        if (view.getParent() != null) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        if (mRenderListener != null) {
            mRenderListener.onViewCreated(instance, view);
        }
    }

    protected void destoryWeexInstance() {
        try {
            // Copies the old instance's handlers before destroying it, so that createWeexInstance
            // can register the copy on the new instance; any exception during teardown is ignored.
            mCommonHandlers.clear();
            mCommonHandlers.addAll(mWXSDKInstance.getHandlers());
            if (mWXSDKInstance != null) {
                // Unregistering first keeps callbacks from the instance being destroyed out of
                // this delegate.
                mWXSDKInstance.registerRenderListener(null);
                mWXSDKInstance.destroy();
                mWXSDKInstance = null;
            }
        } catch (Exception e) {
        }
    }

    public void registerHandler(IExternalHandler... handlers) {
        // Needs a live instance, so call it only after onActivityCreate.
        if (handlers == null || handlers.length == 0) return;
        mWXSDKInstance.registerHandler(handlers);
    }


    protected void createWeexInstance() {
        // Teardown runs first so the saved handlers carry over; the new instance then reports to
        // this delegate and receives every saved handler.
        destoryWeexInstance();
        mWXSDKInstance = new HLWXSDKInstance(this.activity);
        mWXSDKInstance.registerRenderListener(this);
        mWXSDKInstance.registerHandler(CollectionUtil.toArray(mCommonHandlers, IExternalHandler.class));
    }


    @Override
    public void onRenderSuccess(WXSDKInstance instance, int width, int height) {
        LoggerTool.d(TAG, "[onRenderSuccess]");
        isRenderSuccess = true;
        if (mRenderListener != null) {
            mRenderListener.onRenderSuccess(instance, width, height);
        }
    }


    /**
     * Builds a fresh instance but does not render; refresh does both.
     */
    public void reload() {
        createWeexInstance();
    }

    public void refresh() {
        createWeexInstance();
        renderPage();
    }

    @Override
    public void onRefreshSuccess(WXSDKInstance instance, int width, int height) {
        if (mRenderListener != null) {
            mRenderListener.onRefreshSuccess(instance, width, height);
        }
    }

    @Override
    public void onException(WXSDKInstance instance, String errCode, String msg) {
        LoggerTool.e(TAG, "[RenderException]" + errCode + "  :" + msg);
        if (mRenderListener != null) {
            mRenderListener.onException(instance, errCode, msg);
        }
    }

    private void renderUrl() {
        renderUrl(weexJSUrl, data, null);
    }

    private void renderUrl(String url, Map<String, Object> params, String jsonInitData) {
        LoggerTool.d("weexurl---->>>", url);
        Map<String, Object> options = new HashMap<String, Object>();
        options.put("bundleUrl", url);
        WXRenderStrategy strategy = WXRenderStrategy.APPEND_ONCE;
        // A new map is used only when the URL gave no parameters; otherwise the entries below go
        // into the shared data map.
        if (params == null) {
            params = new HashMap();
        }
        // The height comes from whatever activity MyActivityManager reports as current, and it is
        // sent as a string, for example "0" on a first render without a navigation bar.
        if (ImmersionBar.hasNavigationBar(MyActivityManager.getActivityManager().currentActivity())) {
            navigationBarHeight = ImmersionBar.getNavigationBarHeight(MyActivityManager.getActivityManager().currentActivity());
        }
        params.put("isDebug", "0");
        params.put("hlo_http_version", "1");
        options.put("hloneQuery", params);
        options.put("httpVersion", "1");
        options.put("navigationBarHeight", "" + navigationBarHeight);
        LoggerTool.e("navigationBarHeight", Integer.valueOf(navigationBarHeight));
        // Renders under the page name "Default"; jsonInitData is always null on the paths in this
        // class.
        mWXSDKInstance.renderByUrl("Default", url, options, jsonInitData, strategy);
    }

    public void setReloadListener(WxReloadListener listener) {
        this.mReloadListener = listener;
    }

    public void setRefreshListener(WxRefreshListener listener) {
        this.mRefreshListener = listener;
    }

    public String getUrl() {
        return weexJSUrl;
    }

    public void setUrl(String url) {
        this.weexJSUrl = url;
    }

    public void setParams(Bundle params) {
        this.mParams = params;
        initData();
    }

    public void loadUrl(String url) {
        // The listener hears the start before the URL changes, and it receives the current
        // instance.
        if (mRenderListener != null) {
            mRenderListener.onStartRender(mWXSDKInstance);
        }
        setUrl(url);
        // An opened page goes first in the history WeexHistoryListActivity shows.
        List<String> history = SPUtils.getWeexHistoryList();
        if (history == null) {
            history = new ArrayList<String>();
        }
        if (!history.contains(url)) {
            history.add(0, url);
            SPUtils.setWeexHistoryList(history);
        }
        renderUrl();
    }

    public void renderPage() {
        renderUrl();
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Assumes an instance exists, as most methods here do.
        mWXSDKInstance.onActivityResult(requestCode, resultCode, data);
    }

    public boolean isRenderSuccess() {
        return isRenderSuccess;
    }

    public void onStart() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityStart();
        }
    }

    public void onResume() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityResume();
            // After the instance resumes, a "resume" event is sent to the page through
            // InvokeWeexManager.
            InvokeWeexManager.fireEvent(mWXSDKInstance, "resume");
        }

    }

    public void onPause() {
        if (mWXSDKInstance != null) {
            mWXSDKInstance.onActivityPause();
        }
    }

    public void onStop() {
        try {
            if (mWXSDKInstance != null) {
                mWXSDKInstance.onActivityStop();
            }
        } catch (Exception e) {
        }
    }

    public void onDestroy() {
        try {
            if (mWXSDKInstance != null) {
                mWXSDKInstance.onActivityDestroy();
                // Drops the listeners InvokeWeexManager holds for this instance; the instance
                // itself is not destroyed here, and mWXSDKInstance stays set.
                InvokeWeexManager.removeEventListener(mWXSDKInstance);
            }
        } catch (Exception e) {
        }
    }

    public void setRenderListener(IRenderListener listener) {
        this.mRenderListener = listener;
    }

    public interface WxReloadListener {
        void onReload();
    }

    public interface WxRefreshListener {
        void onRefresh();
    }
}
