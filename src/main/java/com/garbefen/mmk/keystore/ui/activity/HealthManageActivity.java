/*
 * Shows a paged list of projects under a header view that holds a banner carousel, a fixed ad
 * strip and category entries, all fetched through the presenter. onCreate binds the views, builds
 * the adapter and its header, attaches the scroll handler and then fires four requests through
 * upDateData. The presenter answers through the View callbacks, which fill the header or the list.
 * mCurrentPager is shared state: refresh resets it to 1, load-more increments it, and
 * updateHospitalItems reads it to decide between replacing and appending. The summed scroll offset
 * in mScollDistance drives the toolbar fade and the status bar style, and refrehData uses it to
 * choose between reloading and scrolling back to the top.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemRequest;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact;
import com.garbefen.mmk.keystore.mvp.model.MainPagerModel;
import com.garbefen.mmk.keystore.mvp.presenter.MainPagerPresenter;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;
import com.garbefen.mmk.keystore.widget.head.HospitalItemTabHead;

import java.util.ArrayList;
import java.util.List;

/**
 * Implements the presenter's View contract and the adapter's load-more and SwipeRefreshLayout
 * listeners, so the presenter, the adapter and the refresh layout all call back into this
 * activity.
 */
public class HealthManageActivity extends BaseAbstractActivity<MainPagerPresenter, MainPagerModel> implements MainPagerContact.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.recycle_oral_manage_hospitalitem)
    RecyclerView mRecycleViewHostpita;
    @BindView(R.id.refreshLayout_oral_manage)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.img_oral_manage_back_top)
    AppCompatImageView imgBackTop;
    @BindView(R.id.toolbar_hospital_item_toptitle)
    Toolbar toolbarTopTitle;
    @BindView(R.id.rl_oral_top)
    RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_oral_manage)
    AppCompatTextView mTvTitle;
    /**
     * Sent as the isDashboard value of every list request in getHositalItem.
     */
    public static final String NO_DASHBOARD = "0";//不是dashboard
    public static final String MAIN_HOSPOTIL_BOTTOM_ADS = "6";//抢医院下边的广告
    public static final String MAIN_HOSPOTIL_ITEM = "2";//项目列表
    private ProjectListAdapter mAdapterHospital;
    /**
     * Assigned in onCreate before the header, the adapter and the item click handler use it.
     */
    private Context mContext;
    private HospitalItemTabHead mHospitalItemTabHead;
    /**
     * Page number of the most recent list request; it starts at 1, so the first response replaces
     * the list.
     */
    private int mCurrentPager = 1;
    /**
     * Banner height measured after layout; it is the scroll range over which the toolbar fades
     * from transparent to opaque.
     */
    private int mScollMaxDistance;//滑动的最大距离
    /**
     * Running sum of every scroll dy, used as the list's offset from the top; zero or less means
     * the list is at its top.
     */
    private int mScollDistance = 0;//头部伸缩的距离
    Unbinder unbinder;

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as its View, plus the context and model, so request
        // results come back through the callbacks below.
        mPresenter.setVM(this, mContext, mModel);
    }

    /**
     * 根据列表滑动距离切换标题栏的透明度和显示状态
     */
    private void initScrollView() {
        // The banner has no height until it is laid out, so measuring waits for a global layout
        // pass, and the scroll listener is added only after mScollMaxDistance holds a real height.
        mHospitalItemTabHead.getBanner().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbarTopTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mScollMaxDistance = mHospitalItemTabHead.getBanner().getHeight();
                mRecycleViewHostpita.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        //设置toolbar 初始化状态透明；当滑动距离大于广告高度的时候状态不透明
                        mScollDistance = mScollDistance + dy;
                        if (mScollDistance <= 0) {
                            // At the top the header stays transparent: the floating back image
                            // shows, the title bar hides, and the status bar flags leave out the
                            // light-status-bar flag.
                            imgBackTop.setVisibility(View.VISIBLE);
                            mRlTitle.setVisibility(View.INVISIBLE);
                            mTvTitle.setVisibility(View.INVISIBLE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                        } else if (mScollDistance > 0 && mScollDistance <= mScollMaxDistance) {
                            //toolbar渐变色
                            float alpha = ((float) mScollDistance / (float) mScollMaxDistance) * 255;
                            toolbarTopTitle.setBackgroundColor(Color.argb(((int) alpha), 255, 255, 255));
                        } else {
                            // Past the banner the toolbar is solid white, the title bar and title
                            // show, the floating back image goes away, and the light-status-bar
                            // flag gives dark status icons on the white bar.
                            mTvTitle.setVisibility(View.VISIBLE);
                            toolbarTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            mRlTitle.setVisibility(View.VISIBLE);
                            imgBackTop.setVisibility(View.GONE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                                        | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            }
                        }
                    }
                });
            }
        });
    }

    /**
     * Sends four separate requests. The list request uses mCurrentPager, so onRefresh and
     * refrehData set it to 1 first, while onCreate relies on its starting value.
     */
    private void upDateData() {
        getBanner();//获取广告轮播图
        getBottomAds();//获取广告不可滑动
        getHospitalItemCommodity();//获取类型
        getHositalItem(mCurrentPager);
    }

    @Override
    public void setImmersive() {
        // Works on whichever activity MyActivityManager reports as current, not on this instance
        // by reference.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            // On KitKat the translucent-status flag is ORed into the existing window flags, so
            // other flags are kept.
            localLayoutParams.flags = (WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS | localLayoutParams.flags);
        }
        // On M and later this replaces the flags set above, so the final set is layout-fullscreen
        // plus light status bar, without LAYOUT_STABLE.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                            | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    @Override
    protected void onCreate() {
        // The order matters. Views must be bound before mTvTitle is used. initHospitalAdapter must
        // create the header before initScrollView reads its banner. Both must run before
        // upDateData, so the callbacks find the header and the adapter in place.
        ShowLoadingView();
        ButterKnife.bind(this);
        setImmersiveWhite();
        mContext = this;
        mTvTitle.setText("健康管理");
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(this);
        initHospitalAdapter();
        initScrollView();
        upDateData();

    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }


    @Override
    public void initVersion(CheckVersionResult checkVersionResult) {

    }

    @Override
    public void updateBanner(List<MainBannerResult> mainBannerResults) {
        mHospitalItemTabHead.updateBanner(mainBannerResults);
    }

    @Override
    public void updateHospitalItemCommunity(List<CategoryBean> hospitalItemCommodityList) {
        // A null category list is logged and ignored, so the header keeps whatever categories it
        // showed before.
        if (hospitalItemCommodityList == null) {
            PLog.d("HospitalItemTabFragment[updateHospitalItemCommunity]  hospitalItemCommodityList is null return  ....");
            return;
        }
        mHospitalItemTabHead.updateHospitalItemCommunity(hospitalItemCommodityList);
    }

    @Override
    public void updateMainBannerBottom(List<MainBannerResult> mainBannerResults) {
        mHospitalItemTabHead.updateMainBannerBottom(mainBannerResults);
    }

    @Override
    public void updateExercise(MainExerciseResult mainExerciseResult) {

    }

    @Override
    public void updateHospitalBannerBottom(List<MainBannerResult> mainBannerResult) {

    }

    //item列表
    @Override
    public void updateHospitalItem(List<ProjectBean> HospitalItemResultList) {
        // Any list response ends both the pull-to-refresh spinner and the pending load-more state
        // before the data is applied, then swaps the loading view for the content.
        mRefreshLayout.setRefreshing(false);
        if (mAdapterHospital != null) {
            mAdapterHospital.loadMoreComplete();
        }
        updateHospitalItems(HospitalItemResultList);
        ShowSuccessView();
    }

    @Override
    public void updateHospitalItemRecommentDation(List<MainItemRecommentResult> mainItemRecommentResultList) {

    }

    private void updateHospitalItems(List<ProjectBean> HospitalItemResultList) {
        // Page 1 replaces the data, and load-more is turned off if that page does not fill the
        // screen. On later pages a null or empty result ends load-more with the end footer, and
        // anything else is appended. For example, after two load-more calls the page is 3, and an
        // empty page 3 ends paging.
        if (mCurrentPager == 1) {
            mAdapterHospital.setNewData(HospitalItemResultList);
            mAdapterHospital.disableLoadMoreIfNotFullPage();
        } else {
            if (HospitalItemResultList == null || HospitalItemResultList.size() == 0) {
                mAdapterHospital.loadMoreEnd();
            } else {
                mAdapterHospital.addData(HospitalItemResultList);
            }
        }

    }

    @Override
    public void queryTabHospitalItemListResult(List<ProjectBean> hospitalItemResultList) {

    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> tabCategoryResultList) {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult messageCategoryInfoResult) {

    }

    @Override
    public void queryPopWindowInfoResult(List<MainBannerResult> mainBannerResultList) {

    }

    @Override
    public void upDateLifeShopScreenResult(LifeShopScreenResult lifeShopScreenResult) {

    }

    @Override
    public void upDateLifeShopListResult(List<BeautyShopListResult> beautyShopListResultList) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void upDateHospitalSort(List<HospitalTagLebelSort> hospitalTagLebelSorts) {

    }

    private void initHospitalAdapter() {
        // The header is created before the adapter because the adapter attaches it as its header
        // view, and initScrollView later reads its banner.
        mHospitalItemTabHead = new HospitalItemTabHead(mContext);
        if (mAdapterHospital == null) {
            List<ProjectBean> mHospitalItemList = new ArrayList<>();
            mAdapterHospital = new ProjectListAdapter(mHospitalItemList);
            mAdapterHospital.addHeaderView(mHospitalItemTabHead);
            mAdapterHospital.setEnableLoadMore(true);
            // Asks the adapter to request the next page when the list is within two items of its
            // end, not only at the last item.
            mAdapterHospital.setPreLoadNumber(2);
            mAdapterHospital.setLoadMoreView(new ProjectLoadMoreView());
            mAdapterHospital.setOnLoadMoreListener(this);
            mAdapterHospital.bindToRecyclerView(mRecycleViewHostpita);
            mAdapterHospital.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Only the project id is copied into a new HospitalItem, which is passed in a
                    // Bundle keyed by HospitalItem's simple class name to
                    // HospitalItemDetailActivity.
                    ProjectBean result = (ProjectBean) adapter.getItem(position);
                    if (result != null) {
                        HospitalItem hospitalItem = new HospitalItem();
                        hospitalItem.setId(result.getId());
                        Bundle b = new Bundle();
                        b.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                        ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, b, false);
                    }
                }
            });
        }
    }

    @OnClick({R.id.img_oral_manage_back_bottom, R.id.img_oral_manage_back_top})
    public void onViewClicked(View view) {
        // Both back images, the floating one shown at the list top and the one in the title bar,
        // close the screen.
        switch (view.getId()) {
            case R.id.img_oral_manage_back_bottom:
                finish();
                break;
            case R.id.img_oral_manage_back_top:
                finish();
                break;
        }
    }


    /**
     * 获取顶部轮播广告
     */
    private void getBanner() {
        AllBinnerRequest request = new AllBinnerRequest();
        // Banner requests are scoped to the stored province id, converted to a string.
        request.setCate_id("10");
        request.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getAllBinnerRequest(request);
    }

    /**
     * 获取抢医院的底部不可滑动的广告
     */
    private void getBottomAds() {
        AllBinnerRequest registerRequest = new AllBinnerRequest();
        registerRequest.setCate_id("12");
        registerRequest.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getMainBannerBottomRequest(registerRequest);
    }

    /**
     * @描述 获取项目类型
     */
    private void getHospitalItemCommodity() {
        TypeRequest request = new TypeRequest();
        // Uses type 2, the same type that getHositalItem puts in the list request.
        request.setType(2);
        mPresenter.getHospitalItemAllTypeRequest(request);
    }

    private void getHositalItem(int pagenum) {
        HospitalItemRequest request = new HospitalItemRequest();
        // Coordinates are turned into strings by concatenating with an empty string, while the
        // province id is passed as is.
        request.setPageNum(pagenum);
        request.setProvinceId(SPUtils.getLocationProvinceId());
        request.setLng(SPUtils.getLocationCityLog() + "");
        request.setLat(SPUtils.getLocationCityLat() + "");
        request.setIsDashboard(NO_DASHBOARD);
        request.setType(2);
        mPresenter.getHospitalItemRequest(request);
    }

    /**
     * 刷新数据
     */
    public void refrehData() {
        // At the top, the refresh is posted and started by hand, because setRefreshing(true) does
        // not call onRefresh, so the page reset and the reload happen here. Further down, the list
        // only scrolls back to the top, and a second call once it is there triggers the reload.
        if (mScollDistance <= 0 && mRefreshLayout != null) {
            if (mRefreshLayout != null) {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        mCurrentPager = 1;
                        upDateData();
                    }
                });
            }
            return;
        }
        //滚动到顶部
        if (mRecycleViewHostpita != null) {
            mRecycleViewHostpita.smoothScrollToPosition(0);
        }
    }

    @Override
    protected int loadLayout() {
        // Content layout that holds the views bound in HealthManageActivity_ViewBinding.
        return R.layout.activity_oral_manage;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void onLoadMoreRequested() {
        // The page is incremented before the request, so the response arrives with mCurrentPager
        // above 1 and is appended.
        mCurrentPager = mCurrentPager + 1;
        getHositalItem(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        // Pull-to-refresh goes back to page 1, so the response replaces the list, and the header
        // data is reloaded too.
        mCurrentPager = 1;
        upDateData();
    }

    @Override
    public void queryCustomBackgroundResult(MainCustomBackgroundResult mainCustomBackgroundResult) {

    }
}
