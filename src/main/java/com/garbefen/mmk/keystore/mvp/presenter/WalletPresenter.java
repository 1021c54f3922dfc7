/*
 * Runs the wallet screen's server calls. Each public method checks for an inherited model, gets an
 * Observable from it, runs the call on the RxJava io scheduler and handles the reply on the
 * Android main thread. Each request subscribes a BaseObserver whose onNext acts only when the
 * response reports isSuccess. The reply data is converted with the inherited parseResponse plus
 * json2Bean or jsonToList, or by a direct cast, and the result goes to the matching mView
 * callback. Only the balance, withdraw and image-upload requests show a loading indicator, and
 * most requests have empty onError handlers, so a failure leaves the view unchanged.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.BalanceWaterResult;
import com.garbefen.mmk.keystore.bean.RewardBean;
import com.garbefen.mmk.keystore.bean.XbApiUserSign;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.BalanceAndBankCardResult;
import com.garbefen.mmk.keystore.http.message.result.BalanceResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.QueueTipResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.message.result.WithdrawTipResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.WalletContact;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

/**
 * Holds no fields of its own. It expects the inherited mModel and mView to be set before any
 * request method runs, and only mModel is checked for null.
 */
public class WalletPresenter extends WalletContact.Present {


    /**
     * Fetches the balance, passing postValues to the model unchanged. The loading message appears
     * on subscribe and is hidden on an error or on any delivered response, whether or not that
     * response reports success.
     */
    @Override
    public void queryBalanceRequest(final Object postValues) {
        // With no model there is nothing to call, so the request is dropped without any view
        // callback or loading state. Every request method below begins with this same check.
        if(mModel == null){
            return;
        }
        // subscribeOn puts the model call on the io scheduler, and observeOn delivers every
        // callback on the main thread, which is what lets the mView calls below update the UI.
        mModel.queryBalance(postValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The Disposable goes to BaseObserver's own onSubscribe first; the loading
                        // message is shown only after that.
                        super.onSubscribe(d);
                        mView.showLoading("加载中...");
                    }
                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        // Hiding first means a response with isSuccess false still clears the
                        // indicator, even though the view then gets no result callback.
                        mView.hideLoading();
                        String resultTest = String.valueOf(result.getData());
                        if(result.isSuccess()){
                            // The response data goes through parseResponse and then json2Bean to
                            // become a BalanceResult, which is handed to the view without a null
                            // check.
                            BalanceResult balanceResult = json2Bean(parseResponse(result),BalanceResult.class);
                            mView.queryBalanceResult(balanceResult);
                        }
                    }
                });
    }

    /**
     * Requests the balance-water list. Unlike queryBalanceRequest it shows no loading indicator,
     * yet it still calls hideLoading on an error and on every delivered response.
     */
    @Override
    public void queryBalanceWaterRequest(final Object postValues) {
        if(mModel == null){
            return;
        }
        mModel.queryBalanceWater(postValues).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            BalanceWaterResult balanceWaterResult = json2Bean(parseResponse(result),BalanceWaterResult.class);
                            // A null parse result is forwarded as a null list instead of being
                            // skipped, so the view is still told the request finished. A non-null
                            // result passes only its getList() value.
                            if(balanceWaterResult != null){
                                mView.queryBalanceWaterResult(balanceWaterResult.getList());
                            }else{
                                mView.queryBalanceWaterResult(null);
                            }
                        }
                    }
                });
    }

    /**
     * Submits a withdrawal built from postValues. Success carries no data to the view, only the
     * withdrawResult signal, and an unsuccessful response just clears the loading message.
     */
    @Override
    public void withdrawRequest(final Object postValues) {
        if(mModel == null){
            return;
        }
        mModel.withdraw(postValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("加载中...");
                    }
                    @Override
                    public void onError(ResponeException e) {
                       mView.hideLoading();
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            mView.withdrawResult();
                        }
                    }
                });
    }

    /**
     * Uploads the given file through the model and shows an upload message while the call runs.
     */
    @Override
    public void uploadImageRequet(File file) {
        if(mModel == null){
            return;
        }
        mModel.uploadImage(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("图片上传中");
                    }
                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        mView.hideLoading();
                        if(result.isSuccess()){
                            UpLoadImgResult uploadImgResult =json2Bean(parseResponse(result),UpLoadImgResult.class);
                            // Only the URL from the parsed UpLoadImgResult reaches the view; the
                            // rest of the parsed object is not used.
                            mView.uploadImageResult(uploadImgResult.getUrl());
                        }
                    }
                });
    }

    /**
     * Asks the model for a code using postValues, with no loading state. Errors and unsuccessful
     * responses are both dropped, so the view hears back only through getCodeResult on success.
     */
    @Override
    public void getCodeRequest(Object postValues) {
        if(mModel == null){
            return;
        }

        mModel.getCode(postValues).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            mView.getCodeResult();
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });

    }

    /**
     * Reads the sign status. It comes back as an Integer held directly in the response data, not
     * as a JSON object, so no parsing helper is used.
     */
    @Override
    public void querySignequest() {
        if(mModel == null){
            return;
        }
        Observable<WiResponse<Object>> responeObservable = mModel.querySignStatus();
        responeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {


                        if(result.isSuccess()){
                            int signType = (Integer)result.getData();
                            // Only the value 1 maps to true; any other integer, for example 0 or
                            // 2, is reported to the view as false.
                            boolean status = signType == 1 ? true : false;
                            mView.updateSignStatusResult(status);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Fetches a withdraw time that the response data holds directly as an Integer, and passes it
     * to the view unchanged.
     */
    @Override
    public void queryWithdrawTimeRequest() {
        if(mModel == null){
            return;
        }
        Observable<WiResponse<Object>> responeObservable = mModel.queryWithdrawTime();
        responeObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            int time = (Integer)result.getData();
                            mView.queryWithdrawTimeResult(time);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Parses the response into a WithdrawTipResult with no null check, so the view receives
     * whatever json2Bean returns.
     */
    @Override
    public void queryWithdrawTipRequest() {
        if(mModel == null){
            return;
        }
        mModel.queryWithdrawTip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            WithdrawTipResult balanceResult = json2Bean(parseResponse(result),WithdrawTipResult.class);
                            mView.queryWithdrawTipResult(balanceResult);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Fetches the withdrawable money and the bank card details in one response, which is parsed
     * into a single BalanceAndBankCardResult and passed on without a null check.
     */
    @Override
    public void queryWithdrawMoneyAndBankCardRequest() {
        if(mModel == null){
            return;
        }
        mModel.queryWithdrawMoneyAndBankCard()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            BalanceAndBankCardResult balanceAndBankCardResult = json2Bean(parseResponse(result),BalanceAndBankCardResult.class);
                            mView.queryWithdrawMoneyAndBankCardResult(balanceAndBankCardResult);

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Queries the tax for the withdrawal described by postValues.
     */
    @Override
    public void queryWithdrawTaxRequest(Object postValues) {
        if(mModel == null){
            return;
        }
        mModel.queryWithdrawTax(postValues)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            // The response data is cast straight to String, so the tax reaches the
                            // view as text rather than as a number.
                            String tax  = (String)result.getData();
                            mView.queryWithdrawTaxResult(tax);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Loads a list of MainBannerResult and reports it through queryAdResult. queryWalletAdRequest
     * uses the same callback, so the view cannot tell which request a given list came from.
     */
    @Override
    public void queryAdRequest() {
        if(mModel == null){
            return;
        }
        mModel.queryAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            List<MainBannerResult> mainBannerResults = jsonToList(parseResponse(result),MainBannerResult.class);
                            mView.queryAdResult(mainBannerResults);

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Differs from queryAdRequest only in calling queryWalletAd on the model. The parsed list is
     * forwarded even when it is null.
     */
    @Override
    public void queryWalletAdRequest() {
        if(mModel == null){
            return;
        }
        mModel.queryWalletAd()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            List<MainBannerResult> mainBannerResults = jsonToList(parseResponse(result),MainBannerResult.class);
                            mView.queryAdResult(mainBannerResults);

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Parses reward entries as a list of RewardBean.
     */
    @Override
    public void queryWalletRewardRequest() {
        if(mModel == null){
            return;
        }
        mModel.queryWalletReward()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            List<RewardBean> rewardBeans = jsonToList(parseResponse(result),RewardBean.class);
                            // Unlike the ad requests, a null list is not passed on, so the view
                            // keeps its previous reward state when parsing yields nothing.
                            if(rewardBeans != null){
                                mView.queryRewardResult(rewardBeans);
                            }

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

    /**
     * Loads queue tips. Only the getTips() value of the parsed QueueTipResult reaches the view.
     */
    @Override
    public void queryQueueTipRequest() {

        if(mModel == null){
            return;
        }
        mModel.queryQueueTip()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            QueueTipResult queueTipResult = json2Bean(parseResponse(result),QueueTipResult.class);
                            mView.queryQueueTipResult(queueTipResult.getTips());

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });

    }

    /**
     * Sends postValue to the model's getXbApiUserSign call and hands the parsed XbApiUserSign
     * object to the view's xbApiUserSign callback unchanged.
     */
    @Override
    public void xbApiUserSignRequest(Object postValue) {
        if(mModel == null){
            return;
        }
        mModel.getXbApiUserSign(postValue)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            XbApiUserSign xbApiUserSign =json2Bean(parseResponse(result),XbApiUserSign.class);
                            mView.xbApiUserSign(xbApiUserSign);

                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }
                });
    }

}
