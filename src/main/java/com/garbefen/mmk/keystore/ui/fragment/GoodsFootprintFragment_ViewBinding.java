/*
 * Connects GoodsFootprintFragment's RecyclerView and SwipeRefreshLayout fields to the views with
 * ids recyclerview_goods_footprint and srl_goods_footprint in the given source view, and fails if
 * either view is absent. unbind nulls both fields and drops the target reference, so calling it
 * twice throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class GoodsFootprintFragment_ViewBinding implements Unbinder {
  private GoodsFootprintFragment target;

  public GoodsFootprintFragment_ViewBinding(GoodsFootprintFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_goods_footprint, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_goods_footprint, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    GoodsFootprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
