/*
 * Binds the review screen's views. The constructor looks up each required view by id and stores it
 * in the matching activity field. It also routes clicks on the submit view to onViewClicked
 * through a debouncing listener. unbind reverses this by clearing those fields and the listener,
 * and a second unbind throws. The one-argument constructor searches the window's decor view.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.RatingBar;

public class HospitalFullOrderCommentSubmitActivity_ViewBinding implements Unbinder {
  private HospitalFullOrderCommentSubmitActivity target;

  /**
   * Keeps the submit view so unbind can detach its click listener.
   */
  private View view7f0a0727;

  public HospitalFullOrderCommentSubmitActivity_ViewBinding(
      HospitalFullOrderCommentSubmitActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public HospitalFullOrderCommentSubmitActivity_ViewBinding(
      final HospitalFullOrderCommentSubmitActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the view is missing or of another type, naming the field in the
    // message.
    target.etCommentContent = Utils.findRequiredViewAsType(source, R.id.et_comment_hospital_fullorder,"field 'etCommentContent'", AppCompatEditText.class);
    target.mCheckBoxAnonyMous = Utils.findRequiredViewAsType(source, R.id.checkbox_mall_full_order_comment_anonymous,"field 'mCheckBoxAnonyMous'", CheckBox.class);
    target.rvCommentPhoto = Utils.findRequiredViewAsType(source, R.id.rv_mall_full_order_comment_photo,"field 'rvCommentPhoto'", RecyclerView.class);
    target.rbSurgical_EffectCommentStar = Utils.findRequiredViewAsType(source, R.id.rb_hospital_fullorder_comment_surgical_effect_star,"field 'rbSurgical_EffectCommentStar'", RatingBar.class) ;
    target.rbhospital_EnvironmentCommentStar = Utils.findRequiredViewAsType(source, R.id.rb_hospital_fullorder_comment_hospital_environment_star,"field 'rbhospital_EnvironmentCommentStar'", RatingBar.class) ;
    target.rbbutler_ServiceCommentStar = Utils.findRequiredViewAsType(source, R.id.rb_hospital_fullorder_comment_butler_service_star,"field 'rbbutler_ServiceCommentStar'", RatingBar.class) ;
    view = Utils.findRequiredView(source, R.id.tv_mall_full_order_comment_submit, "method 'onViewClicked'");
    view7f0a0727 = view;
    // ButterKnife's debouncing listener ignores a click that comes right after another, which
    // avoids sending the review twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    HospitalFullOrderCommentSubmitActivity target = this.target;
    // Clearing target first makes any later unbind fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.etCommentContent = null;
    target.mCheckBoxAnonyMous = null;
    target.rvCommentPhoto = null;
    target.rbSurgical_EffectCommentStar = null;
    target.rbhospital_EnvironmentCommentStar = null;
    target.rbbutler_ServiceCommentStar = null;

    view7f0a0727.setOnClickListener(null);
    view7f0a0727 = null;
  }
}
