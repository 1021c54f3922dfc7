/*
 * Connects a fragment's Java fields to the views of an already inflated layout and sends clicks on
 * fourteen of those views into one handler. The constructor looks up every view by resource id in
 * the given root, casts it to the field's type and stores it on the fragment. For each clickable
 * view it also keeps the view in a private field here and installs a debouncing listener that
 * calls the fragment's onViewClicked with the clicked view. Calling unbind afterwards clears the
 * fragment's fields, detaches those listeners and can be done only once per instance.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.GradationScrollView;
import com.garbefen.mmk.keystore.widget.RushBuyCountDownView;
import com.garbefen.mmk.keystore.widget.SlideDetailsLayout;
import com.youth.banner.Banner;

/**
 * Implements the library's Unbinder contract, so whoever creates this binding owns it and is
 * expected to call unbind once the views go away.
 */
public class HospitalItemInfoFragment_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind runs, and unbind uses its null value to detect a
   * second call.
   */
  private HospitalItemInfoFragment target;

  /**
   * Each of these fourteen fields keeps a view that got a click listener, because unbind must
   * reach those exact views to remove the listeners, including the five at the end that have no
   * matching field on the fragment.
   */
  private View imgPromotionsView;
  private View priceTipView;
  private View hospitalAddressView;
  private View hospitalAvatarView;
  private View hospitalNameView;
  private View floatUpView;
  private View insuranceView;
  private View activeView;
  private View couponNumView;
  private View commentSeeAllView;
  private View hospitalLayoutView;
  private View newMallCommentsView;
  private View goodMallCommentsView;
  private View withImageMallCommentsView;

  /**
   * Runs every lookup eagerly and in order, so a layout that lacks any listed id, or holds one of
   * a different class, fails here instead of at first use; the quoted strings name the field or
   * method for that error message. The source must be the root containing all of these ids, and
   * target must already exist because its fields are written directly.
   */
  public HospitalItemInfoFragment_ViewBinding(final HospitalItemInfoFragment target,
      View source) {
    this.target = target;

    // Reused scratch variable for the clickable views, each of which is first found untyped, then
    // cast, then remembered for unbind.
    View view;
    // The generic helper returns the view already cast to the requested class, so the assignment
    // needs no explicit cast.
    target.mBanner = Utils.findRequiredViewAsType(source, R.id.banner_hospital_item_detail_pager, "field 'mBanner'", Banner.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_hospitalitem_detail_photonum, "field 'tvBannerNum'", TextView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_name, "field 'tvName'", AppCompatTextView.class);
    target.tvDescript = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_descript, "field 'tvDescript'", AppCompatTextView.class);
    // Looked up untyped first because the same view is needed both as a typed field and as the raw
    // View that receives the listener.
    view = Utils.findRequiredView(source, R.id.img_hospital_item_detail_promotions, "field 'imgPromotions' and method 'onViewClicked'");
    // The cast repeats the id only so a type mismatch can be reported against it.
    target.imgPromotions = Utils.castView(view, R.id.img_hospital_item_detail_promotions, "field 'imgPromotions'", AppCompatImageView.class);
    // Saved before the listener is set so unbind can later clear that listener.
    imgPromotionsView = view;
    // Every clickable view gets its own anonymous listener that forwards to the single
    // onViewClicked method, passing the clicked view, so the fragment must tell the sources apart
    // by that view, for example by its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Same find, cast, remember and listen pattern as above, here for the price tip text.
    view = Utils.findRequiredView(source, R.id.tv_hospital_item_detail_price_tip, "field 'tvAppointPriceTip' and method 'onViewClicked'");
    target.tvAppointPriceTip = Utils.castView(view, R.id.tv_hospital_item_detail_price_tip, "field 'tvAppointPriceTip'", AppCompatTextView.class);
    priceTipView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Plain display fields get no listener and so no private field here; unbind only nulls them on
    // the fragment.
    target.tvAppointPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_appoint_price, "field 'tvAppointPrice'", AppCompatTextView.class);
    target.tvDiscountPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_discount_price, "field 'tvDiscountPrice'", AppCompatTextView.class);
    target.tvReservationNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_reservation_num, "field 'tvReservationNum'", AppCompatTextView.class);
    target.tvRushBuyReservationNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_rushbuy_reservation_num, "field 'tvRushBuyReservationNum'", AppCompatTextView.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_coupon_num, "field 'tvCouponNum'", AppCompatTextView.class);
    target.llHospitalInfo = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_info_hospital_info, "field 'llHospitalInfo'", LinearLayoutCompat.class);
    target.tvHospitalAddress = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_hospital_address, "field 'tvHospitalAddress'", AppCompatTextView.class);
    // The address row is clickable, while the address text inside it, bound just above, is not, so
    // taps on the text reach the handler only through this row.
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_hospital_address, "field 'llHospitalAddress' and method 'onViewClicked'");
    target.llHospitalAddress = Utils.castView(view, R.id.ll_hospital_item_detail_hospital_address, "field 'llHospitalAddress'", LinearLayoutCompat.class);
    hospitalAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_hospital_item_detail_hospital_avatar, "field 'imgHospitalAvatar' and method 'onViewClicked'");
    target.imgHospitalAvatar = Utils.castView(view, R.id.img_hospital_item_detail_hospital_avatar, "field 'imgHospitalAvatar'", AppCompatImageView.class);
    hospitalAvatarView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // This id uses a goods-detail prefix unlike the surrounding ids, so a layout change must keep
    // exactly this name or construction fails.
    view = Utils.findRequiredView(source, R.id.tv_goods_detail_hospital_name, "field 'tvHospitalName' and method 'onViewClicked'");
    target.tvHospitalName = Utils.castView(view, R.id.tv_goods_detail_hospital_name, "field 'tvHospitalName'", AppCompatTextView.class);
    hospitalNameView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTreatRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_treatment_room_number, "field 'tvTreatRoomNum'", AppCompatTextView.class);
    target.tvHospitalAcreage = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_acreage, "field 'tvHospitalAcreage'", AppCompatTextView.class);
    target.tvOperatRoomNum = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_operating_room_number, "field 'tvOperatRoomNum'", AppCompatTextView.class);
    target.tvEstablishAt = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_establish_at, "field 'tvEstablishAt'", AppCompatTextView.class);
    target.mRecyclerViewHospitalItem = Utils.findRequiredViewAsType(source, R.id.rv_hospital_commend, "field 'mRecyclerViewHospitalItem'", RecyclerView.class);
    target.tvHospitalDetailContent = Utils.findRequiredViewAsType(source, R.id.tv_hospitalitem_detail, "field 'tvHospitalDetailContent'", AppCompatTextView.class);
    target.tvHospitalDetailCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_hopital_item_detail_comment_num, "field 'tvHospitalDetailCommentNum'", AppCompatTextView.class);
    // The floating button goes through the same shared handler as the other clickable views
    // instead of a dedicated method.
    view = Utils.findRequiredView(source, R.id.fab_up_hospital_info_detail, "field 'mFloatUp' and method 'onViewClicked'");
    target.mFloatUp = Utils.castView(view, R.id.fab_up_hospital_info_detail, "field 'mFloatUp'", FloatingActionButton.class);
    floatUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_insurance_hospital_item_detail, "field 'mIvInsurance' and method 'onViewClicked'");
    target.mIvInsurance = Utils.castView(view, R.id.iv_insurance_hospital_item_detail, "field 'mIvInsurance'", AppCompatImageView.class);
    insuranceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Several of the following containers are bound only as typed fields, which lets the fragment
    // show or hide whole sections without further lookups.
    target.mRvEnsures = Utils.findRequiredViewAsType(source, R.id.rv_hospital_item_detail_ensures, "field 'mRvEnsures'", RecyclerView.class);
    target.mLlEnsuresLayout = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_detail_ensures, "field 'mLlEnsuresLayout'", LinearLayoutCompat.class);
    target.mLlAppointLayout = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_detail_appoint_price, "field 'mLlAppointLayout'", LinearLayoutCompat.class);
    target.mRlRushBuyBg = Utils.findRequiredViewAsType(source, R.id.rl_hospital_item_info_rushbuy_top_bg, "field 'mRlRushBuyBg'", RelativeLayout.class);
    target.mtvActivityPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_iteml_info_activity_price, "field 'mtvActivityPrice'", AppCompatTextView.class);
    target.mTvActivityBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_iteml_info_activity_baseprice, "field 'mTvActivityBasePrice'", AppCompatTextView.class);
    target.mTvRushStatu = Utils.findRequiredViewAsType(source, R.id.tv_hospital_iteml_info_rush_statu, "field 'mTvRushStatu'", AppCompatTextView.class);
    // Typed as the project's countdown widget, so the layout element with this id must be that
    // class or a subclass.
    target.mRushBuyCountDownView = Utils.findRequiredViewAsType(source, R.id.count_hospital_iteml_info_count_down, "field 'mRushBuyCountDownView'", RushBuyCountDownView.class);
    target.tvAppointTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_appoint_price_title, "field 'tvAppointTitle'", AppCompatTextView.class);
    target.imgReduceCredit = Utils.findRequiredViewAsType(source, R.id.img_hospital_item_detail_reduce_credit, "field 'imgReduceCredit'", AppCompatImageView.class);
    target.tvReduceCredit = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_reduce_credit, "field 'tvReduceCredit'", AppCompatTextView.class);
    target.mTvDoctorsList = Utils.findRequiredViewAsType(source, R.id.tv_hospitalitem_detail_confirm_doctors, "field 'mTvDoctorsList'", AppCompatTextView.class);
    target.mRecyclerViewDoctors = Utils.findRequiredViewAsType(source, R.id.rv_hospitalitem_detail_confirm_doctors, "field 'mRecyclerViewDoctors'", RecyclerView.class);
    target.tvHospitalTag = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_hospitaltag, "field 'tvHospitalTag'", AppCompatTextView.class);
    target.rlHospitalTag = Utils.findRequiredViewAsType(source, R.id.rl_hospital_item_info_hospitaltag, "field 'rlHospitalTag'", RelativeLayout.class);
    // Another clickable image; its clicks also end up in onViewClicked.
    view = Utils.findRequiredView(source, R.id.img_hospital_item_detail_active, "field 'mImgActive' and method 'onViewClicked'");
    target.mImgActive = Utils.castView(view, R.id.img_hospital_item_detail_active, "field 'mImgActive'", AppCompatImageView.class);
    activeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mllVipInfoDiscount = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_info_vip_discount, "field 'mllVipInfoDiscount'", LinearLayoutCompat.class);
    target.mTvVipInfoDiscount = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_info_discount_vip_discount, "field 'mTvVipInfoDiscount'", AppCompatTextView.class);
    target.mTvProjectCity = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_hospital_city, "field 'mTvProjectCity'", AppCompatTextView.class);
    // The scroll view and slide layout are project widget classes, so the cast checks that the
    // layout declares those exact types at these ids.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_hospitalitem_detail, "field 'mScrollView'", GradationScrollView.class);
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slidedetailslayout_hospital_info_detail, "field 'mSlideDetailsLayout'", SlideDetailsLayout.class);
    target.mRecyclerViewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_hospital_comment, "field 'mRecyclerViewComment'", RecyclerView.class);
    // The coupon row is clickable while the count text inside it, bound earlier, is a plain field.
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_coupon_num, "field 'llCouponNum' and method 'onViewClicked'");
    target.llCouponNum = Utils.castView(view, R.id.ll_hospital_item_detail_coupon_num, "field 'llCouponNum'", LinearLayoutCompat.class);
    couponNumView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Bound as a plain ProgressBar with no listener, so unbind only nulls the fragment's
    // reference.
    target.mProgressBarDetail = Utils.findRequiredViewAsType(source, R.id.progress_hospitalitem_detail, "field 'mProgressBarDetail'", ProgressBar.class);
    target.mTvBasePriceTitle = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_base_price_title, "field 'mTvBasePriceTitle'", AppCompatTextView.class);
    target.mTvBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail_base_price, "field 'mTvBasePrice'", AppCompatTextView.class);
    target.mllDiscountPrice = Utils.findRequiredViewAsType(source, R.id.ll_hospital_item_detail_discount_price, "field 'mllDiscountPrice'", LinearLayoutCompat.class);
    // From here on the views are bound only for their click, with no fragment field, so the
    // private field here is the only reference kept to them.
    view = Utils.findRequiredView(source, R.id.ll_hopital_item_detail_comment_see_all, "method 'onViewClicked'");
    commentSeeAllView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The whole hospital row is clickable in addition to the avatar, name and address bound
    // earlier, so onViewClicked can get any of these four views from that area.
    view = Utils.findRequiredView(source, R.id.ll_hospital_item_detail_hospital, "method 'onViewClicked'");
    hospitalLayoutView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The three comment filter labels that follow all feed the same handler, which must tell them
    // apart by the view it receives.
    view = Utils.findRequiredView(source, R.id.tv_new_hospital_item_info_mall_comments, "method 'onViewClicked'");
    newMallCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_hospital_item_info_mall_comments, "method 'onViewClicked'");
    goodMallCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Last lookup; if this id is missing the constructor throws after all earlier fields were
    // already set on the fragment.
    view = Utils.findRequiredView(source, R.id.tv_with_image_hospital_item_info_mall_comments, "method 'onViewClicked'");
    withImageMallCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Clears every reference taken in the constructor; the fragment's fields are null afterwards, so
   * code must not touch them after this call.
   */
  @Override
  public void unbind() {
    // Copied to a local so the field can be nulled first while the local still reaches the
    // fragment below.
    HospitalItemInfoFragment target = this.target;
    // A second call finds target already null and throws, which makes double unbinding fail loudly
    // instead of passing silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the per-field work, so even if a later step throws, any repeat call still
    // fails with the error above.
    this.target = null;

    // Sets each view field written by the constructor, plain or clickable, back to null so the
    // fragment stops referring to the views after this point.
    target.mBanner = null;
    target.tvBannerNum = null;
    target.tvName = null;
    target.tvDescript = null;
    target.imgPromotions = null;
    target.tvAppointPriceTip = null;
    target.tvAppointPrice = null;
    target.tvDiscountPrice = null;
    target.tvReservationNum = null;
    target.tvRushBuyReservationNum = null;
    target.tvCouponNum = null;
    target.llHospitalInfo = null;
    target.tvHospitalAddress = null;
    target.llHospitalAddress = null;
    target.imgHospitalAvatar = null;
    target.tvHospitalName = null;
    target.tvTreatRoomNum = null;
    target.tvHospitalAcreage = null;
    target.tvOperatRoomNum = null;
    target.tvEstablishAt = null;
    target.mRecyclerViewHospitalItem = null;
    target.tvHospitalDetailContent = null;
    target.tvHospitalDetailCommentNum = null;
    target.mFloatUp = null;
    target.mIvInsurance = null;
    target.mRvEnsures = null;
    target.mLlEnsuresLayout = null;
    target.mLlAppointLayout = null;
    target.mRlRushBuyBg = null;
    target.mtvActivityPrice = null;
    target.mTvActivityBasePrice = null;
    target.mTvRushStatu = null;
    target.mRushBuyCountDownView = null;
    target.tvAppointTitle = null;
    target.imgReduceCredit = null;
    target.tvReduceCredit = null;
    target.mTvDoctorsList = null;
    target.mRecyclerViewDoctors = null;
    target.tvHospitalTag = null;
    target.rlHospitalTag = null;
    target.mImgActive = null;
    target.mllVipInfoDiscount = null;
    target.mTvVipInfoDiscount = null;
    target.mTvProjectCity = null;
    target.mScrollView = null;
    target.mSlideDetailsLayout = null;
    target.mRecyclerViewComment = null;
    target.llCouponNum = null;
    target.mProgressBarDetail = null;
    target.mTvBasePriceTitle = null;
    target.mTvBasePrice = null;
    target.mllDiscountPrice = null;

    // Each listener holds the fragment as its final target, so removing it from the view stops the
    // view from keeping the fragment reachable; the saved field is then cleared too.
    imgPromotionsView.setOnClickListener(null);
    imgPromotionsView = null;
    priceTipView.setOnClickListener(null);
    priceTipView = null;
    hospitalAddressView.setOnClickListener(null);
    hospitalAddressView = null;
    hospitalAvatarView.setOnClickListener(null);
    hospitalAvatarView = null;
    hospitalNameView.setOnClickListener(null);
    hospitalNameView = null;
    floatUpView.setOnClickListener(null);
    floatUpView = null;
    insuranceView.setOnClickListener(null);
    insuranceView = null;
    activeView.setOnClickListener(null);
    activeView = null;
    couponNumView.setOnClickListener(null);
    couponNumView = null;
    // These last five views had no fragment field, so this is the only place their listeners are
    // removed.
    commentSeeAllView.setOnClickListener(null);
    commentSeeAllView = null;
    hospitalLayoutView.setOnClickListener(null);
    hospitalLayoutView = null;
    newMallCommentsView.setOnClickListener(null);
    newMallCommentsView = null;
    goodMallCommentsView.setOnClickListener(null);
    goodMallCommentsView = null;
    // Last of the fourteen; every view given a listener in the constructor has a matching removal
    // in this method.
    withImageMallCommentsView.setOnClickListener(null);
    withImageMallCommentsView = null;
  }
}
