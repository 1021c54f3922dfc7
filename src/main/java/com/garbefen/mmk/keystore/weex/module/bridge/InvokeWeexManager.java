/*
 * Lets native code fire events into a Weex instance and later match the instance's replies to the
 * callbacks passed with those events. A static concurrent map keeps one WeexBridge per Weex
 * instance id. fireEvent creates the bridge on demand and hands it the event, while
 * invokeWeexCallback only looks up an existing bridge. So a reply for an instance that never fired
 * an event, or whose entry removeEventListener dropped, returns false.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import android.text.TextUtils;

import com.taobao.weex.WXSDKInstance;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InvokeWeexManager {
    /**
     * Keyed by WXSDKInstance.getInstanceId(); an entry lives until removeEventListener drops it,
     * together with any callbacks its bridge still holds.
     */
    private static Map<String, WeexBridge> sInstanceModuleMap = new ConcurrentHashMap<>();

    private static boolean callWeex(WXSDKInstance instance, String eventName, Map<String, Object> params, INativeResponseCallback mCallback) {
        if (instance == null) {
            return false;
        }
        WeexBridge bridge = findBridge(instance);
        if(bridge == null){
            return false;
        }
        bridge.fireEvent(eventName, params, mCallback);
        return true;
    }

    private static WeexBridge findBridge(WXSDKInstance instance){
        if (instance == null) {
            return null;
        }
        WeexBridge module = sInstanceModuleMap.get(instance.getInstanceId());
        if (module == null) {
            // Double-checked creation: the second lookup under the class lock stops two threads
            // from each creating a bridge for the same id, where one would overwrite the other's
            // pending callbacks.
            synchronized (InvokeWeexManager.class) {
                module = sInstanceModuleMap.get(instance.getInstanceId());
                if (module == null) {
                    try {
                        module = new WeexBridge(instance);
                        sInstanceModuleMap.put(instance.getInstanceId(), module);
                    }catch (Exception e){
                        // A failed construction leaves no entry, so callWeex reports false and the
                        // next call tries again.
                        return null;
                    }
                }
            }
        }
        return module;
    }

    /**
     * 触发weex事件 没有回调
     *
     * @param instance
     * @param eventName
     * @param params
     */
    public static boolean fireEvent(WXSDKInstance instance, String eventName, Map<String, Object> params) {
        return callWeex(instance, eventName, params, null);
    }

    /**
     * 触发weex事件 没有回调
     *
     * @param instance
     * @param eventName
     */
    public static boolean fireEvent(WXSDKInstance instance, String eventName) {
        return callWeex(instance, eventName, null, null);
    }


    /**
     * 触发weex事件 有回调
     *
     * @param instance  weex实例
     * @param eventName 事件名称
     * @param param     参数
     * @param callback  回调
     */
    public static boolean fireEvent(WXSDKInstance instance, String eventName, Map<String, Object> param, INativeResponseCallback callback) {
        return callWeex(instance, eventName, param, callback);
    }

    /**
     * 删除相应的weex 实例
     *
     * @param instance
     */
    public static void removeEventListener(WXSDKInstance instance) {
        if (instance == null)
            return;
        // After this, replies to events fired earlier on this instance find no bridge and return
        // false.
        sInstanceModuleMap.remove(instance.getInstanceId());
    }

    /**
     * 处理weex回调
     * @param instance
     * @param id js id
     * @param result
     * @param error
     */
    public static boolean invokeWeexCallback(WXSDKInstance instance, String id, Map<String, Object> result, Map<String, Object> error){
        if (instance == null || TextUtils.isEmpty(id)) {
            return false;
        }
        WeexBridge module = sInstanceModuleMap.get(instance.getInstanceId());
        if (module == null) {
            return  false;
        }
       // Returns false when the id has no pending callback, for example when it was already
       // answered.
       return  module.invokeWeexCallback(id, result, error);
    }
}
