/*
 * Shows the user's subsidy records as a paged list with pull-to-refresh and load-more, asking the
 * presenter for pages of ten. mPage is the shared cursor: lazyLoad, pull-to-refresh and a type-1
 * MessageEvent reset it to 1, and load-more increments it. querySubsidyListResult replaces the
 * rows for page 1, appends them for later pages, and rolls the cursor back when a result is null.
 * Each row shows the order number, project, hospital, status, credit and coin amounts, and a tap
 * opens the detail screen for that record's id.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyCommentDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyConsumeDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyListResult;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;
import com.garbefen.mmk.keystore.mvp.model.ReservationModel;
import com.garbefen.mmk.keystore.mvp.presenter.ReservationPresenter;
import com.garbefen.mmk.keystore.ui.activity.SubsidyDetailActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SubsidyListFragment extends BaseLazyFragment<ReservationPresenter, ReservationModel>
        implements ReservationContact.View {


    @BindView(R.id.refresh_subsidy_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview_subsidy)
    RecyclerView mRecyclerView;
    /**
     * Set from getActivity() in initView; used for the layout manager, the presenter and image
     * loading.
     */
    private Context mContext;
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page cursor sent with every request; mPageSize, 10, is sent with it as the page
     * size.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * List the adapter is built on; this file never adds to it directly and reuses it to show an
     * empty first page.
     */
    private List<SubsidyListResult.DataBean> mSubsidyList = new ArrayList<>();

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_subsidy_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mContext, mModel);
    }

    @Override
    protected void initView() {
        mContext = getActivity();
        // Paired with the unregister in onDestroyView.
        EventBus.getDefault().register(this);
        initRecyclerView();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // mPage is reset before posting and set again inside the task right before querying. The
        // null check skips the load while the views are not bound.
        mPage = 1;
        if (mRefreshLayout != null) {
            // Posting moves the work onto the message queue, so the refresh spinner is switched on
            // from a later loop pass just before the request goes out.
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    mPage = 1;
                    querySubsidyList();
                }
            });
        }
    }

    private void initRecyclerView() {

        // The item animator is removed, so replacing or appending rows does not animate the
        // existing ones.
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        initAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        // Each load-more moves to the next page, e.g. after page 1 the next request asks for page
        // 2; a null result undoes the increment in querySubsidyListResult.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPage++;
                querySubsidyList();
            }
        });
        mRecyclerView.setAdapter(mAdapter);


        // Pull-to-refresh restarts from page 1, and the result then replaces all rows.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                querySubsidyList();
            }
        });

    }


    private void initAdapter() {
        mAdapter = new BaseQuickAdapter<SubsidyListResult.DataBean, BaseViewHolder>(R.layout.item_subsidy,
                mSubsidyList) {
            @Override
            protected void convert(BaseViewHolder helper, SubsidyListResult.DataBean item) {
                helper.setText(R.id.tv_order_sn_subsidy_item, "补贴编号：" + item.getOrder_sn())
                        .setText(R.id.tv_project_subsidy_item, item.getProject_name())
                        .setText(R.id.tv_hospital_subsidy_item, item.getHospital_name());

                // Recycled rows keep their old text, so an empty status sets an empty string
                // explicitly.
                if (!TextUtils.isEmpty(item.getNew_status())) {
                    helper.setText(R.id.tv_num_subsidy_item, item.getNew_status());
                } else {
                    helper.setText(R.id.tv_num_subsidy_item, "");
                }

                // setGone(id, true) makes a view visible; a zero all_credit hides the amount block
                // and its divider line.
                if (item.getAll_credit() == 0) {
                    helper.setGone(R.id.ll_subsidy_amount, false)
                            .setGone(R.id.v_line_subsidy_item, false);
                } else {
                    helper.setGone(R.id.ll_subsidy_amount, true)
                            .setGone(R.id.v_line_subsidy_item, true);
                }


                // Four coin cases. Both amounts positive shows both, with the joining view
                // tv_add_coin between them; only gold or only silver shows that one; neither hides
                // all five views. E.g. gold 5 and silver 0 takes the gold-only branch. Every
                // branch sets all five views, so a recycled row never keeps the previous row's
                // visibility.
                if (item.getGold_coin() > 0 && item.getSilver_coin() > 0) {
                    helper.setGone(R.id.tv_gold_coin_subsidy_item, true)
                            .setGone(R.id.tv_silver_coin_subsidy_item, true)
                            .setGone(R.id.iv_gold_coin_subsidy_item, true)
                            .setGone(R.id.iv_silver_coin_subsidy_item, true)
                            .setGone(R.id.tv_add_coin_subsidy_item, true)
                            .setText(R.id.tv_gold_coin_subsidy_item,
                                    DataUtils.formatPrice(item.getGold_coin()))
                            .setText(R.id.tv_silver_coin_subsidy_item,
                                    DataUtils.formatPrice(item.getSilver_coin()));

                } else if (item.getGold_coin() > 0) {
                    helper.setGone(R.id.tv_gold_coin_subsidy_item, true)
                            .setGone(R.id.tv_silver_coin_subsidy_item, false)
                            .setGone(R.id.iv_gold_coin_subsidy_item, true)
                            .setGone(R.id.iv_silver_coin_subsidy_item, false)
                            .setGone(R.id.tv_add_coin_subsidy_item, false)
                            .setText(R.id.tv_gold_coin_subsidy_item,
                                    DataUtils.formatPrice(item.getGold_coin()));
                } else if (item.getSilver_coin() > 0) {
                    helper.setGone(R.id.tv_gold_coin_subsidy_item, false)
                            .setGone(R.id.tv_silver_coin_subsidy_item, true)
                            .setGone(R.id.iv_gold_coin_subsidy_item, false)
                            .setGone(R.id.iv_silver_coin_subsidy_item, true)
                            .setGone(R.id.tv_add_coin_subsidy_item, false)
                            .setText(R.id.tv_silver_coin_subsidy_item,
                                    DataUtils.formatPrice(item.getSilver_coin()));
                } else {
                    helper.setGone(R.id.tv_gold_coin_subsidy_item, false)
                            .setGone(R.id.tv_silver_coin_subsidy_item, false)
                            .setGone(R.id.iv_gold_coin_subsidy_item, false)
                            .setGone(R.id.iv_silver_coin_subsidy_item, false)
                            .setGone(R.id.tv_add_coin_subsidy_item, false);
                }


                // The speed-up tag shows only when is_board_project equals 1.
                if (item.getIs_board_project() == 1) {
                    helper.setGone(R.id.tv_tag_speed_up_subsidy_item, true);
                } else {
                    helper.setGone(R.id.tv_tag_speed_up_subsidy_item, false);
                }

                // project_image is appended to a fixed image host prefix before loading.
                ImageView mImageView = helper.getView(R.id.iv_project_subsidy_item);
                ImageLoaderUtils.display(mContext, mImageView,
                        "https://img.beauty-shop.example/" + item.getProject_image());

            }
        };


        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores any position outside the loaded data. The record id goes to
                // SubsidyDetailActivity as a String under "subsidy_orderid".
                if (position < mAdapter.getData().size()) {
                    Bundle bundle = new Bundle();
                    bundle.putString("subsidy_orderid", String.valueOf(((SubsidyListResult.DataBean) mAdapter.getData().get(position)).getId()));
                    ActivityTools.startActivity(getActivity(), SubsidyDetailActivity.class, bundle, false);
                }
            }
        });

    }

    private void querySubsidyList() {
        // Page and page size go out as strings, e.g. page 3 sends "3" and "10".
        PageSizeRequest pageSizeRequest = new PageSizeRequest();
        pageSizeRequest.setPage(mPage + "");
        pageSizeRequest.setPageSize(mPageSize + "");
        mPresenter.querySubsidyListRequest(pageSizeRequest);
    }


    @Override
    public void showLoading(String text) {
    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showAuth() {

    }

    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {
        // Both spinners stop first, so a null result leaves neither of them running.
        mRefreshLayout.setRefreshing(false);
        mAdapter.loadMoreComplete();
        if (result == null) {
            // A null result undoes a load-more increment so the next load-more retries that page:
            // a failed page 3 leaves mPage at 2. Page 1 stays at 1.
            if (mPage > 1) {
                mPage--;
            }
            return;
        }
        // A non-empty is_upload_img is shown as the message of a one-button tip dialog, before any
        // rows are handled.
        if (!TextUtils.isEmpty(result.getIs_upload_img())) {
            //弹出dialog
            VDialog.getDialogInstance().showTipDialog(getActivity(), "",
                    result.getIs_upload_img(),
                    "我知道了", null);

        }
        if (result.getData() != null && result.getData().size() > 0) {
            // Page 1 replaces all rows and turns load-more off when the rows do not fill the
            // screen; later pages append to the rows already shown.
            if (mPage == 1) {
                mAdapter.setNewData(result.getData());
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            } else {
                mAdapter.addData(result.getData());
            }
        } else {
            // An empty page 1 shows the no-subsidy layout and swaps the rows to mSubsidyList. An
            // empty later page calls loadMoreEnd, so load-more stops asking for pages.
            if (mPage == 1) {
                mAdapter.setEmptyView(R.layout.layout_no_subsidy,mRecyclerView);
                mAdapter.replaceData(mSubsidyList);
            } else {
                mAdapter.loadMoreEnd();
            }
        }
    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult result) {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult result) {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void uploadImageResult(File file, String url) {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String url) {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {

    }

    @Override
    public void submitQuestionnaireResult(String mHint) {

    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent messageEvent) {
        // Only type 1 events reload, repeating lazyLoad's page-1 reload with the spinner shown.
        // Delivery is on the main thread, so the views can be touched here.
        if (messageEvent.getType() == 1) {
            mPage = 1;
            if (mRefreshLayout != null) {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        mPage = 1;
                        querySubsidyList();
                    }
                });
            }
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Matches the register in initView, so the destroyed view stops receiving refresh events.
        EventBus.getDefault().unregister(this);
    }
}
