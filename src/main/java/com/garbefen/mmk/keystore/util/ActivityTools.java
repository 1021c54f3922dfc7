/*
 * Static helpers that launch screens. Most build an explicit Intent for a target class, optionally
 * add an int extra or a Bundle, start it, and then finish the launching Activity when asked. Some
 * overloads launch from the Activity passed in. Others ignore the passed Context and launch from
 * whatever MyActivityManager.getActivityManager().currentActivity() returns. Launch failures
 * inside the try blocks are caught and only printed, so callers get no error signal. Two more
 * helpers open the home screen or another package's launch entry, and one shows a TextView's text
 * struck through.
 */
package com.garbefen.mmk.keystore.util;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.StrikethroughSpan;
import android.widget.TextView;

import com.garbefen.mmk.keystore.ui.activity.MainActivity;

/**
 * Activity 跳转 入口
 */
public class ActivityTools {

    /**
     * Request codes numbered 1 to 9. They are public non-final statics, so any code can reassign
     * them at runtime.
     */
    public static int request_code_1 = 0x01;
    public static int request_code_2 = 0x02;
    public static int request_code_3 = 0x03;
    public static int request_code_4 = 0x04;
    public static int request_code_5 = 0x05;
    public static int request_code_6 = 0x06;
    public static int request_code_7 = 0x07;
    public static int request_code_8 = 0x08;
    public static int request_code_9 = 0x09;

    public static void setTextLinear(Context context, TextView textView, String str, int color) {
        SpannableString spannableString = new SpannableString(str);
        // The strikethrough spans the whole string, from index 0 to str.length(). An empty string
        // gives a zero-length span, so nothing is drawn struck through.
        spannableString.setSpan(new StrikethroughSpan(), 0, str.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        textView.setText(spannableString);
        textView.setTextColor(color);
        // LinkMovementMethod makes any clickable spans in the text respond to touch. The span
        // added here is not clickable.
        textView.setMovementMethod(LinkMovementMethod.getInstance());

    }

    /**
     * 跳转 Activity
     *
     * @param context                  : Activity
     * @param toClass                  : 跳转到的目标页面
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivity(Activity context, Class<?> toClass, boolean isFinishCurrentAcitivity) {
        Activity activity = context;
        try {
            Intent intent0 = new Intent();
            intent0.setClass(context, toClass);
            activity.startActivity(intent0);
            // finish runs only after startActivity has returned normally. If the launch throws,
            // control jumps to the catch and the current screen stays open instead of leaving the
            // user with nothing.
            if (isFinishCurrentAcitivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 跳转 Activity
     *
     * @param context:Activity
     * @param toClass:                 跳转到的目标页面
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivity(Context context, Class<?> toClass, boolean isFinishCurrentAcitivity) {
        // The context argument is not used. The intent is built and launched from the tracked
        // current Activity instead. If that lookup yields null, the resulting NullPointerException
        // is caught by the handler below and only printed.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        try {
            Intent intent0 = new Intent();
            intent0.setClass(activity, toClass);
            activity.startActivity(intent0);
            if (isFinishCurrentAcitivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 Activity
     *
     * @param intent                   : 跳转的 Intent
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivityByIntent(Intent intent, boolean isFinishCurrentAcitivity) {
        // The caller's Intent is launched unchanged from the tracked current Activity. Any flags
        // or extras must already be set on it.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        try {
            activity.startActivity(intent);
            if (isFinishCurrentAcitivity) {
                activity.finish();
            }

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 Activity，且包含 int 类型的参数
     *
     * @param context   : 当前 Activity
     * @param toClass   : 目标页面
     * @param key:      出入值得key
     * @param resValue: 传入值得value
     */
    public static void startActivity(Activity context, Class<?> toClass, String key, int resValue) {
        try {
            Intent intent = new Intent();
            intent.setClass(context, toClass);
            // The int is stored under the given key, so the target reads it with getIntExtra(key,
            // default). This overload never finishes the caller.
            intent.putExtra(key, resValue);
            context.startActivity(intent);

        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 Activity，且包含 Bundle 类型的参数
     *
     * @param context                  : context
     * @param toClass                  : 目标页面
     * @param bunle                    : 参数
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivityBundle(Context context, Class<?> toClass, Bundle bunle, boolean isFinishCurrentAcitivity) {
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        try {
            Intent intent = new Intent();
            intent.setClass(activity, toClass);
            intent.putExtras(bunle);
            activity.startActivity(intent);
            if (isFinishCurrentAcitivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 Activity，且包含 Bundle 类型的参数
     *
     * @param context                  : context
     * @param toClass                  : 目标页面
     * @param bunle                    : 参数
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivityBundleAd(Context context, Class<?> toClass, Bundle bunle, boolean isFinishCurrentAcitivity) {
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        try {
            Intent intent = new Intent();
            intent.setClass(activity, toClass);
            if (bunle != null) {
                intent.putExtras(bunle);
            }
            // Both intents are started in one call. Android places them in array order, so
            // MainActivity sits beneath the target and pressing Back from the target returns to
            // MainActivity. Unlike startActivityBundle, a null Bundle is allowed here: it is
            // simply not attached.
            Intent newIntent = new Intent(activity, MainActivity.class);
            activity.startActivities(new Intent[]{newIntent, intent});
            if (isFinishCurrentAcitivity) {
                activity.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }


    /**
     * 跳转 Activity，且包含 Bundle 类型的参数
     *
     * @param context                  : context
     * @param toClass                  : 目标页面
     * @param bunle                    : 参数
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     */
    public static void startActivity(Activity context, Class<?> toClass, Bundle bunle, boolean isFinishCurrentAcitivity) {

        try {
            Intent intent = new Intent(context, toClass);
            intent.putExtras(bunle);
            context.startActivity(intent);
            if (isFinishCurrentAcitivity) {
                context.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * 跳转 Activity，且包含 Bundle 类型的参数，且加入动画
     *
     * @param context                  : context
     * @param toClass                  : 目标页面
     * @param bunle                    : 参数
     * @param isFinishCurrentAcitivity : 是否 finish 当前 Activity
     * @param startActivityAnim        : 进入 Activity 动画
     * @param exitActivityAnim         : 退出 Activity 动画
     */
    public static void startActivityAnimation(Activity context, Class<?> toClass, Bundle bunle,
                                              boolean isFinishCurrentAcitivity, int startActivityAnim, int exitActivityAnim) {
        try {
            Intent intent = new Intent(context, toClass);
            intent.putExtras(bunle);
            context.startActivity(intent);
            // overridePendingTransition must come right after startActivity to replace the default
            // animation for this launch. The two ints are animation resource ids, for entering and
            // exiting.
            context.overridePendingTransition(startActivityAnim, exitActivityAnim);
            if (isFinishCurrentAcitivity) {
                context.finish();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public static void simulationHome(Context context) {
        if (context == null) {
            return;
        }
        Intent i = new Intent(Intent.ACTION_MAIN);
        i.addCategory(Intent.CATEGORY_HOME);
        // ACTION_MAIN with CATEGORY_HOME opens the launcher. FLAG_ACTIVITY_NEW_TASK is required
        // when the context is not an Activity, for example an Application or Service context.
        i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
        context.startActivity(i);
    }

    public static void homeStart(Context context, String packageName) {
        if (context == null) {
            return;
        }
        Intent mIntent = null;
        if (!TextUtils.isEmpty(packageName)) {
            // getLaunchIntentForPackage returns null when the package is not installed or has no
            // launcher activity. The null check below then skips the launch silently.
            mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        } else {
            mIntent = context.getPackageManager().getLaunchIntentForPackage(packageName);
        }
        if (mIntent != null) {
            context.startActivity(mIntent);
        }
    }
}
