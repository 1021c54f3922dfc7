/*
 * Shows a paged list of order messages with pull-to-refresh and load-more, loaded through the
 * message-center presenter. Each request sends mPage and mPageSize, and the presenter answers in
 * queryOrderMessageListResult, which reads mPage to decide between replacing the list (page 1) and
 * appending to it (later pages). So mPage must be set before each call to queryMessageList.
 * Tapping a message opens a screen chosen by the message's type. A long press asks for
 * confirmation and then deletes it, after which the list reloads from page 1.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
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
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

public class OrderMessageListActivity extends BaseAbstractActivity<MessageCenterPresenter, MessageCenterModel> implements MessageCenterContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Holds this activity for use as a Context inside the anonymous listeners below.
     */
    private OrderMessageListActivity mContext;
    @BindView(R.id.recyclerview_order_msg)
    RecyclerView mRecyclerView;
    @BindView(R.id.refresh_order_msg_list)
    SwipeRefreshLayout mRefreshLayout;

    private BaseQuickAdapter mOrderMessageListAdapter;

    /**
     * Pages are counted from 1. Refresh and delete reset this to 1, and load-more adds 1.
     */
    private int mPage = 1;
    private int mPageSize = 10;

    /**
     * Backs the adapter's rows; the click handler reads it by position for message types 2 and 3.
     */
    private List<OrderMessageListResult.DataBean> mMessageList = new ArrayList<>();

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_order_message_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("订单消息");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mContext = this;
        initRecyclerView();
        // Posting waits until the layout is attached, so setRefreshing actually shows the spinner
        // before the first load.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryMessageList();
            }
        });
    }

    private void queryMessageList() {
        PageSizeRequest pageSizeRequest = new PageSizeRequest();
        // Page and size are sent as strings, for example "1" and "10" on the first load.
        pageSizeRequest.setPage("" + mPage);
        pageSizeRequest.setPageSize("" + mPageSize);

        mPresenter.queryOrderMessageListRequest(pageSizeRequest);
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerView.setAdapter(mOrderMessageListAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void initAdapter() {
        mOrderMessageListAdapter = new BaseQuickAdapter<OrderMessageListResult.DataBean, BaseViewHolder>(R.layout.item_order_message, mMessageList) {


            @Override
            protected void convert(BaseViewHolder baseViewHolder, OrderMessageListResult.DataBean dataBean) {

                // Each row shows the creation time, formatted by DateUtil, and the message text.
                baseViewHolder.setText(R.id.tv_time_order_msg_item, DateUtil.timeToDate(dataBean.getCreated_at()))
                        .setText(R.id.tv_order_msg_item, dataBean.getMsg());
            }
        };
        mOrderMessageListAdapter.setLoadMoreView(new CustomLoadMoreView());
        mOrderMessageListAdapter.setEnableLoadMore(true);
        // When the list is scrolled to its end, the adapter calls onLoadMoreRequested.
        mOrderMessageListAdapter.setOnLoadMoreListener(this);
        mOrderMessageListAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                OrderMessageListResult.DataBean item = (OrderMessageListResult.DataBean) adapter.getItem(position);
                // Type 7 opens the project order detail, type 2 the mall order detail and type 1
                // the reservation detail, each given the order id. The reservation screen gets it
                // under "reservationorderid". Type 3 opens its URL in a web page only when the URL
                // is non-empty. Any other type does nothing.
                switch (item.getType()) {
                    case 7: {
                        bundle.putString("order_id", item.getOrder_id());
                        ActivityTools.startActivityBundle(mContext, ProjectOrderDetailActivity.class, bundle, false);
                        break;
                    }
                    case 2: {
                        bundle.putString("order_id", mMessageList.get(position).getOrder_id());
                        ActivityTools.startActivity(mContext, IntergralMallOrderDetailActivity.class, bundle, false);
                        break;
                    }
                    case 1: {
                        bundle.putString("reservationorderid", item.getOrder_id());
                        ActivityTools.startActivity(mContext, ReservationDetailActivity.class, bundle, false);
                        break;
                    }
                    case 3: {
                        String web_url = mMessageList.get(position).getUrl();
                        if (!TextUtils.isEmpty(web_url)) {
                            Bundle bundle1 = new Bundle();
                            bundle1.putString("web_url", web_url);
                            ActivityTools.startActivity(mContext, BaseActiveWebActivity.class, bundle1, false);
                        }
                        break;
                    }
                }
            }
        });
        mOrderMessageListAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                final OrderMessageListResult.DataBean dataBean = (OrderMessageListResult.DataBean) baseQuickAdapter.getData().get(i);
                // The dialog reports the user's choice as a Message to this Handler. Only what ==
                // 102 sends the delete request.
                VDialog.getDialogInstance().showDeleteConfirmDlg(mContext, mRefreshLayout, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 102) {
                            //确定
                            DeleteMessageRequest request = new DeleteMessageRequest();
                            request.setId(dataBean.getId());
                            request.setType(1);
                            mPresenter.deleteMessageRequest(request);
                        }
                    }
                });
                // Returning true consumes the long press, so the item click does not also fire.
                return true;
            }
        });
    }

    @Override
   public void showErrorTip() {

    }

    @Override
    public void showLoading(String requestMessage) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryOrderMessageListResult(OrderMessageListResult result) {
        // Both the pull spinner and the load-more footer are stopped whatever the result.
        mRefreshLayout.setRefreshing(false);
        mOrderMessageListAdapter.loadMoreComplete();
        // A null or empty result on page 1 shows the "no message" view and clears the rows. On a
        // later page it marks the end of the list, and mPage keeps the empty page's number until
        // the next refresh.
        if (result == null || result.getData() == null || result.getData().size() <= 0) {
            if (mPage == 1) {
                mOrderMessageListAdapter.setEmptyView(R.layout.layout_no_message, mRecyclerView);
                mMessageList.clear();
                mOrderMessageListAdapter.notifyDataSetChanged();
            } else {
                mOrderMessageListAdapter.loadMoreEnd();
            }
        } else {
            if (mPage == 1) {
                // The field is pointed at the new list so that the position lookups in the click
                // handler match the adapter's rows.
                mMessageList = result.getData();
                mOrderMessageListAdapter.setNewData(result.getData());
                // If the first page does not fill the screen, for example 3 messages, load-more is
                // turned off so no second page is requested.
                mOrderMessageListAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                // mMessageList is the adapter's own data list, so addData also extends it
                mOrderMessageListAdapter.addData(result.getData());
            }
        }
    }

    @Override
    public void queryInfoMessageListResult(InfoMessageListResult result) {

    }

    @Override
    public void querySystemMessageListResult(SystemMessageListResult result) {

    }

    @Override
    public void queryMessageCategoryInfoResult(MessageCategoryInfoResult result) {

    }

    @Override
    public void deleteMessageResult() {
        toast("删除成功");
        // The list reloads from page 1, so any later pages loaded before the delete are dropped
        // until the user scrolls again.
        mPage = 1;
        queryMessageList();
    }

    @Override
    public void querySubsidyMessageListResult(SubsidyMessageListResult result) {

    }

    @Override
    public void onRefresh() {
        mPage = 1;
        queryMessageList();
    }

    @Override
    public void onLoadMoreRequested() {
        // For example, page 1 becomes 2 and the result is then appended.
        mPage += 1;
        queryMessageList();
    }
}
