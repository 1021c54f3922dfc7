/*
 * Shows the user's saved addresses in a pull-to-refresh list backed by UserAddressPresenter. Every
 * resume, pull-to-refresh and successful delete resets mPage to 1 and requests data, while the
 * adapter's load-more callback increments mPage first. searchUserAddressListResult reads the same
 * mPage to decide whether to replace or append rows, so it depends on the page of the request that
 * just completed. Tapping a row either returns the address to the caller with result code 2, when
 * launched with "select_receive_place" true, or opens UserAddressAddActivity with it. Deleting
 * sends an IdRequest, and the list reloads only after the presenter reports success.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.mvp.cotract.UserAddressContact;
import com.garbefen.mmk.keystore.mvp.model.UserAddressModel;
import com.garbefen.mmk.keystore.mvp.presenter.UserAddressPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.RecycleViewDivider;

import java.util.ArrayList;
import java.util.List;

/**
 * 地址列表界面
 */
public class UserAddressListActivity extends BaseAbstractActivity<UserAddressPresenter, UserAddressModel> implements UserAddressContact.View, SwipeRefreshLayout.OnRefreshListener {

    @BindView(R.id.refresh_address_list)
    SwipeRefreshLayout mRefreshLayout;

    @BindView(R.id.rv_address_list)
    RecyclerView mRecyclerView;

    //列表item适配器
    private BaseQuickAdapter<UserAddressBean, BaseViewHolder> mAdapter;

    //地址列表数据
    private List<UserAddressBean> mDatas = new ArrayList<>();

    //当前页码
    private int mPage = 1;

    //默认分页数量为1页1000条
    private int mPageSize = 1000;

    //是否需要选择地址点击返回
    private boolean needReturn;


    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(R.string.user_address_title);
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_user_address_list;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // Defaults to false when the extra is absent, so row taps then open the editor instead of
        // returning a result.
        needReturn = getIntent().getBooleanExtra("select_receive_place", false);
        init();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Posting defers the work until the layout is attached, so the refresh spinner can show;
        // reloading on every resume shows addresses added or edited in UserAddressAddActivity
        // after the user comes back.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                toGetDetail();
            }
        });
    }

    private void init() {
        initAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so after page 1 the next call asks for page 2;
                // searchUserAddressListResult relies on this value to append rather than replace.
                mPage++;
                toGetDetail();
            }
        });
        mRecyclerView.setLayoutManager(new LinearLayoutManager(this));
        mRecyclerView.addItemDecoration(new RecycleViewDivider(this, 0,
                1, getResources().getColor(R.color.divider)));
        mRecyclerView.setAdapter(mAdapter);
        mRefreshLayout.setOnRefreshListener(this);
    }

    private void toGetDetail() {
        // Page and size are sent as strings; with mPageSize 1000, page 1 covers the first 1000
        // entries, so load-more only matters beyond that.
        PageSizeRequest request = new PageSizeRequest();
        request.setPage(mPage + "");
        request.setPageSize(mPageSize + "");
        mPresenter.searchUserAddressListRequest(request);
    }

    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<UserAddressBean, BaseViewHolder>(R.layout.layout_user_address_item, mDatas) {
            @Override
            protected void convert(BaseViewHolder helper, UserAddressBean item) {
                // The phone is turned into text by appending an empty string, and the shown
                // address is detail_address followed directly by address with no separator.
                helper.setText(R.id.tv_name_address, item.getReceive_name())
                        .setText(R.id.tv_mobile_address, item.getPhone() + "")
                        .setText(R.id.tv_address, item.getDetail_address() + item.getAddress())
                        .addOnClickListener(R.id.tv_delete_address_item)
                        .addOnClickListener(R.id.ll_address_item)
                        .addOnClickListener(R.id.iv_edit_address_item);
                // Only an is_default of exactly 1 shows the marker; both branches set visibility
                // because row views are reused for other items.
                if(item.getIs_default() == 1){
                    helper.setVisible(R.id.tv_mark_default_address, true);
                }else{
                    helper.setVisible(R.id.tv_mark_default_address, false);
                }
            }
        };
        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The position indexes the adapter's current data, which is the list last set or
                // appended in searchUserAddressListResult.
                UserAddressBean item = mAdapter.getData().get(position);
                if (item == null) {
                    return;
                }
                switch (view.getId()) {
                    case R.id.ll_address_item:
                        //如果需要返回上个页面
                        if (needReturn) {
                            Intent intent = new Intent();
                            intent.putExtra(UserAddressBean.class.getSimpleName(), item);
                            // Callers must check for result code 2, not RESULT_OK, and read the
                            // address under the bean's simple class name.
                            setResult(2, intent);
                            finish();
                        } else {
                            Bundle bundle = new Bundle();
                            bundle.putSerializable(UserAddressBean.class.getSimpleName(), item);
                            ActivityTools.startActivityBundle(UserAddressListActivity.this, UserAddressAddActivity.class, bundle, false);
                        }

                        break;
                    case R.id.iv_edit_address_item:
                        Bundle bundle = new Bundle();
                        bundle.putSerializable(UserAddressBean.class.getSimpleName(), item);
                        ActivityTools.startActivityBundle(UserAddressListActivity.this, UserAddressAddActivity.class, bundle, false);
                        break;
                    case R.id.tv_delete_address_item:
                        IdRequest idRequest = new IdRequest();
                        idRequest.setId(item.getId());
                        // The row is not removed here; the refresh happens in deleteAddressResult
                        // once the server confirms.
                        mPresenter.deleteAddressListRequest(idRequest);
                        break;
                }
            }
        });
    }

    @Override
    public void showLoading(String dialogText) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void searchUserAddressListResult(List<UserAddressBean> result) {
        // Both the pull spinner and the load-more footer are stopped first, whatever the result
        // holds.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if (result != null && result.size() > 0) {
            if (mPage == 1) {
                // A first page replaces all rows; disableLoadMoreIfNotFullPage turns off load-more
                // when those rows do not fill the screen.
                mAdapter.setNewData(result);
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mAdapter.addData(result);
            }
        } else {
            if (mPage == 1) {
                mAdapter.setNewData(result);
                // An empty first page clears the list and shows the no-address layout.
                mAdapter.setEmptyView(R.layout.layout_no_address, mRecyclerView);
            } else {
                if (mPage > 1) {
                    // An empty later page marks load-more as finished, so the footer stops asking
                    // for more pages.
                    mAdapter.loadMoreEnd();
                }
            }
        }
    }

    @Override
    public void editAddressListResult() {
    }

    @Override
    public void deleteAddressResult() {
        toast("删除成功");
        // The spinner is set by hand because onRefresh is called directly here rather than by a
        // swipe gesture.
        mRefreshLayout.setRefreshing(true);
        onRefresh();
    }

    @OnClick(R.id.tv_add_address)
    public void onViewClicked() {
        ActivityTools.startActivity(this, UserAddressAddActivity.class, false);
    }

    @Override
    public void onRefresh() {
        // Called both by the swipe gesture and after a delete; both restart from page 1 so the
        // result replaces the list.
        mPage = 1;
        toGetDetail();
    }
}
