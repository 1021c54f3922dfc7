/*
 * Shows one hospital's detail page: a header view with hospital info and doctors above a paged,
 * sortable list of projects, loaded through the presenter by the id passed in the launching
 * intent's "hospital_id" extra. onCreate builds the header and adapter, then a posted runnable
 * starts the first loads once the refresh layout is attached. The presenter answers through the
 * queryXxxResult callbacks, which fill the header or the adapter and stop the refresh spinner.
 * mCurrentPager and the three sort fields are shared state: sort clicks, pull-to-refresh and
 * load-more change them, and queryHospitalItemList reads them for every list request. Scrolling
 * the list fades the overlay title bar from transparent to white over the height of the header's
 * top image.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.gyf.immersionbar.ImmersionBar;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest;
import com.garbefen.mmk.keystore.http.message.request.CollectionRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalDoctorListRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalPresenter;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;
import com.garbefen.mmk.keystore.widget.head.HospitalDetailHeader;

import java.util.ArrayList;
import java.util.List;

public class HospitalDetailActivity extends BaseAbstractActivity<HospitalPresenter, HospitalModel>
        implements HospitalContact.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.img_hospital_detail_back)
    AppCompatImageView imgHospitalDetailBack;
    @BindView(R.id.recycle_hospital_detail_project_list)
    RecyclerView recycleProjectList;
    @BindView(R.id.tv_hospital_detail_title)
    AppCompatTextView tvHospitalDetailTitle;
    @BindView(R.id.rl_hospital_detail_title)
    RelativeLayout rlHospitalDetailTitle;
    @BindView(R.id.refresh_hospital_detail)
    SwipeRefreshLayout mSmartRefreshLayout;

    private HospitalDetailHeader mHeader;
    private String mHospitalId;

    private ProjectListAdapter mHospitalItemAdapter;
    private List<ProjectBean> mHospitalItemList;
    /**
     * One-based page number; it is reset to 1 before any fresh load, and page 1 replaces the
     * adapter data while later pages append.
     */
    private int mCurrentPager = 1;
    /**
     * Price sort state: 0 is off, and clicks on the price control cycle it between 1 and 2; the
     * sales and popularity sorts are 1 when active and null otherwise.
     */
    private Integer mPriceSort = 0;
    private Integer mSaleSort;
    private Integer mPopularitySort;
    /**
     * Running sum of vertical scroll deltas, compared against mScollMaxDistance, which is the top
     * image height measured after layout.
     */
    private int mScollDistance = 0;
    private int mScollMaxDistance;

    @Override
    protected void onCreate() {
        // Views must be bound before initView and addListener touch them, and addListener needs
        // the adapter and header that initView creates.
        ButterKnife.bind(this);
        ImmersionBar.with(this).statusBarDarkFont(true).init();
        mHospitalId = getIntent().getStringExtra("hospital_id");
        ShowLoadingView();
        initView();
        addListener();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_detail;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    private void initView() {
        // The header must exist before initAdapter, which adds it to the adapter, and before
        // initScrollView, which reads its top image.
        mHeader = new HospitalDetailHeader(this);
        initAdapter();
        mSmartRefreshLayout.setOnRefreshListener(this);
        // Posting defers the first load until the refresh layout is attached, so
        // setRefreshing(true) shows the spinner; only this initial load also fetches the hospital
        // detail.
        mSmartRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mSmartRefreshLayout.setRefreshing(true);
                mCurrentPager = 1;
                queryHospitalDetail();
                queryHospitalDoctorsDetail();
                queryHospitalItemList();
            }
        });
        initScrollView();
    }

    private void initScrollView() {
        //处理滚动
        mHeader.getTopImage().getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself so the height is read and the scroll listener is
                // added once, not on every later layout pass.
                rlHospitalDetailTitle.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                mScollMaxDistance = mHeader.getTopImage().getHeight();
                recycleProjectList.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    @Override
                    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                        super.onScrolled(recyclerView, dx, dy);
                        mScollDistance += dy;
                        // At or above the top the bar is fully transparent; between the top and
                        // the image height the alpha grows linearly, e.g. height 400 and distance
                        // 100 give scale 0.25 and alpha (int)63.75 = 63. Past the image height the
                        // bar turns solid white, the title shows and the back icon swaps. If the
                        // height is 0, a positive distance cannot satisfy the middle test, so that
                        // branch never divides by zero.
                        if (mScollDistance <= 0) {
                            tvHospitalDetailTitle.setVisibility(View.GONE);
                            rlHospitalDetailTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                            imgHospitalDetailBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
                            return;
                        } else if ((mScollDistance > 0) && (mScollDistance <= mScollMaxDistance)) {
                            tvHospitalDetailTitle.setVisibility(View.GONE);
                            float scale = (float) mScollDistance / mScollMaxDistance;
                            float alpha = (255 * scale);
                            rlHospitalDetailTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                            imgHospitalDetailBack.setImageResource(R.mipmap.icon_hospital_detail_back_top);
                        } else {
                            rlHospitalDetailTitle.setBackgroundResource(R.color.white);
                            tvHospitalDetailTitle.setVisibility(View.VISIBLE);
                            imgHospitalDetailBack.setImageResource(R.mipmap.icon_hospital_detail_back_bottom);
                        }
                    }
                });
            }
        });
    }

    private void initAdapter() {
        mHospitalItemList = new ArrayList<>();
        mHospitalItemAdapter = new ProjectListAdapter(mHospitalItemList);
        mHospitalItemAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mHospitalItemAdapter.setEnableLoadMore(true);
        // Load-more advances the page before querying, so the result handler sees a page above 1
        // and appends instead of replacing.
        mHospitalItemAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mCurrentPager++;
                queryHospitalItemList();
            }
        });
        mHospitalItemAdapter.addHeaderView(mHeader);
        recycleProjectList.setAdapter(mHospitalItemAdapter);
    }

    private void addListener() {
        mHospitalItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Positions handed to this listener are read back through adapter.getItem; a null
                // item is ignored. Only the project id is copied into a new HospitalItem for the
                // detail screen.
                ProjectBean projectBean = (ProjectBean) adapter.getItem(position);
                if (null != projectBean) {
                    HospitalItem hospitalItem = new HospitalItem();
                    hospitalItem.setId(projectBean.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                    ActivityTools.startActivityBundle(HospitalDetailActivity.this, HospitalItemDetailActivity.class, bundle, false);
                }
            }
        });
        mHeader.setOnOrderClickListener(new HospitalDetailHeader.OrderClickListener() {
            @Override
            public void onClick(View v) {
                // Every sort change restarts at page 1 so the result replaces the list rather than
                // appending to it.
                mCurrentPager = 1;
                switch (v.getId()) {
                    case R.id.tv_hospital_detail_list_salesort: //销量排序
                        mSaleSort = 1;
                        mPopularitySort = null;
                        mPriceSort = 0;
                        queryHospitalItemList();
                        break;
                    case R.id.tv_hospital_detail_list_popularitysort: //人气
                        mPopularitySort = 1;
                        mSaleSort = null;
                        mPriceSort = 0;
                        queryHospitalItemList();
                        break;
                    case R.id.ll_hospital_detail_list_pricesort: //价格排序
                        mSaleSort = null;
                        mPopularitySort = null;
                        // Price clicks go 0 to 1, 1 to 2, then 2 back to 1. The first two steps
                        // query and break at once; only the 2 to 1 step falls through to turn the
                        // refresh spinner on before querying.
                        if (mPriceSort == 0) {
                            mPriceSort = 1;
                            queryHospitalItemList();
                            break;
                        } else if (mPriceSort == 1) {
                            mPriceSort = 2;
                            queryHospitalItemList();
                            break;
                        } else if (mPriceSort == 2) {
                            mPriceSort = 1;
                        }
                        mSaleSort = null;
                        mPopularitySort = null;
                        mSmartRefreshLayout.setRefreshing(true);
                        queryHospitalItemList();
                        break;
                }
            }
        });
        imgHospitalDetailBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HospitalDetailActivity.this.finish();
            }
        });
    }

    //医院医生
    private void queryHospitalDoctorsDetail() {
        HospitalDoctorListRequest request = new HospitalDoctorListRequest();
        // The id is parsed with StringUtil.parseInt here, while queryHospitalDetail uses
        // Integer.parseInt, which throws NumberFormatException on a null or non-numeric id.
        request.setId(StringUtil.parseInt(mHospitalId));
        mPresenter.queryHospitalDetailDoctorRequest(request);
    }

    //医院详情
    private void queryHospitalDetail() {
        HospitalDetailRequest request = new HospitalDetailRequest();
        request.setId(Integer.parseInt(mHospitalId));
        mPresenter.queryHospitalDetailRequest(request);
    }

    //获取项目列表
    private void queryHospitalItemList() {
        HospitalItemRequest request = new HospitalItemRequest();
        request.setPageNum(mCurrentPager);
        request.setHospitalId(mHospitalId);
        // Latitude and longitude come from SPUtils and are turned into strings by concatenation.
        request.setLat("" + SPUtils.getLocationCityLat());
        request.setLng("" + SPUtils.getLocationCityLog());
        // All three sort values go into the request as they stand, null included, so only the
        // currently chosen sort is set.
        request.setSalesSort(mSaleSort);
        request.setPriceSort(mPriceSort);
        request.setCollectSort(mPopularitySort);
        mPresenter.queryHospitalItemListRequest(request);
    }

    /**
     * This and the other empty callbacks belong to the shared view contract; with empty bodies,
     * those results are ignored on this screen.
     */
    @Override
    public void queryDoctorListResult(DoctorListResult result) {
    }

    @Override
    public void queryJobListResult(List<DoctorJobData> result) {
    }

    @Override
    public void queryDoctorKeyWordListResult(List<DoctorListResultBean.TagListBean> result) {
    }

    @Override
    public void queryDoctorDetailResult(DoctorInfoResult result) {
    }

    @Override
    public void queryDoctorProjectResult(List<ProjectBean> result) {
    }

    @Override
    public void queryDoctorRecommendProjectResult(DoctorRecommondProjectListResult result) {
    }

    @Override
    public void queryHospitalListResult(HospitalListResult result) {
    }

    @Override
    public void queryHospitalDetailResult(HospitalDeilResult result) {
        // Three requests share one spinner, so whichever result arrives first turns it off.
        mSmartRefreshLayout.setRefreshing(false);
        if (null == result) {
            return;
        }
        mHeader.setHospitalInfo(result);
    }

    @Override
    public void queryHospitalDetailDocotResult(List<Doctor> result) {
        mSmartRefreshLayout.setRefreshing(false);
        if (null == result) {
            return;
        }
        mHeader.setDoctorsList(result);
    }

    @Override
    public void queryHospitalItemListResult(List<ProjectBean> result) {
        mSmartRefreshLayout.setRefreshing(false);
        // The load-more footer is released before the branches, so each path can then decide
        // whether loading continues or ends.
        mHospitalItemAdapter.loadMoreComplete();
        if (null != result && result.size() > 0) {
            if (mCurrentPager == 1) {
                mHospitalItemAdapter.setNewData(result);
                // After the first page, load-more is switched off when the rows do not fill the
                // RecyclerView, so a short list does not trigger further page requests.
                mHospitalItemAdapter.disableLoadMoreIfNotFullPage(recycleProjectList);
            } else {
                mHospitalItemAdapter.addData(result);
            }
        } else {
            if (mCurrentPager == 1) {
                // An empty first page resets the adapter to the list made in initAdapter and
                // switches the header to its no-project state; an empty later page instead marks
                // load-more as finished.
                mHospitalItemAdapter.setNewData(mHospitalItemList);
                mHeader.setNoProject();
            } else {
                mHospitalItemAdapter.loadMoreEnd();
            }
        }
        // Every list result, including an empty one, replaces the loading view shown in onCreate.
        ShowSuccessView();
    }

    @Override
    public void queryHospitalItemCommunityResult(List<CategoryBean> result) {
    }

    @Override
    public void queryCollnectResult(boolean isSuccess) {
        // The header's collected state changes only when the request succeeded; a failure leaves
        // it unchanged.
        if (isSuccess) {
            mHeader.setCollnect(true);
        }
    }

    @Override
    public void queryCancleCollnectResult(boolean isSuccess) {
        if (isSuccess) {
            mHeader.setCollnect(false);
        }
    }

    @Override
    public void showErrorTip() {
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
    public void onRefresh() {
        // Pull-to-refresh reloads doctors and projects from page 1 but leaves the hospital detail
        // as it is.
        mCurrentPager = 1;
        queryHospitalDoctorsDetail();
        queryHospitalItemList();
    }

    /**
     * Public entry points that pass collect and uncollect requests to the presenter; the answers
     * come back through queryCollnectResult and queryCancleCollnectResult.
     */
    public void collnectRequest(CollectionRequest request) {
        mPresenter.queryCollnectRequest(request);
    }

    public void cancleCollnectRequest(CollectionCancelRequest request) {
        mPresenter.queryCancleCollnectRequest(request);
    }
}
