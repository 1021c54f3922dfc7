/*
 * Fetches the member's card list for the member-card screen. The model call runs on an IO thread,
 * and a loading message appears on subscribe. On the main thread the message is hidden on error. A
 * successful reply is parsed into a list of VipCardBean and passed to queryMemberCardListResult.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.VipCardBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.MemberCardContract;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MemberCardPresenter extends MemberCardContract.Present {

    @Override
    public void queryMemberCardListRequest(Object msg) {
        if (mModel == null) {
            return;
        }
        mModel.queryMemberCardList(msg)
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
                        // The loading message is hidden before the success check, so it also
                        // closes for failed replies, though those pass no list to the view.
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        } else {
                            List<VipCardBean> list = jsonToList(parseResponse(value), VipCardBean.class);
                            mView.queryMemberCardListResult(list);
                        }
                    }
                });
    }
}
