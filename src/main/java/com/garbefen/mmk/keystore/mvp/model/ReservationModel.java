/*
 * Covers project reservations and subsidies: listing, viewing and deleting them, commenting,
 * uploading and deleting images, questionnaires, booking and time changes. Form calls convert obj
 * with HttpRequestUtil.getParamMap and post to short paths. The two image uploads instead send a
 * File with upload() to a full BASEURL address, each with its own dirPath value. The class holds
 * no state shared between calls.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ReservationContact;

import io.reactivex.Observable;

import java.io.File;

public class ReservationModel implements ReservationContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryReservaList(Object obj) {
        // Reservation reads and deletes live under order_project/appoint_ and subsidies under
        // order_project/subsidy_, with the record picked by obj's fields.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/appoint_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> submitReservationComment(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/appoint_comment")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySubsidyList(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/subsidy_index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryReservationDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/appoint_show")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteReservation(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/appoint_del")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySubsidyDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/subsidy_show")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteSubsidy(Object obj) {
        // Subsidy deletion posts to user_order_apply/del, outside the order_project prefix that
        // the other subsidy calls use.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user_order_apply/del")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> submitSubsidyComment(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/subsidy_comment")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> uploadImage(File file) {
        // For example, the address is BASEURL + upload?dirPath=project_comment, and
        // uploadPostoperativeImage differs only in using dirPath=subsidy.
        String uploadUrl = HttpConstans.BASEURL + "upload"+"?"+"dirPath=project_comment";
        // The request is sent through file() and upload() with no params, so the only input
        // besides the file is the query string above.
        return RxRestClient.builder()
                .file(file)
                .url(uploadUrl)
                .build()
                .upload();
    }

    @Override
    public Observable<WiResponse<Object>> uploadPostoperativeImage(File file) {
        String uploadUrl = HttpConstans.BASEURL + "upload"+"?"+"dirPath=subsidy";
        return RxRestClient.builder()
                .file(file)
                .url(uploadUrl)
                .build()
                .upload();
    }

    @Override
    public Observable<WiResponse<Object>> submitImageRequest(Object obj) {
        // Posts form fields to order_project/upload_img and sends no file itself, only what obj
        // holds.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/upload_img")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySubsidyConsumeDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/trans_list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> querySubsidyCommentDetail(Object obj) {
        // Comment detail is read from order_project/comment_detail, and the next method removes it
        // through order_project/comment_del.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/comment_detail")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deteleSubsidyCommentDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("order_project/comment_del")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryQuestionnaireSurvey() {
        // The questionnaire is fetched from issue/index with no parameters and answered through
        // issue/submit with obj's fields.
        return RxRestClient.builder()
                .url("issue/index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> submitQuestionnaireSurvey(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("issue/submit")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> reservationProject(Object obj) {
        // Uses the same path as ProjectOrderModel.reservationProject, while updateReservationTime
        // below changes a booking's time through project/appoint/edittime instead of creating one.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("project/order/reservation")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> updateReservationTime(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("project/appoint/edittime")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteImage(Object obj) {
        // Posts to oss_image/del, apart from the upload calls above, and the image to remove is
        // identified only by obj's fields.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("oss_image/del")
                .build()
                .post();
    }
}
