/*
 * Binds the views of the fragment's layout to the fragment's fields and routes clicks from
 * thirteen views to its single onViewClicked handler, then undoes that work in unbind. The
 * constructor looks up each view by resource id under the source view and assigns it to the
 * fragment. A missing id or a view of the wrong class makes the lookup throw, with the quoted
 * description naming the field or method in the message. Each clickable view also gets a
 * debouncing listener and is kept in a field of this class. unbind may run only once: it clears
 * the fragment's view fields, detaches every listener and drops the saved views.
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

public class IntergralMallInFoFragment_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and nulled by the first unbind, so a non-null value means the bindings
   * are still live.
   */
  private IntergralMallInFoFragment target;

  /**
   * One saved reference per view given a click listener, thirteen in all. unbind uses them to
   * detach the listeners, which is needed even for views with no matching fragment field, such as
   * the spec and comment filter views.
   */
  private View commentSeeAllView;
  private View floatUpView;
  private View couponView;
  private View distributionView;
  private View helperTagView;
  private View lotteryDrawTagView;
  private View promotionsView;
  private View vipDiscountView;
  private View specView;
  private View pushDetailView;
  private View newCommentsView;
  private View goodCommentsView;
  private View withImageCommentsView;

  /**
   * The source is the root view to search, normally the fragment's inflated layout. The binding
   * order follows the statements below and has no dependencies between them, so they can be
   * reordered. Any statement can throw, which leaves earlier fields already assigned.
   */
  public IntergralMallInFoFragment_ViewBinding(final IntergralMallInFoFragment target,
      View source) {
    this.target = target;

    View view;
    // findRequiredViewAsType finds the view and casts it in one step, throwing if the view is
    // absent or not a Banner.
    target.bannerPager = Utils.findRequiredViewAsType(source, R.id.banner_intergral_mall_detail_pager, "field 'bannerPager'", Banner.class);
    target.tvBannerNum = Utils.findRequiredViewAsType(source, R.id.tv_hospitalitem_detail_photonum, "field 'tvBannerNum'", TextView.class);
    target.tvMallProjectTitle = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_detail_title, "field 'tvMallProjectTitle'", AppCompatTextView.class);
    target.tvMallDescript = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_detail_descript, "field 'tvMallDescript'", AppCompatTextView.class);
    target.tvMallPrice = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_orderprice, "field 'tvMallPrice'", AppCompatTextView.class);
    target.mTvMostDeduction = Utils.findRequiredViewAsType(source, R.id.tv_most_deduction_mall_detail, "field 'mTvMostDeduction'", AppCompatTextView.class);
    target.mLlMostDeduction = Utils.findRequiredViewAsType(source, R.id.ll_most_deduction_mall_detail, "field 'mLlMostDeduction'", LinearLayoutCompat.class);
    target.mIvMostDeduction = Utils.findRequiredViewAsType(source, R.id.iv_most_deduction_mall_detail, "field 'mIvMostDeduction'", AppCompatImageView.class);
    target.tvMallBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_mall_detail_base_price, "field 'tvMallBasePrice'", AppCompatTextView.class);
    target.tvTextMallBasePrice = Utils.findRequiredViewAsType(source, R.id.tv_text_base_price_mall_detail, "field 'tvTextMallBasePrice'", AppCompatTextView.class);
    target.tvMallBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_buy_num, "field 'tvMallBuyNum'", AppCompatTextView.class);
    // For clickable views the lookup and the cast are split so that the plain View can be kept for
    // the listener and for unbind. The description names both the field and the method, so a
    // failure message points at both.
    view = Utils.findRequiredView(source, R.id.rl_intergral_mall_comment_see_all, "field 'rlCommentgSeeAll' and method 'onViewClicked'");
    // castView throws if the view found here is not a RelativeLayout, after findRequiredView has
    // already checked that it exists.
    target.rlCommentgSeeAll = Utils.castView(view, R.id.rl_intergral_mall_comment_see_all, "field 'rlCommentgSeeAll'", RelativeLayout.class);
    // Without this saved reference, unbind could not reach the view to clear its listener.
    commentSeeAllView = view;
    // DebouncingOnClickListener swallows a repeat click that arrives before it re-enables itself,
    // so a fast double tap reaches the fragment once. The anonymous class captures the final
    // target, and that reference is why unbind must detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Every clickable view calls the same onViewClicked with the clicked view, so the fragment
        // must tell the sources apart, for example by id.
        target.onViewClicked(p0);
      }
    });
    // Plain display views such as this scroll view only get a field assignment, with no listener
    // and no saved reference here.
    target.mScrollView = Utils.findRequiredViewAsType(source, R.id.scrollview_intergral_mall_detail, "field 'mScrollView'", GradationScrollView.class);
    target.mTvMallGoodsDetail = Utils.findRequiredViewAsType(source, R.id.tv_mall_goods_info_detail, "field 'mTvMallGoodsDetail'", AppCompatTextView.class);
    target.mSlideDetailsLayout = Utils.findRequiredViewAsType(source, R.id.slidedetailslayout_intergral_mall_detail, "field 'mSlideDetailsLayout'", SlideDetailsLayout.class);
    target.mRecycelViewComment = Utils.findRequiredViewAsType(source, R.id.recycleview_intergralmall_comment, "field 'mRecycelViewComment'", RecyclerView.class);
    target.mllCommentTag = Utils.findRequiredViewAsType(source, R.id.ll_comment_tag_goods_detail, "field 'mllCommentTag'", LinearLayoutCompat.class);
    target.mCommentNum = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_detail_comment_num, "field 'mCommentNum'", AppCompatTextView.class);
    target.tvIntergralMallSpec = Utils.findRequiredViewAsType(source, R.id.tv_integral_mall_spec, "field 'tvIntergralMallSpec'", AppCompatTextView.class);
    // The up button is both a field and a click source, handled with the same three steps as the
    // comment "see all" row above.
    view = Utils.findRequiredView(source, R.id.fab_up_intergral_mall_detail, "field 'mFloatUp' and method 'onViewClicked'");
    target.mFloatUp = Utils.castView(view, R.id.fab_up_intergral_mall_detail, "field 'mFloatUp'", FloatingActionButton.class);
    floatUpView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.tvTagCrossBorder = Utils.findRequiredViewAsType(source, R.id.tv_tag_cross_border_goods_detail, "field 'tvTagCrossBorder'", AppCompatTextView.class);
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag_goods_detail, "field 'tvTag'", AppCompatTextView.class);
    target.tvMoneyTitle = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_orderprice_title, "field 'tvMoneyTitle'", AppCompatTextView.class);
    target.mTVAdd = Utils.findRequiredViewAsType(source, R.id.tv_add_mall_list_item, "field 'mTVAdd'", AppCompatImageView.class);
    target.mTVGoldCoin = Utils.findRequiredViewAsType(source, R.id.tv_gold_coin_mall_list_item, "field 'mTVGoldCoin'", AppCompatTextView.class);
    target.mIvGoldCoin = Utils.findRequiredViewAsType(source, R.id.iv_gold_coin_mall_list_item, "field 'mIvGoldCoin'", AppCompatImageView.class);
    target.mTVSilverCoin = Utils.findRequiredViewAsType(source, R.id.tv_silver_coin_mall_list_item, "field 'mTVSilverCoin'", AppCompatTextView.class);
    target.mIvSilverCoin = Utils.findRequiredViewAsType(source, R.id.iv_silver_coin_mall_list_item, "field 'mIvSilverCoin'", AppCompatImageView.class);
    target.tvRushStatu = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_rush_statu, "field 'tvRushStatu'", AppCompatTextView.class);
    target.tvRushBuySaleNum = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_info_buy_num_rushbuy, "field 'tvRushBuySaleNum'", AppCompatTextView.class);
    target.mRushBuyCountDownView = Utils.findRequiredViewAsType(source, R.id.count_intergral_mall_info_count_down, "field 'mRushBuyCountDownView'", RushBuyCountDownView.class);
    target.llRushBuyTopBg = Utils.findRequiredViewAsType(source, R.id.ll_intergral_mall_info_rushbuy_top_bg, "field 'llRushBuyTopBg'", LinearLayoutCompat.class);
    target.tvCouponNum = Utils.findRequiredViewAsType(source, R.id.tv_intergral_mall_detail_coupon_num, "field 'tvCouponNum'", AppCompatTextView.class);
    // The coupon row is stored as a LinearLayoutCompat, while its count text and chooser icon are
    // bound separately as display-only fields.
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_coupon, "field 'llCouponNum' and method 'onViewClicked'");
    target.llCouponNum = Utils.castView(view, R.id.ll_intergral_mall_detail_coupon, "field 'llCouponNum'", LinearLayoutCompat.class);
    couponView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mIvCouponChoose = Utils.findRequiredViewAsType(source, R.id.iv_coupon_choose_mall_detail, "field 'mIvCouponChoose'", AppCompatImageView.class);
    // The distribution icon, helper tag, lottery tag, promotion image and VIP discount row below
    // follow the same pattern: a field on the fragment plus a debounced click routed to
    // onViewClicked.
    view = Utils.findRequiredView(source, R.id.iv_intergral_mall_info_distribution, "field 'mIvDistribution' and method 'onViewClicked'");
    target.mIvDistribution = Utils.castView(view, R.id.iv_intergral_mall_info_distribution, "field 'mIvDistribution'", AppCompatImageView.class);
    distributionView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_helper_integral_mall_detail_pager, "field 'mTvHelperTag' and method 'onViewClicked'");
    target.mTvHelperTag = Utils.castView(view, R.id.tv_helper_integral_mall_detail_pager, "field 'mTvHelperTag'", AppCompatTextView.class);
    helperTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.iv_lottery_draw_integral_mall_detail_pager, "field 'mIvLotteryDrawTag' and method 'onViewClicked'");
    target.mIvLotteryDrawTag = Utils.castView(view, R.id.iv_lottery_draw_integral_mall_detail_pager, "field 'mIvLotteryDrawTag'", AppCompatImageView.class);
    lotteryDrawTagView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // Both the mark list and the progress bar are display-only bindings, so unbind only nulls
    // their fields.
    target.mMarkRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerview_mark_intergral_mall_detail, "field 'mMarkRecyclerView'", RecyclerView.class);
    target.mProgressBarDetail = Utils.findRequiredViewAsType(source, R.id.progress_intergral_detail, "field 'mProgressBarDetail'", ProgressBar.class);
    view = Utils.findRequiredView(source, R.id.img_intergral_mall_detail_promotions, "field 'mImgPromotion' and method 'onViewClicked'");
    target.mImgPromotion = Utils.castView(view, R.id.img_intergral_mall_detail_promotions, "field 'mImgPromotion'", AppCompatImageView.class);
    promotionsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_vip_discount_goods_detail, "field 'mLlVipDiscount' and method 'onViewClicked'");
    target.mLlVipDiscount = Utils.castView(view, R.id.ll_vip_discount_goods_detail, "field 'mLlVipDiscount'", LinearLayoutCompat.class);
    vipDiscountView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    target.mTvVipDiscount = Utils.findRequiredViewAsType(source, R.id.tv_vip_discount_goods_detail, "field 'mTvVipDiscount'", AppCompatTextView.class);
    // From here on, four views are bound only for clicks. The description mentions only the
    // method, the fragment gets no field for them, and the saved reference in this class is the
    // only handle unbind has.
    view = Utils.findRequiredView(source, R.id.ll_intergral_mall_detail_spec, "method 'onViewClicked'");
    specView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_push_detail_intergral_mall_info, "method 'onViewClicked'");
    pushDetailView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    // The new, good and with-image comment views all share onViewClicked, so choosing between
    // these comment filters depends on the view passed in.
    view = Utils.findRequiredView(source, R.id.tv_new_intergral_mall_comments, "method 'onViewClicked'");
    newCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_good_intergral_mall_comments, "method 'onViewClicked'");
    goodCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_with_image_intergral_mall_comments, "method 'onViewClicked'");
    withImageCommentsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked(p0);
      }
    });
  }

  /**
   * Must follow a completed constructor: the listener fields are dereferenced without null checks.
   */
  @Override
  public void unbind() {
    IntergralMallInFoFragment target = this.target;
    // A second call fails here, before anything is touched, because the first call already nulled
    // target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the field work below, so a call that throws partway through still
    // counts as unbound.
    this.target = null;

    // Nulling the fragment's view fields lets the view hierarchy be collected even if the fragment
    // object outlives it. Any fragment code that reads these fields after unbind sees null.
    target.bannerPager = null;
    target.tvBannerNum = null;
    target.tvMallProjectTitle = null;
    target.tvMallDescript = null;
    target.tvMallPrice = null;
    target.mTvMostDeduction = null;
    target.mLlMostDeduction = null;
    target.mIvMostDeduction = null;
    target.tvMallBasePrice = null;
    target.tvTextMallBasePrice = null;
    target.tvMallBuyNum = null;
    target.rlCommentgSeeAll = null;
    target.mScrollView = null;
    target.mTvMallGoodsDetail = null;
    target.mSlideDetailsLayout = null;
    target.mRecycelViewComment = null;
    target.mllCommentTag = null;
    target.mCommentNum = null;
    target.tvIntergralMallSpec = null;
    target.mFloatUp = null;
    target.tvTagCrossBorder = null;
    target.tvTag = null;
    target.tvMoneyTitle = null;
    target.mTVAdd = null;
    target.mTVGoldCoin = null;
    target.mIvGoldCoin = null;
    target.mTVSilverCoin = null;
    target.mIvSilverCoin = null;
    target.tvRushStatu = null;
    target.tvRushBuySaleNum = null;
    target.mRushBuyCountDownView = null;
    target.llRushBuyTopBg = null;
    target.tvCouponNum = null;
    target.llCouponNum = null;
    target.mIvCouponChoose = null;
    target.mIvDistribution = null;
    target.mTvHelperTag = null;
    target.mIvLotteryDrawTag = null;
    target.mMarkRecyclerView = null;
    target.mProgressBarDetail = null;
    target.mImgPromotion = null;
    target.mLlVipDiscount = null;
    target.mTvVipDiscount = null;

    // Removing each listener breaks the link from the view to the captured fragment. Nulling the
    // saved field then releases the view itself.
    commentSeeAllView.setOnClickListener(null);
    commentSeeAllView = null;
    floatUpView.setOnClickListener(null);
    floatUpView = null;
    couponView.setOnClickListener(null);
    couponView = null;
    distributionView.setOnClickListener(null);
    distributionView = null;
    helperTagView.setOnClickListener(null);
    helperTagView = null;
    lotteryDrawTagView.setOnClickListener(null);
    lotteryDrawTagView = null;
    promotionsView.setOnClickListener(null);
    promotionsView = null;
    vipDiscountView.setOnClickListener(null);
    vipDiscountView = null;
    specView.setOnClickListener(null);
    specView = null;
    pushDetailView.setOnClickListener(null);
    pushDetailView = null;
    newCommentsView.setOnClickListener(null);
    newCommentsView = null;
    goodCommentsView.setOnClickListener(null);
    goodCommentsView = null;
    withImageCommentsView.setOnClickListener(null);
    withImageCommentsView = null;
  }
}
