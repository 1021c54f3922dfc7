/*
 * Fills SystemMessageListActivity's recycler view and refresh layout from views found under a
 * given root (by default the window's decor view) and clears both fields on unbind.
 * Utils.findRequiredViewAsType fails when a view is missing or has the wrong type.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SystemMessageListActivity_ViewBinding implements Unbinder {
	private SystemMessageListActivity target;

	public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target) {
		this(target, target.getWindow().getDecorView());
	}

	public SystemMessageListActivity_ViewBinding(SystemMessageListActivity target, View source) {
		this.target = target;

		target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_order_msg, "field 'mRecyclerView'", RecyclerView.class);
		target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_order_msg_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
	}

	@Override
	public void unbind() {
		SystemMessageListActivity target = this.target;
		// A second unbind finds target already null and throws, so unbind must be called only once
		// per binding.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.mRecyclerView = null;
		target.mRefreshLayout = null;
	}
}
