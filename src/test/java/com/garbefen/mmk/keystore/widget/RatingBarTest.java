/*
 * Lays out a RatingBar at 500 by 100 pixels with no padding and taps it with synthetic touches. A
 * tap at the right edge must give five stars, a non-clickable bar must ignore taps, and setStar
 * must still work afterwards.
 */
package com.garbefen.mmk.keystore.widget;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** Comment screens read the stars the user tapped; list rows turn the tapping off. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class RatingBarTest {

    /**
     * Down and up share one timestamp and y 10, so only x decides which star is hit.
     */
    private static void tap(View view, float x) {
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, 10, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, 10, 0));
    }

    @Test
    public void tapSetsTheStarsUnlessNotClickable() {
        RatingBar bar = new RatingBar(RuntimeEnvironment.getApplication());
        // Zero padding and an exact layout make the tap x map straight onto the 500-pixel width.
        bar.setPadding(0, 0, 0, 0);
        bar.measure(View.MeasureSpec.makeMeasureSpec(500, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY));
        bar.layout(0, 0, 500, 100);

        // x 499 is the last pixel, so the tap lands on the last star and gives 5.
        tap(bar, 499);
        assertEquals(5f, bar.getStar(), 0.01f);

        bar.setClickable(false);
        tap(bar, 1);
        assertEquals(5f, bar.getStar(), 0.01f);

        // setStar still changes the value while the bar is not clickable.
        bar.setStar(2);
        assertEquals(2f, bar.getStar(), 0.01f);
    }
}
