/*
 * Fills each DoctorDetailHeader field by looking up the view with the matching id in a source view
 * and casting it to the field's type. Five views also get debouncing click listeners that forward
 * to the header's onViewClicked. Four of them are also assigned to fields, and the hospital layout
 * is kept only for its listener. References to those five views are stored so that unbind can
 * remove the listeners later. unbind clears every field and listener and may run only once per
 * binding.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.RatingBar;

public class DoctorDetailHeader_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private DoctorDetailHeader target;

  /**
   * These five fields hold the views that got a click listener, so unbind can detach each one.
   */
  private View collectView;
  private View llExpandView;
  private View expandIntroductionView;
  private View documentView;
  private View hospitalView;

  /**
   * With one argument, the header is used both as the target and as the root searched for views.
   */
  public DoctorDetailHeader_ViewBinding(DoctorDetailHeader target) {
    this(target, target);
  }

  public DoctorDetailHeader_ViewBinding(final DoctorDetailHeader target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field, given in the description string,
    // when the id is missing or the view has the wrong type.
    target.mIvDoctor = Utils.findRequiredViewAsType(source, R.id.iv_doctor_doctor_detail, "field 'mIvDoctor'", AppCompatImageView.class);
    target.mIvVipMark = Utils.findRequiredViewAsType(source, R.id.iv_vip_mark_doctor_detail, "field 'mIvVipMark'", AppCompatImageView.class);
    target.mTvDoctorName = Utils.findRequiredViewAsType(source, R.id.tv_doctor_name_doctor_detail, "field 'mTvDoctorName'", AppCompatTextView.class);
    target.mTvDoctorPosition = Utils.findRequiredViewAsType(source, R.id.tv_doctor_position_doctor_detail, "field 'mTvDoctorPosition'", AppCompatTextView.class);
    target.mTvDoctorScore = Utils.findRequiredViewAsType(source, R.id.tv_doctor_score_doctor_detail, "field 'mTvDoctorScore'", AppCompatTextView.class);
    target.mRbDoctor = Utils.findRequiredViewAsType(source, R.id.rb_doctor_detail, "field 'mRbDoctor'", RatingBar.class);
    target.mTvDoctorIntroduction = Utils.findRequiredViewAsType(source, R.id.tv_introduction_doctor_detail, "field 'mTvDoctorIntroduction'", AppCompatTextView.class);
    target.mIvHospital = Utils.findRequiredViewAsType(source, R.id.iv_hospital_doctor_detail, "field 'mIvHospital'", AppCompatImageView.class);
    target.mTvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_name_doctor_detail, "field 'mTvHospitalName'", AppCompatTextView.class);
    target.mTvQualificationNumber = Utils.findRequiredViewAsType(source, R.id.tv_qualification_number_doctor_detail, "field 'mTvQualificationNumber'", AppCompatTextView.class);
    target.mRlTag = Utils.findRequiredViewAsType(source, R.id.rl_hospital_tag_doctor_detail, "field 'mRlTag'", RelativeLayout.class);
    // One local is reused for every view that needs both a field and a listener.
    View view;
    // The view is found once and then cast, so the field and the click listener share the same
    // instance.
    view = Utils.findRequiredView(source, R.id.iv_collect_doctor_detail, "field 'mIvCollection' and method 'onViewClicked'");
    target.mIvCollection = Utils.castView(view, R.id.iv_collect_doctor_detail, "field 'mIvCollection'", AppCompatImageView.class);
    collectView = view;
    // The debouncing listener drops repeat clicks that arrive in quick succession before it
    // forwards the view to onViewClicked.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvHospitalTag = Utils.findRequiredViewAsType(source, R.id.tv_hospital_tag_doctor_detail, "field 'mTvHospitalTag'", AppCompatTextView.class);
    target.mIvHospitalTag = Utils.findRequiredViewAsType(source, R.id.iv_hospital_tag_doctor_detail, "field 'mIvHospitalTag'", AppCompatImageView.class);
    target.mTvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_address_doctor_detail, "field 'mTvHospitalAddress'", AppCompatTextView.class);
    target.mTvSpecailProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_specail_project_title_doctor_detail, "field 'mTvSpecailProjectTitle'", AppCompatTextView.class);
    target.mViewDoctorDetail = Utils.findRequiredView(source, R.id.view_specail_project_title_doctor_detail, "field 'mViewDoctorDetail'");
    target.mRecyclerviewSpecialProject = Utils.findRequiredViewAsType(source, R.id.recyclerview_special_project_doctor_detail, "field 'mRecyclerviewSpecialProject'", RecyclerView.class);
    target.mTvExpand = Utils.findRequiredViewAsType(source, R.id.tv_expand_doctor_detail, "field 'mTvExpand'", AppCompatTextView.class);
    target.mIvExpand = Utils.findRequiredViewAsType(source, R.id.iv_expand_doctor_detail, "field 'mIvExpand'", AppCompatImageView.class);
    // The expand row gets the same treatment; its click toggles the project list in the header.
    view = Utils.findRequiredView(source, R.id.ll_expand_doctor_detail, "field 'mLlExpand' and method 'onViewClicked'");
    target.mLlExpand = Utils.castView(view, R.id.ll_expand_doctor_detail, "field 'mLlExpand'", LinearLayoutCompat.class);
    llExpandView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mLlRecommand = Utils.findRequiredViewAsType(source, R.id.ll_project_recommand_doctor_detail, "field 'mLlRecommand'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.iv_expand_introduction_doctor_detail, "field 'mIvContentExpand' and method 'onViewClicked'");
    target.mIvContentExpand = Utils.castView(view, R.id.iv_expand_introduction_doctor_detail, "field 'mIvContentExpand'", AppCompatImageView.class);
    expandIntroductionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_document_doctor_detail, "field 'mIvDocument' and method 'onViewClicked'");
    target.mIvDocument = Utils.castView(view, R.id.iv_document_doctor_detail, "field 'mIvDocument'", AppCompatImageView.class);
    documentView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mViewDivider = Utils.findRequiredView(source, R.id.view_divider_doctor_detail, "field 'mViewDivider'");
    target.mTvBookNum = Utils.findRequiredViewAsType(source, R.id.tv_book_num_doctor_detail, "field 'mTvBookNum'", AppCompatTextView.class);
    target.mTvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_num_doctor_detail, "field 'mTvCaseNum'", AppCompatTextView.class);
    // The hospital layout has no field on the header, so it is stored only in hospitalView for
    // unbinding.
    view = Utils.findRequiredView(source, R.id.layout_hospital_doctor_detail, "method 'onViewClicked'");
    hospitalView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    DoctorDetailHeader target = this.target;
    // A second call finds the target already cleared and throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the guard above blocks any later call.
    this.target = null;

    // Setting every bound field to null drops the header's references to its views.
    target.mIvDoctor = null;
    target.mIvVipMark = null;
    target.mTvDoctorName = null;
    target.mTvDoctorPosition = null;
    target.mTvDoctorScore = null;
    target.mRbDoctor = null;
    target.mTvDoctorIntroduction = null;
    target.mIvHospital = null;
    target.mTvHospitalName = null;
    target.mTvQualificationNumber = null;
    target.mRlTag = null;
    target.mIvCollection = null;
    target.mTvHospitalTag = null;
    target.mIvHospitalTag = null;
    target.mTvHospitalAddress = null;
    target.mTvSpecailProjectTitle = null;
    target.mViewDoctorDetail = null;
    target.mRecyclerviewSpecialProject = null;
    target.mTvExpand = null;
    target.mIvExpand = null;
    target.mLlExpand = null;
    target.mLlRecommand = null;
    target.mIvContentExpand = null;
    target.mIvDocument = null;
    target.mViewDivider = null;
    target.mTvBookNum = null;
    target.mTvCaseNum = null;

    // Removing each listener breaks the link from the view back to the header through the
    // anonymous listener, and the stored view reference is then dropped.
    collectView.setOnClickListener(null);
    collectView = null;
    llExpandView.setOnClickListener(null);
    llExpandView = null;
    expandIntroductionView.setOnClickListener(null);
    expandIntroductionView = null;
    documentView.setOnClickListener(null);
    documentView = null;
    hospitalView.setOnClickListener(null);
    hospitalView = null;
  }
}
