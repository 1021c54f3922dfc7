/*
 * Shows one points-mall goods item: header price and coin deduction, banner, coupons, service
 * tags, two comment previews, and a slide-up HTML detail panel. When the fragment first becomes
 * visible it sends four presenter requests (detail, comments, spec groups, spec prices), and each
 * reply comes back through its own View-contract callback that stores the data in fields and fills
 * views. The spec dialog joins the detail, spec-group and spec-price fields, so it opens only once
 * the detail and price data are stored. During a flash sale the countdown view posts state
 * messages to mHandler, which hides the spec dialog and re-queries after 2.5 s. EventBus is
 * registered in initView and unregistered in onDestroyView.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.ColorDrawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Html;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.gyf.immersionbar.ImmersionBar;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.html5.htmlparse.MImageGetter;
import com.garbefen.mmk.keystore.http.message.request.AddShopCarRequest;
import com.garbefen.mmk.keystore.http.message.request.CollectItemRequest;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsSpecRequest;
import com.garbefen.mmk.keystore.http.message.request.ShareQrCodeRequest;
import com.garbefen.mmk.keystore.http.message.result.AddShopCarResult;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsSpecResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsSpecPriceResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.MallGoodsDetailContact;
import com.garbefen.mmk.keystore.mvp.model.MallGoodsDetailModel;
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallItemDetailPresenter;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderConfirmActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.ui.adapter.BannerImageAdapter;
import com.garbefen.mmk.keystore.ui.adapter.IntegrelMallServiceMarkAdapter;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.widget.GradationScrollView;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.garbefen.mmk.keystore.widget.RushBuyCountDownView;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.SlideDetailsLayout;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.widget.sku.bean.Product;
import com.garbefen.mmk.keystore.widget.sku.bean.Sku;
import com.garbefen.mmk.keystore.widget.sku.bean.SkuAttribute;
import com.garbefen.mmk.keystore.widget.sku.widget.ProductSkuDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the MVP view for goods detail, as the scroll listener that fades the host's title bar,
 * and as the listener for the slide-out detail panel. The host must be
 * IntergralMallDetailActivity, because initView casts getActivity() to it and later code calls its
 * title, cart-badge and comment-tab methods.
 */
public class IntergralMallInFoFragment extends ViewPagerFragment<IntergralMallItemDetailPresenter, MallGoodsDetailModel> implements GradationScrollView.ScrollViewListener, MallGoodsDetailContact.View, SlideDetailsLayout.OnSlideDetailsListener {

    @BindView(R.id.scrollview_intergral_mall_detail)
    GradationScrollView mScrollView;
    @BindView(R.id.fab_up_intergral_mall_detail)
    FloatingActionButton mFloatUp;
    @BindView(R.id.iv_intergral_mall_info_distribution)
    AppCompatImageView mIvDistribution;
    @BindView(R.id.tv_intergral_mall_detail_title)
    AppCompatTextView tvMallProjectTitle;
    @BindView(R.id.tv_tag_goods_detail)
    AppCompatTextView tvTag;
    @BindView(R.id.tv_intergral_mall_detail_descript)
    AppCompatTextView tvMallDescript;
    @BindView(R.id.tv_intergral_mall_info_orderprice)
    AppCompatTextView tvMallPrice;
    @BindView(R.id.tv_integral_mall_spec)
    AppCompatTextView tvIntergralMallSpec;
    @BindView(R.id.tv_intergral_mall_info_buy_num)
    AppCompatTextView tvMallBuyNum;
    @BindView(R.id.tv_intergral_mall_info_buy_num_rushbuy)
    AppCompatTextView tvRushBuySaleNum;
    @BindView(R.id.tv_hospitalitem_detail_photonum)
    TextView tvBannerNum;
    @BindView(R.id.tv_intergral_mall_detail_comment_num)
    AppCompatTextView mCommentNum;
    @BindView(R.id.tv_mall_detail_base_price)
    AppCompatTextView tvMallBasePrice;
    @BindView(R.id.tv_text_base_price_mall_detail)
    AppCompatTextView tvTextMallBasePrice;
    @BindView(R.id.ll_intergral_mall_info_rushbuy_top_bg)
    LinearLayoutCompat llRushBuyTopBg;
    @BindView(R.id.tv_mall_goods_info_detail)
    AppCompatTextView mTvMallGoodsDetail;
    @BindView(R.id.tv_intergral_mall_info_orderprice_title)
    AppCompatTextView tvMoneyTitle;
    @BindView(R.id.tv_intergral_mall_info_rush_statu)
    AppCompatTextView tvRushStatu;
    /**
     * Countdown for the flash-sale state; its start, in-progress and end callbacks reach mHandler
     * as START_RUSH_BUY, READY_RUSH_BUY and END_RUSH_BUY messages.
     */
    @BindView(R.id.count_intergral_mall_info_count_down)
    RushBuyCountDownView mRushBuyCountDownView;
    @BindView(R.id.banner_intergral_mall_detail_pager)
    Banner bannerPager;
    /**
     * Upper page plus a lower detail panel; opening the panel triggers onStatusChanged, which
     * renders the HTML detail the first time.
     */
    @BindView(R.id.slidedetailslayout_intergral_mall_detail)
    SlideDetailsLayout mSlideDetailsLayout;
    //友盟分享
    private ShareImageDialog mShareImageDialog;
    //商品详情返回结果
    private IntergralMallGoodsDetailResult mGoodsDetailResult;
    /**
     * A new instance is created on each showSkuDialog call; add-to-cart and buy-now results and
     * flash-sale state changes hide the current one.
     */
    private ProductSkuDialog mProductSkuDialog;
    //商品规格
    private String[] mSpecIds, mSpecNames;
    //服务标签适配器
    private IntegrelMallServiceMarkAdapter mServiceMarkAdapter;
    //开始抢购
    private static final int START_RUSH_BUY = 1;
    //已经进入抢购
    private static final int READY_RUSH_BUY = 2;
    //已经结束抢购
    private static final int END_RUSH_BUY = 3;
    //已经开始抢购的
    private boolean mAlreadyRushBuy = false;
    /**
     * Banner height measured on each global layout pass, and the scroll distance over which the
     * title alpha goes from 0 to 255; it stays 0 until the first layout.
     */
    private int mScrollHeight;
    /**
     * Set by initMallGoodsDetailTop; showSkuDialog, the share builders, collectRequest and the
     * HTML panel all read it, and most of them need it to be non-null.
     */
    private IntergralMallGoodsDetailResult mIntergralMallDetail;
    /**
     * Promotion block of the latest detail, or null; the promotion image click turns it into a
     * banner bean for the shared jump helper.
     */
    private IntergralMallGoodsDetailResult.PromoTion mPromotion;
    /**
     * Seeded from the detail's collect flag and then flipped locally after each successful collect
     * request, so the host's title icons can be redrawn without a reload.
     */
    private boolean mIsCollect;
    /**
     * Price, stock and image rows per spec combination; null until searchMallGoodsSpecPriceResult
     * arrives, and showSkuDialog returns early while it is null.
     */
    private List<MallGoodsSpecPriceResult> mMallGoodsSpecPriceResults;
    /**
     * Spec groups: outer index j matches the j-th "_"-separated segment of a price row's
     * spec_id_item, and the inner list holds that group's options.
     */
    private List<List<IntergralMallGoodsSpecResult>> mInterMallSpecList;
    /**
     * Host activity, taken in initView; many views and callbacks use it for resources, image
     * loading and title updates.
     */
    private IntergralMallDetailActivity mContext;
    /**
     * Share QR code from updateShareQrcode; copied into every share card and null until that
     * callback runs.
     */
    private String mQRCode;
    @BindView(R.id.iv_coupon_choose_mall_detail)
    AppCompatImageView mIvCouponChoose;
    @BindView(R.id.ll_intergral_mall_detail_coupon)
    LinearLayoutCompat llCouponNum;
    @BindView(R.id.tv_intergral_mall_detail_coupon_num)
    AppCompatTextView tvCouponNum;
    /**
     * Rebuilt on each comments result; shows at most two reviews.
     */
    QuickAdapter<MallGoodsCommentsResult.DataBean> mIntergralMallCommentAdapter;
    @BindView(R.id.tv_tag_cross_border_goods_detail)
    AppCompatTextView tvTagCrossBorder;
    /**
     * Id of the coupon last tapped for claiming, -1 before any tap; updateCouponGetResult compares
     * it with ticket ids to mark the claimed one.
     */
    private int mTicketClickId = -1;
    /**
     * Recreated each time the coupon dialog opens and bound to the ticket list that was passed in.
     */
    private BaseQuickAdapter<IntergralMallGoodsDetailResult.Ticket, BaseViewHolder> mAdapterCoupon;
    /**
     * Coupons from the latest detail; the coupon dialog and the claim-result refresh both read
     * this list.
     */
    List<IntergralMallGoodsDetailResult.Ticket> mTicketList;
    @BindView(R.id.tv_vip_discount_goods_detail)
    AppCompatTextView mTvVipDiscount;
    @BindView(R.id.ll_vip_discount_goods_detail)
    LinearLayoutCompat mLlVipDiscount;


    @BindView(R.id.tv_gold_coin_mall_list_item)
    AppCompatTextView mTVGoldCoin;
    @BindView(R.id.iv_gold_coin_mall_list_item)
    AppCompatImageView mIvGoldCoin;
    @BindView(R.id.tv_silver_coin_mall_list_item)
    AppCompatTextView mTVSilverCoin;
    @BindView(R.id.iv_silver_coin_mall_list_item)
    AppCompatImageView mIvSilverCoin;
    @BindView(R.id.tv_add_mall_list_item)
    AppCompatImageView mTVAdd;

    /**
     * Goods id from the "goods_id" argument, or null without arguments; every query, the cart
     * request and the share path use it.
     */
    private String mIntergralMallItemId;
    /**
     * Turns true only after non-empty HTML content has been rendered, so empty content is tried
     * again on each panel open.
     */
    private boolean mFirstShowDetail = false;
    @BindView(R.id.tv_helper_integral_mall_detail_pager)
    AppCompatTextView mTvHelperTag;
    @BindView(R.id.iv_lottery_draw_integral_mall_detail_pager)
    AppCompatImageView mIvLotteryDrawTag;
    @BindView(R.id.iv_most_deduction_mall_detail)
    AppCompatImageView mIvMostDeduction;
    @BindView(R.id.tv_most_deduction_mall_detail)
    AppCompatTextView mTvMostDeduction;
    @BindView(R.id.ll_most_deduction_mall_detail)
    LinearLayoutCompat mLlMostDeduction;
    @BindView(R.id.img_intergral_mall_detail_promotions)
    AppCompatImageView mImgPromotion;
    @BindView(R.id.ll_comment_tag_goods_detail)
    LinearLayoutCompat mllCommentTag;
    @BindView(R.id.progress_intergral_detail)
    ProgressBar mProgressBarDetail;
    @BindView(R.id.recycleview_intergralmall_comment)
    RecyclerView mRecycelViewComment;
    @BindView(R.id.recyclerview_mark_intergral_mall_detail)
    RecyclerView mMarkRecyclerView;
    @BindView(R.id.rl_intergral_mall_comment_see_all)
    RelativeLayout rlCommentgSeeAll;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_intergral_mall_info;
    }

    /**
     * Hands the view, the activity and the model to the presenter, which sends results back
     * through the contract callbacks below.
     */
    @Override
    public void initPresenter() {
        mPresenter.setNewVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        // The page stays in its loading state until searchMallGoodsDetailResult calls
        // ShowSuccessView.
        ShowLoadingView();
        // EventBus throws if the same subscriber registers twice, so the check keeps repeated
        // initView calls harmless.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        initScrollView();
        mRecycelViewComment.setFocusable(false);
        mSlideDetailsLayout.setOnSlideDetailsListener(this);
        // Throws ClassCastException if this fragment is hosted by any other activity type.
        mContext = (IntergralMallDetailActivity) getActivity();
        // Strikes through the original price so it reads as the price before discount.
        tvMallBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Without arguments the goods id stays null, and that null is sent in every request.
        if (getArguments() != null) {
            mIntergralMallItemId = getArguments().getString("goods_id");
        }
    }

    @Override
    protected void onFragmentFirstVisible() {
        queryIntergralInfo();
    }

    /**
     * Sends four independent requests; each reply arrives through its own callback, so code that
     * reads spec data has to cope with either list not having arrived yet.
     */
    private void queryIntergralInfo() {
        queryIntergralMallDetail(mIntergralMallItemId, true);
        queryIntergralMallComments(mIntergralMallItemId);
        queryIntergralMallSpec(mIntergralMallItemId);
        queryIntergralMallSpecPrice(mIntergralMallItemId);
    }

    /**
     * Sets a minimum scroll height of the screen minus the status bar, and wires the title fade
     * once the banner has been measured.
     */
    private void initScrollView() {
        mScrollView.setMinimumHeight(SystemUtil.getScreenH() - SystemUtil.getStatusBarHeight(mContext));
        if (bannerPager != null) {
            ViewTreeObserver viewTreeObserver = bannerPager.getViewTreeObserver();
            // The listener is never removed, so mScrollHeight follows the banner height on every
            // layout pass. The scroll listener is attached only from here, so scroll callbacks
            // start after a measurement; with a height of 0 the fade branch cannot match and no
            // division by zero happens.
            viewTreeObserver.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                @Override
                public void onGlobalLayout() {
                    if (bannerPager != null) {
                        mScrollHeight = bannerPager.getHeight();
                    }
                    if (mScrollView != null) {
                        mScrollView.setScrollViewListener(IntergralMallInFoFragment.this);
                    }
                }
            });
        }
    }

    /**
     * Logged-out users are sent as user id "0"; showLoad is passed to the presenter so background
     * refreshes can skip the loading indicator.
     */
    private void queryIntergralMallDetail(String id, boolean showLoad) {
        MallGoodsDetailRequest request = new MallGoodsDetailRequest();
        request.setId(id);
        String user_Id = "0";
        if (UserInfoDaoImpl.queryUserInfo() != null) {
            user_Id = UserInfoDaoImpl.queryUserInfo().getId() + "";
        }
        request.setUser_id(user_Id);
        mPresenter.searchMallDetailRequest(request, showLoad);
    }


    /**
     * Spec groups and spec prices use the same request type but different presenter calls and
     * callbacks.
     */
    private void queryIntergralMallSpec(String id) {
        MallGoodsSpecRequest request = new MallGoodsSpecRequest(id);
        mPresenter.searchMallSpecRequest(request);
    }

    private void queryIntergralMallSpecPrice(String id) {
        MallGoodsSpecRequest request = new MallGoodsSpecRequest(id);
        mPresenter.searchMallSpecPriceRequest(request);
    }

    /**
     * Logged-out users are sent as user id 0; the type is always "3" for this screen.
     */
    private void queryIntergralMallComments(String id) {
        MallGoodsCommentsRequest request = new MallGoodsCommentsRequest(id);
        long user_id = 0;
        if (UserInfoDaoImpl.queryUserInfo() != null) {
            user_id = UserInfoDaoImpl.queryUserInfo().getId();
        }
        request.setUser_id(user_id + "");
        request.setType("3");
        mPresenter.searchMallOrderCommentsRequest(request);
    }

    @Override
    protected void ErrorReLoad() {
        ShowLoadingView();
        onFragmentFirstVisible();
    }

    @OnClick({R.id.tv_push_detail_intergral_mall_info, R.id.fab_up_intergral_mall_detail, R.id.iv_intergral_mall_info_distribution, R.id.rl_intergral_mall_comment_see_all,
            R.id.tv_good_intergral_mall_comments, R.id.tv_new_intergral_mall_comments, R.id.tv_with_image_intergral_mall_comments, R.id.ll_intergral_mall_detail_coupon
            , R.id.ll_intergral_mall_detail_spec,R.id.ll_vip_discount_goods_detail,R.id.img_intergral_mall_detail_promotions,
            R.id.tv_helper_integral_mall_detail_pager,R.id.iv_lottery_draw_integral_mall_detail_pager})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // If there is no promotion, an empty banner bean is still passed to the jump helper.
            case R.id.img_intergral_mall_detail_promotions:
                MainBannerResult bean = new MainBannerResult();
                if(mPromotion!=null){
                    bean.setImage(mPromotion.getImage());
                    bean.setType(String.valueOf(mPromotion.getType()));
                    bean.setJson_data(mPromotion.getJson_data());
                    bean.setLinks(mPromotion.getLinks());
                }
                BannerJumpUtil.handlePagerJumpOperation(bean);
                break;
            case R.id.ll_vip_discount_goods_detail:
                // Stops here when CheckLogin returns false, so the code below runs only with a
                // logged-in user.
                if (!UserInfoManager.CheckLogin(mContext)) return;
                // Members (is_plus 1) are sent to MainActivity at tab position 2; everyone else
                // gets the dialog, whose buttons post codes to shareHandler.
                if (mGoodsDetailResult != null&&mGoodsDetailResult.getIs_plus() == 1) {//会员
                    Bundle bundle2 = new Bundle();
                    bundle2.putInt("main_pager_jumposition", 2);
                    ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class,bundle2,true);
                }else{
                    VDialog.getDialogInstance().showThreeDialog(mContext,shareHandler);
                }
                break;
            case R.id.rl_intergral_mall_comment_see_all:
                // Switches the host activity to its comment section.
                mContext.selectComment();
                 break;
            case R.id.ll_intergral_mall_detail_spec:
                // The spec row always opens the dialog in add-to-cart mode; a call with false
                // makes the dialog's confirm button buy now.
                showSkuDialog(true);
                break;
            case R.id.ll_intergral_mall_detail_coupon:
                // Passes the current ticket list; initMallGoodsDetailTop disables this row when
                // there are no tickets.
                showCouponGetDialog(mContext,mTicketList);
                break;
            case R.id.fab_up_intergral_mall_detail:
                // Closes the detail panel, stops any fling with velocity 0, then scrolls smoothly
                // back to the top.
                mSlideDetailsLayout.smoothClose(true);
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
                break;
            case R.id.iv_lottery_draw_integral_mall_detail_pager:
            case R.id.tv_helper_integral_mall_detail_pager:
                // The lottery and helper tags both open the same fixed mini-program path.
                WxShareProgramUtli.openMMkMiniProgram("/pages/package_main/entry/main?t=6&sid=0&tg=0",mContext);
                break;
            case R.id.tv_push_detail_intergral_mall_info:
                // Opening the panel leads to onStatusChanged(OPEN), which renders the HTML detail
                // the first time.
                mSlideDetailsLayout.smoothOpen(true);
                break;
            case R.id.iv_intergral_mall_info_distribution:
                // The toast text reads as a reward range from 0 up to the item's distribution
                // money, in yuan.
                showShortToast("推荐购买后将获得奖励\n约0~" + mGoodsDetailResult.getDistribution_money() + "元");
                break;
            case R.id.tv_good_intergral_mall_comments:
            case R.id.tv_new_intergral_mall_comments:
            case R.id.tv_with_image_intergral_mall_comments:
                if (mContext != null) {
                    mContext.selectComment();
                }
                break;
            default:
                break;
        }
    }

    /**
     * Runs the choices posted by the membership dialog: 100 closes its popup, 52 shares a
     * mini-program card, 53 builds share images. The path is built for every message; for user 42
     * and goods "7" the sid part is "sid=42&tg=7".
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg == null) return;
            String shopPath = (UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0) +
                    "&tg=" + mIntergralMallItemId;
            String path = "/pages/package_main/entry/main?t=3&sid=" + shopPath;
            String shareUrl = null;
            String title = null;
            String descript = null;
            String imgPath = null;
            // Without a loaded detail, the share URL, title, description and image are all passed
            // as null.
            if (mIntergralMallDetail != null) {
                // The web share address is the intergral share URL constant, then ":", then the
                // goods id.
                shareUrl = WebUrlConstants.INTERGRAL_SHARE_URL + ":" + mIntergralMallDetail.getId();//分享商品详情的网页地址
                title = mIntergralMallDetail.getTitle();
                descript = mIntergralMallDetail.getDescript();
                imgPath = mIntergralMallDetail.getImages();//分享商品的首页图片
            }
            switch (msg.what) {
                case 100:
                        VDialog.getDialogInstance().closePw();
                    break;
                case 52:
                    WxShareProgramUtli.shareWxMiniProgram(path, mContext, imgPath, shareUrl, title, descript);

                    break;
                case 53://生成图片
                    setShareData();

                    break;
            }
        }
    };

    /**
     * Builds six share cards that differ only in view type 1 to 6, each carrying the same title,
     * price, content and QR code, and shows them in the share-image dialog. It reads
     * mIntergralMallDetail through getShareItem, so it needs a loaded detail.
     */
    private void setShareData() {
        final List<ShareQrcodeItem> shareQrcodeItems = new ArrayList<>();
        List<String> indcatorDatas = new ArrayList<>();
        ShareQrcodeItem item1 = getShareItem(1);
        ShareQrcodeItem item2 = getShareItem(2);
        ShareQrcodeItem item3 = getShareItem(3);
        ShareQrcodeItem item4 = getShareItem(4);
        ShareQrcodeItem item5 = getShareItem(5);
        ShareQrcodeItem item6 = getShareItem(6);
        shareQrcodeItems.add(item1);
        shareQrcodeItems.add(item2);
        shareQrcodeItems.add(item3);
        shareQrcodeItems.add(item4);
        shareQrcodeItems.add(item5);
        shareQrcodeItems.add(item6);
        // Each indicator label is the card's plus title, so all six labels match.
        for (int i = 0; i < shareQrcodeItems.size(); i++) {
            indcatorDatas.add(shareQrcodeItems.get(i).getPlusTitle());
        }
        // The dialog is created once and reused, and gets new data on each call.
        if (mShareImageDialog == null) {
            mShareImageDialog = new ShareImageDialog(getActivity());
        }
        // Both casts are valid because the lists above are created as ArrayList instances.
        mShareImageDialog.setData((ArrayList<ShareQrcodeItem>) shareQrcodeItems)
                .setIndicator((ArrayList<String>) indcatorDatas)
                .setHandler(new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg != null) {
                            View iv = (View) msg.obj;
                            Bitmap bitmap = iv.getDrawingCache();
                            switch (msg.what) {
                                case 55://保存图片
                                    BitmapTools.saveBitmap(bitmap);
                                    iv.destroyDrawingCache();
                                    break;
                                case 56://将分享的图片分享给微信好友
                                    WxShareProgramUtli.toShareWeChatImage(mContext, SHARE_MEDIA.WEIXIN, bitmap);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }

    /**
     * 展示商品规格
     */
    public void showSkuDialog(boolean isShopCar) {
        // Needs both the spec-price rows and the detail; until both callbacks have run, the spec
        // row does nothing beyond logging.
        if (mMallGoodsSpecPriceResults == null) {
            PLog.i("IntergralMallInFoFragment", "[showSkuDialog] mMallGoodsSpecPriceResults is null return");
            return;
        }
        if (mIntergralMallDetail == null) {
            PLog.i("IntergralMallInFoFragment", "[showSkuDialog] mIntergralMallDetail is null return");
            return;
        }
        // The old dialog is only dropped, not hidden; a new one is created below for every call.
        if (mProductSkuDialog != null) {
            mProductSkuDialog = null;
        }
        // The dialog callback reads this flag later to choose between add-to-cart and buy-now.
        mIsAddShopCar = isShopCar;
        mProductSkuDialog = new ProductSkuDialog(mContext);
        Product product = new Product();
        if (mIntergralMallDetail != null) {
            product.setId(String.valueOf(mIntergralMallDetail.getId()));
            product.setName(mIntergralMallDetail.getTitle());
            product.setReduceCredit(mIntergralMallDetail.getDeduction_credit());
            // Image paths from the server are relative, and the image host base is added in front
            // of them, here and in the sku, banner and comment images.
            String images = "https://img.yuepinyuemei.com/" + mIntergralMallDetail.getImages();
            product.setMainImage(images);
            product.setSellingPrice(mIntergralMallDetail.getPrice());
            product.setOriginPrice(mIntergralMallDetail.getOrigin_price());
            product.setCurrencyUnit("¥");
            product.setSaleQuantity(mIntergralMallDetail.getSales_count());
            product.setStockQuantity(mIntergralMallDetail.getStock());
            product.setDeduction_credit_type(mIntergralMallDetail.getDeduction_credit_type());
        }

        // Turns each price row into a Sku with attributes looked up from spec groups. For
        // spec_id_item "12_30", segment 0 is searched for id 12 in group 0 and segment 1 for id 30
        // in group 1. Each match gives the spec name as the key and the option key as the value.
        List<Sku> skus = new ArrayList<>();
        for (int i = 0; i < mMallGoodsSpecPriceResults.size(); i++) {
            Sku sku = new Sku();
            MallGoodsSpecPriceResult specPriceResult = mMallGoodsSpecPriceResults.get(i);
            sku.setId(String.valueOf(specPriceResult.getId()));
            sku.setItemId(specPriceResult.getSpec_id_item());
            sku.setMainImage("https://img.yuepinyuemei.com/" + specPriceResult.getImages());
            sku.setOriginPrice(specPriceResult.getOrigin_price());
            sku.setSellingPrice(specPriceResult.getPrice());
            sku.setReduceCredit(specPriceResult.getDeduction_credit());
            sku.setDeduction_credit_type(specPriceResult.getDeduction_credit_type());
            sku.setStockQuantity(specPriceResult.getStock());
            // Integer.parseInt below throws NumberFormatException if a segment is not a whole
            // number.
            String[] split = specPriceResult.getSpec_id_item().split("_");
            List<SkuAttribute> attributes = new ArrayList<>();
            for (int j = 0; j < split.length; j++) {
                // Segments beyond the number of spec groups are skipped rather than indexed.
                if (mInterMallSpecList != null && mInterMallSpecList.size() > 0 && j < mInterMallSpecList.size()) {//循环所有的属性
                    List<IntergralMallGoodsSpecResult> interSpenList = mInterMallSpecList.get(j);
                    SkuAttribute attribute = new SkuAttribute();
                    // There is no break, so if several options share the id, the last match wins.
                    for (int k = 0; k < interSpenList.size(); k++) {//循环属性子项
                        IntergralMallGoodsSpecResult specResult = interSpenList.get(k);
                        if (Integer.parseInt(split[j]) == specResult.getId()) {
                            attribute.setKey(specResult.getSpec_name());
                            attribute.setValue(specResult.getKey());
                        }
                    }
                    // A segment that matched no option leaves an empty key and adds no attribute.
                    if (!TextUtils.isEmpty(attribute.getKey())) {
                        attributes.add(attribute);
                    }
                }
            }
            sku.setAttributes(attributes);
            // Rows with no matched attributes are left out, so an empty spec-group list gives a
            // product with no skus.
            if (attributes.size() > 0) {
                skus.add(sku);
            }
        }
        product.setSkus(skus);
        mProductSkuDialog.setData(product, new ProductSkuDialog.Callback() {
            @Override
            public void onAdded(Sku sku, int shopCount) {
                AddShopCarRequest request = new AddShopCarRequest();
                // Parsing and formatting again turns an id such as "007" into "7", and a
                // non-numeric id throws.
                request.setGood_spec_price_id(String.valueOf(Integer.parseInt(sku.getId())));
                request.setNum(String.valueOf(shopCount));
                request.setGoods_id(mIntergralMallItemId);
                // One callback serves both flows; the result comes back through
                // updateAddShopCarResult or updateBuyNowResult.
                if (mIsAddShopCar) {
                    mPresenter.addShopCardRequest(request);
                } else {
                    mPresenter.buyNowRequest(request);
                }
            }

            @Override
            public void onSelect(String specItemName) {
                // Selecting and unselecting both copy the dialog's text onto the spec row in the
                // header.
                tvIntergralMallSpec.setText(specItemName);
            }

            @Override
            public void onUnselect(String data) {
                tvIntergralMallSpec.setText(data);
            }
        });
        mProductSkuDialog.show();
    }

    /**
     * 优惠券对话框
     *
     * @param context
     * @param ticketList
     */
    public void showCouponGetDialog(Activity context, List<IntergralMallGoodsDetailResult.Ticket> ticketList) {
        if (context != null) {
            final Dialog dlg = new Dialog(context);
            // The transparent window background lets the layout's own shape show.
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            LayoutInflater mLayoutInflater = (LayoutInflater) App.getmAppContext().getSystemService
                    (App.getmAppContext().LAYOUT_INFLATER_SERVICE);
            View view = mLayoutInflater.inflate(R.layout.dialog_coupon_get, null, false);
            dlg.getWindow().setContentView(view);
            Window window = dlg.getWindow();
            // Bottom gravity, full width and wrap-content height with no decor padding make it a
            // full-width bottom sheet.
            window.setGravity(Gravity.BOTTOM);//底部
            window.setWindowAnimations(R.style.Animation_REVER_DWAWER);//设置动画
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = LinearLayout.LayoutParams.WRAP_CONTENT;
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            window.setAttributes(lp);
            dlg.show();
            AppCompatImageView imgClose = view.findViewById(R.id.iv_dialog_coupon_get_close);
            RecyclerView mRecyelViewCoupon = view.findViewById(R.id.rv_dialog_coupon_get);
            // The adapter holds the same list object that was passed in, which from the click
            // handler is mTicketList, so setNewData with that list refreshes these rows.
            mAdapterCoupon = new BaseQuickAdapter<IntergralMallGoodsDetailResult.Ticket, BaseViewHolder>(R.layout.layout_coupon_get_item, ticketList) {
                @Override
                protected void convert(BaseViewHolder holder, IntergralMallGoodsDetailResult.Ticket item) {
                    AppCompatTextView tvAmount = holder.getView(R.id.tv_amount_coupon_item);
                    // Source 3 shows an experience-coupon label and source 1 a new-user gift
                    // label, both at 18sp with amount extras hidden. Any other source shows the
                    // amount and threshold at 25sp; type_money 20 and min 100 give "20" and
                    // "满100可用". Java picks case labels by value, so the default's position does
                    // not matter.
                    switch (item.getSource()) {
                        case 3:
                            holder.setText(R.id.tv_amount_coupon_item, "体验券");
                            holder.setGone(R.id.tv_rmb_coupon_item, false);
                            holder.setGone(R.id.tv_condition_coupon_item, false);
                            tvAmount.setTextSize(18f);
                            break;
                        default:
                            holder.setText(R.id.tv_amount_coupon_item, "" + item.getType_money())
                                    .setText(R.id.tv_condition_coupon_item, "满" + item.getType_min_money() + "可用")
                                    .setGone(R.id.tv_rmb_coupon_item, true)
                                    .setGone(R.id.tv_condition_coupon_item, true);
                            tvAmount.setTextSize(25f);
                            break;
                        case 1:
                            holder.setText(R.id.tv_amount_coupon_item, "新人大礼包")
                                    .setGone(R.id.tv_rmb_coupon_item, false)
                                    .setGone(R.id.tv_condition_coupon_item, false);
                            tvAmount.setTextSize(18f);
                            break;
                    }
                    // Every ticket gets a bracketed source name, its type and condition names, and
                    // a "start~end" date range.
                    holder.setText(R.id.tv_type_coupon_item, "[" + item.getSource_name() + "]")
                            .setText(R.id.tv_name_coupon_item, item.getType_name())
                            .setText(R.id.tv_remark_coupon_item, item.getCondtion_name())
                            .setText(R.id.tv_time_coupon_item, DateUtil.shortTimeToDotSimpleDate(item.getStart_ticket_time()) + "~" +
                                    DateUtil.shortTimeToDotSimpleDate(item.getEnd_ticket_time()))
                            .addOnClickListener(R.id.tv_use_coupon_item);
                    // Condition 1, 2 and 3 pick the project, goods and experience colours for the
                    // source label; other values set no colour.
                    switch (item.getCondtion()) {
                        case 1:
                            holder.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_project_text_color));
                            break;
                        case 2:
                            holder.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_goods_text_color));
                            break;
                        case 3:
                            holder.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_experience_text_color));
                            break;
                    }
                    // Claimed tickets get the "already got" background and lose their get button.
                    if (item.isTickets_is_set()) {
                        holder.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_already_get);
                        holder.setGone(R.id.tv_get_coupon_item, false);
                    } else {
                        holder.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_get_item_bg);
                        holder.setGone(R.id.tv_get_coupon_item, true);
                    }
                    holder.addOnClickListener(R.id.tv_get_coupon_item);
                }
            };
            mRecyelViewCoupon.setAdapter(mAdapterCoupon);
            // Both the use and get buttons are registered child views, so a tap on either records
            // the ticket id and sends the claim request.
            mAdapterCoupon.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                @Override
                public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                    IntergralMallGoodsDetailResult.Ticket item = ticketList.get(position);
                    if (item != null) {
                        mTicketClickId = item.getId();
                        IdRequest request = new IdRequest();
                        request.setId(String.valueOf(item.getId()));
                        mPresenter.getCouponRequest(request);
                    }
                }
            });
            // The close icon dismisses the dialog.
            imgClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        switch (v.getId()) {
                            case R.id.iv_dialog_coupon_get_close:
                                dlg.dismiss();
                                dlg.cancel();
                                break;
                        }
                    }
                }
            });
        }
    }

    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {
        if (status == SlideDetailsLayout.Status.OPEN) {
            ImmersionBar.with(this)
                    .statusBarDarkFont(true)
                    .init();
            if (!mFirstShowDetail) {
                showIntergralDetailHtml();
            }
            mContext.setIfFadeUp(false);
            mFloatUp.show();
            mContext.setEndTitle(mIsCollect);
        } else {
            ImmersionBar.with(this)
                    .statusBarDarkFont(false)
                    .init();
            mContext.setIfFadeUp(true);
            mFloatUp.hide();
        }
    }

    /**
     * Renders the content HTML into a TextView, with MImageGetter loading images and hiding the
     * progress bar when an image loads. Android N and later take the flags-based fromHtml overload
     * in compact mode; older versions use the legacy overload.
     */
    private void showIntergralDetailHtml() {
        if (mIntergralMallDetail != null) {
            String detailHtml = mIntergralMallDetail.getContent();
            if (!TextUtils.isEmpty(detailHtml)) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mTvMallGoodsDetail.setText(Html.fromHtml(detailHtml, Html.FROM_HTML_MODE_COMPACT, new MImageGetter(mTvMallGoodsDetail, mContext, new MImageGetter.ImageGeetterCallBack() {
                        @Override
                        public void processImageSuccess() {
                            mProgressBarDetail.setVisibility(View.GONE);
                        }
                    }), null));
                } else {
                    mTvMallGoodsDetail.setText(Html.fromHtml(detailHtml, new MImageGetter(mTvMallGoodsDetail, mContext, new MImageGetter.ImageGeetterCallBack() {
                        @Override
                        public void processImageSuccess() {
                            mProgressBarDetail.setVisibility(View.GONE);
                        }
                    }), null));
                }
                // Content without the substring "img" has no images to wait for, so the progress
                // bar is hidden at once.
                if (!detailHtml.contains("img")) {
                    mProgressBarDetail.setVisibility(View.GONE);
                }
                mFirstShowDetail = true;
            }
        }

    }

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        if (y <= 0) {
            mContext.setStartTitle(mIsCollect);
        } else if (y > 0 && y <= mScrollHeight) {// 滑动距离小于banner图的高度时，设置背景和字体颜色颜色透明度渐变
            float scale = (float) y / mScrollHeight;
            float alpha = (255 * scale);
            mContext.setScrollTitle(mIsCollect, alpha);
        } else {
            mContext.setEndTitle(mIsCollect);
        }
    }

    /**
     * 延时查询商品详情
     */
    private void delayToQueryGoodsInfo() {
        // Posted on mHandler, so onDestroyView's removeCallbacksAndMessages cancels a pending
        // refresh. It reloads the detail without a loading indicator, plus specs and prices;
        // comments are not reloaded.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                queryIntergralMallDetail(mIntergralMallItemId, false);
                queryIntergralMallSpec(mIntergralMallItemId);
                queryIntergralMallSpecPrice(mIntergralMallItemId);
            }
        }, 2500);
    }

    /**
     * Turns countdown state changes into view updates, and ignores them once the host activity is
     * gone or finishing.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (mContext == null || mContext.isFinishing()){
                return;
            }
            switch (msg.what) {
                case START_RUSH_BUY:
                    if (tvRushStatu != null) {
                        tvRushStatu.setText("开抢倒计时");
                    }
                    break;
                // The flag makes repeated in-progress callbacks refresh only once, and
                // END_RUSH_BUY clears it so a later sale can refresh again.
                case READY_RUSH_BUY://已经开始抢购
                    if (!mAlreadyRushBuy) {
                        mAlreadyRushBuy = true;
                        if (tvRushStatu != null) {
                            tvRushStatu.setText("结束倒计时");
                        }
                        if (mProductSkuDialog != null) {
                            mProductSkuDialog.hide();
                        }
                        delayToQueryGoodsInfo();
                    }
                    break;
                // Every end message hides the spec dialog and schedules a refresh, so the page
                // shows the item's post-sale state.
                case END_RUSH_BUY://结束活动
                    mAlreadyRushBuy = false;
                    if (mProductSkuDialog != null) {
                        mProductSkuDialog.hide();
                    }
                    delayToQueryGoodsInfo();
                    break;
            }
        }
    };

    /**
     * Fills the header from a detail: VIP row, cash price, coin deduction, collect state,
     * distribution icon, promotion, activity tags, flash-sale or normal styling, coupons, tags,
     * sales, cart badge, service tags and banner. The field is assigned before the null check, so
     * a null detail clears mIntergralMallDetail.
     */
    private void initMallGoodsDetailTop(IntergralMallGoodsDetailResult intergralMallDetail) {
        mIntergralMallDetail = intergralMallDetail;
        if (mIntergralMallDetail == null) {
            return;
        }
        // The VIP row shows when plus_title is set, but the flash-sale branch below hides it
        // again.
        if (!TextUtils.isEmpty(intergralMallDetail.getPlus_title())) {
            mLlVipDiscount.setVisibility(View.VISIBLE);
            mTvVipDiscount.setText(intergralMallDetail.getPlus_title());
        } else {
            mLlVipDiscount.setVisibility(View.GONE);
        }
        // A price of 0 or less means points only, so the cash amount, its label and the plus sign
        // are hidden.
        double priceCash = StringUtil.parseDouble(mIntergralMallDetail.getPrice());
        if (priceCash <= 0) {//原价
            mTVAdd.setVisibility(View.GONE);
            tvMallPrice.setVisibility(View.GONE);
            tvMoneyTitle.setVisibility(View.GONE);
        } else {//积分+现金
            mTVAdd.setVisibility(View.VISIBLE);
            tvMallPrice.setText(mIntergralMallDetail.getPrice());
            tvMoneyTitle.setVisibility(View.VISIBLE);
        }
        // Type 1 shows a gold amount and type 2 a silver amount, each also in the most-deduction
        // row. Price "19.90" with type 1 and credit 500 shows gold "500", a plus sign and "19.90".
        // Any other type hides the coin parts, and with a price of 0 or less shows cash "0.00".
        if (mIntergralMallDetail.getDeduction_credit_type() == 1) {//金币抵扣
            mTVGoldCoin.setVisibility(View.VISIBLE);
            mIvGoldCoin.setVisibility(View.VISIBLE);
            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            mTVGoldCoin.setText(mIntergralMallDetail.getDeduction_credit() + "");
            mLlMostDeduction.setVisibility(View.VISIBLE);
            mTvMostDeduction.setText(mIntergralMallDetail.getDeduction_credit() + "");
            mTvMostDeduction.setTextColor(getResources().getColor(R.color.gold_price_color));
            mIvMostDeduction.setImageResource(R.mipmap.icon_gold_coin);
        } else if (mIntergralMallDetail.getDeduction_credit_type() == 2) {//银币抵扣
            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);
            mTVSilverCoin.setVisibility(View.VISIBLE);
            mIvSilverCoin.setVisibility(View.VISIBLE);
            mTVSilverCoin.setText(mIntergralMallDetail.getDeduction_credit() + "");
            mLlMostDeduction.setVisibility(View.VISIBLE);
            mTvMostDeduction.setText(mIntergralMallDetail.getDeduction_credit() + "");
            mTvMostDeduction.setTextColor(getResources().getColor(R.color.silver_price_color));
            mIvMostDeduction.setImageResource(R.mipmap.icon_silver_coin);
        } else {//原价
            mTVAdd.setVisibility(View.GONE);
            mTVGoldCoin.setVisibility(View.GONE);
            mIvGoldCoin.setVisibility(View.GONE);
            mTVSilverCoin.setVisibility(View.GONE);
            mIvSilverCoin.setVisibility(View.GONE);
            mLlMostDeduction.setVisibility(View.GONE);
            if (priceCash <= 0) {//原价
                tvMallPrice.setVisibility(View.VISIBLE);
                tvMoneyTitle.setVisibility(View.VISIBLE);
                tvMallPrice.setText("0.00");
            }
        }
        // Seeds the local collect state and draws the host's start title with it.
        mIsCollect = mIntergralMallDetail.isCollect();
        mContext.setStartTitle(mIsCollect);
        if (mIvDistribution != null) {
            if (mIntergralMallDetail.isIs_distribution()) {
                mIvDistribution.setVisibility(View.VISIBLE);
            } else {
                mIvDistribution.setVisibility(View.GONE);
            }
        }
        updatePromotion(mIntergralMallDetail);
        // Tag 0 hides both activity tags, 1 shows the lottery tag and 2 the helper tag; other
        // values leave them as they were.
        switch (mIntergralMallDetail.getActivity_tag()){
            case 0:
                mTvHelperTag.setVisibility(View.GONE);
                mIvLotteryDrawTag.setVisibility(View.GONE);
                break;
            case 1://抽奖活动标签
                mTvHelperTag.setVisibility(View.GONE);
                mIvLotteryDrawTag.setVisibility(View.VISIBLE);
                break;
            case 2://助力标签
                mTvHelperTag.setVisibility(View.VISIBLE);
                mIvLotteryDrawTag.setVisibility(View.GONE);
                break;
        }
        // The flash-sale branch recolours the header text white on the sale background, swaps the
        // sales label and starts the countdown. The most-deduction and VIP rows are hidden here
        // even when set above.
        if (mIntergralMallDetail.isIs_activity()) {//抢购中
            mLlMostDeduction.setVisibility(View.GONE);
            mLlVipDiscount.setVisibility(View.GONE);
            mIvDistribution.setImageResource(R.mipmap.icon_distribution_orange);
            llRushBuyTopBg.setBackgroundResource(R.mipmap.icon_intergral_mall_rushby_top_bg);
            tvMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMallPrice.setTextColor(mContext.getResources().getColor(R.color.white));
            tvMallBasePrice.setTextColor(mContext.getResources().getColor(R.color.white));
            tvTextMallBasePrice.setTextColor(mContext.getResources().getColor(R.color.white));
            mTVGoldCoin.setTextColor(mContext.getResources().getColor(R.color.white));
            mTVSilverCoin.setTextColor(mContext.getResources().getColor(R.color.white));
            tvRushStatu.setVisibility(View.VISIBLE);
            tvRushBuySaleNum.setVisibility(View.VISIBLE);
            tvMallBuyNum.setVisibility(View.GONE);
            tvRushBuySaleNum.setText(String.format("销量 %s", mIntergralMallDetail.getSales_num()));
            mRushBuyCountDownView.setVisibility(View.VISIBLE);
            final long startTime = mIntergralMallDetail.getStart_time();
            final long endTime = mIntergralMallDetail.getEnd_time();
            // Called before the new callback is set on each refresh, so a reload after a state
            // change binds the countdown again.
            mRushBuyCountDownView.clearStatus();
            mRushBuyCountDownView.setRushBuyCallBack(new RushBuyCountDownView.RushBuyCallBack() {
                @Override
                public void startRushBuy() {
                    // Callbacks only post messages, and mHandler does the view changes, the
                    // spec-dialog hiding and the re-query.
                    Message msg = new Message();
                    msg.what = START_RUSH_BUY;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void alreadyRushBuy() {
                    Message msg = new Message();
                    msg.what = READY_RUSH_BUY;
                    mHandler.sendMessage(msg);
                }

                @Override
                public void endRushBuy() {
                    Message msg = new Message();
                    msg.what = END_RUSH_BUY;
                    mHandler.sendMessage(msg);
                }
            });
            // Start and end times come from the detail, and the third argument is its date_time
            // value.
            mRushBuyCountDownView.toStartCountdown(startTime, endTime, intergralMallDetail.getDate_time());
        } else {//普通推荐项目
            initNomalIntergralMallItemStatu();
        }
        mTicketList = mIntergralMallDetail.getTicket();
        // The count label uses the ticket total, so 3 tickets show "3张可使用"; with none the row is
        // greyed out and disabled.
        if (mTicketList != null && mTicketList.size() > 0) {
            tvCouponNum.setText(String.format("%d张可使用", mTicketList.size()));
            tvCouponNum.setTextColor(getResources().getColor(R.color.black_nomal));
            llCouponNum.setEnabled(true);
            mIvCouponChoose.setVisibility(View.VISIBLE);
        } else {
            tvCouponNum.setText("无可用优惠券");
            tvCouponNum.setTextColor(getResources().getColor(R.color.white_gray));
            llCouponNum.setEnabled(false);
            mIvCouponChoose.setVisibility(View.INVISIBLE);
        }
        tvMallProjectTitle.setText(intergralMallDetail.getTitle());
        // Cross-border and custom tags show only outside a flash sale.
        if(mIntergralMallDetail.getCross_border()==1&&!mIntergralMallDetail.isIs_activity()){
            tvTagCrossBorder.setVisibility(View.VISIBLE);
        }else{
            tvTagCrossBorder.setVisibility(View.GONE);
        }
        if (!TextUtils.isEmpty(mIntergralMallDetail.getTag_name()) && !mIntergralMallDetail.isIs_activity()) {//有标签 并不是抢购
            tvTag.setVisibility(View.VISIBLE);
            tvTag.setText(mIntergralMallDetail.getTag_name());
        } else {
            tvTag.setVisibility(View.GONE);
        }
        tvMallDescript.setText(mIntergralMallDetail.getDescript());
        // Original price is prefixed with "¥" and formatted by DataUtils; sales count goes into
        // the normal sales label.
        tvMallBasePrice.setText("¥" + DataUtils.formatPrice(mIntergralMallDetail.getOrigin_price()));
        tvMallBuyNum.setText(String.format("销量 %s", mIntergralMallDetail.getSales_num()));
        int shopCount = mIntergralMallDetail.getCount_shop();
        // Sends the cart count from the detail to the host's cart badge.
        mContext.updateShopCarNum(shopCount);
        //轮播图页码初始化
        final List<String> bannerList = StringUtil.stringToList(mIntergralMallDetail.getBanner());
        // With 4 images the counter starts at "1/4"; an empty list hides it.
        if(bannerList.size()==0){
            tvBannerNum.setVisibility(View.GONE);
        }
        tvBannerNum.setText(String.format("1/%s", bannerList.size()));
        //初始化服务标签
       initServeData();
        //初始化banner
        initBanner(bannerPager, bannerList);
        // Keeps the page counter in step with the banner: selecting index 2 of 4 shows "3/4".
        bannerPager.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvBannerNum.setText(position + 1 + "/" + bannerList.size());
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * Adds the host base to each relative path, loops every 2000 ms with no indicator, and opens
     * the photo preview at the tapped position with the full list. Nothing happens when the banner
     * or the list is null.
     */
    public void initBanner(Banner bannerPager, final List<String> urlList) {
        if (bannerPager != null && urlList != null) {
            final List<String> bannerImageList = new ArrayList<>();
            for (int i = 0; i < urlList.size(); i++) {
                bannerImageList.add("https://img.yuepinyuemei.com/" + urlList.get(i));
            }
            BannerImageAdapter bannerImageAdapter = new BannerImageAdapter(getActivity(), bannerImageList);
            bannerPager.setAdapter(bannerImageAdapter);
            bannerPager.setLoopTime(2000);
            bannerPager.removeIndicator();
            bannerPager.setOnBannerListener((data, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) bannerImageList);
                ActivityTools.startActivity(getActivity(), PhotoPreViewActivity.class, bundle, false);
            });
            bannerPager.start();
        }
    }
    //初始化服务标签
    private void initServeData() {
        if((mIntergralMallDetail.getServe()!=null&&mIntergralMallDetail.getServe().size()>0)){
            mMarkRecyclerView.setVisibility(View.VISIBLE);
            if(mServiceMarkAdapter==null){
                ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext).setScrollingEnabled(false).build();
                mMarkRecyclerView.setLayoutManager(chipsLayoutManager);
                mServiceMarkAdapter = new IntegrelMallServiceMarkAdapter(mIntergralMallDetail.getServe());
                mMarkRecyclerView.setAdapter(mServiceMarkAdapter);
            }else{
                mServiceMarkAdapter.setNewData(mIntergralMallDetail.getServe());
            }

        }else{
            mMarkRecyclerView.setVisibility(View.GONE);
        }
    }

    /**
     * Puts back the normal look: white header, primary-coloured price, coin colours, countdown and
     * sale labels hidden, normal sales label shown.
     */
    private void initNomalIntergralMallItemStatu() {
        if (llRushBuyTopBg != null) {
            llRushBuyTopBg.setBackgroundColor(Color.WHITE);
        }
        tvRushStatu.setVisibility(View.GONE);
        tvRushBuySaleNum.setVisibility(View.GONE);
        mRushBuyCountDownView.setVisibility(View.GONE);
        tvMoneyTitle.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        tvMallPrice.setTextColor(mContext.getResources().getColor(R.color.colorPrimary));
        tvTextMallBasePrice.setTextColor(mContext.getResources().getColor(R.color.white_gray));
        mTVGoldCoin.setTextColor(mContext.getResources().getColor(R.color.gold_price_color));
        mTVSilverCoin.setTextColor(mContext.getResources().getColor(R.color.silver_price_color));
        tvMallBuyNum.setVisibility(View.VISIBLE);
    }

    private void initMallGoodsComments(MallGoodsCommentsResult result) {
        // Any comments give a top-rounded "see all" background with the tag row visible; none give
        // a fully rounded background with no tags.
        if (result != null&&result.getTotal()>0) {
            rlCommentgSeeAll.setBackgroundResource(R.drawable.white_top_round_bg);
            mllCommentTag.setVisibility(View.VISIBLE);
        } else {
            mllCommentTag.setVisibility(View.GONE);
            rlCommentgSeeAll.setBackgroundResource(R.drawable.white_ten_round_bg);
        }
        // The list and the "评价(n)" count fill in only when the result and both views exist, while
        // the "see all" row is shown in every case.
        if (result != null && mCommentNum != null&&rlCommentgSeeAll!=null) {
            List<MallGoodsCommentsResult.DataBean> commentList = result.getData();
            initComments(commentList);
            mCommentNum.setText(String.format("评价(%s)", result.getTotal()));
        }
        rlCommentgSeeAll.setVisibility(View.VISIBLE);
    }

    private void initComments(final List<MallGoodsCommentsResult.DataBean> dataBeanList) {
        if (dataBeanList != null) {
            // dataBeanList is captured by a new adapter on each call, which replaces the previous
            // one on the current list view.
            mIntergralMallCommentAdapter = new QuickAdapter<MallGoodsCommentsResult.DataBean>(dataBeanList) {
                @Override
                public int getItemCount() {
                    // Caps the preview at two rows: 5 comments show 2, and 1 shows 1.
                    if(dataBeanList.size()<2){
                        return dataBeanList.size();
                    }
                    return 2;
                }

                @Override
                public int getLayoutId(int viewType) {
                    return R.layout.layout_mall_detail_goods_comments_item;
                }

                @Override
                public void convert(VH holder, MallGoodsCommentsResult.DataBean item, int position) {
                    AppCompatImageView imgHead = holder.getView(R.id.iv_comment_list_avtar);
                    ImageLoaderUtils.displayHeadRound(mContext, imgHead, "https://img.yuepinyuemei.com/" + item.getHeadimgurl());
                    holder.setText(R.id.tv_comment_list_name, item.getUser_name());
                    holder.setText(R.id.tv_comment_list_content, item.getContents());
                    RatingBar rb = holder.getView(R.id.rb_hospitalitem_comment_list_star);
                    rb.setStar(item.getStar());
                    AppCompatTextView tvContent = holder.getView(R.id.tv_comment_list_content);
                    AppCompatImageView imgCommentPager = holder.getView(R.id.iv_comment_img_list);
                    RelativeLayout rlImgs = holder.getView(R.id.rl_comment_img_list);
                    // Comments with images show the first one with a total-count badge and allow 3
                    // content lines; others get 2 lines.
                    if (item.getImages() != null && item.getImages().size() > 0) {//有评论图片
                        String imagUrl = "https://img.yuepinyuemei.com/" + item.getImages().get(0);
                        ImageLoaderUtils.displayCorner(mContext, imgCommentPager, imagUrl, SystemUtil.dip2px(mContext,4));
                        rlImgs.setVisibility(View.VISIBLE);
                        holder.setText(R.id.tv_img_num_comment_item, item.getImages().size() + "张");
                        tvContent.setMaxLines(3);
                    } else {
                        rlImgs.setVisibility(View.GONE);
                        tvContent.setMaxLines(2);
                    }
                }
            };
            // Tapping any previewed comment switches the host to its comment section.
            mIntergralMallCommentAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    //跳转到评论界面
                    if (mContext != null) {
                        mContext.selectComment();
                    }

                }

                @Override
                public void onItemLongClick(View view, int position) {

                }
            });
            if (mRecycelViewComment != null) {
                // Nested scrolling is turned off so the list scrolls with the page instead of on
                // its own.
                mRecycelViewComment.setHasFixedSize(true);
                mRecycelViewComment.setNestedScrollingEnabled(false);
                mRecycelViewComment.setAdapter(mIntergralMallCommentAdapter);
            }

        }
    }

    /**
     * Builds a thumbnail adapter that shows at most three photos; any tap opens the preview at
     * that position with the whole list.
     */
    private QuickAdapter getCommentAdapter(final List<String> commentPhotoList) {
        QuickAdapter<String> adapter = new QuickAdapter<String>(commentPhotoList) {
            @Override
            public int getItemCount() {
                if(commentPhotoList.size()>=3){
                    return 3;
                }
                return commentPhotoList.size();
            }

            @Override
            public int getLayoutId(int viewType) {
                return R.layout.layout_goods_comments_item_imgs;
            }

            @Override
            public void convert(final VH holder, String item, int position) {
                AppCompatImageView imageView = holder.getView(R.id.iv_comment_list_img);
                ImageLoaderUtils.display(mContext, imageView, "https://img.yuepinyuemei.com/" + item);
                if (commentPhotoList != null) {
                    // Only lists longer than three put the total on the third thumbnail: 5 photos
                    // show "5" at position 2, while exactly 3 show no badge.
                    if (commentPhotoList.size() > 3) {
                        if (position == 2) {
                            holder.setVisible(R.id.tv_comment_list_imgnum, View.VISIBLE);
                            holder.setText(R.id.tv_comment_list_imgnum, String.valueOf(commentPhotoList.size()));
                        } else {
                            holder.setVisible(R.id.tv_comment_list_imgnum, View.GONE);
                        }
                    }else{
                        holder.setVisible(R.id.tv_comment_list_imgnum, View.GONE);
                    }
                }
            }
        };
        adapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) commentPhotoList);
                ActivityTools.startActivity(mContext, PhotoPreViewActivity.class, bundle, false);
            }

            @Override
            public void onItemLongClick(View view, int position) {

            }
        });
        return adapter;
    }

    /**
     * Set by showSkuDialog and read in the dialog callback to pick add-to-cart or buy-now.
     */
    private boolean mIsAddShopCar;
    private int shopCount = 1;

    @Override
    public void searchMallGoodsDetailResult(IntergralMallGoodsDetailResult intergralMallDetail) {
        mGoodsDetailResult = intergralMallDetail;
        if (mGoodsDetailResult != null) {
            initMallGoodsDetailTop(intergralMallDetail);
        }
        getShareQrCodeRequest();
        ShowSuccessView();
    }

    /**
     * Does nothing without a detail; otherwise sends a type-3 QR request for the goods id, and the
     * reply lands in updateShareQrcode.
     */
    private void getShareQrCodeRequest() {
        if (mGoodsDetailResult == null) {
            return;
        }
        ShareQrCodeRequest request = new ShareQrCodeRequest();
        request.setType(3);
        request.setItem_id(mGoodsDetailResult.getId());
        mPresenter.getShareQrcodeRequest(request);
    }

    @Override
    public void searchMallGoodsSpecResult(List<List<IntergralMallGoodsSpecResult>> interMallSpecList) {
        mInterMallSpecList = interMallSpecList;
        if (mSpecIds == null) {
            mSpecIds = new String[mInterMallSpecList.size()];
        }
        if (mSpecNames == null) {
            mSpecNames = new String[mInterMallSpecList.size()];
        }
        String specIdItem = getSpecIdContcact(mSpecIds);
        String specItemName = getSpecIdKeyBySepcItemName(specIdItem);
        if (!TextUtils.isEmpty(specItemName) && tvIntergralMallSpec != null) {
            tvIntergralMallSpec.setText(specItemName);
        }
    }

    /**
     * Joins the ids with "_": {"12","30"} gives "12_30", and an empty array gives null.
     */
    private String getSpecIdContcact(String[] specIds) {
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < specIds.length; i++) {
            buffer.append(mSpecIds[i]).append("_");
        }
        if (buffer.length() > 0) {
            return buffer.substring(0, buffer.length() - 1);
        }
        return null;
    }

    @Override
    public void searchMallGoodsSpecPriceResult(List<MallGoodsSpecPriceResult> mallGoodsSpecPriceResults) {
        this.mMallGoodsSpecPriceResults = mallGoodsSpecPriceResults;
    }

    @Override
    public void searchMallOrderCommentsResult(MallGoodsCommentsResult result) {
        initMallGoodsComments(result);
    }

    @Override
    public void updateImtergralCollectResult(boolean isSuccess) {
        if (isSuccess) {
            if (mIsCollect) {
                mIsCollect = false;
                showShortToast("取消收藏");
            } else {
                mIsCollect = true;
                showShortToast("收藏成功");
            }
            mContext.processCollect(mIsCollect);
        }
    }

    /**
     * Called by the host; it needs a loaded detail because it reads the goods id from
     * mIntergralMallDetail, and always sends type "2".
     */
    public void collectRequest() {
        CollectItemRequest request = new CollectItemRequest();
        request.setShop_id(String.valueOf(mIntergralMallDetail.getId()));
        request.setType("2");
        mPresenter.collectIntergralMallItemRequest(request);
    }

    @Override
    public void updateAddShopCarResult(AddShopCarResult result) {
        if (mProductSkuDialog != null) {
            mProductSkuDialog.hide();
        }
        if (result != null) {
            mContext.updateShopCarNum(Integer.parseInt(result.getCount()));
        }
        showShortToast("加入购物车成功");
    }

    @Override
    public void updateBuyNowResult(ConfirmOrderResult result) {
        if (mProductSkuDialog != null) {
            mProductSkuDialog.hide();
        }
        Bundle bundle = new Bundle();
        bundle.putSerializable("order_confirm_result", result);
        bundle.putInt("order_type", 4);
        ActivityTools.startActivityBundle(mContext, IntergralMallOrderConfirmActivity.class, bundle, false);
    }

    @Override
    public void updateCouponGetResult(boolean isSuccess) {
        // The tapped ticket is marked claimed only when isSuccess is true, then the dialog's adapter
        // is refreshed from the same list. This is only reached after the coupon dialog has created
        // mAdapterCoupon.
        for (int i = 0; i < mTicketList.size(); i++) {
            IntergralMallGoodsDetailResult.Ticket ticket = mTicketList.get(i);
            if (ticket != null) {
                if (isSuccess && mTicketClickId == ticket.getId()) {
                    mTicketList.get(i).setTickets_is_set(true);
                }
            }
        }
        mAdapterCoupon.setNewData(mTicketList);
    }

    @Override
    public void updatePriaseResult(boolean isSuccess) {

    }

    @Override
    public void updateShareQrcode(ShareQrcode shareQrcode) {
        mQRCode = shareQrcode.getQrCode();
    }

    /**
     * Linear search by exact spec_id_item; it returns null when the rows have not arrived or
     * nothing matches.
     */
    private String getSpecPriceBySepcIds(String specIdItem) {
        if (mMallGoodsSpecPriceResults == null) {
            return null;
        }
        for (MallGoodsSpecPriceResult specPriceResult : mMallGoodsSpecPriceResults) {
            if (TextUtils.equals(specIdItem, specPriceResult.getSpec_id_item())) {
                return specPriceResult.getPrice();
            }
        }
        return null;
    }

    /**
     * Returns null while spec prices are missing, so the caller leaves the spec row unchanged, and
     * "请选择" when loaded rows have no match.
     */
    private String getSpecIdKeyBySepcItemName(String specIdItem) {
        if (mMallGoodsSpecPriceResults == null) {
            return null;
        }
        for (MallGoodsSpecPriceResult specPriceResult : mMallGoodsSpecPriceResults) {
            if (TextUtils.equals(specIdItem, specPriceResult.getSpec_id_item())) {
                return specPriceResult.getSpec_id_item_name();
            }
        }
        return "请选择";
    }


    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {
        // Both loading calls go to the base fragment's loading helpers.
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        if (event.getType() == 8) {
            queryIntergralMallDetail(mIntergralMallItemId, true);
        }
    }

    @Override
    public void onDestroyView() {
        ToastUitl.cancelToast();
        EventBus.getDefault().unregister(this);
        if (mRushBuyCountDownView != null) {
            mRushBuyCountDownView.toEndCountdown();
        }
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        super.onDestroyView();
    }

    public IntergralMallGoodsDetailResult getGoodsDetailResult() {
        return mGoodsDetailResult;
    }

    @Override
    public void onResume() {
        super.onResume();
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    //设置分享数据
    public ShareQrcodeItem getShareItem(int type) {
        // Needs a loaded detail. When the deduction type is not 0, the card price is cash plus
        // credit added as BigDecimal: price "20" and credit 100 give "120.0". Type 0 shows the
        // cash alone, "20.0".
        ShareQrcodeItem item = new ShareQrcodeItem();
        item.setShareCordImageUrl("https://img.yuepinyuemei.com/" + mIntergralMallDetail.getImages());//分享商品的图片
        int modeType = mIntergralMallDetail.getDeduction_credit_type();
        double price = StringUtil.parseDouble(mIntergralMallDetail.getPrice());
        int reducePrice =  mIntergralMallDetail.getDeduction_credit();
        if(modeType!=0){
            item.setProjectPrice(String.valueOf(new BigDecimal(price).add(new BigDecimal(reducePrice)).doubleValue()));
        }else{
            item.setProjectPrice(String.valueOf(price));
        }
        item.setProjectTitle(mIntergralMallDetail.getTitle());//商品的标题
        item.setPlusTitle(mIntergralMallDetail.getShare_plus_title());
        item.setHtmlContent(mIntergralMallDetail.getContent());
        item.setShareQrcode(mQRCode);
        item.setViewType(type);
        return item;
    }

    private void updatePromotion(IntergralMallGoodsDetailResult intergralMallDetail) {
       // Shows the promotion image without a placeholder when the detail has one, and hides it
       // otherwise.
       if(intergralMallDetail!=null){
           mPromotion = intergralMallDetail.getPromotions();
           if(mPromotion!=null){
               mImgPromotion.setVisibility(View.VISIBLE);
               ImageLoaderUtils.displayNoPlaceholder(mContext,mImgPromotion,"https://img.yuepinyuemei.com/"+mPromotion.getImage());
           }else{
               mImgPromotion.setVisibility(View.GONE);
           }
       }
    }
}
