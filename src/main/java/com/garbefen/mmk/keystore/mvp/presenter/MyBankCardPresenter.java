/*
 * Handles the bank-card screen: adding, listing and deleting cards, requesting a verification
 * code, and checking a password. Each method returns if no model is attached. Otherwise it runs
 * the model call on an IO scheduler and delivers the reply on the Android main thread to an
 * anonymous BaseObserver. The card calls look up their loading text by resource name through
 * StringUtil and mContext, while the password check uses a literal. Where a reply carries data, it
 * is parsed with json2Bean or jsonToList before reaching the view.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.MyBankCardContact;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MyBankCardPresenter extends MyBankCardContact.Present {

    @Override
    public void AddBankCardRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.AddBankCard(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext,"add_bank_card_tip"));
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            mView.hideLoading();
                            toast(StringUtil.getStringById(mContext,"add_success_tip"));
                            mView.addBankCardResult();
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });
    }

    @Override
    public void queryBankCardRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.queryBankCard(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext,"query_bank_card_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            List<BankCardBean> list = jsonToList(parseResponse(value), BankCardBean.class);
                            mView.queryBankCardResult(list);
                        }
                    }
                });
    }

    @Override
    public void DeleteBankCardRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.DeleteBankCard(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext,"delete_bank_card_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        mView.updateMyBankCaerList();
                    }
                });
    }

    @Override
    public void getCodeRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.getCode(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // No loading message is shown for this request, though both outcomes still
                        // call hideLoading.
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        }
                        mView.getCodeResult();
                    }
                });
    }

    @Override
    public void verifyPasswordRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.verifyPassword(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading("请求中...");
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            // json2Bean reads the payload as one object here, unlike
                            // queryBankCardRequest, which reads a list.
                            VerifyPasswordResult verifyPasswordResult = json2Bean(parseResponse(value), VerifyPasswordResult.class);
                            mView.verifyPasswordResult(verifyPasswordResult);
                        }
                    }
                });
    }
}
