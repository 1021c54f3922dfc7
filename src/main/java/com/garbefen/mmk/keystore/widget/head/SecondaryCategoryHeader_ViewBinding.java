/*
 * Fills the header's five view fields by looking up each id under a source view, and clears them
 * again on unbind. Building it with only the header uses the header itself as the source. After
 * the first unbind, the target reference is null, so a second call fails.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SecondaryCategoryHeader_ViewBinding implements Unbinder {
  private SecondaryCategoryHeader target;

  public SecondaryCategoryHeader_ViewBinding(SecondaryCategoryHeader target) {
    // The header is both the object that receives the fields and the view they are looked up in.
    this(target, target);
  }

  public SecondaryCategoryHeader_ViewBinding(SecondaryCategoryHeader target, View source) {
    this.target = target;

    // Each lookup throws if the id is absent or the view has the wrong type, and the quoted field
    // name appears in that error.
    target.mRecyclerviewDoctor = Utils.findRequiredViewAsType(source, R.id.recyclerview_doctor_recommend, "field 'mRecyclerviewDoctor'", RecyclerView.class);
    target.mRecyclerviewHospital = Utils.findRequiredViewAsType(source, R.id.recyclerview_hospital_recommend, "field 'mRecyclerviewHospital'", RecyclerView.class);
    target.mTvTitleDoctor = Utils.findRequiredViewAsType(source, R.id.tv_title_doctor_recommend, "field 'mTvTitleDoctor'", AppCompatTextView.class);
    target.mTvTitleHospital = Utils.findRequiredViewAsType(source, R.id.tv_title_hospital_recommend, "field 'mTvTitleHospital'", AppCompatTextView.class);
    target.mTvTitleProject = Utils.findRequiredViewAsType(source, R.id.tv_title_project_recommend, "field 'mTvTitleProject'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SecondaryCategoryHeader target = this.target;
    // Guards against a second unbind, which would otherwise silently null fields that may belong
    // to a rebound header.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerviewDoctor = null;
    target.mRecyclerviewHospital = null;
    target.mTvTitleDoctor = null;
    target.mTvTitleHospital = null;
    target.mTvTitleProject = null;
  }
}
