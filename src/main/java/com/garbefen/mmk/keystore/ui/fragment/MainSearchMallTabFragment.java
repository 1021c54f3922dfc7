/*
 * Shows mall goods found by an app-wide search, page by page. initView builds an
 * IntegralMallItemMainSearchAdapter with a load-more footer and an empty view. Pages are requested
 * from MainSearchActivity.searchFromKeyword, and results come in through updateSearch, which
 * replaces the list for page 1 and appends for later pages. Tapping an item opens the mall detail
 * screen for that goods id.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallItemMainSearchAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.ArrayList;
import java.util.List;

/**
 * APP 整体搜索的结果展示
 */
public class MainSearchMallTabFragment extends BaseFragment implements BaseQuickAdapter.RequestLoadMoreListener{

    private MainSearchActivity mContext;
    /**
     * Holds the page reported by the last response; onLoadMoreRequested asks for the page after
     * it.
     */
    private int mCurrentPager = 1;
    private List<IntegralGoodsBean> mGoodsList = new ArrayList<>();

    @BindView(R.id.rv_mall_search_goods)
    RecyclerView mRecycleViewIntergralMall;

    private IntegralMallItemMainSearchAdapter mIntegralMallItemAdapter;

    @Override
    public void initPresenter() {

    }

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_main_search_intergral_mall;
    }

    @Override
    protected void initView() {
        // The cast assumes MainSearchActivity hosts this fragment.
        mContext = (MainSearchActivity) getActivity();
        initRecyclerView();
    }

    private void initRecyclerView() {
        mIntegralMallItemAdapter = new IntegralMallItemMainSearchAdapter(mContext, mGoodsList);
        mIntegralMallItemAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mIntegralMallItemAdapter.setOnLoadMoreListener(this);
        mIntegralMallItemAdapter.setEmptyView(R.layout.layout_mainsearch_nodata,(ViewGroup) mRecycleViewIntergralMall.getParent());

        mIntegralMallItemAdapter.bindToRecyclerView(mRecycleViewIntergralMall);

        mIntegralMallItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // The data list is raw, so each element is cast to IntegralGoodsBean; the size
                // check skips positions beyond the data, such as the footer.
                List itemList = mIntegralMallItemAdapter.getData();
                if (itemList != null && itemList.size() > 0 && position < itemList.size()) {
                    IntegralGoodsBean itemBean = (IntegralGoodsBean) itemList.get(position);
                    if (itemBean != null) {
                        Bundle mBundle = new Bundle();
                        // Only the id travels to the detail screen, under the "goods_id" key.
                        mBundle.putInt("goods_id", itemBean.getId());
                        ActivityTools.startActivityBundle(mContext, IntergralMallDetailActivity.class, mBundle, false);
                    } else {
                        PLog.d("catch Exception IntergralMallItemListResult is null ");
                    }
                }
            }
        });
    }



    public void updateSearch(IntergralMallItemListResult mIntergralMallItemListResult) {
        // Null results, and results that arrive before initView has created the adapter, are
        // dropped without a log.
        if (mIntegralMallItemAdapter != null && mIntergralMallItemListResult != null) {
            // The footer's loading state is cleared first, so a later scroll can trigger the next
            // request.
            mIntegralMallItemAdapter.loadMoreComplete();
            mCurrentPager = mIntergralMallItemListResult.getCurrent_page();

            if (mIntergralMallItemListResult.getData() != null && mIntergralMallItemListResult.getData().size() > 0) {
                // For example, current_page 1 with 20 goods replaces the list and disables load
                // more if those rows do not fill the screen, while current_page 2 with 20 goods
                // appends them.
                if (mCurrentPager == 1) {
                    mIntegralMallItemAdapter.disableLoadMoreIfNotFullPage(mRecycleViewIntergralMall);
                    mIntegralMallItemAdapter.setNewData(mIntergralMallItemListResult.getData());
                } else {
                    mIntegralMallItemAdapter.addData(mIntergralMallItemListResult.getData());
                }

            } else {
                // An empty page 1 resets the adapter to mGoodsList; an empty later page ends
                // paging, so the footer stops requesting.
                if (mCurrentPager == 1) {
                    mIntegralMallItemAdapter.setNewData(mGoodsList);

                } else {
                    mIntegralMallItemAdapter.loadMoreEnd();

                }

            }
        }

    }


    @Override
    public void onLoadMoreRequested() {
        // The next page is requested without advancing mCurrentPager. There is no reset path in
        // this fragment, so a new search relies on the server's current_page.
        mContext.searchFromKeyword(mCurrentPager + 1);
    }
}
