/*
 * Requests collection lists for goods, projects, services, shops, doctors and hospitals, and
 * cancels a collection, passing each outcome to the view held in mView. Every public method
 * follows one pipeline. It returns at once when mModel is null, asks the model for an observable,
 * runs it on the RxJava IO scheduler and receives callbacks on the Android main thread. The list
 * queries then turn a successful WiResponse into a typed result with parseResponse and json2Bean
 * before calling the matching view method. The methods keep no state of their own beyond the
 * inherited mModel and mView, and they need no call order between them.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * mModel, mView, parseResponse and json2Bean are inherited from CollectionContact.Present, which
 * is why none of them is declared here.
 */
public class CollectionPresenter extends CollectionContact.Present {
    @Override
    public void queryGoodsCollectionListRequest(Object params) {
        // Without a model there is nothing to subscribe to, so the call is dropped and the view
        // gets no callback at all.
        if (mModel == null) {
            return;
        }
        // subscribeOn puts the request on the IO scheduler, and observeOn moves every callback
        // below to the main thread, which is where the view's methods are then called.
        mModel.queryGoodsCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        // The super call keeps whatever BaseObserver does with the Disposable.
                        // Nothing else happens on subscribe, so this query shows no loading
                        // message.
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.queryProjectCollectionLoadMoreError();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        // A response that arrives but does not report success is dropped, so
                        // neither a result nor an error reaches the view.
                        if (objectWiResponse.isSuccess()) {
                            // parseResponse extracts the payload from the wrapper and json2Bean
                            // maps it onto GoodsCollectionResult. The other list queries repeat
                            // this two-step conversion with their own result class.
                            GoodsCollectionResult projectCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), GoodsCollectionResult.class);
                            mView.queryGoodsCollectionListResult(projectCollectionResult);
                        }
                    }
                });
    }

    @Override
    public void collectionCancel(Object params) {
        if (mModel == null) {
            return;
        }
        // On a successful response the view is told through collectionCancel, which carries no
        // data, so the view has to know which item it asked to cancel.
        mModel.collectionCancel(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            mView.collectionCancel();
                        }
                    }
                });
    }

    @Override
    public void queryProjectCollectionListRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Same pipeline as the goods query. The payload is mapped onto ProjectCollectionResult and
        // handed to queryProjectCollectionListResult.
        mModel.queryProjectCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            ProjectCollectionResult projectCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), ProjectCollectionResult.class);
                            mView.queryProjectCollectionListResult(projectCollectionResult);
                        }
                    }
                });
    }

    @Override
    public void queryServiceCollectionListRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Services use ServiceResult, a separate type from the other list results, so a change to
        // one result class does not affect the rest.
        mModel.queryServiceCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            ServiceResult serviceCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), ServiceResult.class);
                            mView.queryServiceCollectionListResult(serviceCollectionResult);
                        }
                    }
                });
    }

    @Override
    public void queryShopCollectionListRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Shops are parsed into ShopResult; only a successful response reaches
        // queryShopCollectionListResult.
        mModel.queryShopCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            ShopResult shopCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), ShopResult.class);
                            mView.queryShopCollectionListResult(shopCollectionResult);
                        }
                    }
                });
    }

    @Override
    public void queryDoctorCollectionListRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Doctors are parsed into DoctorListResult, and a response that does not report success
        // gives the view no callback.
        mModel.queryDoctorCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {

                        if (objectWiResponse.isSuccess()) {
                            DoctorListResult doctorCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), DoctorListResult.class);
                            mView.queryDoctorCollectionListResult(doctorCollectionResult);
                        }
                    }
                });
    }

    @Override
    public void queryHospitalCollectionListRequest(Object params) {
        if (mModel == null) {
            return;
        }
        // Hospitals are the only query here that touches the view's loading state. They clear it
        // on both the response path and the error path.
        mModel.queryHospitalCollectionList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> objectWiResponse) {
                        // hideLoading runs before the isSuccess check, so the indicator is cleared
                        // on any delivered response, not just a successful one.
                        mView.hideLoading();
                        if (objectWiResponse.isSuccess()) {
                            HospitalListResult hospitalCollectionResult =
                                    json2Bean(parseResponse(objectWiResponse), HospitalListResult.class);
                            mView.queryHospitalCollectionListResult(hospitalCollectionResult);
                        }
                    }
                });
    }
}
