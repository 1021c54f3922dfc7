/*
 * Connects HospitalItemFullOrderConfirmActivity to its order-confirmation layout by finding
 * required views under a root view and assigning them to the activity's fields. Seven views get a
 * debouncing click listener that forwards to the activity's one onViewClicked(View) method: the
 * pay text, the reduce and add images for gold and for silver, the coupon text and a gold/silver
 * exchange view. The binding stores those seven views itself so that unbind() can later remove
 * their listeners, and unbind() also nulls every activity field the constructor set. Construction
 * must come first, and unbind() may run only once.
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

public class HospitalItemFullOrderConfirmActivity_ViewBinding implements Unbinder {
  /**
   * Non-null between construction and unbind(); unbind() nulls it first, which is how a repeat
   * call is detected.
   */
  private HospitalItemFullOrderConfirmActivity target;

  /**
   * Each of these seven fields holds a view that carries a listener, so unbind() can reach the
   * listener views without going through the activity's fields.
   */
  private View mTvOrderPayView;

  private View mImgGoldReduceView;

  private View mImgGoldAddView;

  private View mImgSilverReduceView;

  private View mImgSilverAddView;

  private View mTvCouponView;

  /**
   * The only reference to the exchange view, because the activity has no matching field; without
   * it unbind() could not clear this listener.
   */
  private View mGoldSilverExchangeView;

  public HospitalItemFullOrderConfirmActivity_ViewBinding(
      HospitalItemFullOrderConfirmActivity target) {
    // Searches from the window's decor view, so call this only after the content view is set;
    // otherwise the first lookup throws.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalItemFullOrderConfirmActivity_ViewBinding(
      final HospitalItemFullOrderConfirmActivity target, View source) {
    // Stored before any lookup, but if a lookup throws, the constructor aborts and no binding
    // object is returned to unbind later.
    this.target = target;

    View view;
    // tvTotal goes through findRequiredView plus castView instead of findRequiredViewAsType;
    // either way a missing id or a wrong type throws with the quoted description.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_total, "field 'tvTotal'");
    target.tvTotal = Utils.castView(view, R.id.tv_order_confirm_total, "field 'tvTotal'", AppCompatTextView.class);
    // The pay view is found once, cast into the field, kept in mTvOrderPayView and given a
    // listener, so all three refer to the same instance.
    view = Utils.findRequiredView(source, R.id.tv_order_confirm_topay, "field 'tvOrderPay' and method 'onViewClicked'");
    target.tvOrderPay = Utils.castView(view, R.id.tv_order_confirm_topay, "field 'tvOrderPay'", AppCompatTextView.class);
    mTvOrderPayView = view;
    // After one click is delivered, more are ignored until a re-enable posted to the main thread
    // has run, so a double tap on pay reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All seven listeners call the same method with the clicked view, so the activity must
        // branch on that view, for example on its id.
        target.onViewClicked(p0);
      }
    });
    // From here, each plain field is found and type-checked in one call; none of these lookups
    // depends on another, so their order does not matter.
    target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_photo, "field 'ivPhoto'", AppCompatImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_project_name, "field 'tvName'", AppCompatTextView.class);
    target.tvOderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_ordertype, "field 'tvOderStatu'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvReduceCredit = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_order_confirm_reduce_credit, "field 'tvReduceCredit'", AppCompatTextView.class);
    target.imgReduceTypePrice = Utils.findRequiredViewAsType(source, R.id.img_hospital_item_order_confirm_glod_type, "field 'imgReduceTypePrice'", AppCompatImageView.class);
    target.llReducePrice = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_order_confirm_glod_type, "field 'llReducePrice'", LinearLayoutCompat.class);
    target.llGoldReduce = Utils.findRequiredViewAsType(source, R.id.ll_use_gold_confirm_order, "field 'llGoldReduce'", LinearLayoutCompat.class);
    target.mEtGoldUse = Utils.findRequiredViewAsType(source, R.id.et_total_gold_canuse_hospital_confirm_order, "field 'mEtGoldUse'", AppCompatEditText.class);
    // Gold reduce and add, like silver reduce and add below, are separate listener instances, so
    // each keeps its own debounce state, separate from the others.
    view = Utils.findRequiredView(source, R.id.img_reduce_gold_confirm_order, "field 'mImgGoldReduce' and method 'onViewClicked'");
    target.mImgGoldReduce = Utils.castView(view, R.id.img_reduce_gold_confirm_order, "field 'mImgGoldReduce'", AppCompatImageView.class);
    mImgGoldReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_gold_confirm_order, "field 'mImgGoldAdd' and method 'onViewClicked'");
    target.mImgGoldAdd = Utils.castView(view, R.id.img_add_gold_confirm_order, "field 'mImgGoldAdd'", AppCompatImageView.class);
    mImgGoldAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserGold = Utils.findRequiredViewAsType(source, R.id.tv_usercount_gold_canuse_confirm_order, "field 'mTvUserGold'", AppCompatTextView.class);
    target.llSilverReduce = Utils.findRequiredViewAsType(source, R.id.ll_use_silver_confirm_order, "field 'llSilverReduce'", LinearLayoutCompat.class);
    target.llSilverExchange = Utils.findRequiredViewAsType(source, R.id.ll_silver_exchange_confirm_order, "field 'llSilverExchange'", LinearLayoutCompat.class);
    target.mEtSilverUse = Utils.findRequiredViewAsType(source, R.id.et_total_silver_canuse_hospital_confirm_order, "field 'mEtSilverUse'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.img_reduce_silver_confirm_order, "field 'mImgSilverReduce' and method 'onViewClicked'");
    target.mImgSilverReduce = Utils.castView(view, R.id.img_reduce_silver_confirm_order, "field 'mImgSilverReduce'", AppCompatImageView.class);
    mImgSilverReduceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_add_silver_confirm_order, "field 'mImgSilverAdd' and method 'onViewClicked'");
    target.mImgSilverAdd = Utils.castView(view, R.id.img_add_silver_confirm_order, "field 'mImgSilverAdd'", AppCompatImageView.class);
    mImgSilverAddView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvUserSilver = Utils.findRequiredViewAsType(source, R.id.tv_usercount_silver_canuse_confirm_order, "field 'mTvUserSilver'", AppCompatTextView.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_order_confirm_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
    target.etChoiceServicePhont = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_choice_service, "field 'etChoiceServicePhont'", AppCompatEditText.class);
    target.etUserWechat = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_wechat, "field 'etUserWechat'", AppCompatEditText.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_hospital_name, "field 'tvHospitalName'", AppCompatTextView.class);
    target.mRecyclerViewDoctors = Utils.findRequiredViewAsType(source, R.id.rv_hospitalitem_order_confirm_doctors, "field 'mRecyclerViewDoctors'", RecyclerView.class);
    target.mLlDoctors = Utils.findRequiredViewAsType(source, R.id.ll_hospitalitem_order_confirm_doctors, "field 'mLlDoctors'", LinearLayoutCompat.class);
    target.rlPlusReduce = Utils.findRequiredViewAsType(source, R.id.rl_plus_reduce_hospitalitem_confirm_order, "field 'rlPlusReduce'", RelativeLayout.class);
    target.tvPlusReduce = Utils.findRequiredViewAsType(source, R.id.tv_plus_reduce_hospitalitem_confirm_order, "field 'tvPlusReduce'", AppCompatTextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon_confirm_project_order, "field 'mLlCoupon'", LinearLayoutCompat.class);
    // Only the coupon text gets a listener; its container mLlCoupon and the image
    // mImgCouponGoright are bound as plain fields with no click handling.
    view = Utils.findRequiredView(source, R.id.tv_coupon_confirm_project_order, "field 'mTvCoupon' and method 'onViewClicked'");
    target.mTvCoupon = Utils.castView(view, R.id.tv_coupon_confirm_project_order, "field 'mTvCoupon'", AppCompatTextView.class);
    mTvCouponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mImgCouponGoright = Utils.findRequiredViewAsType(source, R.id.img_coupon_confirm_project_order_goright, "field 'mImgCouponGoright'", AppCompatImageView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_project_order_confirm, "field 'mTvDiscount'", AppCompatTextView.class);
    target.mRlDiscount = Utils.findRequiredViewAsType(source, R.id.rl_discount_project_order_confirm, "field 'mRlDiscount'", RelativeLayout.class);
    target.mRlOrderGlodReduce = Utils.findRequiredViewAsType(source, R.id.rl_glod_reduce_hospitalitem_confirm_order, "field 'mRlOrderGlodReduce'", RelativeLayout.class);
    target.mTvOrderGoldReduce = Utils.findRequiredViewAsType(source, R.id.tv_glod_reduce_hospitalitem_confirm_order, "field 'mTvOrderGoldReduce'", AppCompatTextView.class);
    target.mRlOrderSilverReduce = Utils.findRequiredViewAsType(source, R.id.rl_silver_reduce_hospitalitem_confirm_order, "field 'mRlOrderSilverReduce'", RelativeLayout.class);
    target.mTvOrderSilverReduce = Utils.findRequiredViewAsType(source, R.id.tv_silver_reduce_hospitalitem_confirm_order, "field 'mTvOrderSilverReduce'", AppCompatTextView.class);
    target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_project_full_order_confirm, "field 'mTvVipDiscount'", AppCompatTextView.class);
    // Bound for its click alone; the activity has no field for this view, so the error text names
    // only the method.
    view = Utils.findRequiredView(source, R.id.tv_hospital_confirm_order_glod_sliver_exchange, "method 'onViewClicked'");
    mGoldSilverExchangeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalItemFullOrderConfirmActivity target = this.target;
    // Reading into a local and clearing this.target before anything else makes a second call fail
    // here, instead of reaching views that were already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The constructor sets 38 activity fields, and all 38 are nulled here; a field added to one
    // list must also be added to the other.
    target.tvTotal = null;
    target.tvOrderPay = null;
    target.ivPhoto = null;
    target.tvName = null;
    target.tvOderStatu = null;
    target.tvPrice = null;
    target.tvReduceCredit = null;
    target.imgReduceTypePrice = null;
    target.llReducePrice = null;
    target.llGoldReduce = null;
    target.mEtGoldUse = null;
    target.mImgGoldReduce = null;
    target.mImgGoldAdd = null;
    target.mTvUserGold = null;
    target.llSilverReduce = null;
    target.llSilverExchange = null;
    target.mEtSilverUse = null;
    target.mImgSilverReduce = null;
    target.mImgSilverAdd = null;
    target.mTvUserSilver = null;
    target.tvOrderPrice = null;
    target.etChoiceServicePhont = null;
    target.etUserWechat = null;
    target.tvHospitalName = null;
    target.mRecyclerViewDoctors = null;
    target.mLlDoctors = null;
    target.rlPlusReduce = null;
    target.tvPlusReduce = null;
    target.mLlCoupon = null;
    target.mTvCoupon = null;
    target.mImgCouponGoright = null;
    target.mTvDiscount = null;
    target.mRlDiscount = null;
    target.mRlOrderGlodReduce = null;
    target.mTvOrderGoldReduce = null;
    target.mRlOrderSilverReduce = null;
    target.mTvOrderSilverReduce = null;
    target.mTvVipDiscount = null;

    // Listeners are cleared through the kept references because the matching activity fields are
    // already null at this point; detaching them also drops the activity captured by each
    // listener.
    mTvOrderPayView.setOnClickListener(null);
    mTvOrderPayView = null;
    mImgGoldReduceView.setOnClickListener(null);
    mImgGoldReduceView = null;
    mImgGoldAddView.setOnClickListener(null);
    mImgGoldAddView = null;
    mImgSilverReduceView.setOnClickListener(null);
    mImgSilverReduceView = null;
    mImgSilverAddView.setOnClickListener(null);
    mImgSilverAddView = null;
    mTvCouponView.setOnClickListener(null);
    mTvCouponView = null;
    mGoldSilverExchangeView.setOnClickListener(null);
    mGoldSilverExchangeView = null;
  }
}
