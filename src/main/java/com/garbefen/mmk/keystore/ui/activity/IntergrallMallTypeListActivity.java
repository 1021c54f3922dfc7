/*
 * Shows a paged list of integral-mall goods for one category, read from the intent, with three
 * mutually exclusive sort options. Sort clicks, pull-to-refresh and the first load all go through
 * autoRequest and onRefresh, which reset to page 1 and ask the presenter for the list. The
 * presenter answers through searchGoodsListResult, which stops the spinner, sets the toolbar title
 * and either replaces or appends adapter data according to mCurrentPager. Scrolling near the end
 * calls onLoadMoreRequested, which advances the page; a null answer for a later page moves the
 * page counter back so the next load asks for it again. No request is ever sent if the category id
 * extra is empty.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.request.IntergralMallItemListRequest;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact;
import com.garbefen.mmk.keystore.mvp.model.IntergralMallModel;
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallPresenter;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;

import java.util.List;

/**
 * 积分商城
 */
public class IntergrallMallTypeListActivity extends BaseAbstractActivity<IntergralMallPresenter,IntergralMallModel> implements
        IntergralMallContact.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener{
    /**
     * The activity itself, kept so the item-click listener can start the detail screen.
     */
    private Context mContext;
    @BindView(R.id.rv_intergral_mall_type_list)
    RecyclerView mIntergralMallRecycleview;
    @BindView(R.id.refresh_intergral_mall_type_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.ll_intergral_mall_type_list_pricesort)
    LinearLayoutCompat llPricesort;
    @BindView(R.id.tv_intergral_mall_type_list_salesort)
    AppCompatTextView tvSalesort;
    @BindView(R.id.tv_intergral_mall_type_list_popularitysort)
    AppCompatTextView tvPopularitysort;
    @BindView(R.id.img_intergral_mall_type_list_pricesort)
    AppCompatImageView imgPricesort;

    /**
     * Created on the first page-1 result and reused afterwards; stays null until a result arrives,
     * so code touching it before then must check for null.
     */
    private IntegralMallGoodsAdapter mIntegralMallItemAdapter;
    /**
     * Page number sent with each request; starts at 1, is reset to 1 by onRefresh and is
     * incremented by load-more.
     */
    private int mCurrentPager = 1;
    /**
     * 商品分类id
     */
    private String mIntergralMallCommodityId;
    private int mSaleSort = 0;//拉取数据排序 0：默认 1：销量最高
    /**
     * 0 means default order, 1 means most popular; set to 1 only by the popularity sort click.
     */
    private int mPopularitySort = 0;
    /**
     * 0 means no price order, 2 means low to high, 1 means high to low, matching the values given
     * in queryIntergralItemList.
     */
    private int mPriceSort = 0;
    /**
     * Category type from the intent, -1 when the extra is missing; it is passed to the request
     * unchanged.
     */
    private int mCateType;//拉取数据分类

    @Override
    protected int loadLayout() {
        return R.layout.activity_intergral_mall_type_list;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return builder;
    }


    @Override
    protected void onCreate() {
        // Must run before mRefreshLayout is used, since the @BindView fields are null until then.
        ButterKnife.bind(this);
        mContext= this;
        mRefreshLayout.setOnRefreshListener(this);
        // Without a non-empty commodity_id, autoRequest does nothing, so the screen stays empty
        // and sort clicks send no request.
        mIntergralMallCommodityId=getIntent().getStringExtra("commodity_id");
        mCateType = getIntent().getIntExtra("commodity_type",-1);
        autoRequest();
    }


    /**
     * Builds the request from the current page and sort fields; recommend_set is always sent as 0.
     */
    private void queryIntergralItemList() {
        IntergralMallItemListRequest request = new IntergralMallItemListRequest();
        request.setCate_id(mIntergralMallCommodityId);
        request.setPage(mCurrentPager);
        request.setSales_sort(mSaleSort); //0：默认 1：销量最高
        request.setRecommend_set(0);
        request.setPopularity_sort(mPopularitySort); // 0：默认 1：人气最高
        request.setPrice_sort(mPriceSort); //1:价格由高到低 2: 价格由低到高
        request.setType(mCateType);
        mPresenter.searchGoodsListRequest(request);
    }

    private void autoRequest() {
        if (!TextUtils.isEmpty(mIntergralMallCommodityId)){
            // Posted to the refresh layout's queue so the spinner is shown after the view is laid
            // out, and then onRefresh starts loading page 1.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    onRefresh();
                }
            });
        }
    }

    /**
     * 刷新数据
     * @param mIntergralMallItemListResult
     */
    private void updateIntergralMallItem(IntergralMallItemListResult mIntergralMallItemListResult) {
        // May be null; on page 1 it is passed straight to the adapter, while later pages check for
        // null before appending.
        List<IntegralGoodsBean> nDatas = mIntergralMallItemListResult.getData();
        // Page 1 replaces the whole list, and any other page appends to it.
        if (mCurrentPager== 1) {
            if (mIntegralMallItemAdapter== null) {
                mIntegralMallItemAdapter= new IntegralMallGoodsAdapter(IntergrallMallTypeListActivity.this, nDatas);
                // Load-more is triggered when two items remain before the end of the list.
                mIntegralMallItemAdapter.setPreLoadNumber(2);
                mIntegralMallItemAdapter.setLoadMoreView(new ProjectLoadMoreView());
                mIntegralMallItemAdapter.setOnLoadMoreListener(this);
                // The empty view is attached to the RecyclerView's parent, so it is shown when
                // page 1 returns no items.
                mIntegralMallItemAdapter.setEmptyView(R.layout.layout_common_nodata, (ViewGroup) mIntergralMallRecycleview.getParent());
                mIntegralMallItemAdapter.bindToRecyclerView(mIntergralMallRecycleview);
                mIntegralMallItemAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                        // Guards against a position outside the current data, for example during a
                        // list change, before reading the item.
                        List<IntegralGoodsBean> data = adapter.getData();
                        if (data.size() > 0 && position < data.size()) {
                            IntegralGoodsBean item = data.get(position);
                            if (item != null) {
                                Bundle bundle = new Bundle();
                                // The detail screen receives the goods id under the key goods_id.
                                bundle.putInt("goods_id", item.getId());
                                ActivityTools.startActivityBundle(mContext,IntergralMallDetailActivity.class, bundle, false);
                            } else {
                                PLog.i("IntergralMallListActivity", " IntergralMallItemListResult.DataBean is null return  ");
                            }
                        }
                    }
                });
            } else {
                mIntegralMallItemAdapter.setNewData(nDatas);
            }
            // If page 1 does not fill the screen, load-more is turned off, so no request for page
            // 2 is made.
            mIntegralMallItemAdapter.disableLoadMoreIfNotFullPage();
        } else {
            if (nDatas != null) {
                mIntegralMallItemAdapter.addData(nDatas);
            }
            // An empty or null later page marks the end of the list, so no more load-more requests
            // follow.
            if        (nDatas == null || nDatas.size() == 0) {
                mIntegralMallItemAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * 商品列表
     * @param mIntergralMallItemListResult
     */
    @Override
    public void searchGoodsListResult(IntergralMallItemListResult mIntergralMallItemListResult){
        // Runs for every answer, including null, so the spinner never stays on after a response.
        mRefreshLayout.setRefreshing(false);
        // Clears the load-more state so another load-more can start; this is skipped when no
        // page-1 result has created the adapter yet.
        if (mIntegralMallItemAdapter!= null) {
            mIntegralMallItemAdapter.loadMoreComplete();
        }
        if (mIntergralMallItemListResult != null){
            // The toolbar title is updated from the category name of every non-null page, not only
            // the first.
            getToolbar().setTitle(mIntergralMallItemListResult.getCate_name());
            updateIntergralMallItem(mIntergralMallItemListResult);

        } else if (mCurrentPager > 1) {
            // Undoes the increment made by onLoadMoreRequested, so a failed page 3 leaves
            // mCurrentPager at 2 and the next load-more asks for page 3 again.
            --mCurrentPager;
        }
    }

    @Override
    public void upDateIntergralMallType (GoodsCategoryResult mIntegralMallTypeResult){
    }

    @Override
    public void updateBanner(List<MainBannerResult> mResult){
    }

    @Override
    public void updateBannerBottom(List<MainBannerResult> mResult){
    }

    @Override
    public void queryTabCategoryListResult(List<TabCategoryResult> mResult){

    }

    /**
     * 显示加载进度
     */
    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    /**
     * 隐藏加载进度
     */
    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @OnClick({R.id.ll_intergral_mall_type_list_pricesort, R.id.tv_intergral_mall_type_list_salesort, R.id.tv_intergral_mall_type_list_popularitysort})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_intergral_mall_type_list_pricesort:
                // Price sort cycles 0→2→1→2→1…; for example, three clicks from the start give 2
                // (low to high, up arrow), then 1 (down arrow), then 2 again.
                if(mPriceSort==0) {
                    mPriceSort=2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }else if(mPriceSort==2){
                    mPriceSort=1;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_down);
                }else if(mPriceSort==1){
                    mPriceSort=2;
                    imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown_up);
                }
                // Choosing price sort clears the other two sorts and their highlight, so only one
                // sort is active at a time.
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                mSaleSort=0;
                mPopularitySort=0;
                break;
            case R.id.tv_intergral_mall_type_list_salesort:
                // Sales and popularity each reset the price sort to 0, so the next price click
                // starts again at low to high.
                mSaleSort=1;
                mPopularitySort=0;
                mPriceSort=0;
                tvSalesort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvPopularitysort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;
            case R.id.tv_intergral_mall_type_list_popularitysort:
                mPopularitySort=1;
                mSaleSort=0;
                mPriceSort=0;
                tvPopularitysort.setTextColor(getResources().getColor(R.color.colorPrimary));
                tvSalesort.setTextColor(getResources().getColor(R.color.black_nomal));
                imgPricesort.setImageResource(R.mipmap.icon_mainstore_spinner_pulldown);
                break;
        }
        // Every sort change reloads from page 1, and only when the category id is non-empty.
        autoRequest();
    }

    @Override
    public void onLoadMoreRequested() {
        // Incremented before the request; searchGoodsListResult moves it back if the answer is
        // null.
        ++mCurrentPager;
        queryIntergralItemList();
    }

    @Override
    public void onRefresh() {
        // Starting from page 1 again makes updateIntergralMallItem replace the list instead of
        // appending to it.
        mCurrentPager = 1;
        queryIntergralItemList();
    }
}
