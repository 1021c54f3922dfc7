/*
 * Runs the hospital item search by posting the caller's data as a JSON body to the project list
 * provider at BASE_JAVA_URL, then returns the Observable for the caller to subscribe to. The same
 * projectList.html address string also appears in HospitalModel and MainPagerModel, so moving that
 * endpoint means editing every copy.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemSearchContact;

import io.reactivex.Observable;

public class HospitalItemSearchModel implements HospitalItemSearchContact.Model {

    @Override
    public Observable<WiResponse<Object>> getHospitalSearch(Object data) {
        String url =  HttpConstans.BASE_JAVA_URL +
                "com.mmk.reservation.api.OpenProjectProvider/1.0.0/projectList.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }
}
