/*
 * Shows the user's collected mall goods in a paged, pull-to-refresh list and lets them open or
 * delete an entry. Every load goes through queryCollectionList, which sends mPage and mPageSize to
 * the presenter, and the answer comes back in queryMallGoodsCollectionListResult. That handler
 * replaces the list when mPage is 1 and appends otherwise. Pull-to-refresh, onResume and a
 * finished delete each reset mPage to 1 first, while load-more increments it, so mPage is the
 * shared state that decides between replace and append.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.request.DeleteCollectionRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.mvp.model.PersonalCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonalCenterPresenter;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品收藏
 */
public class CollectionGoodsActivity extends BaseAbstractActivity<PersonalCenterPresenter,PersonalCenterModel> implements PersonalCenterContact.View,SwipeRefreshLayout.OnRefreshListener{

    @BindView(R.id.refresh_goods_collection)SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.xrecyclerview_goods_collection)RecyclerView mRecyclerView;
    private CollectionGoodsActivity mContext;
    private BaseQuickAdapter mAdapter;
    /**
     * Page of the next or pending request; the value 1 means the result replaces the list instead
     * of extending it.
     */
    private int mPage = 1;
    /**
     * Sent as the string "10" with every request.
     */
    private int mPageSize = 10;
    /**
     * Initial adapter data; reused as the emptied list when page 1 comes back with nothing.
     */
    private List<IntegralGoodsBean> mCollectionList = new ArrayList<>();
    /**
     * Reused for each delete and cleared first, so a delete request carries exactly one id.
     */
    private List<String> mDeleteIds = new ArrayList<>();
    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this,mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("商品收藏");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_collection_goods;
    }

    @Override
    protected void onCreate() {
        // Views must be bound before initRecyclerView touches mRefreshLayout and mRecyclerView.
        ButterKnife.bind(this);
        mContext = this;
        initRecyclerView();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Posting queues the work on the view's message queue, so the spinner is set once the view
        // is attached. It runs on every resume, so coming back from the detail screen reloads page
        // 1.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                mPage = 1;
                queryCollectionList();
            }
        });
    }

    private void queryCollectionList() {
        PageSizeRequest request = new PageSizeRequest();
        request.setPage(String.valueOf(mPage));
        request.setPageSize(mPageSize + "");
        mPresenter.queryMallGoodsCollectionListRequest(request);
    }

    private void initRecyclerView() {
        mRefreshLayout.setOnRefreshListener(this);
        // Without an item animator, replaced data shows no change animation; fixed size tells
        // RecyclerView that adapter changes do not alter its own size.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        initAdapter();
        mAdapter.setLoadMoreView(new ProjectLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Each load-more request moves to the next page, for example from 1 to 2, before asking,
        // so the result handler appends because mPage is no longer 1.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage ++ ;
                queryCollectionList();
            }
        });
        mAdapter.openLoadAnimation(1);
        mRecyclerView.setAdapter(mAdapter);
    }

    private void initAdapter() {

        mAdapter = new IntegralMallGoodsAdapter(mContext,mCollectionList) {
            @Override
            protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
                super.convert(helper, item);
                AppCompatImageView imageview = helper.getView(R.id.iv_intergralmall_list_photo);
                // Status 1 rows get a blurred thumbnail and show the tv_put_off_goods_item label,
                // its background at alpha 120 of 255. Every other status hides the label, which
                // matters because a recycled row may still show it from an earlier status 1 item.
                if(item.getStatus() == 1){
                    ImageLoaderUtils.displayWithGaussianBlur(mContext,imageview, "https://img.shop.example/" + item.getThumb_image());
                    AppCompatTextView textView = helper.getView(R.id.tv_put_off_goods_item);
                    textView.getBackground().setAlpha(120);
                    helper.setGone(R.id.tv_put_off_goods_item,true);
                }else{
                    helper.setGone(R.id.tv_put_off_goods_item,false);
                }
            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralGoodsBean integralGoodsBean = (IntegralGoodsBean) mAdapter.getData().get(position);
                // Only status 0 opens the detail screen, passing the item id as goods_id; taps on
                // any other status do nothing.
                if(integralGoodsBean.getStatus() == 0){
                    Bundle mBundle = new Bundle();
                    mBundle.putInt("goods_id",integralGoodsBean.getId());
                    ActivityTools.startActivity(mContext,IntergralMallDetailActivity.class,mBundle,false);
                }

            }
        });

        mAdapter.setOnItemLongClickListener(new BaseQuickAdapter.OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                IntegralGoodsBean integralGoodsBean = (IntegralGoodsBean) mAdapter.getData().get(position);
                // The confirm dialog reports back through this Handler, and only a message whose
                // what is 102 sends the delete.
                VDialog.getDialogInstance().showDeleteConfirmDlg(mContext, mRefreshLayout, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if(msg.what == 102){
                            mDeleteIds.clear();
                            mDeleteIds.add(integralGoodsBean.getId() + "");
                            DeleteCollectionRequest request = new DeleteCollectionRequest();
                            // List.toString gives a bracketed string, for example "[57]" for id
                            // 57, and that string is what the request sends as ids.
                            request.setIds(mDeleteIds.toString());
                            request.setType(2);
                            mPresenter.deleteCollectionRequest(request);
                        }
                    }
                });
                // Returning true consumes the long press, so the item click listener does not also
                // fire.
                return true;
            }
        });
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void queryCollectionListResult(Object result) {

    }

    @Override
    public void collectGoodsOrProjectResult() {

    }

    @Override
    public void queryMallGoodsCollectionListResult(GoodsCollectionResult result) {
        // Both the pull spinner and the load-more footer are stopped before the data is checked,
        // so an empty or null answer does not leave either running.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if(result != null && result.getData() != null && result.getData().size() > 0){
            if(mPage == 1){
                // setNewData makes the result list the adapter's data, so mCollectionList is no
                // longer the backing list. disableLoadMoreIfNotFullPage turns load-more off when
                // the first page does not fill the RecyclerView.
                mAdapter.setNewData(result.getData());
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            }else{
                mAdapter.addData(result.getData());
            }
        }else{
            // A null result counts as empty. On page 1 the old rows are dropped and the empty
            // layout is shown. On a later page the footer is marked as ended.
            if(mPage == 1){
                // mCollectionList is cleared and handed back as the adapter data, because an
                // earlier setNewData may have swapped in the result's list.
                mCollectionList.clear();
                mAdapter.setEmptyView(R.layout.layout_no_collection, mRecyclerView);
                mAdapter.setNewData(mCollectionList);
            }else{
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void queryProjectCollectionListResult(ProjectCollectionResult result) {

    }

    @Override
    public void queryFootprintListResult(List<FootprintResult> data) {

    }

    @Override
    public void deleteFootprintResult() {

    }

    @Override
    public void queryProjectFootprintListResult(List<ProjectFootprintResult> data) {

    }

    @Override
    public void queryCollectionNumberResult(CollectionNumberResult data) {

    }

    @Override
    public void queryCouponListResult(List<CouponBean> data) {

    }

    @Override
    public void queryAgreementListResult(List<AgreementResult> data) {

    }

    @Override
    public void deleteCollectionResult() {
        // A successful delete reloads from page 1 with the spinner shown, so the removed item
        // disappears and paging restarts.
        mRefreshLayout.setRefreshing(true);
        mPage = 1;
        queryCollectionList();
    }

    @Override
    public void onRefresh() {
        // The swipe gesture already shows the spinner, so only the page reset and the request are
        // needed here.
        mPage = 1;
        queryCollectionList();
    }
}
