/*
 * Looks up SubsidyConsumeDetailActivity's list and its two header text views by id and stores them
 * in the activity's fields, then clears them again in unbind. Construction fails if any of the
 * three views is missing or has another type.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class SubsidyConsumeDetailActivity_ViewBinding implements Unbinder {
  private SubsidyConsumeDetailActivity target;

  public SubsidyConsumeDetailActivity_ViewBinding(SubsidyConsumeDetailActivity target) {
    // Searches the window's decor view, so the activity's layout must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public SubsidyConsumeDetailActivity_ViewBinding(SubsidyConsumeDetailActivity target,
      View source) {
    this.target = target;

    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_consume_detail, "field 'mRecyclerview'", RecyclerView.class);
    target.mTvNumber = Utils.findRequiredViewAsType(source, R.id.tv_number_subsidy_consume_detail, "field 'mTvNumber'", AppCompatTextView.class);
    target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_subsidy_consume_detail, "field 'mTvAmount'", AppCompatTextView.class);
  }

  @Override
  public void unbind() {
    SubsidyConsumeDetailActivity target = this.target;
    // A second unbind throws, because target was set to null by the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerview = null;
    target.mTvNumber = null;
    target.mTvAmount = null;
  }
}
