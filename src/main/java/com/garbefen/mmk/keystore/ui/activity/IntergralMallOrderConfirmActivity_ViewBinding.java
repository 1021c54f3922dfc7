/*
 * Binds the order confirmation screen. The constructor finds forty-one views under a root view and
 * assigns them to the activity's fields. It attaches debounced click listeners to nine views, and
 * each listener forwards to the activity's single onViewClicked. Four of those nine, the gold and
 * silver add and reduce icons, are also fields; the other five are bound for clicks only. unbind
 * is meant to follow binding exactly once: it clears every field and detaches each stored
 * listener.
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

import com.xw.repo.XEditText;
import com.garbefen.mmk.keystore.R;

/**
 * 积分商城订单确认界面
 */
public class IntergralMallOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * This is the activity being bound; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private IntergralMallOrderConfirmActivity target;

  /**
   * These nine view fields exist only so that unbind can detach the listeners attached in the
   * constructor.
   */
  private View view7f0a01a0;

  private View view7f0a0140;

  private View view7f0a01a1;

  private View view7f0a0141;

  private View view7f0a0339;

  private View view7f0a0839;

  private View view7f0a0472;

  private View view7f0a06ce;

  private View view7f0a02d1;

  public IntergralMallOrderConfirmActivity_ViewBinding(
      IntergralMallOrderConfirmActivity target) {
    // The decor view is the search root, so setContentView must have run first, otherwise every
    // required lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallOrderConfirmActivity_ViewBinding(
      final IntergralMallOrderConfirmActivity target, View source) {
    this.target = target;

    View view;
    // Each findRequiredViewAsType call looks the id up under source and casts the result. It
    // throws IllegalStateException with the quoted field name if the view is missing or of another
    // type, and the first failure aborts binding with the later fields left unset.
    target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name_confirm_order, "field 'mTvReceiveName'", AppCompatTextView.class);
    target.mTvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile_confirm_order, "field 'mTvReceiveMobile'", AppCompatTextView.class);
    target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_confirm_order, "field 'mTvReceiveAddress'", AppCompatTextView.class);
    target.mRlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive_confirm_order, "field 'mRlReceive'", RelativeLayout.class);
    target.mTvChooceReceive = Utils.findRequiredViewAsType(source, R.id.tv_chooce_receive_order_confirm, "field 'mTvChooceReceive'", AppCompatTextView.class);
    // mEtIdcard and mEtRemark are cast to XEditText, so the layout must declare that widget for
    // these ids.
    target.mEtIdcard = Utils.findRequiredViewAsType(source, R.id.et_idcard_confirm_item, "field 'mEtIdcard'", XEditText.class);
    target.mLlIdcard = Utils.findRequiredViewAsType(source, R.id.ll_idcard_confirm_item, "field 'mLlIdcard'", LinearLayoutCompat.class);
    target.mTvPlusReduceTitle = Utils.findRequiredViewAsType(source, R.id.tv_plus_reduce_integral_confirm_order, "field 'mTvPlusReduceTitle'", AppCompatTextView.class);
    // The goods list RecyclerView is only located here; no adapter or layout manager is set by
    // this binding.
    target.mRvGoodList = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_confirm_item, "field 'mRvGoodList'", RecyclerView.class);
    target.mllGoodsCount = Utils.findRequiredViewAsType(source, R.id.ll_goods_count_intergral_order_confirm_order, "field 'mllGoodsCount'", LinearLayoutCompat.class);
    target.mTvGoodsCount = Utils.findRequiredViewAsType(source, R.id.tv_goods_count_intergral_order_confirm_order, "field 'mTvGoodsCount'", AppCompatTextView.class);
    target.mllGoldUse = Utils.findRequiredViewAsType(source, R.id.ll_use_gold_confirm_order, "field 'mllGoldUse'", LinearLayoutCompat.class);
    target.mEtGoldUse = Utils.findRequiredViewAsType(source, R.id.et_total_gold_canuse_confirm_order, "field 'mEtGoldUse'", AppCompatEditText.class);
    target.mTvUserCountGoldUse = Utils.findRequiredViewAsType(source, R.id.tv_usercount_gold_canuse_confirm_order, "field 'mTvUserCountGoldUse'", AppCompatTextView.class);
    // The gold reduce and add icons are both fields and click sources: one findRequiredView result
    // is cast for the field and also receives the listener.
    view = Utils.findRequiredView(source, R.id.img_reduce_gold_confirm_order, "field 'mImgGoldReduce' and method 'onViewClicked'");
    target.mImgGoldReduce = Utils.castView(view, R.id.img_reduce_gold_confirm_order, "field 'mImgGoldReduce'", AppCompatImageView.class);
    view7f0a01a0 = view;
    // The debounce in DebouncingOnClickListener is shared among its instances. A tap on reduce
    // followed very quickly by a tap on add can therefore drop the second tap until the first has
    // been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_gold_confirm_order, "field 'mImgGoldAdd' and method 'onViewClicked'");
    target.mImgGoldAdd = Utils.castView(view, R.id.img_add_gold_confirm_order, "field 'mImgGoldAdd'", AppCompatImageView.class);
    view7f0a0140 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mllSilverUse = Utils.findRequiredViewAsType(source, R.id.ll_use_silver_confirm_order, "field 'mllSilverUse'", LinearLayoutCompat.class);
    target.mEtSilverUse = Utils.findRequiredViewAsType(source, R.id.et_total_silver_canuse_confirm_order, "field 'mEtSilverUse'", AppCompatEditText.class);
    target.mTvUserCountSilverUse = Utils.findRequiredViewAsType(source, R.id.tv_usercount_silver_canuse_confirm_order, "field 'mTvUserCountSilverUse'", AppCompatTextView.class);
    // Silver reduce and add repeat the gold pattern with their own ids, and each is kept in its
    // own view field for unbind.
    view = Utils.findRequiredView(source, R.id.img_reduce_silver_confirm_order, "field 'mImgSilverReduce' and method 'onViewClicked'");
    target.mImgSilverReduce = Utils.castView(view, R.id.img_reduce_silver_confirm_order, "field 'mImgSilverReduce'", AppCompatImageView.class);
    view7f0a01a1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_silver_confirm_order, "field 'mImgSilverAdd' and method 'onViewClicked'");
    target.mImgSilverAdd = Utils.castView(view, R.id.img_add_silver_confirm_order, "field 'mImgSilverAdd'", AppCompatImageView.class);
    view7f0a0141 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLLSilverExChange = Utils.findRequiredViewAsType(source, R.id.ll_silver_exchange_confirm_order, "field 'mLLSilverExChange'", LinearLayoutCompat.class);
    target.mTvPayCash = Utils.findRequiredViewAsType(source, R.id.tv_pay_cash_integral_confirm_order, "field 'mTvPayCash'", AppCompatTextView.class);
    // mTvPayGoldAdd and mTvPaySilverAdd are cast to AppCompatImageView, so the activity's fields
    // must accept that type.
    target.mTvPayGoldAdd = Utils.findRequiredViewAsType(source, R.id.img_pay_gold_add_integral_confirm_order, "field 'mTvPayGoldAdd'", AppCompatImageView.class);
    target.mLlPayGold = Utils.findRequiredViewAsType(source, R.id.ll_pay_gold_integral_confirm_order, "field 'mLlPayGold'", LinearLayoutCompat.class);
    target.mTvPayGold = Utils.findRequiredViewAsType(source, R.id.tv_pay_gold_integral_confirm_order, "field 'mTvPayGold'", AppCompatTextView.class);
    target.mTvPaySilverAdd = Utils.findRequiredViewAsType(source, R.id.img_pay_silver_add_integral_confirm_order, "field 'mTvPaySilverAdd'", AppCompatImageView.class);
    target.mLlPaySilver = Utils.findRequiredViewAsType(source, R.id.ll_pay_silver_integral_confirm_order, "field 'mLlPaySilver'", LinearLayoutCompat.class);
    target.mTvPaySilver = Utils.findRequiredViewAsType(source, R.id.tv_pay_silver_integral_confirm_order, "field 'mTvPaySilver'", AppCompatTextView.class);
    target.mRlPlusReduceCount = Utils.findRequiredViewAsType(source, R.id.rl_plus_reduce_count_integral_confirm_order, "field 'mRlPlusReduceCount'", RelativeLayout.class);
    target.mTvPlusReduceCount = Utils.findRequiredViewAsType(source, R.id.tv_plus_reduce_count_integral_confirm_order, "field 'mTvPlusReduceCount'", AppCompatTextView.class);
    target.mRlGoldReduceCount = Utils.findRequiredViewAsType(source, R.id.rl_gold_reduce_intergral_order_confirm, "field 'mRlGoldReduceCount'", RelativeLayout.class);
    target.mTvGoldReduceCount = Utils.findRequiredViewAsType(source, R.id.tv_gold_reduce_intergral_order_confirm, "field 'mTvGoldReduceCount'", AppCompatTextView.class);
    target.mRlSilverReduceCount = Utils.findRequiredViewAsType(source, R.id.rl_silver_reduce_intergral_order_confirm, "field 'mRlSilverReduceCount'", RelativeLayout.class);
    target.mTvSilverReduceCount = Utils.findRequiredViewAsType(source, R.id.tv_silver_reduce_intergral_order_confirm, "field 'mTvSilverReduceCount'", AppCompatTextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount_integral_order_confirm, "field 'mRlDiscount'", RelativeLayout.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_integral_order_confirm, "field 'mTvDiscount'", AppCompatTextView.class);
    target.mTvFreight = Utils.findRequiredViewAsType(source, R.id.tv_freight_order_confirm, "field 'mTvFreight'", AppCompatTextView.class);
    target.mTvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon_confirm_order, "field 'mTvCoupon'", AppCompatTextView.class);
    target.mEtRemark = Utils.findRequiredViewAsType(source, R.id.et_remark_confirm_order, "field 'mEtRemark'", XEditText.class);
    target.mTvAllPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price_shaopcart, "field 'mTvAllPrice'", AppCompatTextView.class);
    // The remaining five clickables (receiver row, submit, coupon row, exchange text and goods
    // list row) have no activity field. The clicked view passed to onViewClicked is the only thing
    // that tells them apart.
    view = Utils.findRequiredView(source, R.id.ll_receive_confirm_order, "method 'onViewClicked'");
    view7f0a0339 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Submit is debounced like the rest, so a second tap arriving before the first is handled
    // produces no extra onViewClicked call.
    view = Utils.findRequiredView(source, R.id.tv_submit_order, "method 'onViewClicked'");
    view7f0a0839 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_coupon_confirm_order, "method 'onViewClicked'");
    view7f0a0472 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_intergral_confirm_order_glod_sliver_exchange, "method 'onViewClicked'");
    view7f0a06ce = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_goods_confirm_item_goodslist, "method 'onViewClicked'");
    view7f0a02d1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralMallOrderConfirmActivity target = this.target;
    // Reading target into a local and nulling the field first means a second unbind throws here
    // instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;
    // Nulling all forty-one fields releases the activity's references to the view tree, so any
    // activity code that reads these fields after unbind gets null.
    target.mTvReceiveName = null;
    target.mTvReceiveMobile = null;
    target.mTvReceiveAddress = null;
    target.mRlReceive = null;
    target.mTvChooceReceive = null;
    target.mEtIdcard = null;
    target.mLlIdcard = null;
    target.mTvPlusReduceTitle = null;
    target.mRvGoodList = null;
    target.mllGoodsCount = null;
    target.mTvGoodsCount = null;
    target.mllGoldUse = null;
    target.mEtGoldUse = null;
    target.mTvUserCountGoldUse = null;
    target.mImgGoldReduce = null;
    target.mImgGoldAdd = null;
    target.mllSilverUse = null;
    target.mEtSilverUse = null;
    target.mTvUserCountSilverUse = null;
    target.mImgSilverReduce = null;
    target.mImgSilverAdd = null;
    target.mLLSilverExChange = null;
    target.mTvPayCash = null;
    target.mTvPayGoldAdd = null;
    target.mLlPayGold = null;
    target.mTvPayGold = null;
    target.mTvPaySilverAdd = null;
    target.mLlPaySilver = null;
    target.mTvPaySilver = null;
    target.mRlPlusReduceCount = null;
    target.mTvPlusReduceCount = null;
    target.mRlGoldReduceCount = null;
    target.mTvGoldReduceCount = null;
    target.mRlSilverReduceCount = null;
    target.mTvSilverReduceCount = null;
    target.mRlDiscount = null;
    target.mTvDiscount = null;
    target.mTvFreight = null;
    target.mTvCoupon = null;
    target.mEtRemark = null;
    target.mTvAllPrice = null;

    // Removing each of the nine listeners drops its captured reference to the activity. The view
    // fields are then nulled so that this binding holds no views either.
    view7f0a01a0.setOnClickListener(null);
    view7f0a01a0 = null;
    view7f0a0140.setOnClickListener(null);
    view7f0a0140 = null;
    view7f0a01a1.setOnClickListener(null);
    view7f0a01a1 = null;
    view7f0a0141.setOnClickListener(null);
    view7f0a0141 = null;
    view7f0a0339.setOnClickListener(null);
    view7f0a0339 = null;
    view7f0a0839.setOnClickListener(null);
    view7f0a0839 = null;
    view7f0a0472.setOnClickListener(null);
    view7f0a0472 = null;
    view7f0a06ce.setOnClickListener(null);
    view7f0a06ce = null;
    view7f0a02d1.setOnClickListener(null);
    view7f0a02d1 = null;
  }
}
