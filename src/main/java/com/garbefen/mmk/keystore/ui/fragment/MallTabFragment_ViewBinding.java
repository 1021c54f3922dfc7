/*
 * Attaches debounced click listeners to three views of the mall tab layout (search text, scan icon
 * and message icon), each forwarding to MallTabFragment.onViewClicked(View), and removes them in
 * unbind(). No fragment fields are bound here, so the binding's own three View fields are its only
 * references to those views.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class MallTabFragment_ViewBinding implements Unbinder {
  private MallTabFragment target;

  private View tvSearchIntegralmallView;
  private View ivScanIntergralMallListView;
  private View imgMessageIntergralMallListView;

  /**
   * A missing id throws IllegalStateException here, naming onViewClicked in the message. Any
   * listeners attached before that point stay in place.
   */
  public MallTabFragment_ViewBinding(final MallTabFragment target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.tv_search_integralmall, "method 'onViewClicked'");
    tvSearchIntegralmallView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_scan_intergral_mall_list, "method 'onViewClicked'");
    ivScanIntergralMallListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_message_intergral_mall_list, "method 'onViewClicked'");
    imgMessageIntergralMallListView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Only the listeners need clearing. target is nulled first, so a second unbind throws.
    MallTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    tvSearchIntegralmallView.setOnClickListener(null);
    tvSearchIntegralmallView = null;
    ivScanIntergralMallListView.setOnClickListener(null);
    ivScanIntergralMallListView = null;
    imgMessageIntergralMallListView.setOnClickListener(null);
    imgMessageIntergralMallListView = null;
  }
}
