/*
 * Shows the user's reservations as a paged list with a date header for each day, and lets the user
 * open, comment on or delete a reservation. Loads start on lazyLoad, on pull-to-refresh, after a
 * successful delete, or on EventBus events of type 5, 4, 1 or 12. Each of these resets mPage to 1,
 * while load-more increments it, and queryReservationList sends mPage and mPageSize to the
 * presenter. The presenter calls back queryReservaListResult to replace or append rows, showAuth
 * to show an authentication prompt, and deleteReservationResult to toast and reload. Deleting goes
 * through a dialog that is given mHandler, and the handler's delete case passes the order_id to
 * deleteReservation.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseLazyFragment;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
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
import com.garbefen.mmk.keystore.ui.activity.AuthenticationActivity;
import com.garbefen.mmk.keystore.ui.activity.ReservationCommentActivity;
import com.garbefen.mmk.keystore.ui.activity.ReservationDetailActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements the whole ReservationContact.View; only the list, authentication and delete callbacks
 * do work here, and the rest are empty.
 */
public class ReservationListFragment extends BaseLazyFragment<ReservationPresenter, ReservationModel> implements ReservationContact.View{

    @BindView(R.id.refresh_reservation_list)
    SwipeRefreshLayout mRefreshLayout;
    @BindView(R.id.recyclerview_reservation)
    RecyclerView mRecyclerView;

    /**
     * Initial adapter data, and the list handed back to the adapter for an empty first page and
     * for the authentication prompt.
     */
    private List<ReservationListResult.DataBean> mReservationLists = new ArrayList<>();
    private BaseQuickAdapter mAdapter;
    /**
     * 1-based page index that every reload path resets; queryReservaListResult reads it to choose
     * between replacing and appending.
     */
    private int mPage = 1;
    private int mPageSize = 10;
    /**
     * Compared with getOrder_status() in convert to choose the status text and whether the delete
     * icon shows.
     */
    private final static int STATUS_ING = 1;//正在预约
    private final static int STATUS_CLOSED = 2;//预约关闭
    private Context mContext;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_reservation_list;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, mContext, mModel);
    }

    @Override
    protected void initView() {
        mContext = getActivity();

        // The isRegistered guard avoids a double registration if initView runs again;
        // onDestroyView unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }

        initRecyclerView();

    }




    @Override
    protected void lazyLoad() {
        // mPage is set here and again inside the Runnable, so the posted request uses page 1 even
        // if a load-more ran before the post executed.
        super.lazyLoad();
        mPage = 1;

        // Nothing is loaded when the refresh layout field is not bound.
        if (mRefreshLayout != null) {
            mRefreshLayout.post(new Runnable() {
                @Override
                public void run() {
                    mRefreshLayout.setRefreshing(true);
                    mPage = 1;
                    queryReservationList();
                }
            });
        }
    }

    private void initRecyclerView() {
        mRecyclerView.setItemAnimator(null);
        mRecyclerView.setHasFixedSize(true);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(mContext));
        // initAdapter must run first, because the lines below configure mAdapter.
        initAdapter();
        mAdapter.setLoadMoreView(new CustomLoadMoreView());
        mAdapter.setEnableLoadMore(true);
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // Incremented before the request, so the first load-more asks for page 2.
                mPage++;
               queryReservationList();
            }
        });
        mRecyclerView.setAdapter(mAdapter);

        // The pull-to-refresh listener sets page 1 but not the spinner state, because
        // SwipeRefreshLayout already shows it during a pull.
        mRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                mPage = 1;
                queryReservationList();
            }
        });
    }

    private void initAdapter() {
         // Anonymous adapter that binds one reservation to each item_reservation row; its data
         // list starts as mReservationLists.
         mAdapter = new BaseQuickAdapter<ReservationListResult.DataBean,BaseViewHolder>(R.layout.item_reservation,mReservationLists) {

            @Override
            protected void convert(BaseViewHolder helper, ReservationListResult.DataBean item) {
                // 与上一条同一天时隐藏日期头
                if(helper.getLayoutPosition() > 0) {
                    // curTime holds the previous row's created_at and preTime holds this row's.
                    // Both are seconds scaled to milliseconds, and the 1000L literal keeps the
                    // product in long: for example, 3,000,000 s becomes 3,000,000,000 ms, which is
                    // beyond int's 2,147,483,647.
                    long curTime = ((ReservationListResult.DataBean) mAdapter.getData().get(helper.getLayoutPosition() - 1)).getCreated_at() * 1000L;
                    long preTime = item.getCreated_at()* 1000L;
                    if (DateUtil.isSameDay(curTime, preTime)) {
                        helper.setVisible(R.id.ll_time_reservation_item, false);
                    } else {
                        helper.setVisible(R.id.ll_time_reservation_item, true);
                    }
                }else {
                    // Row 0 has no previous row, so its date header always shows.
                    helper.setVisible(R.id.ll_time_reservation_item, true);
                }

                // Month and day both come from created_at through DateUtil. The addOnClickListener
                // calls route taps on the delete and comment icons to onItemChildClick below.
                helper.setText(R.id.tv_order_sn_reservation_item,"预约编号："+ item.getOrder_sn())
                        .setText(R.id.tv_project_reservation_item,item.getProject_name())
                        .setText(R.id.tv_hospital_reservation_item,item.getHospital_name())
                        .setText(R.id.tv_month_reservation_item,DateUtil.shortTimeToMonth(item.getCreated_at()))
                        .setText(R.id.tv_day_reservation_item,DateUtil.shortTimeToDay(item.getCreated_at()))
                        .addOnClickListener(R.id.iv_delete_reservation_item)
                        .addOnClickListener(R.id.iv_comment_reservation_item);

                ImageView imageView = helper.getView(R.id.iv_project_reservation_item);
                // The item's image path is appended to a fixed base URL before it is loaded into
                // the row.
                ImageLoaderUtils.display(mContext,imageView,"https://img.example/"+item.getProject_image());

                // Status 1 hides the delete icon and status 2 shows it, so only closed
                // reservations offer deletion in the list.
                if (item.getOrder_status() == STATUS_ING){
                    helper.setText(R.id.tv_order_status_reservation_item,"正在预约");
                    helper.setVisible(R.id.iv_delete_reservation_item,false);
                }else if(item.getOrder_status() == STATUS_CLOSED){
                    helper.setText(R.id.tv_order_status_reservation_item,"预约关闭");
                    helper.setVisible(R.id.iv_delete_reservation_item,true);
                }

                // The comment icon shows only when comment_status is 1.
                if (item.getComment_status() == 1){
                    helper.setVisible(R.id.iv_comment_reservation_item,true);
                }else {
                    helper.setVisible(R.id.iv_comment_reservation_item,false);
                }

            }
        };

        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The bounds check skips positions outside the data list. The id is converted to a
                // String and sent under "reservationorderid".
                if (position < mAdapter.getData().size()) {
                    bundle.putString("reservationorderid",String.valueOf(((ReservationListResult.DataBean) mAdapter.getData().get(position)).getId()));
                    ActivityTools.startActivity(getActivity(), ReservationDetailActivity.class,bundle,false);
                }
            }
        });

        mAdapter.setOnItemChildClickListener(new BaseQuickAdapter.OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {

                // A fresh Bundle is made for each tap; it carries the item id as "order_id" for
                // deletion or as "id" for the comment screen.
                Bundle bundle = new Bundle();
                ReservationListResult.DataBean dataBean = (ReservationListResult.DataBean) mAdapter.getData().get(position);
                switch (view.getId()){
                    case R.id.iv_delete_reservation_item://删除预约单
                        bundle.putString("order_id",dataBean.getId());
                        // Deletion does not happen here: the dialog gets mHandler and the bundle,
                        // and the request is sent only when mHandler handles case 102.
                        VDialog.getDialogInstance().showCommonDialog(getActivity(),"确认删除预约单","取消","删除",
                                mHandler,bundle);

                        break;
                    case R.id.iv_comment_reservation_item://评论
                        bundle.putString("id",dataBean.getId());
                        ActivityTools.startActivityBundle(mContext, ReservationCommentActivity.class,bundle,false);
                        break;
                }

            }
        });


    }

    /**
     * Handler passed to VDialog in onItemChildClick. Case 100 closes the dialog, case 102 reads
     * "order_id" from the message's data Bundle and deletes that reservation, and any other code
     * is ignored.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            Bundle bundle;
            switch (msg.what) {
                case 100://取消
                    VDialog.getDialogInstance().closePw();
                    break;
                case 102://删除预约
                    bundle = msg.getData();
                    String id = bundle.getString("order_id");
                    deleteReservation(id);
                    break;
            }
        }
    };


    private void queryReservationList(){
        PageSizeRequest request = new PageSizeRequest();
        // Page and page size are sent as strings, for example "2" and "10" on the first load-more.
        request.setPage(""+mPage);
        request.setPageSize(""+mPageSize);

        mPresenter.queryReservaListRequest(request);

    }

    private void deleteReservation(String id){
        IdRequest request = new IdRequest();
        request.setId(id);
        // On success the presenter calls deleteReservationResult, which reloads page 1.
        mPresenter.deleteReservationRequest(request);
    }



    @Override
    public void queryReservaListResult(ReservationListResult result) {
        // Null-checked like the other refresh-layout accesses, so a result that arrives while the
        // layout is unbound only updates the adapter.
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }

        // Ends the load-more footer's loading state, whatever the outcome.
        mAdapter.loadMoreComplete();

        // A null result, null data and an empty data list all take the empty branch.
        if (result != null && result.getData() != null && result.getData().size() > 0){
            if (mPage == 1){
                mAdapter.setNewData(result.getData());
                // Turns load-more off when the first page's rows do not fill the RecyclerView.
                mAdapter.disableLoadMoreIfNotFullPage(mRecyclerView);
            }else {
                mAdapter.addData(result.getData());
            }
        }else {
            // An empty first page shows the no-reservation layout with the original list; an empty
            // later page calls loadMoreEnd so load-more stops requesting.
            if (mPage == 1){
                mAdapter.setEmptyView(R.layout.layout_no_reservation,mRecyclerView);
                mAdapter.setNewData(mReservationLists);
            }else {
                mAdapter.loadMoreEnd();
            }
        }

    }

    @Override
    public void showAuth() {
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(false);
        }
        // The prompt is inflated without a parent and set as the adapter's empty view; replaceData
        // with mReservationLists then has the adapter show that empty view when the list holds no
        // rows.
        View emptyView = getLayoutInflater().inflate(R.layout.layout_not_authentication, null);
        mAdapter.setEmptyView(emptyView);
        mAdapter.replaceData(mReservationLists);
        // The prompt's button opens AuthenticationActivity.
        AppCompatTextView mGoAuth = emptyView.findViewById(R.id.tv_go_to_auth);
        mGoAuth.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                ActivityTools.startActivity(getActivity(), AuthenticationActivity.class,false);
            }
        });
    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void uploadImageResult(File file, String url) {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String url) {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult result) {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult result) {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }


    @Override
    public void queryReservationDetailResult(ReservationDetailResult reservationDetailResult) {

    }

    @Override
    public void deleteReservationResult() {
        // After a successful delete, the toast is shown, then the spinner, and page 1 is reloaded
        // directly rather than through a posted Runnable.
        showShortToast(getString(R.string.delete_reservation_sucess));
        if (mRefreshLayout != null) {
            mRefreshLayout.setRefreshing(true);
        }
        mPage = 1;
        queryReservationList();
    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult questionnaireSurveyListResult) {

    }

    @Override
    public void submitQuestionnaireResult(String s) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    /**
     * Runs on the main thread. For the listed event types it posts a page-1 reload the same way
     * lazyLoad does, and it skips the reload when the refresh layout is not bound.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void refreshData(MessageEvent event) {
        //刷新预约列表
        if (event.getType() == 5 || event.getType() == 4 || event.getType() == 1|| event.getType() == 12) {
            mPage = 1;
            if (mRefreshLayout != null) {
                mRefreshLayout.post(new Runnable() {
                    @Override
                    public void run() {
                        mRefreshLayout.setRefreshing(true);
                        mPage = 1;
                        queryReservationList();
                    }
                });
            }
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Pairs with the guarded registration in initView.
        EventBus.getDefault().unregister(this);
    }


}
