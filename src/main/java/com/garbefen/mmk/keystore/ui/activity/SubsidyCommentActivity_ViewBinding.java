/*
 * Binds the views of SubsidyCommentActivity's layout to the activity's fields, connects its submit
 * and delete text views to the activity's onViewClicked, and undoes all of it in unbind. The
 * constructor looks up each view by id under the source view and casts it to the field's type.
 * ButterKnife's Utils.findRequiredViewAsType throws if a view is missing or has another type, and
 * names the field in the message. The two clickable views are also kept in fields of their own so
 * that unbind can detach their listeners. unbind works once per instance, and a second call throws
 * IllegalStateException.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.RatingBar;

public class SubsidyCommentActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled in; unbind sets it to null, which is how a repeated unbind is
   * detected.
   */
  private SubsidyCommentActivity target;

  /**
   * Delete view (tv_subsidy_detail_comments_detele), kept so unbind can remove its click listener.
   */
  private View view7f0a0843;

  /**
   * Submit view (tv_submit_subsidy_comment), kept so unbind can remove its click listener.
   */
  private View view7f0a083d;

  /**
   * Searches the whole window's decor view, so the activity's content view must already be set
   * when this runs.
   */
  public SubsidyCommentActivity_ViewBinding(SubsidyCommentActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Every id below must exist under source, or construction stops with an exception and the
   * binding is left partly applied.
   */
  public SubsidyCommentActivity_ViewBinding(final SubsidyCommentActivity target, View source) {
    this.target = target;

    // Reused for each clickable view, because each needs both the raw View for the listener and a
    // typed cast for the field.
    View view;
    target.mNestedScrollView = Utils.findRequiredViewAsType(source, R.id.scroll_view_subsidy_comment, "field 'mNestedScrollView'", NestedScrollView.class);
    target.mRbDoctorEffect = Utils.findRequiredViewAsType(source, R.id.rb_doctor_subsidycoment_effect, "field 'mRbDoctorEffect'", RatingBar.class);
    target.mRbDoctorService = Utils.findRequiredViewAsType(source, R.id.rb_doctor_subsidycoment_service, "field 'mRbDoctorService'", RatingBar.class);
    target.mRbDoctorMajor = Utils.findRequiredViewAsType(source, R.id.rb_doctor_subsidycoment_major, "field 'mRbDoctorMajor'", RatingBar.class);
    target.mEtDoctorComment = Utils.findRequiredViewAsType(source, R.id.et_doctor_comment_subsidycoment_content, "field 'mEtDoctorComment'", AppCompatEditText.class);
    target.mRbHospitalService = Utils.findRequiredViewAsType(source, R.id.rb_hospital_subsidycoment_service, "field 'mRbHospitalService'", RatingBar.class);
    target.mRbHospitalScience = Utils.findRequiredViewAsType(source, R.id.rb_hospital_subsidycoment_science, "field 'mRbHospitalScience'", RatingBar.class);
    target.mRbHospitalCare = Utils.findRequiredViewAsType(source, R.id.rb_hospital_subsidycoment_care, "field 'mRbHospitalCare'", RatingBar.class);
    target.mEtHospitalComment = Utils.findRequiredViewAsType(source, R.id.et_hospital_comment_subsidycoment_content, "field 'mEtHospitalComment'", AppCompatEditText.class);
    target.mRbManagerService = Utils.findRequiredViewAsType(source, R.id.rb_manager_subsidycoment_service, "field 'mRbManagerService'", RatingBar.class);
    target.mRbManagerAttitude = Utils.findRequiredViewAsType(source, R.id.rb_manager_subsidycoment_attitude, "field 'mRbManagerAttitude'", RatingBar.class);
    target.mRbManagerQuestion = Utils.findRequiredViewAsType(source, R.id.rb_manager_subsidycoment_question, "field 'mRbManagerQuestion'", RatingBar.class);
    target.mEtManagerComment = Utils.findRequiredViewAsType(source, R.id.et_manager_subsidycoment_content, "field 'mEtManagerComment'", AppCompatEditText.class);
    target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_subsidy_comment, "field 'mRecyclerview'", RecyclerView.class);
    target.llCommentImg = Utils.findRequiredViewAsType(source, R.id.ll_subsidy_comment_img, "field 'llCommentImg'", LinearLayoutCompat.class);
    // The description names both the field and the method, so an error about a missing view points
    // to both uses.
    view = Utils.findRequiredView(source, R.id.tv_submit_subsidy_comment, "field 'mTvCommentSub' and method 'onViewClicked'");
    target.mTvCommentSub = Utils.castView(view, R.id.tv_submit_subsidy_comment, "field 'mTvCommentSub'", AppCompatTextView.class);
    view7f0a083d = view;
    // DebouncingOnClickListener ignores further clicks on bound views until it re-enables itself
    // on the next main-thread post, so a quick double tap on submit reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passes the tapped view along, so one handler in the activity receives both the submit
        // and the delete taps.
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_subsidy_detail_comments_detele, "field 'mTvCommentDetele' and method 'onViewClicked'");
    target.mTvCommentDetele = Utils.castView(view, R.id.tv_subsidy_detail_comments_detele, "field 'mTvCommentDetele'", AppCompatTextView.class);
    view7f0a0843 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    SubsidyCommentActivity target = this.target;
    // Guards against a second unbind, which would find this.target already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are touched, so a repeated call always reaches the guard above.
    this.target = null;

    // After this the activity's view fields are null, so activity code that runs after unbind must
    // not use them.
    target.mNestedScrollView = null;
    target.mRbDoctorEffect = null;
    target.mRbDoctorService = null;
    target.mRbDoctorMajor = null;
    target.mEtDoctorComment = null;
    target.mRbHospitalService = null;
    target.mRbHospitalScience = null;
    target.mRbHospitalCare = null;
    target.mEtHospitalComment = null;
    target.mRbManagerService = null;
    target.mRbManagerAttitude = null;
    target.mRbManagerQuestion = null;
    target.mEtManagerComment = null;
    target.mRecyclerview = null;
    target.llCommentImg = null;
    target.mTvCommentSub = null;
    target.mTvCommentDetele = null;

    // Removing the listeners stops the views from holding anonymous listeners that reference the
    // activity.
    view7f0a083d.setOnClickListener(null);
    view7f0a083d = null;
    view7f0a0843.setOnClickListener(null);
    view7f0a0843 = null;
  }
}
