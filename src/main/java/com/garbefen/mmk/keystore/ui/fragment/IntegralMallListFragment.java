/*
 * Shows a paged, keyword-filtered list of integral mall goods inside a header view pager, and
 * opens the goods detail screen when an item is tapped. initView reads the keyword and builds the
 * adapter over mIntergralMallItemList. The first request is sent on first visibility, and each
 * load-more increments mPage before querying again. The presenter answers through
 * searchGoodsListResult, where mPage decides whether the result replaces the list or is appended.
 * The banner, category, tab and loading callbacks are empty here.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.IntergralMallItemListRequest;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact;
import com.garbefen.mmk.keystore.mvp.model.IntergralMallModel;
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallPresenter;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class IntegralMallListFragment extends BaseHeaderViewPagerFragment<IntergralMallPresenter, IntergralMallModel> implements IntergralMallContact.View {
    /**
     * Search keyword read from the "key_word" argument in initView and sent with every list
     * request; it is null if the argument is absent.
     */
    private String keyword;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_integral_mall_list;
    }

    @Override
    protected void onFragmentFirstVisible() {
        super.onFragmentFirstVisible();
        // mPage is 1 for this first request, so searchGoodsListResult replaces the list rather
        // than appending to it.
        queryIntergralMallList();
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }


    @BindView(R.id.recyclerview_integral_mall_list)
    RecyclerView mRecyclerview;

    /**
     * 1-based page number. Load-more increments it, and searchGoodsListResult compares it to 1 to
     * choose between replacing and appending. This class only ever increases it.
     */
    private int mPage = 1;


    /**
     * Backing list given to the adapter at construction; it is handed back to the adapter when
     * page 1 returns no goods.
     */
    List<IntegralGoodsBean> mIntergralMallItemList = new ArrayList<>();

    private IntegralMallGoodsAdapter mAdapter;

    @Override
    protected void initView() {
        keyword = getArguments().getString("key_word");
        // The loading state stays until the first result calls ShowSuccessView.
        ShowLoadingView();
        initRecyclerView();
    }

    private void initRecyclerView() {
        initAdapter();
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setItemAnimator(null);
        mRecyclerview.setAdapter(mAdapter);
    }

    private void initAdapter() {
        mAdapter = new IntegralMallGoodsAdapter(getActivity(), mIntergralMallItemList);
        mAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Load-more fires once the user scrolls within 3 items of the end of the list.
        mAdapter.setPreLoadNumber(3);
        // Empty view used until the first result; an empty page 1 swaps it for the common no-data
        // layout.
        mAdapter.setEmptyView(R.layout.layout_mainsearch_nodata, mRecyclerview);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The page is advanced before querying so the request asks for the next page, and
                // its result takes the append branch.
                mPage++;
                queryIntergralMallList();
            }
        });

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                List<IntegralGoodsBean> data = adapter.getData();
                // Ignores a click whose position lies beyond the adapter's current data.
                if (data.size() > 0 && position < data.size()) {
                    IntegralGoodsBean itemDataBean = data.get(position);
                    if (itemDataBean != null) {
                        Bundle bundle = new Bundle();
                        // The detail screen receives only the goods id, under "goods_id".
                        bundle.putInt("goods_id", itemDataBean.getId());
                        ActivityTools.startActivityBundle(getActivity(), IntergralMallDetailActivity.class, bundle, false);
                    } else {
                        PLog.i("IntergralMallListActivity"," IntergralMallItemListResult.DataBean is null return  ");
                    }
                }

            }
        });
    }

    private void queryIntergralMallList() {
        IntergralMallItemListRequest request = new IntergralMallItemListRequest();
        request.setPage(mPage);
        request.setKeyword(keyword);
        request.setRecommend_set(1);
        // Without a logged-in user the request carries user id 0. queryUserInfo is called twice,
        // once for the null check and once for the id.
        request.setUser_id(String.valueOf(UserInfoDaoImpl.queryUserInfo() != null
                ? UserInfoDaoImpl.queryUserInfo().getId().longValue() : 0L));
        mPresenter.searchGoodsListRequest(request);
    }

    @Override
    public View getScrollableView() {
        if (mRecyclerview == null) {
            // If binding has not happened yet or onDestroy cleared the field, a bare RecyclerView
            // is created on the application context, so the header pager never gets null.
            mRecyclerview = new RecyclerView(App.getmAppContext());
        }
        return mRecyclerview;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mRecyclerview != null) {
            // Drops the reference on destroy; a later getScrollableView call recreates a
            // placeholder.
            mRecyclerview = null;
        }
    }

    public void scrollToTop() {
        if (mRecyclerview != null) {
            mRecyclerview.smoothScrollToPosition(0);
        }

    }

    @Override
    public void hideLoading() {
    }

    @Override
    public void showErrorTip() {
    }

    @Override
    public void showLoading(String title) {
    }

    @Override
    public void upDateIntergralMallType(GoodsCategoryResult result) {
    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> tabCategoryList) {
    }

    @Override
    public void updateBanner(List<MainBannerResult> bannerList) {
    }


    @Override
    public void updateBannerBottom(List<MainBannerResult> bannerList) {

    }

    @Override
    public void searchGoodsListResult(IntergralMallItemListResult result) {
        // Finishes the pending load-more indicator before the data is used, whether or not any
        // goods came back.
        mAdapter.loadMoreComplete();
        ShowSuccessView();
        if (result != null && result.getData() != null && result.getData().size() > 0) {
            if (mPage == 1) {
                // Page 1 replaces whatever the adapter currently holds.
                mAdapter.setNewData(result.getData());
            } else {
                mAdapter.addData(result.getData());
            }
        } else {
            // No goods: page 1 shows the common no-data layout over the backing list, and later
            // pages end load-more so no further page is requested.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_common_nodata, mRecyclerview);
                mAdapter.setNewData(mIntergralMallItemList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }
}
