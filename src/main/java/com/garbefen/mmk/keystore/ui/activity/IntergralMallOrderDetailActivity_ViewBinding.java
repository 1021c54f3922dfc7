/*
 * Binds the views of the integral-mall order detail screen to the fields of
 * IntergralMallOrderDetailActivity and routes its clickable views to the activity's onViewClicked.
 * The constructor looks up every view by id in a source view and stores it on the target, failing
 * at once if a view with a listed id is absent or has the wrong type. The nine clickable views are
 * also kept in this binding's own fields, so that unbind can later remove their listeners. unbind
 * must run at most once: it nulls every target field, detaches each listener and drops the target,
 * so the activity and its views stop referencing each other.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import cn.carbs.android.expandabletextview.library.ExpandableTextView;

import com.garbefen.mmk.keystore.R;

/**
 * 积分商品订单
 */

public class IntergralMallOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; set to null by unbind, and that null is how a second
   * unbind is detected.
   */
  private IntergralMallOrderDetailActivity target;

  /**
   * Views that received a click listener, kept only so unbind can call setOnClickListener(null) on
   * each one; views without a listener are not stored here.
   */
  private View rlExpressClickView;
  private View tvCancelClickView;
  private View tvPayClickView;
  private View tvDeleteClickView;
  private View tvLogisticsClickView;
  private View tvCommentClickView;
  private View tvReceiveClickView;
  private View tvCouponCodeClickView;
  private View tvCopyOrdersnClickView;

  public IntergralMallOrderDetailActivity_ViewBinding(IntergralMallOrderDetailActivity target) {
    // Uses the window's decor view as the search root, so any view in the activity's whole window
    // can be found by id.
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallOrderDetailActivity_ViewBinding(
      final IntergralMallOrderDetailActivity target, View source) {
    // Stored before any lookup so the binding and the target are linked from the start, even if a
    // later lookup throws.
    this.target = target;

    // Reused local holder for views that need both a field assignment and a click listener, since
    // those are looked up raw and then cast.
    View view;
    // Each findRequiredViewAsType call throws if the id is not in the layout or the view is not of
    // the given class; the quoted string names the field in that error message.
    target.mTvOrderSn =
        Utils.findRequiredViewAsType(source, R.id.tv_ordersn_order_detail, "field 'mTvOrderSn'",
            AppCompatTextView.class);
    target.mIvStatus =
        Utils.findRequiredViewAsType(source, R.id.iv_status, "field 'mIvStatus'",
            AppCompatImageView.class);
    target.mTvStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_status_order_detail, "field 'mTvStatus'",
            TextView.class);
    target.mTvLastTime =
        Utils.findRequiredViewAsType(source, R.id.tv_last_time_order_detail, "field 'mTvLastTime'",
            TextView.class);
    target.mTvExpressStatus =
        Utils.findRequiredViewAsType(source, R.id.tv_express_status_order_detail,
            "field 'mTvExpressStatus'", TextView.class);
    target.mTvExpressTime =
        Utils.findRequiredViewAsType(source, R.id.tv_express_time_order_detail,
            "field 'mTvExpressTime'", TextView.class);
    // Split into findRequiredView plus castView, unlike the plain fields, because the uncast View
    // is also needed for the listener and for rlExpressClickView.
    view =
        Utils.findRequiredView(source, R.id.rl_express, "field 'mRlExpress' and method 'onViewClicked'");
    target.mRlExpress = Utils.castView(view, R.id.rl_express, "field 'mRlExpress'", RelativeLayout.class);
    rlExpressClickView = view;
    // DebouncingOnClickListener filters rapid repeated clicks; every listener here forwards to the
    // same target.onViewClicked, so the activity has to tell the views apart by the id of the
    // clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvReceiveName =
        Utils.findRequiredViewAsType(source, R.id.tv_receive_person_order_detail,
            "field 'mTvReceiveName'", TextView.class);
    target.mTvAddressName =
        Utils.findRequiredViewAsType(source, R.id.tv_address_name_order_detail,
            "field 'mTvAddressName'", TextView.class);
    target.mTvReceivePhone =
        Utils.findRequiredViewAsType(source, R.id.tv_receive_phone_order_detail,
            "field 'mTvReceivePhone'", TextView.class);
    target.mLlReceiveAddress =
        Utils.findRequiredViewAsType(source, R.id.ll_receive_confirm_order,
            "field 'mLlReceiveAddress'", LinearLayoutCompat.class);
    target.mRecycleview =
        Utils.findRequiredViewAsType(source, R.id.recycleview_order_detail, "field 'mRecycleview'",
            RecyclerView.class);
    target.mTvFreight =
        Utils.findRequiredViewAsType(source, R.id.tv_freight_order_detail, "field 'mTvFreight'",
            TextView.class);
    target.mLlCoupon =
        Utils.findRequiredViewAsType(source, R.id.ll_discount_order_detail, "field 'mLlCoupon'",
            LinearLayoutCompat.class);
    target.mTvCoupon =
        Utils.findRequiredViewAsType(source, R.id.tv_coupon_discount_order_detail,
            "field 'mTvCoupon'", TextView.class);
    target.mTvOrderTime =
        Utils.findRequiredViewAsType(source, R.id.tv_order_time_order_detail, "field 'mTvOrderTime'",
            TextView.class);
    // Cancel, pay, delete, logistics, comment, receive and coupon-code follow the same pattern as
    // the express row: find, cast into a field, remember the view, attach a forwarding listener.
    view = Utils.findRequiredView(source, R.id.tv_cancel_order_detail, "field 'mTvCancel' and method 'onViewClicked'");
    target.mTvCancel = Utils.castView(view, R.id.tv_cancel_order_detail, "field 'mTvCancel'", TextView.class);
    tvCancelClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_order_detail, "field 'mTvPay' and method 'onViewClicked'");
    target.mTvPay = Utils.castView(view, R.id.tv_pay_order_detail, "field 'mTvPay'", TextView.class);
    tvPayClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_order_detail, "field 'mTvDelete' and method 'onViewClicked'");
    target.mTvDelete = Utils.castView(view, R.id.tv_delete_order_detail, "field 'mTvDelete'", TextView.class);
    tvDeleteClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_logistics_order_detail, "field 'mTvViewLogistics' and method 'onViewClicked'");
    target.mTvViewLogistics =
        Utils.castView(view, R.id.tv_logistics_order_detail, "field 'mTvViewLogistics'", TextView.class);
    tvLogisticsClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_order_detail, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment_order_detail, "field 'mTvComment'", TextView.class);
    tvCommentClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_receive_order_detail, "field 'mTvReceive' and method 'onViewClicked'");
    target.mTvReceive = Utils.castView(view, R.id.tv_receive_order_detail, "field 'mTvReceive'", TextView.class);
    tvReceiveClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view =
        Utils.findRequiredView(source, R.id.tv_coupon_code_order_detail, "field 'mTvCouponCode' and method 'onViewClicked'");
    target.mTvCouponCode =
        Utils.castView(view, R.id.tv_coupon_code_order_detail, "field 'mTvCouponCode'", TextView.class);
    tvCouponCodeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The menu, remark and payment-breakdown views below are bound only as fields and get no
    // listener.
    target.mLlMenu =
        Utils.findRequiredViewAsType(source, R.id.ll_menu_order_detail, "field 'mLlMenu'",
            LinearLayoutCompat.class);
    target.mTvRemark =
        Utils.findRequiredViewAsType(source, R.id.etv_remark_order_detail, "field 'mTvRemark'",
            ExpandableTextView.class);
    target.mLlRemark =
        Utils.findRequiredViewAsType(source, R.id.ll_remark_order_detail, "field 'mLlRemark'",
            LinearLayoutCompat.class);
    target.mTvPayText =
        Utils.findRequiredViewAsType(source, R.id.tv_pay_text_order_detail, "field 'mTvPayText'",
            TextView.class);
    target.mTvPayAmount =
        Utils.findRequiredViewAsType(source, R.id.tv_pay_amount_order_detail, "field 'mTvPayAmount'",
            AppCompatTextView.class);
    target.mLlPlusReduce =
        Utils.findRequiredViewAsType(source, R.id.ll_plus_reduce_order_detail, "field 'mLlPlusReduce'",
            LinearLayoutCompat.class);
    target.mTvPlusReduce =
        Utils.findRequiredViewAsType(source, R.id.tv_plus_reduce_order_detail, "field 'mTvPlusReduce'",
            TextView.class);
    target.mLlGoldCoin =
        Utils.findRequiredViewAsType(source, R.id.ll_gold_deduct_order_detail, "field 'mLlGoldCoin'",
            LinearLayoutCompat.class);
    target.mTvGoldCoin =
        Utils.findRequiredViewAsType(source, R.id.tv_gold_deduct_order_detail, "field 'mTvGoldCoin'",
            TextView.class);
    target.mLlSilverCoin =
        Utils.findRequiredViewAsType(source, R.id.ll_silver_deduct_order_detail, "field 'mLlSilverCoin'",
            LinearLayoutCompat.class);
    target.mTvSilverCoin =
        Utils.findRequiredViewAsType(source, R.id.tv_silver_deduct_order_detail, "field 'mTvSilverCoin'",
            TextView.class);
    // These ids, unlike the ones above, lack the order_detail suffix, but they are still looked up
    // in the same source view and are required like the rest.
    target.mTvRmb =
        Utils.findRequiredViewAsType(source, R.id.tv_rmb_goods_item, "field 'mTvRmb'",
            AppCompatTextView.class);
    target.mTvTotalPrice =
        Utils.findRequiredViewAsType(source, R.id.tv_mall_item_price, "field 'mTvTotalPrice'",
            TextView.class);
    target.mTvAddFirst =
        Utils.findRequiredViewAsType(source, R.id.tv_add_mall_list_item, "field 'mTvAddFirst'",
            AppCompatImageView.class);
    target.mTvTotalGoldCoin =
        Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_mall_list_item, "field 'mTvTotalGoldCoin'",
            AppCompatTextView.class);
    target.mIvTotalGoldCoin =
        Utils.findRequiredViewAsType(source, R.id.iv_gold_coin_mall_list_item, "field 'mIvTotalGoldCoin'",
            AppCompatImageView.class);
    target.mTvAddSecond =
        Utils.findRequiredViewAsType(source, R.id.tv_add_two_mall_list_item, "field 'mTvAddSecond'",
            AppCompatImageView.class);
    target.mTvTotalSilverCoin =
        Utils.findRequiredViewAsType(source, R.id.tv_silver_coin_mall_list_item, "field 'mTvTotalSilverCoin'",
            AppCompatTextView.class);
    target.mIvTotalSilverCoin =
        Utils.findRequiredViewAsType(source, R.id.iv_silver_coin_mall_list_item, "field 'mIvTotalSilverCoin'",
            AppCompatImageView.class);
    // The copy-order-number view gets a listener but no field on the target, so only the local
    // reference in tvCopyOrdersnClickView keeps track of it.
    view = Utils.findRequiredView(source, R.id.tv_copy_ordersn_order_detail, "method 'onViewClicked'");
    tvCopyOrdersnClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copies the field into a local so it can be nulled before the target's fields are cleared.
    IntergralMallOrderDetailActivity target = this.target;
    // A second unbind, or an unbind after the target was cleared, fails here instead of hitting
    // null fields further down.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields stops the activity from keeping its views alive after unbinding;
    // afterwards, code that reads these fields gets null.
    target.mTvOrderSn = null;
    target.mIvStatus = null;
    target.mTvStatus = null;
    target.mTvLastTime = null;
    target.mTvExpressStatus = null;
    target.mTvExpressTime = null;
    target.mRlExpress = null;
    target.mTvReceiveName = null;
    target.mTvAddressName = null;
    target.mTvReceivePhone = null;
    target.mLlReceiveAddress = null;
    target.mRecycleview = null;
    target.mTvFreight = null;
    target.mLlCoupon = null;
    target.mTvCoupon = null;
    target.mTvOrderTime = null;
    target.mTvCancel = null;
    target.mTvPay = null;
    target.mTvDelete = null;
    target.mTvViewLogistics = null;
    target.mTvComment = null;
    target.mTvReceive = null;
    target.mTvCouponCode = null;
    target.mLlMenu = null;
    target.mTvRemark = null;
    target.mLlRemark = null;
    target.mTvPayText = null;
    target.mTvPayAmount = null;
    target.mLlPlusReduce = null;
    target.mTvPlusReduce = null;
    target.mLlGoldCoin = null;
    target.mTvGoldCoin = null;
    target.mLlSilverCoin = null;
    target.mTvSilverCoin = null;
    target.mTvRmb = null;
    target.mTvTotalPrice = null;
    target.mTvAddFirst = null;
    target.mTvTotalGoldCoin = null;
    target.mIvTotalGoldCoin = null;
    target.mTvAddSecond = null;
    target.mTvTotalSilverCoin = null;
    target.mIvTotalSilverCoin = null;

    // Each anonymous listener captured the target, so removing it breaks the link from the view
    // back to the activity; the stored view reference is then dropped as well.
    rlExpressClickView.setOnClickListener(null);
    rlExpressClickView = null;
    tvCancelClickView.setOnClickListener(null);
    tvCancelClickView = null;
    tvPayClickView.setOnClickListener(null);
    tvPayClickView = null;
    tvDeleteClickView.setOnClickListener(null);
    tvDeleteClickView = null;
    tvLogisticsClickView.setOnClickListener(null);
    tvLogisticsClickView = null;
    tvCommentClickView.setOnClickListener(null);
    tvCommentClickView = null;
    tvReceiveClickView.setOnClickListener(null);
    tvReceiveClickView = null;
    tvCouponCodeClickView.setOnClickListener(null);
    tvCouponCodeClickView = null;
    tvCopyOrdersnClickView.setOnClickListener(null);
    tvCopyOrdersnClickView = null;
  }
}
