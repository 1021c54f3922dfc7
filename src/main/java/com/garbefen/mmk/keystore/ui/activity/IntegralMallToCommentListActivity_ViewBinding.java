/*
 * Looks up the activity's recycler view and refresh layout by id and assigns them to its fields,
 * and unbind later sets them to null. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType fails at once if a view is absent or has another type.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntegralMallToCommentListActivity_ViewBinding implements Unbinder {
  private IntegralMallToCommentListActivity target;

  public IntegralMallToCommentListActivity_ViewBinding(
      IntegralMallToCommentListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntegralMallToCommentListActivity_ViewBinding(
      IntegralMallToCommentListActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_to_comment, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_to_comment_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntegralMallToCommentListActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
