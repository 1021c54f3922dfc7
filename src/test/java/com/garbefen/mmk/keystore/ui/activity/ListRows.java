package com.garbefen.mmk.keystore.ui.activity;

import static org.junit.Assert.assertNotNull;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

/**
 * Rows of the app's lists as their adapters build them, and taps on them through the adapters'
 * listeners, whether or not the list has been laid out.
 */
public final class ListRows {

    private ListRows() {
    }

    public static BaseQuickAdapter<?, ?> adapter(RecyclerView list) {
        return (BaseQuickAdapter<?, ?>) list.getAdapter();
    }

    public static int count(RecyclerView list) {
        return list == null || list.getAdapter() == null ? 0 : adapter(list).getData().size();
    }

    /** The row view the adapter builds and binds for data position pos. */
    public static View row(RecyclerView list, int pos) {
        RecyclerView.Adapter a = list.getAdapter();
        int p = pos + adapter(list).getHeaderLayoutCount();
        RecyclerView.ViewHolder holder = a.createViewHolder(list, a.getItemViewType(p));
        a.bindViewHolder(holder, p);
        return holder.itemView;
    }

    public static String text(RecyclerView list, int pos, int id) {
        return ((TextView) row(list, pos).findViewById(id)).getText().toString();
    }

    public static void click(RecyclerView list, int pos) {
        BaseQuickAdapter a = adapter(list);
        a.getOnItemClickListener().onItemClick(a, row(list, pos), pos);
    }

    public static void childClick(RecyclerView list, int pos, int id) {
        BaseQuickAdapter a = adapter(list);
        a.getOnItemChildClickListener().onItemChildClick(a, row(list, pos).findViewById(id), pos);
    }

    /** Taps the row of list whose view shows text. */
    public static void clickText(RecyclerView list, String text) {
        for (int i = 0; i < count(list); i++) {
            if (CardCouponListActivityTest.findText(row(list, i), text) != null) {
                click(list, i);
                return;
            }
        }
        throw new AssertionError("no row shows " + text);
    }

    /**
     * The list's first drawn row as a user sees it at phone size: the page scrolled to it as a user would
     * (a HeaderViewPager's head scrolled away, scroll views brought to the row), then checked to lie
     * inside the window with a width and a height.
     */
    public static View shownRow(RecyclerView list) {
        com.garbefen.mmk.keystore.AppFlow.idle();
        // A list filled by a late reply draws its rows on a later frame: give it up to two seconds.
        for (int i = 0; i < 100 && list.getChildCount() == 0; i++) {
            org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        org.junit.Assert.assertTrue("the list drew no row", list.getChildCount() > 0);
        View row = list.getChildAt(0);
        scrollToShown(row);
        return row;
    }

    /**
     * Scrolls the page to v as a user would (a HeaderViewPager's head scrolled away, scroll views brought
     * to v), then asserts v is shown inside the window with a size.
     */
    public static void scrollToShown(View v) {
        for (android.view.ViewParent p = v.getParent(); p instanceof View; p = p.getParent()) {
            if (p instanceof com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager) {
                ((View) p).scrollTo(0, Integer.MAX_VALUE);
            }
        }
        v.requestRectangleOnScreen(new android.graphics.Rect(0, 0, v.getWidth(), v.getHeight()), true);
        com.garbefen.mmk.keystore.AppFlow.idle();
        assertShown(v);
    }

    /** v is shown inside its window with a width and a height, so a user can see and tap it. */
    public static void assertShown(View v) {
        android.graphics.Rect r = new android.graphics.Rect();
        org.junit.Assert.assertTrue(v + " is not shown inside the window",
                v.isShown() && v.getGlobalVisibleRect(r) && r.width() > 0 && r.height() > 0);
    }

    public static RecyclerView find(View root, int id) {
        RecyclerView list = root.findViewById(id);
        assertNotNull(list);
        return list;
    }

    /** The next activity the app started whose class is expected (other started intents are skipped). */
    public static android.content.Intent started(Class<?> expected) {
        org.robolectric.shadows.ShadowApplication app =
                org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication());
        android.content.Intent next;
        while ((next = app.getNextStartedActivity()) != null) {
            if (next.getComponent() != null && expected.getName().equals(next.getComponent().getClassName())) {
                return next;
            }
            System.out.println("skipped started " + next);
        }
        throw new AssertionError(expected.getSimpleName() + " was not started");
    }

    /** The list under root whose adapter is of the given class (for lists built without an id). */
    public static RecyclerView withAdapter(View root, Class<?> adapterClass) {
        if (root instanceof RecyclerView && adapterClass.isInstance(((RecyclerView) root).getAdapter())) {
            return (RecyclerView) root;
        }
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                RecyclerView found = withAdapter(((ViewGroup) root).getChildAt(i), adapterClass);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
