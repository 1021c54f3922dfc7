/*
 * Runs a hospital item search through mModel and passes the decoded HospitalItemListResult to
 * mView. The request runs on the io scheduler with callbacks on the main thread. A loading tip is
 * shown on subscribe and hidden on either a response or an error, and only a successful response
 * reaches updateHospitalSearchResult.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemSearchContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

public class HospitalItemSearchPresenter extends HospitalItemSearchContact.Present {

    @Override
    public void getHospitalSearchRequest(Object params) {
        // With no model nothing is requested and the view gets no callback.
        if (mModel == null) return;

        mModel.getHospitalSearch(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The tip comes from the query_tip string resource through mContext;
                        // onSubscribe runs on the calling thread, so it shows before the request
                        // begins.
                        mView.showLoading(mContext.getResources().getString(R.string.query_tip));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // An error only hides the indicator; the view is not told that the search
                        // failed.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        // An unsuccessful response has already cleared the indicator but sends
                        // nothing to the view.
                        if (response.isSuccess()) {
                            HospitalItemListResult hospitalItemListResult = json2Bean(parseResponse(response), HospitalItemListResult.class);

                            mView.updateHospitalSearchResult(hospitalItemListResult);
                        }

                    }
                });
    }
}
