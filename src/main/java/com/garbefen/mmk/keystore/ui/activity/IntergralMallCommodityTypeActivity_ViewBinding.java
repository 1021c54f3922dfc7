/*
 * Binds the activity's two category RecyclerViews by id. The one-argument constructor uses the
 * window's decor view as the lookup root, the other finds both lists and stores them on the
 * target, and unbind clears them once and throws on a second call.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntergralMallCommodityTypeActivity_ViewBinding implements Unbinder {
  private IntergralMallCommodityTypeActivity target;

  public IntergralMallCommodityTypeActivity_ViewBinding(IntergralMallCommodityTypeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public IntergralMallCommodityTypeActivity_ViewBinding(IntergralMallCommodityTypeActivity target,
      View source) {
    this.target = target;

    // A missing or mistyped view throws an exception here naming the field.
    target.mRecycleFirst = Utils.findRequiredViewAsType(source, R.id.recycle_commodity_first, "field 'mRecycleFirst'", RecyclerView.class);
    target.mRecycleSecond = Utils.findRequiredViewAsType(source, R.id.recycle_commodity_second, "field 'mRecycleSecond'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    IntergralMallCommodityTypeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecycleFirst = null;
    target.mRecycleSecond = null;
  }
}
