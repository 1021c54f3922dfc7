/*
 * Fetches two coupon lists, goods and projects, through the model and hands the parsed results to
 * the view. Each request is subscribed on an IO thread and observed on the Android main thread, so
 * the view callbacks run on the UI thread. Both paths have the same shape: hide the loading
 * indicator on any response or error, then deliver a result only when the response reports
 * success.
 */
package com.garbefen.mmk.keystore.mvp.presenter

import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.mvp.cotract.CouponGoodsProjectContact

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

class CouponGoodsProjectPresent : CouponGoodsProjectContact.Present() {

    override fun queryCouponGoodsListRequest(msg: Any) {
        val model = mModel
        // Copying mModel into a local lets the null check smart-cast it; with no model attached,
        // the request is dropped and the view hears nothing.
        if (model == null) return

        model.queryCouponGoodsList(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    // No loading indicator is shown here, yet onNext and onError still hide one,
                    // so any loading the caller showed is cleared either way.
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView.hideLoading()
                        if (response.isSuccess) {
                            // The `as` cast throws ClassCastException on the main thread if
                            // json2Bean returns anything other than IntergralMallItemListResult.
                            val result = json2Bean(parseResponse(response), IntergralMallItemListResult::class.java) as IntergralMallItemListResult
                            mView.queryCouponGoodsListResult(result)
                        }
                    }

                    // Errors only clear the loading state; the view gets no result callback, so it
                    // cannot tell a failure from a non-success response.
                    override fun onError(e: ResponeException) {
                        mView.hideLoading()
                    }
                })
    }

    override fun queryCouponProjectListRequest(msg: Any) {
        val model = mModel
        if (model == null) return
        model.queryCouponProjectList(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : BaseObserver<WiResponse<Any>>() {
                    override fun onSubscribe(d: Disposable) {
                        super.onSubscribe(d)
                    }

                    override fun onNext(response: WiResponse<Any>) {
                        mView.hideLoading()
                        if (response.isSuccess) {
                            // Project coupons are parsed as HospitalItemListResult, a different
                            // type from the goods list above.
                            val result = json2Bean(parseResponse(response), HospitalItemListResult::class.java) as HospitalItemListResult
                            mView.queryCouponProjectListResult(result)
                        }
                    }

                    override fun onError(e: ResponeException) {
                        mView.hideLoading()
                    }
                })
    }
}
