/*
 * Shows a post-treatment satisfaction questionnaire for one order and sends the answers, or an
 * "ignore" choice, through the presenter. onCreate reads the order id and photo list from the
 * intent, attaches two adapters to the backing lists and asks the presenter for the questionnaire.
 * queryQuestionnaireSurveyResult refills those same list instances, so the adapters and submitQa
 * all see one shared state. Ignore and submit both send a QASubmitRequest, told apart by type 0 or
 * 1, and submitQuestionnaireResult toasts, posts an event and closes the screen. Apart from the
 * loading pair and these two, the contract callbacks have empty bodies.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.QASubmitRequest;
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
import com.garbefen.mmk.keystore.ui.adapter.MultyQuestionAdapter;
import com.garbefen.mmk.keystore.ui.adapter.SingelQuestionAdapter;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.RadioGroupEx;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class QuestionnaireSurveyActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel> implements ReservationContact.View {

    @BindView(R.id.iv_img_top_qa)
    ImageView mIvImgTop;
    @BindView(R.id.tv_tips_qa)
    TextView mTvTips;
    @BindView(R.id.recyclerview_single_qa)
    RecyclerView mRecyclerviewSingle;
    @BindView(R.id.recyclerview_multy_qa)
    RecyclerView mRecyclerviewMulty;
    @BindView(R.id.et_comment_qa)
    EditText mEtComment;
    @BindView(R.id.tv_letter_number_qa)
    TextView mTvLetterNum;

    private SingelQuestionAdapter mSingelQuestionAdapter;
    private MultyQuestionAdapter mMultyQuestionAdapter;
    /**
     * Order id from the "subsidy_orderid" extra; it is sent as the request id by both ignore and
     * submit.
     */
    private String id;

    /**
     * Backing list shared with the single-choice adapter and read by submitQa; it is only cleared
     * and refilled, never replaced, so all three keep pointing at the same instance.
     */
    private List<QuestionnaireSurveyListResult.AloneIssueBean> mAloneIssueList = new ArrayList<>();
    private List<QuestionnaireSurveyListResult.MoreIssueBean> mMoreIssueList = new ArrayList<>();
    /**
     * Passed through unchanged as the images value of both requests; it is null if the intent has
     * no such extra.
     */
    private String photo_url_list;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("术后调查满意卷");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_questionnaire_survey;
    }

    @Override
    protected void onCreate() {
        // Binding has to happen before initView and addListener, which dereference the bound
        // views.
        ButterKnife.bind(this);
        id = getIntent().getStringExtra("subsidy_orderid");
        photo_url_list = getIntent().getStringExtra("photo_url_list");
        // initView must run before the query is sent, because the result callback calls setNewData
        // on the adapters that initView creates.
        initView();
        mPresenter.queryQuestionnaireSurveyRequest();//获取问卷数据

        addListener();
    }

    private void addListener() {
        mEtComment.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

                // The counter shows the current length against a fixed cap, e.g. 12 characters
                // gives "12~100字"; this watcher only displays the count and does not enforce the
                // cap.
                mTvLetterNum.setText(s.length()+"~"+100+"字");

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    private void initView() {
        // Focus and item animations are turned off for both lists, and nested scrolling is
        // disabled below, so that an enclosing scrolling container handles the scrolling.
        mRecyclerviewSingle.setFocusable(false);
        mRecyclerviewSingle.setItemAnimator(null);
        mRecyclerviewMulty.setFocusable(false);
        mRecyclerviewMulty.setItemAnimator(null);

        initAdapter();

        mRecyclerviewSingle.setAdapter(mSingelQuestionAdapter);
        mRecyclerviewMulty.setAdapter(mMultyQuestionAdapter);

        mRecyclerviewMulty.setNestedScrollingEnabled(false);
        mRecyclerviewSingle.setNestedScrollingEnabled(false);

    }

    private void initAdapter() {

        // Anonymous subclass: after the base class binds a row, it hooks that row's radio group so
        // that a change is recorded back into mAloneIssueList.
        mSingelQuestionAdapter = new SingelQuestionAdapter(mAloneIssueList) {
            @Override
            protected void convert(BaseViewHolder helper, QuestionnaireSurveyListResult.AloneIssueBean item) {
                super.convert(helper, item);
                RadioGroupEx radioGroup = helper.getView(R.id.rg_answer_single_qa);
                radioGroup.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(final RadioGroup group, int checkedId) {
                        // Writes to the entry at the row's current layout position; submitQa later
                        // rejects the survey if any entry's answer id is still empty.
                        mAloneIssueList.get(helper.getLayoutPosition()).setAnswerId(item.getAnswerId());
                    }
                });

            }
        };


        // The multi-choice adapter gets the shared list directly; submitQa reads each entry's
        // answer id list from it.
        mMultyQuestionAdapter = new MultyQuestionAdapter(mMoreIssueList);
    }

    @Override
    public void initPresenter() {
        // Hands this activity and mModel to the presenter, which then calls back into the result
        // methods below.
        mPresenter.setVM(this,this,mModel);
    }

    @Override
    public void queryReservaListResult(ReservationListResult result) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult result) {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult result) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult result) {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void showErrorTip() {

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
    public void showAuth() {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult result) {

    }

    @Override
    public void submitReservationCommentResult(CommentResult result) {

    }

    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result) {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String imageUrl) {

    }

    @Override
    public void uploadImageResult(File file, String imageUrl) {

    }

    /**
     * Ignore sends type 0 with only the id and images, skipping any answer check; submit goes
     * through the validation in submitQa.
     */
    @OnClick({R.id.tv_ignore_qa, R.id.tv_submit_qa})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_ignore_qa://忽略
                QASubmitRequest qaSubmitRequest = new QASubmitRequest();
                qaSubmitRequest.setId(id);
                qaSubmitRequest.setType(0);
                qaSubmitRequest.setImages(photo_url_list);
                mPresenter.submitQuestionnaireRequest(qaSubmitRequest);
                break;
            case R.id.tv_submit_qa://提交调查问卷
                submitQa();
                break;
        }
    }

    /**
     * 提交调查问卷
     */
    private void submitQa() {
        //单选提交主键的json数组
        List<String> answerList = new ArrayList<>();
        //多选提交主键的json数组
        String[] answerList2 = new String[mMoreIssueList.size()];

        // Every single-choice question needs an answer; the first empty one shows a toast and
        // returns before anything is sent. For answers "3" and "7" the list prints as "[3, 7]".
        for (QuestionnaireSurveyListResult.AloneIssueBean aloneIssue : mAloneIssueList) {
            //判断必须填写
            if (TextUtils.isEmpty(aloneIssue.getAnswerId())) {
                toast("请将信息填写完毕后再提交哦~");
                return;
            }
            answerList.add(aloneIssue.getAnswerId());
        }

        PLog.i("单选答案", answerList.toString());

        // A multi-choice entry with a null or empty id list aborts the same way; otherwise each
        // slot holds its list's toString, so lists {1,2} and {5} become "[[1, 2], [5]]".
        for (int i = 0; i < mMoreIssueList.size(); i++) {
            if (mMoreIssueList.get(i).getAnswerIdList() == null || mMoreIssueList.get(i).getAnswerIdList().size() == 0) {
                toast("请将信息填写完毕后再提交哦~");
                return;
            }
            answerList2[i] = mMoreIssueList.get(i).getAnswerIdList().toString();
        }
        PLog.i("多选答案", Arrays.toString(answerList2));
        // The remark is trimmed and may be empty; unlike the answers, it is not required.
        String trim = mEtComment.getText().toString().trim();
        QASubmitRequest qaSubmitRequest = new QASubmitRequest();
        qaSubmitRequest.setType(1);
        qaSubmitRequest.setId(id);
        // alone and more are sent as the bracketed, comma-separated strings built above, not as
        // separately encoded arrays.
        qaSubmitRequest.setAlone(answerList.toString());
        qaSubmitRequest.setMore(Arrays.toString(answerList2));
        qaSubmitRequest.setImages(photo_url_list);
        qaSubmitRequest.setRemark(trim);

        mPresenter.submitQuestionnaireRequest(qaSubmitRequest);
    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result) {
        // A null result leaves the screen as it is; otherwise the top image is loaded from the
        // fixed prefix plus result.getImg().
        if (result == null) return;

        //加载图片
        ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(this, mIvImgTop, "https://img.app.example/" + result.getImg());

        // The description and title only replace what is already shown when the server sends
        // non-empty text, so the title set in setToolbar stays as a fallback.
        if (!TextUtils.isEmpty(result.getDes())) {
            mTvTips.setText(result.getDes());
        }

        if (!TextUtils.isEmpty(result.getTitle())) {
            getToolbar().setTitle(result.getTitle());
        }


        // A null question list keeps the previous contents; when the list is present, it is copied
        // in place and the adapter is refreshed with the same instance.
        if (result.getAlone_issue() != null) {
            mAloneIssueList.clear();
            mAloneIssueList.addAll(result.getAlone_issue());
            mSingelQuestionAdapter.setNewData(mAloneIssueList);
        }
        if (result.getMore_issue() != null) {
            mMoreIssueList.clear();
            mMoreIssueList.addAll(result.getMore_issue());
            mMultyQuestionAdapter.setNewData(mMoreIssueList);
        }

    }

    @Override
    public void submitQuestionnaireResult(String result) {
        // Shows the server's message and notifies EventBus subscribers with MessageEvent(17)
        // before closing the screen.
        toast(result);

        EventBus.getDefault().post(new MessageEvent(17));

        finish();
    }

    /**
     * Both loading callbacks hand off to the base activity's loading dialog.
     */
    @Override
    public void showLoading(String title) {
        showLoad(title);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }
}
