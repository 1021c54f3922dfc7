/*
 * Binds the subsidy message list activity's recycler view and refresh layout by id, and unbind
 * clears both fields once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SubsidyMessageListActivity_ViewBinding implements Unbinder {
    /**
     * Set by the constructor and set to null by unbind; null marks the binding as already cleared.
     */
    private SubsidyMessageListActivity target;

    @Override
    public void unbind() {
        SubsidyMessageListActivity target = this.target;
        // A second unbind call fails here because the first one has already nulled target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecyclerView = null;
        target.mRefreshLayout = null;
    }

    @UiThread
    public SubsidyMessageListActivity_ViewBinding(SubsidyMessageListActivity target) {
        // Uses the window's decor view as the search root for the two ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public SubsidyMessageListActivity_ViewBinding(SubsidyMessageListActivity target, View source) {
        this.target = target;
        // Throws if either id is missing under source or the view there is of the wrong class.
        target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_subsidy_msg, "field 'mRecyclerView'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_subsidy_msg_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }
}
