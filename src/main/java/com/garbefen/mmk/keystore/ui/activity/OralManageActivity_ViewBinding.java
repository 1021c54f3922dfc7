/*
 * Connects OralManageActivity's annotated fields to views found by id under a root view, and sends
 * clicks on both back images to onViewClicked through debouncing listeners. unbind undoes this
 * once: it clears the fields and the click listeners, and a second call throws
 * IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class OralManageActivity_ViewBinding implements Unbinder {
  private OralManageActivity target;

  private View view7f0a019b;

  private View view7f0a019a;

  public OralManageActivity_ViewBinding(OralManageActivity target) {
    // Uses the window's decor view as the root, so every id is searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public OralManageActivity_ViewBinding(final OralManageActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType fails when a view is missing or has the wrong type, and the quoted
    // text names the field in the error.
    target.mRecycleViewHostpita = Utils.findRequiredViewAsType(source, R.id.recycle_oral_manage_hospitalitem, "field 'mRecycleViewHostpita'", RecyclerView.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_oral_manage, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.img_oral_manage_back_top, "field 'imgBackTop' and method 'onViewClicked'");
    target.imgBackTop = Utils.castView(view, R.id.img_oral_manage_back_top, "field 'imgBackTop'", AppCompatImageView.class);
    // Kept so unbind can remove this click listener later.
    view7f0a019b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.toolbarTopTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_hospital_item_toptitle, "field 'toolbarTopTitle'", Toolbar.class);
    target.mRlTitle = Utils.findRequiredViewAsType(source, R.id.rl_oral_top, "field 'mRlTitle'", RelativeLayout.class);
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_oral_manage, "field 'mTvTitle'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.img_oral_manage_back_bottom, "method 'onViewClicked'");
    view7f0a019a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OralManageActivity target = this.target;
    // Clearing target right after this check makes unbind single-use.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleViewHostpita = null;
    target.mRefreshLayout = null;
    target.imgBackTop = null;
    target.toolbarTopTitle = null;
    target.mRlTitle = null;
    target.mTvTitle = null;

    // Removing the listeners stops the views from holding on to the activity through the anonymous
    // click handlers.
    view7f0a019b.setOnClickListener(null);
    view7f0a019b = null;
    view7f0a019a.setOnClickListener(null);
    view7f0a019a = null;
  }
}
