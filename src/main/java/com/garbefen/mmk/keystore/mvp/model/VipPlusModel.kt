/*
 * Supplies the VIP plus data for its contract by flattening the caller's message into request
 * parameters and posting them to one endpoint.
 */
package com.garbefen.mmk.keystore.mvp.model

import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.mvp.cotract.VipPlusContact

import io.reactivex.Observable

class VipPlusModel : VipPlusContact.Model {

    /**
     * The returned Observable has no schedulers applied, so the presenter that subscribes picks
     * the threads.
     */
    override fun queryPlusVipMain(msg: Any): Observable<WiResponse<Any>> {
        val paramMap = HttpRequestUtil.getParamMap(msg)
        return RxRestClient.builder()
                .params(paramMap)
                .url("life_shop/plus_channel")
                .build()
                .post()
    }
}
