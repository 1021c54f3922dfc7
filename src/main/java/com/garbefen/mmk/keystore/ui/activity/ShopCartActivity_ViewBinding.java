/*
 * Connects ShopCartActivity to its layout views and forwards their clicks to it. The constructor
 * fills the activity's fields with views found by id and checks each one's type. It also gives the
 * clickable views a listener that forwards to onViewClicked. Six views take clicks, and three of
 * them have no activity field, so they are kept only in private fields of this class for
 * unbinding. unbind clears the fields and detaches the listeners, and it may run only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ShopCartActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and set to null by unbind. While it is null, a further unbind call
   * throws.
   */
  private ShopCartActivity target;

  /**
   * The six clickable views, held so unbind can detach their listeners. The collect, delete-text
   * and go-shop views are referenced only here.
   */
  private View cbSettlementView;
  private View tvSettlementView;
  private View cbDeleteView;
  private View tvCollectView;
  private View tvDeleteView;
  private View tvGoShopcarView;

  /**
   * Searches the whole window through its decor view for the ids below.
   */
  public ShopCartActivity_ViewBinding(ShopCartActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ShopCartActivity_ViewBinding(final ShopCartActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or if the view is not the named class. So
    // a layout change that swaps the refresh or list widget fails when the screen is bound.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_shopcart, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_shopcart, "field 'mRecyclerView'", RecyclerView.class);
    // A CheckBox flips its checked state before its click listener runs, so onViewClicked already
    // sees the new state of mCbSettlement or mCbDelete.
    view = Utils.findRequiredView(source, R.id.checkbox_settlement_shopcart, "field 'mCbSettlement' and method 'onViewClicked'");
    target.mCbSettlement = Utils.castView(view, R.id.checkbox_settlement_shopcart, "field 'mCbSettlement'", CheckBox.class);
    cbSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvTotalPrice = Utils.findRequiredViewAsType(source, R.id.tv_total_price_shaopcart, "field 'mTvTotalPrice'", AppCompatTextView.class);
    target.mTvGoldShopCart = Utils.findRequiredViewAsType(source, R.id.tv_gold_shaopcart, "field 'mTvGoldShopCart'", AppCompatTextView.class);
    target.mTvSilverShopCart = Utils.findRequiredViewAsType(source, R.id.tv_silver_shaopcart, "field 'mTvSilverShopCart'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_settlement_shopcart, "field 'mTvSettlement' and method 'onViewClicked'");
    target.mTvSettlement = Utils.castView(view, R.id.tv_settlement_shopcart, "field 'mTvSettlement'", AppCompatTextView.class);
    tvSettlementView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // mLlSettlement is cast to LinearLayoutCompat but mLlDelete to LinearLayout. Each must match
    // the element type used in the layout, or the cast throws.
    target.mLlSettlement = Utils.findRequiredViewAsType(source, R.id.ll_settlement_shopcart, "field 'mLlSettlement'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.checkbox_delete_shopcart, "field 'mCbDelete' and method 'onViewClicked'");
    target.mCbDelete = Utils.castView(view, R.id.checkbox_delete_shopcart, "field 'mCbDelete'", CheckBox.class);
    cbDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlDelete = Utils.findRequiredViewAsType(source, R.id.ll_delete_shopcart, "field 'mLlDelete'", LinearLayout.class);
    target.mRlBottom = Utils.findRequiredViewAsType(source, R.id.rl_bottom_menu, "field 'mRlBottom'", RelativeLayout.class);
    target.mRecyclerviewRecommend = Utils.findRequiredViewAsType(source, R.id.recyclerview_recommend_shopcart, "field 'mRecyclerviewRecommend'", RecyclerView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayoutCompat.class);
    target.mLlRecommendShopcar = Utils.findRequiredViewAsType(source, R.id.ll_recommend_shopcar, "field 'mLlRecommendShopcar'", LinearLayoutCompat.class);
    // These three views only forward clicks, so nothing is cast or stored on the activity.
    view = Utils.findRequiredView(source, R.id.tv_collect_shopcart, "method 'onViewClicked'");
    tvCollectView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_delete_shopcart, "method 'onViewClicked'");
    tvDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_go_shopcar, "method 'onViewClicked'");
    tvGoShopcarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ShopCartActivity target = this.target;
    // Clearing twice is refused with an exception, because target was set to null by the first
    // call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every activity field set in the constructor is reset to null here, so later code in
    // ShopCartActivity that runs after unbind must expect null views.
    target.mRefreshLayout = null;
    target.mRecyclerView = null;
    target.mCbSettlement = null;
    target.mTvTotalPrice = null;
    target.mTvGoldShopCart = null;
    target.mTvSilverShopCart = null;
    target.mTvSettlement = null;
    target.mLlSettlement = null;
    target.mCbDelete = null;
    target.mLlDelete = null;
    target.mRlBottom = null;
    target.mRecyclerviewRecommend = null;
    target.mLlNoData = null;
    target.mLlRecommendShopcar = null;

    // Removing each listener releases its capture of target, and then the saved view reference is
    // dropped as well.
    cbSettlementView.setOnClickListener(null);
    cbSettlementView = null;
    tvSettlementView.setOnClickListener(null);
    tvSettlementView = null;
    cbDeleteView.setOnClickListener(null);
    cbDeleteView = null;
    tvCollectView.setOnClickListener(null);
    tvCollectView = null;
    tvDeleteView.setOnClickListener(null);
    tvDeleteView = null;
    tvGoShopcarView.setOnClickListener(null);
    tvGoShopcarView = null;
  }
}
