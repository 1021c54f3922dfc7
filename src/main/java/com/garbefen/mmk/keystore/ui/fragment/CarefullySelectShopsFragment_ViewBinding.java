/*
 * Routes clicks on three views of CarefullySelectShopsFragment to its onViewClicked through
 * debounced listeners, and removes those listeners on unbind. The three views are the all-shops
 * text and the city and sort choosers. The views are held in fields only so that unbind can detach
 * their listeners.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public final class CarefullySelectShopsFragment_ViewBinding implements Unbinder {
  private CarefullySelectShopsFragment target;

  private View view1;

  private View view2;

  private View view3;

  /**
   * Each id must be in the layout, or the lookup throws with a message naming onViewClicked.
   */
  public CarefullySelectShopsFragment_ViewBinding(final CarefullySelectShopsFragment target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_cityshop_select_all_shop, "method 'onViewClicked'");
    view1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_allcity_select_shop, "method 'onViewClicked'");
    view2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_choice_sort_select_shop, "method 'onViewClicked'");
    view3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A repeated unbind throws. The listeners are cleared because they hold the fragment through
    // the captured parameter, not through the field.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    view1.setOnClickListener(null);
    view1 = null;
    view2.setOnClickListener(null);
    view2 = null;
    view3.setOnClickListener(null);
    view3 = null;
  }
}
