/*
 * Binds OrderPaySuccessActivity's annotated fields and click handler in the ButterKnife manner.
 * The constructor looks up each required view by id in the source view, assigns it to the
 * activity's field and routes clicks on both result buttons to onViewClicked. The two clickable
 * views are kept so unbind can detach their listeners; unbind then clears every bound field and
 * can run only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class OrderPaySuccessActivity_ViewBinding implements Unbinder {
  private OrderPaySuccessActivity target;

  private View orderResultSureView;
  private View orderResultCancelView;

  public OrderPaySuccessActivity_ViewBinding(OrderPaySuccessActivity target) {
    // With no source view given, the activity window's decor view is the root searched for ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderPaySuccessActivity_ViewBinding(final OrderPaySuccessActivity target, View source) {
    this.target = target;

    View view;
    // The "Required" lookups fail with an exception naming the field when an id is missing from
    // the layout or has the wrong type.
    target.mTvMsgSuccess = Utils.findRequiredViewAsType(source, R.id.tv_msg_success, "field 'mTvMsgSuccess'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_result_success_sure, "field 'mTvOrderResult' and method 'onViewClicked'");
    target.mTvOrderResult = Utils.castView(view, R.id.tv_order_result_success_sure, "field 'mTvOrderResult'", AppCompatTextView.class);
    orderResultSureView = view;
    // The debouncing listener ignores clicks that come in too quickly after one another, so a fast
    // double tap cannot call toOrderList twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mRecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend_shopcart, "field 'mRecyclerviewRecommend'", RecyclerView.class);
    target.mLlRecommendShopcar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_shopcar, "field 'mLlRecommendShopcar'", LinearLayoutCompat.class);
    target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tvOrderPrice, "field 'tvOrderPrice'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_order_result_success_cancel, "method 'onViewClicked'");
    orderResultCancelView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPaySuccessActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMsgSuccess = null;
    target.mTvOrderResult = null;
    target.mRecyclerviewRecommend = null;
    target.mLlRecommendShopcar = null;
    target.tvOrderPrice = null;

    // Listeners are detached before the view references are dropped, so the views no longer call
    // into the activity.
    orderResultSureView.setOnClickListener(null);
    orderResultSureView = null;
    orderResultCancelView.setOnClickListener(null);
    orderResultCancelView = null;
  }
}
