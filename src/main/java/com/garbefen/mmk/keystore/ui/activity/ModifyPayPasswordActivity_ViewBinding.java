/*
 * Binds the pay-password screen's labels, inputs and get-code view to the activity's fields and
 * routes clicks on the get-code and save views to its onViewClicked, which tells them apart by id.
 * The one-argument constructor searches the activity window's decor view, and the other accepts
 * any containing root. Every lookup is required, so a missing id or a wrong type fails during
 * binding. unbind clears the fields and listeners once; a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class ModifyPayPasswordActivity_ViewBinding implements Unbinder {
  private ModifyPayPasswordActivity target;

  private View viewGetCode;

  private View viewSave;

  public ModifyPayPasswordActivity_ViewBinding(ModifyPayPasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ModifyPayPasswordActivity_ViewBinding(final ModifyPayPasswordActivity target,
      View source) {
    this.target = target;

    View view;
    target.mTvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone_modify_pay_pwd, "field 'mTvPhone'", TextView.class);
    target.mTvTextPayPassword = Utils.findRequiredViewAsType(source, R.id.tv_text_pay_password, "field 'mTvTextPayPassword'", TextView.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_modify_pay_pwd, "field 'mEtPassword'", EditText.class);
    target.mTvTextConfirm = Utils.findRequiredViewAsType(source, R.id.tv_text_confirm_pay_pwd, "field 'mTvTextConfirm'", TextView.class);
    target.mEtPasswordConfirm = Utils.findRequiredViewAsType(source, R.id.et_password_confirm_modify_pay_pwd, "field 'mEtPasswordConfirm'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code_modify_pay_pwd, "field 'mEtCode'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_get_code_modify_pay_pwd, "field 'mTvGetCode' and method 'onViewClicked'");
    target.mTvGetCode = Utils.castView(view, R.id.tv_get_code_modify_pay_pwd, "field 'mTvGetCode'", AppCompatTextView.class);
    viewGetCode = view;
    // The debouncing listener ignores rapid repeat clicks before forwarding the view to the
    // activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The save view is looked up only for its click listener. The activity has no field for it, so
    // only viewSave keeps it for unbind.
    view = Utils.findRequiredView(source, R.id.tv_save, "method 'onViewClicked'");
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
    ModifyPayPasswordActivity target = this.target;
    // Target is cleared before the fields so a repeat call fails at the null check.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPhone = null;
    target.mTvTextPayPassword = null;
    target.mEtPassword = null;
    target.mTvTextConfirm = null;
    target.mEtPasswordConfirm = null;
    target.mEtCode = null;
    target.mTvGetCode = null;

    // Listeners are removed through the kept views because the activity's fields were already
    // nulled above.
    viewGetCode.setOnClickListener(null);
    viewGetCode = null;
    viewSave.setOnClickListener(null);
    viewSave = null;
  }
}
