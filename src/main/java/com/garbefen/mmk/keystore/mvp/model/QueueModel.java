/*
 * Lets the user view and cancel a queue place with two parameterless POSTs under activity/.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.QueueContact;

import io.reactivex.Observable;

public class QueueModel implements QueueContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryQueue() {
        // Neither method here passes parameters, so the queue is not selected by any argument in
        // this class.
        return RxRestClient.builder()
                .url("activity/seelineup")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> cancelQueue() {
        return RxRestClient.builder()
                .url("activity/cancelseeline")
                .build()
                .post();
    }
}
