/*
 * Drives the message-center screen: loading the category summary, loading four kinds of message
 * list, and deleting messages. Every request method follows the same steps: return quietly if no
 * model is attached, run the model call on an IO scheduler, and show a loading message when the
 * subscription starts. It then hides that message on the main thread in both onNext and onError. A
 * successful reply is parsed with json2Bean into the result class for that request and passed to
 * the matching view method. Failed replies and errors give the view nothing beyond hiding the
 * indicator.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.InfoMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.OrderMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SystemMessageListResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.MessageCenterContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class MessageCenterPresenter extends MessageCenterContact.Present {

    @Override
    public void queryMessageCategoryInfoRequest() {
        if (mModel == null) {
            return;
        }
        mModel.queryMessageCategoryInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shown in onSubscribe, which runs when subscribe is called and before any
                        // reply, so the indicator stays up for the whole request. Each terminal
                        // path below hides it again.
                        mView.showLoading("正在加载中...");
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
                            MessageCategoryInfoResult messageCategoryInfoResult = json2Bean(parseResponse(value), MessageCategoryInfoResult.class);
                            mView.queryMessageCategoryInfoResult(messageCategoryInfoResult);
                        }
                    }
                });
    }

    @Override
    public void queryOrderMessageListRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.queryOrderMessageList(msg)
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
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        // An unsuccessful reply is dropped after the indicator is hidden.
                        // queryOrderMessageListResult is not called with null, so the view is not
                        // told that the load failed.
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            OrderMessageListResult orderMessageListResult = json2Bean(parseResponse(value), OrderMessageListResult.class);
                            mView.queryOrderMessageListResult(orderMessageListResult);
                        }
                    }
                });
    }

    @Override
    public void queryInfoMessageListRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.queryInfoMessageList(msg)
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
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            InfoMessageListResult infoMessageListResult = json2Bean(parseResponse(value), InfoMessageListResult.class);
                            mView.queryInfoMessageListResult(infoMessageListResult);
                        }
                    }
                });
    }

    @Override
    public void querySubsidyMessageListRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.querySubsidyMessageList(msg)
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
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            SubsidyMessageListResult subsidyMessageListResult = json2Bean(parseResponse(value), SubsidyMessageListResult.class);
                            mView.querySubsidyMessageListResult(subsidyMessageListResult);
                        }
                    }
                });
    }

    @Override
    public void querySystemMessageListRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.querySystemMessageList(msg)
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
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            SystemMessageListResult systemMessageListResult = json2Bean(parseResponse(value), SystemMessageListResult.class);
                            mView.querySystemMessageListResult(systemMessageListResult);
                        }
                    }
                });
    }

    @Override
    public void deleteMessageRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.deleteMessage(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // Shows a deletion message instead of the loading text the query methods
                        // use.
                        mView.showLoading("删除中...");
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
                            // Called with no arguments, so the view has to know already which
                            // messages it asked to delete.
                            mView.deleteMessageResult();
                        }
                    }
                });
    }
}
