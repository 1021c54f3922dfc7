/*
 * Dispatches Weex requests to a chain of IExternalHandler objects and forwards replies to
 * InvokeWeexManager. On the first message, controllerInit fills the chain in a fixed order: first
 * the hosting Activity if it implements IExternalHandler, then the handlers held by the
 * HLWXSDKInstance, then a NativeCommonController. The first handler whose handle returns true ends
 * the search. When the Activity is destroyed, every registered handler is released.
 */
package com.garbefen.mmk.keystore.weex.module;

import android.app.Activity;

import com.garbefen.mmk.keystore.weex.base.HLWXSDKInstance;
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler;
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback;
import com.garbefen.mmk.keystore.weex.module.bridge.InvokeWeexManager;
import com.garbefen.mmk.keystore.weex.nativeapi.controller.NativeCommonController;

import java.util.ArrayList;
import java.util.Map;

public class MMkOneApi extends BaseWeexModule {

    protected Activity mActivity;

    protected ArrayList<IExternalHandler> mCommonHandlers;

    public MMkOneApi() {
        mCommonHandlers = new ArrayList<IExternalHandler>();
    }

    @Override
    public void handlerWeexCommand(String method, Map<String, Object> params, INativeResponseCallback callback) {

        // without a callback there is no way to report an error back
        if (callback == null) {
            return;
        }

        // Handlers are tried in registration order; if none returns true, the request gets no
        // response from this method.
        int len = mCommonHandlers.size();
        for (int i = 0; i < len; i++) {
            IExternalHandler handler = mCommonHandlers.get(i);

            Boolean b = handler.handle(method, params, callback);

            if (b) {
                return;
            }

        }
    }

    @Override
    public void invokeWeexCallback(String id, Map<String, Object> result, Map<String, Object> error) {
        // The bridge that stored the callback is looked up by this module's Weex instance id.
        InvokeWeexManager.invokeWeexCallback(mWXSDKInstance, id, result, error);
    }

    @Override
    protected void controllerInit() {
        // Assumes the instance's context is an Activity and the instance is an HLWXSDKInstance;
        // otherwise these casts throw ClassCastException.
        mActivity = (Activity) mWXSDKInstance.getContext();
        if (mActivity instanceof IExternalHandler) {
            registerCommonWeexHandler((IExternalHandler) mActivity);
        }
        HLWXSDKInstance instance = (HLWXSDKInstance) mWXSDKInstance;
        mCommonHandlers.addAll(instance.getHandlers());
        // Registered last, so the Activity and instance handlers can claim a method before the
        // common controller sees it.
        registerCommonWeexHandler(new NativeCommonController((Activity)mWXSDKInstance.getContext()));
    }

    public void registerCommonWeexHandler(IExternalHandler c) {
        mCommonHandlers.add(c);
    }

    public Activity getActivity() {
        return mActivity;
    }

    public void release(){
        int len = mCommonHandlers.size();
        for (int i = 0; i < len; i++) {
            IExternalHandler handler = mCommonHandlers.get(i);
            handler.release();
        }
    }

    @Override
    public void onActivityCreate() {
        super.onActivityCreate();
    }

    @Override
    public void onActivityStart() {
        super.onActivityStart();
    }

    @Override
    public void onActivityDestroy() {
        super.onActivityDestroy();
        // Lets each handler free what it holds once the hosting Activity is gone.
        release();
    }
}
