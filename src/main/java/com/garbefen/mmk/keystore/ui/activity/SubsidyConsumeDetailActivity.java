/*
 * Shows how one subsidy period was spent: it reads the order id, period number and time range from
 * the launching Intent, asks the ReservationPresenter for the transactions, and fills a header and
 * a list with the answer. onCreate binds the views and sends the request. The presenter later
 * calls querySubsidyConsumeDetailResult, which sets the total amount and builds the list adapter.
 * The activity implements the shared ReservationContact.View, so most of its callbacks are empty.
 * Only the loading show/hide and the consume-detail result do any work.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.SubsidyConsumeDetailRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyCommentDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyConsumeDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyListResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;
import com.garbefen.mmk.keystore.mvp.model.ReservationModel;
import com.garbefen.mmk.keystore.mvp.presenter.ReservationPresenter;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.RecycleViewDivider;

import java.io.File;

public class SubsidyConsumeDetailActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel> implements
        ReservationContact.View {
    @BindView(R.id.recyclerview_consume_detail)
    RecyclerView mRecyclerview;
    @BindView(R.id.tv_number_subsidy_consume_detail)
    AppCompatTextView mTvNumber;
    @BindView(R.id.tv_amount_subsidy_consume_detail)
    AppCompatTextView mTvAmount;

    /**
     * This activity, used as the Context for the list divider.
     */
    private SubsidyConsumeDetailActivity mContext;
    /**
     * Built on each non-empty result; stays null when a result has no transactions.
     */
    private BaseQuickAdapter<SubsidyConsumeDetailResult.TransBean, BaseViewHolder> mAdapter;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("消费明细");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_subsidy_consume_detail;
    }

    @Override
    protected void onCreate() {
        // Views are bound before queryConsumeDetail, because it writes to mTvNumber straight away.
        ButterKnife.bind(this);
        mContext = this;
        queryConsumeDetail();
    }

    /**
     * Missing extras fall back to defaults: a null id, period 0 and times 0. The request is sent
     * anyway. For example, subsidy_apply_number 3 gives the header "补贴期数：第3期", and a missing one
     * gives "第0期".
     */
    private void queryConsumeDetail() {
        String subsidyOrderId = getIntent().getStringExtra("subsidy_orderid");
        int subsidyNumberId = getIntent().getIntExtra("subsidy_apply_number", 0);
        long startTime = getIntent().getLongExtra("start_time", 0);
        long endTime = getIntent().getLongExtra("end_time", 0);
        mTvNumber.setText("补贴期数：第" + subsidyNumberId + "期");
        SubsidyConsumeDetailRequest mRequest = new SubsidyConsumeDetailRequest();
        mRequest.setId(subsidyOrderId);
        mRequest.setStart_time(startTime);
        mRequest.setEnd_time(endTime);
        // The answer arrives later through querySubsidyConsumeDetailResult, not as a return value.
        mPresenter.querySubsidyConsumeDetailRequest(mRequest);
    }

    @Override
    public void initPresenter() {
        // Hands this activity, twice, and mModel to the presenter, which is what lets the
        // presenter call back into the methods below.
        mPresenter.setVM(this, this, mModel);
    }


    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult mSubsidyConsumeDetailResult) {
        // A null result is only logged, and the amount header keeps whatever the layout shows.
        if (mSubsidyConsumeDetailResult == null) {
            PLog.i("SubsidyConsumeDetailActivity[querySubsidyConsumeDetailResult]: result is null");
            return;
        }
        // The total is printed as returned after a "¥ " prefix, while list amounts go through
        // DataUtils.formatPrice.
        mTvAmount.setText("消费金额：\u00a5 " + mSubsidyConsumeDetailResult.getTotal());
        // A null or empty transaction list leaves the RecyclerView without an adapter, so the list
        // stays blank while the total still shows.
        if (mSubsidyConsumeDetailResult.getTrans() != null && mSubsidyConsumeDetailResult.getTrans().size() > 0) {
            setConsumeDetailData(mSubsidyConsumeDetailResult);
        }
    }

    private void setConsumeDetailData(SubsidyConsumeDetailResult mSubsidyConsumeDetailResult) {
        // The adapter shows the result's own transaction list directly, one
        // item_subsidy_consume_detail row per entry.
        mAdapter = new BaseQuickAdapter<SubsidyConsumeDetailResult.TransBean, BaseViewHolder>(R.layout.item_subsidy_consume_detail, mSubsidyConsumeDetailResult.getTrans()) {
            @Override
            protected void convert(BaseViewHolder helper, SubsidyConsumeDetailResult.TransBean item) {
                // created_at is turned into display text by DateUtil.timeToDate.
                String time = DateUtil.timeToDate(item.getCreated_at());
                helper.setText(R.id.tv_amount_consume_detail_item, DataUtils.formatPrice(item.getMoney()))
                        .setText(R.id.tv_time_consume_detail_item, time);
                // method 1 shows the gold-coin icon with "(金币)" after the message, and 2 shows the
                // silver-coin icon with "(银币)". Any other value sets neither the icon nor the
                // title for that row.
                if (item.getMethod() == 1) {
                    helper.setImageResource(R.id.iv_coin_consume_detail_item, R.mipmap.icon_gold_coin)
                            .setText(R.id.tv_title_consume_detail_item, item.getMsg() + "(金币)");
                } else if (item.getMethod() == 2) {
                    helper.setImageResource(R.id.iv_coin_consume_detail_item, R.mipmap.icon_silver_coin)
                            .setText(R.id.tv_title_consume_detail_item, item.getMsg() + "(银币)");
                }

                // An empty string is set explicitly, so a reused row holder never keeps the order
                // number of the item it showed before.
                if (!TextUtils.isEmpty(item.getOrder_sn())) {
                    helper.setText(R.id.tv_reason_consume_detail_item, item.getOrder_sn());
                } else {
                    helper.setText(R.id.tv_reason_consume_detail_item, "");
                }

            }
        };
        // Adds a vertical divider of size 1 in R.color.divider between rows.
        mRecyclerview.addItemDecoration(new RecycleViewDivider(mContext, LinearLayoutManager.VERTICAL, 1, R.color.divider));
        // Tells RecyclerView that its own size does not depend on how many items the adapter has.
        mRecyclerview.setHasFixedSize(true);
        mRecyclerview.setAdapter(mAdapter);
    }

    @Override
    public void showLoading(String message) {
        // Uses the base activity's loading indicator for the presenter's request.
        showLoad(message);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * This and the other empty callbacks below belong to other ReservationContact screens; calls
     * to them here have no effect.
     */
    @Override
    public void showAuth() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult mReservationProjectResult) {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult mCommentResult) {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult mSubsidyCommentDetailResult) {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {
    }

    @Override
    public void uploadImageResult(File file, String path) {

    }

    @Override
    public void submitReservationCommentResult(CommentResult mCommentResult) {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String path) {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    /**
     * Questionnaire
     */
    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {

    }

    @Override
    public void submitQuestionnaireResult(String message) {

    }

    @Override
    public void showErrorTip() {

    }

}
