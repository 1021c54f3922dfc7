/*
 * Shows the hospital-project page of an app-wide search, page by page. initView builds a
 * ProjectListAdapter with a load-more footer and an empty view, and page requests go to
 * MainSearchActivity.searchFromKeyword. Each response arrives through updateSearch, which converts
 * the HospitalItem rows into ProjectBean rows. It replaces the list for page 1 and appends for
 * later pages. mCurrentPager follows the page number reported by the last response, and onRefresh
 * sets it back to 1.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemSearchResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * APP整体搜索的医院项目展示
 */
public class MainSearchHospitalItemTabFragment extends BaseFragment implements OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{

    private MainSearchActivity mContext;
    /**
     * Starts at 1. It is set from each response's current_page and by onRefresh, and
     * onLoadMoreRequested reads it to choose the next page.
     */
    private int mCurrentPager = 1;
    private List<ProjectBean> mHospitalItemList = new ArrayList<>();

    ProjectListAdapter mHospitalAdapter;

    @BindView(R.id.rv_search_hosptal_item)
    RecyclerView mRecycleHospitalItem;



    @Override
    public void initPresenter() {

    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_main_search_beauty;
    }

    @Override
    protected void initView() {
        mContext = (MainSearchActivity) getActivity();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mHospitalAdapter = new ProjectListAdapter(mHospitalItemList);
        // The adapter calls onLoadMoreRequested when the user scrolls to the footer.
        mHospitalAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mHospitalAdapter.setOnLoadMoreListener(this);
        mHospitalAdapter.setEmptyView(R.layout.layout_mainsearch_nodata,(ViewGroup) mRecycleHospitalItem.getParent());
        mHospitalAdapter.bindToRecyclerView(mRecycleHospitalItem);
        mHospitalAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<ProjectBean> itemList = mHospitalAdapter.getData();
                // The bounds check keeps taps on positions outside the data, such as the footer,
                // from indexing past the list.
                if (itemList != null && itemList.size() > 0 && position < itemList.size()) {
                    // The detail screen receives a new HospitalItem that carries only the project
                    // id, stored under the class's simple name as the key.
                    HospitalItem itemBean = new HospitalItem();
                    itemBean.setId(itemList.get(position).getId());
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(HospitalItem.class.getSimpleName(), itemBean);
                    ActivityTools.startActivityBundle(mContext, HospitalItemDetailActivity.class, mBundle, false);
                }
            }
        });
    }







    public void updateSearch(HospitalItemSearchResult hospitalItemListResult) {
        // A null response is logged and dropped; the list and the paging state are left unchanged.
        if (hospitalItemListResult == null) {
            PLog.e(" hospitalItemListResult is null return");
            return;
        }
        if (mHospitalAdapter != null && hospitalItemListResult != null) {

            mCurrentPager = hospitalItemListResult.getCurrent_page();
            // The footer's loading state ends before any branch runs, so a later scroll can
            // request the next page again.
            mHospitalAdapter.loadMoreComplete();
            mCurrentPager = hospitalItemListResult.getCurrent_page();
            if (hospitalItemListResult.getData() != null && hospitalItemListResult.getData().size() > 0) {
                // Page 1 with rows replaces the data, and disableLoadMoreIfNotFullPage turns the
                // footer off when the first page does not fill the screen. Later pages append:
                // current_page 3 with 10 rows adds those 10 below the earlier ones.
                if (mCurrentPager == 1) {
                    mHospitalAdapter.disableLoadMoreIfNotFullPage(mRecycleHospitalItem);
                    mHospitalAdapter.setNewData(hospitalItemToProjectBean(hospitalItemListResult.getData()));
                } else {
                    mHospitalAdapter.addData(hospitalItemToProjectBean(hospitalItemListResult.getData()));
                }

            } else {
                // With no rows, page 1 swaps in mHospitalItemList. A later page, such as page 4
                // after three full pages, marks loading as finished, so the footer stops
                // requesting.
                if (mCurrentPager == 1) {
                    mHospitalAdapter.setNewData(mHospitalItemList);

                } else {
                    mHospitalAdapter.loadMoreEnd();

                }

            }
        }
    }

    private List<ProjectBean> hospitalItemToProjectBean(List<HospitalItem> dataList) {
        // Null input gives null and an empty list gives an empty list. Otherwise each HospitalItem
        // becomes one ProjectBean in the same order, with the fields copied one by one from the
        // snake_case getters.
        if (dataList == null) {
            return null;
        }
        List<ProjectBean> resultList = new ArrayList<>();
        for (HospitalItem hospital : dataList) {
            ProjectBean temp = new ProjectBean();
            temp.setId(hospital.getId());
            temp.setActivityStatus(hospital.getActivity_status());
            temp.setAddress(hospital.getAddress());
            temp.setAppointmentPeoples(hospital.getAppointment_peoples());
            temp.setBc_id(hospital.getBc_id());
            temp.setDeductionCredit(hospital.getDeduction_credit());
            temp.setDeductionMethod(hospital.getDeduction_method());
            temp.setDescript(hospital.getDescript());
            temp.setDiscounts(hospital.getDiscounts());
            temp.setDistance(hospital.getDistance());
            temp.setHospitalId(hospital.getHospital_id());
            temp.setHospitalsName(hospital.getHospitals_name());
            temp.setImage(hospital.getImage());
            temp.setInsuranceIsSet(hospital.getInsurance_is_set());
            temp.setIsRepair(hospital.getIs_repair());
            temp.setName(hospital.getName());
            temp.setPlusTitle(hospital.getPlus_title());
            temp.setProjectPrice(hospital.getProject_price());
            temp.setStatus(hospital.getStatus());
            temp.setTagName(hospital.getTag_name());
            temp.setHospitalIsShow(hospital.getHospitalIsShow());
            resultList.add(temp);
        }
        return resultList;
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Paging restarts from the first page, so the response replaces the list instead of being
        // appended to it.
        mCurrentPager = 1;
        mContext.searchFromKeyword(mCurrentPager);
    }



    @Override
    public void onLoadMoreRequested() {
        // The next page is requested without advancing mCurrentPager; updateSearch then sets it to
        // the page the server reports.
        mContext.searchFromKeyword(mCurrentPager + 1);
    }
}
