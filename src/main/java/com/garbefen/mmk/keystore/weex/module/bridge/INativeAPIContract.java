/*
 * Declares one call-handling method taking a name, params and reply callback.
 */
package com.garbefen.mmk.keystore.weex.module.bridge;

import java.util.Map;

/**
 * 接口定义
 */
public interface INativeAPIContract {
    boolean handler(String method, Map<String, Object> params, INativeResponseCallback callback);
}
