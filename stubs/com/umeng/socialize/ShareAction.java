// Stand-in for Umeng share's ShareAction: no WeChat/QQ app here, so share() fails (onError) unless
// a test's own call has set the next answer with setNextAnswer.
package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMWeb;

public class ShareAction {
    private static Boolean sNextAnswer;

    private final Activity activity;
    private SHARE_MEDIA platform;
    private Object media;
    private UMShareListener listener;

    /** The next share()'s outcome (once): true shared, false cancelled, null fails as without the app. */
    public static synchronized void setNextAnswer(Boolean shared) {
        sNextAnswer = shared;
    }

    public ShareAction(Activity activity) {
        this.activity = activity;
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        this.platform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb web) {
        this.media = web;
        return this;
    }

    public ShareAction withMedia(UMImage image) {
        this.media = image;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        this.listener = listener;
        return this;
    }

    public void share() {
        Boolean answer;
        synchronized (ShareAction.class) {
            answer = sNextAnswer;
            sNextAnswer = null;
        }
        if (listener == null) {
            return;
        }
        listener.onStart(platform);
        if (answer == null) {
            listener.onError(platform, new IllegalStateException("no " + platform + " app installed"));
        } else if (answer) {
            listener.onResult(platform);
        } else {
            listener.onCancel(platform);
        }
    }
}
