/*
 * Connects SecondaryCategoryFragment's three view fields to the views with matching ids under
 * source, and clears them again. The constructor fails if any id is missing or has another view
 * type. unbind nulls the fields and may run only once; a second call throws IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SecondaryCategoryFragment_ViewBinding implements Unbinder {
  private SecondaryCategoryFragment target;

  public SecondaryCategoryFragment_ViewBinding(SecondaryCategoryFragment target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_secondary_category, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerviewCategory = Utils.findRequiredViewAsType(source, R.id.recyclerview_secondary_category, "field 'mRecyclerviewCategory'", RecyclerView.class);
    target.mRecyclerviewProject = Utils.findRequiredViewAsType(source, R.id.recyclerview_project_secondary_category, "field 'mRecyclerviewProject'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    // Reads target into a local so its fields can still be nulled after this binding drops its own
    // reference.
    SecondaryCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerviewCategory = null;
    target.mRecyclerviewProject = null;
  }
}
