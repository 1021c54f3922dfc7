/*
 * start launches StubApiServer with the files of the start.data directory (default start-data) and
 * points the four HttpConstans base URLs at it. It then builds WelComeActivity, taps agree in the
 * privacy dialog, follows the started intent to GuideActivity, taps its last page, follows on to
 * MainActivity and taps each tab, printing the shown texts through dump. Every step is followed by
 * settle so that requests and posted work can finish. The server is stopped in finally even when a
 * step throws.
 */
package com.garbefen.mmk.keystore;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.stubserver.StubApiServer;
import com.garbefen.mmk.keystore.ui.activity.GuideActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.WelComeActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

/**
 * The start command (README): boots the launcher against the stand-in API server on this machine,
 * accepts the privacy dialog, lets the splash run out, goes through the guide to MainActivity and
 * prints what each of its five tabs shows. Run by ScreenDumpMain; surefire does not pick it up.
 */
@RunWith(RobolectricTestRunner.class)
public class ScreenDump {

    /**
     * Tapped in this order; the printed tab number is the index here.
     */
    private static final int[] TABS = {R.id.ll_main_mainpager, R.id.ll_main_store, R.id.ll_main_vip_plus,
            R.id.ll_main_beautiful_life, R.id.ll_main_person_center};

    @Test
    public void start() throws Exception {
        // The data directory is resolved against the working directory.
        StubApiServer server = new StubApiServer(new File(System.getProperty("start.data", "start-data")));
        server.start(0);
        try {
            // Static fields, so they stay changed for the rest of the run; the finally block only
            // stops the server.
            HttpConstans.BASEURL = server.url() + "api/";
            HttpConstans.BASE_JAVA_URL = server.url() + "java/";
            HttpConstans.BASE_WEB_URL = server.url() + "web/";
            HttpConstans.BASE_WEEX_URL = server.url() + "weex/";

            // settle runs next so the privacy dialog has a chance to appear before it is read.
            Activity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
            settle();
            Dialog privacy = ShadowDialog.getLatestDialog();
            System.out.println("== WelComeActivity: privacy dialog " + (privacy != null && privacy.isShowing() ? "shown" : "not shown"));
            dump(privacy.getWindow().getDecorView(), "  ");
            // Tapping agree is what makes WelComeActivity start its next screen.
            privacy.getWindow().getDecorView().findViewById(R.id.tv_agree).performClick();
            settle();
            Intent next = shadowOf(welcome).getNextStartedActivity();
            System.out.println("== accepted; next: " + next.getComponent().getShortClassName());

            Activity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
            settle();
            ViewPager pager = guide.findViewById(R.id.guide_vp);
            int last = pager.getAdapter().getCount() - 1;
            // Jumps straight to the last page without animation.
            pager.setCurrentItem(last, false);
            settle();
            System.out.println("== GuideActivity: " + (last + 1) + " pages; tapping the last one");
            // The pager's last child view is the one tapped.
            View page = pager.getChildAt(pager.getChildCount() - 1);
            page.performClick();
            settle();
            Intent main = shadowOf(guide).getNextStartedActivity();

            MainActivity activity = Robolectric.buildActivity(MainActivity.class, main).setup().get();
            settle();
            ViewPager tabs = activity.findViewById(R.id.viewpager_main);
            for (int i = 0; i < TABS.length; i++) {
                // Taps a tab bar item, then reads which page the pager shows.
                activity.findViewById(TABS[i]).performClick();
                settle();
                System.out.println("== MainActivity tab " + i + " (showing page " + tabs.getCurrentItem() + ")");
                // A tab may start another activity; its short class name is printed, or the intent
                // action when there is no component.
                Intent opened = shadowOf(activity).getNextStartedActivity();
                if (opened != null) {
                    System.out.println("  opened " + (opened.getComponent() != null
                            ? opened.getComponent().getShortClassName() : opened.getAction()));
                }
                dump(((ViewGroup) tabs).getChildAt(tabs.getCurrentItem()), "  ");
            }
        } finally {
            server.stop();
        }
    }

    /** Lets the main looper and the background requests run for a while. */
    private static void settle() throws InterruptedException {
        // Sixty rounds of idle plus a 20 ms sleep give background threads about 1.2 s of real time
        // to post their results.
        for (int i = 0; i < 60; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        // Then advances the looper clock 5 s so delayed tasks run as well.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(5));
    }

    /** Prints the texts the screen shows: visible TextViews with text, by id name. */
    private static void dump(View view, String indent) {
        // Hidden subtrees are skipped; the indent is passed down unchanged, so output is flat.
        if (view == null || view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            // Views without a positive id are shown as "-".
            String id = view.getId() > 0 ? view.getResources().getResourceEntryName(view.getId()) : "-";
            System.out.println(indent + view.getClass().getSimpleName() + " [" + id + "] \"" + ((TextView) view).getText() + "\"");
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                dump(((ViewGroup) view).getChildAt(i), indent);
            }
        }
    }
}
