/*
 * Runs the personal-center requests (favourites, coupons, footprints, agreements and favourite
 * counts) by turning each view request into a network call and passing the parsed result back to
 * mView. Each public method follows the same path: it returns early when mModel is null, takes an
 * observable from mModel, subscribes on the io scheduler, observes on the Android main thread, and
 * handles the reply in an anonymous BaseObserver. Most methods show a loading indicator in
 * onSubscribe and hide it in both onError and onNext, so the indicator clears however the call
 * ends. Only replies whose isSuccess() is true reach the view.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.QueryCollectionRequest;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.PersonalCenterContact;
import com.garbefen.mmk.keystore.util.ToastUitl;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Implements the contract's Present methods on top of mModel and mView, which the parent supplies;
 * mModel may be null, but mView is used without a check, so it must be set whenever a callback
 * runs.
 */
public class PersonalCenterPresenter extends PersonalCenterContact.Present {

    @Override
    public void queryCollectionListRequest(Object request) {
        // With no model there is nothing to call, so the request is skipped silently and no
        // loading indicator appears.
        if (mModel == null) return;
        mModel
            .queryCollectionList(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        // The parent receives the disposable first. In RxJava, onSubscribe runs at
                        // subscribe time on the thread that called this method, not through the
                        // main-thread scheduler, so showLoading runs on that caller's thread.
                        super.onSubscribe(disposable);
                        mView.showLoading("数据加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // Clears the indicator on failure so the view is not left loading; the
                        // error itself is not passed on.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // The indicator is hidden before the success check, so an unsuccessful
                        // reply also clears it.
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // Type 1 selects project favourites parsed as ProjectCollectionResult;
                            // any other value, such as 0 or 2, falls to the goods branch and is
                            // parsed as GoodsCollectionResult.
                            if (((QueryCollectionRequest) request).getType()
                                    == 1) { // 医美项目收藏
                                ProjectCollectionResult projectCollectionResult =
                                        json2Bean(
                                                parseResponse(objectWiResponse),
                                                ProjectCollectionResult.class);
                                // Both branches report through queryCollectionListResult, so the
                                // view receives project and goods results under the same method
                                // name.
                                mView.queryCollectionListResult(projectCollectionResult);
                            } else { // 商品收藏
                                GoodsCollectionResult goodsCollectionResult =
                                        json2Bean(
                                                parseResponse(objectWiResponse),
                                                GoodsCollectionResult.class);
                                mView.queryCollectionListResult(goodsCollectionResult);
                            }
                        }
                    }
                });
    }

    @Override
    public void queryProjectCollectionListRequest(Object request) {
        if (mModel == null) return;
        mModel
                .queryProjectCollectionList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);

                            }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                // A successful reply is parsed straight into
                                // ProjectCollectionResult; any other reply is dropped without
                                // telling the view.
                                if (objectWiResponse.isSuccess()) {
                                    ProjectCollectionResult projectCollectionResult =
                                            json2Bean(
                                                    parseResponse(objectWiResponse),
                                                    ProjectCollectionResult.class);
                                    mView.queryProjectCollectionListResult(projectCollectionResult);
                                }
                            }
                            @Override
                            public void onError(ResponeException e) {

                            }
                        });
    }

    @Override
    public void queryMallGoodsCollectionListRequest(Object request) {
        if (mModel == null) return;
        mModel
                .queryMallGoodsCollectionList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);

                            }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                // Only a successful reply is parsed; otherwise the view is not
                                // notified.
                                if (objectWiResponse.isSuccess()) {
                                    GoodsCollectionResult goodsCollectionResult =
                                            json2Bean(
                                                    parseResponse(objectWiResponse),
                                                    GoodsCollectionResult.class);
                                    mView.queryMallGoodsCollectionListResult(goodsCollectionResult);
                                }
                            }
                            @Override
                            public void onError(ResponeException e) {

                            }
                        });
    }
    
    @Override
    public void deleteCollectionRequest(Object request) {
        if (mModel == null) return;
        mModel
            .deleteCollection(request)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading("删除中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The reply body is not read; the view only learns that the delete
                            // succeeded.
                            mView.deleteCollectionResult();
                        }
                    }
                });
    }

    @Override
    public void queryCollectionNumberRequest() {
        if (mModel == null) return;
        mModel
            .queryCollectionNumber()
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(
                new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading("加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) { mView.hideLoading(); }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The counts come back as a single object, parsed as
                            // CollectionNumberResult.
                            CollectionNumberResult collectionNumberResult =
                                    json2Bean(
                                            parseResponse(objectWiResponse),
                                            CollectionNumberResult.class);
                            mView.queryCollectionNumberResult(collectionNumberResult);
                        }
                    }
                });
    }

    @Override
    public void queryCouponListRequest(Object request) {
        if (mModel == null) return;
        mModel
            .queryCouponList(request)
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
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // jsonToList is used here instead of json2Bean because the payload is
                            // a list, which becomes List<CouponBean>.
                            List<CouponBean> couponBeanList =
                                    jsonToList(
                                            parseResponse(objectWiResponse), CouponBean.class);
                            mView.queryCouponListResult(couponBeanList);
                        }
                    }
                });
    }

    @Override
    public void queryFootprintListRequest(Object request) {
        if (mModel == null) return;
        mModel
            .queryFootprintList(request)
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
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The local is named couponBeanList, but it holds FootprintResult
                            // items.
                            List<FootprintResult> couponBeanList =
                                    jsonToList(
                                            parseResponse(objectWiResponse),
                                            FootprintResult.class);
                            mView.queryFootprintListResult(couponBeanList);
                        }
                    }
                });
    }

    @Override
    public void queryProjectFootprintListRequest(Object request) {
        if (mModel == null) return;
        mModel
                .queryProjectFootprintList(request)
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
                            public void onError(ResponeException e) {
                                mView.hideLoading();
                            }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                mView.hideLoading();
                                if (objectWiResponse.isSuccess()) {
                                    List<ProjectFootprintResult> couponBeanList =
                                            jsonToList(
                                                    parseResponse(objectWiResponse),
                                                    ProjectFootprintResult.class);
                                    mView.queryProjectFootprintListResult(couponBeanList);
                                }
                            }
                        });
    }

    @Override
    public void collectGoodsOrProjectRequest(Object request) {
        if (mModel == null) return;
        mModel
            .collectGoodsOrProject(request)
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
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // TextUtils.isEmpty treats null and an empty string alike, so a
                            // successful reply without a message shows no toast.
                            if(!TextUtils.isEmpty(objectWiResponse.getMessage()))
                                ToastUitl.showShort(objectWiResponse.getMessage());
                        }
                    }
                });
    }

    @Override
    public void deleteFootprintRequest(Object request) {
        if(mModel == null) return;
        mModel
                .deleteFootprint(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable disposable) {
                        super.onSubscribe(disposable);
                        mView.showLoading("删除中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            mView.deleteFootprintResult();
                        }
                    }
                });
    }

    @Override
    public void queryAgreementListRequest(Object request) {
        if (mModel == null) return;
        mModel
                .queryAgreementList(request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        new BaseObserver<WiResponse<Object>>() {
                            @Override
                            public void onSubscribe(Disposable disposable) {
                                super.onSubscribe(disposable);
                                mView.showLoading("加载中...");
                            }

                            @Override
                            public void onError(ResponeException e) {
                                mView.hideLoading();
                            }

                            @Override
                            public void onNext(WiResponse<Object> objectWiResponse) {
                                // The indicator is hidden first, so it clears even when the reply
                                // is not successful.
                                mView.hideLoading();
                                if (objectWiResponse.isSuccess()) {
                                    List<AgreementResult> couponBeanList =
                                            jsonToList(
                                                    parseResponse(objectWiResponse),
                                                    AgreementResult.class);
                                    mView.queryAgreementListResult(couponBeanList);
                                }
                            }
                        });
    }
}
