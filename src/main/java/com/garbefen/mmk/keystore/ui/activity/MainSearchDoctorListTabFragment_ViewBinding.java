/*
 * Binds the doctor search fragment's RecyclerView field from its inflated view and clears it again
 * in unbind. unbind nulls target first, so a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MainSearchDoctorListTabFragment_ViewBinding implements Unbinder {
  private MainSearchDoctorListTabFragment target;

  public MainSearchDoctorListTabFragment_ViewBinding(MainSearchDoctorListTabFragment target,
      View source) {
    this.target = target;

    // Throws if the layout has no view with this id or that view is not a RecyclerView.
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor_main_search, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    MainSearchDoctorListTabFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
