/*
 * Assigns DoctorListActivity's three bound view fields by looking up their ids under a root view,
 * and sets them back to null on unbind.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.dropdownmenu.DropDownMenu;
import com.zhy.view.flowlayout.TagFlowLayout;

public class DoctorListActivity_ViewBinding implements Unbinder {
  private DoctorListActivity target;

  /**
   * With no root given, the lookups search the whole window through its decor view.
   */
  public DoctorListActivity_ViewBinding(DoctorListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public DoctorListActivity_ViewBinding(DoctorListActivity target, View source) {
    this.target = target;

    // Each lookup requires a view of the given type; the string names the field for the error
    // raised when it is missing.
    target.mDropdownMenu = Utils.findRequiredViewAsType(source, R.id.dropdownmenu_doctor_list_search, "field 'mDropdownMenu'", DropDownMenu.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_doctor_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    target.mTagFlowLayout = Utils.findRequiredViewAsType(source, R.id.tag_doctor_list, "field 'mTagFlowLayout'", TagFlowLayout.class);
  }

  @Override
  public void unbind() {
    DoctorListActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropdownMenu = null;
    target.mRefreshLayout = null;
    target.mTagFlowLayout = null;
  }
}
