/*
 * Shows project footprint entries in groups by time, where each group row contains its own nested
 * list. initView builds the outer adapter, posts a refresh that sends a type-2 request, and sets
 * up pull-to-refresh to send that same request. The presenter answers in
 * queryProjectFootprintListResult. Tapping an inner row opens the project's detail screen, and
 * tapping a child view asks the host FootprintActivity to show its menu for that item, type 2 and
 * the group's time. A successful delete reloads the list with the spinner showing.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.mvp.model.PersonalCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonalCenterPresenter;
import com.garbefen.mmk.keystore.ui.activity.FootprintActivity;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.FootprintProjectAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

public class ProjectFootprintFragment extends BaseFragment<PersonalCenterPresenter, PersonalCenterModel> implements PersonalCenterContact.View {
    @BindView(R.id.recyclerview_project_footprint)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_project_footprint)
    SwipeRefreshLayout mRefreshLayout;

    private BaseQuickAdapter mFootprintAdapter;
    /**
     * Initial adapter data, and the data set back when a load returns nothing.
     */
    private List<ProjectFootprintResult> mFootprintList = new ArrayList<>();

    /**
     * Cast in initView, so the fragment must be hosted by FootprintActivity or that cast throws
     * ClassCastException.
     */
    private FootprintActivity mActivity;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_project_footprint;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);

    }

    @Override
    protected void initView() {

        mActivity = (FootprintActivity) getActivity();

        initRecyclerView();
        // The refresh is posted, so its query runs after initView returns, by which time
        // addListener has set the swipe listener.
        autoRefresh();
        addListener();
    }

    private void autoRefresh() {
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryFootprintList();
            }
        });
    }

    private void queryFootprintList() {
        TypeRequest typeRequest = new TypeRequest();
        // Type 2 is the same value passed to showMenu for these items.
        typeRequest.setType(2);
        mPresenter.queryProjectFootprintListRequest(typeRequest);
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));

        initAdapter();
        mRecyclerview.setAdapter(mFootprintAdapter);
    }

    private void initAdapter() {

        // convert runs each time a group row is bound, including for recycled holders, so it
        // rebuilds the inner list from scratch.
        mFootprintAdapter = new BaseQuickAdapter<ProjectFootprintResult, BaseViewHolder>(R.layout.item_footprint, mFootprintList) {
            @Override
            protected void convert(BaseViewHolder holder, final ProjectFootprintResult data) {
                holder.setText(R.id.tv_time_footprint_item, DateUtil.timeToAddChineseDate(data.getTime()));
                RecyclerView recyclerView = holder.getView(R.id.recyclerview_footprint_item);
                //解决嵌套滚动
                recyclerView.setNestedScrollingEnabled(false);
                recyclerView.setFocusable(false);
                recyclerView.setHasFixedSize(true);
                recyclerView.setItemAnimator(null);
                // Each bind installs a fresh layout manager and, when the group has a list, a
                // fresh inner adapter, so a recycled holder never shows the previous group's rows.
                recyclerView.setLayoutManager(new LinearLayoutManager(mContext));

                // When a group has no list, the inner adapter is cleared and no listeners are set.
                if (data.getList() != null) {
                    FootprintProjectAdapter adapter = new FootprintProjectAdapter(data.getList());
                    recyclerView.setAdapter(adapter);

                    adapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                        @Override
                        public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                            // The adapter parameter here is the inner adapter, so position indexes
                            // this group's list.
                            ProjectFootprintResult.ListBean item = (ProjectFootprintResult.ListBean) adapter.getItem(position);
                            if (item != null) {
                                Bundle bundle = new Bundle();
                                // Only the id and hospital id are set on the item passed to the
                                // detail screen, keyed by the class's simple name.
                                HospitalItem project = new HospitalItem();
                                project.setId(item.getId());
                                project.setHospital_id(item.getHospitalId());
                                bundle.putSerializable(HospitalItem.class.getSimpleName(), project);
                                ActivityTools.startActivity(mActivity, HospitalItemDetailActivity.class, bundle, false);
                            }
                        }
                    });

                    adapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                        @Override
                        public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int position) {
                            //显示操作菜单
                            ProjectFootprintResult.ListBean item = (ProjectFootprintResult.ListBean) baseQuickAdapter.getItem(position);
                            if (item != null) {
                                // data is the final group captured by convert, so the menu
                                // receives this group's time together with the tapped item's id.
                                mActivity.showMenu(item.getId(), 2, data.getTime());
                            }

                        }
                    });
                } else {
                    recyclerView.setAdapter(null);
                }

            }
        };
    }


    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // The swipe already shows the spinner, so only the query is sent.
                queryFootprintList();
            }
        });
    }

    @Override
    public void queryProjectCollectionListResult(ProjectCollectionResult result) {

    }

    @Override
    public void queryMallGoodsCollectionListResult(GoodsCollectionResult result) {

    }

    @Override
    public void queryAgreementListResult(List<AgreementResult> list) {

    }


    @Override
    public void queryCouponListResult(List<CouponBean> list) {

    }

    @Override
    public void queryFootprintListResult(List<FootprintResult> list) {


    }

    @Override
    public void queryProjectFootprintListResult(List<ProjectFootprintResult> list) {
        // There is no paging: each result replaces the whole list, and a null or empty result
        // shows layout_no_footprint.
        mRefreshLayout.setRefreshing(false);
        if (list != null && list.size() > 0) {
            mFootprintAdapter.setNewData(list);
        } else {
            mFootprintAdapter.setNewData(mFootprintList);
            mFootprintAdapter.setEmptyView(R.layout.layout_no_footprint, mRecyclerview);
        }
    }

    @Override
    public void queryCollectionNumberResult(CollectionNumberResult result) {

    }

    @Override
    public void collectGoodsOrProjectResult() {

    }

    @Override
    public void queryCollectionListResult(Object obj) {

    }

    @Override
    public void deleteCollectionResult() {

    }

    @Override
    public void deleteFootprintResult() {
        ToastUitl.showShort("删除成功");
        // Reuses autoRefresh so the spinner is visible while the list reloads after the delete.
        autoRefresh();
    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }
}
