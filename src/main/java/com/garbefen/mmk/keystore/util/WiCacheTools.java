/*
 * Resolves the app's storage folders and makes sure each exists before returning it. They sit
 * under external storage when it is mounted, otherwise under the data directory. The class also
 * clears WebView cookies, databases, local storage and cache. CACHE_ROOT_PATH is computed at class
 * load and recomputed by a media-state receiver while that receiver is registered. getExportDbPath
 * reads that cached field, while the size and delete helpers resolve the path afresh.
 */
package com.garbefen.mmk.keystore.util;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Environment;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.WebStorage;

import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.html5.WiWebView;
import com.garbefen.mmk.keystore.log.PLog;

public class WiCacheTools {

    /**
     * Evaluated during class initialisation, so loading the class already creates the cache
     * folder.
     */
    public static String CACHE_ROOT_PATH = getCacheRootPath();
    public static String CACHE_LOGIN_USER_PATH;

    private static final String appDataPath = "MeiMeiKa";

    private static BroadcastReceiver mSDCardChangedReceiver = new BroadcastReceiver() {

        @Override
        public void onReceive(final Context pContext,
                              final Intent pIntent) {
            String action = "";
            if (null != pIntent) {
                action = pIntent.getAction();
                if (Intent.ACTION_MEDIA_REMOVED.equals(action)) {
                } else if (Intent.ACTION_MEDIA_UNMOUNTED.equals(action)) {
                } else if (Intent.ACTION_MEDIA_BAD_REMOVAL.equals(action)) {
                }

            }
            // Runs for every received action, null intent included, so the cached root follows the
            // current mount state.
            CACHE_ROOT_PATH = getCacheRootPath();

            String processString = "";
            if (null != pIntent) {
                processString = "sdcard status changed *** " + pIntent.getAction();
            } else {
                processString = "sdcard status changed *** ";
            }

            processString += ", get root path after sdcard status changed : " + CACHE_LOGIN_USER_PATH;

            Logi("WiCacheTools -- mSDCardChangedReceiver" + "action : " + processString);
        }

    };


    public static void registSDCardStatusChangeReceiver() {
        Logi("WiCacheTools -- registSDCardStatusChangeReceiver *** ");
        final IntentFilter intentFilter = new IntentFilter(Intent.ACTION_MEDIA_MOUNTED);
        // Priority 1000 places this receiver early among ordered-broadcast receivers for these
        // actions.
        intentFilter.setPriority(1000);
        intentFilter.addAction(Intent.ACTION_MEDIA_UNMOUNTED);
        intentFilter.addAction(Intent.ACTION_MEDIA_REMOVED);
        intentFilter.addAction(Intent.ACTION_MEDIA_SHARED);
        intentFilter.addAction(Intent.ACTION_MEDIA_BAD_REMOVAL);
        // Media broadcasts carry a file: URI for the volume, so without this scheme the filter
        // would match none of them.
        intentFilter.addDataScheme("file");
        App.getmAppContext().registerReceiver(mSDCardChangedReceiver,
                intentFilter);
    }

    /**
     * Call only after registSDCardStatusChangeReceiver; unregistering a receiver that was never
     * registered makes the platform throw IllegalArgumentException.
     */
    public static void unregistSDCardStatusChangeReceiver() {
        Logi("WiCacheTools -- registSDCardStatusChangeReceiver *** ");
        if (null != mSDCardChangedReceiver) {
            App.getmAppContext().unregisterReceiver(
                    mSDCardChangedReceiver);
        }
    }

    public static String getCacheRootPath() {
        String sb = "";
        /*either sd card or phone inner storage*/
         sb = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getPath()
                + "/" + appDataPath + "/cache/"
                : Environment.getDataDirectory().getPath()
                + "/" + appDataPath + "/cache/";

        FileUtil.createDir(sb); // create the dir.
        Logi("WiCacheTools -- getCacheRootPath -- path : " + sb);
        return sb;
    }

    /**
     * Uses the same storage choice as getCacheRootPath but returns the app folder itself, one
     * level above cache/.
     */
    public static String getAppVersionPath() {
        String sb = "";
        sb = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getPath()
                + "/" + appDataPath + "/"
                : Environment.getDataDirectory().getPath()
                + "/" + appDataPath + "/";

        FileUtil.createDir(sb); // create the dir.
        return sb;
    }

    /**
     * Resolves the path afresh, so the figure follows the current mount state rather than the
     * cached CACHE_ROOT_PATH.
     */
    public static String getCacheSize() {
        // size type 3: megabytes
        return String.valueOf(FileUtil.getFileOrFilesSize(getCacheRootPath(), 3)) + "M";
    }

    public static void deleteCacheSize() {
        FileUtil.deleteDirFile(getCacheRootPath());
    }

    public static String getLogsRootPath() {
        String sb = "";
        // Unlike the other paths, this one has no trailing slash, so callers must add a separator
        // before a file name.
        sb = Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED) ? Environment
                .getExternalStorageDirectory().getPath()
                + "/" + appDataPath + "/logs"
                : Environment.getDataDirectory().getPath()
                + "/" + appDataPath + "/logs";

        // A failed create is only logged, and the path is returned anyway.
        if (!FileUtil.createDir(sb)) {// create the dir.
            Logi("WiCacheTools -- createDir fail -- path : " + sb);
        }

        Logi("WiCacheTools -- getLogsRootPath -- path : " + sb);

        return sb;
    }

    public static void clearWebCache() {
        Context context = App.getmAppContext();
        // Must run before CookieSyncManager.getInstance() in the older-platform branch, which
        // throws if no instance was created.
        CookieSyncManager.createInstance(context);
        final CookieManager cookieManager = CookieManager.getInstance();
        final int SDK_INT = Build.VERSION.SDK_INT;
        // On Lollipop and later, the callback-based removal and flush take the place of
        // CookieSyncManager.sync.
        if (SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            cookieManager.removeSessionCookies(null);//移除cookie
            cookieManager.removeAllCookie();
            cookieManager.flush();
        } else {
            cookieManager.removeSessionCookie();
            cookieManager.removeAllCookie();
            CookieSyncManager.getInstance().sync();
        }
        // Once one step throws, the remaining steps are skipped and only the exception is logged;
        // cookies removed above stay removed.
        try {
            //清理数据库
            context.deleteDatabase("webview.db");
            context.deleteDatabase("webviewCache.db");
            //清除H5的localStorage
                WebStorage.getInstance().deleteAllData();
            //清理Webview缓存文件及RAM缓存
            new WiWebView(context).clearCache(true);
        } catch (Exception p_e) {
            PLog.e("clean_cache >>> " + p_e.toString());
        }


    }

    /**
     * Builds on the cached CACHE_ROOT_PATH rather than a fresh lookup; for example, dbname x.db
     * gives <cache root>db/x.db after the db folder is created.
     */
    public static String getExportDbPath(String dbname) {
        String path = CACHE_ROOT_PATH + "db/";
        FileUtil.createDir(path);

        return path + dbname;
    }

    /**
     * All logging in this class goes through this method to PLog.print.
     */
    private static void Logi(String info) {
        PLog.print(info);
    }



}
