/*
 * Finds the activity's RecyclerView and SwipeRefreshLayout by id and assigns them to its fields.
 * unbind sets both fields back to null and can be called only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class OrderMessageListActivity_ViewBinding implements Unbinder {
  private OrderMessageListActivity target;

  public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target) {
    // The window's decor view is the root searched for both ids.
    this(target, target.getWindow().getDecorView());
  }

  public OrderMessageListActivity_ViewBinding(OrderMessageListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType fails if the layout lacks either id or holds a view of another type.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_msg, "field 'mRecyclerView'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_order_msg_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderMessageListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
    target.mRefreshLayout = null;
  }
}
