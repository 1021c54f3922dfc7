/*
 * Lists the projects of one category tab, filtered by the key_word and type arguments, in pages
 * with infinite scroll. The first request waits until the tab first becomes visible. Every request
 * is built from mPage plus the stored location and goes through the shared MainPagerPresenter,
 * whose answer arrives in queryTabHospitalItemListResult. That callback reads mPage to decide what
 * happens: page 1 replaces the list or shows the empty view, later pages are appended, and an
 * empty later page ends paging. Scrolling near the end raises mPage and loads again; an error
 * reload resets it to 1.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemRequest;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact;
import com.garbefen.mmk.keystore.mvp.model.MainPagerModel;
import com.garbefen.mmk.keystore.mvp.presenter.MainPagerPresenter;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * One category tab of the home and project tabs: the projects for the "key_word" argument (the tab
 * title) and the "type" argument (1 home, 0 project tab), one page per request, with infinite
 * scroll. Page 1 replaces the list and later pages are appended.
 */
public class HospitalItemListFragment extends BaseHeaderViewPagerFragment<MainPagerPresenter, MainPagerModel> implements MainPagerContact.View {
    /**
     * Sent as the isDashboard value on every request made here.
     */
    private static final String NO_DASHBOARD = "0";

    private RecyclerView mRecyclerview;
    private ProjectListAdapter mAdapter;
    private List<ProjectBean> mHospitalItemList = new ArrayList<>();
    private String mKeyWord;
    private int mType;
    /**
     * One-based page of the request in flight; the result handler reads it, so it must not change
     * between a request and its result.
     */
    private int mPage = 1;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_hospital_item_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        // Bundle.getString gives null when key_word is absent, and getInt gives 0 when type is
        // absent, which requests the project tab.
        mKeyWord = getArguments().getString("key_word");
        mType = getArguments().getInt("type");
        mRecyclerview = getView().findViewById(R.id.recyclerview_hospital_item_list);
        // The loading view stays up until the first result calls ShowSuccessView.
        ShowLoadingView();
        initRecyclerView();
    }

    @Override
    protected void onFragmentFirstVisible() {
        // Deferring the first request to first visibility means tabs the user never opens send no
        // request.
        super.onFragmentFirstVisible();
        queryHospitalItemList();
    }

    @Override
    protected void ErrorReLoad() {
        ShowLoadingView();
        // Back to page 1 so the retried result replaces the list instead of being appended.
        mPage = 1;
        queryHospitalItemList();
    }

    private void initRecyclerView() {
        mAdapter = new ProjectListAdapter(mHospitalItemList);
        mAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Asks for the next page when the list is within 3 items of its end, before the footer
        // comes into view.
        mAdapter.setPreLoadNumber(3);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Raised before the request, so its result is treated as a later page and
                // appended.
                mPage++;
                queryHospitalItemList();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean project = (ProjectBean) adapter.getItem(position);
                // A position with no item yields null and opens nothing.
                if (project != null) {
                    // The detail screen receives only the project id, stored under the
                    // HospitalItem class's simple name.
                    HospitalItem hospitalItem = new HospitalItem();
                    hospitalItem.setId(project.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                    ActivityTools.startActivityBundle(getActivity(), HospitalItemDetailActivity.class, bundle, false);
                }
            }
        });
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setHasFixedSize(true);
        // Without an item animator, appended pages and replaced lists appear without change
        // animations.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void queryHospitalItemList() {
        HospitalItemRequest request = new HospitalItemRequest();
        request.setPageNum(mPage);
        request.setProvinceId(SPUtils.getLocationProvinceId());
        // Longitude and latitude are sent as strings by concatenating them with an empty string.
        request.setLng(SPUtils.getLocationCityLog() + "");
        request.setLat(SPUtils.getLocationCityLat() + "");
        request.setIsDashboard(NO_DASHBOARD);
        request.setType(mType);
        request.setKeyword(mKeyWord);
        mPresenter.queryTabHospitalItemListRequest(request);
    }

    @Override
    public View getScrollableView() {
        // The header pager may ask before the view exists; a detached list stands in until then.
        if (mRecyclerview == null) {
            mRecyclerview = new RecyclerView(App.getmAppContext());
        }
        return mRecyclerview;
    }

    @Override
    public void queryTabHospitalItemListResult(List<ProjectBean> hospitalItemList) {
        // Ends the loading footer first, in every case, so the next near-end scroll can trigger
        // another page.
        mAdapter.loadMoreComplete();
        ShowSuccessView();
        // With 10 items on page 1 the list is replaced by those 10; 10 items on page 3 are added
        // after the existing rows; nothing on page 3 calls loadMoreEnd and stops paging; nothing
        // on page 1 shows the no-data layout over an empty list.
        if (hospitalItemList != null && hospitalItemList.size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(hospitalItemList);
            } else {
                mAdapter.addData(hospitalItemList);
            }
        } else if (mPage == 1) {
            mAdapter.setEmptyView(R.layout.layout_common_nodata, mRecyclerview);
            mAdapter.setNewData(new ArrayList<ProjectBean>());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * Loading and error callbacks are left empty, so this fragment switches its own views only
     * through ShowLoadingView and ShowSuccessView.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorTip() {
    }

    /**
     * Banner, exercise, shop, version, category and popup callbacks are part of the shared
     * MainPagerContact view and do nothing here; only queryTabHospitalItemListResult changes this
     * list.
     */
    @Override
    public void updateBanner(List<MainBannerResult> tabActionResults) {
    }

    @Override
    public void updateExercise(MainExerciseResult mainExerciseResult) {
    }

    @Override
    public void updateHospitalBannerBottom(List<MainBannerResult> bottomData) {
    }

    @Override
    public void updateHospitalItem(List<ProjectBean> hospitalItemList) {
    }

    @Override
    public void updateHospitalItemRecommentDation(List<MainItemRecommentResult> mainItemRecommentResult) {
    }

    @Override
    public void updateMainBannerBottom(List<MainBannerResult> bottomData) {
    }

    @Override
    public void upDateHospitalSort(List<HospitalTagLebelSort> hospitalTagLebelSorts) {
    }

    @Override
    public void upDateLifeShopListResult(List<BeautyShopListResult> mainLifeShopResult) {
    }

    @Override
    public void upDateLifeShopScreenResult(LifeShopScreenResult lifeShopScreenResult) {
    }

    @Override
    public void updateHospitalItemCommunity(List<CategoryBean> hospitalItemCommunity) {
    }

    @Override
    public void initVersion(CheckVersionResult checkVersionResult) {
    }

    @Override
    public void queryCustomBackgroundResult(MainCustomBackgroundResult mainCustomBackgroundResult) {
    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult messageCategoryInfoResult) {
    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> tabCategoryResultList) {
    }

    @Override
    public void queryPopWindowInfoResult(List<MainBannerResult> popWindowInfoResultList) {
    }
}
