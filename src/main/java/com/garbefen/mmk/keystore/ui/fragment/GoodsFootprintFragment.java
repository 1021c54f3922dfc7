/*
 * Lists the user's goods browsing history grouped by time, each group showing a formatted time and
 * a nested list of goods. initView creates the adapter, then posts a refresh that shows the
 * spinner and asks the presenter for the list; pull-to-refresh repeats the same request. The
 * presenter answers through queryFootprintListResult, which stops the spinner and either fills the
 * list or shows an empty layout. A tapped good opens its detail screen. A child click inside a
 * good hands its id and the group's time to the host FootprintActivity's showMenu, and the list is
 * refreshed again after a delete reports success.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.mvp.model.PersonalCenterModel;
import com.garbefen.mmk.keystore.mvp.presenter.PersonalCenterPresenter;
import com.garbefen.mmk.keystore.ui.activity.FootprintActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.FootprintGoodsAdapter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ToastUitl;

import java.util.ArrayList;
import java.util.List;

/**
 * 商品足迹fragment
 */
public class GoodsFootprintFragment extends BaseFragment<PersonalCenterPresenter, PersonalCenterModel> implements PersonalCenterContact.View {

    @BindView(R.id.recyclerview_goods_footprint)
    RecyclerView mRecyclerview;
    @BindView(R.id.srl_goods_footprint)
    SwipeRefreshLayout mRefreshLayout;
    private BaseQuickAdapter mFootprintAdapter;
    /**
     * The adapter's starting list; this class never adds to it, so it stays empty and serves as
     * the empty data set when a result has nothing in it.
     */
    private List<FootprintResult> mFootprintList = new ArrayList<>();
    /**
     * Host activity, needed for showMenu; the cast in initView means this fragment must be hosted
     * by a FootprintActivity.
     */
    private FootprintActivity mActivity;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_goods_footprint;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        mActivity = (FootprintActivity) getActivity();
        initRecyclerView();
        // autoRefresh is called before addListener, but its work only happens when the posted
        // Runnable executes.
        autoRefresh();
        addListener();
    }

    private void autoRefresh() {
        // Posting runs the spinner and the request on a later pass of the UI thread, after the
        // view has been attached, so the spinner can appear on a freshly created layout.
        mRefreshLayout.post(new Runnable() {
            @Override
            public void run() {
                mRefreshLayout.setRefreshing(true);
                queryFootprintList();
            }
        });
    }


    private void queryFootprintList() {
        TypeRequest mRequest = new TypeRequest();
        // The same value 1 is passed as the second argument to mActivity.showMenu in the
        // child-click listener.
        mRequest.setType(1);
        mPresenter.queryFootprintListRequest(mRequest);
    }

    /**
     * 设置列表
     */
    private void initRecyclerView() {
        mRecyclerview.setLayoutManager(new LinearLayoutManager(getActivity()));
        initAdapter();
        mRecyclerview.setAdapter(mFootprintAdapter);
    }

    /**
     * 设置adapter
     */
    private void initAdapter() {
        mFootprintAdapter = new BaseQuickAdapter<FootprintResult, BaseViewHolder>(R.layout.item_footprint, mFootprintList) {
            @Override
            protected void convert(BaseViewHolder helper, FootprintResult item) {
                // Each row shows its time through DateUtil.timeToAddChineseDate, then binds its
                // own goods list into the nested RecyclerView.
                helper.setText(R.id.tv_time_footprint_item, DateUtil.timeToAddChineseDate(item.getTime()));
                RecyclerView rv = helper.getView(R.id.recyclerview_footprint_item);
                // Nested scrolling, focus and item animations are turned off on the inner list, so
                // it acts as static content inside the row while the outer list scrolls.
                rv.setNestedScrollingEnabled(false);
                rv.setFocusable(false);
                rv.setHasFixedSize(true);
                rv.setItemAnimator(null);
                rv.setLayoutManager(new LinearLayoutManager(mContext));
                if (item.getList() != null) {
                    // A new FootprintGoodsAdapter is made on every bind, and its listeners capture
                    // this row's item, so clicks always refer to the row currently shown.
                    FootprintGoodsAdapter adapter = new FootprintGoodsAdapter(item.getList());
                    rv.setAdapter(adapter);
                    adapter.setOnItemClickListener((a, view, position) -> {
                        // The tapped good's int id goes to the mall detail screen as "goods_id"; a
                        // null item is skipped.
                        FootprintResult.ListBean listBean = (FootprintResult.ListBean) a.getItem(position);
                        if (listBean != null) {
                            Bundle mBundle = new Bundle();
                            mBundle.putInt("goods_id", listBean.getId());
                            ActivityTools.startActivityBundle(mContext, IntergralMallDetailActivity.class, mBundle, false);
                        }
                    });

                    // Child-view clicks, as opposed to whole-row clicks, pass the good's id, the
                    // value 1 and this group's time to the host activity's menu.
                    adapter.setOnItemChildClickListener((a,view,position)->{
                        FootprintResult.ListBean listBean = (FootprintResult.ListBean) a.getItem(position);
                        if (listBean!=null){
                            mActivity.showMenu(listBean.getId(),1,item.getTime());
                        }

                    });
                } else {
                    // Clearing the adapter stops a recycled row from keeping the previous group's
                    // goods.
                    rv.setAdapter(null);
                }
            }
        };


    }


    /**
     * 监听
     */
    private void addListener() {
        // A swipe reuses the same request; the layout shows its own spinner, and
        // queryFootprintListResult stops it.
        mRefreshLayout.setOnRefreshListener(() -> {
            queryFootprintList();
        });
    }

    @Override
    public void queryFootprintListResult(List<FootprintResult> footprintList) {
        // The spinner is stopped before either branch, so it stops for empty as well as non-empty
        // results.
        mRefreshLayout.setRefreshing(false);
        if (footprintList != null && footprintList.size() > 0) {
            mFootprintAdapter.setNewData(footprintList);
        } else {
            // Null or empty results swap in the empty starting list and show layout_no_footprint
            // instead of rows, which clears goods left from an earlier load.
            mFootprintAdapter.setNewData(mFootprintList);
            mFootprintAdapter.setEmptyView(R.layout.layout_no_footprint, mRecyclerview);
        }
    }

    @Override
    public void queryProjectFootprintListResult(List<ProjectFootprintResult> list) {

    }

    @Override
    public void collectGoodsOrProjectResult() {

    }

    @Override
    public void queryCollectionListResult(Object collectionList) {

    }

    @Override
    public void deleteCollectionResult() {

    }

    @Override
    public void deleteFootprintResult() {
        ToastUitl.showShort("删除成功");
        // Running autoRefresh again shows the spinner and reloads the list, so the deleted entry
        // disappears.
        autoRefresh();//重新刷新
    }

    @Override
    public void queryProjectCollectionListResult(ProjectCollectionResult projectCollectionResult) {

    }

    @Override
    public void queryMallGoodsCollectionListResult(GoodsCollectionResult goodsCollectionResult) {

    }

    @Override
    public void queryCollectionNumberResult(CollectionNumberResult collectionNumber) {

    }

    @Override
    public void queryAgreementListResult(List<AgreementResult> list) {

    }

    /**
     * The loading callbacks are left empty; progress shows only through the refresh spinner.
     */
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
    public void queryCouponListResult(List<CouponBean> couponBeans) {

    }
}
