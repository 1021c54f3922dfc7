/*
 * Binds the fragment's SwipeRefreshLayout and RecyclerView fields to views found by ID in the
 * given root view. It uses findRequiredViewAsType, which fails if a view is missing or of another
 * type. unbind nulls both fields and the stored target.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ReservationListFragment_ViewBinding implements Unbinder {
  private ReservationListFragment target;

  public ReservationListFragment_ViewBinding(ReservationListFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_reservation_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_reservation, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    ReservationListFragment target = this.target;
    // A null target means unbind has already run once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
