/*
 * ButterKnife binding for CardDetailActivity. The constructor finds each annotated view under the
 * source view, casts it into the activity's fields, and wires the give and back buttons to
 * onViewClicked through debouncing listeners. unbind clears the fields and listeners and can run
 * only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class CardDetailActivity_ViewBinding implements Unbinder {
  private CardDetailActivity target;

  private View tvGiveView;
  private View ivBackView;

  public CardDetailActivity_ViewBinding(CardDetailActivity target) {
    // Searches from the window's decor view, so it must run after the content view has been set.
    this(target, target.getWindow().getDecorView());
  }

  public CardDetailActivity_ViewBinding(final CardDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType throws if the id is missing or the view has the wrong type, and names
    // the field in the message.
    target.mTvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title_card_detail, "field 'mTvTitle'", AppCompatTextView.class);
    target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name_card_detail, "field 'mTvName'", TextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_card_detail, "field 'mTvAmount'", TextView.class);
    target.mTvCardCode = Utils.findRequiredViewAsType(source, R.id.tv_card_code_card_detail, "field 'mTvCardCode'", TextView.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_card_detail, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvCardDescribe = Utils.findRequiredViewAsType(source, R.id.tv_card_describe_card_detail, "field 'mTvCardDescribe'", TextView.class);
    target.mRlTop = Utils.findRequiredViewAsType(source, R.id.rl_top_card_detail, "field 'mRlTop'", RelativeLayout.class);
    target.mConstrainlayoutCard = Utils.findRequiredViewAsType(source, R.id.constrainlayout_card_detail, "field 'mConstrainlayoutCard'", ConstraintLayout.class);
    // The give button is both a field and a click target, so it is kept in tvGiveView for unbind.
    view = Utils.findRequiredView(source, R.id.tv_give_card_detail, "field 'mTvGive' and method 'onViewClicked'");
    target.mTvGive = Utils.castView(view, R.id.tv_give_card_detail, "field 'mTvGive'", TextView.class);
    tvGiveView = view;
    // The debouncing listener ignores a second click that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider_card_detail, "field 'mViewDivider'");
    // The back button has no field, only the click handler, so it is kept in ivBackView just to
    // detach its listener later.
    view = Utils.findRequiredView(source, R.id.iv_back_card_detail, "method 'onViewClicked'");
    ivBackView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CardDetailActivity target = this.target;
    // A second unbind throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvTitle = null;
    target.mTvName = null;
    target.mTvAmount = null;
    target.mTvCardCode = null;
    target.mRecyclerview = null;
    target.mTvCardDescribe = null;
    target.mRlTop = null;
    target.mConstrainlayoutCard = null;
    target.mTvGive = null;
    target.mViewDivider = null;

    // Removing the listeners stops the views from holding the activity through the anonymous
    // classes.
    tvGiveView.setOnClickListener(null);
    tvGiveView = null;
    ivBackView.setOnClickListener(null);
    ivBackView = null;
  }
}
