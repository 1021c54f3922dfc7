/*
 * Loads the points-mall home screen: the goods list, two banner lists, the mall's category data
 * and the tab category list. Each method checks the inherited mModel, runs the model's Observable
 * on the IO scheduler and delivers it on the Android main thread. A successful payload is parsed
 * with json2Bean or jsonToList and sent to one view callback. The methods are independent, so the
 * screen can fire them in any order.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Each request is skipped when mModel is null. No method here checks the activity state before
 * updating mView.
 */
public class IntergralMallPresenter extends IntergralMallContact.present {
    @Override
    public void searchGoodsListRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((IntergralMallContact.Model)this.mModel).searchGoodsList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                mView.hideLoading();
                if(value.isSuccess()){
                    IntergralMallItemListResult result = json2Bean(parseResponse(value), IntergralMallItemListResult.class);
                    mView.searchGoodsListResult(result);
                }
            }
        });
    }

    @Override
    public void getAllBinnerRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((IntergralMallContact.Model)this.mModel).getAllBinner(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                mView.hideLoading();
                if(value.isSuccess()){
                    List<MainBannerResult> list = jsonToList(parseResponse(value), MainBannerResult.class);
                    mView.updateBanner(list);
                }
            }
        });
    }

    @Override
    public void getBannerBottomRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((IntergralMallContact.Model)this.mModel).getAllBinner(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                mView.hideLoading();
                if(value.isSuccess()){
                    List<MainBannerResult> list = jsonToList(parseResponse(value), MainBannerResult.class);
                    mView.updateBannerBottom(list);
                }
            }
        });
    }

    @Override
    public void queryIntergralMallTypeRequest() {
        if(this.mModel == null){
            return;
        }
        ((IntergralMallContact.Model)this.mModel).queryIntergralMallType().subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                mView.hideLoading();
                if(value.isSuccess()){
                    GoodsCategoryResult result = json2Bean(parseResponse(value), GoodsCategoryResult.class);
                    mView.upDateIntergralMallType(result);
                }
            }
        });
    }

    @Override
    public void queryTabCategoryListRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((IntergralMallContact.Model)this.mModel).queryTabCategoryList(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                    List<TabCategoryResult> list = jsonToList(parseResponse(value), TabCategoryResult.class);
                    mView.queryTabCategoryListResult(list);
                }
            }
        });
    }
}
