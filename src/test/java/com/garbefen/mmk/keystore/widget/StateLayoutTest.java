/*
 * Checks how StateLayout switches visibility. bindSuccessView adds the content; the show methods
 * hide it and make one state view visible; showSuccessView brings the content back. shownStateView
 * asserts that at most one non-content child is visible, so every check also proves the states
 * exclude each other. The second test covers the content-hidden start and an error-view tap
 * calling the reload listener.
 */
package com.garbefen.mmk.keystore.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Application;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The state layout every screen and fragment base wraps its content in. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class StateLayoutTest {

    /**
     * Recreated for each test, since JUnit builds a new instance for every test method.
     */
    private final StateLayout layout = new StateLayout(RuntimeEnvironment.getApplication());
    private final View content = new View(RuntimeEnvironment.getApplication());

    /** The one state view (not the content) that is showing, or null. */
    private View shownStateView() {
        View shown = null;
        for (int i = 0; i < layout.getChildCount(); i++) {
            View child = layout.getChildAt(i);
            if (child != content && child.getVisibility() == View.VISIBLE) {
                // Fails the test as soon as a second visible state view turns up.
                assertEquals(null, shown);
                shown = child;
            }
        }
        return shown;
    }

    @Test
    public void activityContentShowsAtOnceAndSwitchesWithTheStates() {
        // true shows the content at once, with no state view visible.
        layout.bindSuccessView(content, true);
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(null, shownStateView());

        layout.showLoadingView(false);
        assertEquals(View.GONE, content.getVisibility());
        View loading = shownStateView();
        assertNotNull(loading);

        layout.showErrorView();
        View error = shownStateView();
        assertNotNull(error);
        // The error view is a different view from the loading view.
        assertEquals(false, error == loading);

        layout.showSuccessView();
        assertEquals(View.VISIBLE, content.getVisibility());
        assertEquals(null, shownStateView());
    }

    @Test
    public void fragmentContentWaitsAndErrorTapReloads() {
        final int[] reloads = {0};
        layout.setOnReloadListener(() -> reloads[0]++);
        // false starts with the content hidden and a state view showing, which is kept as loading.
        layout.bindSuccessView(content, false);
        assertEquals(View.GONE, content.getVisibility());
        View loading = shownStateView();

        layout.showErrorView();
        // The tap calls the reload listener once and switches back to the loading view.
        shownStateView().performClick();
        assertEquals(1, reloads[0]);
        assertEquals(loading, shownStateView());
    }
}
