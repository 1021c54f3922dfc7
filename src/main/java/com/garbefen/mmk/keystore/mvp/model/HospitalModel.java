/*
 * Builds the JSON requests for hospital and doctor browsing: hospital lists and details, doctors
 * of a hospital, doctor lists, details, labels and positions, project lists and recommendations,
 * categories, and adding or cancelling a collect. Every method forms a full address from
 * HttpConstans.BASE_JAVA_URL plus a provider path, posts a JSON body with post_json and returns
 * the Observable unsubscribed. Most methods send the caller's data as that body. The position list
 * and label queries take no argument and send a freshly built SignRequest instead, so their body
 * carries nothing from the caller.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.bean.SignRequest;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;

import io.reactivex.Observable;

public class HospitalModel implements HospitalContact.Model {

    @Override
    public Observable<WiResponse<Object>> queryHospitalList(Object data) {
        // Address pattern used throughout the class: BASE_JAVA_URL, then the provider class name,
        // the 1.0.0 segment and the operation's .html name, all concatenated into one string.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenHospitalProvider/1.0.0/list.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryHospitalDetailDoctor(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorProvider/1.0.0/findDoctorsByHospitalId.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryHospitalDetail(Object data) {
        // queryHospitalDetail and queryHospitalList share the OpenHospitalProvider path and differ
        // only in get.html versus list.html. The doctor methods follow the same get/list split on
        // OpenDoctorProvider.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenHospitalProvider/1.0.0/get.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryHospitalItemList(Object data) {
        // This projectList.html address is repeated literally in
        // HospitalItemSearchModel.getHospitalSearch and in MainPagerModel.getHospitalItem and
        // queryTabHospitalItemList, so changing it here changes none of the others.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/projectList.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorList(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorProvider/1.0.0/list.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorDetail(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorProvider/1.0.0/get.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryJobListRequest() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorsPositionProvider/1.0.0/allPositionList.html";
        // No caller data: a new SignRequest forms the whole JSON body, so whatever that object
        // fills in on its own is all the server receives.
        return RxRestClient.builder()
                .json(new SignRequest())
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorRecommendProject(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/findDockerRecommandProjectList.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> getHospitalItemCommunity(Object data) {
        // Uses the same categories address as MainPagerModel.getHospitalItemCommunity.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenBeautyCategoriesProvider/1.0.0/allDoctorCategories.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorKeyWordList() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenDoctorProvider/1.0.0/getLabels.html";
        SignRequest request = new SignRequest();
        return RxRestClient.builder()
                .json(request)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryDoctorProject(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/findProjectByDockorId.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryCollnect(Object data) {
        // queryCollnect and queryCancleCollnect pair up on OpenMmkUserCollectProvider, calling
        // addMmkUserCollect.html and cancelMmkUserCollects.html. Both send the caller's data
        // unchanged as the JSON body.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenMmkUserCollectProvider/1.0.0/addMmkUserCollect.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryCancleCollnect(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenMmkUserCollectProvider/1.0.0/cancelMmkUserCollects.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }
}
