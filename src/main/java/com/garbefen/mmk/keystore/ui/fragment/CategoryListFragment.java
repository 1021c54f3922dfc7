/*
 * Shows the subcategories of one parent category in a list and reports to the host activity how
 * far the list has scrolled. initView builds an empty adapter, asks the presenter for the children
 * of the "parent_id" argument, and then hooks up the scroll listener. The presenter answers
 * through querySubCategoryResult, which fills the adapter or shows an empty layout. The other
 * contract callbacks are left empty here.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.http.message.request.SubCategoryRequest;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectCategoryModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectCategoryPresenter;
import com.garbefen.mmk.keystore.ui.activity.AllProjectCategoryActivity;
import com.garbefen.mmk.keystore.ui.adapter.SubCategoryAdapter;

import java.util.ArrayList;
import java.util.List;

public class CategoryListFragment extends BaseFragment<ProjectCategoryPresenter, ProjectCategoryModel> implements ProjectCategoryContact.View {


    @BindView(R.id.recyclerview_category)
    RecyclerView mRecyclerview;

    private SubCategoryAdapter mAdapter;

    private AllProjectCategoryActivity mActivity;

    private int mScrollDistance;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_category_list;
    }

    @Override
    public void initPresenter() {
        // Wires this view and the model provided by the base class into the presenter; results
        // come back through the View methods below.
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        // The adapter is created before the request, so the result callback has an adapter to
        // fill.
        initData();
        querySubCategory();
        addListener();
    }



    private void initData() {
        mAdapter = new SubCategoryAdapter(new ArrayList<>());
        mRecyclerview.setAdapter(mAdapter);

    }

    private void addListener() {
        // The host must be an AllProjectCategoryActivity, or this cast throws.
        mActivity = (AllProjectCategoryActivity) getActivity();
        mRecyclerview.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Keeps a running total of vertical scroll in pixels. Scrolling down 30 and then
                // up 10 leaves 20, and the total is passed to setTopHeight on every move.
                mScrollDistance = mScrollDistance + dy;
                mActivity.setTopHeight(mScrollDistance);
            }
        });
    }

    private void querySubCategory() {
        // Requires arguments to be set; a missing "parent_id" reads as 0.
        int id = getArguments().getInt("parent_id");
        SubCategoryRequest request = new SubCategoryRequest();
        request.setId(id);
        mPresenter.querySubCategoryRequest(request);
    }

    public int getCurrentDistance() {

        return mScrollDistance;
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
    public void showErrorTip() {

    }

    @Override
    public void queryFirstCategoryResult(List<CategoryBean> data) {

    }

    @Override
    public void querySecondaryCategoryDataResult(SecondaryCategoryDataResult result) {

    }

    @Override
    public void querySecondaryCategoryListResult(List<CategoryBean> data) {

    }

    @Override
    public void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult result) {

    }

    @Override
    public void querySubCategoryResult(List<CategoryBean> data) {
        // A null or empty result installs the no-category layout as the adapter's empty view.
        if (data != null && data.size() > 0) {
            mAdapter.setNewData(data);
        } else {
            mAdapter.setEmptyView(R.layout.layout_no_category, mRecyclerview);
        }
    }
}
