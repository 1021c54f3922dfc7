/*
 * Receives each JSON message that Weex JavaScript sends through sendMsgToNative and sends it down
 * one of two paths. A message with a non-empty "method" is a request: it goes to
 * handlerWeexCommand with its params map and a WeexResponseCallback wrapping the JS callback. Any
 * other message is taken as a reply to an event that native code fired earlier, and it is routed
 * by its "id" to invokeWeexCallback with its result and error maps. Subclasses supply the request
 * dispatch, the reply routing and a one-time controllerInit.
 */
package com.garbefen.mmk.keystore.weex.module;

import android.text.TextUtils;

import com.taobao.weex.annotation.JSMethod;
import com.taobao.weex.bridge.JSCallback;
import com.taobao.weex.common.WXModule;
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback;
import com.garbefen.mmk.keystore.weex.module.bridge.WeexResponseCallback;
import com.garbefen.mmk.keystore.weex.utils.JsonUtils;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import java.util.Map;

import org.json.JSONObject;

public abstract class BaseWeexModule extends WXModule {
    private static final String WEEX_KEY_ID = "id";
    /**
     * A non-empty value marks the message as a request; a reply leaves it out and carries id with
     * result or error instead.
     */
    private static final String WEEX_KEY_METHOD = "method";//用于区分请求或者响应
    private static final String WEEX_KEY_PARAMS = "params";
    private static final String WEEX_KEY_RESULT = "result";
    private static final String WEEX_KEY_ERROR = "error";

    private boolean isInit = false;

    @JSMethod(uiThread = true)
    public void sendMsgToNative(final String data, final JSCallback jsCallback) {
        // Setup waits for the first message rather than the constructor, so controllerInit runs
        // once before any command is dispatched.
        if (!isInit) {
            controllerInit();
            isInit = true;
        }

        JSONObject parObject = JsonUtils.getJsonFromString(data);
        String method = JsonUtils.getStrInJobj(parObject, WEEX_KEY_METHOD);
        String params = JsonUtils.getStrInJobj(parObject, WEEX_KEY_PARAMS);
        String id = JsonUtils.getStrInJobj(parObject, WEEX_KEY_ID);
        String result = JsonUtils.getStrInJobj(parObject, WEEX_KEY_RESULT);
        String error = JsonUtils.getStrInJobj(parObject, WEEX_KEY_ERROR);
        if (!TextUtils.isEmpty(method)) {
            LoggerTool.i("=== weex request === \n[data]:" + data);
            handlerWeexCommand(method, JsonUtils.jsonToMap(params),
                    new WeexResponseCallback(jsCallback));
        } else {
            // A reply without an id cannot be matched to a pending native callback, so it is only
            // logged and dropped.
            if (TextUtils.isEmpty(id)) {
                LoggerTool.e("=== weex === \n[error]:回调异常，缺少id");
            } else {
                invokeWeexCallback(id, JsonUtils.jsonToMap(result), JsonUtils.jsonToMap(error));
            }
        }
    }

    protected abstract void controllerInit();

    /**
     * weex请求携带回调,需要手动携带调用h5那边包装的回调
     *
     * @param method
     * @param params
     * @param callback
     */
    public abstract void handlerWeexCommand(String method, Map<String, Object> params, INativeResponseCallback callback);

    public abstract void invokeWeexCallback(String id, Map<String, Object> result, Map<String, Object> error);
}
