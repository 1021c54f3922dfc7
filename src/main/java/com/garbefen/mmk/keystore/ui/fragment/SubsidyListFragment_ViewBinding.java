/*
 * Finds SubsidyListFragment's refresh layout and recycler view under source by id and assigns them
 * to its fields; the constructor fails if either is missing or has the wrong type. unbind nulls
 * both fields and throws IllegalStateException when called a second time.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SubsidyListFragment_ViewBinding implements Unbinder {
  private SubsidyListFragment target;

  public SubsidyListFragment_ViewBinding(SubsidyListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_subsidy_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_subsidy, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SubsidyListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
