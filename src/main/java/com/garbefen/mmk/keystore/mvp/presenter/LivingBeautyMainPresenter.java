/*
 * Loads the living-beauty main screen: banners, categories and a shop list. Each method returns
 * early when the inherited mModel is null. Otherwise it runs the model's Observable on the IO
 * scheduler, observes it on the Android main thread and gives a parsed success payload to one
 * mView update method. The three requests share no state beyond the inherited fields, so the
 * screen may call them in any order.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.BeautyCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.LivingBeautyMainContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class LivingBeautyMainPresenter extends LivingBeautyMainContact.Present {
    @Override
    public void getBannerRequest() {
        if(this.mModel == null){
            return;
        }
        ((LivingBeautyMainContact.Model)this.mModel).getBanner().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                // Only the failure path touches the loading indicator in this class.
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                if(value.isSuccess()){
                    List<MainBannerResult> mainBanner = jsonToList(parseResponse(value), MainBannerResult.class);
                    mView.updateBanner(mainBanner);
                }
            }
        });

    }

    @Override
    public void getCategoryRequest() {
        if(this.mModel == null){
            return;
        }
        ((LivingBeautyMainContact.Model)this.mModel).getCategory().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                if(value.isSuccess()){
                    List<BeautyCategoryResult> category = jsonToList(parseResponse(value), BeautyCategoryResult.class);
                    mView.updateCategory(category);
                }
            }
        });
    }

    @Override
    public void getLivingBeautyListRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((LivingBeautyMainContact.Model)this.mModel).getLivingBeautyList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                if(value.isSuccess()){
                    BeautyShopListResult shopListResult = json2Bean(parseResponse(value), BeautyShopListResult.class);
                    mView.updateLivingBeautyList(shopListResult);
                }
            }
        });
    }
}
