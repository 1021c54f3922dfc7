/*
 * Sends a native reply to JavaScript running in a WebView as a JSON-RPC 2.0 style message. The
 * reply is built from the stored callback id, a "jsonrpc" field and the merged result and error
 * maps. It is then serialised to JSON, escaped, wrapped in a javascript: call to
 * NativeAPI.sendToJavaScript and run through the given Handler.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import android.os.Handler;
import android.webkit.WebView;

import com.garbefen.mmk.keystore.weex.utils.JsonUtils;
import com.garbefen.mmk.keystore.weex.utils.SDKUtils;
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool;

import java.util.HashMap;
import java.util.Map;

public class JRPCResponseCallback implements INativeResponseCallback {

    private Handler mHandler;
    private WebView webView;
    private final String callbackIdJs;

    public JRPCResponseCallback(Handler handler, WebView webView, String callbackIdJs) {
        this.webView = webView;
        this.mHandler = handler;
        this.callbackIdJs = callbackIdJs;
    }

    public String getCallbackIdJs() {
        return callbackIdJs;
    }

    @Override
    public void callback(Map<String, Object> result, Map<String, Object> error) {
        callbackJs(callbackIdJs, result, error);
    }

    @Override
    public void callbackAndKeepAlive(Map<String, Object> result, Map<String, Object> error) {
        // The WebView path has no separate keep-alive mode, so this behaves exactly like callback.
        callback(result, error);
    }

    private void callbackJs(String callbackId, Map<String, Object> result, Map<String, Object> error) {
        Map<String, Object> responseResult = new HashMap<>();
        // Maps from ResponseUtils add a "result" or "error" key, giving for example
        // {"id":"7","jsonrpc":"2.0","result":{...}}.
        responseResult.put("id", callbackId);
        responseResult.put("jsonrpc", "2.0");
        if (result != null) {
            responseResult.putAll(result);
        }
        if (error != null) {
            responseResult.putAll(error);
        }
        _dispatchMessage(responseResult);
    }

    /**
     * Posts the response to the WebView's JavaScript side
     *
     * @param response the response
     */
    private void _dispatchMessage(Map<String, Object> response) {
        String messageJSON = JsonUtils.convertMapToJson(response);
        LoggerTool.d("=== JRPC === \n[response]:%s", messageJSON);
        final String sendMessage = String.format("javascript:NativeAPI.sendToJavaScript('%s');", doubleEscapeString(messageJSON));
        LoggerTool.d(sendMessage);
        // Posting through the handler keeps WebView access on the handler's thread, whatever
        // thread the callback arrives on.
        mHandler.post(new Runnable() {
            @Override
            public void run() {
                SDKUtils.executeJsByWebView(webView, sendMessage);
            }
        });
    }

    private String doubleEscapeString(String javascript) {
        String result;
        // Backslashes are escaped first so that the backslashes added by later replacements are
        // not doubled; for example {"a":"x'y"} becomes {\"a\":\"x\'y\"}, which fits inside the
        // single-quoted JS string literal.
        result = javascript.replace("\\", "\\\\");
        result = result.replace("\"", "\\\"");
        result = result.replace("\'", "\\\'");
        result = result.replace("\n", "\\n");
        result = result.replace("\r", "\\r");
        result = result.replace("\f", "\\f");
        return result;
    }
}
