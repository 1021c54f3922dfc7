package com.garbefen.mmk.keystore.util;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;

import androidx.core.content.ContextCompat;

import com.garbefen.mmk.keystore.base.App;

/**
 * Device helpers: dp/px conversion, screen size, app version, device id, colours and phone calls.
 */
public class SystemUtil {

    public static int dip2px(Context context, float dpValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (dpValue * scale + 0.5f);
    }

    public static int dip2px(Context context, int dpValue) {
        return dip2px(context, (float) dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        float scale = context.getResources().getDisplayMetrics().density;
        return (int) (pxValue / scale + 0.5f);
    }

    public static int px2dip(Context context, int pxValue) {
        return px2dip(context, (float) pxValue);
    }

    /** Screen width in pixels. */
    public static int getScreenW() {
        return App.getmAppContext().getResources().getDisplayMetrics().widthPixels;
    }

    /** Screen height in pixels. */
    public static int getScreenH() {
        return App.getmAppContext().getResources().getDisplayMetrics().heightPixels;
    }

    /** Status bar height in pixels; a null context (a fragment before it keeps its host) reads the app's. */
    public static int getStatusBarHeight(Context context) {
        android.content.res.Resources res = (context != null ? context : App.getmAppContext()).getResources();
        int id = res.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? res.getDimensionPixelSize(id) : 0;
    }

    public static int getColor(Context context, int colorRes) {
        return ContextCompat.getColor(context, colorRes);
    }

    /** The installed version name, e.g. "3.2.9"; "" when it cannot be read. */
    public static String getAppVersion(Context context) {
        try {
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    @SuppressLint("HardwareIds")
    public static String getDeviceID() {
        String id = Settings.Secure.getString(App.getmAppContext().getContentResolver(), Settings.Secure.ANDROID_ID);
        return id == null ? "" : id;
    }

    /** Calls the number at once (the call permission must already be granted). */
    @SuppressLint("MissingPermission")
    public static void callPhone(String phone, Context context) {
        startPhone(new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + phone)), context);
    }

    /** Opens the dialer with the number filled in. */
    public static void jumpTocallPhone(String phone, Context context) {
        startPhone(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)), context);
    }

    private static void startPhone(Intent intent, Context context) {
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
