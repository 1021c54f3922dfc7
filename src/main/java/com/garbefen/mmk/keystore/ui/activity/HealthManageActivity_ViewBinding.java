/*
 * Connects HealthManageActivity's view fields to the views in its layout and sends clicks on its
 * two back images to onViewClicked, and unbind undoes all of it. The constructor looks up each
 * required view by id, casts it to the field's type, and keeps the clickable views so unbind can
 * detach their listeners. unbind can run once per binding, and a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HealthManageActivity_ViewBinding implements Unbinder {
    private HealthManageActivity target;

    private View viewBackBottom;
    private View viewBackTop;

    /**
     * Uses the window's decor view as the search root, so it only finds views after the content
     * view has been set.
     */
    public HealthManageActivity_ViewBinding(HealthManageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public HealthManageActivity_ViewBinding(final HealthManageActivity target, View source) {
        this.target = target;

        View view;
        target.mRecycleViewHostpita = Utils.findRequiredViewAsType(source, R.id.recycle_oral_manage_hospitalitem, "field 'mRecycleViewHostpita'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_oral_manage, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
        // The top back image is both a bound field and a click target, so one lookup serves both,
        // and the view is then cast to the field's type separately.
        view = Utils.findRequiredView(source, R.id.img_oral_manage_back_top, "field 'imgBackTop' and method 'onViewClicked'");
        target.imgBackTop = Utils.castView(view, R.id.img_oral_manage_back_top, "field 'imgBackTop'", AppCompatImageView.class);
        viewBackTop = view;
        // ButterKnife's debouncing listener drops rapid repeat clicks before passing a click on to
        // the activity.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.toolbarTopTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_hospital_item_toptitle, "field 'toolbarTopTitle'", Toolbar.class);
        target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_oral_top, "field 'mRlTitle'", RelativeLayout.class);
        target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_oral_manage, "field 'mTvTitle'", AppCompatTextView.class);
        // The bottom back image has no field; it is kept here only so unbind can clear its
        // listener.
        view = Utils.findRequiredView(source, R.id.img_oral_manage_back_bottom, "method 'onViewClicked'");
        viewBackBottom = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HealthManageActivity target = this.target;
        // Clearing target first means a second unbind fails loudly instead of nulling fields
        // again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleViewHostpita = null;
        target.mRefreshLayout = null;
        target.imgBackTop = null;
        target.toolbarTopTitle = null;
        target.mRlTitle = null;
        target.mTvTitle = null;

        // Removing the listeners stops the views from holding the activity through the anonymous
        // click listeners.
        viewBackTop.setOnClickListener(null);
        viewBackTop = null;
        viewBackBottom.setOnClickListener(null);
        viewBackBottom = null;
    }
}
