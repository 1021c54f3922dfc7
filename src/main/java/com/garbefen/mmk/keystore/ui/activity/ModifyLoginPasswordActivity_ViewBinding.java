/*
 * Binds the login-password screen's views to the activity's fields and wires its two clickable
 * views, then undoes all of it in unbind. The one-argument constructor looks views up under the
 * window's decor view, and the two-argument one takes any root that contains them. Each lookup is
 * required, so a missing id or a wrong view type fails at bind time rather than later. unbind may
 * run once: it clears the target first, so a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ModifyLoginPasswordActivity_ViewBinding implements Unbinder {
  private ModifyLoginPasswordActivity target;

  /**
   * Kept so unbind can still detach the click listener after the target's field has been nulled.
   */
  private View viewGetCode;

  private View viewSave;

  public ModifyLoginPasswordActivity_ViewBinding(ModifyLoginPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyLoginPasswordActivity_ViewBinding(final ModifyLoginPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mEtNewPassword = Utils.findRequiredViewAsType(source, R.id.et_new_password, "field 'mEtNewPassword'", EditText.class);
    target.mEtConfirmPassword = Utils.findRequiredViewAsType(source, R.id.et_confirm_password, "field 'mEtConfirmPassword'", EditText.class);
    target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_phone, "field 'mEtPhone'", EditText.class);
    target.mEtVerifycode = Utils.findRequiredViewAsType(source, R.id.et_modify_pwd_verifycode, "field 'mEtVerifycode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_modify_pwd_getverify, "field 'mTvGetCode', method 'onViewClicked', and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_modify_pwd_getverify, "field 'mTvGetCode'", AppCompatTextView.class);
    viewGetCode = view;
    // A click on the get-code view calls two target methods in order: onViewClicked with the
    // clicked view, then the no-argument onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
        target.onViewClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'mTvSave' and method 'onViewClicked'");
    target.mTvSave = Utils.castView(view, R.id.tv_save, "field 'mTvSave'", AppCompatTextView.class);
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ModifyLoginPasswordActivity target = this.target;
    // Clearing target before resetting the fields is what makes a repeat call stop here instead of
    // touching already nulled state.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mEtNewPassword = null;
    target.mEtConfirmPassword = null;
    target.mEtPhone = null;
    target.mEtVerifycode = null;
    target.mTvGetCode = null;
    target.mTvSave = null;

    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
