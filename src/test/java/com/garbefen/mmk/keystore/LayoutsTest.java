/*
 * Each test hands walkAll a predicate describing a faulty view. walkAll inflates every layout of
 * this project's res/layout into a FrameLayout inside a plain AppCompatActivity, measures it at
 * exactly 360x720 dp and lays it out, then walk visits the tree depth-first, collecting "layout:
 * id" for each view the predicate flags. A layout that fails to inflate is listed too, so every
 * test fails on it. Each test asserts that the list is empty and prints it otherwise.
 */
package com.garbefen.mmk.keystore;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.Toolbar;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

import net.lucode.hackware.magicindicator.MagicIndicator;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/**
 * Every layout of res/layout inflated at phone size (360x720 dp) in an activity, measured and laid out
 * (no drawing): what a user is meant to tap has a size, and every RecyclerView has a layout manager.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h720dp")
public class LayoutsTest {

    @Test
    public void everyShownClickableViewHasASize() throws Exception {
        // Only visible subtrees are walked, so a hidden parent exempts its children; a flagged
        // view has zero width or height.
        List<String> offenders = walkAll(v -> v.isClickable() && (v.getWidth() == 0 || v.getHeight() == 0), true);
        assertTrue("shown clickable views with no width or height:\n" + String.join("\n", offenders), offenders.isEmpty());
    }

    @Test
    public void everyRecyclerViewHasALayoutManager() throws Exception {
        // Hidden views are walked too, so a RecyclerView that starts hidden is still checked.
        List<String> offenders = walkAll(v -> v instanceof RecyclerView && ((RecyclerView) v).getLayoutManager() == null, false);
        assertTrue("RecyclerViews with no layout manager:\n" + String.join("\n", offenders), offenders.isEmpty());
    }

    @Test
    public void everyNamedLayoutContainerHoldsItsViews() throws Exception {
        // liner_layout (chact_layout) is filled by the code alone.
        List<String> offenders = walkAll(v -> CONTAINERS.contains(v.getClass()) && v.getId() != View.NO_ID
                && ((ViewGroup) v).getChildCount() == 0 && v.getId() != R.id.liner_layout, false);
        assertTrue("layout containers with an id and no child:\n" + String.join("\n", offenders), offenders.isEmpty());
    }

    @Test
    public void everyTabRowHasAFixedHeight() throws Exception {
        // Only an explicit wrap_content height is flagged; match_parent or a fixed size passes.
        List<String> offenders = walkAll(v -> v instanceof MagicIndicator
                && v.getLayoutParams().height == ViewGroup.LayoutParams.WRAP_CONTENT, false);
        assertTrue("MagicIndicators of wrap_content height:\n" + String.join("\n", offenders), offenders.isEmpty());
    }

    /** The plain layout containers, which hold nothing but what the layout puts in them. */
    private static final Set<Class<?>> CONTAINERS = new HashSet<>(Arrays.asList(LinearLayout.class,
            RelativeLayout.class, FrameLayout.class, ConstraintLayout.class, Toolbar.class,
            androidx.appcompat.widget.Toolbar.class, LinearLayoutCompat.class, ScrollView.class,
            HorizontalScrollView.class, NestedScrollView.class, CardView.class, CoordinatorLayout.class));

    /** "layout: id" of each view matching `bad` in every layout; `shownOnly` walks only VISIBLE views. */
    private static List<String> walkAll(Predicate<View> bad, boolean shownOnly) throws Exception {
        Activity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        // Converts dp to px; for example, density 2 gives 720x1440 px.
        float density = activity.getResources().getDisplayMetrics().density;
        int width = View.MeasureSpec.makeMeasureSpec(Math.round(360 * density), View.MeasureSpec.EXACTLY);
        int height = View.MeasureSpec.makeMeasureSpec(Math.round(720 * density), View.MeasureSpec.EXACTLY);
        List<String> offenders = new ArrayList<>();
        int layouts = 0;
        for (Field field : R.layout.class.getFields()) {
            // R.layout also holds the libraries' layouts: only this project's own res/layout counts.
            if (!new File("src/main/res/layout", field.getName() + ".xml").exists()) {
                continue;
            }
            layouts++;
            // A parent for every root, so that <merge> roots and root layout params inflate alike.
            FrameLayout parent = new FrameLayout(activity);
            try {
                // getInt(null) reads the static layout id from R.layout.
                LayoutInflater.from(activity).inflate(field.getInt(null), parent, true);
                parent.measure(width, height);
                parent.layout(0, 0, parent.getMeasuredWidth(), parent.getMeasuredHeight());
            } catch (RuntimeException | Error e) {
                offenders.add(field.getName() + ": does not inflate: " + e);
                continue;
            }
            walk(field.getName(), parent, bad, shownOnly, offenders);
            // Runs the tasks posted to the main looper before the next layout.
            AppFlow.idle();
        }
        // Stops the tests from passing with nothing checked when the file lookup finds no layouts.
        assertTrue("no layouts found in src/main/res/layout", layouts > 0);
        return offenders;
    }

    private static void walk(String layout, View view, Predicate<View> bad, boolean shownOnly, List<String> offenders) {
        // Returns before the children too, so a whole hidden subtree is skipped.
        if (shownOnly && view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (bad.test(view)) {
            // Named by id entry name, or by class name when the view has no id.
            String id = view.getId() == View.NO_ID ? view.getClass().getSimpleName()
                    : view.getResources().getResourceEntryName(view.getId());
            offenders.add(layout + ": " + id);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                walk(layout, group.getChildAt(i), bad, shownOnly, offenders);
            }
        }
    }
}
