/*
 * Drives the first run under Robolectric from the welcome screen to the guide pager and on to the
 * main tabs. The user agreement is marked accepted before the welcome screen is built.
 */
package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.garbefen.mmk.keystore.AppFlow;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.TestApiServer;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The first-run guide: four pages; the last page opens the main tabs. */
@RunWith(RobolectricTestRunner.class)
public class GuideActivityTest {

    @Before
    public void setUp() {
        TestApiServer.reset();
    }

    @Test
    public void theFirstOpenShowsFourGuidePagesAndTheLastOneOpensTheMainTabs() {
        SPUtils.setIsAgreeUserAgreement(true);
        WelComeActivity welcome = Robolectric.buildActivity(WelComeActivity.class).setup().get();
        // Idles the main looper for five seconds of virtual time, so any delayed hand-off the
        // welcome screen posts runs before the guide is looked for.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));

        GuideActivity guide = AppFlow.follow(welcome, GuideActivity.class);
        // Reaching the guide must already have cleared the first-open flag.
        assertFalse(SPUtils.getIsFirstOpen());
        ViewPager pager = guide.findViewById(R.id.guide_vp);
        assertEquals(4, pager.getAdapter().getCount());

        pager.setCurrentItem(3);
        AppFlow.idle();
        // After the jump to item 3, keeps the last attached child that has a click listener and
        // treats it as the final page's button. If no child has a listener, last stays null and
        // performClick throws.
        View last = null;
        for (int i = 0; i < pager.getChildCount(); i++) {
            if (pager.getChildAt(i).hasOnClickListeners()) {
                last = pager.getChildAt(i);
            }
        }
        last.performClick();
        AppFlow.follow(guide, MainActivity.class);
        // Opening the main tabs must also finish the guide.
        assertEquals(true, guide.isFinishing());
    }
}
