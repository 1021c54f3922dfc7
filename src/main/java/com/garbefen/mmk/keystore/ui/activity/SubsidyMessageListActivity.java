/*
 * Shows the user's subsidy messages as a paged list with pull-to-refresh and load-more. Each
 * request goes through the presenter with the current page number; querySubsidyMessageListResult
 * then either replaces the list on page 1 or appends on later pages, and it stops paging once a
 * later page comes back empty. Tapping a row opens SubsidyDetailActivity for that message's order
 * id. A long press asks for confirmation and sends a delete request; once it succeeds, the list is
 * reloaded from page 1.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.DeleteMessageRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.result.InfoMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.OrderMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SystemMessageListResult;
import com.garbefen.mmk.keystore.mvp.cotract.MessageCenterContact;
import com.garbefen.mmk.keystore.mvp.model.MessageCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.MessageCenterPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

public class SubsidyMessageListActivity extends BaseAbstractActivity<MessageCenterPresenter, MessageCenterModel>
        implements MessageCenterContact.View, SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.recyclerview_subsidy_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_subsidy_msg_list)
    SwipeRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mAdapter;
    /**
     * Self reference used as the Context by the anonymous listeners, where this would refer to the
     * listener.
     */
    private SubsidyMessageListActivity mContext;

    /**
     * One-based page counter shared by the request and the result callback. Refresh, the first
     * load and a completed delete reset it to 1, and load-more increments it.
     */
    private int mPage = 1;
    /**
     * Items per page, sent as a string.
     */
    private int mPageSize = 10;

    /**
     * Initial backing list handed to the adapter; it is also put back in as the data when the
     * first page is empty.
     */
    private List<SubsidyMessageListResult.DataBean> mMessageList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_subsidy_message_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("补贴消息");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        mContext = this;

        initRecyclerView();

        // Posting defers the first load until the refresh layout is attached, so its spinner can
        // show while page 1 is fetched.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryMessageList();
            }
        });
    }

    private void queryMessageList(){
        PageSizeRequest request = new PageSizeRequest();
        // Both numbers go out as strings: the third page at size 10 sends "3" and "10".
        request.setPage(mPage+"");
        request.setPageSize(mPageSize+"");
        mPresenter.querySubsidyMessageListRequest(request);
    }

    private void initRecyclerView() {
        initAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The counter is incremented before the request, so after page 1 has loaded,
                // scrolling to the end asks for page 2.
                mPage++;
                queryMessageList();
            }
        });
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<SubsidyMessageListResult.DataBean, BaseViewHolder>(R.layout.item_order_message,mMessageList) {
            @Override
            protected void convert(BaseViewHolder helper, SubsidyMessageListResult.DataBean item) {
                // Each row shows created_at formatted by DateUtil.timeToDate and the message text,
                // using the order-message item layout.
                helper.setText(R.id.tv_time_order_msg_item, DateUtil.timeToDate(item.getCreated_at()))
                        .setText(R.id.tv_order_msg_item,item.getMsg());
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The item is read from the adapter's data rather than mMessageList, because
                // setNewData swaps in the result list.
                SubsidyMessageListResult.DataBean dataBean = (SubsidyMessageListResult.DataBean) mAdapter.getData().get(position);
                // A null item still opens the detail screen, just without an order id in the
                // bundle.
                if( dataBean != null ) {
                    bundle.putString("subsidy_orderid", dataBean.getOrder_id());
                }

                ActivityTools.startActivity(mContext, SubsidyDetailActivity.class, bundle, false);
            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                final SubsidyMessageListResult.DataBean dataBean = (SubsidyMessageListResult.DataBean) mAdapter.getData().get(position);
                // The dialog reports the user's choice through this Handler; only message code 102
                // sends a delete for this item's id with type 4, and any other message does
                // nothing.
                VDialog.getDialogInstance().showDeleteConfirmDlg(mContext, mRefreshLayout, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what == 102){
                            DeleteMessageRequest request = new DeleteMessageRequest();
                            request.setId(dataBean.getId());
                            request.setType(4);
                            mPresenter.deleteMessageRequest(request);
                        }
                    }
                });
                return true;
            }
        });
    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {

    }

    @Override
    public void querySystemMessageListResult(SystemMessageListResult result) {

    }

    @Override
    public void queryInfoMessageListResult(InfoMessageListResult result) {

    }

    @Override
    public void queryOrderMessageListResult(OrderMessageListResult result) {

    }

    @Override
    public void querySubsidyMessageListResult(SubsidyMessageListResult result) {
        // Both the pull-to-refresh spinner and the load-more footer are stopped first, whether or
        // not data came back.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(result.getData());
                // When the first page does not fill the screen, load-more is switched off so it
                // does not fire again straight away.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                // Later pages are appended, so page 2's ten items follow page 1's ten.
                mAdapter.addData(result.getData());
            }
        } else {
            if (mPage == 1) {
                // An empty or null first page shows the no-message layout instead of a blank list.
                mAdapter.setEmptyView(R.layout.layout_no_message, mRecyclerView);
                mAdapter.setNewData(mMessageList);
            } else {
                // An empty later page marks the end, so scrolling stops requesting more pages.
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void deleteMessageResult() {
        toast("删除成功");
        // Nothing is removed from the adapter directly; the list is rebuilt by reloading page 1.
        mPage = 1;
        queryMessageList();
    }


    @Override
    public void onRefresh() {
        // Pull-to-refresh restarts from page 1, and that result replaces the whole list.
        mPage = 1;
        queryMessageList();
    }
}
