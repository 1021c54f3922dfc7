/*
 * Sends the hospital item ordering, order detail and withdrawal credit requests through mModel and
 * passes each parsed result to mView. Every request method follows the same path. It returns at
 * once when mModel is null, runs the model's Observable on the io scheduler, and delivers to a
 * BaseObserver on the Android main thread. For a response whose isSuccess() is true, the string
 * from parseResponse becomes a result object for the view. Where a method shows a loading
 * indicator in onSubscribe, it hides it again in onNext or onError.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemOrderResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemOrderPayContact;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Request half of HospitalItemOrderPayContact.Present; mModel, mView, mContext, json2Bean and
 * parseResponse are used here but not declared in this class.
 */
public class HospitalItemOrderPayPresenter extends HospitalItemOrderPayContact.Present {
    @Override
    public void toOrderingHospitalItemRequest(Object params) {
        // Without a model no request is made and the view receives no callback at all, not even
        // hideLoading.
        if (mModel == null) return;

        // The network call runs on the io scheduler while every callback below runs on the main
        // thread, which is what lets them call mView directly.
        mModel.toOrderingHospitalItem(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        // super.onSubscribe keeps BaseObserver's own handling of the Disposable;
                        // onSubscribe runs on the calling thread at subscribe time, so the tip
                        // appears before the request starts.
                        super.onSubscribe(d);
                        // The tip text is looked up through StringUtil by the resource name
                        // "ording_submit_tip" rather than by an R id.
                        mView.showLoading(StringUtil.getStringById(mContext,"ording_submit_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // A failed request only closes the indicator; toOrderingHospitalItemResult
                        // is not called, so the view gets no failure signal from here.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                       mView.hideLoading();

                        // hideLoading has already run, so a response that is not successful clears
                        // the indicator but passes nothing to the view.
                        if (response.isSuccess()) {
                            // The payload string from parseResponse is mapped by json2Bean to
                            // SubmitOrderResult before it is handed over.
                            SubmitOrderResult payStyleListResult = json2Bean(parseResponse(response), SubmitOrderResult.class);
                            mView.toOrderingHospitalItemResult(payStyleListResult);
                        }

                    }
                });
    }

    /**
     * Same flow as toOrderingHospitalItemRequest, using the model's full-ordering call and
     * answering through toFullOrderingHospitalItemResult.
     */
    @Override
    public void toFullOrderingHospitalItemRequest(Object params) {
        if (mModel == null) return;

        mModel.toFullOrderingHospitalItem(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext,"ording_submit_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();

                        if (response.isSuccess()) {
                            SubmitOrderResult payStyleListResult = json2Bean(parseResponse(response), SubmitOrderResult.class);
                            mView.toFullOrderingHospitalItemResult(payStyleListResult);
                        }

                    }
                });
    }


    /**
     * The detail request shows no loading indicator, and onNext below does not hide one; only
     * onError calls hideLoading.
     */
    @Override
    public void getHospitalItemOrderDetailRequest(Object params) {
        if (mModel == null) return;

        mModel.getHospitalItemOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {

                        if (response.isSuccess()) {
                            // Decoded to HospitalItemOrderResult; an unsuccessful response sends
                            // nothing to the view.
                            HospitalItemOrderResult itemOrderResult = json2Bean(parseResponse(response), HospitalItemOrderResult.class);
                            mView.getHospitalItemOrderDetailResult(itemOrderResult);
                        }

                    }
                });
    }

    @Override
    public void getWithDrawCreditRequest(Object param) {
        if (mModel == null) return;
        mModel.getWithDrawCredit(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // A fixed literal serves as the loading text here instead of a resource
                        // lookup.
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            String resultData = parseResponse(response);
                            try {
                                // The payload is read as a JSON object. optInt gives 0 when
                                // user_credit is absent or not numeric and converts a numeric
                                // string, so {"user_credit":"35"} yields 35 and {} yields 0.
                                JSONObject dataObject = new JSONObject(resultData);
                                int user_credit = dataObject.optInt("user_credit");
                                mView.getWithDrawCreditResult(user_credit);
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    }
                });
    }

    @Override
    public void getHospitalItemActiveOrderDetailRequest(Object params) {
        if (mModel == null) return;
        mModel.getHospitalItemActiveOrderDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // null is passed as the loading text for this request.
                        mView.showLoading(null);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            HospitalItemOrderResult itemOrderResult = json2Bean(parseResponse(response), HospitalItemOrderResult.class);
                            // Shares getHospitalItemOrderDetailResult with
                            // getHospitalItemOrderDetailRequest, so both kinds of detail arrive at
                            // the view through one callback and cannot be told apart by method.
                            mView.getHospitalItemOrderDetailResult(itemOrderResult);
                        }

                    }
                });
    }
}
