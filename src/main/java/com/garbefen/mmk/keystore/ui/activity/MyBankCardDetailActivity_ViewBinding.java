/*
 * Binds MyBankCardDetailActivity's background and logo images and its three text views from a root
 * view. Debounced taps on the delete view go to the no-argument onViewClicked. The delete view is
 * looked up only for its listener and is kept so unbind can detach it. unbind nulls the fields and
 * throws on a second call.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MyBankCardDetailActivity_ViewBinding implements Unbinder {
  private MyBankCardDetailActivity target;

  /**
   * Reference to the delete view, kept only so unbind can clear its listener.
   */
  private View view7f0a0621;

  public MyBankCardDetailActivity_ViewBinding(MyBankCardDetailActivity target) {
    // Uses the window's decor view as the root, which holds the layout once the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public MyBankCardDetailActivity_ViewBinding(final MyBankCardDetailActivity target, View source) {
    this.target = target;

    View view;
    target.mIvBankCardBg = Utils.findRequiredViewAsType(source, R.id.iv_bank_card_bg, "field 'mIvBankCardBg'", AppCompatImageView.class);
    target.mIvLogo = Utils.findRequiredViewAsType(source, R.id.iv_logo_bank_card, "field 'mIvLogo'", AppCompatImageView.class);
    target.mTvBankname = Utils.findRequiredViewAsType(source, R.id.tv_mybandcard_item_bankname, "field 'mTvBankname'", AppCompatTextView.class);
    target.mTvCardtype = Utils.findRequiredViewAsType(source, R.id.tv_mybandcard_item_cardtype, "field 'mTvCardtype'", AppCompatTextView.class);
    target.mTvCardnum = Utils.findRequiredViewAsType(source, R.id.tv_mybandcard_item_cardnum, "field 'mTvCardnum'", AppCompatTextView.class);
    // No field is assigned here; the view serves only as a click source, hence the method-only
    // description.
    view = Utils.findRequiredView(source, R.id.tv_delete_bank_card, "method 'onViewClicked'");
    view7f0a0621 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    MyBankCardDetailActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call throw.
    this.target = null;

    target.mIvBankCardBg = null;
    target.mIvLogo = null;
    target.mTvBankname = null;
    target.mTvCardtype = null;
    target.mTvCardnum = null;

    view7f0a0621.setOnClickListener(null);
    view7f0a0621 = null;
  }
}
