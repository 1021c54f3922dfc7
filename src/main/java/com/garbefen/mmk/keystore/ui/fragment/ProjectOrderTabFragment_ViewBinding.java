/*
 * Binds the fragment's RecyclerView and SwipeRefreshLayout fields to views found by ID in the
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

public class ProjectOrderTabFragment_ViewBinding implements Unbinder {
  private ProjectOrderTabFragment target;

  public ProjectOrderTabFragment_ViewBinding(ProjectOrderTabFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_project_order, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_project_order, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectOrderTabFragment target = this.target;
    // A null target means unbind has already run once, so a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
