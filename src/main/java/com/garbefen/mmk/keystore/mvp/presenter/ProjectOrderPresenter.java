/*
 * Runs the project-order requests: order list, order detail and reservation. Each one calls mModel
 * on the io scheduler and handles the reply on the Android main thread. Each method returns
 * without doing anything when mModel is null, and only a reply whose isSuccess() is true is parsed
 * and handed to mView. The list and reservation calls show a loading indicator on subscribe and
 * hide it on either outcome; the detail call shows none.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectOrderContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class ProjectOrderPresenter extends ProjectOrderContact.Present {
    /**
     * Unlike the other methods here, this one unwraps the parsed ProjectOrderListResult and passes
     * only its getData() to the view.
     */
    @Override
    public void queryOrderListRequest(Object request) {
        if (mModel == null) return;
        mModel
            .queryOrderList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The parent records the disposable before the indicator is shown; this
                        // runs on the calling thread at subscribe time.
                        super.onSubscribe(disposable);
                        mView.showLoading("加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) { mView.hideLoading(); }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // Hidden before the success check, so an unsuccessful reply also clears
                        // the indicator.
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            ProjectOrderListResult orderListResult =
                                    json2Bean(
                                            parseResponse(objectWiResponse),
                                            ProjectOrderListResult.class);
                            // The parsed result is checked for null before getData() is read. When
                            // it is null, the view gets no callback and only has its indicator
                            // hidden.
                            if(orderListResult!=null)
                                mView.queryOrderListResult(orderListResult.getData());
                        }
                    }
                });
    }

    @Override
    public void queryOrderDetailRequest(Object request) {
        if (mModel == null) return;
        mModel
                .queryOrderDetail(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);

                            }

                            @Override
                            public void onError(ResponeException e) { mView.hideLoading(); }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                // Unsuccessful replies are dropped without notifying the view.
                                if (objectWiResponse.isSuccess()) {
                                    ProjectOrderDetailResult projectOrderDetailResult =
                                            json2Bean(
                                                    parseResponse(objectWiResponse),
                                                    ProjectOrderDetailResult.class);
                                    mView.queryOrderDetailResult(projectOrderDetailResult);
                                }
                            }
                        });
    }

    @Override
    public void reservationProjectRequest(Object request) {
        if (mModel == null) return;
        mModel
                .reservationProject(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                mView.showLoading("请求中...");
                            }

                            @Override
                            public void onError(ResponeException e) { mView.hideLoading(); }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                mView.hideLoading();
                                if (objectWiResponse.isSuccess()) {
                                    // The reply is parsed as ReservationProjectResult, even though
                                    // the local is named projectOrderDetailResult.
                                    ReservationProjectResult projectOrderDetailResult =
                                            json2Bean(
                                                    parseResponse(objectWiResponse),
                                                    ReservationProjectResult.class);
                                    mView.reservationProjectResult(projectOrderDetailResult);
                                }
                            }
                        });
    }
}
