/*
 * Fires events into one Weex instance as the global event "sendToWeex" and keeps the callbacks
 * that wait for its replies. Each event that has a callback gets an id of the form "java_cb_N"
 * from a per-bridge counter. The id is stored with the callback and sent in the event's "id"
 * field. When the reply comes back, invokeWeexCallback runs the matching callback once and then
 * forgets it.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicInteger;

public class WeexBridge implements IBridge {
    private AtomicInteger sInstanceId = new AtomicInteger();
    private WXSDKInstance mWXSDKInstance;
    private ConcurrentHashMap<String, INativeResponseCallback> responseCallbackArray = new ConcurrentHashMap<>();

    public WeexBridge(WXSDKInstance instance) {
        this.mWXSDKInstance = instance;
    }

    String generateInstanceId() {
        return String.valueOf(sInstanceId.incrementAndGet());
    }

    private void callWeex(String eventName, Map<String, Object> param, INativeResponseCallback callback) {
        Map<String, Object> eventParam = new HashMap<String, Object>();
        if (callback != null) {
            // The counter starts at zero and is incremented before use, so ids run java_cb_1,
            // java_cb_2 and so on for this bridge.
            String callbackId = "java_cb_" + generateInstanceId();
            responseCallbackArray.put(callbackId, callback);
            eventParam.put("id", callbackId);
        }
        // Without a callback the event carries no "id", so no reply to it can be matched here.
        eventParam.put("params", param);
        //传统这个地方可能没有id,回调不好实现；统一使用id作为callback 标记
        eventParam.put("method", eventName);
        mWXSDKInstance.fireGlobalEventCallback("sendToWeex", eventParam);
    }

    @Override
    public void fireEvent(String eventName, Map<String, Object> param, INativeResponseCallback callback) {
        callWeex(eventName, param, callback);
    }

    private void removeCallback(String callbackId) {
        responseCallbackArray.remove(callbackId);
    }

    @Override
    public boolean invokeWeexCallback(String id, Map<String, Object> result, Map<String, Object> error) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        INativeResponseCallback callback = responseCallbackArray.get(id);
        if (callback == null) {
            return false;
        }
        // The entry is removed after the callback runs, so a repeated reply with the same id
        // returns false.
        callback.callback(result, error);
        //目前weex回调是一次性的
        removeCallback(id);
        return true;
    }


    @Override
    public String getUniqueId() {
        if (mWXSDKInstance == null) {

            return null;
        }
        return mWXSDKInstance.getInstanceId();
    }
}
