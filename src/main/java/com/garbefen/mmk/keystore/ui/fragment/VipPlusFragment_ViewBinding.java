/*
 * Routes clicks on the tvOpenPlus view to VipPlusFragment.onViewClicked through a debouncing
 * listener, and removes that listener in unbind. The view is kept in a field so unbind can detach
 * the listener. Calling unbind a second time throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public final class VipPlusFragment_ViewBinding implements Unbinder {
  private VipPlusFragment target;

  private View tvOpenPlusView;

  public VipPlusFragment_ViewBinding(final VipPlusFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tvOpenPlus, "method 'onViewClicked'");
    tvOpenPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onViewClicked(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    tvOpenPlusView.setOnClickListener(null);
    tvOpenPlusView = null;
  }
}
