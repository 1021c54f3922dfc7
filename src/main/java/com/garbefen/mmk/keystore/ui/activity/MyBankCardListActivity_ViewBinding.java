/*
 * Binds MyBankCardListActivity's recycler view and refresh layout fields to views found by id, and
 * clears them again on unbind. The one-argument constructor searches the activity window's decor
 * view. findRequiredViewAsType fails if a view is missing or has the wrong type.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MyBankCardListActivity_ViewBinding implements Unbinder {
  private MyBankCardListActivity target;

  public MyBankCardListActivity_ViewBinding(MyBankCardListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardListActivity_ViewBinding(MyBankCardListActivity target, View source) {
    this.target = target;

    target.recycleBankCard = Utils.findRequiredViewAsType(source, R.id.recycle_mybank_card_list, "field 'recycleBankCard'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshlayout_bankcard, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyBankCardListActivity target = this.target;
    // Unbinding can only happen once; a second call finds target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycleBankCard = null;
    target.mRefreshLayout = null;
  }
}
