/*
 * Looks up the activity's recycler view and refresh layout by id and assigns them to its fields,
 * and unbind later sets them to null. The one-argument constructor searches the activity window's
 * decor view. findRequiredViewAsType fails at once if a view is absent or has another type, rather
 * than leaving a field null.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class InfomationMessageListActivity_ViewBinding implements Unbinder {
  private InfomationMessageListActivity target;

  public InfomationMessageListActivity_ViewBinding(InfomationMessageListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public InfomationMessageListActivity_ViewBinding(InfomationMessageListActivity target,
      View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_info_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_info_msg_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    InfomationMessageListActivity target = this.target;
    // Unbinding works once; a second call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
