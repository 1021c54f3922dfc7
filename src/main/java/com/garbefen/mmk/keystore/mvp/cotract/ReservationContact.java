/*
 * Contract for reservations and subsidies: booking a project, listing and viewing reservations, a
 * questionnaire, uploading and deleting images, changing the time, comments, and subsidy records
 * with their comments and consumption. Every Model call returns Observable<WiResponse<Object>>.
 * The two upload calls take a java.io.File, queryQuestionnaireSurvey takes nothing, and the rest
 * take a params Object. A Present subclass bound through BasePresenter<View, Model> connects the
 * requests to the Model and the View. The names do not always line up, as where the View receives
 * SubsidyCommentDetailResult through updateSubsidyCommentResult.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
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

import io.reactivex.Observable;

import java.io.File;

public interface ReservationContact {

    interface Model extends BaseModel {
        Observable<WiResponse<Object>> reservationProject(Object params);             //项目详情预约

        Observable<WiResponse<Object>> queryReservaList(Object params);             //预约列表

        Observable<WiResponse<Object>> queryReservationDetail(Object params);             //查询预约详情

        Observable<WiResponse<Object>> queryQuestionnaireSurvey();             //查询问卷调查

        Observable<WiResponse<Object>> submitQuestionnaireSurvey(Object params);             //提交调研问卷

        /**
         * Uploads take a File. uploadImageResult and uploadPostoperativeImageResult then get
         * that File with its url.
         */
        Observable<WiResponse<Object>> uploadImage(File params);             //上传图片

        /**
         * Kept apart from uploadImage: that call takes the File, while this one takes only a
         * params Object, and the View's submitImageResult carries no data.
         */
        Observable<WiResponse<Object>> submitImageRequest(Object params);             //提交图片

        Observable<WiResponse<Object>> deleteImage(Object params);             //删除图片

        Observable<WiResponse<Object>> updateReservationTime(Object params);    //修改预约时间

        Observable<WiResponse<Object>> deleteReservation(Object params);    //删除预约记录

        Observable<WiResponse<Object>> submitReservationComment(Object params); //提交预约评论

        Observable<WiResponse<Object>> uploadPostoperativeImage(File params); //提交预约后的图片

        Observable<WiResponse<Object>> submitSubsidyComment(Object params); //提交补贴评论

        Observable<WiResponse<Object>> querySubsidyCommentDetail(Object params); //查询补贴评论详情

        Observable<WiResponse<Object>> deteleSubsidyCommentDetail(Object params); //删除补贴评论

        Observable<WiResponse<Object>> querySubsidyConsumeDetail(Object params); //查询补贴消耗详情

        Observable<WiResponse<Object>> querySubsidyList(Object params); //查询补贴列表

        Observable<WiResponse<Object>> querySubsidyDetail(Object params); //查询补贴详情

        Observable<WiResponse<Object>> deleteSubsidy(Object params); //删除补贴解贴
    }

    interface View extends BaseView {

        void reservationProjectResult(ReservationProjectResult result);             //项目详情预约

        void queryReservaListResult(ReservationListResult result);             //预约列表

        void queryReservationDetailResult(ReservationDetailResult result);             //查询预约详情

        void submitImageResult();             //提交图片

        void queryQuestionnaireSurveyResult(QuestionnaireSurveyListResult result);             //查询问卷调查

        void uploadImageResult(File file, String url);             //上传图片

        void deleteSubsidyResult(); //删除补贴解贴

        void querySubsidyDetailResult(SubsidyDetailResult result); //查询补贴详情

        void querySubsidyListResult(SubsidyListResult result); //查询补贴列表

        /**
         * Takes no arguments, like deleteSubsidyResult, deleteReservationResult and
         * updateReservationTimeResult.
         */
        void updateDeteleSubsidyCommentResult();                //删除补贴评论结果
        void deleteReservationResult();    //删除预约记录

        /**
         * Reservation comments and subsidy comments both answer with CommentResult, as
         * submitSubsidyCommentResult below shows, so a View can handle both the same way.
         */
        void submitReservationCommentResult(CommentResult result);     //提交评论结果

        void uploadPostoperativeImageResult(File file, String url);     //上传术后图片结果
        void updateSubsidyCommentResult(SubsidyCommentDetailResult result); //查询补贴评论详情结果
        void updateReservationTimeResult();    //修改预约时间结果

        /**
         * Receives only a String url, while queryQuestionnaireSurveyResult gets a full
         * QuestionnaireSurveyListResult.
         */
        void submitQuestionnaireResult(String url);     //提交调研问卷

        void querySubsidyConsumeDetailResult(SubsidyConsumeDetailResult result); //查询补贴消耗详情
        void submitSubsidyCommentResult(CommentResult result); //提交补贴评论
        /**
         * Unlike the other callbacks, no Model or Present method in this contract shares its stem.
         */
        void showAuth();      //显示实名认证
    }

    /**
     * These methods are abstract, so overrides must use the names exactly as spelled, including
     * uploadImageRequet, uploadPostoperativeImageRequet and deteleSubsidyCommentDetailRequest.
     */
    abstract class Present extends BasePresenter<ReservationContact.View, ReservationContact.Model> {

        public abstract void reservationProjectRequest(Object params);

        public abstract void queryReservaListRequest(Object params);

        public abstract void queryReservationDetailRequest(Object params);

        public abstract void uploadImageRequet(File url);

        public abstract void submitImageRequest(Object params);

        public abstract void deleteImageRequest(Object params);

        public abstract void queryQuestionnaireSurveyRequest();

        /**
         * Shares its stem with submitQuestionnaireResult, which receives a String, while the
         * Model's version of the call is named submitQuestionnaireSurvey.
         */
        public abstract void submitQuestionnaireRequest(Object params);

        public abstract void updateReservationTimeRequest(Object params);    //修改预约时间

        public abstract void deleteReservationRequest(Object params);     //删除预约记录

        public abstract void submitReservationCommentRequest(Object params);    //提交预约评论

        public abstract void uploadPostoperativeImageRequet(File params);     //提交预约后的图片


        public abstract void submitSubsidyCommentRequest(Object params);  //提交补贴评论
        public abstract void querySubsidyCommentDetailRequest(Object params); //查询补贴评论详情
        public abstract void deteleSubsidyCommentDetailRequest(Object params); //删除补贴评论
        public abstract void querySubsidyConsumeDetailRequest(Object params); //查询补贴消耗详情
        public abstract void querySubsidyListRequest(Object params); //查询补贴列表
        public abstract void querySubsidyDetailRequest(Object params); //查询补贴详情
        public abstract void deleteSubsidyRequest(Object params); //删除补贴解贴
    }
}
