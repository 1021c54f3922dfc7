/*
 * Binds the hospital search fragment's RecyclerView field from its inflated view and clears it in
 * unbind. Because target is nulled at the start of unbind, unbinding twice throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MainSearchHospitalListTabFragment_ViewBinding implements Unbinder {
  private MainSearchHospitalListTabFragment target;

  public MainSearchHospitalListTabFragment_ViewBinding(MainSearchHospitalListTabFragment target,
      View source) {
    this.target = target;

    // Fails with an exception if no view has this id or the view found is not a RecyclerView.
    target.mRecyclerViewHospital = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital_list_search, "field 'mRecyclerViewHospital'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainSearchHospitalListTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerViewHospital = null;
  }
}
