package com.garbefen.mmk.keystore.log;

import android.util.Log;

/**
 * Receives the log calls of PLogBase and writes them to logcat. Debug, info and verbose lines are
 * written only while PLogBase.SDK_DEBUG is on; errors and crash reports always are.
 */
public class LogServiceManager {

    private static final String TAG = "MeiMeiKa";

    private static final LogServiceManager INSTANCE = new LogServiceManager();

    private LogServiceManager() {
    }

    public static LogServiceManager getInstance() {
        return INSTANCE;
    }

    public void handleLogInfor_d(String tag, String msg) {
        if (PLogBase.SDK_DEBUG) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public void handleLogInfor_i(String tag, String msg) {
        if (PLogBase.SDK_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }

    public void handleLogInfor_v(String tag, String msg) {
        if (PLogBase.SDK_DEBUG) {
            Log.v(tag, String.valueOf(msg));
        }
    }

    public void handleLogInfor_e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public void handleLogInfor_print(String msg) {
        if (PLogBase.SDK_DEBUG) {
            Log.i(TAG, String.valueOf(msg));
        }
    }

    public void handleLogInfor_crash(String info) {
        Log.e(TAG, "crash: " + info);
    }
}
