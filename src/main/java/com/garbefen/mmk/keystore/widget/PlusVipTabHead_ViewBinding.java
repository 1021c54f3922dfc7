/*
 * Wires twelve views inside source to one click handler, target.onViewClicked, which receives the
 * clicked view to tell them apart. Each view is looked up by resource id, kept in a field and
 * given a DebouncingOnClickListener. unbind() reverses this: it clears the target, removes every
 * listener and drops the view references. All lookups happen in the constructor, so source must
 * already contain every id, and unbind() may run only once.
 */
package com.garbefen.mmk.keystore.widget;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

/**
 * One instance binds one target to one view tree; a new tree needs a new binding.
 */
public class PlusVipTabHead_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind(); its null state is how unbind() detects a second
   * call.
   */
  private PlusVipTabHead target;

  /**
   * These fields exist so that unbind() can reach each view again and detach its listener.
   */
  private View llCheckMorePlusVipView;
  private View llPlusVipOneView;
  private View llPlusVipTwoView;
  private View llVipPlusHospitalItemCheckMoreView;
  private View llVipPlusIntergralCheckMoreView;
  private View llVipPlusBeautifulLifeCheckMoreView;
  private View tvOpenVipPlusView;
  private View tvOpenView;
  private View imgVipPlusIntergralGoodsView;
  private View imgVipPlusBeautifulLifeView;
  private View imgVipPlusHospitalItemView;
  private View ivPlusTipView;

  /**
   * source is the root searched for every id, typically the target's own view.
   */
  public PlusVipTabHead_ViewBinding(final PlusVipTabHead target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the method for
    // that error message.
    view = Utils.findRequiredView(source, R.id.ll_check_more_plus_vip, "method 'onViewClicked'");
    llCheckMorePlusVipView = view;
    // DebouncingOnClickListener passes a click on to doClick, dropping clicks that arrive too soon
    // after one it has just passed on.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // The listener captures the constructor parameter target, not the field, so clearing the
        // field alone would not stop it; unbind() therefore removes the listeners as well.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus_vip_one, "method 'onViewClicked'");
    llPlusVipOneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus_vip_two, "method 'onViewClicked'");
    llPlusVipTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_plus_hospital_item_check_more, "method 'onViewClicked'");
    llVipPlusHospitalItemCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_plus_intergral_check_more, "method 'onViewClicked'");
    llVipPlusIntergralCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_plus_beautiful_life_check_more, "method 'onViewClicked'");
    llVipPlusBeautifulLifeCheckMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Lookups run in this order, so a missing id here throws after the views above already have
    // listeners attached.
    view = Utils.findRequiredView(source, R.id.tvOpenVipPlus, "method 'onViewClicked'");
    tvOpenVipPlusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tvOpen, "method 'onViewClicked'");
    tvOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip_plus_intergral_goods, "method 'onViewClicked'");
    imgVipPlusIntergralGoodsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip_plus_beautiful_life, "method 'onViewClicked'");
    imgVipPlusBeautifulLifeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_vip_plus_hospital_item, "method 'onViewClicked'");
    imgVipPlusHospitalItemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last binding; after it all twelve fields are non-null, which unbind() relies on when it
    // dereferences each without a check.
    view = Utils.findRequiredView(source, R.id.ivPlusTip, "method 'onViewClicked'");
    ivPlusTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local so the null check and the clearing act on one value.
    PlusVipTabHead target = this.target;
    // A second unbind() call fails here instead of dereferencing the fields, which are already
    // null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first, so the binding drops its reference to the target even before the listeners
    // are removed.
    this.target = null;

    // Removing the listener detaches the anonymous class and the target it captured; nulling the
    // field frees the view.
    llCheckMorePlusVipView.setOnClickListener(null);
    llCheckMorePlusVipView = null;
    llPlusVipOneView.setOnClickListener(null);
    llPlusVipOneView = null;
    llPlusVipTwoView.setOnClickListener(null);
    llPlusVipTwoView = null;
    llVipPlusHospitalItemCheckMoreView.setOnClickListener(null);
    llVipPlusHospitalItemCheckMoreView = null;
    llVipPlusIntergralCheckMoreView.setOnClickListener(null);
    llVipPlusIntergralCheckMoreView = null;
    llVipPlusBeautifulLifeCheckMoreView.setOnClickListener(null);
    llVipPlusBeautifulLifeCheckMoreView = null;
    tvOpenVipPlusView.setOnClickListener(null);
    tvOpenVipPlusView = null;
    tvOpenView.setOnClickListener(null);
    tvOpenView = null;
    imgVipPlusIntergralGoodsView.setOnClickListener(null);
    imgVipPlusIntergralGoodsView = null;
    imgVipPlusBeautifulLifeView.setOnClickListener(null);
    imgVipPlusBeautifulLifeView = null;
    imgVipPlusHospitalItemView.setOnClickListener(null);
    imgVipPlusHospitalItemView = null;
    ivPlusTipView.setOnClickListener(null);
    // Once this runs, the binding holds no views and no target; the views themselves stay in their
    // tree.
    ivPlusTipView = null;
  }
}
