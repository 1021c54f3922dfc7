/*
 * Wires click handling for the wallet screen: twelve views in the layout each forward their clicks
 * to the activity's onViewClicked. No views are stored in the activity's fields; the binder keeps
 * the twelve views itself so that unbind can detach their listeners again. unbind clears the
 * target first and refuses a second call.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class WalletActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a repeated unbind is caught.
   */
  private WalletActivity target;

  /**
   * One reference per click target, used only by unbind to remove the listener and then dropped.
   */
  private View ivBackWalletView;
  private View llToRedeemView;
  private View llPlusSubsidySpeedUpView;
  private View llGoldToSpeedUpView;
  private View tvBankCardView;
  private View llWithdrawWalletView;
  private View llSilverToSpeedUpView;
  private View tvCardView;
  private View tvCouponView;
  private View tvIntegralDetailWalletView;
  private View tvGoGoldView;
  private View tvCardCouponView;

  /**
   * Uses the window's decor view as the search root, so the ids may be anywhere in the activity's
   * layout.
   */
  public WalletActivity_ViewBinding(WalletActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletActivity_ViewBinding(final WalletActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent, so each of the twelve ids must exist in any
    // layout this binder is used with.
    view = Utils.findRequiredView(source, R.id.iv_back_wallet, "method 'onViewClicked'");
    ivBackWalletView = view;
    // Debounced: a second click that arrives before the main thread re-enables clicking is
    // dropped, across all these listeners together.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All twelve targets reach the same handler with the clicked view, so the activity tells
        // them apart by the view's id.
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_redeem, "method 'onViewClicked'");
    llToRedeemView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_plus_subsidy_speed_up, "method 'onViewClicked'");
    llPlusSubsidySpeedUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_gold_to_speed_up, "method 'onViewClicked'");
    llGoldToSpeedUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The bank card entry is a click target only; this screen binds no field for it.
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    tvBankCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_withdraw_wallet, "method 'onViewClicked'");
    llWithdrawWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_silver_to_speed_up, "method 'onViewClicked'");
    llSilverToSpeedUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_card, "method 'onViewClicked'");
    tvCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_coupon, "method 'onViewClicked'");
    tvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_integral_detail_wallet, "method 'onViewClicked'");
    tvIntegralDetailWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_gold, "method 'onViewClicked'");
    tvGoGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The last of the twelve click targets; each one follows the same find, store and listen
    // steps.
    view = Utils.findRequiredView(source, R.id.tv_card_coupon, "method 'onViewClicked'");
    tvCardCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletActivity target = this.target;
    // A second unbind throws instead of dereferencing views that were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Removing each listener breaks the link from the view through the listener to the activity,
    // then the binder drops its own view reference.
    ivBackWalletView.setOnClickListener(null);
    ivBackWalletView = null;
    llToRedeemView.setOnClickListener(null);
    llToRedeemView = null;
    llPlusSubsidySpeedUpView.setOnClickListener(null);
    llPlusSubsidySpeedUpView = null;
    llGoldToSpeedUpView.setOnClickListener(null);
    llGoldToSpeedUpView = null;
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    llWithdrawWalletView.setOnClickListener(null);
    llWithdrawWalletView = null;
    llSilverToSpeedUpView.setOnClickListener(null);
    llSilverToSpeedUpView = null;
    tvCardView.setOnClickListener(null);
    tvCardView = null;
    tvCouponView.setOnClickListener(null);
    tvCouponView = null;
    tvIntegralDetailWalletView.setOnClickListener(null);
    tvIntegralDetailWalletView = null;
    tvGoGoldView.setOnClickListener(null);
    tvGoGoldView = null;
    tvCardCouponView.setOnClickListener(null);
    tvCardCouponView = null;
  }
}
