/*
 * Finds the views MyAgreementActivity needs under a root view, assigns them to its fields, and
 * routes taps on the two sort buttons to onViewClicked through DebouncingOnClickListener. The
 * constructor does all the binding at once. unbind reverses it by clearing the fields and click
 * listeners, and it may be called only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MyAgreementActivity_ViewBinding implements Unbinder {
  /**
   * Held so unbind can clear the activity's fields; unbind sets it to null, which marks the
   * binding as released.
   */
  private MyAgreementActivity target;

  /**
   * Kept so unbind can detach the click listener from the ascending-sort button; view7f0a07fa does
   * the same for the descending one.
   */
  private View view7f0a07b4;

  private View view7f0a07fa;

  public MyAgreementActivity_ViewBinding(MyAgreementActivity target) {
    // Uses the activity's decor view as the root, so the content view must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  public MyAgreementActivity_ViewBinding(final MyAgreementActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent, so a layout missing this view fails at bind
    // time rather than later through a null field.
    view = Utils.findRequiredView(source, R.id.tv_positive_sequence, "field 'mTvPositiveSequence' and method 'onViewClicked'");
    target.mTvPositiveSequence = Utils.castView(view, R.id.tv_positive_sequence, "field 'mTvPositiveSequence'", AppCompatTextView.class);
    view7f0a07b4 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_reverse_order, "field 'mTvReverseOrder' and method 'onViewClicked'");
    target.mTvReverseOrder = Utils.castView(view, R.id.tv_reverse_order, "field 'mTvReverseOrder'", AppCompatTextView.class);
    view7f0a07fa = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_agreement, "field 'mRecyclerview'", RecyclerView.class);
    target.mLlSortMenu = Utils.findRequiredViewAsType(source, R.id.ll_sort_menu_agreement, "field 'mLlSortMenu'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    MyAgreementActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTvPositiveSequence = null;
    target.mTvReverseOrder = null;
    target.mRecyclerview = null;
    target.mLlSortMenu = null;

    // Detaching the listeners drops their references to the activity held in target.
    view7f0a07b4.setOnClickListener(null);
    view7f0a07b4 = null;
    view7f0a07fa.setOnClickListener(null);
    view7f0a07fa = null;
  }
}
