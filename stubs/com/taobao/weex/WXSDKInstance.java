// Stand-in for the Weex SDK's WXSDKInstance: one page host. No JS runs here; rendering records the
// url/options and hands the listener an empty view, and the modules bound to it get activity results.
package com.taobao.weex;

import android.content.Context;
import android.content.Intent;
import android.widget.FrameLayout;

import com.taobao.weex.common.WXModule;
import com.taobao.weex.common.WXRenderStrategy;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Ids come from a counter shared by the process ("1", "2", ...). WXSDKEngine creates modules
 * lazily through getModule, one per registered name. Create, start, destroy and activity-result
 * calls are forwarded to those modules in the order they were first made, while resume, pause and
 * stop reach none of them. Global events are kept in two parallel lists so getFiredGlobalEvents
 * can filter them by name. After destroy, renderByUrl does nothing and the module objects are
 * dropped.
 */
public class WXSDKInstance {
    private static final AtomicInteger sIds = new AtomicInteger();

    private final Context mContext;
    private final String mInstanceId;
    private IWXRenderListener mRenderListener;
    private String mBundleUrl;
    private Map<String, Object> mRenderOptions;
    private final Map<String, WXModule> mModules = new LinkedHashMap<>();
    private final List<String> mEventNames = new ArrayList<>();
    private final List<Map<String, Object>> mEventParams = new ArrayList<>();
    private boolean mDestroyed;

    public WXSDKInstance(Context context) {
        this.mContext = context;
        this.mInstanceId = String.valueOf(sIds.incrementAndGet());
    }

    public Context getContext() {
        return mContext;
    }

    public String getInstanceId() {
        return mInstanceId;
    }

    public void registerRenderListener(IWXRenderListener listener) {
        this.mRenderListener = listener;
    }

    /** Records the page and tells the listener its (empty) view was created and rendered. */
    public void renderByUrl(String pageName, String url, Map<String, Object> options, String jsonInitData,
                            WXRenderStrategy flag) {
        if (mDestroyed) {
            return;
        }
        mBundleUrl = url;
        mRenderOptions = options == null ? new HashMap<String, Object>() : options;
        IWXRenderListener listener = mRenderListener;
        if (listener != null) {
            listener.onViewCreated(this, new FrameLayout(mContext));
            listener.onRenderSuccess(this, 0, 0);
        }
    }

    public String getBundleUrl() {
        return mBundleUrl;
    }

    public Map<String, Object> getRenderOptions() {
        return mRenderOptions;
    }

    /** Records an event for the page; no page listens here. */
    public void fireGlobalEventCallback(String eventName, Map<String, Object> params) {
        mEventNames.add(eventName);
        mEventParams.add(params);
    }

    /** The params of each global event fired under that name, oldest first. */
    public List<Map<String, Object>> getFiredGlobalEvents(String eventName) {
        List<Map<String, Object>> result = new ArrayList<>();
        for (int i = 0; i < mEventNames.size(); i++) {
            if (mEventNames.get(i).equals(eventName)) {
                result.add(mEventParams.get(i));
            }
        }
        return result;
    }

    /** The module of that registered name bound to this instance, made on first use. */
    WXModule getModule(String moduleName, Class<? extends WXModule> moduleClass) {
        WXModule module = mModules.get(moduleName);
        if (module == null) {
            try {
                module = moduleClass.newInstance();
            } catch (InstantiationException | IllegalAccessException e) {
                throw new IllegalStateException("cannot create module " + moduleName, e);
            }
            module.mWXSDKInstance = this;
            mModules.put(moduleName, module);
        }
        return module;
    }

    public void onActivityCreate() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityCreate();
        }
    }

    public void onActivityStart() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityStart();
        }
    }

    public void onActivityResume() {
    }

    public void onActivityPause() {
    }

    public void onActivityStop() {
    }

    public void onActivityDestroy() {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityDestroy();
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        for (WXModule module : new ArrayList<>(mModules.values())) {
            module.onActivityResult(requestCode, resultCode, data);
        }
    }

    public void destroy() {
        mDestroyed = true;
        mRenderListener = null;
        mModules.clear();
    }
}
