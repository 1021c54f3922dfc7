/*
 * Binds the list fragment's RecyclerView field from the inflated view by id and clears that field
 * on unbind. A second unbind throws IllegalStateException because target is already null.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntegralMallListFragment_ViewBinding implements Unbinder {
  private IntegralMallListFragment target;

  public IntegralMallListFragment_ViewBinding(IntegralMallListFragment target, View source) {
    this.target = target;

    // Throws if the layout lacks this id or if the view is not a RecyclerView.
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_integral_mall_list, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntegralMallListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
