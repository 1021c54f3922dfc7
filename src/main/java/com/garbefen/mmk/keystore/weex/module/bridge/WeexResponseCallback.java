/*
 * Adapts INativeResponseCallback to a Weex JSCallback by passing the result map, or the error map
 * when result is null, to the JS side; if both are null, nothing is sent.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import com.taobao.weex.bridge.JSCallback;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import java.util.Map;

public class WeexResponseCallback implements INativeResponseCallback {

    JSCallback callbackProxy;

    public WeexResponseCallback(JSCallback callbackProxy) {
        this.callbackProxy = callbackProxy;
    }

    @Override
    public void callback(Map<String, Object> result, Map<String, Object> error) {
        if (callbackProxy != null) {
            // When both maps are non-null, only result is delivered.
            if (result != null)  {//成功
                LoggerTool.d(result);
                callbackProxy.invoke(result);
            }
            else if (error != null) {
                callbackProxy.invoke(error);
            }
        }
    }

    @Override
    public void callbackAndKeepAlive(Map<String, Object> result, Map<String, Object> error) {
        if (callbackProxy != null) {
            if (result != null)  {
                // invokeAndKeepAlive leaves the JS callback usable for later replies, whereas
                // invoke in callback serves a single reply.
                callbackProxy.invokeAndKeepAlive(result);
            }
            else if (error != null) {
                callbackProxy.invokeAndKeepAlive(error);
            }
        }
    }
}
