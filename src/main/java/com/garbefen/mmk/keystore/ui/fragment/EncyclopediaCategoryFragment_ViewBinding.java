/*
 * Binds the fragment's RecyclerView field to the view with id recyclerview_encyclopedia and fails
 * if the layout lacks that view. unbind clears that field, and a second unbind throws
 * IllegalStateException because the target reference is already gone.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class EncyclopediaCategoryFragment_ViewBinding implements Unbinder {
  private EncyclopediaCategoryFragment target;

  public EncyclopediaCategoryFragment_ViewBinding(EncyclopediaCategoryFragment target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_encyclopedia, "field 'mRecyclerview'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    EncyclopediaCategoryFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
  }
}
