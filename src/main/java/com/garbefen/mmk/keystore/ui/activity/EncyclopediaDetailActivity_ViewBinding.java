/*
 * Binds the article text view and the no-data LinearLayout of EncyclopediaDetailActivity by
 * finding R.id.tv_encyclopedia_detail and R.id.ll_no_data under a root view. It clears both fields
 * on unbind. The one-argument constructor uses the window's decor view as that root.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class EncyclopediaDetailActivity_ViewBinding implements Unbinder {
  private EncyclopediaDetailActivity target;

  public EncyclopediaDetailActivity_ViewBinding(EncyclopediaDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EncyclopediaDetailActivity_ViewBinding(EncyclopediaDetailActivity target, View source) {
    this.target = target;

    // Each lookup fails if its id is absent from the layout or the view is not the expected class.
    target.mTextView = Utils.findRequiredViewAsType(source, R.id.tv_encyclopedia_detail, "field 'mTextView'", AppCompatTextView.class);
    target.mLlNoData = Utils.findRequiredViewAsType(source, R.id.ll_no_data, "field 'mLlNoData'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    EncyclopediaDetailActivity target = this.target;
    // Because target is cleared before the fields, a second unbind call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTextView = null;
    target.mLlNoData = null;
  }
}
