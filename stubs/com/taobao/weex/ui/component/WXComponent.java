// Stand-in for the Weex SDK's WXComponent: a native view backing one node of a page.
package com.taobao.weex.ui.component;

import android.content.Context;
import android.view.View;

import com.taobao.weex.WXSDKInstance;
import com.taobao.weex.ui.action.BasicComponentData;

public abstract class WXComponent<T extends View> {
    private final WXSDKInstance mInstance;
    private final WXVContainer mParent;
    private final BasicComponentData mBasicComponentData;
    private T mHost;

    public WXComponent(WXSDKInstance instance, WXVContainer parent, BasicComponentData basicComponentData) {
        this.mInstance = instance;
        this.mParent = parent;
        this.mBasicComponentData = basicComponentData;
    }

    protected T initComponentHostView(Context context) {
        return null;
    }

    /** The host view, made by initComponentHostView on first use. */
    public T getHostView() {
        if (mHost == null && mInstance != null && mInstance.getContext() != null) {
            mHost = initComponentHostView(mInstance.getContext());
        }
        return mHost;
    }
}
