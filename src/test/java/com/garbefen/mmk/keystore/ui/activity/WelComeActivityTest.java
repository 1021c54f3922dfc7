/*
 * Drives WelComeActivity through its start paths with Robolectric. On a first run a privacy dialog
 * must be answered: agreeing stores the agreement and starts GuideActivity, and refusing finishes
 * the activity. The later-run tests set the agreement and first-open flags in SPUtils beforehand;
 * the splash then either runs out into MainActivity or shows an ad with a countdown. Each test
 * builds a fresh activity after the test server is reset, then advances the main looper, sometimes
 * by a fixed span of virtual time, so that dialogs, timers and activity starts take place.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import androidx.viewpager.widget.ViewPager;

import android.view.View;
import android.widget.TextView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** The start: the privacy dialog on the first run, the splash, then the guide or the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class WelComeActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void firstRunAcceptingThePrivacyDialogOpensTheGuide() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // The dialog is looked up only after the main looper has idled, so that work posted during
        // setup has run and the privacy dialog is the latest dialog shown.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog privacy = ShadowDialog.getLatestDialog();
        assertTrue(privacy.isShowing());

        privacy.getWindow().getDecorView().findViewById(R.id.tv_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        // Agreeing must persist the same flag that the later-run tests set directly through
        // SPUtils.setIsAgreeUserAgreement.
        assertTrue(SPUtils.getIsAgreeUserAgreement());
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
    }

    @Test
    public void refusingThePrivacyDialogClosesTheApp() {
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        ShadowDialog.getLatestDialog().getWindow().getDecorView().findViewById(R.id.tv_no_agree).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(activity.isFinishing());
        // The flag must still be false after a refusal, so no agreement is stored.
        assertEquals(false, SPUtils.getIsAgreeUserAgreement());
    }

    @Test
    public void laterRunsLetTheSplashRunOutIntoTheFiveMainTabs() {
        SPUtils.setIsAgreeUserAgreement(true);
        SPUtils.setIsFirstOpen(false);
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // The test expects the splash to have ended within five seconds of virtual time. The
        // started intent is then reused to build MainActivity, so that its tab adapter can be
        // checked.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The main ViewPager must hold five pages, one for each bottom tab.
        assertEquals(5, ((ViewPager) main.findViewById(R.id.viewpager_main)).getAdapter().getCount());
    }

    /** The splash ad of a later run: it shows with "N跳过" counting down; a tap opens its page above MainActivity. */
    @Test
    public void theSplashAdCountsDownAndItsTapOpensTheAdPage() throws Exception {
        SPUtils.setIsAgreeUserAgreement(true);
        SPUtils.setIsFirstOpen(false);
        TestApiServer.answer("act/ads/screen", "[{\"id\":\"3\",\"type\":\"1\",\"image\":\"ad.png\",\"links\":\"https://ad.example/p\"}]");
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        View ad = activity.findViewById(R.id.img_splash_ad);
        // The ad image gets a click listener only once the ads reply has been handled, so the test
        // waits for that condition instead of idling for a fixed time.
        TestApiServer.waitFor(() -> ad.hasOnClickListeners());
        assertEquals(View.VISIBLE, ad.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.mSpJumpBtn).getVisibility());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1500));
        // The expected text pins the countdown: after 1500 ms of virtual time the shown count is
        // 2. A change to the timer's start value or tick length changes this string.
        assertEquals("2跳过", ((TextView) activity.findViewById(R.id.mSpJumpBtn)).getText().toString());

        ad.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // A tap on the ad finishes the splash and queues two starts, read here in order. The web
        // page comes first, with the reply's links value as its web_url extra, and MainActivity
        // comes second.
        assertTrue(activity.isFinishing());
        Intent page = shadowOf(activity).getNextStartedActivity();
        assertEquals(com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("https://ad.example/p", page.getStringExtra("web_url"));
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void skipLeavesAtOnceAndTheTimerDoesNotJumpAgain() {
        SPUtils.setIsAgreeUserAgreement(true);
        SPUtils.setIsFirstOpen(false);
        WelComeActivity activity = Robolectric.buildActivity(WelComeActivity.class).setup().get();

        // Skip starts MainActivity at once, with no looper idling in between.
        activity.findViewById(R.id.mSpJumpBtn).performClick();
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
        // Five more seconds of virtual time queue no second start, so the countdown must not start
        // MainActivity again once skip has been pressed.
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
