/*
 * Shows one tab of a hospital item's comments as a paged, pull-to-refresh list and lets the user
 * praise a comment. lazyLoad reads the tab number and item id from the arguments, getCommentsData
 * turns the tab into a request flag, and toGetComments sends the request through the presenter.
 * The presenter answers in updateHospitalOrderComments, which replaces or appends rows depending
 * on mCurrentPager. onRefresh and onLoadMoreRequested reuse the tabNum and mHospitalItemId stored
 * by lazyLoad, so they only make sense after it has run. A praise tap records the row position,
 * and updatePriaseResult later bumps that row's count.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.PraiseCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemDetailContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalItemDetailModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalItemDetailPresenter;
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.HospitalItemCommentAdapter;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.ArrayList;
import java.util.List;

public class HospitalItemCommentsTabFragment extends BaseLazyFragment<HospitalItemDetailPresenter, HospitalItemDetailModel>
        implements HospitalItemDetailContact.View, BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {
    @BindView(R.id.rv_hospital_item_comments)
    RecyclerView mHospitalItemCommentsRecycleView;
    @BindView(R.id.refreshLayout_hospital_item_comments_pager)
    SwipeRefreshLayout mSmartRefreshLayout;

    HospitalItemCommentAdapter mHospitalItemCommentAdapter;

    private Context mContext;

    private HospitalItemDetailActivity mActivity;


    /**
     * Position of the last tapped comment; the praise result arrives asynchronously and is applied
     * to this index, so a second tap before the answer arrives overwrites it.
     */
    private int mPraisePosition;
    /**
     * Tab chosen from the arguments; getCommentsData accepts 1 to 3, and only tab 1 tells the
     * activity that comments exist.
     */
    private int tabNum;


    private String mHospitalItemId;


    /**
     * One-based page index: a response for page 1 replaces the list, and any later page is
     * appended.
     */
    private int mCurrentPager = 1;
    
    /**
     * Kept in step with the adapter's data so that mPraisePosition indexes the same row the user
     * tapped.
     */
    private List<HospitalItemCommentResult.DataBean> mHospitalItemCommentList = new ArrayList<>();
    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_hospital_item_comments;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this,mContext,mModel);
    }

    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mContext = getActivity();
        // The fragment must be hosted by HospitalItemDetailActivity, or this cast throws
        // ClassCastException.
        mActivity = (HospitalItemDetailActivity) getActivity();
        initData();
    }

    private void initData() {
        mHospitalItemCommentAdapter = new HospitalItemCommentAdapter(mHospitalItemCommentList,true);
        // The adapter asks for the next page when the list is scrolled within two items of its
        // end.
        mHospitalItemCommentAdapter.setPreLoadNumber(2);
        mHospitalItemCommentAdapter.setLoadMoreView(new CustomLoadMoreView());
        mHospitalItemCommentAdapter.setOnLoadMoreListener(this);
        // The adapter is attached here because the load-more view and the empty view below need
        // the RecyclerView.
        mHospitalItemCommentAdapter.bindToRecyclerView(mHospitalItemCommentsRecycleView);
        mHospitalItemCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Stored before the request is sent, because updatePriaseResult only receives a
                // success flag and needs this to find the row.
                mPraisePosition = position;
                HospitalItemCommentResult.DataBean item = (HospitalItemCommentResult.DataBean) adapter.getItem(position);
                if (item != null) {
                    PraiseCommentRequest praiseCommentRequest = new PraiseCommentRequest();
                    praiseCommentRequest.setComment_id(String.valueOf(item.getId()));
                    praiseCommentRequest.setType(1);
                    mPresenter.praiseCommentRequest(praiseCommentRequest);
                }
            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        if (getArguments() != null) {
            Bundle bundle = getArguments();
            if (bundle.containsKey("tab_num")) {
                // Posted to the view's queue so the spinner is turned on after the layout has been
                // attached and measured.
                mSmartRefreshLayout.post(new Runnable() {
                    @Override public void run() {
                        mSmartRefreshLayout.setRefreshing(true);
                    }
                });
                tabNum = bundle.getInt("tab_num",1);
                mHospitalItemId = bundle.getString("hospitalitem_id");
                // The first load always asks for page 1, since mCurrentPager starts at 1.
                getCommentsData(tabNum,mHospitalItemId,mCurrentPager);
            }
        }
    }

    private void getCommentsData(int tabNum, String hospitalItemId, int pageIndex) {
        // Maps the tab number to the server's comment flag; unknown tabs request nothing
        String flag = "";
        // For example, tab 1 sends flag "3" and tab 3 sends flag "1"; a tab number of 0 or 4
        // returns without sending anything.
        switch (tabNum) {
            case 1:
                flag = "3";
                break;
            case 2:
                flag = "2";
                break;
            case 3:
                flag = "1";
                break;
            default:
                return;
        }
        toGetComments(flag,hospitalItemId,pageIndex);
    }

    private void toGetComments(String flag, String hospitalItemId,int pageIndex) {
        HospitalItemCommentsRequest hospitalItemCommentsRequest = new HospitalItemCommentsRequest();
        hospitalItemCommentsRequest.setProjectId(hospitalItemId);
        hospitalItemCommentsRequest.setPageNum(String.valueOf(pageIndex));
        // Sends the stored user's id, or "0" when no user record is found.
        hospitalItemCommentsRequest.setUserId(String.valueOf(
                UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId() : 0));
        hospitalItemCommentsRequest.setFlag(flag);
        mPresenter.searchHospitalOrderListCommentsRequest(hospitalItemCommentsRequest);
    }

    @Override public void updateHospitalItemDtail(HospitalItemDetailResult result) {

    }

    @Override public void updateCollectResult(boolean isCollected) {

    }

    @Override public void updateHospitalOrderComments(HospitalItemCommentResult result) {
        // The spinner is stopped for every response, whether it holds rows or not.
        mSmartRefreshLayout.setRefreshing(false);
        if (result != null && result.getCommentHome() != null && result.getCommentHome().size() > 0) {
            // Only the first tab reports comments to the activity, which later decides whether
            // empty tabs show the no-comment layout.
            if (tabNum == 1 && mActivity != null && !mActivity.isFinishing()) {
                mActivity.setHaveComment(true);
            }
            if (mCurrentPager == 1) {
                mHospitalItemCommentList = result.getCommentHome();
                mHospitalItemCommentAdapter.setNewData(result.getCommentHome());
                // If the first page does not fill the screen, load-more is turned off so it is not
                // triggered right away.
                mHospitalItemCommentAdapter.disableLoadMoreIfNotFullPage(mHospitalItemCommentsRecycleView);
            } else {
                mHospitalItemCommentAdapter.addData(result.getCommentHome());
                // The list is re-read from the adapter after appending, so praise positions keep
                // matching the rows shown.
                mHospitalItemCommentList = mHospitalItemCommentAdapter.getData();
                mHospitalItemCommentAdapter.loadMoreComplete();
            }
        } else {
            if (mCurrentPager == 1) {
                mHospitalItemCommentList = new ArrayList<>();
                // The no-comment layout is set only when the activity has not been told that
                // comments exist.
                if (!mActivity.isHaveComment()&&mActivity != null && !mActivity.isFinishing()) {
                    mHospitalItemCommentAdapter.setEmptyView(R.layout.layout_no_comment,
                            mHospitalItemCommentsRecycleView);
                }
                mHospitalItemCommentAdapter.setNewData(mHospitalItemCommentList);
            } else {
                // An empty page after the first marks the end of the list, so no further pages are
                // requested.
                mHospitalItemCommentAdapter.loadMoreEnd();
            }
        }
    }

    @Override public void updateCouponGetResult(boolean isCouponGet) {

    }

    @Override public void updatePriaseResult(boolean isSuccess) {
        if (isSuccess && StringUtil.isArrayListNotNull(mHospitalItemCommentList)) {
            // For example, a comment with 4 praises becomes 5 and is flagged as praised, and then
            // the whole list is redrawn.
            int mPraiseCount = mHospitalItemCommentList.get(mPraisePosition).getPraise()+1;
            mHospitalItemCommentList.get(mPraisePosition).setPraise(mPraiseCount);
            mHospitalItemCommentList.get(mPraisePosition).setPraise(true);
            mHospitalItemCommentAdapter.setNewData(mHospitalItemCommentList);
            mHospitalItemCommentAdapter.notifyDataSetChanged();
        }
    }

    @Override public void showLoading(String message) {

    }

    @Override public void hideLoading() {
        hideLoad();
    }

    @Override public void showErrorTip() {

    }

    @Override public void onLoadMoreRequested() {
        // For example, after pages 1 and 2 have loaded, this asks for page 3 with the same tab and
        // item id.
        mCurrentPager++;
        getCommentsData(tabNum,mHospitalItemId,mCurrentPager);
    }
    @Override public void updateShareQrcode(ShareQrcode shareQrcode) {

    }

    @Override public void onRefresh() {
        // A refresh starts again from page 1, so its response replaces the list instead of
        // appending to it.
        mCurrentPager = 1;
        getCommentsData(tabNum,mHospitalItemId,mCurrentPager);
    }
}
