/*
 * Binds the drop-down menu and refresh layout of HospitalListActivity to their views by id, and
 * clears them again on unbind.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.dropdownmenu.DropDownMenu;

public class HospitalListActivity_ViewBinding implements Unbinder {
  private HospitalListActivity target;

  public HospitalListActivity_ViewBinding(HospitalListActivity target) {
    // When no root is given, the window's decor view is searched.
    this(target, target.getWindow().getDecorView());
  }

  public HospitalListActivity_ViewBinding(HospitalListActivity target, View source) {
    this.target = target;

    // A missing view, or one of another type, fails here instead of leaving the field null.
    target.mDropDownMenu = Utils.findRequiredViewAsType(source, R.id.dropdownmenu_hospital_list_search, "field 'mDropDownMenu'", DropDownMenu.class);
    target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refresh_hospital_list, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
  }

  @Override
  public void unbind() {
    HospitalListActivity target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDropDownMenu = null;
    target.mRefreshLayout = null;
  }
}
