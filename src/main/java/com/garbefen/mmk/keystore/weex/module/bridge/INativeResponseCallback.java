/*
 * Delivers a reply as a result map and an error map, with a second method for replies that keep
 * the JS callback alive.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import java.util.Map;

/**
 * 带回调定义
 */
public interface INativeResponseCallback {
    void callback(Map<String, Object> result, Map<String, Object> error);

    void callbackAndKeepAlive(Map<String, Object> result, Map<String, Object> error);
}
