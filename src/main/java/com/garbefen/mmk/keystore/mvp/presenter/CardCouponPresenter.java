/*
 * Backs the card and coupon screens: listing valid coupons, viewing a card's detail, listing and
 * deleting invalid coupons, looking up a user and giving a card away. All six requests follow one
 * sequence: return at once if mModel is null, subscribe on the io scheduler, show a loading
 * message on subscribe, and hide it on error or on any response before checking isSuccess.
 * Successful query responses are parsed with json2Bean into their result bean and passed to the
 * matching view callback, while the delete and give requests only notify the view. Failures arrive
 * through BaseObserver's onError(ResponeException) and just dismiss the message.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.CardCouponContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class CardCouponPresenter extends CardCouponContact.Present {
    @Override
    public void queryCardCouponListRequest() {
        if(mModel==null)
            return;
        // queryCardCouponList takes no arguments, unlike the other five model calls here.
        mModel.queryCardCouponList()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // hideLoading comes before the success check, so the message is dismissed even
                    // when the server reports failure; in that case no callback reaches the view.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            CardCouponResult result = json2Bean(parseResponse(response),CardCouponResult.class);
                            mView.queryCardCouponListResult(result);
                        }
                    }
                });
    }

    /**
     * req is passed unchanged to queryCardDetail, and the parsed CardDetailResult goes to
     * queryCardDetailResult.
     */
    @Override
    public void queryCardDetailRequest(Object req) {
        if(mModel==null)
            return;
        mModel.queryCardDetail(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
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
                            CardDetailResult result = json2Bean(parseResponse(response),CardDetailResult.class);
                            mView.queryCardDetailResult(result);
                        }
                    }
                });
    }

    /**
     * Invalid coupons have their own result bean, InvalideCardCouponResult, separate from
     * CardCouponResult.
     */
    @Override
    public void queryInvalidCardCouponListRequest(Object req) {
        if(mModel==null)
            return;
        mModel.queryInvalidCardCouponList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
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
                            InvalideCardCouponResult result = json2Bean(parseResponse(response),InvalideCardCouponResult.class);
                            mView.queryInvalidCardCouponListResult(result);
                        }
                    }
                });
    }

    /**
     * Success carries no payload to parse; deleteInvalidCardCouponResult is a bare signal, and the
     * presenter does not reload the invalid list itself.
     */
    @Override
    public void deleteInvalidCardCouponRequest(Object req) {
        if(mModel==null)
            return;
        mModel.deleteInvalidCardCoupon(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在删除,请稍候");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.deleteInvalidCardCouponResult();
                        }
                    }
                });
    }

    /**
     * Looks up a user through queryUserInfo and parses the reply into UserInfoResult, following
     * the same pattern as the queries above with its own loading text.
     */
    @Override
    public void queryUserInfoRequest(Object req) {
        if(mModel==null)
            return;
        mModel.queryUserInfo(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在查询,请稍候");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            UserInfoResult result = json2Bean(parseResponse(response),UserInfoResult.class);
                            mView.queryUserInfoResult(result);
                        }
                    }
                });
    }

    /**
     * Like the delete request, success is reported through giveCardResult with no data, and the
     * presenter triggers no follow-up request.
     */
    @Override
    public void giveCardRequest(Object req) {
        if(mModel==null)
            return;
        mModel.giveCard(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("正在请求,请稍候");
                    }

                    // Errors reach the view only as the closing of the loading message.
                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            mView.giveCardResult();
                        }
                    }
                });
    }
}
