/*
 * Contract for a view to show or hide loading and show an error tip.
 */
package com.garbefen.mmk.keystore.base;

public interface BaseView {

    void showLoading(String msg);

    void hideLoading();

    void showErrorTip();

}
