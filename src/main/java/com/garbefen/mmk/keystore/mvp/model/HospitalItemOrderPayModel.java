/*
 * Builds the form-encoded POST requests behind ordering and paying for a hospital item: order
 * confirmation details (regular or activity), two order submission variants, and
 * order/order_submit. Each method converts its data with HttpRequestUtil.getParamMap, targets a
 * relative path and returns the resulting Observable unsubscribed. The caller therefore decides
 * when to subscribe and in which order the steps run.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemOrderPayContact;

import io.reactivex.Observable;

public class HospitalItemOrderPayModel implements HospitalItemOrderPayContact.Model {
    @Override
    public Observable<WiResponse<Object>> toOrderingHospitalItem(Object data) {
        // toOrderingHospitalItem and toFullOrderingHospitalItem post to different paths,
        // project_order/submit and project/order. The request shape is otherwise identical, so
        // which method a caller picks decides only the endpoint.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("project_order/submit")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> toFullOrderingHospitalItem(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("project/order")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getHospitalItemOrderDetail(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("project/affirm")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getWithDrawCredit(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("order/order_submit")
                .build()
                .post();
    }

    /**
     * Activity variant of getHospitalItemOrderDetail: it has the same form-post shape but targets
     * activity/project_confirm instead of project/affirm.
     */
    @Override
    public Observable<WiResponse<Object>> getHospitalItemActiveOrderDetail(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("activity/project_confirm")
                .build()
                .post();
    }
}
