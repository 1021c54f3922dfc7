package com.garbefen.mmk.keystore.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garbefen.mmk.keystore.base.App;

/**
 * Network state from the ConnectivityManager.
 */
public class NetStatusUtil {

    /**
     * True when a network is connected. A null context (e.g. no activity open) uses the app
     * context.
     */
    public static boolean isOnline(Context context) {
        Context ctx = context != null ? context : App.getmAppContext();
        ConnectivityManager manager = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (manager == null) {
            return false;
        }
        NetworkInfo info = manager.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }
}
