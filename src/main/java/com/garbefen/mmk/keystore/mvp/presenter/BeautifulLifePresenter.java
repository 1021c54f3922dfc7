/*
 * Loads data for a category-and-shop page: category lists at several levels, a shop list and
 * bottom banner ads. Each request returns early when mModel is null, runs on the io scheduler and
 * is observed on the main thread. Successful payloads are parsed into lists of result beans with
 * jsonToList and handed to BeautifulLifeContact.View after a cast of mView. Only the shop list
 * shows a loading message, while all three call hideLoading on error.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq;
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class BeautifulLifePresenter extends BeautifulLifeContact.Present {
    /**
     * One endpoint serves three lists; the request's level and is_top fields decide which view
     * method receives the parsed BeautifulCategoryResult list.
     */
    @Override
    public void queryCategoryTypeRequest(BeautifulCategoryReq msg) {
        if(mModel==null)
            return;
        mModel.queryCategoryType(msg)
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
                            List list = jsonToList(parseResponse(response),BeautifulCategoryResult.class);
                            // Routing: level 1 with is_top 1 goes to updateFirstTypeResult, level
                            // 2 with is_top 1 to updateSecondTypeResult, and level 1 with is_top 0
                            // to updateTabTypeResult. Any other pair, such as level 2 with is_top
                            // 0, is parsed but delivered nowhere. msg is read here when the
                            // response arrives, so its fields must still hold the values the
                            // request was sent with.
                            if(msg.getLevel()==1&&msg.getIs_top()==1)
                                ((BeautifulLifeContact.View)mView).updateFirstTypeResult(list);
                            if(msg.getLevel()==2&&msg.getIs_top()==1)
                                ((BeautifulLifeContact.View)mView).updateSecondTypeResult(list);
                            if(msg.getLevel()==1&&msg.getIs_top()==0)
                                ((BeautifulLifeContact.View)mView).updateTabTypeResult(list);
                        }
                    }
                });
    }

    @Override
    public void getBeautifulShopListRequest(Object req) {
        if(mModel==null)
            return;
        mModel.queryBeautifulShopList(req)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    // The response is parsed as a list of BeautyShopListResult entries and passed
                    // whole to the view.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List list = jsonToList(parseResponse(response),BeautyShopListResult.class);
                            ((BeautifulLifeContact.View)mView).updateBeautifulShopList(list);
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void getBottomAdsRequest(Object req) {
        if(mModel==null)
            return;
        mModel.getBottomAds(req)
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

                    // Banner entries reuse the MainBannerResult bean; no loading message is shown
                    // for this request.
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List list = jsonToList(parseResponse(response),MainBannerResult.class);
                            ((BeautifulLifeContact.View)mView).updateBottomAdsList(list);
                        }
                    }
                });

    }
}
