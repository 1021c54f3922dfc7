/*
 * Runs the two search-screen requests and routes each reply to the view. Each method first checks
 * that a model is attached. It then starts the model call on an IO scheduler and receives the
 * reply on the Android main thread through an anonymous BaseObserver, so every mView call runs on
 * the UI thread. A successful reply's payload is taken out with parseResponse and turned into a
 * typed result with json2Bean or jsonToList before the view gets it. An unsuccessful reply only
 * has the loading indicator hidden.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.SearchRequest;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemSearchResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainSearchResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.MainSearchContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

public class MainSearchPresenter extends MainSearchContact.Present {

    @Override
    public void getAllSearchRequest(final SearchRequest msg) {
        // With no model attached, the method returns at once and the view gets no callback at all,
        // neither hideLoading nor an update.
        if (mModel == null) {
            return;
        }
        mModel.getAllSearch(msg)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // Only hands the disposable to BaseObserver. No loading indicator is shown
                    // here, yet onNext and onError still call hideLoading.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        // A reply that is not successful still hides the indicator above, but no
                        // view update runs for any type.
                        if (!value.isSuccess()) {
                            return;
                        }
                        // Type 0 is tested on its own, outside the else-if chain below. The chain
                        // only matches 1 to 4, so at most one update runs per reply. Types outside
                        // 0 to 4 produce no update.
                        if(msg.getType() == 0) {
                            MainSearchResult mainSearchResult = json2Bean(parseResponse(value), MainSearchResult.class);
                            mView.updateSearchAll(mainSearchResult);
                        }
                        if(msg.getType() == 1) {
                            HospitalItemSearchResult hospitalItemSearchResult = json2Bean(parseResponse(value), HospitalItemSearchResult.class);
                            mView.updateSearchHospitalItem(hospitalItemSearchResult);
                        }else if(msg.getType() == 2) {
                            IntergralMallItemListResult intergralMallItemListResult = json2Bean(parseResponse(value), IntergralMallItemListResult.class);
                            mView.updateSearchMallGoods(intergralMallItemListResult);
                        }else if(msg.getType() == 3) {
                            DoctorListResult doctorListResult = json2Bean(parseResponse(value), DoctorListResult.class);
                            mView.updateSearchDoctor(doctorListResult);
                        }else if(msg.getType() == 4) {
                            HospitalListResult hospitalListResult = json2Bean(parseResponse(value), HospitalListResult.class);
                            mView.updateSearchHospital(hospitalListResult);
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                        // A failed search hands the view a null result, which stops its refresh
                        // spinner.
                        if (msg.getType() == 0) {
                            mView.updateSearchAll(null);
                        } else if (msg.getType() == 1) {
                            mView.updateSearchHospitalItem(null);
                        } else if (msg.getType() == 2) {
                            mView.updateSearchMallGoods(null);
                        } else if (msg.getType() == 3) {
                            mView.updateSearchDoctor(null);
                        } else if (msg.getType() == 4) {
                            mView.updateSearchHospital(null);
                        }
                    }

                });

    }

    @Override
    public void getDiscoveryRequest() {
        if (mModel == null) {
            return;
        }
        mModel.getDiscoveryy()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onNext(WiResponse<Object> value) {
                        mView.hideLoading();
                        if (!value.isSuccess()) {
                            return;
                        }
                        List<TabCategoryResult> tabCategoryResultsList = jsonToList(parseResponse(value), TabCategoryResult.class);
                        mView.updateDiscovery(tabCategoryResultsList);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // On error only the loading indicator is hidden; updateDiscovery is not
                        // called.
                        mView.hideLoading();
                    }

                });
    }
}
