/*
 * Extends the Weex SDK instance with a list of IExternalHandler objects. After the first
 * registration, a handler is added only when no registered handler has the same class name.
 * BaseWeexDelegate reads the list through getHandlers to carry the handlers over to a new
 * instance.
 */
package com.garbefen.mmk.keystore.weex.base;

import android.content.Context;

import com.taobao.weex.WXSDKInstance;
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler;
import com.garbefen.mmk.keystore.weex.utils.CollectionUtil;

import java.util.ArrayList;

public class HLWXSDKInstance extends WXSDKInstance {
    protected ArrayList<IExternalHandler> mCommonHandlers = new ArrayList<IExternalHandler>();

    public HLWXSDKInstance(Context context) {
        super(context);
    }

    public void registerHandler(IExternalHandler... handlers) {
        if (handlers == null || handlers.length == 0) return;


        // An empty list takes the whole array as given, so repeated classes within that first call
        // are not filtered.
        if (mCommonHandlers.isEmpty()) {
            mCommonHandlers.addAll(CollectionUtil.toArrayList(handlers));
        } else {
            // skip handlers whose class is already registered
            for (IExternalHandler handler : handlers) {
                boolean isHas = false;
                for (IExternalHandler _handler : mCommonHandlers) {
                    // Compares class names, so a second handler of an already registered class is
                    // dropped even when it is a different object.
                    if (_handler.getClass().getName().equals(handler.getClass().getName())) {
                        isHas = true;
                        break;
                    }
                }
                if (!isHas) {
                    mCommonHandlers.add(handler);
                }
            }
        }
    }

    /**
     * Returns the live list, not a copy.
     */
    public ArrayList<IExternalHandler> getHandlers() {
        return mCommonHandlers;
    }
}
