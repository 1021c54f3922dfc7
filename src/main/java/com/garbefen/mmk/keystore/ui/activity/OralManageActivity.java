/*
 * Shows a paged list of project items under a header of banners, bottom ads and category entries,
 * and fades in a white toolbar as the list scrolls past the header's banner. onCreate binds the
 * views, builds the adapter and header, attaches the scroll tracking and sends four presenter
 * requests. The presenter answers through the MainPagerContact.View callbacks, which push data
 * into the header or the adapter. mCurrentPager is shared state: the refresh paths reset it to 1,
 * load-more increments it, and updateHospitalItems reads it to choose between replacing and
 * appending rows.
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
 * Receives presenter results as the MainPagerContact.View, load-more events from the adapter and
 * pull-to-refresh events from the swipe layout; each of these routes ends in presenter requests
 * keyed by mCurrentPager.
 */
public class OralManageActivity extends BaseAbstractActivity<MainPagerPresenter, MainPagerModel>
        implements MainPagerContact.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {

    /**
     * Back button over the banner; the scroll listener shows it at the top of the list and removes
     * it once the list passes the banner.
     */
    @BindView(R.id.img_oral_manage_back_top)
    AppCompatImageView imgBackTop;

    @BindView(R.id.recycle_oral_manage_hospitalitem)
    RecyclerView mRecycleViewHostpita;

    @BindView(R.id.refreshLayout_oral_manage)
    SwipeRefreshLayout mRefreshLayout;

    /**
     * Its white background alpha follows the scroll offset set in initScrollView.
     */
    @BindView(R.id.toolbar_hospital_item_toptitle)
    Toolbar toolbarTopTitle;

    /**
     * Title bar and title text stay invisible at the top and are shown once the list scrolls past
     * the banner height.
     */
    @BindView(R.id.rl_oral_top)RelativeLayout mRlTitle;
    @BindView(R.id.tv_title_oral_manage)AppCompatTextView mTvTitle;

    Unbinder unbinder;

    /**
     * Created in initHospitalAdapter, whose null check stops a second call from building another
     * adapter; updateHospitalItem also checks it for null before using it.
     */
    private ProjectListAdapter mAdapterHospital;
    /**
     * Header placed above the project rows; its banner height sets the fade range, and it receives
     * the banner, bottom-ad and category results.
     */
    private HospitalItemTabHead mHospitalItemTabHead;
    /**
     * Assigned in onCreate before initHospitalAdapter runs, because the header constructor and the
     * item click handler both use it.
     */
    private Context mContext;
    //当前第几页
    private int mCurrentPager = 1;
//    同科医院广告位ID
    public static final String MAIN_HOSPOTIL_ITEM = "2";
    //底部广告位ID
    public static final String MAIN_HOSPOTIL_BOTTOM_ADS = "6";
    // 没有直通车
    public static final String NO_DASHBOARD = "0";
    //当前滑动距离
    private int mScollDistance = 0;
    //滑动最大距离
    private int mScollMaxDistance;


    /**
     * Waits for the header banner's layout to learn its height, then tracks the scroll offset by
     * summing each dy. At or above the top, the back-top image shows and the title hides; within
     * the banner height the toolbar's white alpha grows with the offset; past it the toolbar is
     * opaque and the title shows.
     */
    private void initScrollView() {

        mHospitalItemTabHead.getBanner().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                toolbarTopTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // Read inside the layout callback because a view's height is only known after
                // layout; with a height of 0 the middle branch below can never match, so the ratio
                // is never computed.
                mScollMaxDistance = mHospitalItemTabHead.getBanner().getHeight();
                // Added only after the height is known, so onScrolled never runs while
                // mScollMaxDistance is still unset.
                mRecycleViewHostpita.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        // dy is positive when scrolling down and negative when scrolling up, so
                        // the running sum tracks how far the list is from its top.
                        mScollDistance += dy;
                        if (mScollDistance <= 0) {
                            imgBackTop.setVisibility(View.VISIBLE);
                            mRlTitle.setVisibility(View.INVISIBLE);
                            mTvTitle.setVisibility(View.INVISIBLE);

                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // Only layout flags are set, which drops the light-status-bar flag
                                // set in the scrolled state and turns the status bar icons light
                                // again over the banner.
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
                            }
                        } else if ((mScollDistance > 0) && (mScollDistance <= mScollMaxDistance)) {
                            // fade the toolbar background in with the scroll distance
                            float ratio = (float) mScollDistance / mScollMaxDistance;
                            // With a 400 px banner and 100 px scrolled, the ratio is 0.25 and the
                            // alpha is 63, because 63.75 is truncated.
                            int alpha = (int) (255 * ratio);
                            toolbarTopTitle.setBackgroundColor(Color.argb(alpha, 255, 255, 255));

                        } else if (mScollDistance > mScollMaxDistance) {
                            // Set to full opacity here so a fling that jumps past the banner in a
                            // single dy still ends fully white.
                            toolbarTopTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                            mTvTitle.setVisibility(View.VISIBLE);
                            mRlTitle.setVisibility(View.VISIBLE);
                            imgBackTop.setVisibility(View.GONE);
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                // The light-status-bar flag gives dark icons over the now white
                                // toolbar; it exists only from API 23, hence the version check.
                                getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
                            }
                        }

                    }
                });
            }
        });
    }

    /**
     * Sends the four requests that fill the screen; the last one fetches page mCurrentPager, so
     * refresh paths set it to 1 first. Each result arrives later through its own View callback.
     */
    private void upDateData() {
        getBanner();
        getBottomAds();
        getHospitalItemCommodity();
        getHositalItem(mCurrentPager);
    }

    @Override
    public void setImmersive() {
        // Acts on whichever activity MyActivityManager reports as current, not necessarily this
        // one.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
        } else if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // On KitKat the translucent-status flag is ORed into the window attribute flags,
            // keeping any flags already set.
            WindowManager.LayoutParams localLayoutParams = activity.getWindow().getAttributes();
            int i1 = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS;
            localLayoutParams.flags = (i1 | localLayoutParams.flags);
        }

        // On API 23 and above this replaces the flags set above, swapping LAYOUT_STABLE for the
        // light-status-bar flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            activity.getWindow().getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }
    }

    /**
     * Order matters: views must be bound before use, mContext must be set before
     * initHospitalAdapter builds the header, and the header must exist before initScrollView reads
     * its banner and before upDateData's results arrive.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        setImmersiveWhite();
        ShowLoadingView();
        mContext = this;
        mTvTitle.setText("口腔管理");
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mRefreshLayout.setOnRefreshListener(this);
        initHospitalAdapter();
        initScrollView();
        upDateData();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_oral_manage;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mContext, mModel);
    }

    @Override
    public void showLoading(String message) {
        showLoad(message);

    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void updateBanner(List<MainBannerResult> bannerList) {
        mHospitalItemTabHead.updateBanner(bannerList);
    }

    @Override
    public void updateHospitalItemRecommentDation(List<MainItemRecommentResult> hosfitalItem) {

    }

    @Override
    public void updateExercise(MainExerciseResult mainExerciseResult) {

    }

    @Override
    public void updateHospitalItemCommunity(List<CategoryBean> hospitalItesm) {
        // A null category list is logged and ignored, so the header keeps what it already shows.
        if (hospitalItesm == null) {
            PLog.d("HospitalItemTabFragment[updateHospitalItemCommunity]  hospitalItemCommodityList is null return  ....");
            return;
        }
        mHospitalItemTabHead.updateHospitalItemCommunity(hospitalItesm);
    }

    @Override
    public void updateMainBannerBottom(List<MainBannerResult> bannerList) {
        mHospitalItemTabHead.updateMainBannerBottom(bannerList);
    }

    @Override
    public void updateHospitalBannerBottom(List<MainBannerResult> bannerList) {

    }

    /**
     * Handles both first-page and later-page results: it stops the refresh spinner, marks the
     * current load-more as complete, merges the rows, then switches from the loading view to the
     * content.
     */
    @Override
    public void updateHospitalItem(List<ProjectBean> hospitalItemList) {
        mRefreshLayout.setRefreshing(false);
        if (mAdapterHospital != null) {
            mAdapterHospital.loadMoreComplete();
        }
        updateHospitalItems(hospitalItemList);
        ShowSuccessView();
    }

    @Override
    public void upDateHospitalSort(List<HospitalTagLebelSort> labelId) {

    }

    @Override
    public void queryTabHospitalItemListResult(List<ProjectBean> list) {

    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> list) {

    }

    @Override
    public void upDateLifeShopScreenResult(LifeShopScreenResult lifeShopScreenResult) {

    }

    @Override
    public void upDateLifeShopListResult(List<BeautyShopListResult> list) {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {

    }

    @Override
    public void queryPopWindowInfoResult(List<MainBannerResult> bannerList) {

    }

    @Override
    public void initVersion(CheckVersionResult version) {

    }

    @Override
    public void queryCustomBackgroundResult(MainCustomBackgroundResult result) {

    }

    /**
     * 更新医院项目
     *
     * @param result
     */
    private void updateHospitalItems(List<ProjectBean> result) {
        // Page 1 replaces the rows and turns load-more off when they don't fill the screen. Later
        // pages append, and an empty or null page calls loadMoreEnd. For example, if page 3
        // returns 0 items, paging stops; if it returns items, the next scroll near the end asks
        // for page 4.
        if (mCurrentPager == 1) {
            mAdapterHospital.setNewData(result);
            mAdapterHospital.disableLoadMoreIfNotFullPage();
        } else {
            if (result != null) {
                mAdapterHospital.addData(result);
            }
            if (result == null || result.size() == 0) {
                mAdapterHospital.loadMoreEnd();
            }
        }
    }

    /**
     * The header is built first so it can be added as the adapter's header view;
     * bindToRecyclerView then attaches the adapter to the list.
     */
    private void initHospitalAdapter() {
        mHospitalItemTabHead = new HospitalItemTabHead(mContext);
        if (mAdapterHospital == null) {
            List<ProjectBean> hospitalHeadItem = new ArrayList<>();
            mAdapterHospital = new ProjectListAdapter(hospitalHeadItem);
            mAdapterHospital.addHeaderView(mHospitalItemTabHead);
            mAdapterHospital.setEnableLoadMore(true);
            // Asks for the next page when the list is within 2 items of its end, so scrolling
            // rarely has to wait for a load.
            mAdapterHospital.setPreLoadNumber(2);
            mAdapterHospital.setLoadMoreView(new ProjectLoadMoreView());
            mAdapterHospital.setOnLoadMoreListener(this);
            mAdapterHospital.bindToRecyclerView(mRecycleViewHostpita);
            mAdapterHospital.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // A position with no backing item yields null, and the click is then ignored.
                    ProjectBean hospitalItemResult = (ProjectBean) adapter.getItem(position);
                    if (hospitalItemResult == null) {
                        return;
                    }
                    // Only the id is carried over to the detail screen, serialized into the bundle
                    // under HospitalItem's simple class name.
                    HospitalItem hospitalItem = new HospitalItem();
                    hospitalItem.setId(hospitalItemResult.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                    ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, bundle, false);
                }
            });
        }
    }


    @OnClick({R.id.img_oral_manage_back_bottom, R.id.img_oral_manage_back_top})
    public void onViewClicked(View view) {
        // Both back images close the screen; the scroll logic shows the top one at the list top,
        // while the title bar is hidden.
        switch (view.getId()) {
            case R.id.img_oral_manage_back_bottom:
                finish();
                break;
            case R.id.img_oral_manage_back_top:
                finish();
                break;
        }
    }

    private void getBanner() {
        //Banner
        AllBinnerRequest allBanner = new AllBinnerRequest();
        // The category id is sent as a string, together with the saved province id.
        allBanner.setCate_id("9");
        allBanner.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getAllBinnerRequest(allBanner);
    }

    private void getBottomAds() {
        AllBinnerRequest allBinnerRequest = new AllBinnerRequest();
        // Same request shape as getBanner, with a different category id, sent through the
        // bottom-banner presenter call.
        allBinnerRequest.setCate_id("11");
        allBinnerRequest.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getMainBannerBottomRequest(allBinnerRequest);
    }


    private void getHospitalItemCommodity() {
        TypeRequest typeRequest = new TypeRequest();
        typeRequest.setType(1);
        mPresenter.getHospitalItemAllTypeRequest(typeRequest);
    }


    /**
     * Builds the request for one page from the saved province id and coordinates; the coordinates
     * become strings by concatenation with an empty string, and NO_DASHBOARD is sent as the
     * dashboard flag.
     */
    private void getHositalItem(int index) {
        //Projects
        HospitalItemRequest item = new HospitalItemRequest();
        item.setPageNum(index);
        item.setProvinceId(SPUtils.getLocationProvinceId());
        item.setLng(SPUtils.getLocationCityLog() + "");
        item.setLat(SPUtils.getLocationCityLat() + "");
        item.setIsDashboard(NO_DASHBOARD);
        item.setType(1);
        mPresenter.getHospitalItemRequest(item);
    }

    public void refrehData(){
        // At the top, it shows the spinner and reloads from page 1; otherwise it only scrolls back
        // up, so a second call after reaching the top does the reload.
        if(mScollDistance<=0&&mRefreshLayout!=null){
            if (mRefreshLayout != null) {
                // Posted to the layout's message queue, so setRefreshing and the reload run on the
                // main thread in a later pass.
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        mCurrentPager = 1;
                        upDateData();
                    }
                });
            }
        }else {
            if(mRecycleViewHostpita!=null){
                mRecycleViewHostpita.smoothScrollToPosition(0);
            }
        }
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request, so the next page number is sent and updateHospitalItems
        // sees a value above 1 and appends.
        mCurrentPager++;
        getHositalItem(mCurrentPager);
    }

    @Override
    public void onRefresh() {
        // Resetting to 1 makes the coming updateHospitalItem replace the rows instead of appending
        // them.
        mCurrentPager = 1;
        upDateData();
    }

}
