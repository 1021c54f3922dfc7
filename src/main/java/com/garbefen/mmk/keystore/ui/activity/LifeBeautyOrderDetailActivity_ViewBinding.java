/*
 * Wires seven controls of LifeBeautyOrderDetailActivity to the activity's single onViewClicked:
 * copy, pay, map, shop and buy, plus the project row and its icon. Views are kept only in this
 * binding's fields, which unbind uses to detach each listener and drop the reference. The activity
 * gets no view fields from here.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class LifeBeautyOrderDetailActivity_ViewBinding implements Unbinder {
  private LifeBeautyOrderDetailActivity target;

  private View tvCopyLifebeautyOrderDetailView;
  private View tvPayLifebeautyOrderDetailView;
  private View tvBaidumapOrderDetailView;
  private View layoutProjectOrderDetailView;
  private View ivProjectOrderDetailView;
  private View tvShopLifebeautyOrderDetailView;
  private View tvBuyLifebeautyOrderDetailView;

  /**
   * Shortcut for binding against the whole window, through its decor view.
   */
  public LifeBeautyOrderDetailActivity_ViewBinding(LifeBeautyOrderDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final so the anonymous listeners can capture it, and they keep it after unbind
   * clears this.target.
   */
  public LifeBeautyOrderDetailActivity_ViewBinding(final LifeBeautyOrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // Throws with this description when the layout has no view with this id, so every id must
    // exist in the layout.
    view = Utils.findRequiredView(source, R.id.tv_copy_lifebeauty_order_detail, "method 'onViewClicked'");
    tvCopyLifebeautyOrderDetailView = view;
    // Debounced, so a double tap on copy or pay runs the action once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_lifebeauty_order_detail, "method 'onViewClicked'");
    tvPayLifebeautyOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_baidumap_order_detail, "method 'onViewClicked'");
    tvBaidumapOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The project row and its icon are bound separately and lead to the same handler, which
    // receives whichever view was tapped.
    view = Utils.findRequiredView(source, R.id.layout_project_order_detail, "method 'onViewClicked'");
    layoutProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_project_order_detail, "method 'onViewClicked'");
    ivProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_shop_lifebeauty_order_detail, "method 'onViewClicked'");
    tvShopLifebeautyOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_buy_lifebeauty_order_detail, "method 'onViewClicked'");
    tvBuyLifebeautyOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * May be called once; afterwards the binding holds no target and no views.
   */
  @Override
  public void unbind() {
    LifeBeautyOrderDetailActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Each listener is removed before its view reference is dropped, because the view is needed to
    // reach the listener.
    tvCopyLifebeautyOrderDetailView.setOnClickListener(null);
    tvCopyLifebeautyOrderDetailView = null;
    tvPayLifebeautyOrderDetailView.setOnClickListener(null);
    tvPayLifebeautyOrderDetailView = null;
    tvBaidumapOrderDetailView.setOnClickListener(null);
    tvBaidumapOrderDetailView = null;
    layoutProjectOrderDetailView.setOnClickListener(null);
    layoutProjectOrderDetailView = null;
    ivProjectOrderDetailView.setOnClickListener(null);
    ivProjectOrderDetailView = null;
    tvShopLifebeautyOrderDetailView.setOnClickListener(null);
    tvShopLifebeautyOrderDetailView = null;
    tvBuyLifebeautyOrderDetailView.setOnClickListener(null);
    tvBuyLifebeautyOrderDetailView = null;
  }
}
