/*
 * Binds the five views of HospitalDetailActivity by resource id into its fields, failing at once
 * if any is missing or has the wrong type, and clears those fields again in unbind.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalDetailActivity_ViewBinding implements Unbinder {
  private HospitalDetailActivity target;

  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target) {
    // Uses the window's decor view as the root, so the views are searched in the whole activity
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalDetailActivity_ViewBinding(HospitalDetailActivity target, View source) {
    this.target = target;

    target.recycleProjectList = Utils.findRequiredViewAsType(source, R.id.recycle_hospital_detail_project_list, "field 'recycleProjectList'", RecyclerView.class);
    target.imgHospitalDetailBack = Utils.findRequiredViewAsType(source, R.id.img_hospital_detail_back, "field 'imgHospitalDetailBack'", AppCompatImageView.class);
    target.tvHospitalDetailTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_detail_title, "field 'tvHospitalDetailTitle'", AppCompatTextView.class);
    target.rlHospitalDetailTitle = Utils.findRequiredViewAsType(source, R.id.rl_hospital_detail_title, "field 'rlHospitalDetailTitle'", RelativeLayout.class);
    target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_hospital_detail, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalDetailActivity target = this.target;
    // The cleared target makes a second unbind throw, so bindings are released exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The view fields are nulled so the activity no longer holds these views after unbinding.
    target.recycleProjectList = null;
    target.imgHospitalDetailBack = null;
    target.tvHospitalDetailTitle = null;
    target.rlHospitalDetailTitle = null;
    target.mSmartRefreshLayout = null;
  }
}
