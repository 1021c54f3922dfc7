/*
 * Sets up app-wide state in onCreate and exposes it through static fields and getters. Each of
 * those statics is null or false until onCreate runs, so code that reads them earlier sees no
 * value. The steps run in order on the main thread: the context is stored before LocationService
 * and Sonic receive it. Umeng is set up last, and only when the stored agreement flag is true.
 */
package com.garbefen.mmk.keystore.base;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.os.Handler;
import android.os.Looper;

import com.garbefen.mmk.keystore.baiduapi.LocationService;
import com.garbefen.mmk.keystore.greendao.DaoMaster;
import com.garbefen.mmk.keystore.greendao.DaoSession;
import com.garbefen.mmk.keystore.html5.vassonic.SonicRuntimeImpl;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.weex.componet.MmkRichTextView;
import com.garbefen.mmk.keystore.weex.module.MMkOneApi;
import com.garbefen.mmk.keystore.weex.module.PhotoChoiceModule;
import com.taobao.weex.WXSDKEngine;
import com.tencent.sonic.sdk.SonicConfig;
import com.tencent.sonic.sdk.SonicEngine;
import com.umeng.commonsdk.UMConfigure;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;

/**
 * The application: keeps the app context, a main-thread handler, the debug flag, the location
 * service and the database session; follows the storage state for the cache paths and sets up
 * Sonic, the Weex modules and (once the user has accepted the privacy agreement) Umeng push.
 */
public class App extends Application {

    /**
     * File name of the SQLite database that DevOpenHelper opens, creating it on first run.
     */
    private static final String DB_NAME = "mmk_keystore.db";
    private static final String UMENG_APPKEY = "YOUR_UMENG_APPKEY";
    private static final String UMENG_MESSAGE_SECRET = "YOUR_UMENG_MESSAGE_SECRET";
    private static final String UMENG_CHANNEL = "Umeng";

    public static Context mAppContext;
    public static Handler sGlobalHandler;
    /** True when the installed build is debuggable. */
    public static boolean isDebug;
    public static LocationService locationService;

    private static DaoSession mDaoSession;

    @Override
    public void onCreate() {
        super.onCreate();
        mAppContext = getApplicationContext();
        sGlobalHandler = new Handler(Looper.getMainLooper());
        // FLAG_DEBUGGABLE is one bit of flags: the mask leaves a nonzero value only in a
        // debuggable build, so isDebug is true there and false in a release build.
        isDebug = (getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        PLog.setContext(this);
        WiCacheTools.registSDCardStatusChangeReceiver();

        DaoMaster.DevOpenHelper helper = new DaoMaster.DevOpenHelper(this, DB_NAME);
        // getWritableDb opens the database synchronously on the main thread during startup, and
        // the one session made here is what getDaoSession returns.
        mDaoSession = new DaoMaster(helper.getWritableDb()).newSession();

        locationService = new LocationService(mAppContext);
        SonicEngine.createInstance(new SonicRuntimeImpl(mAppContext), new SonicConfig.Builder().build());
        initWeex();
        // Umeng collects device data, so it starts only after the privacy agreement is accepted.
        if (SPUtils.getIsAgreeUserAgreement()) {
            initUmeng();
        }
    }

    private void initWeex() {
        // Weex pages find these modules and this component by the registered strings, so renaming
        // one breaks the pages that call it.
        WXSDKEngine.registerModule("mmkOneApi", MMkOneApi.class);
        WXSDKEngine.registerModule("photoChoiceModule", PhotoChoiceModule.class);
        WXSDKEngine.registerComponent("mmkRichTextView", MmkRichTextView.class);
    }

    private void initUmeng() {
        // Umeng logging follows isDebug, so isDebug must already be computed, as it is earlier in
        // onCreate.
        UMConfigure.setLogEnabled(isDebug);
        UMConfigure.init(this, UMENG_APPKEY, UMENG_CHANNEL, UMConfigure.DEVICE_TYPE_PHONE, UMENG_MESSAGE_SECRET);
        PushAgent.getInstance(this).register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String deviceToken) {
                PLog.i("umeng push registered: " + deviceToken);
            }

            @Override
            public void onFailure(String s, String s1) {
                PLog.e("umeng push register failed: " + s + " " + s1);
            }
        });
    }

    /**
     * Returns the context stored by onCreate; it is null if read before onCreate runs.
     */
    public static Context getmAppContext() {
        return mAppContext;
    }

    public static Handler getGlobalHandler() {
        return sGlobalHandler;
    }

    public static boolean isIsDebug() {
        return isDebug;
    }

    /**
     * Returns the single session built in onCreate; it is null before onCreate runs.
     */
    public static DaoSession getDaoSession() {
        return mDaoSession;
    }
}
