/*
 * Loads a points-mall item's detail screen: its details, spec options, spec prices and comments,
 * and also sends collect, buy-now, add-to-cart, comment praise, coupon and share-QR-code requests.
 * Every method follows one pattern. It checks the inherited mModel, takes an Observable from the
 * model, runs it on the IO scheduler and observes it on the Android main thread. A successful
 * WiResponse payload is turned into a typed result with parseResponse and json2Bean or jsonToList,
 * then passed to the matching mView callback. The methods share only the inherited mModel, mView
 * and mActivity and need no call order among themselves.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsSpecRequest;
import com.garbefen.mmk.keystore.http.message.result.AddShopCarResult;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsSpecResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsSpecPriceResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.MallGoodsDetailContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Works against the contract's Model and View through inherited fields. Each method returns at
 * once when mModel is null, so a request made before a model is attached is dropped, not queued.
 */
public class IntergralMallItemDetailPresenter extends MallGoodsDetailContact.Present {
    @Override
    public void searchMallDetailRequest(MallGoodsDetailRequest request,boolean isLogin) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).searchIntergralMallItemDetail(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                // A failed request still clears any loading indicator the screen is showing.
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                // A response that arrives after the activity is gone or finishing is dropped, so a
                // screen that is closing is not updated.
                if(mActivity == null || mActivity.isFinishing())
                    return;

                mView.hideLoading();
                // The loading indicator is hidden for every delivered response. Only a success
                // response is parsed and forwarded; any other response ends here.
                if(value.isSuccess()){
                    IntergralMallGoodsDetailResult intergralMallGoodsDetailResult = json2Bean(parseResponse(value), IntergralMallGoodsDetailResult.class);
                    mView.searchMallGoodsDetailResult(intergralMallGoodsDetailResult);
                }

            }
        });
    }

    @Override
    public void searchMallSpecRequest(MallGoodsSpecRequest request) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).searchMallGoodsSpec(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {}

            @Override
            public void onNext(WiResponse<Object> value) {
                if(mActivity == null || mActivity.isFinishing())
                    return;

                if(value.isSuccess()){
                    // each array element is itself a list of spec options
                    JSONArray jsonArray = JSON.parseArray(parseResponse(value));
                    List<List<IntergralMallGoodsSpecResult>> allSelectedSpec = new ArrayList<>();
                    for(Object object : jsonArray){
                        // Each element is turned back into JSON text with toString so that
                        // jsonToList can parse it as a list of IntergralMallGoodsSpecResult.
                        allSelectedSpec.add(jsonToList(object.toString(), IntergralMallGoodsSpecResult.class));
                    }

                    mView.searchMallGoodsSpecResult(allSelectedSpec);
                }
            }
        });

    }

    @Override
    public void searchMallSpecPriceRequest(MallGoodsSpecRequest request) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).searchMallGoodsSpecPrice(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {}

            @Override
            public void onNext(WiResponse<Object> value) {
                if(mActivity == null || mActivity.isFinishing())
                    return;

                if(value.isSuccess()){
                    List<MallGoodsSpecPriceResult> list = jsonToList(parseResponse(value), MallGoodsSpecPriceResult.class);
                    mView.searchMallGoodsSpecPriceResult(list);
                }
            }
        });
    }

    @Override
    public void searchMallOrderCommentsRequest(MallGoodsCommentsRequest request) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).searchMallOrderComments(request).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                if(mActivity == null || mActivity.isFinishing())
                    return;

                mView.hideLoading();
                if(value.isSuccess()){
                    MallGoodsCommentsResult result = json2Bean(parseResponse(value),MallGoodsCommentsResult.class);
                    mView.searchMallOrderCommentsResult(result);
                }
            }
        });
    }

    @Override
    public void collectIntergralMallItemRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).collectIntergralMallItem(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                    mView.updateImtergralCollectResult(true);
                }
            }
        });
    }

    @Override
    public void buyNowRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).buyShopNow(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("正在提交订单");

            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                // The message is hidden before the success check, so a rejected order also clears
                // it.
                mView.hideLoading();
                if(value.isSuccess()){
                    ConfirmOrderResult result = json2Bean(parseResponse(value), ConfirmOrderResult.class);
                    mView.updateBuyNowResult(result);
                }
            }
        });
    }

    @Override
    public void addShopCardRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).addShopCar(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("正在加入购物车,请稍候...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                mView.hideLoading();
                if(value.isSuccess()){
                    AddShopCarResult addShopCarResult = json2Bean(parseResponse(value), AddShopCarResult.class);
                    mView.updateAddShopCarResult(addShopCarResult);
                }
            }
        });
    }

    @Override
    public void praiseCommentRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).praiseComment(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                if(value.isSuccess()){
                    mView.updatePriaseResult(true);
                }else{
                    mView.updatePriaseResult(false);
                }
            }

            @Override
            public void onError(ResponeException e) {

            }
        });
    }

    @Override
    public void getCouponRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).getCoupon(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                mView.showLoading("正在领取优惠券");
                super.onSubscribe(d);
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> value) {
                if(value.isSuccess()){
                    mView.hideLoading();
                    mView.updateCouponGetResult(true);
                }
            }
        });
    }

    @Override
    public void getShareQrcodeRequest(Object body) {
        if(this.mModel == null){
            return;
        }
        ((MallGoodsDetailContact.Model)this.mModel).getShareQrcode(body).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                    ShareQrcode shareQrcode = json2Bean(parseResponse(value), ShareQrcode.class);
                    mView.updateShareQrcode(shareQrcode);
                }
            }
        });
    }
}
