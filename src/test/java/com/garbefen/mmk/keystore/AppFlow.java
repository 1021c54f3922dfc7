package com.garbefen.mmk.keystore;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.util.SPUtils;

import org.robolectric.Robolectric;

/**
 * Steps the job tests share: the app past its start (the start itself is WelComeActivityTest), a
 * signed-in user, and following the screen the app opens.
 */
public final class AppFlow {

    private AppFlow() {
    }

    /** MainActivity as the launcher opens it on a later run (privacy accepted, guide seen). */
    public static MainActivity main() {
        SPUtils.setIsAgreeUserAgreement(true);
        SPUtils.setIsFirstOpen(false);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        idle();
        return main;
    }

    /** A signed-in user: the token and the stored user the screens read. */
    public static GetUserInfoResult login(long userId, String mobile) {
        SPUtils.saveToken("token-" + userId);
        GetUserInfoResult user = new GetUserInfoResult();
        user.setId(userId);
        user.setUsername(mobile);
        user.setRole_id(1L);
        UserInfoDaoImpl.insertUserInfo(user);
        return user;
    }

    /** The next activity intent from, skipping the runtime-permission requests MainActivity sends at start. */
    public static Intent next(Activity from) {
        Intent next;
        do {
            next = shadowOf(from).getNextStartedActivity();
        } while (next != null && next.getComponent() == null
                && "android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction()));
        return next;
    }

    /** The activity that `from` started next, checked to be `expected`, created and resumed. */
    public static <T extends Activity> T follow(Activity from, Class<T> expected) {
        Intent next = next(from);
        assertNotNull("no activity started from " + from.getClass().getSimpleName(), next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        T activity = Robolectric.buildActivity(expected, next).setup().get();
        idle();
        return activity;
    }

    public static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The text of the app's last toast (ToastUitl shows its own view 100 ms after the call). */
    public static String toast() {
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(200));
        android.widget.Toast toast = org.robolectric.shadows.ShadowToast.getLatestToast();
        if (toast == null) {
            return null;
        }
        android.widget.TextView own = toast.getView() == null ? null : toast.getView().findViewById(R.id.tv_layout_toast_message);
        return own != null ? own.getText().toString() : org.robolectric.shadows.ShadowToast.getTextOfLatestToast();
    }
}
