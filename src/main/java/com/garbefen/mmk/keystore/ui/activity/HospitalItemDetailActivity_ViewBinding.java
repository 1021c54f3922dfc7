/*
 * Wires a HospitalItemDetailActivity to its layout. The constructor finds each required view under
 * a root view and stores the ones the activity keeps in its fields. It also attaches a debouncing
 * click listener to seven views, and each listener forwards to the activity's single
 * onViewClicked(View) method. The binding keeps its own references to those seven views so that
 * unbind() can detach their listeners and then null both those references and the activity's
 * fields. unbind() may run once per binding, and a second call throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.NoScrollViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class HospitalItemDetailActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind(); a null value here marks the binding as already
   * released.
   */
  private HospitalItemDetailActivity target;

  /**
   * The views that carry listeners are kept here rather than read back from the activity, because
   * the four ll_* views have no field on the activity at all.
   */
  private View mImgCollectView;

  private View mImgShareView;

  private View mTvSubmitView;

  private View mLlTopBackView;

  private View mLlCallView;

  private View mLlConsultationView;

  private View mLlShareView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set or the first required lookup throws.
   */
  public HospitalItemDetailActivity_ViewBinding(HospitalItemDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalItemDetailActivity_ViewBinding(final HospitalItemDetailActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has another type; the quoted
    // text is used only in that error message.
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.title_tabs_hospital_item_detail, "field 'mIndicator'", MagicIndicator.class);
    target.tvDetailtitle = Utils.findRequiredViewAsType(source, R.id.tv_detailtitel_hospital_item_detail, "field 'tvDetailtitle'", AppCompatTextView.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_hospital_item_detail, "field 'mViewpager'", NoScrollViewPager.class);
    target.mRlTitleTop = Utils.findRequiredViewAsType(source, R.id.rl_hospital_item_detail_top, "field 'mRlTitleTop'", RelativeLayout.class);
    target.mImgBack = Utils.findRequiredViewAsType(source, R.id.img_hospital_item_detail_back, "field 'mImgBack'", ImageView.class);
    // A view that is both stored and clickable is fetched once as a plain View and then cast, so
    // the field and the listener owner are the same instance.
    view = Utils.findRequiredView(source, R.id.img_hospital_item_detail_collect, "field 'mImgCollect' and method 'onViewClicked'");
    target.mImgCollect = Utils.castView(view, R.id.img_hospital_item_detail_collect, "field 'mImgCollect'", AppCompatImageView.class);
    mImgCollectView = view;
    // Debounced: after a click is delivered, further clicks are ignored until a re-enable posted
    // to the main thread has run, so a rapid double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every listener passes on the clicked view, so onViewClicked has to tell the seven
        // sources apart, for example by view id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hospital_item_detail_share, "field 'mImgShare' and method 'onViewClicked'");
    target.mImgShare = Utils.castView(view, R.id.img_hospital_item_detail_share, "field 'mImgShare'", AppCompatImageView.class);
    mImgShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_detail_to_reserve, "field 'mTvSubmit' and method 'onViewClicked'");
    target.mTvSubmit = Utils.castView(view, R.id.tv_hospital_item_detail_to_reserve, "field 'mTvSubmit'", AppCompatTextView.class);
    mTvSubmitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu, "field 'mLlBottomMenu'", LinearLayoutCompat.class);
    // Bound only for its click, because the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_top_back, "method 'onViewClicked'");
    mLlTopBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_call, "method 'onViewClicked'");
    mLlCallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_consultation, "method 'onViewClicked'");
    mLlConsultationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_share, "method 'onViewClicked'");
    mLlShareView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalItemDetailActivity target = this.target;
    // The target is read into a local and this.target is cleared before any other work, so a
    // repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIndicator = null;
    target.tvDetailtitle = null;
    target.mViewpager = null;
    target.mRlTitleTop = null;
    target.mImgBack = null;
    target.mImgCollect = null;
    target.mImgShare = null;
    target.mTvSubmit = null;
    target.mLlBottomMenu = null;

    // Removing each listener drops the anonymous class's captured reference to the activity, which
    // the view would otherwise go on holding.
    mImgCollectView.setOnClickListener(null);
    mImgCollectView = null;
    mImgShareView.setOnClickListener(null);
    mImgShareView = null;
    mTvSubmitView.setOnClickListener(null);
    mTvSubmitView = null;
    mLlTopBackView.setOnClickListener(null);
    mLlTopBackView = null;
    mLlCallView.setOnClickListener(null);
    mLlCallView = null;
    mLlConsultationView.setOnClickListener(null);
    mLlConsultationView = null;
    mLlShareView.setOnClickListener(null);
    mLlShareView = null;
  }
}
