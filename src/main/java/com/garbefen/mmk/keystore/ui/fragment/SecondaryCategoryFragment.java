/*
 * Shows one category's page: a chip grid of sub-categories above a vertical project list, whose
 * header holds doctor and hospital lists. initView reads the category id, builds both lists, sends
 * one request and then wires the listeners. Pull-to-refresh repeats that same request. The
 * presenter answers through querySecondaryCategoryDataResult, which fills the chips, the project
 * rows and the header from one result. Tapping a project opens its detail screen, passing only the
 * project id.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.ThreeLevelCategoryDataRequest;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectCategoryModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectCategoryPresenter;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.ui.adapter.ThreeLevelCategoryAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.head.SecondaryCategoryHeader;

import java.util.ArrayList;
import java.util.List;

public class SecondaryCategoryFragment extends
        BaseFragment<ProjectCategoryPresenter, ProjectCategoryModel>
        implements ProjectCategoryContact.View {


    @BindView(R.id.refresh_secondary_category)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview_secondary_category)
    RecyclerView mRecyclerviewCategory;
    private ThreeLevelCategoryAdapter mCategoryAdapter;
    /**
     * Category id read from the fragment arguments and sent as a string in every request, e.g. 12
     * goes out as "12".
     */
    private int mCateId;
    private SecondaryCategoryHeader mHeader;
    /**
     * List the chip adapter is created with; later results replace the adapter's data through
     * setNewData instead of filling this list.
     */
    private List<CategoryBean> mCategoryList = new ArrayList<>();
    @BindView(R.id.recyclerview_project_secondary_category)
    RecyclerView mRecyclerviewProject;
    private ProjectListAdapter mHospitalItemAdapter;
    /**
     * Starting list for the project adapter; the empty-result branch clears it and hands it back
     * to the adapter so no rows are shown.
     */
    private List<ProjectBean> mHospitalItemList = new ArrayList<>();

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_secondary_category;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {

        // Bundle.getInt yields 0 when "cate_id" is absent, so a missing argument requests category
        // 0 rather than failing here.
        mCateId = getArguments().getInt("cate_id");

        // Must run before the query and addListener: the result callback and the item click
        // listener both use adapters created here, and addListener would hit a null
        // mHospitalItemAdapter otherwise.
        initRecyclerView();

        //二级的分类的数据
        querySecondaryCategoryData();

        addListener();

    }


    private void addListener() {

        // Pull-to-refresh sends the same page-1 request again; the result callback turns the
        // spinner off.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                querySecondaryCategoryData();
            }
        });

        mHospitalItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // getItem returns null for a position outside the data, hence the null check
                // before building the extra.
                ProjectBean mHospitalItem = (ProjectBean) adapter.getItem(position);
                if (mHospitalItem != null) {
                    // The detail screen receives a new HospitalItem that carries only the id,
                    // stored as Serializable under the key "HospitalItem" (the class's simple
                    // name).
                    HospitalItem hospitalItem = new HospitalItem();
                    hospitalItem.setId(mHospitalItem.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                    ActivityTools.startActivityBundle(getActivity(),
                            HospitalItemDetailActivity.class, bundle, false);
                }
            }
        });

    }


    private void initRecyclerView() {
        // Nested scrolling and the chip layout manager's own scrolling are both off, so the chip
        // grid does not scroll on its own.
        mRecyclerviewCategory.setNestedScrollingEnabled(false);
        mRecyclerviewCategory.setHasFixedSize(true);
        ChipsLayoutManager chipsLayoutManager = ChipsLayoutManager
                .newBuilder(getActivity())
                .setScrollingEnabled(false)
                .build();
        mRecyclerviewCategory.setLayoutManager(chipsLayoutManager);
        mCategoryAdapter = new ThreeLevelCategoryAdapter(mCategoryList);
        mRecyclerviewCategory.setAdapter(mCategoryAdapter);

        mRecyclerviewProject.setNestedScrollingEnabled(false);
        mRecyclerviewProject.setHasFixedSize(true);
        mRecyclerviewProject.setLayoutManager(new LinearLayoutManager(getActivity()));
        mHospitalItemAdapter = new ProjectListAdapter(mHospitalItemList);

        // Header showing the doctor and hospital lists
        mHeader = new SecondaryCategoryHeader(getActivity());
        // The header is added before setAdapter and sits above the project rows; the result
        // callback fills it later through setDoctorList and setHospitalList.
        mHospitalItemAdapter.addHeaderView(mHeader);
        mRecyclerviewProject.setAdapter(mHospitalItemAdapter);
    }

    private void querySecondaryCategoryData() {
        // Always asks for page 1. Ids and coordinates become strings by concatenation, e.g. a
        // stored province id 3 goes out as "3".
        ThreeLevelCategoryDataRequest threeLevelCategoryDataRequest = new ThreeLevelCategoryDataRequest();
        threeLevelCategoryDataRequest.setCateId(mCateId+"");
        threeLevelCategoryDataRequest.setPageNum(1);
        threeLevelCategoryDataRequest.setProvinceId(SPUtils.getLocationProvinceId() + "");
        threeLevelCategoryDataRequest.setLng(SPUtils.getLocationCityLog() + "");
        threeLevelCategoryDataRequest.setLat(SPUtils.getLocationCityLat() + "");
        mPresenter.querySecondaryCategoryDataRequest(threeLevelCategoryDataRequest);
    }

    @Override
    public void showLoading(String text) {
        showLoad(text);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryFirstCategoryResult(List<CategoryBean> mCategoryFirstBeans) {

    }

    @Override
    public void querySecondaryCategoryListResult(List<CategoryBean> mWithAllThreeList) {

    }

    @Override
    public void querySubCategoryResult(List<CategoryBean> result) {

    }

    @Override
    public void querySecondaryCategoryDataResult(SecondaryCategoryDataResult result) {
        // Stops the refresh spinner first, so it also stops when the result is null.
        mRefreshLayout.setRefreshing(false);
        if (result != null) {

            // A null or empty category list hides the chip grid but leaves the previous chips in
            // the adapter.
            if(result.getCates()!=null&&result.getCates().size()>0){
                mRecyclerviewCategory.setVisibility(View.VISIBLE);
                mCategoryAdapter.setNewData(result.getCates());
            }else{
                mRecyclerviewCategory.setVisibility(View.GONE);
            }

            if (result.getProjectData() != null && result.getProjectData().size() > 0) {
                mHospitalItemAdapter.setNewData(result.getProjectData());
                // The footer is added only once; without the count check, each refresh that
                // returns projects would stack another footer.
                if (mHospitalItemAdapter.getFooterLayoutCount() == 0) {
                    mHospitalItemAdapter.addFooterView(LayoutInflater.from(getActivity()).inflate(R.layout.layout_common_bottom, null));
                }
            } else {
                // No projects: drop the footer, clear mHospitalItemList and show the no-project
                // layout. setNewData may already have moved the adapter onto a result list, so the
                // cleared list is passed back to make the adapter show zero rows.
                mHospitalItemAdapter.removeAllFooterView();
                mHospitalItemList.clear();
                mHospitalItemAdapter.setEmptyView(R.layout.layout_no_project, mRecyclerviewProject);
                mHospitalItemAdapter.setNewData(mHospitalItemList);
            }


            // The header receives the doctor and hospital lists on every non-null result, passed
            // exactly as returned, even when null or empty.
            mHeader.setDoctorList(result.getDoctors());
            mHeader.setHospitalList(result.getHospitals());

        }
    }

    @Override
    public void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult result) {

    }

}
