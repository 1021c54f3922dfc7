/*
 * Fetches encyclopedia data three ways and hands each parsed result to the view: an info list
 * selected by caller-supplied parameters, the whole category list, and a single detail entry. Each
 * request shows a loading message as soon as it is subscribed and hides it in onError or in onNext
 * before the success check. The indicator is therefore removed after an error or any delivered
 * response. List payloads go through jsonToList and the detail payload through json2Bean. A
 * response that does not report success leaves the view without a new result.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaCategory;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaDetailResult;
import com.garbefen.mmk.keystore.http.message.result.EncyclopediaInfo;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.EncyclopediaContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class EncyclopediaPresenter extends EncyclopediaContact.Present {
    @Override
    public void queryEncyclopediaInfoRequest(Object paramsObject) {
        if (mModel == null) {
            return;
        }
        mModel.queryEncyclopediaInfo(paramsObject)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // showLoading runs right after super.onSubscribe, when the request starts,
                        // and is paired with hideLoading in both onError and onNext.
                        mView.showLoading("正在加载中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // Hiding before the isSuccess check means an unsuccessful response still
                        // removes the indicator, even though no result is passed on.
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // jsonToList maps the payload onto a List of EncyclopediaInfo because
                            // this endpoint's result is handled as a list, not a single object.
                            List<EncyclopediaInfo> encyclopediaInfos = jsonToList(parseResponse(objectWiResponse), EncyclopediaInfo.class);

                            mView.queryEncyclopediaInfoResult(encyclopediaInfos);
                        }
                    }
                });
    }

    @Override
    public void queryEncyclopediaCategoryRequest() {
        if (mModel == null) {
            return;
        }
        mModel.queryEncyclopediaCategory()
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
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // Categories also come back as a list, so jsonToList is used with
                            // EncyclopediaCategory as the element type.
                            List<EncyclopediaCategory> encyclopediaCategories = jsonToList(parseResponse(objectWiResponse), EncyclopediaCategory.class);
                            mView.queryEncyclopediaCategoryResult(encyclopediaCategories);
                        }
                    }
                });
    }

    @Override
    public void queryEncyclopediaDetailRequest(Object paramsObject) {
        if (mModel == null) {
            return;
        }
        mModel.queryEncyclopediaDetail(paramsObject)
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
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            // The detail endpoint's payload is mapped onto one
                            // EncyclopediaDetailResult, so json2Bean is used here instead of
                            // jsonToList.
                            EncyclopediaDetailResult encyclopediaDetailResult = json2Bean(parseResponse(objectWiResponse), EncyclopediaDetailResult.class);
                            mView.queryEncyclopediaDetailResult(encyclopediaDetailResult);
                        }
                    }
                });
    }
}
