/*
 * Shows one tab of a paged order list, filtered by the integer "type" argument, and turns taps on
 * rows and row buttons into navigation or confirm-then-request actions. initView registers with
 * EventBus, reads the type and wires the adapter. lazyLoad then posts a refresh that sets the page
 * to 1 and calls queryOrderList, and the presenter's answer arrives in queryOrderListResult. mPage
 * is shared state: refresh paths reset it to 1, load-more increments it, and queryOrderListResult
 * reads it to choose between replacing and appending rows. Delete and cancel results refresh this
 * tab directly, and event types 6 and 7 also trigger a refresh.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.bean.ShopOrderGoodsBean;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.TypeListRequest;
import com.garbefen.mmk.keystore.http.message.request.VerifyPasswordRequest;
import com.garbefen.mmk.keystore.http.message.result.CouponCodeResult;
import com.garbefen.mmk.keystore.http.message.result.MallOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.OrderInfoContact;
import com.garbefen.mmk.keystore.mvp.model.OrderInfoModel;
import com.garbefen.mmk.keystore.mvp.presenter.OrderInfoPresenter;
import com.garbefen.mmk.keystore.ui.activity.IntegralMallToCommentListActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.LogisticsInformationActivity;
import com.garbefen.mmk.keystore.ui.activity.MallOrderCommentSubmitActivity;
import com.garbefen.mmk.keystore.ui.activity.OrderPayActivity;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallOrderAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as both the presenter's view and the swipe listener, so onRefresh below is the
 * pull-to-refresh entry point.
 */
public class OrderListTabFragment extends BaseLazyFragment<OrderInfoPresenter, OrderInfoModel> implements OrderInfoContact.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_order_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.rv_order_list_tab_order)
    RecyclerView mRecyclerView;

    /**
     * Read from the "type" argument in initView and sent as a string in every list request; the
     * value 3 also selects a separate empty layout.
     */
    private int mType;
    /**
     * Assigned only in initView, and initPresenter passes this field to the presenter, so the
     * value the presenter gets depends on which of the two the base class calls first.
     */
    private Context mContext;
    IntegralMallOrderAdapter mOrderAdapter;
    /**
     * Starts at 0, but each refresh path sets it to 1 before querying; load-more adds 1, and
     * queryOrderListResult compares it with 1.
     */
    private int mPage = 0;
    private int mPageSize = 8;
    /**
     * Backing list given to the adapter at construction and passed back through setNewData when
     * page 1 returns nothing.
     */
    private List<OrderItemInfo> mOrderList = new ArrayList<>();
    //订单id
    private String mReceiveOrderId;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_order_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mContext, mModel);

    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // The check avoids registering twice if initView runs again on the same instance, which
        // EventBus rejects with an exception; onDestroyView unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // getArguments() must be non-null here; without a "type" entry the tab requests type 0.
        mType = getArguments().getInt("type", 0);
        initAdapter();
        mRecyclerView.setAdapter(mOrderAdapter);
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRefreshLayout.setOnRefreshListener(this);

    }

    /**
     * Posting defers the spinner and query until the layout's UI queue runs them; the null check
     * skips the refresh once the binding has cleared the field.
     */
    private void refreshData() {
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    // The page must be reset before queryOrderList, which copies mPage into the
                    // request.
                    mPage = 1;
                    queryOrderList();
                }
            });
        }
    }

    @Override
    protected void lazyLoad() {
       // The first fetch takes the same path as the refreshes after delete and cancel.
       refreshData();
    }


    /**
     * Copies the current type, page and size into the request as strings. For example, type 2,
     * page 1 and size 8 become "2", "1" and "8"; the rows return through queryOrderListResult.
     */
    private void queryOrderList() {
        TypeListRequest request = new TypeListRequest();
        request.setType(mType + "");
        request.setPage(mPage + "");
        request.setPageSize(mPageSize + "");
        mPresenter.queryOrderListRequest(request);
    }

    private void initAdapter() {
        mOrderAdapter = new IntegralMallOrderAdapter(mOrderList);
        mOrderAdapter.setLoadMoreView(new CustomLoadMoreView());
        mOrderAdapter.setEnableLoadMore(true);
        mOrderAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Advances before querying so that the request asks for the next page; after page
                // 1, for example, the next load asks for page 2.
                mPage = mPage + 1;
                queryOrderList();
            }
        });
        mOrderAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Reads the adapter's current data rather than mOrderList, because setNewData can
                // replace the list the adapter holds.
                String orderId = String.valueOf(((OrderItemInfo) mOrderAdapter.getData().get(position)).getId());
                Bundle bundle = new Bundle();
                bundle.putString("order_id", orderId);
                ActivityTools.startActivityBundle(mContext, IntergralMallOrderDetailActivity.class, bundle, false);
            }
        });
        mOrderAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                final OrderItemInfo data = (OrderItemInfo) mOrderAdapter.getData().get(position);
                Bundle bundle = new Bundle();
                switch (view.getId()) {
                    case R.id.tv_comment_order_item://评价订单
                        // With exactly one goods line, the comment screen opens for that goods id;
                        // any other count, including 0, opens the list of goods to comment on.
                        if (data.getShop_order_goods_count() == 1) {
                            bundle.putString("goods_id", ((ShopOrderGoodsBean) data.getShop_order_goods().get(0)).getGoods_id());
                            bundle.putString("order_id", data.getId());
                            ActivityTools.startActivityBundle(getActivity(), MallOrderCommentSubmitActivity.class, bundle, false);
                        } else {
                            bundle.putString("order_id", data.getId());
                            ActivityTools.startActivity(getActivity(), IntegralMallToCommentListActivity.class, bundle, false);
                        }
                        break;
                    case R.id.tv_logistics_order_item://查看物流
                        // Logistics opens only when the order has a non-empty serial number.
                        if (null != data && !TextUtils.isEmpty(data.getOrder_sn())) {
                            bundle.putString("order_num", data.getOrder_sn());
                            ActivityTools.startActivityBundle(mContext, LogisticsInformationActivity.class, bundle, false);
                        }
                        break;
                    case R.id.tv_pay_order_item://去支付
                        SubmitOrderResult result = new SubmitOrderResult();
                        // The title is the first goods name, plus a suffix when there are several
                        // goods; get(0) needs at least one goods line.
                        if (data.getShop_order_goods().size() > 1) {
                            result.setBody_title(((ShopOrderGoodsBean) data.getShop_order_goods().get(0)).getGoods_name() + "等多件");
                        } else {
                            result.setBody_title(((ShopOrderGoodsBean) data.getShop_order_goods().get(0)).getGoods_name());
                        }
                        result.setId(data.getId());
                        result.setOrder_sn(data.getOrder_sn());
                        result.setOrder_price(data.getOrder_price());
                        bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), result);
                        bundle.putInt("order_type", 1);
                        ActivityTools.startActivityBundle(getActivity(), OrderPayActivity.class, bundle, false);
                        break;
                    case R.id.tv_receive_order_item://确认收货
                        // The receipt request is sent only when the dialog's handler gets what
                        // code 102; any other message does nothing.
                        VDialog.getDialogInstance().showOkDialog(getActivity(), "是否确认收货", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 102) {
                                    IdRequest idRequest = new IdRequest();
                                    idRequest.setId(data.getId());
                                    mPresenter.submitReceivingRequest(idRequest);
                                }
                            }
                        });
                        break;
                    case R.id.tv_delete_order_item://删除订单
                        // Uses the same confirm pattern as receipt, and deleteOrderResult then
                        // refreshes this tab.
                        VDialog.getDialogInstance().showOkDialog(getActivity(), "确认删除订单", new Handler() {
                            @Override
                            public void handleMessage(Message msg) {
                                super.handleMessage(msg);
                                if (msg.what == 102) {
                                    IdRequest idRequest = new IdRequest();
                                    idRequest.setId(data.getId());
                                    mPresenter.deleteOrderRequest(idRequest);
                                }
                            }
                        });
                        break;
                    // A child view with id view opens the same detail screen as a tap on the row.
                    case R.id.view://跳转订单详情
                        bundle.putString("order_id", String.valueOf(data.getId()));
                        ActivityTools.startActivityBundle(mContext, IntergralMallOrderDetailActivity.class, bundle, false);
                        break;
                }
            }
        });
    }

    private void verifyPassword(String password) {
        VerifyPasswordRequest request = new VerifyPasswordRequest();
        request.setPassword(password);
        mPresenter.verifyPasswordRequest(request);
    }

    /**
     * Worked cases: page 1 with 8 rows replaces the data and lets disableLoadMoreIfNotFullPage
     * decide whether load-more stays on. Page 3 with 8 rows appends them. Page 3 with 0 rows calls
     * loadMoreEnd, and page 1 with 0 rows shows the empty layout.
     */
    @Override
    public void queryOrderListResult(List<OrderItemInfo> list) {
        // Both loading states are cleared first, so every outcome stops the spinner and the
        // pending load-more.
        mRefreshLayout.setRefreshing(false);
        mOrderAdapter.loadMoreComplete();
        if (null != list && list.size() > 0) {
            if (mPage == 1) {
                mOrderAdapter.setNewData(list);
                mOrderAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mOrderAdapter.addData(list);
            }
        } else {
            if (mPage == 1) {
                if (mType == 3) {
                    mOrderAdapter.setEmptyView(R.layout.layout_nocomment_order,mRecyclerView);
                } else{
                    mOrderAdapter.setEmptyView(R.layout.layout_no_order, mRecyclerView);
                }
                // Swapping the data to mOrderList makes the adapter show the empty view just set
                // whenever that list has no rows.
                mOrderAdapter.setNewData(mOrderList);
            } else {
                mOrderAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void queryCouponCodeListResult(List<CouponCodeResult> list) {

    }

    @Override
    public void queryOrderDetailResult(MallOrderDetailResult result) {

    }

    /**
     * Does not refresh here; it posts event type 9, which handleEventBusMessage below does not
     * handle.
     */
    @Override
    public void submitReceivingResult() {
        showShortToast("确认收货成功");
        //更新订单列表
        EventBus.getDefault().post(new MessageEvent(9));
    }

    @Override
    public void deleteOrderResult() {
        showShortToast("删除成功");
        refreshData();
    }

    @Override
    public void cancelOrderResult() {
        refreshData();
    }

    /**
     * A null result is ignored. A true status sends the receipt request for mReceiveOrderId, and a
     * false status only shows a toast.
     */
    @Override
    public void verifyPasswordResult(VerifyPasswordResult result) {
        if (null == result) {
            return;
        }
        if (result.isStatus()) {
            IdRequest idRequest = new IdRequest();
            idRequest.setId(mReceiveOrderId);
            mPresenter.submitReceivingRequest(idRequest);
        } else {
            showShortToast("密码输入错误");
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the registration in initView, so a torn-down view stops receiving events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread. Types 6 and 7 repeat refreshData's steps, and any other type is
     * ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent event) {
        int type = event.getType();
        switch (type) {
            case 6:
            case 7://刷新订单列表
                if (mRefreshLayout != null) {
                    mRefreshLayout.post(new Runnable() {
                        @Override
                        public void run() {
                            mRefreshLayout.setRefreshing(true);
                            mPage = 1;
                            queryOrderList();
                        }
                    });
                }
                break;
        }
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

    /**
     * The swipe gesture already shows the spinner, so unlike refreshData this only resets the page
     * and queries.
     */
    @Override
    public void onRefresh() {
        mPage = 1;
        queryOrderList();
    }

}
