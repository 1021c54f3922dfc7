/*
 * Binds MyBankCardAddActivity's two input fields and its submit button from a root view, and
 * forwards debounced submit taps to onViewClicked. unbind clears the fields and the submit
 * listener, and throws if it is called twice.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MyBankCardAddActivity_ViewBinding implements Unbinder {
  private MyBankCardAddActivity target;

  /**
   * Holds the submit view so unbind can remove its click listener.
   */
  private View view7f0a0742;

  public MyBankCardAddActivity_ViewBinding(MyBankCardAddActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardAddActivity_ViewBinding(final MyBankCardAddActivity target, View source) {
    this.target = target;

    View view;
    target.etCardholder = Utils.findRequiredViewAsType(source, R.id.et_mycard_add_cardholder, "field 'etCardholder'", AppCompatEditText.class);
    target.etCardnum = Utils.findRequiredViewAsType(source, R.id.et_mycard_add_cardnum, "field 'etCardnum'", AppCompatEditText.class);
    // One lookup serves both purposes: the view is stored in tvSubmit and also receives the click
    // listener.
    view = Utils.findRequiredView(source, R.id.tv_mycard_add_submit, "field 'tvSubmit' and method 'onViewClicked'");
    target.tvSubmit = Utils.castView(view, R.id.tv_mycard_add_submit, "field 'tvSubmit'", AppCompatTextView.class);
    view7f0a0742 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardAddActivity target = this.target;
    // A null target means unbind has already run.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCardholder = null;
    target.etCardnum = null;
    target.tvSubmit = null;

    view7f0a0742.setOnClickListener(null);
    view7f0a0742 = null;
  }
}
