package com.garbefen.mmk.keystore.widget;

import android.app.Activity;
import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

/**
 * A PopupWindow that remembers the activity it was made for, so it is closed only while that
 * activity is alive.
 */
public class MyPopupWindow extends PopupWindow {

    private final Activity mAttachActivity;

    public MyPopupWindow(Activity activity, View contentView, int width, int height, boolean focusable) {
        super(contentView, width, height, focusable);
        mAttachActivity = activity;
    }

    public Activity getAttachActivity() {
        return mAttachActivity;
    }

    public void closePopupWindow() {
        if (isShowing() && (mAttachActivity == null || (!mAttachActivity.isFinishing()
                && !(Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1 && mAttachActivity.isDestroyed())))) {
            dismiss();
        }
    }
}
