package com.garbefen.mmk.keystore.weex.module.bridge;

import java.util.Map;

public interface IBridge {
    /**
     * 触发weex事件
     *
     * @param method
     * @param params
     * @param callback
     */
    void fireEvent(String method, Map<String, Object> params, INativeResponseCallback callback);

    /**
     * 获取当前weex 唯一标识id
     * @return
     */
    String getUniqueId();

    /**
     * Returns false when no callback is pending under id.
     */
    boolean invokeWeexCallback(String id, Map<String, Object> result, Map<String, Object> error);
}
