/*
 * Routes clicks of eight views in LifeBeautyActivity's layout to one method, onViewClicked, which
 * receives the clicked view. The eight run from the back and scan icons to the city, sort, search
 * and distance controls. No view is stored in the activity; only this binding keeps them, for
 * unbind. Each lookup goes through Utils.findRequiredView, so a layout lacking any of the eight
 * ids fails when the binding is built.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class LifeBeautyActivity_ViewBinding implements Unbinder {
  private LifeBeautyActivity target;

  private View imgBeautifulLifeMessageView;
  private View ivBackView;
  private View ivScanBeautifulLifeView;
  private View llChoiceAllcityBeautifulLifeView;
  private View llChoiceSortBeautifulLifeView;
  private View tvBeautifulLifeTopCityView;
  private View tvBeautifulLifeTopSarchView;
  private View tvDistanceBeautifulLifeView;

  /**
   * Uses the decor view of the activity's window as the root for every id lookup.
   */
  public LifeBeautyActivity_ViewBinding(LifeBeautyActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public LifeBeautyActivity_ViewBinding(final LifeBeautyActivity target, View source) {
    this.target = target;

    // One local is reused for each lookup, while the matching field keeps the view for unbind.
    View view;
    // The exception names this description string if the id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_beautiful_life_message, "method 'onViewClicked'");
    imgBeautifulLifeMessageView = view;
    // Clicks in quick succession are debounced before onViewClicked runs, so a double tap does not
    // run its action twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_back, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_beautiful_life, "method 'onViewClicked'");
    ivScanBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_allcity_beautiful_life, "method 'onViewClicked'");
    llChoiceAllcityBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_sort_beautiful_life, "method 'onViewClicked'");
    llChoiceSortBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beautiful_life_top_city, "method 'onViewClicked'");
    tvBeautifulLifeTopCityView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_beautiful_life_top_sarch, "method 'onViewClicked'");
    tvBeautifulLifeTopSarchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_distance_beautiful_life, "method 'onViewClicked'");
    tvDistanceBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Undoes the constructor: every listener is removed, and every stored view and the target
   * reference are cleared.
   */
  @Override
  public void unbind() {
    LifeBeautyActivity target = this.target;
    // Guards against a second call, which would otherwise find the stored views already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing the listener matters because it still holds the final target captured in the
    // constructor, even after this.target is cleared.
    imgBeautifulLifeMessageView.setOnClickListener(null);
    imgBeautifulLifeMessageView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
    ivScanBeautifulLifeView.setOnClickListener(null);
    ivScanBeautifulLifeView = null;
    llChoiceAllcityBeautifulLifeView.setOnClickListener(null);
    llChoiceAllcityBeautifulLifeView = null;
    llChoiceSortBeautifulLifeView.setOnClickListener(null);
    llChoiceSortBeautifulLifeView = null;
    tvBeautifulLifeTopCityView.setOnClickListener(null);
    tvBeautifulLifeTopCityView = null;
    tvBeautifulLifeTopSarchView.setOnClickListener(null);
    tvBeautifulLifeTopSarchView = null;
    tvDistanceBeautifulLifeView.setOnClickListener(null);
    tvDistanceBeautifulLifeView = null;
  }
}
