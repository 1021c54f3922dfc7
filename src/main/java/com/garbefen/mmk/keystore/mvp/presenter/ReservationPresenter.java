/*
 * Sends each reservation, subsidy, image and questionnaire request of the ReservationContact
 * contract through the inherited mModel and passes the outcome to the inherited mView. Each method
 * follows one pattern. It returns at once when mModel is null, subscribes to the model's
 * Observable on Schedulers.io(), observes on the Android main thread, shows a loading message in
 * onSubscribe where one is used, and hides it in the error and next callbacks. Only a response
 * whose isSuccess() is true reaches a view result method, usually after json2Bean converts
 * parseResponse(data) into a typed result class. A response that is not successful at most clears
 * the loading state, and the view gets no result call.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;
import com.garbefen.mmk.keystore.http.message.result.QuestionnaireSurveyListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyCommentDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyConsumeDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyListResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;

/**
 * Extends ReservationContact.Present, whose mModel and mView fields and json2Bean, parseResponse
 * and toast helpers the request methods rely on. The class declares no fields of its own, so it
 * keeps no state between calls and imposes no order on them.
 */
public class ReservationPresenter extends ReservationContact.Present {

    /**
     * Loads the reservation list. When mModel is null the method sends no request, shows no
     * loading message and makes no callback, so the caller gets no signal. The
     * subscribeOn/observeOn pair runs the network work on the IO scheduler, while onNext and
     * onError run on the main thread, where view methods can be called.
     */
    @Override
    public void queryReservaListRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("queryReservaListRequest");
        mModel.queryReservaList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe(d) runs first so BaseObserver receives the Disposable
                        // before the view shows its loading message. This callback runs at
                        // subscription, before any response arrives.
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        // Here both callbacks return without touching the view when mView is null,
                        // so neither hideLoading nor a result call is attempted. Most other
                        // methods in this class call mView without this check.
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // TextUtils.equals returns false when status_code is null, so only an
                        // error carrying exactly "2040" triggers showAuth. Any other error only
                        // hides the loading message and reports nothing further.
                        if(TextUtils.equals(responeException.status_code,"2040")){
                            mView.showAuth();
                        }
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // A response with isSuccess() false still hides the loading message but
                        // never reaches queryReservaListResult. On success, the payload from
                        // parseResponse is converted by json2Bean into a ReservationListResult and
                        // handed to the view.
                        if (data.isSuccess()) {
                            ReservationListResult result = json2Bean(parseResponse(data), ReservationListResult
                                    .class);
                            mView.queryReservaListResult(result);
                        }
                    }

                });
    }

    /**
     * Submits a reservation comment. A successful reply is converted to CommentResult, the same
     * type that submitSubsidyCommentRequest uses, before submitReservationCommentResult receives
     * it. No PLog line is written for this request.
     */
    @Override
    public void submitReservationCommentRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.submitReservationComment(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("提交中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        // The loading message from onSubscribe is cleared on failure too, but no
                        // error detail is passed to the view.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            CommentResult result = json2Bean(parseResponse(data), CommentResult
                                    .class);
                            mView.submitReservationCommentResult(result);
                        }
                    }

                });
    }

    /**
     * Loads the subsidy list with the same shape as queryReservaListRequest, including the mView
     * null guards. A failure here only hides the loading message, with no status_code check or
     * auth prompt.
     */
    @Override
    public void querySubsidyListRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("querySubsidyListRequest");
        mModel.querySubsidyList(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // Only a successful response is converted into SubsidyListResult and
                        // delivered. Otherwise the view only loses its loading message.
                        if (data.isSuccess()) {
                            SubsidyListResult result = json2Bean(parseResponse(data), SubsidyListResult
                                    .class);
                            mView.querySubsidyListResult(result);
                        }
                    }

                });
    }

    /**
     * Loads one reservation's detail. This request shows no loading message of its own, and onNext
     * only forwards a successful ReservationDetailResult.
     */
    @Override
    public void queryReservationDetailRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("queryReservationDetailRequest");
        mModel.queryReservationDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // Only forwards the Disposable to BaseObserver; nothing is shown to the
                        // user at subscription.
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {

                        // Success converts the payload into ReservationDetailResult for
                        // queryReservationDetailResult. A response that is not successful is
                        // dropped without any view call.
                        if (data.isSuccess()) {
                            ReservationDetailResult result = json2Bean(parseResponse(data), ReservationDetailResult
                                    .class);
                            mView.queryReservationDetailResult(result);
                        }
                    }

                });
    }

    /**
     * Deletes a reservation and shows a deletion message while the request runs. Both callbacks
     * check for a null mView before hiding that message.
     */
    @Override
    public void deleteReservationRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("deleteReservationRequest");
        mModel.deleteReservation(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在删除,请稍候");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        if (mView == null) {
                            return;
                        }
                        mView.hideLoading();
                        // The delete result carries no payload. On success the view is only told
                        // that the deletion finished.
                        if (data.isSuccess()) {
                            mView.deleteReservationResult();
                        }
                    }

                });
    }

    /**
     * Loads one subsidy's detail. Like queryReservationDetailRequest, it shows no loading message
     * of its own, and onNext passes a successful SubsidyDetailResult straight to the view.
     */
    @Override
    public void querySubsidyDetailRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("querySubsidyDetailRequest");
        mModel.querySubsidyDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        if (data.isSuccess()) {
                            SubsidyDetailResult result = json2Bean(parseResponse(data), SubsidyDetailResult
                                    .class);
                            mView.querySubsidyDetailResult(result);
                        }
                    }

                });
    }

    /**
     * Deletes a subsidy. Unlike deleteReservationRequest, the presenter itself shows a fixed
     * success toast rather than leaving all feedback to the view.
     */
    @Override
    public void deleteSubsidyRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("deleteSubsidyRequest");
        mModel.deleteSubsidy(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在删除,请稍候");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            // The toast is raised before the view callback, so it is already
                            // showing when deleteSubsidyResult runs. A failed delete shows no
                            // toast.
                            toast("删除补贴单成功");
                            mView.deleteSubsidyResult();
                        }
                    }

                });
    }

    /**
     * Submits a subsidy comment. The reply is parsed into CommentResult just as in
     * submitReservationCommentRequest, but it is delivered through submitSubsidyCommentResult.
     */
    @Override
    public void submitSubsidyCommentRequest(Object url) {
        if (mModel == null) {
            return;
        }
        PLog.d("submitSubsidyCommentRequest");
        mModel.submitSubsidyComment(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交,请稍候");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            CommentResult result = json2Bean(parseResponse(data), CommentResult
                                    .class);
                            mView.submitSubsidyCommentResult(result);
                        }
                    }

                });
    }

    /**
     * Uploads one image file. The anonymous observer captures the File parameter, which Java
     * allows because the parameter is never reassigned, and hands it back to the view together
     * with the uploaded URL.
     */
    @Override
    public void uploadImageRequet(File file) {
        if (mModel == null) {
            return;
        }
        mModel.uploadImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("图片上传中");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        // On success json2Bean yields an UpLoadImgResult, and only its getUrl()
                        // value reaches the view. That value is paired with the same File object
                        // that was sent, so the view receives both the file and the URL it was
                        // given.
                        if (data.isSuccess()) {
                            UpLoadImgResult result = json2Bean(parseResponse(data), UpLoadImgResult
                                    .class);
                            mView.uploadImageResult(file, result.getUrl());
                        }
                    }

                });
    }

    /**
     * Same flow as uploadImageRequet, but it goes through uploadPostoperativeImage and reports to
     * uploadPostoperativeImageResult. The two methods differ only in the model call and the view
     * callback.
     */
    @Override
    public void uploadPostoperativeImageRequet(File file) {
        if (mModel == null) {
            return;
        }
        mModel.uploadPostoperativeImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("图片上传中");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            UpLoadImgResult result = json2Bean(parseResponse(data), UpLoadImgResult
                                    .class);
                            // Uses the same pairing of the sent file with the returned URL as
                            // uploadImageRequet.
                            mView.uploadPostoperativeImageResult(file, result.getUrl());
                        }
                    }

                });
    }

    /**
     * Sends an image deletion and ignores the outcome. onSubscribe only forwards the Disposable,
     * and neither callback touches the view, so no loading message appears and neither success nor
     * failure is reported.
     */
    @Override
    public void deleteImageRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.deleteImage(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                    }

                });
    }

    /**
     * Submits images. On success the view gets submitImageResult with no payload, and a response
     * that is not successful only hides the loading message.
     */
    @Override
    public void submitImageRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.submitImageRequest(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交,请稍候");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            mView.submitImageResult();
                        }
                    }

                });
    }

    /**
     * Loads a subsidy's consumption detail and converts a successful payload into
     * SubsidyConsumeDetailResult for querySubsidyConsumeDetailResult.
     */
    @Override
    public void querySubsidyConsumeDetailRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.querySubsidyConsumeDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {

                            // The conversion happens only inside the success branch, so a reply
                            // that is not successful is never parsed.
                            SubsidyConsumeDetailResult result = json2Bean(parseResponse(data), SubsidyConsumeDetailResult
                                    .class);
                            mView.querySubsidyConsumeDetailResult(result);
                        }
                    }

                });
    }

    /**
     * Loads a subsidy's comment detail. It passes a SubsidyCommentDetailResult to
     * updateSubsidyCommentResult, a view method whose name differs from the request's.
     */
    @Override
    public void querySubsidyCommentDetailRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.querySubsidyCommentDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            SubsidyCommentDetailResult result = json2Bean(parseResponse(data), SubsidyCommentDetailResult
                                    .class);
                            mView.updateSubsidyCommentResult(result);
                        }
                    }

                });
    }

    /**
     * Deletes a subsidy comment through deteleSubsidyCommentDetail. It shows the same loading text
     * as the query methods rather than the deletion text, and its view callback carries no
     * payload.
     */
    @Override
    public void deteleSubsidyCommentDetailRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.deteleSubsidyCommentDetail(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            mView.updateDeteleSubsidyCommentResult();
                        }
                    }
                });
    }

    /**
     * Loads the questionnaire. This is the only request method here that takes no argument, since
     * queryQuestionnaireSurvey is called with nothing.
     */
    @Override
    public void queryQuestionnaireSurveyRequest() {
        if (mModel == null) {
            return;
        }
        mModel.queryQuestionnaireSurvey()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中....");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            // A successful payload becomes a QuestionnaireSurveyListResult.
                            // Failure and unsuccessful replies leave the view with only the
                            // loading message hidden.
                            QuestionnaireSurveyListResult result = json2Bean(parseResponse(data), QuestionnaireSurveyListResult
                                    .class);
                            mView.queryQuestionnaireSurveyResult(result);
                        }
                    }
                });
    }

    /**
     * Submits questionnaire answers. A successful reply is not converted to a result class;
     * instead, the view gets the server's getMessage() text directly, and this method does not
     * check that text for null or emptiness.
     */
    @Override
    public void submitQuestionnaireRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.submitQuestionnaireSurvey(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在提交...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            mView.submitQuestionnaireResult(data.getMessage());
                        }
                    }
                });
    }

    /**
     * Requests a reservation project. On success the view first receives the parsed
     * ReservationProjectResult, and the server message is toasted afterwards.
     */
    @Override
    public void reservationProjectRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.reservationProject(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        if (data.isSuccess()) {
                            ReservationProjectResult result = json2Bean(parseResponse(data), ReservationProjectResult
                                    .class);
                            mView.reservationProjectResult(result);
                            // TextUtils.isEmpty is true for both null and "", so a reply with no
                            // message shows no toast but has still delivered the result above.
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                toast(data.getMessage());
                            }
                        }
                    }
                });
    }

    /**
     * Updates a reservation's time. The reply body is not parsed into a result class, and the view
     * callback takes no argument.
     */
    @Override
    public void updateReservationTimeRequest(Object url) {
        if (mModel == null) {
            return;
        }
        mModel.updateReservationTime(url)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shares its loading message with reservationProjectRequest, and the
                        // message is cleared again in both callbacks below.
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException responeException) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> data) {
                        mView.hideLoading();
                        // The server message is toasted only when non-empty. A successful
                        // response always calls updateReservationTimeResult.
                        if (data.isSuccess()) {
                            if (!TextUtils.isEmpty(data.getMessage())) {
                                toast(data.getMessage());
                            }
                            mView.updateReservationTimeResult();
                        }
                    }
                });
    }
}
