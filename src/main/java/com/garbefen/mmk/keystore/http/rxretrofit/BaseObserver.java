/*
 * Base RxJava Observer that logs each lifecycle callback and turns a raw Throwable into a
 * ResponeException for subclasses. On error it first hides the shared loading dialog, then checks
 * connectivity against the current activity. When offline it schedules a tip dialog and returns,
 * so subclasses only see errors that arrive while the device is online.
 */
package com.garbefen.mmk.keystore.http.rxretrofit;

import android.app.Activity;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.http.exception.ExceptionEngine;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.NetStatusUtil;
import com.garbefen.mmk.keystore.widget.VDialog;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

/**
 * function  自定义的Observer 配合ResponeException 自定义http 异常
 */

public abstract class BaseObserver<T> implements Observer<T> {

    @Override
    public void onError(Throwable e) {
        PLog.e("BaseObserver -->> [onError] CatchError " + e);
        // Hidden before the network check, so the loading indicator is cleared on both the offline
        // and online paths.
        VDialog.getDialogInstance().hideLoadingDialog();
        if (!checkNetStatus()) {
            return;
        }
        onError(ExceptionEngine.handleException(e));

    }

    @Override
    public void onSubscribe(Disposable d) {
        PLog.d(" -->> BaseObserver -->> [onSubscribe]");
    }

    /**
     * @return true 当前网络正常 flase 网络异常
     */
    protected boolean checkNetStatus() {

        final Activity context = MyActivityManager.getActivityManager().currentActivity();
        if (NetStatusUtil.isOnline(context)) {
            return true;
        }
        // Posted 500 ms later on the global handler; the captured activity is the one that was
        // current when the error arrived.
        App.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                VDialog.getDialogInstance().showTipDialog(context, "提示", "当前网络不可用，请检查你的网络设置",
                        null,
                        null);
            }
        }, 500);
        return false;
    }

    @Override
    public void onComplete() {
        PLog.d("BaseObserver -->> [onComplete]");
    }

    @Override
    public void onNext(T t) {
        PLog.d("BaseObserver -->> [onNext]");
    }

    /**
     * Reached only from onError(Throwable), after the network check passes.
     */
    public abstract void onError(ResponeException responeException);
}
