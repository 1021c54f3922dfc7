/*
 * Binds the withdrawal screen's views into fourteen activity fields and makes three of them click
 * targets that forward to onViewClicked. The same views can appear twice: the bank card text and
 * the submit button are both a field and a click target. unbind nulls the fields, removes the
 * three listeners and throws if called again after the first time.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.core.widget.NestedScrollView;
import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;
import com.garbefen.mmk.keystore.R;

public class WalletWithdrawActivity_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind and is checked there to refuse a second call.
   */
  private WalletWithdrawActivity target;

  /**
   * Click targets kept for unbind, which needs them to remove their listeners.
   */
  private View tvBankCardView;
  private View btnOkView;
  private View tvGetCodeView;

  /**
   * Searches the activity's whole window through its decor view.
   */
  public WalletWithdrawActivity_ViewBinding(WalletWithdrawActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WalletWithdrawActivity_ViewBinding(final WalletWithdrawActivity target, View source) {
    this.target = target;

    // Any missing id, or a view of another class, fails the binding with an exception naming the
    // field.
    target.mTvBankCard = Utils.findRequiredViewAsType(source, R.id.tv_bank_card, "field 'mTvBankCard'", TextView.class);
    target.mTvTotal = Utils.findRequiredViewAsType(source, R.id.tv_total, "field 'mTvTotal'", TextView.class);
    target.mTvMoney = Utils.findRequiredViewAsType(source, R.id.et_money, "field 'mTvMoney'", EditText.class);
    target.mEtCode = Utils.findRequiredViewAsType(source, R.id.et_code, "field 'mEtCode'", EditText.class);
    target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password, "field 'mEtPassword'", EditText.class);
    target.mTvGetCode = Utils.findRequiredViewAsType(source, R.id.tv_get_code, "field 'mTvGetCode'", TextView.class);
    target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'mCheckbox'", CheckBox.class);
    // The submit field holds the view with id btn_ok as a Button, and the same view is made a
    // click target below.
    target.mTvSubmit = Utils.findRequiredViewAsType(source, R.id.btn_ok, "field 'mTvSubmit'", Button.class);
    target.mTvWithdrawCount = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_count, "field 'mTvWithdrawCount'", TextView.class);
    target.mTvWithdrawRate = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_rate, "field 'mTvWithdrawRate'", TextView.class);
    target.mTvWithdrawMessage = Utils.findRequiredViewAsType(source, R.id.tv_withdraw_message, "field 'mTvWithdrawMessage'", TextView.class);
    // The scroll container is bound as a NestedScrollView, so the layout must use that class for
    // this id.
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'mRootView'", NestedScrollView.class);
    target.mLlAgreement = Utils.findRequiredViewAsType(source, R.id.ll_agreement, "field 'mLlAgreement'", LinearLayout.class);
    target.mtvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mtvAgreement'", TextView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.tv_bank_card, "method 'onViewClicked'");
    tvBankCardView = view;
    // Debounced clicks: a repeat arriving before the main thread re-enables clicking is ignored,
    // and the rest go to onViewClicked with the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.btn_ok, "method 'onViewClicked'");
    btnOkView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The code button is both the mTvGetCode field and a click target.
    view = Utils.findRequiredView(source, R.id.tv_get_code, "method 'onViewClicked'");
    tvGetCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    WalletWithdrawActivity target = this.target;
    // Only one unbind per binder; a later call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The activity stops holding views of the old layout once these are null.
    target.mTvBankCard = null;
    target.mTvTotal = null;
    target.mTvMoney = null;
    target.mEtCode = null;
    target.mEtPassword = null;
    target.mTvGetCode = null;
    target.mCheckbox = null;
    target.mTvSubmit = null;
    target.mTvWithdrawCount = null;
    target.mTvWithdrawRate = null;
    target.mTvWithdrawMessage = null;
    target.mRootView = null;
    target.mLlAgreement = null;
    target.mtvAgreement = null;

    // Listeners hold the activity, so each is removed before the view reference is dropped.
    tvBankCardView.setOnClickListener(null);
    tvBankCardView = null;
    btnOkView.setOnClickListener(null);
    btnOkView = null;
    tvGetCodeView.setOnClickListener(null);
    tvGetCodeView = null;
  }
}
