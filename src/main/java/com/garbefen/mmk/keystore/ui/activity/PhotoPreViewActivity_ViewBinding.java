/*
 * Binds the pager, count text and label text of PhotoPreViewActivity's layout to its fields by id,
 * and unbind nulls them again. There are no click listeners, so unbinding only clears fields. As
 * with the other bindings, unbind may run only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.CommentViewpager;

public class PhotoPreViewActivity_ViewBinding implements Unbinder {
  private PhotoPreViewActivity target;

  @UiThread
  public PhotoPreViewActivity_ViewBinding(PhotoPreViewActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PhotoPreViewActivity_ViewBinding(PhotoPreViewActivity target, View source) {
    this.target = target;

    // Throws if the id is missing or the view is not a CommentViewpager.
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.viewpager_preview_photoview, "field 'mViewPager'", CommentViewpager.class);
    target.mTvImageCount = Utils.findRequiredViewAsType(source, R.id.tv_preview_photoview_count, "field 'mTvImageCount'", AppCompatTextView.class);
    target.mTvSpecName = Utils.findRequiredViewAsType(source, R.id.tv_preview_photoview_specname, "field 'mTvSpecName'", AppCompatTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhotoPreViewActivity target = this.target;
    // The target field guards against a second release, which would otherwise silently re-null
    // fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mViewPager = null;
    target.mTvImageCount = null;
    target.mTvSpecName = null;
  }
}
