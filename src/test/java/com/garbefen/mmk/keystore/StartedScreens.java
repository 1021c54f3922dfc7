package com.garbefen.mmk.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;
import android.widget.Toast;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

/**
 * The screens the app starts, without the runtime-permission requests MainActivity sends at
 * start (PermissionUtil), and the text of the app's own toast view (ToastUitl).
 */
public final class StartedScreens {

    private StartedScreens() {
    }

    /** The next activity intent from, skipping the permission controller's requests. */
    public static Intent next(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** Like AppFlow.follow, past the permission requests. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = next(from);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        AppFlow.idle();
        return activity;
    }

    /** The latest toast's text: ToastUitl shows it 100 ms later in its own view. */
    public static String toastText() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(150));
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        TextView own = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_layout_toast_message);
        return own != null ? own.getText().toString() : ShadowToast.getTextOfLatestToast();
    }
}
