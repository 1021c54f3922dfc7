package com.garbefen.mmk.keystore.util;

import android.app.Activity;

import java.util.ArrayList;
import java.util.List;

/**
 * The stack of open activities: each BaseActivity pushes itself when created and removes itself
 * when destroyed. The pop and class-based remove calls finish the activities they take off.
 */
public class MyActivityManager {

    private static final MyActivityManager INSTANCE = new MyActivityManager();

    private final List<Activity> mActivityStack = new ArrayList<>();

    private MyActivityManager() {
    }

    public static MyActivityManager getActivityManager() {
        return INSTANCE;
    }

    public synchronized void pushActivity(Activity activity) {
        if (activity != null) {
            mActivityStack.add(activity);
        }
    }

    /** The activity pushed last that is still on the stack, or null. */
    public synchronized Activity currentActivity() {
        return mActivityStack.isEmpty() ? null : mActivityStack.get(mActivityStack.size() - 1);
    }

    /** Takes the activity off the stack without finishing it (it is being destroyed). */
    public synchronized void removeActivityFromStack(Activity activity) {
        mActivityStack.remove(activity);
    }

    /** Finishes the top-most activity of that class and takes it off the stack. */
    public synchronized void removeActivityFromStack(Class<?> cls) {
        for (int i = mActivityStack.size() - 1; i >= 0; i--) {
            Activity activity = mActivityStack.get(i);
            if (activity.getClass().equals(cls)) {
                mActivityStack.remove(i);
                activity.finish();
                return;
            }
        }
    }

    /** Finishes every activity of that class and takes them off the stack. */
    public synchronized void removeAllActivityFromStack(Class<?> cls) {
        for (Activity activity : new ArrayList<>(mActivityStack)) {
            if (activity.getClass().equals(cls)) {
                mActivityStack.remove(activity);
                activity.finish();
            }
        }
    }

    /** Finishes the current activity. */
    public synchronized void popCurretentActivity() {
        Activity activity = currentActivity();
        if (activity != null) {
            mActivityStack.remove(activity);
            activity.finish();
        }
    }

    /** Finishes every activity, which closes the app. */
    public synchronized void popAllActivity() {
        List<Activity> activities = new ArrayList<>(mActivityStack);
        mActivityStack.clear();
        for (int i = activities.size() - 1; i >= 0; i--) {
            activities.get(i).finish();
        }
    }
}
