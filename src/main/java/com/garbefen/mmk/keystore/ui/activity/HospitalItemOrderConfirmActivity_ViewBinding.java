/*
 * Binds the views of the order confirmation screen to fields of HospitalItemOrderConfirmActivity
 * and routes clicks on five views to its single onViewClicked handler. The constructor finds each
 * required view by id in a source view, casts it to the declared widget type and stores it on the
 * target. The five clickable views are also kept in this class so their listeners can be removed
 * later. unbind reverses this once: it nulls every target field, detaches the five listeners and
 * drops this binding's reference to the activity.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalItemOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled in; unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private HospitalItemOrderConfirmActivity target;

  /**
   * Views that carry a click listener are held separately so unbind can clear the listener, even
   * for views such as the choose-time row and the add and reduce buttons that have no field on the
   * target.
   */
  private View tvOrderPayView;

  private View llCouponNumView;

  private View llChooseTimeView;

  private View tvAddView;

  private View tvReduceView;

  public HospitalItemOrderConfirmActivity_ViewBinding(HospitalItemOrderConfirmActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set or every required lookup fails.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalItemOrderConfirmActivity_ViewBinding(final HospitalItemOrderConfirmActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws IllegalStateException when the id is absent from the source
    // tree or the view is not of the given class; the quoted text names the field in that error
    // message.
    target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_total, "field 'tvTotal'", AppCompatTextView.class);
    // The view is first looked up untyped because it serves both as a field and as a click source;
    // castView then checks its type.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_topay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_confirm_topay, "field 'tvOrderPay'", AppCompatTextView.class);
    tvOrderPayView = view;
    // The debouncing listener ignores clicks that arrive before the previous click's reset has run
    // on the main thread, so two quick taps on pay can reach onViewClicked once; the handler gets
    // the clicked view and tells the five sources apart by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_photo, "field 'ivPhoto'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_project_name, "field 'tvName'", AppCompatTextView.class);
    target.tvOderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_ordertype, "field 'tvOderStatu'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_order_confirm_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
    target.tvCouponPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_order_confirm_coupon_price, "field 'tvCouponPrice'", AppCompatTextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_time, "field 'tvTime'", AppCompatTextView.class);
    target.etChoiceServicePhont = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_choice_service, "field 'etChoiceServicePhont'", AppCompatEditText.class);
    target.etUserWechat = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_wechat, "field 'etUserWechat'", AppCompatEditText.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_hospital_name, "field 'tvHospitalName'", AppCompatTextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_order_confirm_coupon_num, "field 'tvCouponNum'", AppCompatTextView.class);
    // The coupon-count row is both a field and a click source and goes through the same find, cast
    // and listen steps as the pay button.
    view = Utils.findRequiredView(source, R.id.ll_hospital_order_confirm_coupon_num, "field 'llCouponNum' and method 'onViewClicked'");
    target.llCouponNum = Utils.castView(view, R.id.ll_hospital_order_confirm_coupon_num, "field 'llCouponNum'", LinearLayoutCompat.class);
    llCouponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    target.mRlCoupon = Utils.findRequiredViewAsType(source, R.id.rl_coupon_confirm_order, "field 'mRlCoupon'", RelativeLayout.class);
    target.mRecyclerViewDoctors = Utils.findRequiredViewAsType(source, R.id.rv_hospitalitem_order_confirm_doctors, "field 'mRecyclerViewDoctors'", RecyclerView.class);
    target.mTvDoctors = Utils.findRequiredViewAsType(source, R.id.tv_hospitalitem_order_confirm_doctors, "field 'mTvDoctors'", AppCompatTextView.class);
    target.tvUserCredit = Utils.findRequiredViewAsType(source, R.id.tv_usercredit_hospitalitem_confirm_order, "field 'tvUserCredit'", AppCompatTextView.class);
    target.llUserCredit = Utils.findRequiredViewAsType(source, R.id.ll_usercredit_hospitalitem_confirm_order, "field 'llUserCredit'", LinearLayoutCompat.class);
    target.tvReduceCredit = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_order_confirm_reduce_credit, "field 'tvReduceCredit'", AppCompatTextView.class);
    target.llUseReduceCredit = Utils.findRequiredViewAsType(source, R.id.ll_use_hospitalitem_confirm_order, "field 'llUseReduceCredit'", LinearLayoutCompat.class);
    target.mEtUseIntergral = Utils.findRequiredViewAsType(source, R.id.et_total_canuse_hospitalitem_confirm_order, "field 'mEtUseIntergral'", AppCompatEditText.class);
    target.mLlVipDiscount = Utils.findRequiredViewAsType(source, R.id.ll_vip_discount_project_order_confirm, "field 'mLlVipDiscount'", LinearLayoutCompat.class);
    target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_project_order_confirm, "field 'mTvVipDiscount'", AppCompatTextView.class);
    target.rlOrderReduceCredit = Utils.findRequiredViewAsType(source, R.id.rl_reducecredit_hospitalitem_confirm_order, "field 'rlOrderReduceCredit'", RelativeLayout.class);
    target.tvCaculateReduceCredit = Utils.findRequiredViewAsType(source, R.id.tv_reducecredit_hospitalitem_confirm_order, "field 'tvCaculateReduceCredit'", AppCompatTextView.class);
    target.tvMaxUseReduceCredit = Utils.findRequiredViewAsType(source, R.id.tv_use_hospitalitem_confirm_order, "field 'tvMaxUseReduceCredit'", AppCompatTextView.class);
    target.tvMaxUseReduceMoney = Utils.findRequiredViewAsType(source, R.id.tv_deduction_money_hospitalitem_confirm_order, "field 'tvMaxUseReduceMoney'", AppCompatTextView.class);
    // The choose-time row and the add and reduce buttons are click sources only: no target field
    // is assigned, and the view is kept only in this class.
    view = Utils.findRequiredView(source, R.id.ll_order_confirm_choose_time, "method 'onViewClicked'");
    llChooseTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_add_hospitalitem_confirm_order, "method 'onViewClicked'");
    tvAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reduce_hospitalitem_confirm_order, "method 'onViewClicked'");
    tvReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
  }

  /**
   * Must run at most once; a second call finds target null and throws.
   */
  @Override
  public void unbind() {
    HospitalItemOrderConfirmActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so any later call hits the guard above.
    this.target = null;

    // After this the activity no longer holds its views; code that touches these fields afterwards
    // gets a NullPointerException.
    target.tvTotal = null;
    target.tvOrderPay = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOderStatu = null;
    target.tvPrice = null;
    target.tvOrderPrice = null;
    target.tvCouponPrice = null;
    target.tvTime = null;
    target.etChoiceServicePhont = null;
    target.etUserWechat = null;
    target.tvHospitalName = null;
    target.tvCouponNum = null;
    target.llCouponNum = null;
    target.mRlCoupon = null;
    target.mRecyclerViewDoctors = null;
    target.mTvDoctors = null;
    target.tvUserCredit = null;
    target.llUserCredit = null;
    target.tvReduceCredit = null;
    target.llUseReduceCredit = null;
    target.mEtUseIntergral = null;
    target.mLlVipDiscount = null;
    target.mTvVipDiscount = null;
    target.rlOrderReduceCredit = null;
    target.tvCaculateReduceCredit = null;
    target.tvMaxUseReduceCredit = null;
    target.tvMaxUseReduceMoney = null;

    // Each anonymous listener holds the target, so it is removed from the stored view; otherwise a
    // view that outlives this call would still invoke onViewClicked.
    tvOrderPayView.setOnClickListener(null);
    tvOrderPayView = null;
    llCouponNumView.setOnClickListener(null);
    llCouponNumView = null;
    llChooseTimeView.setOnClickListener(null);
    llChooseTimeView = null;
    tvAddView.setOnClickListener(null);
    tvAddView = null;
    tvReduceView.setOnClickListener(null);
    tvReduceView = null;
  }
}
