/*
 * Pairs the operations a native page view exposes, such as loading and success states, title, back
 * color and title bar styling, with the presenter operations for navigation, bar and status
 * styling, page requests and title bar configuration.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.presenter;

import android.app.Activity;

import java.util.HashMap;

/**
 * 基础界面操作相关接口
 */
public interface NativeBridgeContract {

    interface View<T> {

        void setPresenter(T presenter);

        Activity getActivity();

        void showLoadingView();

        void showSuccessView();

        void updateBackColor(String color);

        void updateTitle(String title, String subtitle);

        void setTitleBarGone();

        void setTitleBarColor(String color, boolean darkMode);
    }

    interface Presenter {

        void doBack();

        boolean setNavigationBarVisible(String isShow);

        void setTintColorStyle(String style);

        void setStatusColor(String color);

        void setStatusBarStyle(String style);

        String getCurrentRequestUrl();

        void requestPage(String url);

        HashMap<String, String> getTitleBarConfig();
    }
}
