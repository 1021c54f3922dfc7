/*
 * Connects ReservationDetailActivity to its layout. The constructor looks up each view by resource
 * id, stores it in the activity's fields, and wires nine clickable views to the activity's single
 * onViewClicked(View) handler. unbind later reverses all of this. The binder keeps its own
 * references to the activity and to the nine clickable views so that it can detach their listeners
 * afterwards. Every lookup is required, so binding must happen after the content view is set, and
 * unbind may be called only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ReservationDetailActivity_ViewBinding implements Unbinder {
  /**
   * The activity being bound. unbind sets it to null, which is how a second unbind call is
   * detected.
   */
  private ReservationDetailActivity target;

  /**
   * The nine View fields below keep the clickable views so unbind can clear their listeners after
   * the activity's own fields have been nulled. layoutHospitalView has no matching activity field
   * at all.
   */
  private View layoutConsultDoctorView;

  private View tvRefundBtnView;

  private View tvCommentView;

  private View tvMoreView;

  private View tvDeleteOrderView;

  private View tvModifyTimeView;

  private View tvBookView;

  private View tvReadOrderView;

  private View layoutHospitalView;

  /**
   * Convenience form that binds against the window's decor view. It should only run after the
   * activity has set its content view, otherwise the required lookups below find nothing.
   */
  public ReservationDetailActivity_ViewBinding(ReservationDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each findRequiredViewAsType call looks up the id under source and casts the view. The quoted
   * text names the field in the error raised when the view is absent or of another type. A renamed
   * layout id or changed widget class therefore fails here at startup rather than later as a null.
   */
  public ReservationDetailActivity_ViewBinding(final ReservationDetailActivity target,
      View source) {
    this.target = target;

    // Reused for each clickable view. The view is looked up untyped first and then cast into the
    // field, so the same View can also be stored for listener removal.
    View view;
    target.tvNum = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_num, "field 'tvNum'", AppCompatTextView.class);
    target.tvStatus = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_status, "field 'tvStatus'", AppCompatTextView.class);
    target.tvProjectname = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_projectname, "field 'tvProjectname'", AppCompatTextView.class);
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_price, "field 'tvPrice'", AppCompatTextView.class);
    target.tvProjectDeduction = Utils.findRequiredViewAsType(source, R.id.tv_project_deduction_reservation_detail, "field 'tvProjectDeduction'", AppCompatTextView.class);
    target.tvHospitalname = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_reservation_detail, "field 'tvHospitalname'", AppCompatTextView.class);
    target.tvHospitalLocation = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address_reservation_detail, "field 'tvHospitalLocation'", AppCompatTextView.class);
    target.mTvHospitalTag = Utils.findRequiredViewAsType(source, R.id.tv_hospital_tag_reservation_detail, "field 'mTvHospitalTag'", AppCompatTextView.class);
    target.mRlHospitalTag = Utils.findRequiredViewAsType(source, R.id.rl_hospital_tag_reservation_detail, "field 'mRlHospitalTag'", RelativeLayout.class);
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_person_name, "field 'tvPersonName'", AppCompatTextView.class);
    target.tveservationDate = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_reservation_date, "field 'tveservationDate'", AppCompatTextView.class);
    target.tvServiceTel = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_service_tel, "field 'tvServiceTel'", AppCompatTextView.class);
    target.tvSubmitDate = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_submit_date, "field 'tvSubmitDate'", AppCompatTextView.class);
    target.imgProjectIcon = Utils.findRequiredViewAsType(source, R.id.img_reservation_detail_projecticon, "field 'imgProjectIcon'", AppCompatImageView.class);
    target.imgHospitalIcon = Utils.findRequiredViewAsType(source, R.id.iv_hospital_reservation_detail, "field 'imgHospitalIcon'", AppCompatImageView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price_reservation_detail, "field 'mTvPrice'", AppCompatTextView.class);
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_reservation_detail, "field 'mTvDiscount'", AppCompatTextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total_account_reservation_detail, "field 'mTvTotal'", AppCompatTextView.class);
    target.mLlPlusDiscount = Utils.findRequiredViewAsType(source, R.id.ll_plus_discount_reservation_detail, "field 'mLlPlusDiscount'", LinearLayoutCompat.class);
    target.mTvPlusDiscount = Utils.findRequiredViewAsType(source, R.id.tv_plus_discount_reservation_detail, "field 'mTvPlusDiscount'", AppCompatTextView.class);
    target.mLlCoupon = Utils.findRequiredViewAsType(source, R.id.ll_coupon_reservation_detail, "field 'mLlCoupon'", LinearLayoutCompat.class);
    target.mTvFirstText = Utils.findRequiredViewAsType(source, R.id.tv_first_text_price_reservation_detail, "field 'mTvFirstText'", AppCompatTextView.class);
    target.mTvSecondText = Utils.findRequiredViewAsType(source, R.id.tv_second_text_price_reservation_detail, "field 'mTvSecondText'", AppCompatTextView.class);
    target.mTvServiceName = Utils.findRequiredViewAsType(source, R.id.tv_reservation_detail_service_name, "field 'mTvServiceName'", AppCompatTextView.class);
    target.mRlServiceProviderMobile = Utils.findRequiredViewAsType(source, R.id.rl_service_provider_mobile, "field 'mRlServiceProviderMobile'", RelativeLayout.class);
    target.mRlServiceProviderName = Utils.findRequiredViewAsType(source, R.id.rl_service_provider_name, "field 'mRlServiceProviderName'", RelativeLayout.class);
    target.mRecyclerViewDoctor = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor_reservation_detail, "field 'mRecyclerViewDoctor'", RecyclerView.class);
    target.mTvTitleDoctorList = Utils.findRequiredViewAsType(source, R.id.tv_title_doctor_list_reservation_detail, "field 'mTvTitleDoctorList'", AppCompatTextView.class);
    // Clickable views follow one pattern: findRequiredView, castView into the activity field,
    // remember the view, then attach a listener. The description names both the field and the
    // method, so a missing id points at both uses.
    view = Utils.findRequiredView(source, R.id.layout_consult_doctor_reservation_detail, "field 'mLayoutConsultDoctor' and method 'onViewClicked'");
    target.mLayoutConsultDoctor = Utils.castView(view, R.id.layout_consult_doctor_reservation_detail, "field 'mLayoutConsultDoctor'", ConstraintLayout.class);
    layoutConsultDoctorView = view;
    // DebouncingOnClickListener forwards a tap to doClick, then drops further taps until the main
    // thread has finished handling the current one. A quick double tap therefore reaches the
    // activity once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All nine listeners call the same method with the tapped view, so the activity must tell
        // them apart by the view's id. Adding a new clickable view means handling its id there.
        target.onViewClicked(p0);
      }
    });
    target.mTvNameConsultDoctor = Utils.findRequiredViewAsType(source, R.id.tv_name_consult_doctor_reservation_detail, "field 'mTvNameConsultDoctor'", AppCompatTextView.class);
    target.mIvAvatarConsultDoctor = Utils.findRequiredViewAsType(source, R.id.iv_avatar_consult_doctor_reservation_detail, "field 'mIvAvatarConsultDoctor'", AppCompatImageView.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund_reservation_detail, "field 'mTvRefund'", AppCompatTextView.class);
    target.mTvDeductionType = Utils.findRequiredViewAsType(source, R.id.tv_deduction_type_reservation_detail, "field 'mTvDeductionType'", AppCompatTextView.class);
    target.mLlDeductionIntegral = Utils.findRequiredViewAsType(source, R.id.ll_deduction_integral_reservation_detail, "field 'mLlDeductionIntegral'", LinearLayoutCompat.class);
    target.mTvDeductionIntegral = Utils.findRequiredViewAsType(source, R.id.tv_deduction_coin_reservation_detail, "field 'mTvDeductionIntegral'", AppCompatTextView.class);
    // mTvRefundBtn is bound to a different id than mTvRefund above, and only this one gets a click
    // handler.
    view = Utils.findRequiredView(source, R.id.tv_reservation_detail_refund, "field 'mTvRefundBtn' and method 'onViewClicked'");
    target.mTvRefundBtn = Utils.castView(view, R.id.tv_reservation_detail_refund, "field 'mTvRefundBtn'", AppCompatTextView.class);
    tvRefundBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_reservation_detail, "field 'mTvComment' and method 'onViewClicked'");
    target.mTvComment = Utils.castView(view, R.id.tv_comment_reservation_detail, "field 'mTvComment'", AppCompatTextView.class);
    tvCommentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation_detail_more, "field 'mTvMore' and method 'onViewClicked'");
    target.mTvMore = Utils.castView(view, R.id.tv_reservation_detail_more, "field 'mTvMore'", AppCompatTextView.class);
    tvMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reservation_detail_deleteorder, "field 'tvDeleteOrder' and method 'onViewClicked'");
    target.tvDeleteOrder = Utils.castView(view, R.id.tv_reservation_detail_deleteorder, "field 'tvDeleteOrder'", AppCompatTextView.class);
    tvDeleteOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_modify_time_reservation_detail, "field 'mTvModifyTime' and method 'onViewClicked'");
    target.mTvModifyTime = Utils.castView(view, R.id.tv_modify_time_reservation_detail, "field 'mTvModifyTime'", AppCompatTextView.class);
    tvModifyTimeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_reservation_detail, "field 'mTvBook' and method 'onViewClicked'");
    target.mTvBook = Utils.castView(view, R.id.tv_book_reservation_detail, "field 'mTvBook'", AppCompatTextView.class);
    tvBookView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_order_reservation_detail, "field 'mTvReadOrder' and method 'onViewClicked'");
    target.mTvReadOrder = Utils.castView(view, R.id.tv_read_order_reservation_detail, "field 'mTvReadOrder'", AppCompatTextView.class);
    tvReadOrderView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The hospital layout is bound for its click only and no activity field receives it. The field
    // set here is the sole reference to it and is what lets unbind detach the listener.
    view = Utils.findRequiredView(source, R.id.layout_hospital_reservation_detail, "method 'onViewClicked'");
    layoutHospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ReservationDetailActivity target = this.target;
    // Guards against a double unbind: the first call clears target, so a second call throws
    // instead of touching views that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a repeated unbind is rejected even if a later step here
    // throws.
    this.target = null;

    // Every field assigned in the constructor is nulled, including the clickable ones. The
    // hospital layout has no activity field to clear.
    target.tvNum = null;
    target.tvStatus = null;
    target.tvProjectname = null;
    target.tvPrice = null;
    target.tvProjectDeduction = null;
    target.tvHospitalname = null;
    target.tvHospitalLocation = null;
    target.mTvHospitalTag = null;
    target.mRlHospitalTag = null;
    target.tvPersonName = null;
    target.tveservationDate = null;
    target.tvServiceTel = null;
    target.tvSubmitDate = null;
    target.imgProjectIcon = null;
    target.imgHospitalIcon = null;
    target.mTvPrice = null;
    target.mTvDiscount = null;
    target.mTvTotal = null;
    target.mLlPlusDiscount = null;
    target.mTvPlusDiscount = null;
    target.mLlCoupon = null;
    target.mTvFirstText = null;
    target.mTvSecondText = null;
    target.mTvServiceName = null;
    target.mRlServiceProviderMobile = null;
    target.mRlServiceProviderName = null;
    target.mRecyclerViewDoctor = null;
    target.mTvTitleDoctorList = null;
    target.mLayoutConsultDoctor = null;
    target.mTvNameConsultDoctor = null;
    target.mIvAvatarConsultDoctor = null;
    target.mTvRefund = null;
    target.mTvDeductionType = null;
    target.mLlDeductionIntegral = null;
    target.mTvDeductionIntegral = null;
    target.mTvRefundBtn = null;
    target.mTvComment = null;
    target.mTvMore = null;
    target.tvDeleteOrder = null;
    target.mTvModifyTime = null;
    target.mTvBook = null;
    target.mTvReadOrder = null;

    // Listeners are removed through the stored views because the activity fields are already null.
    // Each anonymous listener captures the final target, so leaving it attached would keep the
    // activity reachable from its views.
    layoutConsultDoctorView.setOnClickListener(null);
    layoutConsultDoctorView = null;
    tvRefundBtnView.setOnClickListener(null);
    tvRefundBtnView = null;
    tvCommentView.setOnClickListener(null);
    tvCommentView = null;
    tvMoreView.setOnClickListener(null);
    tvMoreView = null;
    tvDeleteOrderView.setOnClickListener(null);
    tvDeleteOrderView = null;
    tvModifyTimeView.setOnClickListener(null);
    tvModifyTimeView = null;
    tvBookView.setOnClickListener(null);
    tvBookView = null;
    tvReadOrderView.setOnClickListener(null);
    tvReadOrderView = null;
    layoutHospitalView.setOnClickListener(null);
    layoutHospitalView = null;
  }
}
