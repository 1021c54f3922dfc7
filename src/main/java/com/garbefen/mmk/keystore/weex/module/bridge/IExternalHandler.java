package com.garbefen.mmk.keystore.weex.module.bridge;

import java.util.Map;

/**
 * 方法调用接口
 */
public interface IExternalHandler {
    /**
     * 处理指令
     *
     * @param method
     * @param params
     * @param callback
     * @return 是否处理
     */
    boolean handle(String method, final Map<String, Object> params, final INativeResponseCallback callback);

    /**
     * 释放资源
     */
    void release();
}
