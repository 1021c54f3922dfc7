/*
 * Backs fast appointment booking by posting to card_ticket paths for areas, hospitals by area,
 * submission, mask update and detail lookup. Each method turns its argument into form parameters
 * with HttpRequestUtil.getParamMap and returns the RxRestClient Observable unchanged. Any ordering
 * of these steps, such as picking an area before asking for its hospitals, is therefore up to the
 * caller.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.VipCardFastBespeakContact;

import io.reactivex.Observable;

/**
 * description:VIP卡极速预约   Model
 */
public class VipCardFastBespeakModel implements VipCardFastBespeakContact.Model {
    @Override
    public Observable<WiResponse<Object>> searchAllppointCity(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("card_ticket/get_area").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> searchHospitalByCity(Object object) {
        // Keep the path spelling exactly as written, because it is the literal URL segment sent.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("card_ticket/get_area_hosipital").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> submitAppoint(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("card_ticket/submit_project").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> updateMaskAppoint(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("card_ticket/update_appointment_mask").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryAppointInfo(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("card_ticket/get_appintment_detail").build().post();
    }
}
