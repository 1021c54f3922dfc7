/*
 * Finds the fragment's recycler view and refresh layout by id in the given view and stores them in
 * its fields. Calling unbind clears those fields and the target, so calling it again throws
 * IllegalStateException instead of failing silently.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ProjectFootprintFragment_ViewBinding implements Unbinder {
  private ProjectFootprintFragment target;

  public ProjectFootprintFragment_ViewBinding(ProjectFootprintFragment target, View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_project_footprint, "field 'mRecyclerview'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_project_footprint, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ProjectFootprintFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mRefreshLayout = null;
  }
}
