/*
 * Looks up the header's child views by resource ID, stores them into the target's package-visible
 * fields, and routes clicks on nine of them to the target's single onViewClicked handler. The
 * constructor must run only after the header's layout is inside the source view, because every
 * lookup is required and fails otherwise. Each clickable view is also kept in a field of this
 * object so that unbind can detach its listener. Unbind then clears both those fields and the
 * target's fields, and it can run only once.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.youth.banner.Banner;

/**
 * Implements ButterKnife's Unbinder, so whoever holds this object can release all bound views and
 * click listeners with a single unbind call.
 */
public class HospitalDetailHeader_ViewBinding implements Unbinder {
  /**
   * Set in the constructor and cleared first in unbind; a null value means the bindings are
   * already released.
   */
  private HospitalDetailHeader target;

  /**
   * This field and the eight after it hold the views that received click listeners, in the order
   * they were bound, so unbind can remove those listeners without looking the views up again.
   */
  private View view7f0a0159;

  private View view7f0a0680;

  private View view7f0a064d;

  private View view7f0a015d;

  private View view7f0a0686;

  private View view7f0a0685;

  private View view7f0a02d8;

  private View view7f0a05ef;

  private View view7f0a028b;

  /**
   * Passes the header itself as the view to search. This compiles only because
   * HospitalDetailHeader is a View, and its own layout must already contain every ID below.
   */
  public HospitalDetailHeader_ViewBinding(HospitalDetailHeader target) {
    this(target, target);
  }

  /**
   * Searches under source, which may be a different view from target. A missing ID or a view of
   * the wrong class throws IllegalStateException, with the message built from the description
   * string. The layout and the field types must therefore stay in step.
   */
  public HospitalDetailHeader_ViewBinding(final HospitalDetailHeader target, View source) {
    this.target = target;

    // Scratch variable reused by each clickable view, between its lookup, its cast, its storage
    // for unbind and its listener setup.
    View view;
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_hospital_detail_top, "field 'mBanner'", Banner.class);
    target.mTvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_detail_banner_num, "field 'mTvBannerNum'", AppCompatTextView.class);
    // Clickable views are looked up untyped first, so the same instance can be cast for the field,
    // kept for unbind and given a listener.
    view = Utils.findRequiredView(source, R.id.img_hospital_detail_collect, "field 'mImgCollect' and method 'onViewClicked'");
    target.mImgCollect = Utils.castView(view, R.id.img_hospital_detail_collect, "field 'mImgCollect'", AppCompatImageView.class);
    view7f0a0159 = view;
    // The debouncing listener ignores a click that arrives while an earlier one is still being
    // handled, so a quick double tap reaches onViewClicked once. The listener captures target,
    // which is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All nine clickable views call the same handler, so it has to tell them apart by
        // v.getId().
        target.onViewClicked(v);
      }
    });
    target.mTvResevationNum = Utils.findRequiredViewAsType(source, R.id.tv_reservation_number_hospital_detail, "field 'mTvResevationNum'", AppCompatTextView.class);
    target.imgLogo = Utils.findRequiredViewAsType(source, R.id.img_hospital_detail_logo, "field 'imgLogo'", AppCompatImageView.class);
    target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_detail_name, "field 'tvHospitalName'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital_detail_address, "field 'tvAddress' and method 'onViewClicked'");
    target.tvAddress = Utils.castView(view, R.id.tv_hospital_detail_address, "field 'tvAddress'", AppCompatTextView.class);
    view7f0a0680 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvCaseNum = Utils.findRequiredViewAsType(source, R.id.tv_case_number_hospital_detail, "field 'tvCaseNum'", AppCompatTextView.class);
    target.llTitleLicensPractice = Utils.findRequiredViewAsType(source, R.id.ll_title_hospital_detail_licens_practice, "field 'llTitleLicensPractice'", LinearLayoutCompat.class);
    target.llExpandLicensPractice = Utils.findRequiredViewAsType(source, R.id.ll_expand_hospital_detail_licens_practice, "field 'llExpandLicensPractice'", LinearLayoutCompat.class);
    view = Utils.findRequiredView(source, R.id.tv_expand_hospital_introduction_hospital_detail, "field 'tvExpand' and method 'onViewClicked'");
    target.tvExpand = Utils.castView(view, R.id.tv_expand_hospital_introduction_hospital_detail, "field 'tvExpand'", AppCompatTextView.class);
    view7f0a064d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hospital_detail_pull_down, "field 'mImgExpand' and method 'onViewClicked'");
    target.mImgExpand = Utils.castView(view, R.id.img_hospital_detail_pull_down, "field 'mImgExpand'", AppCompatImageView.class);
    view7f0a015d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.tvHospitalInduce = Utils.findRequiredViewAsType(source, R.id.tv_hospital_detail_hospital_induce, "field 'tvHospitalInduce'", AppCompatTextView.class);
    target.recycleDoctorList = Utils.findRequiredViewAsType(source, R.id.recycle_hospital_detail_doctor_list, "field 'recycleDoctorList'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_hospital_detail_list_salesort, "field 'tvSalesort' and method 'onViewClicked'");
    target.tvSalesort = Utils.castView(view, R.id.tv_hospital_detail_list_salesort, "field 'tvSalesort'", AppCompatTextView.class);
    view7f0a0686 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_hospital_detail_list_popularitysort, "field 'tvPopularitysort' and method 'onViewClicked'");
    target.tvPopularitysort = Utils.castView(view, R.id.tv_hospital_detail_list_popularitysort, "field 'tvPopularitysort'", AppCompatTextView.class);
    view7f0a0685 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The price-sort icon gets no listener of its own. The clickable view for price sorting is the
    // container llPricesort, bound next.
    target.imgPricesort = Utils.findRequiredViewAsType(source, R.id.img_hospital_detail_list_pricesort, "field 'imgPricesort'", AppCompatImageView.class);
    view = Utils.findRequiredView(source, R.id.ll_hospital_detail_list_pricesort, "field 'llPricesort' and method 'onViewClicked'");
    target.llPricesort = Utils.castView(view, R.id.ll_hospital_detail_list_pricesort, "field 'llPricesort'", LinearLayoutCompat.class);
    view7f0a02d8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The tag, score, section and list fields from here on are plain lookups with no listener,
    // except the two clickable views bound further down.
    target.mTvHospitalTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_hospital_item, "field 'mTvHospitalTag'", AppCompatTextView.class);
    target.mIvHospitalTag = Utils.findRequiredViewAsType(source, R.id.iv_tag_hospital_item, "field 'mIvHospitalTag'", AppCompatImageView.class);
    target.mLlDoctor = Utils.findRequiredViewAsType(source, R.id.ll_doctor_hospital_detail, "field 'mLlDoctor'", LinearLayoutCompat.class);
    target.mLlProjectIntroduction = Utils.findRequiredViewAsType(source, R.id.ll_project_introduction_hospital_detail, "field 'mLlProjectIntroduction'", LinearLayoutCompat.class);
    target.mLlProjectSort = Utils.findRequiredViewAsType(source, R.id.ll_project_sort_hospital_detail, "field 'mLlProjectSort'", LinearLayoutCompat.class);
    target.mLlLicenPractice = Utils.findRequiredViewAsType(source, R.id.ll_hospital_detail_licensing_practice, "field 'mLlLicenPractice'", LinearLayoutCompat.class);
    target.mRecycleLicenPractice = Utils.findRequiredViewAsType(source, R.id.recycle_hospital_detail_licensing_practice, "field 'mRecycleLicenPractice'", RecyclerView.class);
    target.mLlNoReasonFefund = Utils.findRequiredViewAsType(source, R.id.ll_hospital_detail_no_reason_to_refund, "field 'mLlNoReasonFefund'", LinearLayoutCompat.class);
    target.mRecycleNoReasonFefund = Utils.findRequiredViewAsType(source, R.id.recycle_hospital_detail_no_reason_to_refund, "field 'mRecycleNoReasonFefund'", RecyclerView.class);
    target.mIvCarefullySelectedTag = Utils.findRequiredViewAsType(source, R.id.iv_tag_carefully_selected_hospital_detail, "field 'mIvCarefullySelectedTag'", AppCompatImageView.class);
    target.mTvScoreCarefullySelected = Utils.findRequiredViewAsType(source, R.id.tv_score_hospital_item, "field 'mTvScoreCarefullySelected'", AppCompatTextView.class);
    view = Utils.findRequiredView(source, R.id.tv_carefully_selected_result, "field 'mTvResultCarefullySelected' and method 'onViewClicked'");
    target.mTvResultCarefullySelected = Utils.castView(view, R.id.tv_carefully_selected_result, "field 'mTvResultCarefullySelected'", AppCompatTextView.class);
    view7f0a05ef = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mLlHospitalDetailPhoto = Utils.findRequiredViewAsType(source, R.id.ll_hospital_detail_photo, "field 'mLlHospitalDetailPhoto'", LinearLayoutCompat.class);
    target.mRecycleHospitalDetailPhoto = Utils.findRequiredViewAsType(source, R.id.recycle_hospital_detail_photo, "field 'mRecycleHospitalDetailPhoto'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.llHospitalPhoto, "field 'llHospitalPhoto' and method 'onViewClicked'");
    target.llHospitalPhoto = Utils.castView(view, R.id.llHospitalPhoto, "field 'llHospitalPhoto'", LinearLayoutCompat.class);
    view7f0a028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // These are the last lookups. If any earlier lookup throws, the fields and listeners set
    // before it stay set, and no Unbinder is returned to release them.
    target.mTvTreatment = Utils.findRequiredViewAsType(source, R.id.tv_hospital_detail_treatment, "field 'mTvTreatment'", AppCompatTextView.class);
    target.mLlTreatment = Utils.findRequiredViewAsType(source, R.id.ll_hospital_detail_treatment, "field 'mLlTreatment'", LinearLayoutCompat.class);
  }

  @Override
  public void unbind() {
    HospitalDetailHeader target = this.target;
    // A second call finds target already null and throws, so callers must unbind exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Target is copied to a local first, so the field can be cleared up front while the rest of
    // the method keeps using it.
    this.target = null;

    // After this point, code in HospitalDetailHeader that touches these fields sees null, so it
    // must not run after unbind.
    target.mBanner = null;
    target.mTvBannerNum = null;
    target.mImgCollect = null;
    target.mTvResevationNum = null;
    target.imgLogo = null;
    target.tvHospitalName = null;
    target.tvAddress = null;
    target.tvCaseNum = null;
    target.llTitleLicensPractice = null;
    target.llExpandLicensPractice = null;
    target.tvExpand = null;
    target.mImgExpand = null;
    target.tvHospitalInduce = null;
    target.recycleDoctorList = null;
    target.tvSalesort = null;
    target.tvPopularitysort = null;
    target.imgPricesort = null;
    target.llPricesort = null;
    target.mTvHospitalTag = null;
    target.mIvHospitalTag = null;
    target.mLlDoctor = null;
    target.mLlProjectIntroduction = null;
    target.mLlProjectSort = null;
    target.mLlLicenPractice = null;
    target.mRecycleLicenPractice = null;
    target.mLlNoReasonFefund = null;
    target.mRecycleNoReasonFefund = null;
    target.mIvCarefullySelectedTag = null;
    target.mTvScoreCarefullySelected = null;
    target.mTvResultCarefullySelected = null;
    target.mLlHospitalDetailPhoto = null;
    target.mRecycleHospitalDetailPhoto = null;
    target.llHospitalPhoto = null;
    target.mTvTreatment = null;
    target.mLlTreatment = null;

    // Removing each listener drops the target reference the listener captured. The view field is
    // then cleared. All nine views were stored by the constructor, so none of them is null on the
    // first call.
    view7f0a0159.setOnClickListener(null);
    view7f0a0159 = null;
    view7f0a0680.setOnClickListener(null);
    view7f0a0680 = null;
    view7f0a064d.setOnClickListener(null);
    view7f0a064d = null;
    view7f0a015d.setOnClickListener(null);
    view7f0a015d = null;
    view7f0a0686.setOnClickListener(null);
    view7f0a0686 = null;
    view7f0a0685.setOnClickListener(null);
    view7f0a0685 = null;
    view7f0a02d8.setOnClickListener(null);
    view7f0a02d8 = null;
    view7f0a05ef.setOnClickListener(null);
    view7f0a05ef = null;
    view7f0a028b.setOnClickListener(null);
    view7f0a028b = null;
  }
}
