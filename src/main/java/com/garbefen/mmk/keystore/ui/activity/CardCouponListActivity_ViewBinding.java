/*
 * Connects CardCouponListActivity to its layout. The constructor finds each required view under
 * the source root, stores it in the matching activity field, and gives each clickable view a
 * debouncing listener that forwards to onViewClicked. The clickable views are also kept in this
 * class's own fields, so unbind can detach their listeners later. unbind clears the activity's
 * fields and those listeners, and a second call throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class CardCouponListActivity_ViewBinding implements Unbinder {
  private CardCouponListActivity target;

  private View tvAllCardNumView;
  private View ivCardGoRightView;
  private View tvAllCouponNumView;
  private View ivCouponGoRightView;
  private View tvNotificationView;

  /**
   * Uses the window's decor view as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public CardCouponListActivity_ViewBinding(CardCouponListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CardCouponListActivity_ViewBinding(final CardCouponListActivity target, View source) {
    this.target = target;

    View view;
    // The required-view lookups fail with a message naming the field or method when an id is
    // missing from the layout. A wrong view type fails the cast with a similar message.
    target.mTvCardNum = Utils.findRequiredViewAsType(source, R.id.tv_card_num_cardcoupon_list, "field 'mTvCardNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_card_num_cardcoupon_list, "field 'mTvAllCardNum' and method 'onViewClicked'");
    target.mTvAllCardNum = Utils.castView(view, R.id.tv_all_card_num_cardcoupon_list, "field 'mTvAllCardNum'", TextView.class);
    tvAllCardNumView = view;
    // DebouncingOnClickListener collapses rapid repeat taps, so onViewClicked receives only one of
    // them.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_card_go_right_cardcoupon_list, "field 'mIvCardGoRight' and method 'onViewClicked'");
    target.mIvCardGoRight = Utils.castView(view, R.id.iv_card_go_right_cardcoupon_list, "field 'mIvCardGoRight'", ImageView.class);
    ivCardGoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewCard = Utils.findRequiredViewAsType(source, R.id.recyclerview_card_cardcoupon_list, "field 'mRecyclerviewCard'", RecyclerView.class);
    target.mTvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_coupon_num_cardcoupon_list, "field 'mTvCouponNum'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_all_coupon_num_cardcoupon_list, "field 'mTvAllCouponNum' and method 'onViewClicked'");
    target.mTvAllCouponNum = Utils.castView(view, R.id.tv_all_coupon_num_cardcoupon_list, "field 'mTvAllCouponNum'", TextView.class);
    tvAllCouponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_coupon_go_right_cardcoupon_list, "field 'mIvCouponGoRight' and method 'onViewClicked'");
    target.mIvCouponGoRight = Utils.castView(view, R.id.iv_coupon_go_right_cardcoupon_list, "field 'mIvCouponGoRight'", ImageView.class);
    ivCouponGoRightView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerviewCoupon = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon_cardcoupon_list, "field 'mRecyclerviewCoupon'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_card_coupon_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    // This view has no field in the activity, only a click handler. It is still kept here so
    // unbind can remove its listener.
    view = Utils.findRequiredView(source, R.id.tv_notification_card_coupon_list, "method 'onViewClicked'");
    tvNotificationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // The target is read and then nulled before the fields are cleared, so any later call finds
    // null and throws.
    CardCouponListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvCardNum = null;
    target.mTvAllCardNum = null;
    target.mIvCardGoRight = null;
    target.mRecyclerviewCard = null;
    target.mTvCouponNum = null;
    target.mTvAllCouponNum = null;
    target.mIvCouponGoRight = null;
    target.mRecyclerviewCoupon = null;
    target.mRefreshLayout = null;

    // Detaching the listeners stops these views from holding the activity through the forwarding
    // callbacks.
    tvAllCardNumView.setOnClickListener(null);
    tvAllCardNumView = null;
    ivCardGoRightView.setOnClickListener(null);
    ivCardGoRightView = null;
    tvAllCouponNumView.setOnClickListener(null);
    tvAllCouponNumView = null;
    ivCouponGoRightView.setOnClickListener(null);
    ivCouponGoRightView = null;
    tvNotificationView.setOnClickListener(null);
    tvNotificationView = null;
  }
}
