/*
 * Shows the combined result of an app-wide search as a list of sections in one RecyclerView.
 * initView reads whether the screen was opened from the hospital tab and creates
 * MainSearchAllAdapter over searchResultList. Results arrive through updateSearch, which hides the
 * keyboard and rebuilds searchResultList with one wrapper MainSearchResult per non-empty category,
 * then hands it to the adapter. When the screen was opened from the hospital tab, the shop section
 * is left out.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.DoctorBean;
import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.adapter.MainSearchAllAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * APP整体搜索的结果展示
 */
public class MainSearchAllTabFragment extends BaseFragment {

    private MainSearchActivity mContext;

    /**
     * Read from the "is_from_hospittal_tab" argument; false when the fragment has no arguments or
     * the key is missing. It both suppresses the shop section and is handed to the adapter.
     */
    private boolean isFromHospitalSeach;

    /**
     * Reused across searches: updateAllData clears and refills it, and the same list object was
     * given to the adapter at creation.
     */
    List<com.garbefen.mmk.keystore.http.message.result.MainSearchResult> searchResultList = new ArrayList<>();
    MainSearchAllAdapter mMainSearchAllAdapter;

    @BindView(R.id.rv_main_search_all)
    RecyclerView mRecycleView;

    @Override
    public void initPresenter() {

    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_main_search_all;
    }

    @Override
    protected void initView() {
        // The cast assumes MainSearchActivity hosts this fragment; any other host throws
        // ClassCastException here.
        mContext = (MainSearchActivity) getActivity();

        if (getArguments() != null) {
            isFromHospitalSeach = getArguments().getBoolean("is_from_hospittal_tab", false);
        }

        initRecyclerView();
    }


    private void initRecyclerView() {
        mMainSearchAllAdapter = new MainSearchAllAdapter(mContext, searchResultList,isFromHospitalSeach);
        mRecycleView.setAdapter(mMainSearchAllAdapter);
    }


    /**
     * 将搜索结果展示
     *
     * @param searchResult
     */
    public void updateSearch(com.garbefen.mmk.keystore.http.message.result.MainSearchResult searchResult) {

        // A null result is ignored and the previous list stays on screen.
        if (searchResult != null) {
            closeInputMethod(mContext);
            updateAllData(searchResult);
        }

    }

    /**
     * 更新所有获取的数据
     *
     * @param searchResult
     */
    private void updateAllData(com.garbefen.mmk.keystore.http.message.result.MainSearchResult searchResult) {
        // Each section below is a fresh MainSearchResult carrying one category's list, that
        // category's count from Total, and an itemType tag. Sections are appended in the order
        // doctor (4), hospital (3), project (1), shop (2). For example, with 2 doctors, no
        // hospitals, 5 projects and isFromHospitalSeach true, the list becomes [doctor section,
        // project section].
        searchResultList.clear();
        List<HospitalItem> projectList = searchResult.getProjects();
        List<IntegralGoodsBean> shopList = searchResult.getShops();
        List<HospitalInfo> hospitalList = searchResult.getHospital();
        List<DoctorBean> doctorList = searchResult.getDoctor();

        /**
         * 将doctor数据动态放入adapter
         */
        com.garbefen.mmk.keystore.http.message.result.MainSearchResult doctorResult = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult();
        doctorResult.setDoctor(doctorList);

        /**
         * 记录该板块的总数
         */
        if (searchResult.getTotal() != null) {
            com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total mTotal = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total();
            mTotal.setDoctor_total(searchResult.getTotal().getDoctor_total());
            doctorResult.setTotal(mTotal);
        }

        //自定义类型
        doctorResult.setItemType(4);

        //加入传入list
        if (doctorList != null && doctorList.size() > 0) {
            searchResultList.add(doctorResult);
        }


        /**
         * 将hospital数据 动态放入adapter
         */
        com.garbefen.mmk.keystore.http.message.result.MainSearchResult hospitalResult = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult();
        hospitalResult.setHospital(hospitalList);

        /**
         * 记录该板块的总数
         */
        if (searchResult.getTotal() != null) {
            com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total mTotal = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total();
            mTotal.setHospital_total(searchResult.getTotal().getHospital_total());
            hospitalResult.setTotal(mTotal);
        }

        //自定义类型
        hospitalResult.setItemType(3);

        //加入传入list
        if (hospitalList != null && hospitalList.size() > 0) {
            searchResultList.add(hospitalResult);
        }


        com.garbefen.mmk.keystore.http.message.result.MainSearchResult projectResult = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult();
        projectResult.setProjects(projectList);

        /**
         * 记录该板块的总数
         */
        if (searchResult.getTotal() != null) {
            com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total mTotal = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total();
            mTotal.setProjects_total(searchResult.getTotal().getProjects_total());
            projectResult.setTotal(mTotal);
        }

        //自定义类型
        projectResult.setItemType(1);

        //加入传入list
        if (projectList != null && projectList.size() > 0) {
            searchResultList.add(projectResult);
        }



        /**
         * 美丽商城板块 无数据，则不展示
         */
        if (!isFromHospitalSeach) {
            com.garbefen.mmk.keystore.http.message.result.MainSearchResult shopResult = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult();
            shopResult.setShops(shopList);

            /**
             * 记录该板块的总数
             */
            if (searchResult.getTotal() != null) {
                com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total mTotal = new com.garbefen.mmk.keystore.http.message.result.MainSearchResult.Total();
                mTotal.setShops_total(searchResult.getTotal().getShops_total());
                shopResult.setTotal(mTotal);
            }

            //自定义类型
            shopResult.setItemType(2);

            //若有数据
            if (shopList != null && shopList.size() > 0) {
                searchResultList.add(shopResult);
            }
        }

        // The no-data layout is attached only when every category was skipped; setNewData with the
        // empty list then shows that view instead of rows.
        if (searchResultList == null || searchResultList.size() == 0) {

            mMainSearchAllAdapter.setEmptyView(R.layout.layout_mainsearch_nodata, (ViewGroup) mRecycleView.getParent());
        }
        mMainSearchAllAdapter.setNewData(searchResultList);

    }

}
