/*
 * Wires the mall list activity's views to its fields and to its click handler. The constructor
 * looks up each view by id under a root view and stores it on the activity. It attaches debounced
 * click listeners to four views, and each one forwards to the activity's onViewClicked. Those four
 * views are also kept here so that unbind, which is meant to run once after binding, can detach
 * their listeners and clear every field it set.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * 积分商城主页
 */
public class IntergralMallListActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound. It is non-null from construction until unbind, and its being
   * null afterwards is what makes a second unbind throw.
   */
  private IntergralMallListActivity target;

  /**
   * The clickable views are held only so that unbind can remove their listeners; nothing else here
   * reads them.
   */
  private View view7f0a0147;

  private View view7f0a0813;

  private View view7f0a024e;

  private View view7f0a0195;

  public IntergralMallListActivity_ViewBinding(IntergralMallListActivity target) {
    // The window's decor view is the search root, so the activity's content view must already be
    // set, or the required lookups throw.
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallListActivity_ViewBinding(final IntergralMallListActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws IllegalStateException quoting this description when the id is absent
    // under source, and castView throws if the view is not an AppCompatImageView.
    view = Utils.findRequiredView(source, R.id.img_back_intergral_mall_list, "field 'mImgBack' and method 'onViewClicked'");
    target.mImgBack = Utils.castView(view, R.id.img_back_intergral_mall_list, "field 'mImgBack'", AppCompatImageView.class);
    view7f0a0147 = view;
    // DebouncingOnClickListener drops a click that arrives before an earlier debounced click has
    // been handled, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIndicator = Utils.findRequiredViewAsType(source, R.id.magic_indicator2, "field 'mIndicator'", MagicIndicator.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewpager'", ViewPager.class);
    target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.scrollableLayout, "field 'mHeaderViewPager'", HeaderViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_search_integralmall, "field 'tvSearchIntergralMall' and method 'onViewClicked'");
    target.tvSearchIntergralMall = Utils.castView(view, R.id.tv_search_integralmall, "field 'tvSearchIntergralMall'", AppCompatTextView.class);
    view7f0a0813 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mToolbarTopTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_intergral_mall_list, "field 'mToolbarTopTitle'", Toolbar.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_container, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    target.imgMessagePoint = Utils.findRequiredViewAsType(source, R.id.img_message_point, "field 'imgMessagePoint'", AppCompatImageView.class);
    // The scan icon, like the message icon below, is bound for clicks only and is never assigned
    // to an activity field.
    view = Utils.findRequiredView(source, R.id.iv_scan_intergral_mall_list, "method 'onViewClicked'");
    view7f0a024e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });

    view = Utils.findRequiredView(source,R.id.img_message_intergral_mall_list,"method 'onViewClicked'");
    view7f0a0195 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralMallListActivity target = this.target;
    // Clearing target before touching the fields makes any later unbind fail fast at this check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    target.mImgBack = null;
    target.mIndicator = null;
    target.mViewpager = null;
    target.mHeaderViewPager = null;
    target.tvSearchIntergralMall = null;
    target.mToolbarTopTitle = null;
    target.mRefreshLayout = null;
    target.imgMessagePoint = null;

    // Detaching the listeners drops their captured reference to the activity, so views that
    // outlive unbind no longer keep it reachable.
    view7f0a0147.setOnClickListener(null);
    view7f0a0147 = null;
    view7f0a0813.setOnClickListener(null);
    view7f0a0813 = null;
    view7f0a024e.setOnClickListener(null);
    view7f0a024e = null;
    view7f0a0195.setOnClickListener(null);
    view7f0a0195 = null;
  }
}
