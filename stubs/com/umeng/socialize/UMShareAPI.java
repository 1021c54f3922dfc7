// Stand-in for Umeng share's UMShareAPI: no WeChat/QQ app here, so a profile request fails
// (onError) unless a test's own call has set the next answer with setNextPlatformInfo.
package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.utils.ContextUtil;

import java.util.HashMap;
import java.util.Map;

public class UMShareAPI {
    private static final int ACTION_GET_PROFILE = 2;
    private static UMShareAPI sInstance;
    private static Map<String, String> sNextPlatformInfo;

    private UMShareConfig shareConfig;

    /** The profile the next getPlatformInfo delivers (once); null: it fails as without the app. */
    public static synchronized void setNextPlatformInfo(Map<String, String> platformInfo) {
        sNextPlatformInfo = platformInfo;
    }

    public static synchronized UMShareAPI get(Context context) {
        if (context != null && ContextUtil.getContext() == null) {
            ContextUtil.setContext(context);
        }
        if (sInstance == null) {
            sInstance = new UMShareAPI();
        }
        return sInstance;
    }

    public void setShareConfig(UMShareConfig config) {
        this.shareConfig = config;
    }

    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> answer;
        synchronized (UMShareAPI.class) {
            answer = sNextPlatformInfo;
            sNextPlatformInfo = null;
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (answer != null) {
            listener.onComplete(platform, ACTION_GET_PROFILE, new HashMap<>(answer));
        } else {
            listener.onError(platform, ACTION_GET_PROFILE, new IllegalStateException("no " + platform + " app installed"));
        }
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void release() {
    }
}
