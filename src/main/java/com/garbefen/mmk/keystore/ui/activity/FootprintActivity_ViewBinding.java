/*
 * Binds the footprint screen's views to the activity and sends debounced clicks from six views to
 * its single onViewClicked, which branches on view id. The two title views are stored in fields
 * and also get listeners. The pager and menu container are only assigned to fields. The spacer,
 * collect, delete and cancel views only get listeners. unbind throws if called twice, nulls the
 * four activity fields, then removes every listener.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

public class FootprintActivity_ViewBinding implements Unbinder {
    private FootprintActivity target;

    /**
     * Each of these six holds one view that got a click listener, so unbind can remove it later.
     */
    private View view7f0a066f;
    private View view7f0a07c5;
    private View view7f0a08e5;
    private View view7f0a05fc;
    private View view7f0a0623;
    private View view7f0a05d9;

    public FootprintActivity_ViewBinding(FootprintActivity target) {
        // Lookups start from the window's decor view, so the layout must already be in the window
        // or the required lookups throw.
        this(target, target.getWindow().getDecorView());
    }

    public FootprintActivity_ViewBinding(final FootprintActivity target, View source) {
        this.target = target;

        View view;
        // A required lookup throws if the id is absent; the quoted text names the field and method
        // for that error message.
        view = Utils.findRequiredView(source, R.id.tv_goods_footprint, "field 'mTvGoods' and method 'onViewClicked'");
        target.mTvGoods = Utils.castView(view, R.id.tv_goods_footprint, "field 'mTvGoods'", AppCompatTextView.class);
        view7f0a066f = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_project_footprint, "field 'mTvProject' and method 'onViewClicked'");
        target.mTvProject = Utils.castView(view, R.id.tv_project_footprint, "field 'mTvProject'", AppCompatTextView.class);
        view7f0a07c5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager and menu get no listener, so no view field here keeps them for unbind.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_footprint, "field 'mViewpager'", NoScrollViewPager.class);
        target.mLlMenuFootprint = Utils.findRequiredViewAsType(source, R.id.ll_menu_footprint, "field 'mLlMenuFootprint'", LinearLayoutCompat.class);
        // For this view and the next three only a listener is bound; the activity has no field for
        // them.
        view = Utils.findRequiredView(source, R.id.view_space_footprint, "method 'onViewClicked'");
        view7f0a08e5 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_collect_footprint, "method 'onViewClicked'");
        view7f0a05fc = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_delete_footprint, "method 'onViewClicked'");
        view7f0a0623 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_cancle_footprint, "method 'onViewClicked'");
        view7f0a05d9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FootprintActivity target = this.target;
        // Throws on a second call, because target is nulled just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvGoods = null;
        target.mTvProject = null;
        target.mViewpager = null;
        target.mLlMenuFootprint = null;

        // Each listener is removed and its view reference dropped, so the binding holds no views
        // afterward.
        view7f0a066f.setOnClickListener(null);
        view7f0a066f = null;
        view7f0a07c5.setOnClickListener(null);
        view7f0a07c5 = null;
        view7f0a08e5.setOnClickListener(null);
        view7f0a08e5 = null;
        view7f0a05fc.setOnClickListener(null);
        view7f0a05fc = null;
        view7f0a0623.setOnClickListener(null);
        view7f0a0623 = null;
        view7f0a05d9.setOnClickListener(null);
        view7f0a05d9 = null;
    }
}
