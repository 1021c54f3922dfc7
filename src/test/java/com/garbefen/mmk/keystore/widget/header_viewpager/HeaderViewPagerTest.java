/*
 * Builds a HeaderViewPager with a 200-pixel head before a full-height content frame and lays it
 * out at 400 by 1000. It then checks the scroll limits: maxY equals the head height, the content
 * still gets the full 1000 pixels, and scrolling is clamped to 0 through maxY. The listener must
 * be told the clamped value.
 */
package com.garbefen.mmk.keystore.widget.header_viewpager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Home and mall tabs pin their pager by scrolling the head away; pull-to-refresh waits for the head top. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class HeaderViewPagerTest {

    @Test
    public void scrollStaysBetweenHeadTopAndPinned() {
        Application app = RuntimeEnvironment.getApplication();
        HeaderViewPager pager = new HeaderViewPager(app);
        pager.addView(new FrameLayout(app), new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT));
        // Inserted at index 0, so the head is child 0 and the frame child 1, although it was added
        // second.
        pager.addView(new View(app), 0, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 200));
        pager.measure(View.MeasureSpec.makeMeasureSpec(400, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY));
        pager.layout(0, 0, 400, 1000);
        int[] reported = new int[2];
        pager.setOnScrollListener((currentY, maxY) -> {
            reported[0] = currentY;
            reported[1] = maxY;
        });

        assertEquals(200, pager.getMaxY());
        // The content is measured at the full height, so it fills the view once the head is
        // scrolled away.
        assertEquals(1000, pager.getChildAt(1).getMeasuredHeight());
        assertTrue(pager.isHeadTop());

        // An oversized scroll is clamped to maxY 200, which marks the pager stickied and reports
        // 200 for both values.
        pager.scrollTo(0, 1000000);
        assertEquals(200, pager.getScrollY());
        assertTrue(pager.isStickied());
        assertFalse(pager.isHeadTop());
        assertEquals(200, reported[0]);
        assertEquals(200, reported[1]);

        // Scrolling back past the top clamps to 0, so the head is at the top again.
        pager.scrollBy(0, -500);
        assertEquals(0, pager.getScrollY());
        assertTrue(pager.isHeadTop());
    }
}
