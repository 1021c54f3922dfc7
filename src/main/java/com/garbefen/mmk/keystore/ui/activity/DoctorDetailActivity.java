/*
 * Shows one doctor's details in a list header above a paged list of recommended projects, for the
 * doctor whose id arrives in the "doctor_id" intent extra. onCreate binds the views, builds the
 * adapter with its header and wires the listeners, then posts a first load of the details and page
 * 1. Swipe-to-refresh resets mPage to 1 and reloads everything, while load-more only advances
 * mPage and fetches projects. The presenter answers through the HospitalContact.View callbacks;
 * the project callback reads the shared mPage to decide between replacing and appending. Tapping a
 * project opens HospitalItemDetailActivity.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest;
import com.garbefen.mmk.keystore.http.message.request.CollectionRequest;
import com.garbefen.mmk.keystore.http.message.request.DoctorDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.HospitalDoctorDetailRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalPresenter;
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;
import com.garbefen.mmk.keystore.widget.head.DoctorDetailHeader;

import java.util.ArrayList;
import java.util.List;

public class DoctorDetailActivity extends BaseAbstractActivity<HospitalPresenter, HospitalModel> implements HospitalContact.View {

    /**
     * Kept so the anonymous listeners can pass the activity itself as the context for starting the
     * next screen.
     */
    private DoctorDetailActivity mContext;
    /**
     * Set by ButterKnife.bind in onCreate through the generated binding class, and null again
     * after unbind.
     */
    @BindView(R.id.reyclerview_doctor_detail)
    RecyclerView mReyclerview;
    @BindView(R.id.srl_doctor_detail)
    SwipeRefreshLayout mRefreshLayout;

    private DoctorDetailHeader mHeader;
    private ProjectListAdapter mAdapter;
    /**
     * The adapter's initial backing list, handed back to the adapter when the first page comes
     * back empty.
     */
    private List<ProjectBean> mHospitalItemList;

    /**
     * 1-based page number sent with the next project request; refresh, load-more and the result
     * handler all share it.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    private String mDoctorId;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder) {
        toolbarBuilder.setTitle("医生详情");
        return toolbarBuilder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_doctor_detail;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        mContext = this;

        ShowLoadingView();

        mDoctorId = getIntent().getStringExtra("doctor_id");

        // The runnable runs only after onCreate returns, so init and addListener below have
        // already created the adapter and header it relies on.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryDoctorDetail();
                queryProjectList();
            }
        });

        init();

        addListener();
    }

    private void init() {
        // Added as the adapter's header so the doctor info scrolls together with the project rows
        // beneath it.
        mHeader = new DoctorDetailHeader(this);

        mHospitalItemList = new ArrayList<>();
        mAdapter = new ProjectListAdapter(mHospitalItemList);

        mAdapter.addHeaderView(mHeader);

        mAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mAdapter.setEnableLoadMore(true);

        mReyclerview.setAdapter(mAdapter);
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // Reset so the result handler replaces the rows instead of appending to them.
                mPage = 1;
                queryDoctorDetail();
                queryProjectList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advanced before the request: after page 1 has loaded, the next load-more sends
                // pageNum 2.
                mPage++;
                queryProjectList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectBean bean = (ProjectBean) adapter.getItem(position);
                // Guards against getItem returning no item for the clicked position.
                if(null != bean) {
                    // Only the project id is copied; the next screen reads the HospitalItem from
                    // the bundle under its simple class name.
                    HospitalItem hospitalItem = new HospitalItem();
                    hospitalItem.setId(bean.getId());
                    Bundle bundle = new Bundle();
                    bundle.putSerializable(HospitalItem.class.getSimpleName(), hospitalItem);
                    ActivityTools.startActivityBundle(mContext,HospitalItemDetailActivity.class,bundle,false);
                }
            }
        });
    }

    /**
     * Sends the page number, page size and cached city coordinates as strings; the answer arrives
     * in queryDoctorRecommendProjectResult.
     */
    private void queryProjectList() {
        HospitalDoctorDetailRequest request = new HospitalDoctorDetailRequest();
        request.setId(String.valueOf(mDoctorId));
        request.setPageNum(mPage);
        request.setPageSize(mPageSize);
        request.setLat(String.valueOf(SPUtils.getLocationCityLat()));
        request.setLng(String.valueOf(SPUtils.getLocationCityLog()));
        mPresenter.queryDoctorRecommendProjectRequest(request);
    }

    private void queryDoctorDetail() {
        DoctorDetailRequest request = new DoctorDetailRequest();
        // The string id is parsed to an int for this request type, and the same request object
        // then feeds two presenter calls, the second carrying the location.
        request.setId(StringUtil.parseInt(mDoctorId));
        mPresenter.queryDoctorDetailRequest(request);
        request.setLat(String.valueOf(SPUtils.getLocationCityLat()));
        request.setLng(String.valueOf(SPUtils.getLocationCityLog()));
        mPresenter.queryDoctorProjectRequest(request);
    }

    //收藏
    public void collnectRequest() {
        // Collect request of type 5 for this doctor; queryCollnectResult ignores the outcome.
        CollectionRequest request = new CollectionRequest();
        request.setType(5);
        request.setCollectId(mDoctorId);
        mPresenter.queryCollnectRequest(request);
    }

    //取消收藏
    public void cancleCollnectRequest() {
        // The cancel request takes a list of ids; here it holds this doctor's id only.
        CollectionCancelRequest request = new CollectionCancelRequest();
        request.setType(5);
        ArrayList<String> datas = new ArrayList<>();
        datas.add(mDoctorId);
        request.setCollectIds(datas);
        mPresenter.queryCancleCollnectRequest(request);
    }

    @Override
    public void initPresenter() {
        // Links the presenter to this view and the model so the result callbacks below get called.
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * Loading state is shown through ShowLoadingView, ShowSuccessView and the refresh spinner, so
     * these view callbacks stay empty.
     */
    @Override
    public void showLoading(String message) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    /**
     * Callbacks of the shared contract meant for other screens; nothing to do here.
     */
    @Override
    public void queryHospitalListResult(HospitalListResult hospitalListResult) {

    }

    @Override
    public void queryHospitalDetailResult(HospitalDeilResult hospitalDeilResult) {

    }

    @Override
    public void queryHospitalItemListResult(List<ProjectBean> hospitalItemsList) {

    }

    @Override
    public void queryHospitalDetailDocotResult(List<Doctor> doctors) {

    }

    @Override
    public void queryDoctorListResult(DoctorListResult doctorListResult) {

    }

    @Override
    public void queryJobListResult(List<DoctorJobData> jobsList) {

    }

    @Override
    public void queryDoctorKeyWordListResult(List<DoctorListResultBean.TagListBean> tagList) {

    }

    @Override
    public void queryDoctorDetailResult(DoctorInfoResult result) {
        // Stopped before the null check so the spinner ends even when no result came back.
        mRefreshLayout.setRefreshing(false);
        if(null == result) {
            PLog.i("DoctorDetailActivity[queryDoctorDetailResult] result is null");
            return;
        }
        mHeader.setData(result);
    }

    @Override
    public void queryHospitalItemCommunityResult(List<CategoryBean> hospitalCommunityItems) {

    }

    @Override
    public void queryDoctorRecommendProjectResult(DoctorRecommondProjectListResult response) {
        // Both indicators are stopped before the null check, so a null response leaves neither the
        // spinner nor the load-more footer running.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();

        // Shown by default and hidden again only when the first page is empty.
        mHeader.setRecommandProjectTitleVisible(true);

        if(null == response) {
            return;
        }

        List<ProjectBean> list = response.getList();

        if (null != list && list.size() > 0) {
            // Page 1 replaces the rows, and load-more is turned off if they do not fill the
            // RecyclerView; later pages append.
            if(mPage == 1) {
                mAdapter.setNewData(list);
                mAdapter.disableLoadMoreIfNotFullPage(mReyclerview);
            } else {
                mAdapter.addData(list);
            }
        } else {
            // An empty first page clears the rows and hides the title, while an empty later page
            // calls loadMoreEnd, which shows the end footer and stops further load-more calls.
            if(mPage == 1) {
                mAdapter.setNewData(mHospitalItemList);
                mHeader.setRecommandProjectTitleVisible(false);
            } else {
                mAdapter.loadMoreEnd();
            }
        }

        // Reached only for a non-null response, so a null response keeps the loading view from
        // onCreate on screen.
        ShowSuccessView();
    }

    @Override
    public void queryCollnectResult(boolean success) {

    }

    @Override
    public void queryCancleCollnectResult(boolean success) {

    }

    @Override
    public void queryDoctorProjectResult(List<ProjectBean> projects) {
        // Fills the header's special-project section with the result of queryDoctorProjectRequest.
        mHeader.setSpecialProject(projects);
    }
}
