/*
 * Binds UserAddressAddActivity's six view fields and routes clicks on the place field, the save
 * button and the default row to its onViewClicked method. The lookups fail if a view is missing or
 * has the wrong type. unbind can run only once: it nulls the fields and removes the three
 * listeners through the stored views.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class UserAddressAddActivity_ViewBinding implements Unbinder {
  private UserAddressAddActivity target;

  /**
   * Held only so unbind can detach this view's click listener, like the next two fields.
   */
  private View view7f0a05a0;

  private View view7f0a05a1;

  private View view7f0a0294;

  public UserAddressAddActivity_ViewBinding(UserAddressAddActivity target) {
    // Looks up views under the window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public UserAddressAddActivity_ViewBinding(final UserAddressAddActivity target, View source) {
    this.target = target;

    View view;
    target.etName = Utils.findRequiredViewAsType(source, R.id.et_address_add_name, "field 'etName'", AppCompatEditText.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_address_add_phone, "field 'etPhone'", AppCompatEditText.class);
    // The place field is a click target as well as a field, so tapping it opens the area picker
    // through onViewClicked.
    view = Utils.findRequiredView(source, R.id.tv_address_add_pca, "field 'etPlace' and method 'onViewClicked'");
    target.etPlace = Utils.castView(view, R.id.tv_address_add_pca, "field 'etPlace'", AppCompatEditText.class);
    view7f0a05a0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etDetail = Utils.findRequiredViewAsType(source, R.id.et_address_add_detail, "field 'etDetail'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address_add_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_address_add_save, "field 'mTvSave'", AppCompatTextView.class);
    view7f0a05a1 = view;
    // Debounced, so quick repeat taps on save are dropped while an earlier tap is still pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mSwitchDefault = Utils.findRequiredViewAsType(source, R.id.switch_default, "field 'mSwitchDefault'", Switch.class);
    // The default row only receives clicks and is not stored on the activity.
    view = Utils.findRequiredView(source, R.id.ll_address_add_default, "method 'onViewClicked'");
    view7f0a0294 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    UserAddressAddActivity target = this.target;
    // A second unbind throws. The fields are cleared next, so the activity drops its view
    // references.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etName = null;
    target.etPhone = null;
    target.etPlace = null;
    target.etDetail = null;
    target.mTvSave = null;
    target.mSwitchDefault = null;

    // Removing each listener releases the anonymous listener's hold on the activity.
    view7f0a05a0.setOnClickListener(null);
    view7f0a05a0 = null;
    view7f0a05a1.setOnClickListener(null);
    view7f0a05a1 = null;
    view7f0a0294.setOnClickListener(null);
    view7f0a0294 = null;
  }
}
