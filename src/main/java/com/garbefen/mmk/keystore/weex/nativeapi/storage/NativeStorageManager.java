package com.garbefen.mmk.keystore.weex.nativeapi.storage;

import android.content.Context;
import android.content.SharedPreferences;

import com.garbefen.mmk.keystore.base.App;

/**
 * Key-value stores shared by native code and the pages' storage bridge (read, save, remove).
 * Each name is its own private preferences file of the app.
 */
public class NativeStorageManager {
    private static NativeStorageManager instance;

    private NativeStorageManager() {
    }

    public static synchronized NativeStorageManager getInstance() {
        if (instance == null) {
            instance = new NativeStorageManager();
        }
        return instance;
    }

    public SharedPreferences getSharedPreferences(String name) {
        return App.getmAppContext().getSharedPreferences(name, Context.MODE_PRIVATE);
    }
}
