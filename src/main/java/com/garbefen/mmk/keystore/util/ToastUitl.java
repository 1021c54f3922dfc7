/*
 * Shows text in a custom, centered toast and reuses one shared Toast instance across calls. Each
 * public method resolves its text, reading it from a string resource when given an id, and passes
 * it with a duration to showToast. showToast cancels whatever the shared toast is showing, gives
 * it a newly inflated view, and posts the show 100 ms later on the app's global handler.
 */
package com.garbefen.mmk.keystore.util;

import android.app.Activity;
import android.content.Context;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.widget.AppCompatTextView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;

public class ToastUitl {

    /**
     * Stays null until a showToast call gets past the finishing check, so cancelToast does nothing
     * before then.
     */
    private static Toast toast;

    private static void showToast(final CharSequence text, final int duration) {
        final Activity temp = MyActivityManager.getActivityManager().currentActivity();
        // While the current activity is closing, the message is dropped silently.
        if (temp.isFinishing()) {
            return;
        }
        // Created once with the application context and kept for all later calls.
        if (toast == null) {
            toast = new Toast(temp.getApplicationContext());
        }
        // Hides the previous message before the same object is reconfigured.
        toast.cancel();
        LayoutInflater inflate = LayoutInflater.from(temp.getApplicationContext());
        View v = inflate.inflate(R.layout.layout_toast_view, null);
        AppCompatTextView tvMessage = v.findViewById(R.id.tv_layout_toast_message);
        tvMessage.setText(text);
        toast.setGravity(Gravity.CENTER, 0, 0);
        toast.setDuration(duration);
        toast.setView(v);

        // A second call inside the 100 ms window reconfigures the same object before the pending
        // show runs.
        App.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                toast.show();
            }
        }, 100);
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容
     */
    public static void showShort(final CharSequence message) {
        showToast(message, Toast.LENGTH_SHORT);
    }

    /**
     * 短时间显示Toast
     *
     * @param message 显示的内容字符串id
     */
    public static void showShort(int message) {
        showToast(App.getmAppContext().getResources().getText(message), Toast.LENGTH_SHORT);
    }


    /**
     * 长时间显示Toast
     *
     * @param message 显示的内容
     */
    public static void showLong(final CharSequence message) {
        showToast(message, Toast.LENGTH_LONG);
    }

    /**
     * 长时间显示Toast
     *
     * @param message 显示的内容字符串id
     */
    public static void showLong(int message) {
        showToast(App.getmAppContext().getResources().getText(message), Toast.LENGTH_LONG);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param message  显示的内容
     * @param duration 持续时间
     */
    public static void show(final CharSequence message, final int duration) {
        showToast(message, duration);
    }

    /**
     * 自定义显示Toast时间
     *
     * @param context  上下文
     * @param message  显示的内容字符串id
     * @param duration 持续时间
     */
    public static void show(Context context, int message, int duration) {
        // The given context is used only to look up the string; the toast itself is still built
        // from the current activity.
        showToast(context.getResources().getText(message), duration);
    }

    /**
     * 关闭吐司显示
     */
    public static void cancelToast() {
        if (toast != null) {
            toast.cancel();
        }

    }


}
