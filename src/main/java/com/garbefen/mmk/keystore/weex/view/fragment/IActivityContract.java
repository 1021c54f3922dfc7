package com.garbefen.mmk.keystore.weex.view.fragment;

import android.util.SparseArray;

/**
 * 定义由Activity实现的接口
 */
public interface IActivityContract {

    /**
     * 通过指定url登录成功后的回调
     *
     * @param render_url 页面地址
     */
    void onLoginSuccessBySpecialUrl(String render_url);

    /**
     * 获取异步回调集合
     */
    SparseArray<IActivityAsyncCallback> getActivityAsyncCallback();

}
