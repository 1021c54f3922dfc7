/*
 * Handles VIP-card appointment booking with five requests: list cities, list hospitals for a city,
 * submit an appointment, update it, and query appointment details. Each asks the model for an
 * observable, runs it on the IO scheduler and observes on the main thread. A BaseObserver shows
 * one fixed literal loading message on subscribe and hides it on error or on any response. On
 * success, the list endpoints go through jsonToList, the detail query goes through json2Bean, and
 * submit and update only notify the view that they finished.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.QueryHospitalByCityResult;
import com.garbefen.mmk.keystore.http.message.result.QueryVipCardAppointResult;
import com.garbefen.mmk.keystore.http.message.result.SearchAppointCityResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.VipCardFastBespeakContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The request object passed to each method goes to the model unchanged, and the presenter never
 * inspects it.
 */
public class VipCardFastBespeakPresent extends VipCardFastBespeakContact.Present{

    @Override
    public void searchAllppointCityRequest(Object object) {
        // If no model is attached, the city lookup is skipped and the view never receives a city
        // list.
        if (mModel == null) {
            return;
        }
        ((VipCardFastBespeakContact.Model) mModel).searchAllppointCity(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // Every request in this presenter passes the same escaped string literal
                        // to showLoading rather than looking it up from resources.
                        super.onSubscribe(d);
                        //显示进度条
                        mView.showLoading("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    // Loading is hidden before the success check, so the indicator disappears even
                    // when nothing is delivered.
                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // The response string is parsed as a JSON array into a list of
                            // SearchAppointCityResult, and that list is passed on without a null
                            // check.
                            List<SearchAppointCityResult> searchAllppointCityResults =
                                    jsonToList(wiResponse, SearchAppointCityResult.class);
                            ((VipCardFastBespeakContact.View) mView).searchAllppointCityResult(searchAllppointCityResults);
                        }
                    }
                });
    }

    @Override
    public void searchHospitalByCityRequest(Object object) {
        // The hospital lookup has the same model guard as the other requests.
        if (mModel == null) {
            return;
        }
        ((VipCardFastBespeakContact.Model) mModel).searchHospitalByCity(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        mView.showLoading("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    // Hospitals are only delivered for a successful response; otherwise the view
                    // keeps its previous hospital list.
                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // Despite its name, searchAllppointCityResults here holds
                            // QueryHospitalByCityResult entries parsed with jsonToList.
                            List<QueryHospitalByCityResult> searchAllppointCityResults =
                                    jsonToList(wiResponse, QueryHospitalByCityResult.class);
                            ((VipCardFastBespeakContact.View) mView).searchHospitalByCityResult(searchAllppointCityResults);
                        }
                    }
                });
    }

    @Override
    public void submitAppointRequest(Object object) {
        // Submitting requires an attached model; without one nothing is sent and no loading
        // appears.
        if (mModel == null) {
            return;
        }
        ((VipCardFastBespeakContact.Model) mModel).submitAppoint(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        mView.showLoading("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        // No response body is read for a submit, so success is signalled only by
                        // this call with no arguments.
                        if (stringWiResponse.isSuccess()) {
                           mView.submitAppointResult();
                        }
                    }
                });
    }
    /**
     * Updating follows the submit pattern: the model call, loading handling and a no-argument
     * callback on success.
     */
    @Override
    public void updateMaskAppointRequest(Object object) {
        if (mModel == null) {
            return;
        }
        ((VipCardFastBespeakContact.Model) mModel).updateMaskAppoint(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        mView.showLoading("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        // A failed update gets no callback after loading is hidden, so the view
                        // cannot tell it apart from no response at all.
                        if (stringWiResponse.isSuccess()) {
                            mView.updateMaskAppointResult();
                        }
                    }
                });
    }

    /**
     * Querying appointment details is the only request in this presenter that maps a single object
     * with json2Bean.
     */
    @Override
    public void queryAppointInfoRequest(Object object) {
        if (mModel == null) {
            return;
        }
        ((VipCardFastBespeakContact.Model) mModel).queryAppointInfo(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        mView.showLoading("\u52a0\u8f7d\u4e2d,\u8bf7\u7a0d\u540e");
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        //显示进度条中止
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        //显示进度条中止
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            String wiResponse = parseResponse(stringWiResponse);
                            // The success response is parsed into QueryVipCardAppointResult and
                            // handed to the view without a null check.
                            QueryVipCardAppointResult queryVipCardAppointResult =
                                    json2Bean(wiResponse, QueryVipCardAppointResult.class);
                            mView.queryAppointInfoResult(queryVipCardAppointResult);
                        }
                    }
                });
    }
}
