package com.garbefen.mmk.keystore.alipayapi;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.alipay.sdk.app.PayTask;

import java.util.Map;

/**
 * Hands an order signed by the server to Alipay on a background thread (the SDK blocks while the
 * user pays) and reports the outcome on the main thread: resultStatus "9000" is paid, "8000" is
 * still being confirmed, anything else failed or was cancelled.
 */
public class AliPayRequest {

    public interface OnAliPayListener {
        void onPaySuccess(String order);

        void onPayConfirmimg(String order);

        void onPayFailure(String order);
    }

    private static final String STATUS_SUCCESS = "9000";
    private static final String STATUS_CONFIRMING = "8000";

    private final Activity mActivity;
    private final String mOrderInfo;
    private final OnAliPayListener mListener;
    private final Handler mHandler = new Handler(Looper.getMainLooper());

    public AliPayRequest(Activity activity, String orderInfo, OnAliPayListener listener) {
        this.mActivity = activity;
        this.mOrderInfo = orderInfo;
        this.mListener = listener;
    }

    public void pay() {
        new Thread(new Runnable() {
            @Override
            public void run() {
                Map<String, String> result = new PayTask(mActivity).payV2(mOrderInfo, true);
                final String status = result == null ? null : result.get("resultStatus");
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        report(status);
                    }
                });
            }
        }).start();
    }

    private void report(String status) {
        if (mListener == null) {
            return;
        }
        if (STATUS_SUCCESS.equals(status)) {
            mListener.onPaySuccess(mOrderInfo);
        } else if (STATUS_CONFIRMING.equals(status)) {
            mListener.onPayConfirmimg(mOrderInfo);
        } else {
            mListener.onPayFailure(mOrderInfo);
        }
    }
}
