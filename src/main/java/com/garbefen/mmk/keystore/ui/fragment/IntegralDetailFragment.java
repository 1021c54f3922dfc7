/*
 * Shows one period's coin records as a paged list. initView reads the period from the "type"
 * argument and wires a pull-to-refresh and the adapter's load-more footer. Both set mPage and call
 * queryBalanceWater, which sends a BalanceWaterRequest through WalletPresenter. The presenter
 * answers on queryBalanceWaterResult, which replaces the rows for page 1, appends them for later
 * pages, and ends paging when a page comes back short or empty. The result handler reads mPage to
 * choose between replacing and appending, so it assumes each answer belongs to the latest request;
 * the other WalletContact.View callbacks have empty bodies here.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.BalanceWaterResult;
import com.garbefen.mmk.keystore.bean.RewardBean;
import com.garbefen.mmk.keystore.bean.XbApiUserSign;
import com.garbefen.mmk.keystore.http.message.result.BalanceAndBankCardResult;
import com.garbefen.mmk.keystore.http.message.result.BalanceResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.WithdrawTipResult;
import com.garbefen.mmk.keystore.mvp.cotract.WalletContact;
import com.garbefen.mmk.keystore.mvp.model.WalletModel;
import com.garbefen.mmk.keystore.mvp.presenter.WalletPresenter;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * One period tab of the gold and silver coin detail. The "type" argument is the period (0 all, 1
 * seven days, 2 thirty days, 3 three months); the entries come a page at a time, and the first
 * page loads when the tab first shows.
 */
public class IntegralDetailFragment extends BaseLazyFragment<WalletPresenter, WalletModel> implements WalletContact.View {
    /**
     * Rows asked for per request. A page with fewer rows than this is taken as the last one.
     */
    private static final int PAGE_SIZE = 10;

    private SwipeRefreshLayout mRefreshLayout;
    private RecyclerView mRecyclerview;
    private BalanceWaterAdapter mAdapter;
    /**
     * Period code from the "type" argument, sent unchanged in every request.
     */
    private int mType;
    /**
     * Page that the next queryBalanceWater call asks for, starting at 1. Refresh and the first
     * load reset it to 1; load-more increments it before the call.
     */
    private int mPage = 1;
    /**
     * Set on the first lazyLoad, so the tab fetches on its own only once per fragment instance.
     */
    private boolean mLoaded = false;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_integral_detail;
    }

    /**
     * Hands the presenter this view, the host activity and the model. Presenter callbacks such as
     * queryBalanceWaterResult come back through this view.
     */
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        // Requires the fragment to carry an arguments Bundle; a missing "type" key reads as 0.
        mType = getArguments().getInt("type");
        mRefreshLayout = getView().findViewById(R.id.refresh_integral_detail);
        mRecyclerview = getView().findViewById(R.id.recyclerview_integral_detail);
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        mRecyclerview.setItemAnimator(null);
        // Starts with an empty list; rows arrive only through queryBalanceWaterResult.
        mAdapter = new BalanceWaterAdapter(new ArrayList<BalanceWaterResult.ListBean>());
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Registered with the RecyclerView, so the adapter fires it when the list scrolls to the
        // footer, until loadMoreEnd turns it off.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // For example, after the first page mPage is 1, so this asks for page 2, rows 11
                // to 20.
                mPage++;
                queryBalanceWater();
            }
        }, mRecyclerview);
        mRecyclerview.setAdapter(mAdapter);
        // A pull goes back to page 1, whose result replaces the whole list through setNewData.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryBalanceWater();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        // Loads once; later visits keep the list, and a pull reloads it.
        if (!mLoaded) {
            mLoaded = true;
            // Shows the spinner by hand, since this load is not started by a pull.
            // queryBalanceWaterResult or hideLoading turns it off.
            mRefreshLayout.setRefreshing(true);
            mPage = 1;
            queryBalanceWater();
        }
    }

    /**
     * Builds the request from the current mType and mPage, so callers set mPage first. The reply
     * comes back asynchronously on queryBalanceWaterResult.
     */
    private void queryBalanceWater() {
        BalanceWaterRequest request = new BalanceWaterRequest();
        request.setType(mType);
        request.setPageNum(mPage);
        request.setPageSize(PAGE_SIZE);
        mPresenter.queryBalanceWaterRequest(request);
    }

    /**
     * Traced with PAGE_SIZE 10: page 1 with 10 rows replaces the list and keeps load-more on; page
     * 2 with 4 rows is appended and ends paging; page 3 with no rows only ends paging; page 1 with
     * no rows shows the no-data layout.
     */
    @Override
    public void queryBalanceWaterResult(List<BalanceWaterResult.ListBean> list) {
        // Resets both the refresh spinner and the load-more footer first, whichever of the two
        // started this request.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        // A null list is treated the same as an empty one.
        if (list != null && list.size() > 0) {
            if (mPage == 1) {
                mAdapter.setNewData(list);
            } else {
                mAdapter.addData(list);
            }
            // Exactly PAGE_SIZE rows leaves paging on. A record count that is a multiple of ten
            // therefore needs one more request, which returns empty, before the footer ends.
            if (list.size() < PAGE_SIZE) {
                mAdapter.loadMoreEnd();
            }
        } else if (mPage == 1) {
            // Setting an empty list after the empty view clears rows left from an earlier load,
            // for example when a refresh now returns nothing, so the no-data layout is what shows.
            mAdapter.setEmptyView(R.layout.layout_common_nodata, mRecyclerview);
            mAdapter.setNewData(new ArrayList<BalanceWaterResult.ListBean>());
        } else {
            mAdapter.loadMoreEnd();
        }
    }

    /**
     * The null check covers a call that arrives before initView has assigned the layout.
     */
    @Override
    public void hideLoading() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
    }

    /**
     * This and the callbacks below belong to WalletContact.View but have no effect in this tab.
     */
    @Override
    public void showLoading(String msg) {
    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void queryBalanceResult(BalanceResult balanceResult) {
    }

    @Override
    public void getCodeResult() {
    }

    @Override
    public void withdrawResult() {
    }

    @Override
    public void queryWithdrawMoneyAndBankCardResult(BalanceAndBankCardResult result) {
    }

    @Override
    public void uploadImageResult(String imageUrl) {
    }

    @Override
    public void queryAdResult(List<MainBannerResult> mainRealHotData) {
    }

    @Override
    public void queryRewardResult(List<RewardBean> mainRealHotData) {
    }

    @Override
    public void queryWithdrawTimeResult(int time) {
    }

    @Override
    public void queryWithdrawTipResult(WithdrawTipResult result) {
    }

    @Override
    public void queryWithdrawTaxResult(String tax) {
    }

    @Override
    public void updateSignStatusResult(boolean isSignIn) {
    }

    @Override
    public void xbApiUserSign(XbApiUserSign xbApiUserSign) {
    }

    @Override
    public void queryQueueTipResult(String queueTip) {
    }

    /**
     * One entry a row: what it was for, when, and the amount.
     */
    private static class BalanceWaterAdapter extends BaseQuickAdapter<BalanceWaterResult.ListBean, BaseViewHolder> {
        BalanceWaterAdapter(List<BalanceWaterResult.ListBean> data) {
            super(R.layout.item_integral_detail_record, data);
        }

        /**
         * Fills the three text views of each row in item_integral_detail_record from the entry's
         * remark, creation time and amount.
         */
        @Override
        protected void convert(BaseViewHolder helper, BalanceWaterResult.ListBean item) {
            helper.setText(R.id.tv_remark_integral_detail_record, item.getRemark())
                    .setText(R.id.tv_time_integral_detail_record, item.getCreateTime())
                    .setText(R.id.tv_amount_integral_detail_record, item.getAmount());
        }
    }

    /**
     * JSON body of the coin detail list: period type and page. Public, because it is written out
     * through its getters.
     */
    public static class BalanceWaterRequest {
        private int type;
        /**
         * One-based, as mPage starts at 1.
         */
        private int pageNum;
        private int pageSize;

        public int getType() {
            return type;
        }

        public void setType(int type) {
            this.type = type;
        }

        public int getPageNum() {
            return pageNum;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public int getPageSize() {
            return pageSize;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }
}
