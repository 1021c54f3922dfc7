/*
 * Binds the goods-collection screen's SwipeRefreshLayout and RecyclerView fields on a
 * CollectionGoodsActivity to views found by id, and clears them on unbind. The one-argument
 * constructor searches the activity window's decor view. A missing view or a view of the wrong
 * type makes the lookup throw, so the layout must contain both ids.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class CollectionGoodsActivity_ViewBinding implements Unbinder {
  private CollectionGoodsActivity target;

  @UiThread
  public CollectionGoodsActivity_ViewBinding(CollectionGoodsActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CollectionGoodsActivity_ViewBinding(CollectionGoodsActivity target, View source) {
    this.target = target;

    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_goods_collection, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.xrecyclerview_goods_collection, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CollectionGoodsActivity target = this.target;
    // A binding can be cleared only once; a repeated unbind throws because target was already set
    // to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRefreshLayout = null;
    target.mRecyclerView = null;
  }
}
