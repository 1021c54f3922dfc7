/*
 * Binds the comments fragment's RecyclerView and SwipeRefreshLayout fields from the inflated view
 * by id, and nulls both fields on unbind. Binding throws if either id is missing or the view found
 * has the wrong type. unbind clears target before the fields, so a second call throws
 * IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntergralMallCommentsTabFragment_ViewBinding implements Unbinder {
  private IntergralMallCommentsTabFragment target;

  public IntergralMallCommentsTabFragment_ViewBinding(IntergralMallCommentsTabFragment target,
      View source) {
    this.target = target;

    target.mIntergralMallCommentsRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_intergral_mall_comments, "field 'mIntergralMallCommentsRecycleView'", RecyclerView.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_intergral_mall_comments_pager, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    IntergralMallCommentsTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mIntergralMallCommentsRecycleView = null;
    target.mSmartRefreshLayout = null;
  }
}
