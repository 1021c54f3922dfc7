/*
 * Rating screen for one reservation, where the user scores a manager and a counselor on two
 * RatingBar widgets and submits. The reservation id comes from the launching intent in onCreate
 * and is held in mId until submit. There onViewClicked packs the id and both star values into a
 * ReservationCommentRequest for the presenter. The presenter answers through the
 * ReservationContact.View callbacks, and only submitReservationCommentResult and the loading pair
 * act here. A successful submit posts a MessageEvent with code 12 on the default EventBus, shows a
 * toast and closes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.ReservationCommentRequest;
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
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.RatingBar;

import org.greenrobot.eventbus.EventBus;

import java.io.File;

public class ReservationCommentActivity extends BaseAbstractActivity<ReservationPresenter, ReservationModel> implements ReservationContact.View {
    @BindView(R.id.rb_manager_reservation_comment)
    RatingBar mRbManager;
    @BindView(R.id.rb_counselor_reservation_comment)
    RatingBar mRbCounselor;
    /**
     * Holds the intent extra "id". getStringExtra yields null when that extra is absent, and the
     * value goes into the request unchanged.
     */
    private String mId;

    @Override
    public void initPresenter() {
        // Hands this activity, as both of the leading arguments, and the model to the presenter so
        // that its replies reach the callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder) {
        toolbarBuilder.setTitle("评价");
        return toolbarBuilder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_reservation_comment;
    }

    @Override
    protected void onCreate() {
        // Views must be bound before any click reaches onViewClicked, because it reads both rating
        // bars.
        ButterKnife.bind(this);
        Intent intent = getIntent();
        mId = intent.getStringExtra("id");
    }

    @OnClick(R.id.tv_submit_reservation_comment)
    public void onViewClicked() {
        // Star values are read only at submit time and are sent without any check, including a bar
        // still at its starting value.
        float manager = mRbManager.getStar();
        float counselor = mRbCounselor.getStar();
        PLog.i("OnClick:R.id.tv_submit_reservation_comment");

        ReservationCommentRequest reservationCommentRequest = new ReservationCommentRequest();
        reservationCommentRequest.setId(mId);
        reservationCommentRequest.setSteward_star(manager);
        reservationCommentRequest.setCounselor_star(counselor);
        // The screen stays open until the presenter reports success through
        // submitReservationCommentResult.
        mPresenter.submitReservationCommentRequest(reservationCommentRequest);
    }

    /**
     * This callback and the other empty ones belong to the shared reservation contract and have no
     * use on this screen.
     */
    @Override
    public void showErrorTip() {

    }

    @Override
    public void uploadImageResult(File file, String url) {

    }

    @Override
    public void submitImageResult() {

    }

    @Override
    public void querySubsidyListResult(SubsidyListResult rankingListResult) {

    }

    @Override
    public void querySubsidyDetailResult(SubsidyDetailResult commentDetailResult) {

    }

    @Override
    public void submitSubsidyCommentResult(CommentResult commentResult) {

    }

    @Override
    public void queryReservationDetailResult(ReservationDetailResult reservationDetailResult) {

    }

    @Override
    public void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult questionnaireSurveyListResult) {

    }

    @Override
    public void reservationProjectResult(ReservationProjectResult reservationProjectResult) {

    }

    @Override
    public void showAuth() {

    }

    @Override
    public void uploadPostoperativeImageResult(File file, String url) {

    }

    @Override
    public void submitReservationCommentResult(CommentResult commentResult) {
        // Posts code 12 on the default bus so any subscriber can react to the finished comment,
        // then the screen confirms with a toast and closes itself.
        EventBus.getDefault().post(new MessageEvent(12));
        toast("评论成功");
        finish();
    }

    @Override
    public void queryReservaListResult(ReservationListResult reservationListResult) {

    }

    @Override
    public void deleteReservationResult() {

    }

    @Override
    public void submitQuestionnaireResult(String msg) {

    }

    @Override
    public void updateSubsidyCommentResult(SubsidyCommentDetailResult updateSubsidyCommentRequest) {

    }

    @Override
    public void updateDeteleSubsidyCommentResult() {

    }

    @Override
    public void deleteSubsidyResult() {

    }

    @Override
    public void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult querySubsidyConsumeDetailResult) {

    }

    @Override
    public void updateReservationTimeResult() {

    }

    @Override
    public void showLoading(String tag) {
        // Loading display is delegated to the base activity's showLoad and hideLoad, keyed by the
        // tag the presenter passes.
        showLoad(tag);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }
}
