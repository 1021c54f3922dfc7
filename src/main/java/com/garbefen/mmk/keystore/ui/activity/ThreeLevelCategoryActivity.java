/*
 * Lists the projects of one category, picked by the "cate_id" and "cate_name" extras, under a
 * header with the category's encyclopedia text, three sort controls and paging. Every load goes
 * through queryThreeLevelCategoryData, which sends the shared mPage, mCate_id, the stored location
 * and the three sort fields. Pull-to-refresh, load-more and sort taps only change that state
 * before calling it. queryThreeLevelCategoryDataResult replaces the list on page 1, appends on
 * later pages, and keeps or removes the header based on the returned mall content.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.android.material.appbar.AppBarLayout;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.ThreeLevelSearchRequest;
import com.garbefen.mmk.keystore.http.message.result.SecondaryCategoryDataResult;
import com.garbefen.mmk.keystore.http.message.result.ThreeLevelCategoryDataResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectCategoryModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectCategoryPresenter;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * 三级类目列表
 */
public class ThreeLevelCategoryActivity extends BaseAbstractActivity<ProjectCategoryPresenter, ProjectCategoryModel>
        implements ProjectCategoryContact.View {
    /**
     * Page number of the next request: 1 makes the result replace the list, and higher pages
     * append to it.
     */
    private int mPage = 1;

    private int mPageSize = 10;
    /**
     * Category id from the intent, or 0 when the extra is missing.
     */
    private int mCate_id;
    private String mCategoryName;
    /**
     * With price_sort and sales_sort, forms the sort state. Each sort tap sets one of the three
     * and nulls the other two, so at most one is non-null; all start null for the default order.
     */
    private String collect_sort;
    /**
     * Last mall entry that came with non-empty content; the encyclopedia button reads its content.
     */
    private ThreeLevelCategoryDataResult.MallBean mMallBean;
    private String price_sort;
    private String sales_sort;

    private ProjectListAdapter mAdapter;
    @BindView(R.id.appbar_three_level_category)
    AppBarLayout mAppBarLayout;
    @BindView(R.id.iv_pricesort_three_level_category)
    AppCompatImageView mIvPricesort;
    @BindView(R.id.ll_encyclopedias)
    LinearLayoutCompat mLlEncyclopedias;
    @BindView(R.id.recyclerview_project_three_level_category)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_three_level_category)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.tv_encyclopedias_three_level_category)
    AppCompatTextView mTvEncyclopedias;
    @BindView(R.id.tv_name_three_level_category)
    AppCompatTextView mTvName;
    @BindView(R.id.tv_popularitysort_three_level_category)
    AppCompatTextView mTvPopularitysort;
    @BindView(R.id.tv_salesort_three_level_category)
    AppCompatTextView mTvSalesort;
    private List<ProjectBean> mProjectList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_three_level_category;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The category name is used for the title, for the header text in initData, and as the
        // share title of the encyclopedia page.
        mCategoryName = getIntent().getStringExtra("cate_name");
        builder.setTitle(mCategoryName);
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The loading state stays until a non-null result reaches ShowSuccessView.
        ShowLoadingView();
        initRecyclerView();
        initData();
        addListener();

    }

    /**
     * 增加监听
     */
    private void addListener() {
        // A refresh restarts at page 1, so the result replaces the list.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryThreeLevelCategoryData();
            }
        });

        // Sets the same load-more behaviour as initRecyclerView: raise mPage by one, then request.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                queryThreeLevelCategoryData();
            }
        });

        mAppBarLayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // An offset of 0 means the app bar is fully expanded, and only then can a pull
                // refresh the list.
                mRefreshLayout.setEnabled(i == 0);
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Opens the project detail by passing a HospitalItem with only its id set, stored
                // under the HospitalItem class's simple name.
                ProjectBean itemData = (ProjectBean)adapter.getItem(position);
                if (null!=itemData){
                    HospitalItem mHospitalItem = new HospitalItem();
                    mHospitalItem.setId(itemData.getId());
                    Bundle mBundle = new Bundle();
                    mBundle.putSerializable(HospitalItem.class.getSimpleName(),mHospitalItem);
                    ActivityTools.startActivityBundle(ThreeLevelCategoryActivity.this, HospitalItemDetailActivity.class,mBundle,false);
                }

            }
        });
    }

    private void initRecyclerView() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);

        // The adapter wraps mProjectList, which is handed back again when the first page comes
        // back empty.
        mAdapter = new ProjectListAdapter(mProjectList);
        mAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                queryThreeLevelCategoryData();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initData() {
        mCate_id = getIntent().getIntExtra("cate_id", 0);
        mTvName.setText(mCategoryName);
        // Posted so the spinner shows after layout; the first page is then requested with mPage
        // reset to 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryThreeLevelCategoryData();
            }
        });
    }

    /**
     * 请求三级列表数据
     */
    private void queryThreeLevelCategoryData() {
        ThreeLevelSearchRequest mRequest = new ThreeLevelSearchRequest();
        mRequest.setPageNum(mPage);
        mRequest.setPageSize(mPageSize);
        mRequest.setCateId(mCate_id);
        // Each request also carries the stored province id, plus the longitude and latitude
        // converted to strings.
        mRequest.setProvinceId(SPUtils.getLocationProvinceId());
        mRequest.setLng(String.valueOf(SPUtils.getLocationCityLog()));
        mRequest.setLat(String.valueOf(SPUtils.getLocationCityLat()));
        // Sort fields that are null are passed as null, so that sort is left unset in the request.
        mRequest.setCollectSort(collect_sort);
        mRequest.setPriceSort(price_sort);
        mRequest.setSalesSort(sales_sort);
        mPresenter.queryThreeLevelCategoryDataRequest(mRequest);

    }

    @OnClick({R.id.ll_pricesort_three_level_category, R.id.tv_detail_three_level_category, R.id.tv_popularitysort_three_level_category, R.id.tv_salesort_three_level_category})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_pricesort_three_level_category://价格排序
                // Price sorting cycles between "2" (up arrow) and "1" (down arrow). The first tap
                // sets "2", the second sets "1", and the third sets "2" again.
                if (TextUtils.isEmpty(price_sort)) {
                    price_sort = "2";
                    mIvPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                } else if (TextUtils.equals(price_sort, "2")) {
                    price_sort = "1";
                    mIvPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_down);
                } else if (TextUtils.equals(price_sort, "1")) {
                    price_sort = "2";
                    mIvPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }
                // Resetting the other two labels to the normal colour and clearing their fields
                // makes price the only active sort.
                mTvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                mTvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                sales_sort = null;
                collect_sort = null;

                // Every sort change scrolls to the top, resets to page 1 and shows the spinner, so
                // the reordered results replace the list.
                mRecyclerView.scrollToPosition(0);
                mPage = 1;
                mRefreshLayout.setRefreshing(true);
                queryThreeLevelCategoryData();
                break;

            case R.id.tv_popularitysort_three_level_category://人气排序
                // Popularity and sales sorting have one direction only. Tapping again keeps "1"
                // and reloads page 1, and the price arrow goes back to its neutral icon.
                collect_sort = "1";
                sales_sort = null;
                price_sort = null;
                mTvPopularitysort.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                mIvPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                mRecyclerView.scrollToPosition(0);
                mPage = 1;
                mRefreshLayout.setRefreshing(true);
                queryThreeLevelCategoryData();
                break;

            case R.id.tv_salesort_three_level_category://销量排序
                sales_sort = "1";
                collect_sort = null;
                price_sort = null;
                mTvSalesort.setTextColor(getResources().getColor(R.color.colorPrimary));
                mTvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                mIvPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                mRecyclerView.scrollToPosition(0);
                mPage = 1;
                mRefreshLayout.setRefreshing(true);
                queryThreeLevelCategoryData();
                break;

            case R.id.tv_detail_three_level_category://项目百科
                Bundle mBundle = new Bundle();
                mBundle.putString("share_title",mCategoryName);
                // mMallBean is set only by a result whose mall content is non-empty.
                mBundle.putString("baike_content", mMallBean.getContent());
                ActivityTools.startActivityBundle(ThreeLevelCategoryActivity.this, EncyclopediaDetailActivity.class, mBundle,false);

                break;

            default:
                break;
        }
    }


    @Override

    public void queryFirstCategoryResult(List<CategoryBean> mFirstCategoryList) {

    }

    @Override
    public void querySecondaryCategoryListResult(List<CategoryBean> mSecCategoryList) {

    }

    @Override
    public void querySecondaryCategoryDataResult(SecondaryCategoryDataResult mSecondaryCategoryDataResult) {

    }

    @Override
    public void queryThreeLevelCategoryDataResult(ThreeLevelCategoryDataResult mThreeLevelCategoryDataResult) {
        // Both indicators stop first, even when the result is null.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // A null result returns before ShowSuccessView, leaving the list and the view state
        // unchanged.
        if (null == mThreeLevelCategoryDataResult) {
            return;
        }

        // With non-empty content, the header shows the description cut by StringUtil.subMaxString
        // to 70. Otherwise the encyclopedia block is removed from the app bar, and nothing in this
        // class adds it back.
        if (null != mThreeLevelCategoryDataResult.getMall() && !TextUtils.isEmpty(mThreeLevelCategoryDataResult.getMall().getContent())) {
            mMallBean = mThreeLevelCategoryDataResult.getMall();
            mTvEncyclopedias.setText(StringUtil.subMaxString(mMallBean.getDescript(), 70));
        } else {
            if (null != mLlEncyclopedias && null != mAppBarLayout)
                mAppBarLayout.removeView(mLlEncyclopedias);
        }

        // Page 1 replaces the list and turns off load-more if it does not fill the screen; later
        // pages append. An empty page 1 shows the no-project layout, and an empty later page ends
        // load-more.
        if (null != mThreeLevelCategoryDataResult.getProject() && mThreeLevelCategoryDataResult.getProject().size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(mThreeLevelCategoryDataResult.getProject());
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mAdapter.addData(mThreeLevelCategoryDataResult.getProject());
            }

        } else {
            if (mPage == 1) {
                mAdapter.setNewData(mProjectList);
                mAdapter.setEmptyView(R.layout.layout_no_project, mRecyclerView);
            } else {
                mAdapter.loadMoreEnd();
            }
        }

        // Any non-null result leaves the loading state that was set in onCreate.
        ShowSuccessView();

    }

    /**
     * Only the three-level result is used here; the other category callbacks of the shared
     * contract are left empty.
     */
    @Override
    public void querySubCategoryResult(List<CategoryBean> mCategoryList) {

    }


    /**
     * The loading and error hooks are empty; progress shows through the spinner, the load-more
     * footer and the loading view.
     */
    @Override
    public void showLoading(String text) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }
}
