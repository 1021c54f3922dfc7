/*
 * Issues the hospital, doctor, job, project category and collect requests and forwards each
 * decoded result to one mView callback. Every method returns early when mModel is null, subscribes
 * on the io scheduler and observes on the main thread. On a successful response, the payload
 * string from parseResponse is mapped to one object by json2Bean or to a List by jsonToList. None
 * of these methods shows a loading indicator, though several call hideLoading. Most onError
 * handlers are empty; only the hospital list and all-type requests react to an error, and then
 * only by hiding the indicator.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.DoctorInfoResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorJobData;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;
import com.garbefen.mmk.keystore.http.message.result.DoctorRecommondProjectListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalDeilResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalContact;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.List;

/**
 * Request half of HospitalContact.Present; mModel, mView, json2Bean, jsonToList and parseResponse
 * are used but not declared here.
 */
public class HospitalPresenter extends HospitalContact.Present {

    @Override
    public void queryHospitalListRequest(Object params) {
        // A null model means no request and no view callback.
        if (mModel == null) return;

        mModel.queryHospitalList(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        // Apart from getHospitalItemAllTypeRequest, this is the only onError in
                        // the class with a body; it hides the indicator and reports nothing else.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // hideLoading precedes the isSuccess check, so an unsuccessful reply still
                        // clears the indicator while passing nothing on.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            HospitalListResult hospitalListResult = json2Bean(parseResponse(response), HospitalListResult.class);
                            mView.queryHospitalListResult(hospitalListResult);
                        }

                    }
                });
    }

    /**
     * Hospital doctor list: the response is decoded as a list of Doctor and handed to
     * queryHospitalDetailDocotResult.
     */
    @Override
    public void queryHospitalDetailDoctorRequest(Object params) {
        if (mModel == null) return;

        mModel.queryHospitalDetailDoctor(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // Errors end here: neither hideLoading nor a result callback runs, unlike
                    // queryHospitalListRequest.
                    @Override
                    public void onError(ResponeException e) {
                    }
                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {

							// The payload is decoded by jsonToList into a List of Doctor rather
							// than a wrapper result object.
							List<Doctor> listDoctor = jsonToList(parseResponse(response), Doctor.class);

                            mView.queryHospitalDetailDocotResult(listDoctor);

                        }

                    }
                });
    }

    /**
     * Hospital detail: a successful reply is decoded to HospitalDeilResult and handed over whole.
     */
    @Override
    public void queryHospitalDetailRequest(Object params) {
        if (mModel == null) return;

        mModel.queryHospitalDetail(params)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // An error leaves any indicator as it was and sends the view nothing.
                    @Override
                    public void onError(ResponeException e) {
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            HospitalDeilResult hospitalDeilResult = json2Bean(parseResponse(response), HospitalDeilResult.class);
                            mView.queryHospitalDetailResult(hospitalDeilResult);
                        }

                    }
                });
    }



    /**
     * Hospital item list: only the project data inside the decoded result reaches the view.
     */
    @Override
    public void queryHospitalItemListRequest(Object params) {
        if (mModel == null) return;

        mModel.queryHospitalItemList(params)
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
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            HospitalItemListResult hospitalItemListResult = json2Bean(parseResponse(response), HospitalItemListResult.class);
                            // queryHospitalItemListResult receives getProjectData() from the
                            // decoded HospitalItemListResult, not the whole object as the search
                            // presenter passes it.
                            mView.queryHospitalItemListResult(hospitalItemListResult.getProjectData());
                        }

                    }
                });
    }

    /**
     * Doctor list: decoded to DoctorListResult; unlike the methods above, onNext here does not
     * call hideLoading.
     */
    @Override
    public void queryDoctorListRequest(Object params) {
        if (mModel == null) return;

        mModel.queryDoctorList(params)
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
                    public void onNext(WiResponse<Object> response) {

                        if (response.isSuccess()) {
                            DoctorListResult doctorListResult = json2Bean(parseResponse(response), DoctorListResult.class);
                            mView.queryDoctorListResult(doctorListResult);
                        }

                    }
                });
    }

    /**
     * Doctor detail: decoded to DoctorInfoResult; no hideLoading call in any callback, and errors
     * are dropped.
     */
    @Override
    public void queryDoctorDetailRequest(Object params) {
        if (mModel == null) return;

        mModel.queryDoctorDetail(params)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            DoctorInfoResult doctorInfoResult = json2Bean(parseResponse(response), DoctorInfoResult.class);
                            mView.queryDoctorDetailResult(doctorInfoResult);
                        }

                    }
                });
    }

    /**
     * The job list request carries no parameters and is answered with a list of DoctorJobData.
     */
    @Override
    public void queryJobListRequest() {
        if (mModel == null) return;
        mModel.queryJobListRequest()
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {

							// jsonToList decodes the payload into DoctorJobData items, which go to
							// queryJobListResult as they are.
							List<DoctorJobData> listJobs = jsonToList(parseResponse(response), DoctorJobData.class);
                            mView.queryJobListResult(listJobs);

                        }

                    }
                });
    }

    /**
     * Doctor recommended projects: decoded to DoctorRecommondProjectListResult and passed on only
     * when the decode yields an object.
     */
    @Override
    public void queryDoctorRecommendProjectRequest(Object params) {
        if (mModel == null) return;
        mModel.queryDoctorRecommendProject(params)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {

                            DoctorRecommondProjectListResult doctorRecommondProjectListResult = json2Bean(parseResponse(response), DoctorRecommondProjectListResult.class);

                            // A null decode result is logged through PLog and dropped, so
                            // queryDoctorRecommendProjectResult is not called for it.
                            if (doctorRecommondProjectListResult == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemRequest]  HospitalItemListResult  is null");
                                return;
                            }

                            mView.queryDoctorRecommendProjectResult(doctorRecommondProjectListResult);
                        }

                    }
                });
    }

    /**
     * Calls the model's getHospitalItemCommunity and reports through
     * queryHospitalItemCommunityResult; it is the only method here that also overrides onComplete.
     */
    @Override
    public void getHospitalItemAllTypeRequest(Object params) {
        if (mModel == null) return;
        mModel.getHospitalItemCommunity(params)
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

                    // Loading is hidden on completion rather than in onNext, so it closes after
                    // the list has been delivered; a failing stream goes to onError instead, which
                    // also hides it, since RxJava never calls both.
                    @Override
                    public void onComplete() {
                        // super.onComplete keeps BaseObserver's own completion handling in place
                        // before the indicator is hidden.
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {

                            List<CategoryBean> hospitalItemCommodityList = jsonToList(parseResponse(response), CategoryBean.class);

                            // A null list is logged and skipped, while an empty list still reaches
                            // queryHospitalItemCommunityResult.
                            if (hospitalItemCommodityList == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemAllTypeRequest]  hospitalItemCommodityList  is null");
                                return;
                            }
                            mView.queryHospitalItemCommunityResult(hospitalItemCommodityList);
                        }

                    }
                });
    }

    /**
     * Doctor keyword tags: no parameters are sent, and the reply is decoded as a list of the
     * nested DoctorListResultBean.TagListBean type.
     */
    @Override
    public void queryDoctorKeyWordListRequest() {
        if (mModel == null) return;
        mModel.queryDoctorKeyWordList()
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
                    public void onNext(WiResponse<Object> response) {

                        if (response.isSuccess()) {

                            List<DoctorListResultBean.TagListBean> tagListBeanList = jsonToList(parseResponse(response), DoctorListResultBean.TagListBean.class);
                            mView.queryDoctorKeyWordListResult(tagListBeanList);

                        }

                    }
                });
    }

    /**
     * Doctor projects: the reply is decoded as a list of ProjectBean and passed straight to
     * queryDoctorProjectResult.
     */
    @Override
    public void queryDoctorProjectRequest(Object params) {
        if (mModel == null) return;
        mModel.queryDoctorProject(params)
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
                    public void onNext(WiResponse<Object> response) {

                        if (response.isSuccess()) {

                            List<ProjectBean> tagListBeanList = jsonToList(parseResponse(response), ProjectBean.class);
                            mView.queryDoctorProjectResult(tagListBeanList);

                        }

                    }
                });
    }

    /**
     * Collect request: the payload is ignored and only isSuccess decides the boolean given to the
     * view.
     */
    @Override
    public void queryCollnectRequest(Object param) {
        if (mModel == null) return;

        mModel.queryCollnect(param)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {

                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    // A transport error ends here with no queryCollnectResult call, so the view
                    // hears neither true nor false.
                    @Override
                    public void onError(ResponeException e) {

                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // true for a successful reply and false for any other reply the server
                        // returns.
                        if (response.isSuccess()) {
                            mView.queryCollnectResult(true);
                        } else {
                            mView.queryCollnectResult(false);
                        }

                    }
                });
    }

    /**
     * Mirrors queryCollnectRequest for cancelling: a reply maps to true or false through
     * queryCancleCollnectResult, and an error produces no callback.
     */
    @Override
    public void queryCancleCollnectRequest(Object param) {
        if (mModel == null) return;

        mModel.queryCancleCollnect(param)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            mView.queryCancleCollnectResult(true);
                        } else {
                            mView.queryCancleCollnectResult(false);
                        }

                    }
                });
    }
}
