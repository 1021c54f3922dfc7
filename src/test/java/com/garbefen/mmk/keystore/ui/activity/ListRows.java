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
