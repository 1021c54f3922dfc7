/*
 * Base presenter that builds a NativeActivityController from itself and the view, then registers
 * itself as the view's presenter; subclasses supply getView.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.presenter;

import android.view.View;

import com.garbefen.mmk.keystore.weex.nativeapi.controller.NativeActivityController;

/**
 * 抽象的native页面presenter，持有处理页面与web通信的controller
 */
public abstract class AbstractNativeUIPresenter implements NativeBridgeContract.Presenter,
        View.OnClickListener {

    private static final String TAG = "AbstractNativeUIPresenter";
    private NativeActivityController mNativeActivityController;

    public NativeActivityController getNativeActivityController() {
        return mNativeActivityController;
    }

    public AbstractNativeUIPresenter(NativeBridgeContract.View<NativeBridgeContract.Presenter> view) {
        // Runs before setPresenter and before any subclass constructor body, so the controller
        // receives a presenter whose subclass fields are still unset.
        mNativeActivityController = new NativeActivityController(this, view);
        view.setPresenter(this);
    }

    public abstract NativeBridgeContract.View getView();
}
