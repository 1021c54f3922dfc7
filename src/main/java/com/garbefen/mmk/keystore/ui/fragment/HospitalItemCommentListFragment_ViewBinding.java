/*
 * Wires HospitalItemCommentListFragment's pager and three tab texts to their views, and routes
 * taps on each text to onViewClicked. Every lookup fails if the layout lacks the view. The clicked
 * views are kept in the three view fields so unbind can remove their listeners after clearing the
 * target's fields.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalItemCommentListFragment_ViewBinding implements Unbinder {
  private HospitalItemCommentListFragment target;

  /**
   * Held only so unbind can detach the listener from the new-comments text; the next two fields do
   * the same for the other two texts.
   */
  private View view2131363666;

  private View view2131363434;

  private View view2131364021;

  public HospitalItemCommentListFragment_ViewBinding(final HospitalItemCommentListFragment target,
      View source) {
    this.target = target;

    View view;
    target.vpComments = Utils.findRequiredViewAsType(source, R.id.viewpager_hospital_item_comment_list, "field 'vpComments'", ViewPager.class);
    // One view serves both as the field value and as the click source, so it is looked up once and
    // then cast to AppCompatTextView.
    view = Utils.findRequiredView(source, R.id.tv_new_hospital_item_comment, "field 'mTvNew' and method 'onViewClicked'");
    target.mTvNew = Utils.castView(view, R.id.tv_new_hospital_item_comment, "field 'mTvNew'", AppCompatTextView.class);
    view2131363666 = view;
    // The debouncing listener drops further taps until the main thread has run its queued work, so
    // a quick double tap calls onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_hospital_item_comment, "field 'mTvGood' and method 'onViewClicked'");
    target.mTvGood = Utils.castView(view, R.id.tv_good_hospital_item_comment, "field 'mTvGood'", AppCompatTextView.class);
    view2131363434 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_image_hospital_item_comment, "field 'mTvWithImage' and method 'onViewClicked'");
    target.mTvWithImage = Utils.castView(view, R.id.tv_with_image_hospital_item_comment, "field 'mTvWithImage'", AppCompatTextView.class);
    view2131364021 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    HospitalItemCommentListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so a second unbind throws instead of touching the views again.
    this.target = null;

    target.vpComments = null;
    target.mTvNew = null;
    target.mTvGood = null;
    target.mTvWithImage = null;

    // Listeners are removed so the views no longer reach the fragment through their click
    // callbacks.
    view2131363666.setOnClickListener(null);
    view2131363666 = null;
    view2131363434.setOnClickListener(null);
    view2131363434 = null;
    view2131364021.setOnClickListener(null);
    view2131364021 = null;
  }
}
