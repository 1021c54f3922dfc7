/*
 * Connects MainPagerTabHead's @BindView fields to the views of its inflated layout, looking each
 * one up by id in the source view and checking its type. The constructor does all the lookups, and
 * unbind clears the same fields so the widget stops holding its views. A binding can be cleared
 * only once.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;

import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.stx.xhb.pagemenulibrary.PageMenuLayout;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.MainBottomAdsLinearLayout;
import com.garbefen.mmk.keystore.widget.PageMenuIndicatorView;
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator;
import com.youth.banner.Banner;

public class MainPagerTabHead_ViewBinding implements Unbinder {
  /**
   * Holds the widget until unbind sets it to null, which also marks the binding as used up.
   */
  private MainPagerTabHead target;

  public MainPagerTabHead_ViewBinding(MainPagerTabHead target) {
    // The widget itself serves as the source view, which works because MainPagerTabHead inflates
    // its layout into itself.
    this(target, target);
  }

  public MainPagerTabHead_ViewBinding(MainPagerTabHead target, View source) {
    this.target = target;

    // Each lookup fails with an error naming the field when the id is not in the source view or
    // the view has a different type, so a layout change shows up here at bind time.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_main_mainpager, "field 'mBanner'", Banner.class);
    target.mRecycleViewExercise = Utils.findRequiredViewAsType(source, R.id.recycle_main_mainpager_exercise, "field 'mRecycleViewExercise'", RecyclerView.class);
    target.mPageMenuLayout = Utils.findRequiredViewAsType(source, R.id.pagemenulayout_main_mainpager_category, "field 'mPageMenuLayout'", PageMenuLayout.class);
    target.mIndicatorView = Utils.findRequiredViewAsType(source, R.id.mainpager_entrance_indicator, "field 'mIndicatorView'", PageMenuIndicatorView.class);
    target.mRecyclerViewExerciseTwo = Utils.findRequiredViewAsType(source, R.id.recyclerview_main_mainpager_exercise_two, "field 'mRecyclerViewExerciseTwo'", RecyclerView.class);
    target.mLinearLayoutExerciseCompat = Utils.findRequiredViewAsType(source, R.id.ll_main_top_exercise_bg, "field 'mLinearLayoutExerciseCompat'", LinearLayoutCompat.class);
    target.mLinearLayoutMkTjCompat = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom_mktj, "field 'mLinearLayoutMkTjCompat'", LinearLayoutCompat.class);
    target.llMainBottomAds = Utils.findRequiredViewAsType(source, R.id.ll_main_bottom_ads, "field 'llMainBottomAds'", MainBottomAdsLinearLayout.class);
    target.mRecyclerViewRecommentDation = Utils.findRequiredViewAsType(source, R.id.rv_hospital_recommendation, "field 'mRecyclerViewRecommentDation'", RecyclerView.class);
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.main_indicator, "field 'mIndicator'", BannerIndicator.class);
  }

  @Override
  public void unbind() {
    MainPagerTabHead target = this.target;
    // A second unbind throws IllegalStateException instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every field set by the constructor, so the widget's methods can no longer be used
    // after unbinding.
    target.mBanner = null;
    target.mRecycleViewExercise = null;
    target.mPageMenuLayout = null;
    target.mIndicatorView = null;
    target.mRecyclerViewExerciseTwo = null;
    target.mLinearLayoutExerciseCompat = null;
    target.mLinearLayoutMkTjCompat = null;
    target.llMainBottomAds = null;
    target.mRecyclerViewRecommentDation = null;
    target.mIndicator = null;
  }
}
