package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.OnClick;

import com.baidu.location.BDAbstractLocationListener;
import com.baidu.location.BDLocation;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.baiduapi.LocationService;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter;
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment;
import com.garbefen.mmk.keystore.base.ViewPagerFragment;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.LocationCity;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.greendao.BannerDaoImpl;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest;
import com.garbefen.mmk.keystore.http.message.request.ProvinceIdRequest;
import com.garbefen.mmk.keystore.http.message.request.TabCategoryRequest;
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
import com.garbefen.mmk.keystore.manager.user.CheckVersionOpeation;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact;
import com.garbefen.mmk.keystore.mvp.model.MainPagerModel;
import com.garbefen.mmk.keystore.mvp.presenter.MainPagerPresenter;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity;
import com.garbefen.mmk.keystore.ui.activity.OpenCityChoiseActivity;
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity;
import com.garbefen.mmk.keystore.ui.activity.WeexHistoryListActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.MapTransform;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.weex.nativeapi.storage.NativeStorageManager;
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.widget.head.MainPagerTabHead;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderScrollHelper;
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager;

import java.util.ArrayList;
import java.util.List;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;


/**
 * View side of MainPagerContact: each request goes out through mPresenter, and its result comes
 * back through one of the overridden callbacks below. Several callbacks have empty bodies because
 * this screen does not use that data.
 */
public class MainTabFragment extends ViewPagerFragment<MainPagerPresenter, MainPagerModel> implements MainPagerContact.View  {
    @BindView(R.id.home_Indicator)
    MagicIndicator mHomeIndicator;
    @BindView(R.id.header_vp_home)
    HeaderViewPager mHeaderViewPager;
    @BindView(R.id.viewpager_home)
    ViewPager mViewpager;
    @BindView(R.id.refreshLayout_main_pager)
    MySwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_mainpager_top_city)
    AppCompatTextView tvLocationProvince;
    @BindView(R.id.iv_scan_main)
    AppCompatImageView mImgScan;
    @BindView(R.id.tv_mainpager_top_sarch)
    AppCompatTextView tvTopSearch;
    @BindView(R.id.img_mainpager_message)
    AppCompatImageView imgMessage;
    @BindView(R.id.img_mapager_top_message_point)
    AppCompatImageView imgMessagePoint;
    @BindView(R.id.ll_main_mainpager_toolbar_top)
    LinearLayoutCompat llToolbarTopTitle;

    /**
     * Both set in initView from getActivity(). The cast to MainActivity assumes this fragment is
     * only hosted by MainActivity.
     */
    private Context mContext;
    private MainActivity mainActivity;
    public static final String MAIN_TOPBANNER = "1";
    public static final String MAIN_BOTTOM_ADS = "4";
    /**
     * Written by the location callback and by the city picker result, then shown in
     * tvLocationProvince.
     */
    private String mLocationCityName;
    private LocationService mLocationService;

    private MainPagerTabHead mHospitalItemTabHead;

    /**
     * One page per non-null entry of mTabCategoryList, in the same order. The pager, the
     * page-change listener and the header scroll container all index into this list.
     */
    private List<BaseHeaderViewPagerFragment> mFragmentList = new ArrayList<>();
    private List<TabCategoryResult> mTabCategoryList = new ArrayList<>();
    /**
     * Province id from the local province table or the city picker. It is -1 when the picker
     * returns no id.
     */
    private int mLocationProvinceid;

    private List<HospitalTagLebelSort> mHospitalTagLebelSort;

    @Override
    public void initPresenter() {
        // Hands the presenter this view, the host activity and the model. It must run before any
        // mPresenter request.
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_mainpager_tab;
    }

    @Override
    protected void initView() {
        // The loading view stays up until a result callback calls ShowSuccessView.
        ShowLoadingView();

        mContext = getActivity();
        mainActivity = (MainActivity) getActivity();

        // Paired with the unregister in onDestroy. Registering twice without it would throw from
        // EventBus.
        EventBus.getDefault().register(this);
        mRefreshLayout.setColorSchemeColors(getResources().getColor(R.color.colorPrimary));
        mHospitalItemTabHead = new MainPagerTabHead(getActivity());
        // Inserted at index 0 so the header sits above the indicator and pager inside
        // HeaderViewPager.
        mHeaderViewPager.addView(mHospitalItemTabHead, 0);
        mHeaderViewPager.requestHeaderViewPagerDisallowInterceptTouchEvent(true);
        addListener();

        initBaiduLocation();

        tvLocationProvince.setShadowLayer(8, 0, 5, Color.parseColor("#E15174"));

        // Shows banners cached under key 1 before any network reply. updateBanner overwrites that
        // same cache, so the next launch starts with the latest list.
        if (BannerDaoImpl.getBannerList(1).size() > 0) {
            mHospitalItemTabHead.updateBanner(BannerDaoImpl.getBannerList(1));
        }

    }

    private void addListener() {
        // Restyles every title on each page change: the selected one becomes bold at 17sp, the
        // rest normal at 15sp. The casts rely on the navigator and title views built in
        // initMagicIndicator, and the loop assumes there are as many titles as fragments.
        mViewpager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Points the header's scroll handling at the newly shown page's list, so
                // collapsing the header follows the visible page.
                mHeaderViewPager.setCurrentScrollableContainer((HeaderScrollHelper.ScrollableContainer) mFragmentList.get(position));
                CommonNavigator navigator = (CommonNavigator) mHomeIndicator.getNavigator();
                for (int i = 0; i < mFragmentList.size(); i++) {
                    SimplePagerTitleView view = (SimplePagerTitleView) navigator.getPagerTitleView(i);
                    if (i == position) {
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                    } else {
                        view.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                    }
                }
            }
        });


        // Pull-to-refresh reloads the province-dependent data plus activities and recommendations.
        // The spinner is stopped by the update* callbacks, not here.
        mRefreshLayout.setOnRefreshListener(() -> {
            updateProvinceData();
            initExerciseData();
        });

        // Refresh is allowed only when the header is fully at the top, so a downward drag inside
        // the scrolled content scrolls instead of triggering a refresh.
        mHeaderViewPager.setOnScrollListener((currentY, maxY) -> {
            if (mHeaderViewPager.isHeadTop()) {
                mRefreshLayout.setEnabled(true);
            } else {
                mRefreshLayout.setEnabled(false);
            }
        });

        // A long press on the scan icon opens the history list. Returning true consumes the press,
        // so the normal click handler does not also fire.
        mImgScan.setOnLongClickListener(v -> {
            ActivityTools.startActivity(mContext, WeexHistoryListActivity.class, false);
            return true;
        });
    }

    @Override
    protected void onFragmentFirstVisible() {
        // First visibility triggers the one-time queries. Province data is loaded separately
        // through the location callback.
        queryAllHospitalItemData();
    }

    private void initTabFragment() {
        // Old page fragments are removed from the child FragmentManager before the list is
        // cleared. Otherwise a rebuilt tab list would leave the previous pages attached.
        BaseFragmentAdapter.removePages(getChildFragmentManager(), mFragmentList);
        mFragmentList.clear();
        for (TabCategoryResult tabCategory : mTabCategoryList) {
            if (tabCategory != null) {
                // Each category becomes a list page whose arguments carry the category value as
                // "key_word" and type 1.
                HospitalItemListFragment hospitalItemListFragment = new HospitalItemListFragment();
                Bundle bundle = new Bundle();
                bundle.putString("key_word", tabCategory.getValue());
                bundle.putInt("type", 1);
                hospitalItemListFragment.setArguments(bundle);
                mFragmentList.add(hospitalItemListFragment);
            }
        }

        // Pages come straight from mFragmentList. destroyItem is empty, so pages scrolled off
        // screen are not removed by the adapter and stay in the child manager until the next
        // removePages.
        mViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                return mFragmentList.get(position);
            }

            @Override
            public int getCount() {
                return mFragmentList.size();
            }

            @Override
            public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {

            }
        });
        // Selects the first page and makes it the scroll container. This requires at least one
        // fragment in the list.
        mHeaderViewPager.setCurrentScrollableContainer(mFragmentList.get(0));
        mViewpager.setCurrentItem(0);
    }

    /**
     * Delivered on the main thread. Type 1 reloads province data, type 21 re-requests the
     * life-shop filter data for the stored province id, and other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        switch (type) {
            case 1:
                refrehData();
                break;
            case 21:
                mPresenter.queryLifeShopScreenRequest(SPUtils.getLocationProvinceId());
                break;
        }
    }

    /**
     * Reloads only the province-dependent data, not activities or recommendations.
     */
    public void refrehData() {
        updateProvinceData();
    }

    @Override
    public void onResume() {
        super.onResume();
        mHospitalItemTabHead.onResume();
        // After a 300 ms delay, unread message counts are requested, but only when a token is
        // stored. With no token the dot keeps its current state.
        App.getGlobalHandler().postDelayed(() -> {
            if (!TextUtils.isEmpty(SPUtils.getToken())) {
                mPresenter.queryMessageCategoryInfoRequest();
            }
        }, 300);
    }

    @Override
    public void onPause() {
        super.onPause();
        // The banner is stopped when the page is hidden. onStop stops it again, and
        // mHospitalItemTabHead.onResume runs when the page returns.
        mHospitalItemTabHead.getBanner().stop();
    }

    private void initMagicIndicator() {
        // The title count comes from mTabCategoryList, while the pager counts mFragmentList. The
        // two match only when the category list has no null entries.
        CommonNavigator commonNavigator = new CommonNavigator(getActivity());
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return mTabCategoryList.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ColorTransitionPagerTitleView(context);
                simplePagerTitleView.setPadding(SystemUtil.dip2px(mContext, 10), 0, SystemUtil.dip2px(mContext, 10), 0);
                if (mContext.getResources() != null) {
                    simplePagerTitleView.setNormalColor(mContext.getResources().getColor(R.color.black_nomal));
                    simplePagerTitleView.setSelectedColor(mContext.getResources().getColor(R.color.black_nomal));
                }
                // Guards against the navigator asking for an index beyond a list that has since
                // been replaced.
                if (index < mTabCategoryList.size()) {
                    simplePagerTitleView.setText(mTabCategoryList.get(index).getValue());
                }
                // The first tab starts bold at 17sp because initTabFragment selects page 0. Later
                // changes are applied by the onPageSelected listener.
                if (index == 0) {
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17);
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }

                // Tapping a title selects its page, which fires onPageSelected and moves the bold
                // styling.
                simplePagerTitleView.setOnClickListener(v -> mViewpager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // The underline is 5dp tall with 1dp rounded corners, matches the title text width
                // (wrap-content mode) and is offset 11.5dp from the bottom.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setLineHeight(SystemUtil.dip2px(mContext, 5));
                indicator.setRoundRadius(SystemUtil.dip2px(mContext, 1));
                indicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT);
                indicator.setYOffset(SystemUtil.dip2px(mContext, 11.5f));
                indicator.setColors(getResources().getColor(R.color.hospital_doctor_number_bg_color));
                return indicator;
            }
        });
        mHomeIndicator.setNavigator(commonNavigator);
        // Binds the indicator to the pager's scroll and selection events so the underline tracks
        // swipes.
        ViewPagerHelper.bind(mHomeIndicator, mViewpager);
    }

    /**
     * Only ever shows the unread dot. Hiding it happens in queryMessageCategoryInfoResult when all
     * counts are zero.
     */
    public void setMessagePoion() {
        if (imgMessagePoint != null) {
            imgMessagePoint.setVisibility(View.VISIBLE);
        }
    }


    /**
     * Handles each location fix. updateProvinceData runs at the end even for a null or
     * server-error fix, so the screen still loads using whatever province is already stored.
     */
    private BDAbstractLocationListener mBaiDuListener = new BDAbstractLocationListener() {
        @Override
        public void onReceiveLocation(BDLocation location) {
            if (null != location && location.getLocType() != BDLocation.TypeServerError) {
                String addr = location.getProvince();
                double latitude = location.getLatitude();
                double lontitude = location.getLongitude();
                mLocationCityName = addr;
                // An empty province name falls back to a fixed default province.
                if (TextUtils.isEmpty(mLocationCityName)) {
                    mLocationCityName = "湖北省";
                }
                if (tvLocationProvince != null && !TextUtils.isEmpty(mLocationCityName)) {
                    tvLocationProvince.setText(mLocationCityName);
                }
                // Looks up the id by name in the local province table, then mirrors it as a string
                // into the "native" preferences.
                mLocationProvinceid = ProvinceBeanDaoImpl.getProvinceIdByName(mLocationCityName);
                SaveProvinceidToNative(mLocationProvinceid + "");
                LocationCity locationCity = new LocationCity();
                locationCity.setProvinceId(mLocationProvinceid);
                locationCity.setProvinceName(mLocationCityName);
                // The coordinates pass through MapTransform.bd09_To_Gcj02 before being stored with
                // the province in the saved LocationCity JSON.
                MapTransform.GPS gps = MapTransform.bd09_To_Gcj02(latitude, lontitude);
                locationCity.setLat(gps.getLat());
                locationCity.setLog(gps.getLon());
                tvLocationProvince.setText(mLocationCityName);
                SPUtils.saveLocationCity(FastJsonTools.bean2Json(locationCity));
                // Life-shop filter data is re-requested for the newly located province and saved
                // as JSON in upDateLifeShopScreenResult.
                mPresenter.queryLifeShopScreenRequest(mLocationProvinceid);
            }
            updateProvinceData();
        }
    };

    private void initBaiduLocation() {
        // If App.locationService is null, no listener is registered. This path then never calls
        // updateProvinceData, and province data arrives only via refresh, the city picker, an
        // event or ErrorReLoad.
        mLocationService = App.locationService;
        if (mLocationService != null) {
            mLocationService.registerListener(mBaiDuListener);
            mLocationService.start();
        }
    }

    /**
     * Activities and recommendations do not depend on the province. They run on first visibility
     * and on pull-to-refresh.
     */
    private void initExerciseData() {
        getMainExercise();
        getHospitalItemCommentDation();
    }

    /**
     * The label and every request here read the province from SPUtils, not from the fields.
     * Callers must store a new province before calling, as onActivityResult does.
     */
    public void updateProvinceData() {
        tvLocationProvince.setText(SPUtils.getLocationProvinceName());
        getMainBannerBottom();
        getBanner();
        queryPopWindowInfo();
        queryTabCategoryList();
    }

    private void queryPopWindowInfo() {
        ProvinceIdRequest provinceIdRequest = new ProvinceIdRequest();
        provinceIdRequest.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.queryPopWindowInfoRequest(provinceIdRequest);
    }


    /**
     * One-time startup queries: activities and recommendations, version check, item types, all
     * cities and the hospital sort order.
     */
    private void queryAllHospitalItemData() {
        initExerciseData();
        mPresenter.checkVersionRequest();
        getHospitalItemCommodity();
        mPresenter.queryAllCityDataRequest();
        mPresenter.queryHospitalSortRequest();
    }

    private void queryTabCategoryList(){
        TabCategoryRequest tabCategoryRequest = new TabCategoryRequest();
        // Requests the category list for tab number 1. The reply rebuilds the tabs in
        // queryTabCategoryListResult.
        tabCategoryRequest.setTabNum(1);
        mPresenter.queryTabCategoryListRequest(tabCategoryRequest);
    }
    private void getHospitalItemCommodity() {
        TypeRequest typeRequest = new TypeRequest();
        // Item-type request with type 0. Its result callback, updateHospitalItemCommunity, is
        // empty here.
        typeRequest.setType(0);
        mPresenter.getHospitalItemAllTypeRequest(typeRequest);
    }


    private void getBanner() {
        AllBinnerRequest allBinnerRequest = new AllBinnerRequest();
        // Top banner uses category "1", and the bottom ads in getMainBannerBottom use "4". Both
        // are filtered by the stored province id.
        allBinnerRequest.setCate_id(MAIN_TOPBANNER);
        allBinnerRequest.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getAllBinnerRequest(allBinnerRequest);
    }

    private void getMainExercise() {
        mPresenter.getMainExerciseRequest();
    }

    private void getMainBannerBottom() {
        AllBinnerRequest allBinnerRequest = new AllBinnerRequest();
        allBinnerRequest.setCate_id(MAIN_BOTTOM_ADS);
        allBinnerRequest.setProvince_id(String.valueOf(SPUtils.getLocationProvinceId()));
        mPresenter.getMainBannerBottomRequest(allBinnerRequest);
    }

    private void getHospitalItemCommentDation() {
        mPresenter.getHospitalItemRecommentDationRequest();
    }

    /**
     * Writes the province id under "locationProvinceid" in the "native" preferences. apply()
     * commits asynchronously.
     */
    private void SaveProvinceidToNative(String mLocationProvinceId) {
        SharedPreferences.Editor editor = NativeStorageManager.getInstance().getSharedPreferences("native").edit();
        editor.putString("locationProvinceid", mLocationProvinceId);
        editor.apply();

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {
        // If the result or any one of the four message categories is null, nothing is saved and
        // the dot keeps its current state.
        if (result == null) return;
        if (result.getAdvert_message() == null) return;
        if (result.getOrder_message() == null) return;
        if (result.getSubsidy_messgae() == null) return;
        if (result.getSystem_message() == null) return;
        SPUtils.saveNoReadOrderMsgNumber(result.getOrder_message().getCount());
        SPUtils.saveNoReadInfoMsgNumber(result.getAdvert_message().getCount());
        SPUtils.saveNoReadSubsidyMsgNumber(result.getSubsidy_messgae().getCount());
        SPUtils.saveNoReadSystemMsgNumber(result.getSystem_message().getCount());

        // The total is re-read from SPUtils after saving. For example, counts 0, 2, 0 and 1 give
        // 3, so the dot is shown, while four zeros hide it.
        int messageCount = SPUtils.getNoReadOrderMsgNumber() + SPUtils.getNoReadInfoMsgNumber() + SPUtils.getNoReadSubsidyMsgNumber() + SPUtils.getNoReadSystemMsgNumber();

        if (messageCount == 0) {
            if (imgMessagePoint != null) {
                imgMessagePoint.setVisibility(View.GONE);
            }
        } else {
            if (imgMessagePoint != null) {
                imgMessagePoint.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public void updateBanner(List<MainBannerResult> mainBanner) {
        // Each update* callback shows the content and stops the spinner. It returns early when
        // mRefreshLayout is null, meaning the view has been torn down.
        ShowSuccessView();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
        // Cached under key 1 so initView can show these banners on the next start.
        BannerDaoImpl.insertBannerList(mainBanner, 1);
        mHospitalItemTabHead.updateBanner(mainBanner);
    }

    @Override
    public void updateExercise(MainExerciseResult mainExerciseResult) {
        ShowSuccessView();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
        mHospitalItemTabHead.updateMainExercise(mainExerciseResult);
    }

    @Override
    public void updateHospitalItemRecommentDation(List<MainItemRecommentResult> mainItemRecommentResult) {
        ShowSuccessView();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
        mHospitalItemTabHead.updateHospitalItemRecommentDation(mainItemRecommentResult);
    }

    @Override
    public void updateMainBannerBottom(List<MainBannerResult> bottomBanner) {
        ShowSuccessView();
        if (mRefreshLayout == null) return;
        mRefreshLayout.setRefreshing(false);
        mHospitalItemTabHead.updateMainBannerBottom(bottomBanner);
        // The custom background is requested only after bottom banners arrive, so it loads only
        // when that request succeeds.
        mPresenter.queryCustomBackgroundRequest();
    }


    @Override
    public void initVersion(CheckVersionResult result) {
        // Version handling is delegated entirely to the CheckVersionOpeation singleton.
        CheckVersionOpeation.getInstance().handVersionUpdate(result);
    }

    @Override
    public void queryPopWindowInfoResult(List<MainBannerResult> result) {
        // An empty or null popup list only logs and returns.
        if (result == null || result.size() == 0) {
            PLog.i(MainTabFragment.class.getSimpleName() + ":[queryPopWindowInfoResult] PopWindowInfoResult is null");
            return;
        }
        String userId = UserInfoDaoImpl.queryUserId();
        MainBannerResult bannerOne = result.get(0);


        if (result.size() > 1) {
            final MainBannerResult bannerTwo = result.get(1);
            // Each popup is due only if it was last shown on a different day than today, tracked
            // per user id and banner id. A banner shown earlier today stays hidden until tomorrow.
            boolean showOne = !DateUtil.isSameDay(System.currentTimeMillis(), SPUtils.getLastPopWindowTime(userId, bannerOne.getId()));
            boolean showTwo = !DateUtil.isSameDay(System.currentTimeMillis(), SPUtils.getLastPopWindowTime(userId, bannerTwo.getId()));
            // When both are due, the second waits for the first dialog's handler. Both times are
            // recorded only then, so if that handler never runs, both stay due.
            if (showOne && showTwo) {
                // the second popup is shown once the first one is closed
                VDialog.getDialogInstance().showGiftForNewDialog(getActivity(), bannerOne, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        VDialog.getDialogInstance().showGiftForNewDialog(getActivity(), bannerTwo , null);
                        SPUtils.saveLastPopWindowTime(userId, bannerOne.getId());
                        SPUtils.saveLastPopWindowTime(userId, bannerTwo.getId());
                    }
                });
            } else {
                // When only one of the two is due, just that one is shown and recorded.
                if (showOne) {
                    VDialog.getDialogInstance().showGiftForNewDialog(getActivity(), bannerOne, null);
                    SPUtils.saveLastPopWindowTime(userId, bannerOne.getId());
                }
                if (showTwo) {
                    VDialog.getDialogInstance().showGiftForNewDialog(getActivity(), bannerTwo, null);
                    SPUtils.saveLastPopWindowTime(userId, bannerTwo.getId());
                }
            }
        } else {
            // With a single banner, the same once-per-day check applies to it alone.
            if (!DateUtil.isSameDay(System.currentTimeMillis(), SPUtils.getLastPopWindowTime(userId, bannerOne.getId()))) {
                VDialog.getDialogInstance().showGiftForNewDialog(getActivity(), bannerOne, null);
                SPUtils.saveLastPopWindowTime(userId, bannerOne.getId());
            }
        }
    }

    @Override
    public void queryCustomBackgroundResult(MainCustomBackgroundResult result) {
        if (result != null) {
            mHospitalItemTabHead.updateCustomBackgroundResult(result);
        }
    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> tabCategoryList) {
        ShowSuccessView();
        // A null or empty reply keeps the current tabs. Otherwise the indicator is built first,
        // then the pages.
        if (tabCategoryList != null && tabCategoryList.size() > 0) {
            mTabCategoryList = tabCategoryList;
            initMagicIndicator();
            initTabFragment();
        }
    }

    @Override
    public void queryTabHospitalItemListResult(List<ProjectBean> tabCategoryList) {

    }


    @Override
    public void showErrorTip() {

    }

    @OnClick({R.id.tv_mainpager_top_city, R.id.tv_mainpager_top_sarch, R.id.img_mainpager_message, R.id.iv_scan_main})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_mainpager_message:
                // When CheckLogin returns false, the message center is not opened.
                if (!UserInfoManager.CheckLogin(mContext)) {
                    return;
                } else {
                    ActivityTools.startActivity(mContext, MessageCenterActivity.class, false);
                }
                break;
            case R.id.tv_mainpager_top_city:
                // The current label is passed as "city". Request code 1 is matched in
                // onActivityResult.
                Intent i = new Intent(mContext, OpenCityChoiseActivity.class);
                i.putExtra("city", tvLocationProvince.getText().toString());
                startActivityForResult(i, 1);
                break;
            case R.id.tv_mainpager_top_sarch:
                Bundle bundle = new Bundle();
                bundle.putBoolean("is_from_hospittal_tab", false);
                ActivityTools.startActivityBundle(mContext, MainSearchActivity.class, bundle, false);
                break;
            case R.id.iv_scan_main:
                // The permission helper reports back through a Handler. what 1 opens the scanner,
                // and what -2 shows a dialog asking the user to grant camera permission in
                // settings, answered through the handler field.
                PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        switch (msg.what) {
                            case 1:
                                ActivityTools.startActivity(mContext, ScanCodeActivity.class, false);
                                break;
                            case -2:
                                VDialog.getDialogInstance().showCommonDialog(getActivity(), "请求权限", "扫描二维码需要相机权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                                break;

                        }
                    }
                });
                break;
        }
    }

    // what == 102 opens the app's system settings page; the dialog is closed in every case
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {
                // Opens this app's system settings page so the user can grant the permission
                // there.
                Intent intent = new Intent("android.settings.APPLICATION_DETAILS_SETTINGS");
                Uri uri = Uri.fromParts("package", App.getmAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);
            }
            VDialog.getDialogInstance().closePw();
        }
    };


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                // A null result, for example when the picker is backed out of, leaves the province
                // unchanged.
                if (data == null) {
                    return;
                }
                mLocationCityName = data.getStringExtra("province_name");
                tvLocationProvince.setText(mLocationCityName);
                // Falls back to -1 when the picker returns no id.
                mLocationProvinceid = data.getIntExtra("province_id", -1);
                // Stored before updateProvinceData, because that method reads the province from
                // SPUtils.
                SPUtils.ModifyLocationCityId(mLocationProvinceid);
                SPUtils.ModifyLocationCityName(mLocationCityName);
                PLog.d("[onActivityResult]  select openCityid  is: " + mLocationProvinceid);
                updateProvinceData();
                // Tells the host activity that a city was chosen, passing 1.
                mainActivity.refreshChoiceCity(1);
                break;
        }
    }

    @Override
    protected void ErrorReLoad() {
        // Retry reruns the one-time queries and the province-dependent ones, covering every
        // request that can fail on startup.
        onFragmentFirstVisible();
        updateProvinceData();
    }


    @Override
    public void upDateLifeShopListResult(List<BeautyShopListResult> list) {

    }

    @Override
    public void updateHospitalItemCommunity(List<CategoryBean> list) {

    }

    @Override
    public void upDateLifeShopScreenResult(LifeShopScreenResult lifeShopScreenResult) {
        // Saved as JSON in SPUtils. This fragment does not read it back.
        SPUtils.saveLifeShopScreenResult(FastJsonTools.bean2Json(lifeShopScreenResult));
    }

    @Override
    public void upDateHospitalSort(List<HospitalTagLebelSort> listResult) {
        // Kept in a field and also saved as JSON in SPUtils.
        mHospitalTagLebelSort = listResult;
        SPUtils.saveHospitalSortResult(FastJsonTools.bean2Json(mHospitalTagLebelSort));
    }

    @Override
    public void hideLoading() {
        // Presenter-driven hiding goes to the base class. showLoading is left empty because
        // initView already shows the loading view.
        hideLoad();
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void updateHospitalItem(List<ProjectBean> list) {

    }

    @Override
    public void updateHospitalBannerBottom(List<MainBannerResult> list) {

    }


    @Override
    public void onStop() {
        super.onStop();
        // The banner is stopped again here, since onStop can follow onPause without another
        // resume.
        mHospitalItemTabHead.getBanner().stop();
    }

    @Override
    public void onDestroy() {
        // Releases the location listener, the header and the EventBus registration before
        // super.onDestroy, mirroring the setup in initView.
        if (mLocationService != null) {
            mLocationService.unregisterListener(mBaiDuListener);
            mLocationService.stop();
        }
        mHospitalItemTabHead.onDestory();
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }
}
