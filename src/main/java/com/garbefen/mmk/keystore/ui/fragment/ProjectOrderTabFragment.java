/*
 * Shows one tab of a paged order list, filtered by the integer "type" argument, which is sent to
 * the presenter as the request status. Loading starts through autoRefresh when the view is
 * created, on lazyLoad, and on an EventBus event of type 20. Each of these paths resets mPage to 1
 * and calls queryOrderList, while the adapter's load-more callback increments mPage first. The
 * presenter answers through queryOrderListResult, which replaces the adapter data for page 1 and
 * appends it for later pages. When a page comes back empty, that method shows an empty layout or
 * ends load-more. Row and button clicks open detail, reservation or comment screens, using ids
 * taken from the clicked item.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.ProjectOrderListRequest;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectOrderContact;
import com.garbefen.mmk.keystore.mvp.model.ProjectOrderModel;
import com.garbefen.mmk.keystore.mvp.presenter.ProjectOrderPresenter;
import com.garbefen.mmk.keystore.ui.activity.HospitalFullOrderCommentSubmitActivity;
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.ProjectOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.ReservationDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.ProjectOrderListAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements ProjectOrderContact.View, but only queryOrderListResult does any work; the loading,
 * error, detail and reservation callbacks are left empty.
 */
public class ProjectOrderTabFragment extends BaseLazyFragment<ProjectOrderPresenter, ProjectOrderModel> implements ProjectOrderContact.View{


    @BindView(R.id.recyclerview_project_order)
    RecyclerView mRecyclerview;
    @BindView(R.id.refresh_project_order)
    SwipeRefreshLayout mRefreshLayout;
    /**
     * 1-based page number for the next request. Every refresh path resets it to 1 and load-more
     * increments it, and queryOrderListResult reads it again to choose between replacing and
     * appending.
     */
    private int mPage = 1;
    private Context mContext;
    /**
     * Status filter read from the "type" argument in initView; Bundle.getInt yields 0 when the key
     * is absent.
     */
    private int mType;


    private ProjectOrderListAdapter mAdapter;

    /**
     * List the adapter is built with, and the one the empty-first-page branch hands back to it;
     * after a non-empty first page the adapter holds the list from the result instead.
     */
    private List<ProjectOrderListResult.DataBean> mOrderList = new ArrayList<>();

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_project_order_tab;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // The isRegistered check keeps a repeated initView from registering this fragment a second
        // time; onDestroyView does the matching unregister.
        if (!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // getArguments() must be non-null here, so the fragment has to be created with an
        // arguments Bundle.
        mType = getArguments().getInt("type");

        // initRecyclerView must run before addListener, because addListener dereferences mAdapter.
        initRecyclerView();

        // autoRefresh only posts a Runnable, so the listeners below are attached before the first
        // request goes out.
        autoRefresh();

        addListener();
    }

    private void addListener() {
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                // A pull-to-refresh always restarts from page 1, so the result handler replaces
                // the whole list.
                mPage = 1;
                queryOrderList();
            }
        });

        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the query, so the request asks for the next page; for
                // example, after page 1 a load-more sends page 2 with size 10.
                mPage++;
                queryOrderList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectOrderListResult.DataBean dataBean = (ProjectOrderListResult.DataBean) adapter.getItem(position);
                Bundle bundle = new Bundle();
                bundle.putString("order_id",dataBean.getId());
                // Items of type 2 open LifeBeautyOrderDetailActivity and any other type opens
                // ProjectOrderDetailActivity; both are keyed by "order_id".
                if (dataBean.getType() == 2){
                    ActivityTools.startActivityBundle(mContext, LifeBeautyOrderDetailActivity.class,bundle,false);
                }else {
                    ActivityTools.startActivityBundle(mContext, ProjectOrderDetailActivity.class,bundle,false);
                }

            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                ProjectOrderListResult.DataBean dataBean = (ProjectOrderListResult.DataBean) adapter.getItem(position);
                Bundle bundle;
                switch (view.getId()){
                    case R.id.tv_read_reservation_project_order_item://查看预约
                        bundle = new Bundle();
                        // The reservation screen is keyed by the item's project_order_id, not by
                        // the order's own id.
                        bundle.putString("reservationorderid",dataBean.getProject_order_id());
                        ActivityTools.startActivityBundle(mContext, ReservationDetailActivity.class,bundle,false);
                        break;
                    case R.id.tv_comment_project_order_item://评论订单
                        bundle = new Bundle();
                        bundle.putString("order_id",dataBean.getId());
                        ActivityTools.startActivityBundle(mContext, HospitalFullOrderCommentSubmitActivity.class,bundle,false);
                        break;
                }
            }
        });
    }

    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(mContext));
        // With no item animator, setNewData and addData updates appear without change animations.
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setHasFixedSize(true);
        mAdapter = new ProjectOrderListAdapter(mOrderList);
        mAdapter.setEnableLoadMore(true);
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mRecyclerview.setAdapter(mAdapter);
    }


    private void autoRefresh() {
        // Posting to the refresh layout defers the spinner and the request to the view's message
        // queue, so setRefreshing(true) is applied to an attached layout.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage =1;
                queryOrderList();
            }
        });
    }


    private void queryOrderList(){
        ProjectOrderListRequest request = new ProjectOrderListRequest();

        request.setStatus(mType);
        request.setPage(mPage);
        // Fixed page size of 10 items per request.
        request.setSize(10);

        mPresenter.queryOrderListRequest(request);
    }

    @Override
    protected void lazyLoad() {
        autoRefresh();
    }



    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryOrderDetailResult(ProjectOrderDetailResult queryDetailResult) {

    }

    @Override
    public void queryOrderListResult(List<ProjectOrderListResult.DataBean> orderList) {
        // Both the pull-to-refresh spinner and the load-more footer are stopped before the data is
        // applied, whichever of them started the request.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if (orderList != null && orderList.size() > 0){
            if (mPage == 1){
                mAdapter.setNewData(orderList);
                // Turns load-more off when the first page's rows do not fill the RecyclerView, so
                // a short list does not trigger a page-2 request at once.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerview);
            }else {
                mAdapter.addData(orderList);
            }
        }else {
            // A null or empty list on page 1 shows the no-order layout; on a later page,
            // loadMoreEnd marks the end so load-more stops asking.
            if (mPage == 1){
                mAdapter.setEmptyView(R.layout.layout_no_order,mRecyclerview);
                mAdapter.setNewData(mOrderList);
            }else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        // Any other event type is ignored.
        if (event.getType() == 20) {
            //刷新数据
            autoRefresh();
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so the fragment receives no events while it has
        // no view.
        EventBus.getDefault().unregister(this);
    }
}
