/*
 * Binds the coupon code RecyclerView of ElectronicCouponCodeActivity by finding
 * R.id.recyclerview_coupon_code under a root view, and clears that field on unbind. The
 * one-argument constructor uses the activity window's decor view as that root.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ElectronicCouponCodeActivity_ViewBinding implements Unbinder {
  private ElectronicCouponCodeActivity target;

  public ElectronicCouponCodeActivity_ViewBinding(ElectronicCouponCodeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ElectronicCouponCodeActivity_ViewBinding(ElectronicCouponCodeActivity target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_coupon_code, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ElectronicCouponCodeActivity target = this.target;
    // Nulling target before clearing fields makes a second unbind call fail here, rather than run
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
