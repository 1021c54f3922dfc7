/*
 * Binds the phone-change screen's views to the activity's fields and sends clicks on the get-code
 * and submit views to its onViewClicked, which branches on the view id. The one-argument
 * constructor searches the activity window's decor view, and the two-argument one accepts any root
 * holding these ids. Each lookup is required, so a missing id or a mismatched type fails during
 * binding. unbind clears the fields and listeners and may be called only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ModifyTelPhoneActivity_ViewBinding implements Unbinder {
  private ModifyTelPhoneActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still remove listeners after those fields
   * are nulled.
   */
  private View viewGetVerify;

  private View viewLogin;

  public ModifyTelPhoneActivity_ViewBinding(ModifyTelPhoneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyTelPhoneActivity_ViewBinding(final ModifyTelPhoneActivity target, View source) {
    this.target = target;

    View view;
    target.tvOldPhone = Utils.findRequiredViewAsType(source, R.id.tv_modify_oldphone, "field 'tvOldPhone'", AppCompatTextView.class);
    target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_phone, "field 'etPhone'", AppCompatEditText.class);
    target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_verifycode, "field 'etVerifycode'", AppCompatEditText.class);
    // This view is both a field and a click target, so it is found once, cast, and stored in two
    // places.
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd_getverify, "field 'tvGetverify' and method 'onViewClicked'");
    target.tvGetverify = Utils.castView(view, R.id.tv_reset_pwd_getverify, "field 'tvGetverify'", AppCompatTextView.class);
    viewGetVerify = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.etPassword = Utils.findRequiredViewAsType(source, R.id.et_reset_pwd_password, "field 'etPassword'", AppCompatEditText.class);
    view = Utils.findRequiredView(source, R.id.tv_reset_pwd_login, "field 'tvLogin' and method 'onViewClicked'");
    target.tvLogin = Utils.castView(view, R.id.tv_reset_pwd_login, "field 'tvLogin'", AppCompatTextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyTelPhoneActivity target = this.target;
    // Clearing target first makes any second call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvOldPhone = null;
    target.etPhone = null;
    target.etVerifycode = null;
    target.tvGetverify = null;
    target.etPassword = null;
    target.tvLogin = null;

    viewGetVerify.setOnClickListener(null);
    viewGetVerify = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
  }
}
