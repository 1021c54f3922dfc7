/*
 * Wires twenty-one views of the mine tab layout to MineTabFragment with ButterKnife. The
 * constructor finds each view by resource id and gives it a debounced click listener that forwards
 * the clicked view to target.onViewClicked(View), and unbind() removes every listener, once. No
 * fragment fields are assigned; the binding keeps one View field per clickable view only so
 * unbind() can reach it. Adding a clickable view means adding its field, its lookup and its
 * cleanup in unbind() together, and onViewClicked sees only the view, so its id is the sole way to
 * tell it apart.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class MineTabFragment_ViewBinding implements Unbinder {
  /**
   * Live from construction until unbind(), where null marks the bindings as released.
   */
  private MineTabFragment target;

  /**
   * Each of these fields is written once in the constructor and cleared in unbind(); nothing else
   * reads them.
   */
  private View civAvatarMineView;
  private View llReservationPersonalView;
  private View llAllOrderPersonalView;
  private View llToPayPersonalView;
  private View llToReceivePersonalView;
  private View llPersonalCouponView;
  private View llPersonalCardView;
  private View llPersonalWalletView;
  private View llPersonalGoldView;
  private View llPersonalSilverView;
  private View ivSettingMineView;
  private View tvNicknameMineView;
  private View ivSignPersonalView;
  private View llToCommentPersonalView;
  private View llSubsidyPersonalView;
  private View llMyTeamPersonalView;
  private View llToDeliveryPersonalView;
  private View llCardCouponPersonalView;
  private View llProjectOrderPersonalView;
  private View tvMemberCenterOpenView;
  private View tvMemberCenterRightsView;

  /**
   * Lookups run in field order, and the first missing id throws IllegalStateException. The views
   * before it are left with listeners already attached, and no binding is returned to unbind them.
   */
  public MineTabFragment_ViewBinding(final MineTabFragment target, View source) {
    this.target = target;

    View view;
    // The avatar, the nickname text and the settings icon are bound the same way as the rows
    // below, so the layout must contain all three ids.
    view = Utils.findRequiredView(source, R.id.civ_avatar_mine, "method 'onViewClicked'");
    civAvatarMineView = view;
    // The debouncing base ignores a click while an earlier click on any debounced view is still
    // waiting for its posted re-enable, so a double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_reservation_personal, "method 'onViewClicked'");
    llReservationPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The order rows (llAllOrderPersonalView, llToPayPersonalView, llToReceivePersonalView,
    // llToDeliveryPersonalView, llToCommentPersonalView, llProjectOrderPersonalView) each forward
    // with no extra data, so onViewClicked has only the view's id to tell them apart.
    view = Utils.findRequiredView(source, R.id.ll_all_order_personal, "method 'onViewClicked'");
    llAllOrderPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_pay_personal, "method 'onViewClicked'");
    llToPayPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_receive_personal, "method 'onViewClicked'");
    llToReceivePersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_coupon, "method 'onViewClicked'");
    llPersonalCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_card, "method 'onViewClicked'");
    llPersonalCardView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_wallet, "method 'onViewClicked'");
    llPersonalWalletView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The gold and silver rows are separate views with separate listeners, even though both reach
    // the same handler.
    view = Utils.findRequiredView(source, R.id.ll_personal_gold, "method 'onViewClicked'");
    llPersonalGoldView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_personal_silver, "method 'onViewClicked'");
    llPersonalSilverView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_setting_mine, "method 'onViewClicked'");
    ivSettingMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_nickname_mine, "method 'onViewClicked'");
    tvNicknameMineView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_sign_personal, "method 'onViewClicked'");
    ivSignPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_comment_personal, "method 'onViewClicked'");
    llToCommentPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_subsidy_personal, "method 'onViewClicked'");
    llSubsidyPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_my_team_personal, "method 'onViewClicked'");
    llMyTeamPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_to_delivery_personal, "method 'onViewClicked'");
    llToDeliveryPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_card_coupon_personal, "method 'onViewClicked'");
    llCardCouponPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_project_order_personal, "method 'onViewClicked'");
    llProjectOrderPersonalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The two member-center texts are the last lookups. A layout without them still gets every
    // earlier listener attached before the throw.
    view = Utils.findRequiredView(source, R.id.tv_member_center_open, "method 'onViewClicked'");
    tvMemberCenterOpenView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_member_center_rights, "method 'onViewClicked'");
    tvMemberCenterRightsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow a successful construction; called twice it throws IllegalStateException.
   */
  @Override
  public void unbind() {
    // Reading target into a local and nulling the field first is what turns a second call into
    // that exception.
    MineTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Setting each listener to null drops the anonymous listener and, with it, the reference to
    // the fragment that the view would otherwise keep.
    civAvatarMineView.setOnClickListener(null);
    civAvatarMineView = null;
    llReservationPersonalView.setOnClickListener(null);
    llReservationPersonalView = null;
    llAllOrderPersonalView.setOnClickListener(null);
    llAllOrderPersonalView = null;
    llToPayPersonalView.setOnClickListener(null);
    llToPayPersonalView = null;
    llToReceivePersonalView.setOnClickListener(null);
    llToReceivePersonalView = null;
    llPersonalCouponView.setOnClickListener(null);
    llPersonalCouponView = null;
    llPersonalCardView.setOnClickListener(null);
    llPersonalCardView = null;
    llPersonalWalletView.setOnClickListener(null);
    llPersonalWalletView = null;
    llPersonalGoldView.setOnClickListener(null);
    llPersonalGoldView = null;
    llPersonalSilverView.setOnClickListener(null);
    llPersonalSilverView = null;
    ivSettingMineView.setOnClickListener(null);
    ivSettingMineView = null;
    tvNicknameMineView.setOnClickListener(null);
    tvNicknameMineView = null;
    ivSignPersonalView.setOnClickListener(null);
    ivSignPersonalView = null;
    llToCommentPersonalView.setOnClickListener(null);
    llToCommentPersonalView = null;
    llSubsidyPersonalView.setOnClickListener(null);
    llSubsidyPersonalView = null;
    llMyTeamPersonalView.setOnClickListener(null);
    llMyTeamPersonalView = null;
    llToDeliveryPersonalView.setOnClickListener(null);
    llToDeliveryPersonalView = null;
    llCardCouponPersonalView.setOnClickListener(null);
    llCardCouponPersonalView = null;
    llProjectOrderPersonalView.setOnClickListener(null);
    llProjectOrderPersonalView = null;
    tvMemberCenterOpenView.setOnClickListener(null);
    tvMemberCenterOpenView = null;
    // Last listener removed. If a view is added to the constructor but not here, its listener
    // keeps the fragment reachable after unbind().
    tvMemberCenterRightsView.setOnClickListener(null);
    tvMemberCenterRightsView = null;
  }
}
