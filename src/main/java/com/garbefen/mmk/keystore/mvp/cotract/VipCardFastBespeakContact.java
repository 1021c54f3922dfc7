/*
 * Contract for VIP-card appointments. Present forwards each request, with a plain Object of
 * parameters, to the matching Model call, which returns an Observable of WiResponse<Object>. It
 * reports typed city lists, hospital lists and appointment info to the View. Updating and
 * submitting an appointment only signal completion, with no data.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.QueryHospitalByCityResult;
import com.garbefen.mmk.keystore.http.message.result.QueryVipCardAppointResult;
import com.garbefen.mmk.keystore.http.message.result.SearchAppointCityResult;

import io.reactivex.Observable;

import java.util.List;

public interface VipCardFastBespeakContact {
    // 表面只需要关照本层就好
    interface View extends BaseView {
        void searchHospitalByCityResult(List<QueryHospitalByCityResult> searchHospitalByCityResults);

        void searchAllppointCityResult(List<SearchAppointCityResult> searchAppointCityResults);

        /**
         * Appointment info arrives as a single QueryVipCardAppointResult rather than a list.
         */
        void queryAppointInfoResult(QueryVipCardAppointResult queryFastBeSpeakMessage);

        void updateMaskAppointResult();

        void submitAppointResult();
    }

    //M层口
    interface Model extends BaseModel {
        /**
         * final on an interface method parameter binds no implementation; each implementer may
         * keep or drop it.
         */
        Observable<WiResponse<Object>> updateMaskAppoint(final Object params);

        Observable<WiResponse<Object>> queryAppointInfo(final Object params);

        Observable<WiResponse<Object>> searchHospitalByCity(final Object params);

        Observable<WiResponse<Object>> searchAllppointCity(final Object params);

        Observable<WiResponse<Object>> submitAppoint(final Object params);
    }

    //P层的一些请求的传递
    abstract class Present extends BasePresenter<VipCardFastBespeakContact.View, VipCardFastBespeakContact.Model> {
        public abstract void updateMaskAppointRequest(final Object params);

        public abstract void queryAppointInfoRequest(final Object params);

        public abstract void searchHospitalByCityRequest(final Object params);

        public abstract void searchAllppointCityRequest(final Object params);

        public abstract void submitAppointRequest(final Object params);
    }
}
