/*
 * Supports the hospital item detail screen: loading the item detail, loading comments through two
 * different queries, collecting the item, praising a comment, claiming a coupon and fetching share
 * QR code data. Every request checks mModel, runs on the IO scheduler and reports on the main
 * thread. Responses that carry data are parsed with parseResponse and json2Bean. Both comment
 * queries report through the same view method, updateHospitalOrderComments, so the view cannot
 * tell from the callback which query produced a result. Loading handling varies by method: only
 * the coupon request shows a message, and the others hide the indicator at different points.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemDetailContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HospitalItemDetailPresenter extends HospitalItemDetailContact.Present {

    @Override
    public void searchHospitalItemDetailRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // PLog.d records each detail request just before it is sent; nothing is logged when mModel
        // is null.
        PLog.d("searchHospitalItemDetailRequest");
        mModel.queryHospitalItemDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // hideLoading is called before isSuccess is checked, so any delivered
                        // response clears the indicator. Here an error does not touch it.
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The detail payload is mapped onto HospitalItemDetailResult and
                            // passed to updateHospitalItemDtail, using that name as it is spelled.
                            HospitalItemDetailResult queryHospitalItemDetailResult =
                                    json2Bean(parseResponse(objectWiResponse), HospitalItemDetailResult.class);

                            mView.updateHospitalItemDtail(queryHospitalItemDetailResult);
                        }

                    }
                });
    }

    @Override
    public void searchHospitalOrderHomeCommentsRequest(Object params) {
        if (mModel == null) {
            return;
        }
        mModel.searchHospitalOrderHomeComments(params)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            // Here hideLoading sits inside the success branch, so an unsuccessful
                            // response leaves the indicator as it is, while onError clears it.
                            mView.hideLoading();
                            HospitalItemCommentResult commentResult =
                                    json2Bean(parseResponse(objectWiResponse), HospitalItemCommentResult.class);
                            mView.updateHospitalOrderComments(commentResult);
                        }

                    }
                });


    }

    /**
     * The list variant of the comment query parses into the same HospitalItemCommentResult and
     * reports through the same view method as the home query.
     */
    @Override
    public void searchHospitalOrderListCommentsRequest(Object params) {
        if (mModel == null) {
            return;
        }
        mModel.searchHospitalOrderListComments(params)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            // As in the home query, the indicator is hidden only on a successful
                            // response or on an error.
                            mView.hideLoading();

                            HospitalItemCommentResult commentResult =
                                    json2Bean(parseResponse(objectWiResponse), HospitalItemCommentResult.class);
                            mView.updateHospitalOrderComments(commentResult);

                        }

                    }
                });

    }

    @Override
    public void collectHospitalItemRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Collecting the item reports only success, calling updateCollectResult with true after
        // hiding the loading indicator.
        mModel.collectHospitalItem(params)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            mView.hideLoading();
                            mView.updateCollectResult(true);
                        }

                    }
                });

    }

    @Override
    public void praiseCommentRequest(Object params) {
        if (mModel == null) {
            return;
        }
        mModel.praiseComment(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        // Praise reports both server outcomes: true when the response reports
                        // success and false when it does not. onError calls nothing.
                        if (objectWiResponse.isSuccess()) {
                            mView.updatePriaseResult(true);
                        }
                        else {
                            mView.updatePriaseResult(false);
                        }

                    }
                });

    }

    @Override
    public void getCouponRequest(Object params) {
        if (mModel == null) {
            return;
        }
        mModel.getCoupon(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The only request in this class that shows a loading message. It is
                        // cleared on error, or on success just before the coupon result is
                        // reported as true.
                        mView.showLoading("正在领取优惠券");
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            mView.hideLoading();
                            mView.updateCouponGetResult(true);
                        }

                    }
                });

    }

    @Override
    public void getShareQrcodeRequest(Object params) {
        if (mModel == null) {
            return;
        }
        mModel.getShareQrcode(params)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {

                            // ShareQrcode comes from the bean package instead of the result
                            // package, but it is parsed the same way and passed to
                            // updateShareQrcode.
                            ShareQrcode shareQrcode =
                                    json2Bean(parseResponse(objectWiResponse), ShareQrcode.class);
                            mView.updateShareQrcode(shareQrcode);

                        }

                    }
                });

    }
}
