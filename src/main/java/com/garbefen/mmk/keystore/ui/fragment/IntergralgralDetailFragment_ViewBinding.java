/*
 * Binds the single goods detail text view into IntergralgralDetailFragment and clears it again in
 * unbind, throwing if the id is missing or unbind runs twice.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntergralgralDetailFragment_ViewBinding implements Unbinder {
  private IntergralgralDetailFragment target;

  public IntergralgralDetailFragment_ViewBinding(IntergralgralDetailFragment target,
      View source) {
    this.target = target;

    target.mTvMallGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_mall_goods_detail, "field 'mTvMallGoodsDetail'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    IntergralgralDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvMallGoodsDetail = null;
  }
}
