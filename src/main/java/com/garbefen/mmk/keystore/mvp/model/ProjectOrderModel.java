/*
 * Posts project order requests for a list, a detail view and a reservation, each with obj
 * flattened to form parameters by HttpRequestUtil.getParamMap.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectOrderContact;

import io.reactivex.Observable;

public class ProjectOrderModel implements ProjectOrderContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryOrderList(Object obj) {
        // The list and detail calls live under life/ (order_list and show), not under project/.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("life/order_list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryOrderDetail(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("life/show")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> reservationProject(Object obj) {
        // Posts to project/order/reservation, the same path as
        // ReservationModel.reservationProject, so both screens create the booking through one
        // endpoint.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("project/order/reservation")
                .build()
                .post();
    }
}
