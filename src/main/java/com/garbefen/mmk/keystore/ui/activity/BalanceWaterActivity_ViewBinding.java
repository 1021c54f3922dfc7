/*
 * Wires BalanceWaterActivity's tab and pager fields. The constructor finds each view by id under a
 * root view and assigns it to the activity. Each of the four tabs gets a listener that forwards
 * taps to onViewClicked, while the pager is only assigned. unbind nulls every field and detaches
 * the listeners, and it throws if called a second time.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class BalanceWaterActivity_ViewBinding implements Unbinder {
    private BalanceWaterActivity target;

    /**
     * The four tab views are kept so unbind can remove their listeners.
     */
    private View view7f0a05b0;
    private View view7f0a081d;
    private View view7f0a0865;
    private View view7f0a0866;

    public BalanceWaterActivity_ViewBinding(BalanceWaterActivity target) {
        // The decor view as root lets lookups search the whole activity layout, which must already
        // be set.
        this(target, target.getWindow().getDecorView());
    }

    public BalanceWaterActivity_ViewBinding(final BalanceWaterActivity target, View source) {
        this.target = target;

        View view;
        // Each tab is looked up, cast to AppCompatTextView, stored, and given a debouncing
        // listener. A missing id or wrong type throws, with the description naming the field.
        view = Utils.findRequiredView(source, R.id.tv_all_integral_detail, "field 'mTvAll' and method 'onViewClicked'");
        target.mTvAll = Utils.castView(view, R.id.tv_all_integral_detail, "field 'mTvAll'", AppCompatTextView.class);
        view7f0a05b0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_seven_day_integral_detail, "field 'mTvSevenDay' and method 'onViewClicked'");
        target.mTvSevenDay = Utils.castView(view, R.id.tv_seven_day_integral_detail, "field 'mTvSevenDay'", AppCompatTextView.class);
        view7f0a081d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_thirty_day_integral_detail, "field 'mTvThirtyDay' and method 'onViewClicked'");
        target.mTvThirtyDay = Utils.castView(view, R.id.tv_thirty_day_integral_detail, "field 'mTvThirtyDay'", AppCompatTextView.class);
        view7f0a0865 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_three_month_integral_detail, "field 'mTvThreeMonth' and method 'onViewClicked'");
        target.mTvThreeMonth = Utils.castView(view, R.id.tv_three_month_integral_detail, "field 'mTvThreeMonth'", AppCompatTextView.class);
        view7f0a0866 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pager has no click handler, so only its field is assigned.
        target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_integral_detail, "field 'mViewpager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        BalanceWaterActivity target = this.target;
        // The target acts as a once-only flag; a repeat unbind throws here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAll = null;
        target.mTvSevenDay = null;
        target.mTvThirtyDay = null;
        target.mTvThreeMonth = null;
        target.mViewpager = null;

        // Listeners are cleared after the fields so the tab views no longer hold the activity.
        view7f0a05b0.setOnClickListener(null);
        view7f0a05b0 = null;
        view7f0a081d.setOnClickListener(null);
        view7f0a081d = null;
        view7f0a0865.setOnClickListener(null);
        view7f0a0865 = null;
        view7f0a0866.setOnClickListener(null);
        view7f0a0866 = null;
    }
}
