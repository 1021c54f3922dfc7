package com.garbefen.mmk.keystore.weex.view.fragment;

import android.content.Intent;

/**
 * 异步回调执行接口
 */
public interface IActivityAsyncCallback {
    /**
     * 回调
     * @param result 回调结果
     * @param data 参数
     * @param requestCode 请求码
     */
    void callback(boolean result, Intent data, int requestCode);
}
