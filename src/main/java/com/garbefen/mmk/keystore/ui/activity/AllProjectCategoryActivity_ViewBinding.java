/*
 * Binds the @BindView fields of AllProjectCategoryActivity and its back-button click to views
 * looked up by id, and releases them in unbind. The one-argument constructor searches from the
 * window's decor view. The two-argument constructor does the lookups and fails if a required view
 * is missing or has the wrong type. unbind may run only once: it clears the target reference, the
 * four view fields and the click listener.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class AllProjectCategoryActivity_ViewBinding implements Unbinder {
    private AllProjectCategoryActivity target;

    /**
     * Keeps the back-button view so that unbind can remove its listener.
     */
    private View view7f0a01eb;

    @UiThread
    public AllProjectCategoryActivity_ViewBinding(AllProjectCategoryActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AllProjectCategoryActivity_ViewBinding(final AllProjectCategoryActivity target, View source) {
        this.target = target;

        View view;
        target.mIndicator = Utils.findRequiredViewAsType(source, R.id.indicator_category, "field 'mIndicator'", MagicIndicator.class);
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_category, "field 'mViewpager'", ViewPager.class);
        target.mLlTopBg = Utils.findRequiredViewAsType(source, R.id.ll_top_bg_category, "field 'mLlTopBg'", LinearLayoutCompat.class);
        target.mViewBg = Utils.findRequiredView(source, R.id.view_bg_category, "field 'mViewBg'");
        view = Utils.findRequiredView(source, R.id.iv_back_category, "method 'onViewClicked'");
        view7f0a01eb = view;
        // DebouncingOnClickListener drops rapid repeated clicks before forwarding one to
        // onViewClicked.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AllProjectCategoryActivity target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIndicator = null;
        target.mViewpager = null;
        target.mLlTopBg = null;
        target.mViewBg = null;

        view7f0a01eb.setOnClickListener(null);
        view7f0a01eb = null;
    }
}
