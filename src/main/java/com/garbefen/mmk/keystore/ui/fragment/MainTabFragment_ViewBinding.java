/*
 * Binds the main tab's layout to MainTabFragment with ButterKnife. The constructor fills ten view
 * fields of the fragment by resource id. It then attaches debounced click listeners to four of
 * those same views, each forwarding to target.onViewClicked(View), and unbind() reverses both
 * steps once. The four clickable views are the city text, search text, message icon and scan icon,
 * each of which is also bound as a field, so each is looked up twice under one id.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.viewpager.widget.ViewPager;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager;
import net.lucode.hackware.magicindicator.MagicIndicator;

public class MainTabFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(), which uses it as the already-cleared check.
   */
  private MainTabFragment target;

  /**
   * These four hold the clicked views apart from the fragment's fields, so their listeners can
   * still be removed after those fields are nulled.
   */
  private View tvMainpagerTopCityView;
  private View tvMainpagerTopSarchView;
  private View imgMainpagerMessageView;
  private View ivScanMainView;

  /**
   * Any id missing from source, or bound to a view of another class, makes the lookup throw
   * IllegalStateException with the given description, leaving earlier fields assigned.
   */
  public MainTabFragment_ViewBinding(final MainTabFragment target, View source) {
    this.target = target;

    target.mHomeIndicator = Utils.findRequiredViewAsType(source, R.id.home_Indicator, "field 'mHomeIndicator'", MagicIndicator.class);
    target.mHeaderViewPager = Utils.findRequiredViewAsType(source, R.id.header_vp_home, "field 'mHeaderViewPager'", HeaderViewPager.class);
    target.mViewpager = Utils.findRequiredViewAsType(source, R.id.viewpager_home, "field 'mViewpager'", ViewPager.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_main_pager, "field 'mRefreshLayout'", MySwipeRefreshLayout.class);
    target.tvLocationProvince = Utils.findRequiredViewAsType(source, R.id.tv_mainpager_top_city, "field 'tvLocationProvince'", AppCompatTextView.class);
    target.mImgScan = Utils.findRequiredViewAsType(source, R.id.iv_scan_main, "field 'mImgScan'", AppCompatImageView.class);
    target.tvTopSearch = Utils.findRequiredViewAsType(source, R.id.tv_mainpager_top_sarch, "field 'tvTopSearch'", AppCompatTextView.class);
    target.imgMessage = Utils.findRequiredViewAsType(source, R.id.img_mainpager_message, "field 'imgMessage'", AppCompatImageView.class);
    target.imgMessagePoint = Utils.findRequiredViewAsType(source, R.id.img_mapager_top_message_point, "field 'imgMessagePoint'", AppCompatImageView.class);
    target.llToolbarTopTitle = Utils.findRequiredViewAsType(source, R.id.ll_main_mainpager_toolbar_top, "field 'llToolbarTopTitle'", LinearLayoutCompat.class);
    View view;
    // Same view as target.tvLocationProvince; this second lookup exists only to attach the click
    // listener and keep a reference for unbind().
    view = Utils.findRequiredView(source, R.id.tv_mainpager_top_city, "method 'onViewClicked'");
    tvMainpagerTopCityView = view;
    // All four listeners call the one onViewClicked with the clicked view, so the fragment must
    // branch on its id. Clicks arriving before the debouncer's posted re-enable has run are
    // dropped.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_mainpager_top_sarch, "method 'onViewClicked'");
    tvMainpagerTopSarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_mainpager_message, "method 'onViewClicked'");
    imgMainpagerMessageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_main, "method 'onViewClicked'");
    ivScanMainView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Clearing this.target before anything else makes a repeated unbind throw rather than null the
    // fields twice.
    MainTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mHomeIndicator = null;
    target.mHeaderViewPager = null;
    target.mViewpager = null;
    target.mRefreshLayout = null;
    target.tvLocationProvince = null;
    target.mImgScan = null;
    target.tvTopSearch = null;
    target.imgMessage = null;
    target.imgMessagePoint = null;
    target.llToolbarTopTitle = null;

    // Detaching the listeners releases the anonymous instances that hold the fragment, so the
    // views stop keeping it reachable.
    tvMainpagerTopCityView.setOnClickListener(null);
    tvMainpagerTopCityView = null;
    tvMainpagerTopSarchView.setOnClickListener(null);
    tvMainpagerTopSarchView = null;
    imgMainpagerMessageView.setOnClickListener(null);
    imgMainpagerMessageView = null;
    ivScanMainView.setOnClickListener(null);
    ivScanMainView = null;
  }
}
