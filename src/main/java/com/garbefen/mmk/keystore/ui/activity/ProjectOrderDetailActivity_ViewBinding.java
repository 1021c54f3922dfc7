/*
 * Connects ProjectOrderDetailActivity to its layout in the ButterKnife style. The constructor
 * finds each required view under a root view, casts it and stores it in the activity's matching
 * field. It also attaches a debounced click listener to eight views, each of which forwards the
 * tapped view to target.onViewClicked, and keeps those views so their listeners can be removed
 * later. unbind() reverses all of this and may run only once. A missing id or a view of the wrong
 * type fails binding with an exception whose text names the field or method given in the
 * description string.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class ProjectOrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind(); a null value marks the bindings as already cleared.
   */
  private ProjectOrderDetailActivity target;

  /**
   * These views are kept only so unbind() can remove their click listeners.
   */
  private View tvCopyProjectOrderDetailView;
  private View tvRefundProjectOrderDetailView;
  private View tvPayProjectOrderDetailView;
  private View tvReadReservationProjectOrderDetailView;
  private View tvCommentProjectOrderDetailView;
  private View tvBookProjectOrderDetailView;
  private View layoutProjectOrderDetailView;
  private View tvDistanceProjectOrderDetailView;

  public ProjectOrderDetailActivity_ViewBinding(ProjectOrderDetailActivity target) {
    // Uses the window's decor view as the root, so this may run only after the activity has set
    // its content view; otherwise the lookups find nothing and binding fails.
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every field and listener is set in a single pass. A missing view aborts the constructor
   * partway, leaving the fields bound before it set and the rest null.
   */
  public ProjectOrderDetailActivity_ViewBinding(final ProjectOrderDetailActivity target, View source) {
    this.target = target;

    // Each lookup casts the found view to the given class, so the layout's view and the activity's
    // field must both fit that type.
    target.mIvStatus = Utils.findRequiredViewAsType(source, R.id.iv_status_project_order_detail, "field 'mIvStatus'", AppCompatImageView.class);
    target.mIvProject = Utils.findRequiredViewAsType(source, R.id.iv_project_project_order_detail, "field 'mIvProject'", AppCompatImageView.class);
    target.mTvServerMobile = Utils.findRequiredViewAsType(source, R.id.tv_server_mobile_project_order_detail, "field 'mTvServerMobile'", AppCompatTextView.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_project_order_detail, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvHospital = Utils.findRequiredViewAsType(source, R.id.tv_hospital_project_order_detail, "field 'mTvHospital'", AppCompatTextView.class);
    target.mTvDistance = Utils.findRequiredViewAsType(source, R.id.tv_distance_project_order_detail, "field 'mTvDistance'", AppCompatTextView.class);
    target.mTvPrice = Utils.findRequiredViewAsType(source, R.id.tv_project_price_project_order_detail, "field 'mTvPrice'", AppCompatTextView.class);
    target.mTvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn_project_order_detail, "field 'mTvOrderSn'", AppCompatTextView.class);
    target.mTvStatus = Utils.findRequiredViewAsType(source, R.id.tv_status_project_order_detail, "field 'mTvStatus'", AppCompatTextView.class);
    target.mTvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_price_project_order_detail, "field 'mTvOrderPrice'", AppCompatTextView.class);
    target.mTvDeductionIntegral = Utils.findRequiredViewAsType(source, R.id.tv_deduction_integral_project_order_detail, "field 'mTvDeductionIntegral'", AppCompatTextView.class);
    target.mLlDeductionIntegral = Utils.findRequiredViewAsType(source, R.id.ll_deduction_integral_project_order_detail, "field 'mLlDeductionIntegral'", LinearLayoutCompat.class);
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price_project_order_detail, "field 'mTvTotalPrice'", AppCompatTextView.class);
    target.mTvPayTime = Utils.findRequiredViewAsType(source, R.id.tv_pay_time_project_order_detail, "field 'mTvPayTime'", AppCompatTextView.class);
    target.mLlValidityPeriod = Utils.findRequiredViewAsType(source, R.id.ll_validity_period_order_detail, "field 'mLlValidityPeriod'", LinearLayoutCompat.class);
    target.mTvValidityPeriod = Utils.findRequiredViewAsType(source, R.id.tv_validity_period_project_order_detail, "field 'mTvValidityPeriod'", AppCompatTextView.class);
    target.mTvTextTimeSubmit = Utils.findRequiredViewAsType(source, R.id.tv_text_time_submit_project_order_detail, "field 'mTvTextTimeSubmit'", AppCompatTextView.class);
    target.mTvSubmitTime = Utils.findRequiredViewAsType(source, R.id.tv_submit_time_project_order_detail, "field 'mTvSubmitTime'", AppCompatTextView.class);
    target.mLlServer = Utils.findRequiredViewAsType(source, R.id.ll_server_project_order_detail, "field 'mLlServer'", LinearLayoutCompat.class);
    target.mTvTextPay = Utils.findRequiredViewAsType(source, R.id.tv_text_pay_project_order_detail, "field 'mTvTextPay'", AppCompatTextView.class);
    target.mTvPay = Utils.findRequiredViewAsType(source, R.id.tv_pay_project_order_detail, "field 'mTvPay'", AppCompatTextView.class);
    target.mTvBook = Utils.findRequiredViewAsType(source, R.id.tv_book_project_order_detail, "field 'mTvBook'", AppCompatTextView.class);
    target.mTvComment = Utils.findRequiredViewAsType(source, R.id.tv_comment_project_order_detail, "field 'mTvComment'", AppCompatTextView.class);
    target.mTvReadReservation = Utils.findRequiredViewAsType(source, R.id.tv_read_reservation_project_order_detail, "field 'mTvReadReservation'", AppCompatTextView.class);
    target.mLlBottomMenu = Utils.findRequiredViewAsType(source, R.id.ll_bottom_menu_project_order_detail, "field 'mLlBottomMenu'", LinearLayoutCompat.class);
    target.mTvRefund = Utils.findRequiredViewAsType(source, R.id.tv_refund_project_order_detail, "field 'mTvRefund'", AppCompatTextView.class);
    target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_project_order_detail, "field 'mTvIntegral'", AppCompatTextView.class);
    target.mLlDiscount = Utils.findRequiredViewAsType(source, R.id.ll_discount_project_order_detail, "field 'mLlDiscount'", LinearLayoutCompat.class);
    // Unlike its neighbours this view is cast to plain TextView, so the activity field must be
    // declared as TextView or a supertype of it.
    target.mTvDiscount = Utils.findRequiredViewAsType(source, R.id.tv_discount_project_order_detail, "field 'mTvDiscount'", TextView.class);
    target.mIvTypeDeduction = Utils.findRequiredViewAsType(source, R.id.iv_type_deduction_integral_project_order_detail, "field 'mIvTypeDeduction'", AppCompatImageView.class);
    target.mTvTypeDeduction = Utils.findRequiredViewAsType(source, R.id.tv_type_deduction_integral_project_order_detail, "field 'mTvTypeDeduction'", AppCompatTextView.class);
    target.mtvPlusReduce = Utils.findRequiredViewAsType(source, R.id.tv_plus_reduce_project_order_detail, "field 'mtvPlusReduce'", AppCompatTextView.class);
    target.mllPlusReduce = Utils.findRequiredViewAsType(source, R.id.ll_plus_reduce_project_order_detail, "field 'mllPlusReduce'", LinearLayoutCompat.class);
    // One local is reused for each clickable view; the view is copied into its own field before
    // the listener is attached.
    View view;
    view = Utils.findRequiredView(source, R.id.tv_copy_project_order_detail, "method 'onViewClicked'");
    tvCopyProjectOrderDetailView = view;
    // ButterKnife's debouncing listener ignores a rapid second tap, so one tap runs onViewClicked
    // once. The activity tells the buttons apart by the id of the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The refund view was already bound to mTvRefund above; it is looked up again here only to
    // attach the click handler.
    view = Utils.findRequiredView(source, R.id.tv_refund_project_order_detail, "method 'onViewClicked'");
    tvRefundProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_pay_project_order_detail, "method 'onViewClicked'");
    tvPayProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_read_reservation_project_order_detail, "method 'onViewClicked'");
    tvReadReservationProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_comment_project_order_detail, "method 'onViewClicked'");
    tvCommentProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_book_project_order_detail, "method 'onViewClicked'");
    tvBookProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole layout_project_order_detail container is clickable and reaches the same
    // onViewClicked as the buttons.
    view = Utils.findRequiredView(source, R.id.layout_project_order_detail, "method 'onViewClicked'");
    layoutProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The distance text is both a bound field (mTvDistance) and a click target.
    view = Utils.findRequiredView(source, R.id.tv_distance_project_order_detail, "method 'onViewClicked'");
    tvDistanceProjectOrderDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every field the constructor set, so the activity no longer holds views after it is torn
   * down.
   */
  @Override
  public void unbind() {
    ProjectOrderDetailActivity target = this.target;
    // A second call finds target already null and throws, so unbind() must be called exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the bindings count as cleared even if a later
    // step throws.
    this.target = null;

    target.mIvStatus = null;
    target.mIvProject = null;
    target.mTvServerMobile = null;
    target.mTvTitle = null;
    target.mTvHospital = null;
    target.mTvDistance = null;
    target.mTvPrice = null;
    target.mTvOrderSn = null;
    target.mTvStatus = null;
    target.mTvOrderPrice = null;
    target.mTvDeductionIntegral = null;
    target.mLlDeductionIntegral = null;
    target.mTvTotalPrice = null;
    target.mTvPayTime = null;
    target.mLlValidityPeriod = null;
    target.mTvValidityPeriod = null;
    target.mTvTextTimeSubmit = null;
    target.mTvSubmitTime = null;
    target.mLlServer = null;
    target.mTvTextPay = null;
    target.mTvPay = null;
    target.mTvBook = null;
    target.mTvComment = null;
    target.mTvReadReservation = null;
    target.mLlBottomMenu = null;
    target.mTvRefund = null;
    target.mTvIntegral = null;
    target.mLlDiscount = null;
    target.mTvDiscount = null;
    target.mIvTypeDeduction = null;
    target.mTvTypeDeduction = null;
    target.mtvPlusReduce = null;
    target.mllPlusReduce = null;

    // Each listener is removed before its reference is dropped, so these views no longer hold the
    // anonymous listeners and, through them, the activity.
    tvCopyProjectOrderDetailView.setOnClickListener(null);
    tvCopyProjectOrderDetailView = null;
    tvRefundProjectOrderDetailView.setOnClickListener(null);
    tvRefundProjectOrderDetailView = null;
    tvPayProjectOrderDetailView.setOnClickListener(null);
    tvPayProjectOrderDetailView = null;
    tvReadReservationProjectOrderDetailView.setOnClickListener(null);
    tvReadReservationProjectOrderDetailView = null;
    tvCommentProjectOrderDetailView.setOnClickListener(null);
    tvCommentProjectOrderDetailView = null;
    tvBookProjectOrderDetailView.setOnClickListener(null);
    tvBookProjectOrderDetailView = null;
    layoutProjectOrderDetailView.setOnClickListener(null);
    layoutProjectOrderDetailView = null;
    tvDistanceProjectOrderDetailView.setOnClickListener(null);
    tvDistanceProjectOrderDetailView = null;
  }
}
