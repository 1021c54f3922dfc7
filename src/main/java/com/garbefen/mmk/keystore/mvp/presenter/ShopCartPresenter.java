/*
 * Drives the shopping cart and checkout screens: each request method turns a view request into a
 * call on mModel and hands the parsed result back to mView. Every method follows one shape. It
 * returns quietly when mModel is null, runs the model's observable on the io scheduler, switches
 * to the Android main thread, and reacts through an anonymous BaseObserver. Delete, collect,
 * confirm, submit, pay, quantity update, password check and credit lookup show a loading message
 * while they run. The cart, freight and recommendation queries run without one. The view gets a
 * result callback only when the response reports success.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The callbacks call mView directly with no null check, so a view has to be attached before any
 * request's callbacks fire.
 */
public class ShopCartPresenter extends ShopCartContact.Present {
    @Override
    public void queryShopCartRequest(Object request) {
        // Without a model the request is dropped. No subscription is made, no loading indicator
        // appears and the view is never called back.
        if (mModel == null) {
            return;
        }

        // Network work runs on the io scheduler, and the callbacks are delivered on the Android
        // main thread, so every mView call in them runs on the UI thread.
        mModel.queryShopCart(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Only forwards to BaseObserver; this query shows no loading indicator, so the
                // cart can refresh without blocking the screen.
                super.onSubscribe(d);
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                // A response that is not successful is dropped here without telling the view.
                if(response.isSuccess()){
                    // parseResponse extracts the payload string and json2Bean maps it onto
                    // ShopCartResult; both helpers are inherited from the contract's presenter
                    // base.
                    ShopCartResult shopCartResult = json2Bean(parseResponse(response),ShopCartResult.class);
                    mView.queryShopCartResult(shopCartResult);
                }
            }

            // Nothing to undo on failure: no loading indicator was shown for this query.
            @Override
            public void onError(ResponeException e) {

            }
        });
    }

    @Override
    /**
     * 从购物车删除商品
     */
    public void deleteShopCartRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.deleteShopCart(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                // Shown as soon as the subscription starts, before the model call has produced
                // anything, so the user sees progress for the whole delete.
                mView.showLoading("正在加载中...");
            }

            @Override
            public void onError(ResponeException e) {
                // Hiding here as well as in onNext means the indicator is cleared whether the call
                // fails or completes.
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                // Hidden before the success check, so an unsuccessful response still clears the
                // indicator even though no result callback follows.
                mView.hideLoading();
                if(response.isSuccess()){
                    // Carries no payload; the view only learns that the delete succeeded.
                    mView.deleteShopCartResult();
                }
            }
        });
    }

    @Override
    public void addToCollectionRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.addToCollection(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                if(response.isSuccess()){
                    // Like the delete, success is signalled without data.
                    mView.addToCollectionResult();
                }
            }
        });
    }

    @Override
    public void confirmOrderRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.confirmOrder(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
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
                if(response.isSuccess()){
                    // Unlike the plain success callbacks, confirm and submit hand the view a typed
                    // result parsed from the payload.
                    ConfirmOrderResult result = json2Bean(parseResponse(response),ConfirmOrderResult.class);
                    mView.confirmOrderResult(result);
                }
            }
        });
    }

    @Override
    public void submitOrderRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.submitOrder(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
               // Submit, pay, quantity update, password check and credit lookup use this message,
               // while delete, collect and confirm use the other one.
               mView.showLoading("加载中,请稍后...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    SubmitOrderResult result = json2Bean(parseResponse(response),SubmitOrderResult.class);
                    mView.submitOrderResult(result);
                }
            }
        });
    }

    @Override
    public void payBalanceRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.payBalance(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("加载中,请稍后...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    // Payment success reaches the view with no payload.
                    mView.payBalanceResult();
                }
            }
        });
    }

    @Override
    public void updateShopCartNumberRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.updateShopCartNumber(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("加载中,请稍后...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    // Quantity changes report success only; no updated cart data is passed along.
                    mView.updateShopCartNumberResult();
                }
            }
        });
    }

    @Override
    public void queryFreightRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.queryFreight(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                // Freight, like the cart query, runs without a loading indicator.
                super.onSubscribe(d);
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                if(response.isSuccess()){
                    FreightResult result = json2Bean(parseResponse(response),FreightResult.class);
                    // The parsed FreightResult is passed to the view whole.
                    mView.queryFreightResult(result);
                }
            }

            @Override
            public void onError(ResponeException e) {

            }
        });
    }

    @Override
    public void verifyPasswordRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.verifyPassword(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("加载中,请稍后...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                    VerifyPasswordResult result = json2Bean(parseResponse(response),VerifyPasswordResult.class);
                    // The verification outcome is passed as a parsed VerifyPasswordResult, so the
                    // view reads the result's fields itself.
                    mView.verifyPasswordResult(result);
                }
            }
        });
    }

    @Override
    public void getWithDrawCreditRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.getWithDrawCredit(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                mView.showLoading("加载中,请稍后...");
            }

            @Override
            public void onError(ResponeException e) {
                mView.hideLoading();
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                mView.hideLoading();
                if(response.isSuccess()){
                     // The credit payload is read by hand with org.json instead of json2Bean,
                     // because only one field is needed.
                     String result = parseResponse(response);
                     try {
                         JSONObject jsonObject = new JSONObject(result);
                         // optInt returns 0 when the key is missing or not numeric and coerces
                         // numeric strings. For example, {"user_credit":120} and
                         // {"user_credit":"120"} both give 120, and {} gives 0.
                         int credit = jsonObject.optInt("user_credit");
                         mView.getWithDrawCreditResult(credit);
                     } catch (JSONException e) {
                         // A payload that is not a JSON object only prints the stack trace. The
                         // loading indicator has already been hidden, and getWithDrawCreditResult
                         // is not called.
                         e.printStackTrace();
                     }
                }
            }
        });
    }

    @Override
    public void queryShopCarRecommendRequest() {
        if (mModel == null) {
            return;
        }

        // The only request here that takes no argument; the model call is built without request
        // data.
        mModel.queryShopCarRecommend().subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                if(response.isSuccess()){
                    // jsonToList maps the payload onto a list of IntegralGoodsBean instead of a
                    // single bean.
                    List<IntegralGoodsBean> result = jsonToList(parseResponse(response),IntegralGoodsBean.class);
                    mView.queryShopCarRecommendResult(result);
                }
            }

            // No indicator was shown, so an error leaves the screen as it was.
            @Override
            public void onError(ResponeException e) {

            }
        });
    }

    @Override
    public void queryLifeBeautyRecommendRequest(Object request) {
        if (mModel == null) {
            return;
        }

        mModel.queryLifeBeautyRecommend(request).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread()).subscribe(new BaseObserver<WiResponse<Object>>() {
            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
            }

            @Override
            public void onNext(WiResponse<Object> response) {
                if(response.isSuccess()){
                    // Same list parsing as the cart recommendation, but with
                    // LifeBeautyServiceResult elements and a request argument.
                    List<LifeBeautyServiceResult> result = jsonToList(parseResponse(response),LifeBeautyServiceResult.class);
                    mView.queryLifeBeautyRecommendResult(result);
                }
            }

            @Override
            public void onError(ResponeException e) {

            }
        });
    }
}
