/*
 * Shows one hospital project's detail page inside a HospitalItemDetailActivity host, which this
 * fragment drives through calls such as setTvSubmit and the title methods. initView reads the
 * HospitalItem argument. First visibility, an error reload or an event of type 14 then sends the
 * detail and comment requests through the presenter. The detail callback stores the result in
 * mHospitalItemDetailResult, fills the banner, price, guarantee, hospital, doctor, recommendation
 * and promotion sections, and then asks for a share QR code that getShareItem later reads. Scroll
 * and slide listeners update the host's title bar, and rush-buy countdown callbacks go through
 * mHandler to switch the price rows.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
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
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.bean.ShareQrcodeItem;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.html5.htmlparse.MImageGetter;
import com.garbefen.mmk.keystore.http.message.request.CollectItemRequest;
import com.garbefen.mmk.keystore.http.message.request.GoodsDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.ProjectShareQrCodeRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemOrderResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemDetailContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalItemDetailModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalItemDetailPresenter;
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemActiveOrderConfirmActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemFullOrderConfirmActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemOrderConfirmActivity;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.ui.adapter.BannerImageAdapter;
import com.garbefen.mmk.keystore.ui.adapter.HospitalItemRecommentListAdapter;
import com.garbefen.mmk.keystore.ui.adapter.IntegrelMallServiceMarkAdapter;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.OpenExternalMapAppUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WxShareProgramUtli;
import com.garbefen.mmk.keystore.weex.utils.ColorUtil;
import com.garbefen.mmk.keystore.widget.GradationScrollView;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.garbefen.mmk.keystore.widget.RushBuyCountDownView;
import com.garbefen.mmk.keystore.widget.ShareImageDialog;
import com.garbefen.mmk.keystore.widget.SlideDetailsLayout;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnPageChangeListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements three callback interfaces: the presenter's View (data results), the scroll listener
 * (title fade) and the slide listener (lower detail panel). ButterKnife binds the annotated views
 * below, and most of them are filled only after the detail result arrives.
 */
public class HospitalItemInfoFragment extends ViewPagerFragment<HospitalItemDetailPresenter, HospitalItemDetailModel> implements GradationScrollView.ScrollViewListener, HospitalItemDetailContact.View, SlideDetailsLayout.OnSlideDetailsListener {
    @BindView(R.id.banner_hospital_item_detail_pager)
    Banner mBanner;
    @BindView(R.id.img_hospital_item_detail_hospital_avatar)
    AppCompatImageView imgHospitalAvatar;
    @BindView(R.id.ll_hospital_item_detail_coupon_num)
    LinearLayoutCompat llCouponNum;
    @BindView(R.id.ll_hospital_item_detail_hospital_address)
    LinearLayoutCompat llHospitalAddress;
    @BindView(R.id.ll_hospital_item_info_hospital_info)
    LinearLayoutCompat llHospitalInfo;
    @BindView(R.id.tv_hospital_item_detail_base_price)
    AppCompatTextView mTvBasePrice;
    @BindView(R.id.tv_hospital_item_detail_base_price_title)
    AppCompatTextView mTvBasePriceTitle;
    @BindView(R.id.tv_hospital_item_detail_coupon_num)
    AppCompatTextView tvCouponNum;
    @BindView(R.id.tv_hospital_item_detail_descript)
    AppCompatTextView tvDescript;
    @BindView(R.id.tv_hospital_item_info_establish_at)
    AppCompatTextView tvEstablishAt;
    @BindView(R.id.tv_hospital_item_info_acreage)
    AppCompatTextView tvHospitalAcreage;
    @BindView(R.id.tv_hospital_item_detail_hospital_address)
    AppCompatTextView tvHospitalAddress;
    @BindView(R.id.tv_hopital_item_detail_comment_num)
    AppCompatTextView tvHospitalDetailCommentNum;
    @BindView(R.id.tv_hospitalitem_detail)
    AppCompatTextView tvHospitalDetailContent;
    @BindView(R.id.tv_goods_detail_hospital_name)
    AppCompatTextView tvHospitalName;
    @BindView(R.id.tv_hospital_item_detail_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_hospital_item_info_operating_room_number)
    AppCompatTextView tvOperatRoomNum;
    @BindView(R.id.tv_hospital_item_detail_reduce_credit)
    AppCompatTextView tvReduceCredit;
    @BindView(R.id.tv_hospital_item_info_treatment_room_number)
    AppCompatTextView tvTreatRoomNum;
    @BindView(R.id.recycleview_hospital_comment)
    RecyclerView mRecyclerViewComment;
    @BindView(R.id.rv_hospital_commend)
    RecyclerView mRecyclerViewHospitalItem;
    @BindView(R.id.rv_hospitalitem_detail_confirm_doctors)
    RecyclerView mRecyclerViewDoctors;
    @BindView(R.id.tv_hospital_item_info_discount_vip_discount)
    AppCompatTextView mTvVipInfoDiscount;
    @BindView(R.id.tv_hospitalitem_detail_confirm_doctors)
    AppCompatTextView mTvDoctorsList;
    @BindView(R.id.tv_hospital_iteml_info_activity_price)
    AppCompatTextView mtvActivityPrice;
    @BindView(R.id.tv_hospital_iteml_info_activity_baseprice)
    AppCompatTextView mTvActivityBasePrice;
    @BindView(R.id.tv_hospital_item_detail_hospital_city)
    AppCompatTextView mTvProjectCity;
    @BindView(R.id.tv_hospital_iteml_info_rush_statu)
    AppCompatTextView mTvRushStatu;
    @BindView(R.id.ll_hospital_item_detail_ensures)
    LinearLayoutCompat mLlEnsuresLayout;
    @BindView(R.id.ll_hospital_item_detail_appoint_price)
    LinearLayoutCompat mLlAppointLayout;
    @BindView(R.id.ll_hospital_item_detail_discount_price)
    LinearLayoutCompat mllDiscountPrice;
    @BindView(R.id.ll_hospital_item_info_vip_discount)
    LinearLayoutCompat mllVipInfoDiscount;
    @BindView(R.id.rv_hospital_item_detail_ensures)
    RecyclerView mRvEnsures;
    @BindView(R.id.img_hospital_item_detail_promotions)
    AppCompatImageView imgPromotions;
    @BindView(R.id.img_hospital_item_detail_active)
    AppCompatImageView mImgActive;
    @BindView(R.id.img_hospital_item_detail_reduce_credit)
    AppCompatImageView imgReduceCredit;
    @BindView(R.id.tv_hospital_item_detail_discount_price)
    AppCompatTextView tvDiscountPrice;
    @BindView(R.id.tv_hospital_item_detail_appoint_price)
    AppCompatTextView tvAppointPrice;
    @BindView(R.id.tv_hospital_item_detail_appoint_price_title)
    AppCompatTextView tvAppointTitle;
    @BindView(R.id.tv_hospital_item_detail_price_tip)
    AppCompatTextView tvAppointPriceTip;
    @BindView(R.id.tv_hospital_item_info_hospitaltag)
    AppCompatTextView tvHospitalTag;
    @BindView(R.id.rl_hospital_item_info_hospitaltag)
    RelativeLayout rlHospitalTag;
    @BindView(R.id.iv_insurance_hospital_item_detail)
    AppCompatImageView mIvInsurance;
    @BindView(R.id.tv_hospital_item_detail_reservation_num)
    AppCompatTextView tvReservationNum;
    @BindView(R.id.slidedetailslayout_hospital_info_detail)
    SlideDetailsLayout mSlideDetailsLayout;
    @BindView(R.id.progress_hospitalitem_detail)
    ProgressBar mProgressBarDetail;
    @BindView(R.id.tv_hospitalitem_detail_photonum)
    TextView tvBannerNum;
    @BindView(R.id.fab_up_hospital_info_detail)
    FloatingActionButton mFloatUp;
    @BindView(R.id.rl_hospital_item_info_rushbuy_top_bg)
    RelativeLayout mRlRushBuyBg;
    @BindView(R.id.count_hospital_iteml_info_count_down)
    RushBuyCountDownView mRushBuyCountDownView;
    @BindView(R.id.scrollview_hospitalitem_detail)
    GradationScrollView mScrollView;
    @BindView(R.id.tv_hospital_item_detail_rushbuy_reservation_num)
    AppCompatTextView tvRushBuyReservationNum;
    /**
     * Collect flag. updateHospitalItem sets it from the server, updateCollectResult flips it, and
     * every title-bar call to the host receives it.
     */
    private boolean mIsCollect;
    /**
     * Id of the coupon whose claim was last requested from the dialog. The value -1 means none
     * yet. updateCouponGetResult uses it to mark that ticket as claimed.
     */
    private int mTicketClickId = -1;
    /**
     * Becomes true only after non-empty HTML has been rendered into tvHospitalDetailContent. While
     * it stays false, each opening of the detail panel tries to render again.
     */
    private boolean mFirstShowDetail = false;


    /**
     * Built lazily by setShareData and reused on later shares, so each share replaces the data in
     * the same dialog instance.
     */
    private ShareImageDialog mShareImageDialog;
    /**
     * 倒计时三种状态
     * 开始 1 已开始 2 结束 3
     */
    private static final int START_RUSH_BUY = 1;
    private static final int READY_RUSH_BUY = 2;
    private static final int END_RUSH_BUY = 3;
    /**
     * QR code string from updateShareQrcode. It stays null until that response arrives, and
     * getShareItem passes it on as is.
     */
    private String mQRCode;

    /**
     * Builds the detail request for one project. The user id comes from the locally stored user,
     * or is 0 when none is stored. This fragment handles the detail result in
     * updateHospitalItemDtail.
     */
    private void getHospitalItemDetail(String projectId) {
        PLog.d("[getHospitalItemDetail]  projectId :  " + projectId);
        GoodsDetailRequest mGoodsDetailRequest = new GoodsDetailRequest();
        mGoodsDetailRequest.setId(projectId);
        mGoodsDetailRequest.setUser_id(String.valueOf(UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0));
        mPresenter.searchHospitalItemDetailRequest(mGoodsDetailRequest);
    }

    /**
     * Requests the comment preview for the project with the same user-id rule as the detail
     * request. The flag value is sent unchanged, and the result is shown through
     * updateHospitalOrderComments and initComments.
     */
    private void queryHospitalComments(String projectId) {
        HospitalItemCommentsRequest hospitalItemCommentsRequest = new HospitalItemCommentsRequest();
        hospitalItemCommentsRequest.setProjectId(projectId);
        hospitalItemCommentsRequest.setUserId(String.valueOf(UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0));
        hospitalItemCommentsRequest.setFlag("3");
        mPresenter.searchHospitalOrderHomeCommentsRequest(hospitalItemCommentsRequest);
    }

    /**
     * Sends a collect request for the current project. mHospitalItem must already be set, which
     * initView does from the fragment arguments. updateCollectResult flips the local flag only
     * when the server reports success.
     */
    public void collectRequest() {
        CollectItemRequest collectItemRequest = new CollectItemRequest();
        collectItemRequest.setShop_id(String.valueOf(mHospitalItem.getId()));
        collectItemRequest.setType("1");
        mPresenter.collectHospitalItemRequest(collectItemRequest);
    }

    /**
     * Receives the three countdown phases posted from the RushBuyCountDownView callbacks in
     * updateHospitalItem. Each bound view is null-checked first, so a message that arrives while a
     * view reference is null only skips that view.
     */
    Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case START_RUSH_BUY:
                    // Before the sale starts, submitting is disabled and the normal appointment
                    // and VIP rows stay visible. The rush reservation count is INVISIBLE, so it
                    // keeps its space in the layout.
                    mContext.setTvSubmit(false);
                    if (mTvRushStatu != null) {
                        mTvRushStatu.setText("开抢倒计时");
                    }
                    if (mLlAppointLayout != null) {
                        mLlAppointLayout.setVisibility(View.VISIBLE);
                    }
                    if (tvRushBuyReservationNum != null) {
                        tvRushBuyReservationNum.setVisibility(View.INVISIBLE);
                    }
                    if (mllVipInfoDiscount != null) {
                        mllVipInfoDiscount.setVisibility(View.VISIBLE);
                    }
                    break;
                case READY_RUSH_BUY:
                    // While the sale runs, the host's submit button is enabled, the
                    // appointment-price and VIP rows are removed, and the rush reservation count
                    // is shown.
                    mContext.setTvSubmit(true);
                    if (mTvRushStatu != null) {
                        mTvRushStatu.setText("距结束倒计时");
                    }
                    if (mLlAppointLayout != null) {
                        mLlAppointLayout.setVisibility(View.GONE);
                    }
                    if (mllVipInfoDiscount != null) {
                        mllVipInfoDiscount.setVisibility(View.GONE);
                    }
                    if (tvRushBuyReservationNum != null) {
                        tvRushBuyReservationNum.setVisibility(View.VISIBLE);
                    }
                    break;
                case END_RUSH_BUY:
                    // After the sale ends, the whole rush-buy strip is hidden and the normal price
                    // rows come back. Unlike the start phase, the status label text is left
                    // unchanged.
                    mContext.setTvSubmit(false);
                    if (mLlAppointLayout != null) {
                        mLlAppointLayout.setVisibility(View.VISIBLE);
                    }
                    if (mllVipInfoDiscount != null) {
                        mllVipInfoDiscount.setVisibility(View.VISIBLE);
                    }
                    if (mRlRushBuyBg != null) {
                        mRlRushBuyBg.setVisibility(View.GONE);
                    }
                    if (tvRushBuyReservationNum != null) {
                        tvRushBuyReservationNum.setVisibility(View.INVISIBLE);
                    }
                    break;
            }

        }
    };

    /**
     * Share-action handler. It acts on message codes 100 (close the VDialog), 52 (share the
     * project as a WeChat mini program) and 53 (open the image share dialog). Other codes do
     * nothing.
     */
    Handler shareHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg != null) {
                String shareUrl = null;
                String shareImage = null;
                String shareTitle = null;
                String shareContent = null;

                // The mini-program query carries a fixed t=2, the sharing user's id (0 when no
                // user is stored) and the project id. For user 15 and project 7 the path becomes
                // /pages/package_main/entry/main?t=2&sid=15&tg=7. It reads mHospitalItem, the
                // argument from initView.
                String parmar = "?t=" + 2 + "&sid=" + (UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0) + "&tg=" + mHospitalItem.getId();
                String wxPath = "/pages/package_main/entry/main" + parmar;

                // initView seeds this field with an empty result, so before the detail arrives the
                // share fields can be null.
                if (mHospitalItemDetailResult != null) {
                    shareUrl = WebUrlConstants.HOSPITAL_SHARE_URL + ":" + mHospitalItemDetailResult.getId();
                    shareTitle = mHospitalItemDetailResult.getName();
                    shareContent = mHospitalItemDetailResult.getDescript();
                    shareImage = mHospitalItemDetailResult.getImage();

                }
                switch (msg.what) {
                    case 100:
                        VDialog.getDialogInstance().closePw();
                        break;
                    case 52:
                        WxShareProgramUtli.shareWxMiniProgram(wxPath, mContext, shareImage, shareUrl, shareTitle, shareContent);
                        break;
                    case 53:
                        setShareData();
                        break;
                }
            }
        }
    };


    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_hospital_item_info;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mContext, mModel);
    }

    @Override
    protected void initView() {
        // Registers for EventBus events. onDestroy unregisters, so each registration is balanced
        // by one unregister.
        EventBus.getDefault().register(this);
        ShowLoadingView();
        // The host must be a HospitalItemDetailActivity, otherwise this cast throws. Many methods
        // below call host-only methods on mContext.
        mContext = (HospitalItemDetailActivity) getActivity();
        mRecyclerViewComment.setFocusable(false);
        mRecyclerViewHospitalItem.setFocusable(false);
        mRecyclerViewDoctors.setFocusable(false);
        // Must run after the views are bound, because it reads mBanner and mSlideDetailsLayout.
        initScrollView();
        // Placeholder result so that the share and click code can read the field before the real
        // detail replaces it in updateHospitalItemDtail.
        mHospitalItemDetailResult = new HospitalItemDetailResult();
        // The argument key is the class's simple name. The recommended-item click at the end of
        // the file opens a new detail screen with the same key.
        mHospitalItem = (HospitalItem) getArguments().getSerializable(HospitalItem.class.getSimpleName());
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // The check keeps unregister from running for a subscriber that is not registered.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }


    @Override
    protected void onFragmentFirstVisible() {
        // Loads data only when the fragment first becomes visible, not in initView. ErrorReLoad
        // and event type 14 go through the same path.
        queryHospitalInfo();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            case 14:
                queryHospitalInfo();
                break;
        }
    }

    @Override
    protected void ErrorReLoad() {
        onFragmentFirstVisible();
    }

    @Override
    public void updateHospitalItemDtail(HospitalItemDetailResult result) {
        // With a null result the method returns before ShowSuccessView, so the loading state stays
        // on screen.
        if (result == null) {
            PLog.d("HospitalItemDetailActivity -->> [updateHospitalItemDtail]   result is null");
            return;
        }
        // Assigned before the section updates because getShareQrCodeRequest and the click handlers
        // read this field and not the parameter.
        mHospitalItemDetailResult = result;
        updateBanner(mHospitalItemDetailResult);
        updateHospitalItem(mHospitalItemDetailResult);
        updateEnsures(result.getEnsure_content_img(), result.getEnsure_content());
        HospitalItemDetailResult.Hospital hospital = result.getHospital();
        updateHospitalDetail(hospital);
        List<HospitalItemOrderResult.ProjectDoctor> doctors = result.getProject_doctors();
        updateProjectDoctors(doctors);
        List<HospitalItem> commendGoodsList = result.getRecommand();
        updateHospitalCommendGoods(commendGoodsList);
        updatePromotion(result);

        HospitalItemDetailResult.ProjectActive projectActive = result.getActivity_project_arr();
        // The active image is only turned visible here. A later result without an active project
        // does not hide it again.
        if (projectActive != null) {
            mImgActive.setVisibility(View.VISIBLE);
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, mImgActive, "https://img.cdn.example/" + projectActive.getImg());
        }
        // Placed after the field is assigned because the QR request reads
        // mHospitalItemDetailResult.getId().
        getShareQrCodeRequest();
        ShowSuccessView();
    }

    /**
     * Asks for the share QR code with type 2, the project id from the stored detail and the stored
     * user id. updateShareQrcode keeps the answer for getShareItem.
     */
    private void getShareQrCodeRequest() {
        ProjectShareQrCodeRequest projectShareQrCodeRequest = new ProjectShareQrCodeRequest();
        projectShareQrCodeRequest.setType(2);
        projectShareQrCodeRequest.setItemId(mHospitalItemDetailResult.getId());
        projectShareQrCodeRequest.setUserId(UserInfoDaoImpl.queryUserId());
        mPresenter.getShareQrcodeRequest(projectShareQrCodeRequest);
    }


    @Override
    public void updateHospitalOrderComments(HospitalItemCommentResult result) {
        initComments(result);
    }

    @Override
    public void updateCollectResult(boolean isSuccess) {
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
     * Connects the slide panel to this fragment. It also defers the scroll listener until the
     * banner has been laid out, so mScrollHeight holds the banner's real height before any scroll
     * is handled.
     */
    private void initScrollView() {
        mSlideDetailsLayout.setOnSlideDetailsListener(this);
        ViewTreeObserver vtc = mBanner.getViewTreeObserver();
        vtc.addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The global layout listener is never removed, so every layout pass refreshes the
                // height and sets the same scroll listener again.
                mScrollHeight = mBanner.getHeight();
                // 设置ScrollView滚动的监听
                mScrollView.setScrollViewListener(HospitalItemInfoFragment.this);
            }
        });
    }

    QuickAdapter<HospitalItemCommentResult.DataBean> mHospitalCommentAdapter;
    private HospitalItemDetailActivity mContext;
    private BaseQuickAdapter mProjectDoctorsAdapter;
    private int mScrollHeight;
    private HospitalItemRecommentListAdapter mHospitalCommendAdapter;
    private IntegrelMallServiceMarkAdapter mServiceMarkAdapter;


    /**
     * Hospital of the current detail, stored by updateHospitalDetail for later use by the click
     * handlers.
     */
    private HospitalItemDetailResult.Hospital mHospitalDetail;

    private HospitalItem mHospitalItem;
    private HospitalItemDetailResult mHospitalItemDetailResult;
    /**
     * Promotion of the current detail, stored by updatePromotion. The promotion-image click reads
     * it to build its jump target.
     */
    private HospitalItemDetailResult.PromoTion mPromotion;

    @Override
    public void onScrollChanged(GradationScrollView scrollView, int x, int y,
                                int oldx, int oldy) {
        // Three zones drive the host title. At the top or above it the start title is used. Within
        // the banner height the alpha is scaled from 0 to 255. Below the banner the end title is
        // used. With a banner height of 600 and y = 150, alpha = 150 / 600 * 255 = 63.75.
        float alpha = 0;
        if (y <= 0) {
            mContext.setStartTitle(mIsCollect);
        } else if (y > 0 && y <= mScrollHeight) {
            alpha = y;
            // alpha is a float, so the division keeps its fraction. With int arithmetic 150/600
            // would give 0.
            alpha = alpha / mScrollHeight * 255;
            mContext.setScrollTitle(mIsCollect, alpha);
        } else {
            mContext.setEndTitle(mIsCollect);
        }
    }

    private void queryHospitalInfo() {
        // Without the argument item no request is sent, and the loading view stays.
        if (mHospitalItem != null) {
            String projectId = String.valueOf(mHospitalItem.getId());
            getHospitalItemDetail(projectId);
            queryHospitalComments(projectId);
        }
    }


    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @OnClick({R.id.ll_hopital_item_detail_comment_see_all, 2131362531, 2131362532, R.id.fab_up_hospital_info_detail,
            R.id.img_hospital_item_detail_promotions, R.id.ll_hospital_item_detail_coupon_num, R.id.tv_hospital_item_detail_price_tip,
            R.id.tv_goods_detail_hospital_name, R.id.img_hospital_item_detail_hospital_avatar, R.id.img_hospital_item_detail_active,
            R.id.iv_insurance_hospital_item_detail, R.id.tv_new_hospital_item_info_mall_comments, R.id.tv_good_hospital_item_info_mall_comments,
            R.id.tv_with_image_hospital_item_info_mall_comments})
    public void onViewClicked(View view) {
        // Some ids have a case but are not bound in the @OnClick list above, so their cases are
        // never reached from this listener.
        switch (view.getId()) {
            case R.id.ll_hopital_item_detail_comment_see_all:
                mContext.selectComment();
                break;
            case R.id.tv_hospital_item_detail_price_tip:
                VDialog.getDialogInstance().showTipDialog(mContext, "预约价", "预约价为预约咨询本项目的价格，预约成功后，即可以优惠价享受该项目服务", null, null);
                break;
            case R.id.img_hospital_item_detail_active:
                // Chooses the order-confirmation screen from the stored detail. An active-project
                // entry opens the active confirmation with its goods_id. Project type 1 or an
                // activity project opens the full-payment confirmation. Anything else opens the
                // appointment confirmation. With no detail, nothing opens.
                Bundle bundle = new Bundle();
                if(mHospitalItemDetailResult != null){
                    bundle.putSerializable("id",mHospitalItemDetailResult.getId());
                    if(mHospitalItemDetailResult.getActivity_project_arr() != null){
                        bundle.putString("goods_id",mHospitalItemDetailResult.getActivity_project_arr().getGoods_id());
                        ActivityTools.startActivityBundle(mContext, HospitalItemActiveOrderConfirmActivity.class, bundle, false);
                    } else if (mHospitalItemDetailResult.getProject_type() == 1 || mHospitalItemDetailResult.getActivity_project() != null) {
                        ActivityTools.startActivityBundle(mContext, HospitalItemFullOrderConfirmActivity.class, bundle, false);
                    } else {
                        ActivityTools.startActivityBundle(mContext, HospitalItemOrderConfirmActivity.class, bundle, false);
                    }
                }
                break;
            case R.id.fab_up_hospital_info_detail:
                // Scrolls the page back to the top, hides the host's indicator and closes the
                // lower detail panel. Closing the panel in turn fires onStatusChanged with the
                // non-open branch.
                mScrollView.fling(0);
                mScrollView.smoothScrollTo(0, 0);
                mContext.setIndicatorGone();
                mSlideDetailsLayout.smoothClose(true);
                break;

            case R.id.img_hospital_item_detail_promotions:
                // When no promotion is stored, an empty MainBannerResult is still passed to the
                // jump helper.
                MainBannerResult mainBannerResult = new MainBannerResult();
                if (mPromotion != null) {
                    mainBannerResult.setImage(mPromotion.getImage());
                    mainBannerResult.setType(String.valueOf(mPromotion.getType()));
                    mainBannerResult.setJson_data(mPromotion.getJson_data());
                    mainBannerResult.setLinks(mPromotion.getLinks());
                }
                BannerJumpUtil.handlePagerJumpOperation(mainBannerResult);
                break;
            case R.id.img_hospital_item_detail_hospital_avatar:
            case R.id.tv_goods_detail_hospital_name:
                // The bundle lacks hospital_id when no detail or hospital is present, yet the
                // hospital screen is still opened.
                Bundle hospitalBundle = new Bundle();
                if (mHospitalItemDetailResult != null) {
                    HospitalItemDetailResult.Hospital hospital = mHospitalItemDetailResult.getHospital();
                    if (hospital != null) {
                        hospitalBundle.putString("hospital_id", String.valueOf(hospital.getId()));
                    }
                }
                ActivityTools.startActivityBundle(mContext, HospitalDetailActivity.class, hospitalBundle, false);
                break;

            case R.id.iv_insurance_hospital_item_detail:
                Bundle activeBundle = new Bundle();
                activeBundle.putString("web_url", WebUrlConstants.ENSURE);
                ActivityTools.startActivity(mContext, BaseActiveWebActivity.class, activeBundle, false);
                break;

            case R.id.ll_hospital_item_detail_hospital_address:
                //地图 显示医院
                //导航
                if (mHospitalDetail != null) {
                    String hospitalLat = mHospitalDetail.getLat();
                    String hospitalLng = mHospitalDetail.getLng();
                    OpenExternalMapAppUtils.openMapMarker(mContext, hospitalLng, hospitalLat, mHospitalDetail.getName(), mHospitalDetail.getAddress(), "美美咖", true);
                }
                break;
            // Tapping any of the three comment filter labels opens the host's comment section,
            // with no filter passed along.
            case R.id.tv_with_image_hospital_item_info_mall_comments:
            case R.id.tv_new_hospital_item_info_mall_comments:
            case R.id.tv_good_hospital_item_info_mall_comments:
                if (mContext != null) {
                    mContext.selectComment();
                }
                break;

            case R.id.ll_hospital_item_detail_coupon_num:
                // hospitalTickets is null until a detail result has been shown. The coupon row is
                // only visible when the list is non-empty.
                showCouponGetDialog(mContext, hospitalTickets);
                break;
            default:
                break;
        }
    }

    private void initComments(HospitalItemCommentResult hospitalCommentsResult) {
        // A null result or a null comment list returns before anything is touched, so the count
        // label keeps its earlier text.
        if (hospitalCommentsResult == null) {
            return;
        }
        final List<HospitalItemCommentResult.DataBean> commentList = hospitalCommentsResult.getCommentHome();
        if (commentList == null) {
            return;
        }
        // The count shown comes from the server total, not from the list size, because the list
        // below is capped to two rows.
        tvHospitalDetailCommentNum.setText("反馈 (" + hospitalCommentsResult.getCount() + ")");
        // The adapter is built once; later calls hand it the new list, so a reload shows the new
        // comments.
        if (mHospitalCommentAdapter == null) {
            mHospitalCommentAdapter = new QuickAdapter<HospitalItemCommentResult.DataBean>(commentList) {
                @Override
                public int getItemCount() {
                    // Caps the preview at two rows. Five comments show two rows, one comment shows
                    // one, and an empty list shows none.
                    if (getmListDatas().size() < 2) {
                        return getmListDatas().size();
                    } else {
                        return 2;
                    }
                }

                @Override
                public int getLayoutId(int itemType) {
                    return R.layout.layout_mall_detail_goods_comments_item;
                }

                @Override
                public void convert(VH holder, HospitalItemCommentResult.DataBean data, int position) {
                    AppCompatImageView avatar = (AppCompatImageView) holder.getView(R.id.iv_comment_list_avtar);
                    ImageLoaderUtils.displayHeadRound(HospitalItemInfoFragment.this.mContext, avatar, "https://img.cdn.example/" + data.getHeadimgurl());
                    holder.setText(R.id.tv_comment_list_name, data.getUserName());
                    holder.setText(R.id.tv_comment_list_content, data.getContents());
                    RatingBar star = (RatingBar) holder.getView(R.id.rb_hospitalitem_comment_list_star);
                    star.setStar(data.getStar());
                    AppCompatTextView tvContent = (AppCompatTextView) holder.getView(R.id.tv_comment_list_content);
                    AppCompatImageView ivImage = (AppCompatImageView) holder.getView(R.id.iv_comment_img_list);
                    RelativeLayout rlImage = (RelativeLayout) holder.getView(R.id.rl_comment_img_list);
                    if (data.getImages() != null && data.getImages().size() > 0) {
                        String imageUrl;
                        // A first image containing "http" anywhere is treated as a full URL. Any
                        // other value is a path that gets the CDN prefix.
                        if(data.getImages().get(0).indexOf("http") != -1){
                            imageUrl = data.getImages().get(0);
                        }else {
                            imageUrl = "https://img.cdn.example/" + data.getImages().get(0);
                        }
                        ImageLoaderUtils.displayCorner(HospitalItemInfoFragment.this.mContext, ivImage, imageUrl, SystemUtil.dip2px(HospitalItemInfoFragment.this.mContext, 4));
                        rlImage.setVisibility(View.VISIBLE);
                        // With an image, the label shows the total image count and the text may
                        // use 3 lines. Without one, the image block is hidden and the text is cut
                        // to 2 lines.
                        holder.setText(R.id.tv_img_num_comment_item, data.getImages().size() + "张");
                        tvContent.setMaxLines(3);
                    } else {
                        rlImage.setVisibility(View.GONE);
                        tvContent.setMaxLines(2);
                    }
                }
            };
            // Tapping any preview row opens the host's comment section. The tapped position is not
            // used.
            mHospitalCommentAdapter.setOnItemClickListener(new QuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(View view, int position) {
                    if (mContext != null) {
                        mContext.selectComment();
                    }
                }

                @Override
                public void onItemLongClick(View view, int position) {
                }
            });
        } else {
            mHospitalCommentAdapter.updateData(commentList);
        }
        // The adapter is set again on every call, including when it already exists and only its
        // data was replaced.
        mRecyclerViewComment.setHasFixedSize(true);
        mRecyclerViewComment.setNestedScrollingEnabled(false);
        mRecyclerViewComment.setAdapter(mHospitalCommentAdapter);
    }

    @Override
    public void onStatusChanged(SlideDetailsLayout.Status status) {
        // Opening the lower panel switches the status bar to dark icons and renders the HTML once.
        // It also stops the host's header fade, shows the back-to-top button and pins the end
        // title. Closing reverses the bar font, fade and button, but leaves the title to the next
        // scroll event.
        if (status == SlideDetailsLayout.Status.OPEN) {
            ImmersionBar.with(mContext)
                    .statusBarDarkFont(true)
                    .init();
            if (!mFirstShowDetail) {
                showHospitalItemDetailHtml();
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

    private void showHospitalItemDetailHtml() {
        // Does nothing while the stored detail has no content. mFirstShowDetail then stays false,
        // so the next panel opening tries again.
        if (mHospitalItemDetailResult != null) {
            String content = mHospitalItemDetailResult.getContent();
            if (!TextUtils.isEmpty(content)) {
                // API 24 and later use the fromHtml overload with a mode flag. Older releases use
                // the overload without it. Both pass an image getter whose callback hides the
                // progress bar once an image has been processed.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    tvHospitalDetailContent.setText(Html.fromHtml(content, Html.FROM_HTML_MODE_COMPACT, new MImageGetter(tvHospitalDetailContent, mContext, new MImageGetter.ImageGeetterCallBack() {
                        @Override
                        public void processImageSuccess() {
                            mProgressBarDetail.setVisibility(View.GONE);
                        }
                    }), null));
                } else {
                    tvHospitalDetailContent.setText(Html.fromHtml(content, new MImageGetter(tvHospitalDetailContent, mContext, new MImageGetter.ImageGeetterCallBack() {
                        @Override
                        public void processImageSuccess() {
                            mProgressBarDetail.setVisibility(View.GONE);
                        }
                    }), null));
                }

                // Content without the substring "img" has no image for the getter to load, so the
                // progress bar is hidden right away instead of waiting for a callback.
                if (!content.contains("img")) {
                    mProgressBarDetail.setVisibility(View.GONE);
                }
                mFirstShowDetail = true;
            }
        }
    }

    /**
     * Rebuilt on each showCouponGetDialog call. updateCouponGetResult refreshes whichever adapter
     * the last dialog created.
     */
    private BaseQuickAdapter<HospitalItemDetailResult.Ticket, BaseViewHolder> mAdapterCoupon;
    List<HospitalItemDetailResult.Ticket> hospitalTickets;

    /**
     * Shows the coupon list as a full-width dialog anchored to the bottom of the screen. A null
     * activity returns at once. The layout is inflated with the application context, and its views
     * are looked up after show().
     */
    public void showCouponGetDialog(Activity activity, List<HospitalItemDetailResult.Ticket> tickets) {
        if (activity == null) {
            return;
        }
        final Dialog dlg = new Dialog(activity);

        dlg.getWindow().setBackgroundDrawable(new ColorDrawable(0));
        dlg.setCanceledOnTouchOutside(true);
        dlg.setCancelable(true);
        View layout = ((LayoutInflater) App.getmAppContext().getSystemService(
                Context.LAYOUT_INFLATER_SERVICE)).inflate(
                R.layout.dialog_coupon_get, null, false);

        dlg.getWindow().setContentView(layout);
        Window dialogWindow = dlg.getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        dialogWindow.setWindowAnimations(R.style.Animation_REVER_DWAWER);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = WindowManager.LayoutParams.MATCH_PARENT;
        lp.height = WindowManager.LayoutParams.WRAP_CONTENT;

        dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
        dlg.getWindow().setAttributes(lp);
        dlg.show();

        AppCompatImageView ivClose = layout.findViewById(R.id.iv_dialog_coupon_get_close);
        RecyclerView rvCoupons = layout.findViewById(R.id.rv_dialog_coupon_get);
        mAdapterCoupon = new BaseQuickAdapter<HospitalItemDetailResult.Ticket, BaseViewHolder>(R.layout.layout_coupon_get_item, tickets) {
            @Override
            protected void convert(BaseViewHolder helper, HospitalItemDetailResult.Ticket item) {
                AppCompatTextView tvAmount = helper.getView(R.id.tv_amount_coupon_item);
                // Sources 1 and 3 show a fixed label in place of an amount and hide the currency
                // sign and the condition. Any other source shows the amount and a minimum-spend
                // line: a ticket worth 50 with a 300 minimum shows "50" and a condition built from
                // 300. The amount text is smaller for the labels, 18 against 25.
                switch (item.getSource()) {
                    case 1:
                        helper.setText(R.id.tv_amount_coupon_item, "新人大礼包")
                                .setGone(R.id.tv_rmb_coupon_item, false)
                                .setGone(R.id.tv_condition_coupon_item, false);
                        tvAmount.setTextSize(18);
                        break;
                    case 3:
                        helper.setText(R.id.tv_amount_coupon_item, "体验券")
                                .setGone(R.id.tv_rmb_coupon_item, false)
                                .setGone(R.id.tv_condition_coupon_item, false);
                        tvAmount.setTextSize(18);
                        break;
                    default:
                        helper.setText(R.id.tv_amount_coupon_item, String.valueOf(item.getType_money()))
                                .setText(R.id.tv_condition_coupon_item, "满" + item.getType_min_money() + "可用")
                                .setGone(R.id.tv_rmb_coupon_item, true)
                                .setGone(R.id.tv_condition_coupon_item, true);
                        tvAmount.setTextSize(25);
                        break;
                }
                // The validity line joins the start and end times, each formatted by DateUtil,
                // with a tilde.
                helper.setText(R.id.tv_type_coupon_item, "[" + item.getSource_name() + "]")
                        .setText(R.id.tv_name_coupon_item, item.getType_name())
                        .setText(R.id.tv_remark_coupon_item, item.getCondtion_name())
                        .setText(R.id.tv_time_coupon_item, DateUtil.shortTimeToDotSimpleDate(item.getStart_ticket_time()) + "~" + DateUtil.shortTimeToDotSimpleDate(item.getEnd_ticket_time()))
                        .addOnClickListener(R.id.tv_use_coupon_item);
                int conditon = item.getCondtion();
                // Conditions 1, 2 and 3 each pick their own type-label color. Other values leave
                // the color the view already has.
                switch (conditon) {
                    case 1:
                        helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_project_text_color));
                        break;
                    case 2:
                        helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_goods_text_color));
                        break;
                    case 3:
                        helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_experience_text_color));
                        break;
                }
                // A claimed ticket gets the claimed background and loses its get button. An
                // unclaimed ticket shows the button.
                if (item.isTickets_is_set()) {
                    helper.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_already_get);
                    helper.setGone(R.id.tv_get_coupon_item, false);
                } else {
                    helper.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_get_item_bg);
                    helper.setGone(R.id.tv_get_coupon_item, true);
                }
                helper.addOnClickListener(R.id.tv_get_coupon_item);
            }
        };
        rvCoupons.setAdapter(mAdapterCoupon);
        mAdapterCoupon.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                HospitalItemDetailResult.Ticket dateBean = tickets.get(position);
                if (dateBean != null) {
                    mTicketClickId = dateBean.getId();
                    IdRequest idRequest = new IdRequest();
                    idRequest.setId(String.valueOf(dateBean.getId()));
                    mPresenter.getCouponRequest(idRequest);
                }
            }

        });

        ivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v == null) {
                    return;
                }
                switch (v.getId()) {
                    // The close icon is the only view with this listener, so the switch has one
                    // case.
                    case R.id.iv_dialog_coupon_get_close:
                        dlg.dismiss();
                        dlg.cancel();
                        break;
                }
            }
        });
    }


    @Override
    public void updateCouponGetResult(boolean isUpdate) {
        for (int i = 0; i < hospitalTickets.size(); i++) {
            HospitalItemDetailResult.Ticket ticket = hospitalTickets.get(i);
            if (ticket != null && mTicketClickId == ticket.getId()) {
                hospitalTickets.get(i).setTickets_is_set(true);
            }
        }
        mAdapterCoupon.setNewData(hospitalTickets);
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void updatePriaseResult(boolean b) {
    }

    @Override
    public void updateShareQrcode(ShareQrcode qrcode) {
        mQRCode = qrcode.getQrCode();
    }


    private void updateBanner(HospitalItemDetailResult detailResult) {
        // The banner field is split into image names by StringUtil. The counter starts at "1/N",
        // so three images show "1/3", and onPageSelected with position 1 shows "2/3".
        final ArrayList<String> pagerBeanList = StringUtil.stringToList(detailResult.getBanner());
        if (pagerBeanList.size() == 0 && tvBannerNum != null) {
            tvBannerNum.setVisibility(View.GONE);
        } else {
            tvBannerNum.setText(String.format("1/%s", pagerBeanList.size()));
        }
        List<String> bannerImages = new ArrayList<>();
        BannerImageAdapter bannerImageAdapter;
        for (int i = 0; i < pagerBeanList.size(); i++) {
            // Display URLs get the CDN prefix, but the preview screen receives pagerBeanList,
            // which holds the unprefixed names.
            bannerImages.add("https://img.cdn.example/" + pagerBeanList.get(i));
        }
        // A new adapter and new listeners are attached on every detail result. The slides advance
        // every 2000 ms, and tvBannerNum takes the place of the removed indicator.
        bannerImageAdapter = new BannerImageAdapter(getActivity(), bannerImages);
        //顶部图片
        mBanner.setAdapter(bannerImageAdapter);
        mBanner.setLoopTime(2000);
        mBanner.removeIndicator();
        mBanner.setOnBannerListener((view, position) -> {
            Bundle imgBundle = new Bundle();
            imgBundle.putInt("photo_preview_postion", position);
            imgBundle.putStringArrayList("photo_preview_list", pagerBeanList);
            ActivityTools.startActivity(mContext, PhotoPreViewActivity.class, imgBundle, false);
        });
        mBanner.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                tvBannerNum.setText((position + 1) + "/" + (pagerBeanList.size()));
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
        mBanner.start();
    }

    private void updatePromotion(HospitalItemDetailResult detailResult) {
        if (detailResult != null) {
            // Stores the promotion for the image click. A null promotion hides the image. A null
            // detail leaves the image and the field unchanged.
            mPromotion = detailResult.getPromotions();
            if (mPromotion != null) {
                imgPromotions.setVisibility(View.VISIBLE);
                ImageLoaderUtils.displayNoPlaceholder(mContext, imgPromotions, "https://img.cdn.example/" + mPromotion.getImage());
            } else {
                imgPromotions.setVisibility(View.GONE);
            }
        }
    }

    private void updateHospitalItem(HospitalItemDetailResult detailResult) {
        //项目1表示全款项目，其他为预约项目
        if (detailResult.getProject_type() == 1) {
            mContext.setTvSubmit(true);
            tvAppointTitle.setVisibility(View.GONE);
            tvAppointPriceTip.setVisibility(View.GONE);
            mllDiscountPrice.setVisibility(View.GONE);
            mTvBasePrice.setVisibility(View.VISIBLE);
            mTvBasePriceTitle.setVisibility(View.VISIBLE);
            mllVipInfoDiscount.setVisibility(View.VISIBLE);
            tvAppointPrice.setText(detailResult.getProject_price());
            mTvBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            mTvBasePrice.getPaint().setAntiAlias(true);
            //原价
            mTvBasePrice.setText("￥" + detailResult.getOrigin_price());
            // A deduction that parses to 0 hides the coin line. Otherwise the method picks gold
            // (1) or silver (2), and method 0 hides it. With price 300 and deduction 300, the
            // full-deduction text is shown. With deduction 100, the text reads "可抵100元" after the
            // coin name.
            if (StringUtil.parseInt(detailResult.getDeduction_credit()) == 0) {
                tvReduceCredit.setVisibility(View.GONE);
                imgReduceCredit.setVisibility(View.GONE);
            } else {
                int deduction_method = detailResult.getDeduction_method();
                //抵扣方式 0都不能抵扣 1支持金币 2支持银币
                if (deduction_method == 0) {
                    tvReduceCredit.setVisibility(View.GONE);
                    imgReduceCredit.setVisibility(View.GONE);
                }
                if (deduction_method == 1) {
                    tvReduceCredit.setVisibility(View.VISIBLE);
                    imgReduceCredit.setVisibility(View.VISIBLE);
                    imgReduceCredit.setImageResource(R.mipmap.icon_gold_coin);
                    tvReduceCredit.setTextColor(ColorUtil.parseColor("#F5D040"));
                    if (StringUtil.parseInt(detailResult.getProject_price()) == StringUtil.parseInt(detailResult.getDeduction_credit())) {
                        tvReduceCredit.setText("全金币抵扣");
                    } else {
                        tvReduceCredit.setText(String.format("金币可抵%s元", detailResult.getDeduction_credit()));
                    }
                }

                if (deduction_method == 2) {
                    tvReduceCredit.setVisibility(View.VISIBLE);
                    imgReduceCredit.setVisibility(View.VISIBLE);
                    imgReduceCredit.setImageResource(R.mipmap.icon_silver_coin);
                    tvReduceCredit.setTextColor(ColorUtil.parseColor("#A5B3B9"));
                    if (StringUtil.parseInt(detailResult.getProject_price()) == StringUtil.parseInt(detailResult.getDeduction_credit())) {
                        tvReduceCredit.setText("全银币抵扣");
                    } else {
                        tvReduceCredit.setText(String.format("银币可抵%s元", detailResult.getDeduction_credit()));
                    }
                }
            }
        } else {
            imgReduceCredit.setVisibility(View.GONE);
            mllVipInfoDiscount.setVisibility(View.VISIBLE);
            mTvBasePrice.setVisibility(View.GONE);
            mTvBasePriceTitle.setVisibility(View.GONE);
            mContext.setTvSubmit(false);
            tvAppointPrice.setText(detailResult.getAppointment_price());
        }
        //显示活动信息
        if (detailResult.getActivity_project() != null) {
            HospitalItemDetailResult.ActivityProject activityProject = detailResult.getActivity_project();
            if (activityProject != null) {
                mtvActivityPrice.setText(activityProject.getActivity_project_price());
                if (detailResult.getDate_time() > activityProject.getBegin_time()) {
                    //已进入活动时间
                    if (mllVipInfoDiscount != null) {
                        mllVipInfoDiscount.setVisibility(View.GONE);
                    }
                }
                if (detailResult.getDate_time() > activityProject.getEnd_time()) {
                    mRlRushBuyBg.setVisibility(View.GONE);
                    mllVipInfoDiscount.setVisibility(View.VISIBLE);
                } else {
                    mRlRushBuyBg.setVisibility(View.VISIBLE);
                    // The callbacks only post phase messages, so the view changes run in mHandler
                    // on the thread it was created on, not inside the countdown view's callback.
                    mRushBuyCountDownView.setRushBuyCallBack(new RushBuyCountDownView.RushBuyCallBack() {
                        @Override
                        public void startRushBuy() {
                            Message message = new Message();
                            message.what = START_RUSH_BUY;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void alreadyRushBuy() {
                            Message message = new Message();
                            message.what = READY_RUSH_BUY;
                            mHandler.sendMessage(message);
                        }

                        @Override
                        public void endRushBuy() {
                            Message message = new Message();
                            message.what = END_RUSH_BUY;
                            mHandler.sendMessage(message);
                        }
                    });
                    // The argument order is begin, end, then the server's current time, so the
                    // countdown works from server time and not from the device clock.
                    mRushBuyCountDownView.toStartCountdown(activityProject.getBegin_time(), activityProject.getEnd_time(), detailResult.getDate_time());
                }
            }
            tvRushBuyReservationNum.setText(String.format("已预约%s人", detailResult.getAppointment_peoples()));
        } else {
            mRlRushBuyBg.setVisibility(View.GONE);
        }
        // The collect flag is taken from the server before the host title is set, so the title
        // icon matches it.
        mIsCollect = detailResult.isCollect();
        mContext.setStartTitle(mIsCollect);
        tvName.setText(detailResult.getName());
        // An empty description hides the view. Nothing in this method makes it visible again.
        if (TextUtils.isEmpty(detailResult.getDescript())) {
            tvDescript.setVisibility(View.GONE);
        }
        tvDescript.setText(detailResult.getDescript());

        mTvVipInfoDiscount.setText(detailResult.getPlus_title());
        mTvProjectCity.setText(detailResult.getCity());
        tvReservationNum.setText(String.format("预约数 %s", detailResult.getAppointment_peoples()));
        mTvActivityBasePrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        mTvActivityBasePrice.setText("原价￥" + detailResult.getOrigin_price());
        tvDiscountPrice.setText(detailResult.getDiscounts_range());

        //优惠券信息
        hospitalTickets = detailResult.getTicket();
        if (hospitalTickets != null && hospitalTickets.size() > 0) {
            llCouponNum.setVisibility(View.VISIBLE);
            tvCouponNum.setText(String.format("%d张可使用", hospitalTickets.size()));
        } else {
            llCouponNum.setVisibility(View.GONE);
        }

    }


    private void updateEnsures(String ensureImg, List<String> ensures) {
        // The guarantee image is loaded only for a non-empty name. An empty name leaves the view
        // as it was.
        if (!TextUtils.isEmpty(ensureImg)) {
            ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, mIvInsurance, "https://img.cdn.example/" + ensureImg);
        }
        if (ensures != null && ensures.size() > 0) {
            mRvEnsures.setVisibility(View.VISIBLE);
            mLlEnsuresLayout.setVisibility(View.VISIBLE);
            // The adapter and the wrapping ChipsLayoutManager, with scrolling turned off, are
            // created once. Later lists only replace the adapter's data.
            if (mServiceMarkAdapter == null) {
                mServiceMarkAdapter = new IntegrelMallServiceMarkAdapter(ensures);
                ChipsLayoutManager chipsLayoutManager;
                chipsLayoutManager = ChipsLayoutManager.newBuilder(mContext)
                        .setScrollingEnabled(false)
                        .build();
                mRvEnsures.setLayoutManager(chipsLayoutManager);
                mRvEnsures.setAdapter(mServiceMarkAdapter);
            } else {
                mServiceMarkAdapter.setNewData(ensures);
            }
        } else {
            mRvEnsures.setVisibility(View.GONE);
            mLlEnsuresLayout.setVisibility(View.GONE);
        }
    }


    public void updateHospitalDetail(HospitalItemDetailResult.Hospital hospitalDetailResult) {
        // A null hospital logs and returns, so mHospitalDetail keeps any earlier value.
        if (hospitalDetailResult == null) {
            PLog.d("updateHospitalDetail[updateHospitalDetail]    hospitalDetailResult is  null  ");
            return;
        }
        if (hospitalDetailResult != null) {
            mHospitalDetail = hospitalDetailResult;
            if (mHospitalDetail == null) {
                return;
            }
            // A HospitalIsShow of 0 shows the hospital facts block, and any other value hides it.
            if (hospitalDetailResult.getHospitalIsShow() == 0) {
                llHospitalInfo.setVisibility(View.VISIBLE);
            } else {
                llHospitalInfo.setVisibility(View.GONE);
            }
            ImageLoaderUtils.displayHeadRound(mContext, imgHospitalAvatar, "https://img.cdn.example/" + mHospitalDetail.getLogo());
            tvHospitalName.setText(mHospitalDetail.getName());
            // An empty tag name hides the tag container, and a non-empty one shows it with the
            // text.
            if (TextUtils.isEmpty(mHospitalDetail.getTags_name())) {
                rlHospitalTag.setVisibility(View.GONE);
            } else {
                rlHospitalTag.setVisibility(View.VISIBLE);
                tvHospitalTag.setText(mHospitalDetail.getTags_name());
            }
            tvHospitalAddress.setText(mHospitalDetail.getAddress());
            tvTreatRoomNum.setText(mHospitalDetail.getTreatment_room_number());
            tvHospitalAcreage.setText(mHospitalDetail.getAcreage());
            tvOperatRoomNum.setText(mHospitalDetail.getOperating_room_number());
            tvEstablishAt.setText(mHospitalDetail.getEstablish_at());
        }
    }

    /**
     * Lets the host read the current detail. It holds the empty placeholder from initView until
     * the first result arrives.
     */
    public HospitalItemDetailResult getHospitalItemDetailResult() {
        return mHospitalItemDetailResult;
    }


    /**
     * 显示项目的从业医生信息
     */
    private void updateProjectDoctors(List<HospitalItemOrderResult.ProjectDoctor> doctorsBeans) {
        // An empty or null list hides the doctors title and list. Otherwise the adapter is built
        // once, and later lists replace its data.
        if (doctorsBeans != null && doctorsBeans.size() > 0) {
            mRecyclerViewDoctors.setVisibility(View.VISIBLE);
            mTvDoctorsList.setVisibility(View.VISIBLE);
            mRecyclerViewDoctors.setHasFixedSize(true);
            mRecyclerViewDoctors.setNestedScrollingEnabled(false);
            if (mProjectDoctorsAdapter == null) {
                mProjectDoctorsAdapter = new BaseQuickAdapter<HospitalItemOrderResult.ProjectDoctor, BaseViewHolder>(R.layout.layout_hospital_detail_doctor_list_item, doctorsBeans) {
                    @Override
                    protected void convert(BaseViewHolder helper, HospitalItemOrderResult.ProjectDoctor item) {
                        AppCompatImageView doctorImg = helper.getView(R.id.img_hospital_detail_doctors_logo);
                        ImageLoaderUtils.displayHeadRound(mContext, doctorImg, "https://img.cdn.example/" + item.getImage());
                        // An is_v of 0 removes the mark with GONE. Any other value makes it
                        // visible.
                        if (item.getIs_v() == 0) {
                            helper.setGone(R.id.iv_vip_mark_hospital_detail, false);
                        } else {
                            helper.setVisible(R.id.iv_vip_mark_hospital_detail, true);
                        }
                        helper.setText(R.id.tv_hospital_detail_doctors_name, item.getName())
                                .setText(R.id.tv_hospital_detail_doctors_technical, item.getPost())
                                .setText(R.id.tv_doctor_start_hospital_detail, item.getStar() + "分");
                        // Applied after the chained setText, so an empty post is replaced with the
                        // default doctor title.
                        if (TextUtils.isEmpty(item.getPost())) {
                            helper.setText(R.id.tv_hospital_detail_doctors_technical, "普通医师");
                        }
                        RatingBar ratingBar = helper.getView(R.id.rb_doctor_star_hospital_detail);
                        ratingBar.setStar(item.getStar());
                    }
                };
                mProjectDoctorsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // The bounds check guards clicks on positions outside the adapter's list.
                        if (position < adapter.getData().size()) {
                            HospitalItemOrderResult.ProjectDoctor doctorsBean = (HospitalItemOrderResult.ProjectDoctor) adapter.getData().get(position);
                            if (doctorsBean != null) {
                                String doctorId = String.valueOf(doctorsBean.getId());
                                Bundle bundle = new Bundle();
                                bundle.putString("doctor_id", doctorId);
                                ActivityTools.startActivity(mContext, DoctorDetailActivity.class, bundle, false);
                            }
                        }
                    }
                });
            } else {
                mProjectDoctorsAdapter.setNewData(doctorsBeans);
            }
            // The adapter is set again on each call, also when only its data changed.
            mRecyclerViewDoctors.setAdapter(mProjectDoctorsAdapter);
        } else {
            mRecyclerViewDoctors.setVisibility(View.GONE);
            mTvDoctorsList.setVisibility(View.GONE);
        }
    }


    /**
     * 显示  医院项目  的精选项目
     */
    public void updateHospitalCommendGoods(List<HospitalItem> commendGoodsList) {
        // An empty list returns without hiding the section. The adapter is created once and given
        // each later list, and the click handler reads the list from the latest call.
        if (commendGoodsList == null || commendGoodsList.size() == 0) {
            PLog.d("HospitalItemDetailActivity[updateHospitalCommendGoods]  HospitalCommendItemsResult.DataBean  is null");
            return;
        }
        if (mHospitalCommendAdapter == null) {
            mHospitalCommendAdapter = new HospitalItemRecommentListAdapter(commendGoodsList);
        } else {
            mHospitalCommendAdapter.setNewData(commendGoodsList);
        }
        mRecyclerViewHospitalItem.setAdapter(mHospitalCommendAdapter);
        mRecyclerViewHospitalItem.setHasFixedSize(true);
        mRecyclerViewHospitalItem.setNestedScrollingEnabled(false);
        mHospitalCommendAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes commendGoodsList from the most recent call. The chosen item
                // is passed under the same key that initView reads, so a new detail screen opens
                // for it.
                HospitalItem commendDataBean = commendGoodsList.get(position);
                Bundle bundle = new Bundle();
                bundle.putSerializable(HospitalItem.class.getSimpleName(), commendDataBean);
                ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each time the fragment resumes, for example on return from a screen opened here, the
        // shared loading dialog is hidden.
        VDialog.getDialogInstance().hideLoadingDialog();
    }

    private void setShareData() {
        List<ShareQrcodeItem> shareData = new ArrayList<>();
        List<String> indecator = new ArrayList<>();

        // Builds six share pages with view types 1 to 6 in this order. Each page carries the same
        // project data and differs only in its view type.
        ShareQrcodeItem weChatShareItem = getShareItem(1);
        ShareQrcodeItem firendCircleItem = getShareItem(2);
        ShareQrcodeItem commentItem = getShareItem(3);

        ShareQrcodeItem xinlangWeiboItem = getShareItem(4);
        ShareQrcodeItem qzoneItem = getShareItem(5);
        ShareQrcodeItem qqFriendItem = getShareItem(6);

        shareData.add(weChatShareItem);
        shareData.add(firendCircleItem);
        shareData.add(commentItem);
        shareData.add(xinlangWeiboItem);
        shareData.add(qzoneItem);
        shareData.add(qqFriendItem);

        // The indicator titles are each item's plus title. All six come from the same
        // share_plus_title field, so the titles are equal.
        for (int i = 0; i < shareData.size(); i++) {
            indecator.add(shareData.get(i).getPlusTitle());
        }
        if (mShareImageDialog == null) {
            mShareImageDialog = new ShareImageDialog(getActivity());
        }
        mShareImageDialog
                .setData((ArrayList<ShareQrcodeItem>) shareData)
                .setIndicator((ArrayList<String>) indecator)
                .setHandler(new Handler() {
                    @Override
                    public void handleMessage(Message message) {
                        super.handleMessage(message);
                        if (message != null) {
                            // message.obj must be the View whose drawing cache is used. Code 55
                            // saves that bitmap and then destroys the cache. Code 56 shares the
                            // bitmap to WeChat.
                            View imageView = (View) message.obj;
                            Bitmap bitmap = imageView.getDrawingCache();
                            switch (message.what) {
                                case 55:
                                    BitmapTools.saveBitmap(bitmap);
                                    imageView.destroyDrawingCache();
                                    break;
                                case 56:
                                    WxShareProgramUtli.toShareWeChatImage(mContext, SHARE_MEDIA.WEIXIN, bitmap);
                                    break;
                            }
                        }
                    }
                })
                .show();
    }


    /**
     * Builds one share page from the stored detail. The price prefers the activity price. Without
     * an activity it uses the project price for type 1 and the appointment price for other types.
     * A type-2 project with appointment price "99" and no activity shares "99". The QR code is
     * null if its response has not arrived yet.
     */
    public ShareQrcodeItem getShareItem(int mediaType) {
        ShareQrcodeItem shareItem = new ShareQrcodeItem();
        if (mHospitalItemDetailResult.getImage() != null) {
            shareItem.setShareCordImageUrl(mHospitalItemDetailResult.getImage());
        }
        //如果有活动就显示活动价，否者显示是预约价还是全款项目

        String projectPrice = "";
        if (mHospitalItemDetailResult.getProject_type() == 1) {
            projectPrice = mHospitalItemDetailResult.getProject_price();
        } else {
            projectPrice = mHospitalItemDetailResult.getAppointment_price();
        }

        shareItem.setProjectPrice(mHospitalItemDetailResult.getActivity_project() != null ? mHospitalItemDetailResult.getActivity_project().getActivity_project_price() : projectPrice);
        shareItem.setProjectTitle(mHospitalItemDetailResult.getName());
        shareItem.setPlusTitle(mHospitalItemDetailResult.getShare_plus_title());
        shareItem.setHtmlContent(mHospitalItemDetailResult.getContent());
        shareItem.setHtmlContent(mHospitalItemDetailResult.getContent());
        shareItem.setShareQrcode(mQRCode);
        shareItem.setViewType(mediaType);
        return shareItem;
    }

}
