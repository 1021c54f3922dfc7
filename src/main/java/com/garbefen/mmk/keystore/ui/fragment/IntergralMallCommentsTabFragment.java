/*
 * Shows one tab of comments for a goods item on the integral mall detail screen, with
 * pull-to-refresh, paging and praise. lazyLoad reads tab_num and goods_id and requests page 1;
 * refresh resets mCurrentPager to 1, and load-more increments it. Every request passes through
 * getCommentsData, which turns the tab number into a comment type. searchMallOrderCommentsResult
 * stops both progress indicators, and updateComments then builds or refills the adapter on page 1
 * or appends later pages. A child click sends a praise request and stores the row in
 * mPraisePosition, which updatePriaseResult uses to raise that row's count.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.PraiseCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.AddShopCarResult;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsSpecResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsSpecPriceResult;
import com.garbefen.mmk.keystore.mvp.cotract.MallGoodsDetailContact;
import com.garbefen.mmk.keystore.mvp.model.MallGoodsDetailModel;
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallItemDetailPresenter;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity;
import com.garbefen.mmk.keystore.ui.adapter.IntergralMallCommentAdapter;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;

import java.util.List;

public class IntergralMallCommentsTabFragment extends BaseLazyFragment<IntergralMallItemDetailPresenter, MallGoodsDetailModel> implements MallGoodsDetailContact.View,BaseQuickAdapter.RequestLoadMoreListener, SwipeRefreshLayout.OnRefreshListener {


    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_intergral_mall_comments;
    }

    @Override
    public void initPresenter() {
        mPresenter.setNewVM(this, getActivity(), mModel);
    }

    @BindView(R.id.rv_intergral_mall_comments)
    RecyclerView mIntergralMallCommentsRecycleView;
    @BindView(R.id.refreshLayout_intergral_mall_comments_pager)
    SwipeRefreshLayout mSmartRefreshLayout;
    private List<MallGoodsCommentsResult.DataBean> mMallGoodsCommentList;
    /**
     * 1-based page sent with the next request. lazyLoad and onRefresh reset it to 1, load-more
     * increments it, and updateComments compares it to 1 to choose between rebuilding and
     * appending.
     */
    private int mCurrentPager = 1;
    IntergralMallCommentAdapter mIntergralMallCommentAdapter;

    private Context mContext;
    /**
     * Host activity, cast in initView; the cast throws if the fragment sits in another activity.
     * It holds the flag saying whether the goods has any comments.
     */
    private IntergralMallDetailActivity mActivity;

    /**
     * Adapter position of the last praise tap, read when the praise result arrives; a second tap
     * before that answer overwrites it.
     */
    private int mPraisePosition;

    /**
     * Tab number from the arguments, defaulting to 1; only 1, 2 and 3 lead to a request.
     */
    private int tabNum;
    private String goodsId;


    @Override
    protected void initView() {
        mSmartRefreshLayout.setOnRefreshListener(this);
        mContext=getActivity();
        mActivity=(IntergralMallDetailActivity)getActivity();
    }

    @Override
    protected void lazyLoad() {
        if (getArguments() != null) {
            // Nothing is loaded unless the arguments carry tab_num.
            if (getArguments().containsKey("tab_num")) {
                // Posted to the view's message queue so the spinner is set after the layout has
                // been laid out.
                mSmartRefreshLayout.post(() -> mSmartRefreshLayout.setRefreshing(true));
                mCurrentPager = 1;
                tabNum = getArguments().getInt("tab_num", 1);
                goodsId = getArguments().getString("goods_id");
                getCommentsData(tabNum, goodsId, mCurrentPager);
            }
        }
    }

    // Maps the tab number to the comment type sent with the request
    private void getCommentsData(int tabNum, String goodsID, int page) {
        // Example: tab 2 sends type "3". A tab number outside 1 to 3 falls through and no request
        // is sent.
        switch (tabNum){
            case 1:
                toGetComments("2",goodsID,page);
                break;
            case 2:
                toGetComments("3",goodsID,page);
                break;
            case 3:
                toGetComments("1",goodsID,page);
                break;
        }

    }

    private void toGetComments(String type, String goodsID, int page){
        MallGoodsCommentsRequest request=new MallGoodsCommentsRequest(goodsID);
        request.setType(type);
        request.setPage(String.valueOf(page));
        // Without a logged-in user the request is sent with user id 0.
        long userId = UserInfoDaoImpl.queryUserInfo() != null ? UserInfoDaoImpl.queryUserInfo().getId().longValue() : 0L;
        request.setUser_id(String.valueOf(userId));
        mPresenter.searchMallOrderCommentsRequest(request);
    }

    private void updateComments(List<MallGoodsCommentsResult.DataBean> mallGoodsCommentList) {
        mMallGoodsCommentList = mallGoodsCommentList;
        // Page 1 either creates the adapter, which happens once, or replaces its data; later pages
        // append.
        if (mCurrentPager == 1) {
            mIntergralMallCommentsRecycleView.setVisibility(View.VISIBLE);
            if (mIntergralMallCommentAdapter == null) {
                mIntergralMallCommentAdapter = new IntergralMallCommentAdapter(mMallGoodsCommentList);
                // Load-more fires once the user scrolls within 2 items of the end of the list.
                mIntergralMallCommentAdapter.setPreLoadNumber(2);
                CustomLoadMoreView customLoadMoreView = new CustomLoadMoreView();
                mIntergralMallCommentAdapter.setLoadMoreView(customLoadMoreView);
                mIntergralMallCommentAdapter.setOnLoadMoreListener(this);
                // The no-comment layout is set only when the activity reports no comments.
                // searchMallOrderCommentsResult sets that flag for a non-empty tab 1 page before
                // calling this method.
                if(!mActivity.isHaveComment()){
                    if(mActivity!=null&&!mActivity.isFinishing()){
                        mIntergralMallCommentAdapter.setEmptyView(R.layout.layout_no_comment,mIntergralMallCommentsRecycleView);
                    }
                }
                // Attaches the adapter to its RecyclerView; disableLoadMoreIfNotFullPage below
                // relies on that binding.
                mIntergralMallCommentAdapter.bindToRecyclerView(mIntergralMallCommentsRecycleView);
                mIntergralMallCommentAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
                    @Override
                    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                        // Stored before the checks so updatePriaseResult can find the row again;
                        // every registered child click counts as a praise tap.
                        mPraisePosition=position;
                        List<MallGoodsCommentsResult.DataBean> dataList=adapter.getData();
                        if(position< dataList.size()){
                            MallGoodsCommentsResult.DataBean dataBean=dataList.get(position);
                            if(dataBean!=null){
                                PraiseCommentRequest request=new PraiseCommentRequest();
                                request.setComment_id(String.valueOf(dataBean.getId()));
                                request.setType(2);
                                mPresenter.praiseCommentRequest(request);
                            }

                        }
                    }
                });
            } else {
                mIntergralMallCommentAdapter.setNewData(mMallGoodsCommentList);
            }
            // Turns load-more off when the first page does not fill the screen, so a short list
            // does not request page 2.
            mIntergralMallCommentAdapter.disableLoadMoreIfNotFullPage();
        } else {
            mIntergralMallCommentAdapter.addData(mMallGoodsCommentList);
            // An empty later page ends paging; a non-empty one leaves load-more on for the next
            // page.
            if(mMallGoodsCommentList==null||mMallGoodsCommentList.size()==0){
                mIntergralMallCommentAdapter.loadMoreEnd();
            }
        }
    }



    @Override
    public void searchMallGoodsDetailResult(IntergralMallGoodsDetailResult result) {
    }

    @Override
    public void searchMallGoodsSpecResult(List<List<IntergralMallGoodsSpecResult>> specList) {

    }

    @Override
    public void searchMallGoodsSpecPriceResult(List<MallGoodsSpecPriceResult> goodsSpecPriceList) {

    }

    @Override
    public void searchMallOrderCommentsResult(MallGoodsCommentsResult result) {
        // Both indicators stop before the data is checked, so a null list still clears the
        // spinners.
        mSmartRefreshLayout.setRefreshing(false);
        if (mIntergralMallCommentAdapter != null) {
            mIntergralMallCommentAdapter.loadMoreComplete();
        }
        if (result.getData() != null) {
            // Only tab 1 with at least one entry marks the activity as having comments.
            if(result.getData().size()>0&&tabNum==1){
                if(mActivity!=null&&!mActivity.isFinishing()){
                    mActivity.setHaveComment(true);
                }
            }
            updateComments(result.getData());
        }
    }


    @Override
    public void updateImtergralCollectResult(boolean isCollect) {

    }

    @Override
    public void updateAddShopCarResult(AddShopCarResult result) {

    }

    @Override
    public void updateBuyNowResult(ConfirmOrderResult result) {

    }

    @Override
    public void updateCouponGetResult(boolean getCouponSuccess) {

    }

    @Override
    public void updateShareQrcode(ShareQrcode shareQrcode) {

    }



    @Override
    public void updatePriaseResult(boolean praiseResult) {
        if(praiseResult){
            List<MallGoodsCommentsResult.DataBean> dataList = mIntergralMallCommentAdapter.getData();
            if(StringUtil.isArrayListNotNull(dataList)){
                // On success the count is raised locally and only that row is redrawn, with no
                // reload. Example: a praise count of 4 becomes 5, and is_praise becomes true.
                dataList.get(mPraisePosition).setPraise(dataList.get(mPraisePosition).getPraise()+1);
                dataList.get(mPraisePosition).setIs_praise(true);
                mIntergralMallCommentAdapter.notifyItemChanged(mPraisePosition);
            }

        }

    }

    @Override
    public void showLoading(String title) {
        showLoad(title);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void onLoadMoreRequested() {
        mCurrentPager++;
        // The next page reuses the tab number and goods id stored by lazyLoad.
        getCommentsData(tabNum,goodsId,mCurrentPager);
    }

    @Override
    public void onRefresh() {
        mCurrentPager = 1;
        // Restarting at page 1 makes updateComments replace the data instead of appending to it.
        getCommentsData(tabNum,goodsId,mCurrentPager);
    }


}
