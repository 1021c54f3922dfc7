/*
 * Connects the fragment's annotated fields and click handler to its inflated view. The constructor
 * looks up the pager and the three tab views by id, stores them on the target and routes each
 * tab's clicks to onViewClicked. unbind reverses this exactly once, clearing the target's fields
 * and the listeners so the views stop referring to the fragment.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class IntergralMallCommentListFragment_ViewBinding implements Unbinder {
  private IntergralMallCommentListFragment target;

  /**
   * The tab views are kept here as well as on the target, so unbind can still remove their
   * listeners after the target's fields are nulled.
   */
  private View mNewView;
  private View mGoodView;
  private View mWithImageView;

  public IntergralMallCommentListFragment_ViewBinding(final IntergralMallCommentListFragment target,
      View source) {
    this.target = target;

    View view;
    // Required lookups throw an exception naming the field if the layout lacks the id or the view
    // has another type.
    target.vpComments = Utils.findRequiredViewAsType(source, R.id.vp_intergral_mall_comments, "field 'vpComments'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.tv_new_intergral_mall_comments, "field 'mTvNew' and method 'onViewClicked'");
    target.mTvNew = Utils.castView(view, R.id.tv_new_intergral_mall_comments, "field 'mTvNew'", AppCompatTextView.class);
    mNewView = view;
    // The debouncing listener ignores a second tap that arrives before it re-enables, so a quick
    // double tap yields one onViewClicked call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_intergral_mall_comments, "field 'mTvGood' and method 'onViewClicked'");
    target.mTvGood = Utils.castView(view, R.id.tv_good_intergral_mall_comments, "field 'mTvGood'", AppCompatTextView.class);
    mGoodView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_image_intergral_mall_comments, "field 'mTvWithImage' and method 'onViewClicked'");
    target.mTvWithImage = Utils.castView(view, R.id.tv_with_image_intergral_mall_comments, "field 'mTvWithImage'", AppCompatTextView.class);
    mWithImageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    IntergralMallCommentListFragment target = this.target;
    // The first call nulls the target, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.vpComments = null;
    target.mTvNew = null;
    target.mTvGood = null;
    target.mTvWithImage = null;

    mNewView.setOnClickListener(null);
    mNewView = null;
    mGoodView.setOnClickListener(null);
    mGoodView = null;
    mWithImageView.setOnClickListener(null);
    mWithImageView = null;
  }
}
