/*
 * Connects UserAddressListActivity's annotated fields and click handler to its views. The
 * constructor looks up each view under source, which defaults to the window's decor view, assigns
 * the refresh layout and list, and routes taps on tv_add_address to onViewClicked. unbind clears
 * those references and the listener, and works only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class UserAddressListActivity_ViewBinding implements Unbinder {
  private UserAddressListActivity target;

  /**
   * Kept so unbind can detach the click listener from the add button.
   */
  private View view7f0a0596;

  public UserAddressListActivity_ViewBinding(UserAddressListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserAddressListActivity_ViewBinding(final UserAddressListActivity target, View source) {
    this.target = target;

    View view;
    // Lookup fails with an exception naming the field if the view is missing or has another type.
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_address_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.rv_address_list, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_add_address, "method 'onViewClicked'");
    view7f0a0596 = view;
    // The debouncing listener ignores a repeat click that arrives before the previous one has been
    // handled, so one tap opens the add screen once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressListActivity target = this.target;
    // A second unbind throws because target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;

    // Removing the listener drops its reference to the activity held through target.
    view7f0a0596.setOnClickListener(null);
    view7f0a0596 = null;
  }
}
