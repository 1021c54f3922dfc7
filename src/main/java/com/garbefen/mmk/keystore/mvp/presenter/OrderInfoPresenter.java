/*
 * Drives the order screens by turning each view request into one asynchronous model call and
 * sending the reply back to the view. Every request method follows the same path: it returns early
 * if no model is attached, runs the model's observable on the io scheduler, delivers results on
 * the Android main thread and handles them in an anonymous BaseObserver. All request methods
 * except the detail query show a loading indicator in onSubscribe, and each handler hides it again
 * in onError. A successful payload is unpacked with the inherited parseResponse and then mapped to
 * a bean or a list before the view gets it. A reply whose isSuccess is false produces no view
 * callback.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CouponCodeResult;
import com.garbefen.mmk.keystore.http.message.result.MallOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.OrderInfoContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * The model, view and helpers used here (mModel, mView, parseResponse, json2Bean, jsonToList) come
 * from the base Present type, so this class adds no state of its own.
 */
public class OrderInfoPresenter extends OrderInfoContact.Present{

    @Override
    public void queryOrderListRequest(Object o) {
        // With no model attached there is nothing to call, so the request is dropped silently and
        // the view gets neither a loading indicator nor a result.
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).queryOrderList(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable is passed on to BaseObserver first, and only then is the
                        // view touched.
                        super.onSubscribe(d);
                        // Shown as soon as the subscription starts, which is before the io work
                        // produces any reply.
                        mView.showLoading("加载中请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // On failure only the indicator is removed and no result callback reaches
                        // the view.
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // The indicator is hidden only if a view is still attached at the time the
                        // reply arrives.
                        if (mView != null) {
                            mView.hideLoading();
                        }
                        // The indicator has already been hidden at this point, whether or not the
                        // reply succeeded, so only the parse and the view callback depend on
                        // success.
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            // jsonToList turns the payload string into OrderItemInfo beans for the
                            // list screen.
                            List<OrderItemInfo> list = jsonToList(data, OrderItemInfo.class);
                            ((OrderInfoContact.View) mView).queryOrderListResult(list);
                        }
                    }
                });
    }

    /**
     * The detail query shows no loading indicator: onSubscribe only forwards to the superclass,
     * and onNext hides nothing.
     */
    @Override
    public void queryOrderDetailRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).queryOrderDetail(o)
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
                            String data = parseResponse(response);
                            // json2Bean returns a value that must be cast, here to
                            // MallOrderDetailResult, before the view can accept it.
                            MallOrderDetailResult result = (MallOrderDetailResult) json2Bean(data, MallOrderDetailResult.class);
                            mView.queryOrderDetailResult(result);
                        }
                    }
                });
    }

    /**
     * Confirms receipt of an order. The reply body is never read, so on success the view is told
     * with a callback that carries no data.
     */
    @Override
    public void submitReceivingRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).submitReceiving(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Hidden before the success check, so a rejected reply removes the
                        // indicator just as an accepted one does.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.submitReceivingResult();
                        }
                    }
                });
    }

    /**
     * Same flow as submitReceivingRequest; only the model call and the final view callback differ.
     */
    @Override
    public void deleteOrderRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).deleteOrder(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.deleteOrderResult();
                        }
                    }
                });
    }

    /**
     * Same flow as deleteOrderRequest, calling cancelOrder and reporting through
     * cancelOrderResult.
     */
    @Override
    public void cancelOrderRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).cancelOrder(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中请稍候...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.cancelOrderResult();
                        }
                    }
                });
    }

    /**
     * Uses a different loading message from the order calls. On success the payload is mapped to a
     * VerifyPasswordResult and handed to the view.
     */
    @Override
    public void verifyPasswordRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).verifyPassword(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            VerifyPasswordResult result = (VerifyPasswordResult) json2Bean(data, VerifyPasswordResult.class);
                            mView.verifyPasswordResult(result);
                        }
                    }
                });
    }

    /**
     * Loads coupon codes as a list of CouponCodeResult, with the same indicator handling as
     * verifyPasswordRequest.
     */
    @Override
    public void queryCouponCodeListRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((OrderInfoContact.Model) mModel).queryCouponCodeList(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            List<CouponCodeResult> list = jsonToList(data, CouponCodeResult.class);
                            ((OrderInfoContact.View) mView).queryCouponCodeListResult(list);
                        }
                    }
                });
    }
}
