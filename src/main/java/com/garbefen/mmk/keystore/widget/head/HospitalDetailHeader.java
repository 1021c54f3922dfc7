/*
 * Builds the top part of the hospital detail screen: a vertical layout that inflates its own
 * content, binds the child views, and fills them from data the host screen supplies. The host
 * activity passes the doctor list to setDoctorsList and the hospital record to setHospitalInfo,
 * which fills the banner, name, address, tags, counts and introduction, sets the collect icon, and
 * builds three image galleries that open a photo preview. Taps on the bound views arrive in
 * onViewClicked, which first forwards the view to the registered OrderClickListener and then
 * handles navigation, photo lists, collect requests, sort indicators and expand/collapse. State
 * shared between these paths is the stored hospital record, the collect flag, the price sort mode
 * and the introduction expand flag, so the listener and the hospital record should be set before
 * the user can tap.
 */
package com.garbefen.mmk.keystore.widget.head;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.constants.WebUrlConstants;
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest;
import com.garbefen.mmk.keystore.http.message.request.CollectionRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalPhotoActivity;
import com.garbefen.mmk.keystore.ui.activity.PhotoPreViewActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.OpenExternalMapAppUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.RatingBar;
import com.youth.banner.Banner;
import com.zzhoujay.richtext.RichText;

import java.util.ArrayList;
import java.util.List;

/**
 * 医院详情头部
 */

public class HospitalDetailHeader extends LinearLayoutCompat{

    /**
     * Context given to the constructor; used for image loading, dp-to-pixel conversion and
     * starting the preview screens.
     */
    private Context mContext;
    /**
     * The same context cast to the host activity; used to start screens and to send collect and
     * cancel requests.
     */
    private HospitalDetailActivity mActivity;

    @BindView(R.id.llHospitalPhoto)
    LinearLayoutCompat  llHospitalPhoto;
    @BindView(R.id.recycle_hospital_detail_doctor_list)
    RecyclerView recycleDoctorList;
    @BindView(R.id.tv_hospital_detail_hospital_induce)
    AppCompatTextView tvHospitalInduce;
    @BindView(R.id.img_hospital_detail_logo)
    AppCompatImageView imgLogo;
    /**
     * Row shown in the collapsed state; the pull-down arrow swaps it with the expanded block
     * below.
     */
    @BindView(R.id.ll_title_hospital_detail_licens_practice)//收缩整体
            LinearLayoutCompat llTitleLicensPractice;
    /**
     * Block shown in the expanded state; only one of the two is visible after each pull-down tap.
     */
    @BindView(R.id.ll_expand_hospital_detail_licens_practice)//展开整体
            LinearLayoutCompat llExpandLicensPractice;
    @BindView(R.id.recycle_hospital_detail_licensing_practice)
    RecyclerView mRecycleLicenPractice;//执业证书
    @BindView(R.id.recycle_hospital_detail_no_reason_to_refund)
    RecyclerView   mRecycleNoReasonFefund;//无理退款
    @BindView(R.id.recycle_hospital_detail_photo)
    RecyclerView mRecycleHospitalDetailPhoto;
    @BindView(R.id.ll_project_sort_hospital_detail)
    LinearLayoutCompat mLlProjectSort;
    @BindView(R.id.ll_project_introduction_hospital_detail)
    LinearLayoutCompat mLlProjectIntroduction;
    @BindView(R.id.ll_doctor_hospital_detail)
    LinearLayoutCompat mLlDoctor;
    @BindView(R.id.ll_hospital_detail_photo)
    LinearLayoutCompat mLlHospitalDetailPhoto;
    @BindView(R.id.ll_hospital_detail_licensing_practice)
    LinearLayoutCompat mLlLicenPractice;
    @BindView(R.id.ll_hospital_detail_no_reason_to_refund)
    LinearLayoutCompat mLlNoReasonFefund;
    @BindView(R.id.tv_hospital_detail_address)
    AppCompatTextView tvAddress;
    @BindView(R.id.tv_hospital_detail_name)
    AppCompatTextView tvHospitalName;
    @BindView(R.id.tv_hospital_detail_treatment)
    AppCompatTextView mTvTreatment;
    @BindView(R.id.ll_hospital_detail_treatment)
    LinearLayoutCompat  mLlTreatment;
    @BindView(R.id.iv_tag_hospital_item)
    AppCompatImageView mIvHospitalTag;
    @BindView(R.id.tv_tag_hospital_item)
    AppCompatTextView mTvHospitalTag;
    @BindView(R.id.iv_tag_carefully_selected_hospital_detail)
    AppCompatImageView mIvCarefullySelectedTag;
    @BindView(R.id.tv_score_hospital_item )
    AppCompatTextView  mTvScoreCarefullySelected;
    @BindView(R.id.tv_carefully_selected_result)
    AppCompatTextView  mTvResultCarefullySelected;
    @BindView(R.id.tv_reservation_number_hospital_detail)
    AppCompatTextView mTvResevationNum;
    @BindView(R.id.tv_case_number_hospital_detail)
    AppCompatTextView tvCaseNum;
    @BindView(R.id.img_hospital_detail_pull_down)
    AppCompatImageView mImgExpand;
    @BindView(R.id.tv_expand_hospital_introduction_hospital_detail)
    AppCompatTextView tvExpand;
    /**
     * Top image carousel, filled from the hospital images and exposed through getTopImage.
     */
    @BindView(R.id.banner_hospital_detail_top)
    Banner  mBanner;
    /**
     * Shows how many banner images the hospital has.
     */
    @BindView(R.id.tv_hospital_detail_banner_num)
    AppCompatTextView mTvBannerNum;

    /**
     * Price, sales and popularity sort controls; only their highlight and arrow icon change here,
     * and the sort itself is left to the OrderClickListener.
     */
    @BindView(R.id.img_hospital_detail_list_pricesort)
    AppCompatImageView imgPricesort;
    @BindView(R.id.ll_hospital_detail_list_pricesort)
    LinearLayoutCompat llPricesort;
    @BindView(R.id.tv_hospital_detail_list_salesort)
    AppCompatTextView tvSalesort;
    @BindView(R.id.tv_hospital_detail_list_popularitysort)
    AppCompatTextView tvPopularitysort;
    /**
     * Whether the introduction text is shown at full height; read and flipped by the expand text
     * tap.
     */
    private boolean isExpand = false;
    /**
     * Cycles 0 to 2, then between 2 and 1 on price taps; sales or popularity taps put it back to
     * 0.
     */
    private int mPriceSort = 0;//0默认 ，1降序，2升序
    @BindView(R.id.img_hospital_detail_collect)
    AppCompatImageView mImgCollect;
    /**
     * Mirrors the collect icon and decides whether a collect tap sends a cancel or a collect
     * request.
     */
    private Boolean mIsCollnect = false;//默认未收藏
    /**
     * Last record passed to setHospitalInfo; null until then, and several click cases read it.
     */
    private HospitalDeilResult mHospitalDetailInfo;

    /**
     * Receives every bound click before this view handles it.
     */
    private OrderClickListener mClickListener;

    /**
     * Created on the first non-empty environment photo list and reused afterwards.
     */
    private BaseQuickAdapter mHospitalPhotoAdapter;//医院图片

    /**
     * Both constructors store the context and inflate through initView, so the context must be the
     * hospital detail activity.
     */
    public HospitalDetailHeader(Context context) {
        super(context);
        mContext=context;
        initView(context);
    }


    public HospitalDetailHeader(Context context,AttributeSet attrs) {
        super(context, attrs);
        mContext=context;
        initView(context);
    }

    /**
     * The cast below throws if the header is created with any other context type.
     */
    private void initView(Context context) {
        mActivity=(HospitalDetailActivity) context;
        // Inflating with this view as root attaches the layout children directly and returns this
        // header, so the bind below uses it as both target and source for the field and click
        // bindings.
        View view = LayoutInflater.from(context).inflate(R.layout.layout_hospital_detail_header,this);
        ButterKnife.bind(view,this);
    }

    /**
     * Returns the bound banner, or null if binding left it unset.
     */
    public Banner getTopImage(){
        if(mBanner!=null){
           return mBanner;
        }else {
            return null;
        }
    }

    /**
     * Adapter for the doctor list, created once and kept across calls.
     */
    private BaseQuickAdapter mHospitalDoctorsAdapter;//医院医生
    /**
     * A null or empty list hides the whole doctor section and returns without touching the
     * adapter, so the previous list stays in it.
     */
    public void setDoctorsList(List<Doctor> doctorList){
        if(doctorList==null||doctorList.size()==0){
            mLlDoctor.setVisibility(GONE);
            return;
        }else {
            mLlDoctor.setVisibility(VISIBLE);
        }
        // Fixed size and no nested scrolling for the doctor list, which sits inside the scrolling
        // detail page.
        recycleDoctorList.setHasFixedSize(true);
        recycleDoctorList.setNestedScrollingEnabled(false);//关闭嵌套滚动
        // The adapter is built only on the first non-empty call. Later calls give it the new list
        // and reattach it, and the click listener below reads the adapter's current list.
        if (mHospitalDoctorsAdapter == null) {
            mHospitalDoctorsAdapter = new BaseQuickAdapter<Doctor, BaseViewHolder>(R.layout.layout_hospital_detail_doctor_list_item, doctorList) {
                @Override
                protected void convert(BaseViewHolder helper, Doctor item) {
                    AppCompatImageView doctorHead = helper.getView(R.id.img_hospital_detail_doctors_logo);
                    // The doctor image path is appended to a fixed image host prefix before
                    // loading it as a round head.
                    String head = "https://img.example/"+item.getImage();
                    ImageLoaderUtils.displayHeadRound(mContext, doctorHead, head);
                    helper.setText(R.id.tv_hospital_detail_doctors_name, item.getName()).setText(R.id.tv_hospital_detail_doctors_technical, item.getPost());
                    // Star value followed by 分; the same value also drives the rating bar below.
                    helper.setText(R.id.tv_doctor_start_hospital_detail,item.getStar()+"分");
                    // An empty post overrides the title set just above with 普通医师.
                    if(TextUtils.isEmpty(item.getPost())){
                        helper.setText(R.id.tv_hospital_detail_doctors_technical,"普通医师");
                    }
                    RatingBar ratingBar=  helper.getView(R.id.rb_doctor_star_hospital_detail);
                    ratingBar. setStar(item.getStar());
                    // Only an isV value of 1 shows the mark; both branches set visibility because
                    // recycled holders keep their old state.
                    if(item.getIsV()==1){
                        helper.setVisible(R.id.iv_vip_mark_hospital_detail,true);
                    }else {
                        helper.setVisible(R.id.iv_vip_mark_hospital_detail,false);
                    }
                }
            };

            mHospitalDoctorsAdapter.setOnItemClickListener((adapter, view, positon) -> {
                // The position is checked against the adapter's current list before any item is
                // read from it.
                if(positon<adapter.getData().size()){
                    Doctor item = (Doctor) adapter.getData().get(positon);
                    if(item!=null){
                        // The doctor id is sent as a string under "doctor_id" to the doctor detail
                        // screen.
                        String itemID = String.valueOf((item.getId()));
                        Bundle bundle = new Bundle();
                        bundle.putString("doctor_id", itemID);
                        ActivityTools.startActivity(mActivity, DoctorDetailActivity.class, bundle, false);//跳转到医生详情
                    }

                }
            });
        } else {
            // Replaces the list in the existing adapter; the click listener set at creation keeps
            // working since it reads the adapter's data.
            mHospitalDoctorsAdapter.setNewData(doctorList);
        }
        // The adapter is attached again on every non-empty call.
        recycleDoctorList.setAdapter(mHospitalDoctorsAdapter);
    }

    /**
     * The record must not be null, since its fields are read without a check; it is stored for the
     * click handlers.
     */
    public void setHospitalInfo(HospitalDeilResult hospitalDetailInfo){
        this.mHospitalDetailInfo=hospitalDetailInfo;
        // Null images leave the banner and count as the previous call left them; otherwise the
        // count is the list size, for example 3 images shows "3".
        if(mHospitalDetailInfo.getImages()!=null){
            BannerJumpUtil.initBannerArray(mContext,mBanner,mHospitalDetailInfo.getImages());
            mTvBannerNum.setText(String.valueOf(mHospitalDetailInfo.getImages().size()));
        }
        // The logo path is joined to the same fixed image host prefix used for doctors and gallery
        // images.
        String logoUrl = "https://img.example/"+hospitalDetailInfo.getLogo();
        ImageLoaderUtils.displayHeadRound(mContext, imgLogo, logoUrl);
        tvHospitalName.setText(hospitalDetailInfo.getName());
        tvAddress.setText(hospitalDetailInfo.getAddress());
        // An empty treatment range hides the whole treatment row instead of showing blank text.
        if(!TextUtils.isEmpty(hospitalDetailInfo.getRangeTreatment())){
           mTvTreatment.setText(hospitalDetailInfo.getRangeTreatment());
        }else {
            mLlTreatment.setVisibility(GONE);
        }

        // Tag icon and tag text are always shown or hidden together.
        if(!TextUtils.isEmpty(hospitalDetailInfo.getTag())){
            mTvHospitalTag.setText(hospitalDetailInfo.getTag());
            mTvHospitalTag.setVisibility(VISIBLE);
            mIvHospitalTag.setVisibility(VISIBLE);
        }else {
            mTvHospitalTag.setVisibility(GONE);
            mIvHospitalTag.setVisibility(GONE);
        }
        //精心筛选
        if(mHospitalDetailInfo.getExamStatus()==1){
            mIvCarefullySelectedTag.setVisibility(VISIBLE);
            mTvScoreCarefullySelected.setVisibility(VISIBLE);
            mTvResultCarefullySelected.setVisibility(VISIBLE);
            mTvScoreCarefullySelected.setText(String.valueOf(mHospitalDetailInfo.getExamScore())+"分");
        }else {
            mIvCarefullySelectedTag.setVisibility(GONE);
            mTvScoreCarefullySelected.setVisibility(GONE);
            mTvResultCarefullySelected.setVisibility(GONE);
        }

        // Reservation and case counts are shown as plain numbers.
        mTvResevationNum.setText(String.valueOf(mHospitalDetailInfo.getReservationNumber()));
        tvCaseNum.setText(String.valueOf(mHospitalDetailInfo.getCaseNumber()));
        // Introduction content is rendered as rich text; empty content leaves the text view as it
        // was.
        if(!TextUtils.isEmpty(hospitalDetailInfo.getContent())){
            if(tvHospitalInduce!=null){
                RichText.from(hospitalDetailInfo.getContent()).into(tvHospitalInduce);
            }
        }
        // Every call starts the introduction collapsed at 45dp, the same cap the 展开/收起 toggle uses
        // when collapsed. isExpand and the toggle text are reset to match.
        tvHospitalInduce.setMaxHeight(SystemUtil.dip2px(mContext,45));
        isExpand = false;
        tvExpand.setText("展开");
        // The collect state from the record drives both the icon and which request the next
        // collect tap sends.
        mIsCollnect = mHospitalDetailInfo.isCollect();
        if(mIsCollnect){
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_collect);
        }else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect);
        }
        // Licence images; a null or empty list hides the licence section.
        final List<String> licenPracticeData = mHospitalDetailInfo.getInstitutionLicenseImages();//医院执业证书
        if(licenPracticeData!=null&&licenPracticeData.size()>0){
            mLlLicenPractice.setVisibility(VISIBLE);
            // Each of the three image adapters is created once and gets the list of each later call. The
            // click listener is replaced on every call and previews the list from the current
            // call.
            if (mLicenPracticeAdapter == null) {
                mLicenPracticeAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_hospital_detail_licienc_item_imgs, licenPracticeData) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        String imgUrl = "https://img.example/"+item;
                        AppCompatImageView licenPractice = helper.getView(R.id.iv_licience_list_img);
                        ImageLoaderUtils.displayHospitalPhoto(mContext, licenPractice, imgUrl);
                    }
                };
            } else {
                mLicenPracticeAdapter.setNewData(licenPracticeData);
            }
            mRecycleLicenPractice.setAdapter(mLicenPracticeAdapter);
            // The lambda captures this call's list, so the tapped position indexes the same list
            // the preview receives; the list is cast to ArrayList for the bundle.
            mLicenPracticeAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) licenPracticeData);
                ActivityTools.startActivity((Activity) mContext, PhotoPreViewActivity.class, bundle, false);
            });
        }else {
            mLlLicenPractice.setVisibility(GONE);
        }

        // Refund images follow the same flow as the licence images, with their own adapter and
        // section.
        final List<String> refunData = mHospitalDetailInfo.getSupportRefunds();
        if(refunData!=null&&refunData.size()>0){
            mLlNoReasonFefund.setVisibility(VISIBLE);
            if (mNoReasonFefundAdapter == null) {
                mNoReasonFefundAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_hospital_detail_licienc_item_imgs, refunData) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        String imgUrl = "https://img.example/"+item;
                        AppCompatImageView noFefund = helper.getView(R.id.iv_licience_list_img);
                        ImageLoaderUtils.displayHospitalPhoto(mContext, noFefund, imgUrl);
                    }
                };
            } else {
                mNoReasonFefundAdapter.setNewData(refunData);
            }
            mRecycleNoReasonFefund.setAdapter(mNoReasonFefundAdapter);
            mNoReasonFefundAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) refunData);
                ActivityTools.startActivity((Activity) mContext, PhotoPreViewActivity.class, bundle, false);
            });
        }else {
            mLlNoReasonFefund.setVisibility(GONE);
        }

        // Environment photos follow the same flow, using mHospitalPhotoAdapter.
        final List<String> hospitalPhoto=mHospitalDetailInfo.getEnvironments();
        if(hospitalPhoto!=null&&hospitalPhoto.size()>0){
            mLlHospitalDetailPhoto.setVisibility(VISIBLE);
            if (mHospitalPhotoAdapter == null) {
                mHospitalPhotoAdapter = new BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_hospital_detail_licienc_item_imgs, hospitalPhoto) {
                    @Override
                    protected void convert(BaseViewHolder helper, String item) {
                        String imgUrl = "https://img.example/"+item;
                        AppCompatImageView doctorHead = helper.getView(R.id.iv_licience_list_img);
                        ImageLoaderUtils.displayHospitalPhoto(mContext, doctorHead, imgUrl);
                    }
                };
            } else {
                mHospitalPhotoAdapter.setNewData(hospitalPhoto);
            }
            mRecycleHospitalDetailPhoto.setAdapter(mHospitalPhotoAdapter);
            mHospitalPhotoAdapter.setOnItemClickListener((adapter, view, position) -> {
                Bundle bundle = new Bundle();
                bundle.putInt("photo_preview_postion", position);
                bundle.putStringArrayList("photo_preview_list", (ArrayList<String>) hospitalPhoto);
                ActivityTools.startActivity((Activity) mContext, PhotoPreViewActivity.class, bundle, false);
            });
        }else {
            mLlHospitalDetailPhoto.setVisibility(GONE);
        }
        // The three image lists are made non-focusable once all sections are set up.
        mRecycleNoReasonFefund.setFocusable(false);
        mRecycleHospitalDetailPhoto.setFocusable(false);
        mRecycleLicenPractice.setFocusable(false);
    }

    /**
     * Licence image adapter, created on the first non-empty licence list.
     */
    private BaseQuickAdapter<String, BaseViewHolder> mLicenPracticeAdapter;//执业证书
    /**
     * Refund image adapter, created on the first non-empty refund list.
     */
    private BaseQuickAdapter mNoReasonFefundAdapter;//无理由退款
    @OnClick({R.id.tv_expand_hospital_introduction_hospital_detail,R.id.img_hospital_detail_pull_down
    ,R.id.tv_hospital_detail_address,R.id.tv_hospital_detail_list_salesort,R.id.tv_hospital_detail_list_popularitysort,R.id.ll_hospital_detail_list_pricesort,R.id.img_hospital_detail_collect,R.id.llHospitalPhoto,R.id.tv_carefully_selected_result})
    public void onViewClicked(View view) {
        mClickListener.onClick(view);
        Bundle bundle = null;
        switch (view.getId()) {
            // Opens an external map app with the hospital's coordinates, name and address; note
            // that longitude is passed before latitude.
            case R.id.tv_hospital_detail_address://导航
                if(mHospitalDetailInfo!=null){
                    String lat = mHospitalDetailInfo.getLat();
                    String lng = mHospitalDetailInfo.getLng();
                    OpenExternalMapAppUtils.openMapMarker(mActivity,lng,lat,mHospitalDetailInfo.getName(),mHospitalDetailInfo.getAddress(),"美美咖",true);
                }

                break;
            // Passes all banner images to the hospital photo screen under "hospital_banner"; the
            // list is cast to ArrayList for the bundle.
            case R.id.llHospitalPhoto://医院所有图片
                if(mHospitalDetailInfo!=null){
                    bundle = new Bundle();
                    bundle.putStringArrayList("hospital_banner", (ArrayList<String>) mHospitalDetailInfo.getImages());
                    ActivityTools.startActivity(mActivity, HospitalPhotoActivity.class, bundle, false);
                }
                break;
            // Both requests use type 4 and the hospital id; cancel sends the id inside a one-item
            // list. The icon is not changed here; setCollnect updates it.
            case R.id.img_hospital_detail_collect://收藏
                if(mHospitalDetailInfo!=null){
                    if (mIsCollnect) {//已收藏
                        CollectionCancelRequest cancelCollectionRequest = new CollectionCancelRequest();
                        cancelCollectionRequest.setType(4);
                        ArrayList<String> collect_id = new ArrayList<>();
                        collect_id.add(String.valueOf(mHospitalDetailInfo.getId()));
                        cancelCollectionRequest.setCollectIds(collect_id);
                        mActivity.cancleCollnectRequest(cancelCollectionRequest);
                    }else {
                        CollectionRequest collectionRequest = new CollectionRequest();
                        collectionRequest.setType(4);
                        String id = String.valueOf(mHospitalDetailInfo.getId());
                        collectionRequest.setCollectId(id);
                        mActivity.collnectRequest(collectionRequest);
                    }
                }
                break;

            case R.id.ll_hospital_detail_list_pricesort://价格排序
                // From default the first tap sorts ascending (2), and later taps alternate between
                // 2 and 1. The sales and popularity labels are reset first, whichever branch runs.
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                // Trace: starting at 0, a tap sets 2 with the up arrow; the next sets 1 with the
                // down arrow; the next sets 2 again.
                if(mPriceSort==0){
                    mPriceSort = 2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                    break;
                }else if(mPriceSort==2){//升序
                    mPriceSort = 1;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_down);
                    break;
                }else if(mPriceSort==1){//降序
                    mPriceSort = 2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                break;
            // Sales sort highlights its label, greys popularity, and resets the price mode to 0
            // with the neutral arrow.
            case R.id.tv_hospital_detail_list_salesort://销量排序
                mPriceSort = 0;
                tvSalesort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;
            // Popularity sort mirrors the sales case with the labels swapped.
            case R.id.tv_hospital_detail_list_popularitysort://人气排序
                mPriceSort = 0;
                tvPopularitysort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;

            // Reads the stored record directly, so setHospitalInfo must have run. From the
            // collapsed state it stays collapsed only when all three lists are null; empty but
            // non-null lists still expand.
            case R.id.img_hospital_detail_pull_down://展开
                if(llTitleLicensPractice.getVisibility()==VISIBLE){
                    List<String> licenPracticeData = mHospitalDetailInfo.getInstitutionLicenseImages();//医院执业证书
                    List<String> refunData = mHospitalDetailInfo.getSupportRefunds();
                    List<String> hospitalPhoto=mHospitalDetailInfo.getEnvironments();
                    if(licenPracticeData==null&&refunData==null&&hospitalPhoto==null){
                        return;
                    }
                    llTitleLicensPractice.setVisibility(GONE);
                    llExpandLicensPractice.setVisibility(VISIBLE);
                    mImgExpand.setImageResource(R.mipmap.icon_hospital_detail_top_pull_up);
                }else {
                    llTitleLicensPractice.setVisibility(VISIBLE);
                    llExpandLicensPractice.setVisibility(GONE);
                    mImgExpand.setImageResource(R.mipmap.icon_hospital_detail_top_pull_down);
                }
                break;
            case R.id.tv_carefully_selected_result://精心筛选结果
                // The result page URL is the constant with the hospital id appended, opened in the
                // common Weex screen; the stored record is read without a null check.
                String carefullySelectedResult= WebUrlConstants.WEEX_URL_CAREFULLY_SELECTED_RESULT+mHospitalDetailInfo.getId();
                bundle = new Bundle();
                bundle.putString(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL,carefullySelectedResult);
                ActivityTools.startActivity(mActivity, CommonWeexActivity.class, bundle, false);
                break;

            case R.id.tv_expand_hospital_introduction_hospital_detail://展开
                // Collapsed caps the introduction at 45dp and expanded raises the cap to 5000dp,
                // with the label switching between 展开 and 收起.
                if(isExpand){
                    isExpand = false;
                    tvExpand.setText("展开");
                    tvHospitalInduce.setMaxHeight(SystemUtil.dip2px(mContext,45));
                }else {
                    isExpand = true;
                    tvExpand.setText("收起");
                    tvHospitalInduce.setMaxHeight(SystemUtil.dip2px(mContext,5000));
                }
                break;
            default:
                break;
        }
    }

    /**
     * Both containers are null-checked before hiding, so this can be called whether or not binding
     * filled them.
     */
    public void setNoProject(){//无项目时隐藏项目介绍和项目排序
        if(mLlProjectIntroduction!=null){
            mLlProjectIntroduction.setVisibility(GONE);
        }
        if(mLlProjectSort!=null){
            mLlProjectSort.setVisibility(GONE);
        }
    }

    /**
     * Registers the listener that onViewClicked calls first on every tap.
     */
    public void setOnOrderClickListener (OrderClickListener listener){
        mClickListener=listener;
    }

    /**
     * Callback given every bound view that is clicked, before this header's own handling runs.
     */
    public interface OrderClickListener{
        void onClick(View view);
    }

    /**
     * Lets the host set the collect state and icon, for example after a collect or cancel request
     * completes; the next collect tap follows this value.
     */
    public void setCollnect(boolean isCollect){
        mIsCollnect = isCollect;
        if(mIsCollnect){
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_collect);
        }else {
            mImgCollect.setImageResource(R.mipmap.icon_hospital_detail_nocollect);
        }
    }
}
