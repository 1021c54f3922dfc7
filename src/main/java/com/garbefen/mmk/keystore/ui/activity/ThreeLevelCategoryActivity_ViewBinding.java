/*
 * Binds ThreeLevelCategoryActivity's views to its fields and routes clicks on four views to its
 * onViewClicked method. The constructor looks up every view under one root view and fails if any
 * view is missing or has the wrong type. unbind can run only once: it nulls the activity's fields
 * and detaches the listeners through the four stored view references.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.garbefen.mmk.keystore.R;

public class ThreeLevelCategoryActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled here. It becomes null after unbind, which is how a second
   * unbind is detected.
   */
  private ThreeLevelCategoryActivity target;

  /**
   * Kept only so unbind can remove the click listener set on this view. The same holds for the
   * three view fields below.
   */
  private View view7f0a0809;

  private View view7f0a07b3;

  private View view7f0a062a;

  private View view7f0a0332;

  public ThreeLevelCategoryActivity_ViewBinding(ThreeLevelCategoryActivity target) {
    // Uses the window's decor view as the lookup root, so every id must be somewhere in the
    // activity's content.
    this(target, target.getWindow().getDecorView());
  }

  public ThreeLevelCategoryActivity_ViewBinding(final ThreeLevelCategoryActivity target,
      View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is absent under source or the view is not of the named class.
    // The quoted text names the field in that error.
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_three_level_category, "field 'mTvName'", AppCompatTextView.class);
    target.mTvEncyclopedias = Utils.findRequiredViewAsType(source, R.id.tv_encyclopedias_three_level_category, "field 'mTvEncyclopedias'", AppCompatTextView.class);
    target.mIvPricesort = Utils.findRequiredViewAsType(source, R.id.iv_pricesort_three_level_category, "field 'mIvPricesort'", AppCompatImageView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_project_three_level_category, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_three_level_category, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mAppBarLayout = Utils.findRequiredViewAsType(source, R.id.appbar_three_level_category, "field 'mAppBarLayout'", AppBarLayout.class);
    // A view that is both a field and a click target is found once, cast for the field and then
    // given the listener, so field and listener share one view.
    view = Utils.findRequiredView(source, R.id.tv_salesort_three_level_category, "field 'mTvSalesort' and method 'onViewClicked'");
    target.mTvSalesort = Utils.castView(view, R.id.tv_salesort_three_level_category, "field 'mTvSalesort'", AppCompatTextView.class);
    view7f0a0809 = view;
    // DebouncingOnClickListener drops a click that arrives while an earlier one is still pending,
    // so a fast double tap reaches onViewClicked once. The activity tells the four click sources
    // apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_popularitysort_three_level_category, "field 'mTvPopularitysort' and method 'onViewClicked'");
    target.mTvPopularitysort = Utils.castView(view, R.id.tv_popularitysort_three_level_category, "field 'mTvPopularitysort'", AppCompatTextView.class);
    view7f0a07b3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlEncyclopedias = Utils.findRequiredViewAsType(source, R.id.ll_encyclopedias, "field 'mLlEncyclopedias'", LinearLayoutCompat.class);
    // These two views only receive clicks and are not stored on the activity, so unbind reaches
    // them solely through the view fields.
    view = Utils.findRequiredView(source, R.id.tv_detail_three_level_category, "method 'onViewClicked'");
    view7f0a062a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_pricesort_three_level_category, "method 'onViewClicked'");
    view7f0a0332 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ThreeLevelCategoryActivity target = this.target;
    // A second call throws. target is cleared before the fields, so the binding counts as unbound
    // first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvName = null;
    target.mTvEncyclopedias = null;
    target.mIvPricesort = null;
    target.mRecyclerView = null;
    target.mRefreshLayout = null;
    target.mAppBarLayout = null;
    target.mTvSalesort = null;
    target.mTvPopularitysort = null;
    target.mLlEncyclopedias = null;

    // Detaching each listener drops the anonymous class's hold on the activity captured in the
    // constructor.
    view7f0a0809.setOnClickListener(null);
    view7f0a0809 = null;
    view7f0a07b3.setOnClickListener(null);
    view7f0a07b3 = null;
    view7f0a062a.setOnClickListener(null);
    view7f0a062a = null;
    view7f0a0332.setOnClickListener(null);
    view7f0a0332 = null;
  }
}
