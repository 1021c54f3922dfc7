/*
 * Loads the data shown on the app's main pager screen (banners, rankings, project lists, tab
 * categories, shop lists, popups, version info and hospital sort options) by asking the model for
 * one resource per public method. Each method runs the model call on an RxJava IO thread, switches
 * back to the Android main thread, and on a successful WiResponse decodes the payload with
 * parseResponse plus json2Bean or jsonToList. Most methods then hand the result to one matching
 * mView callback, while the city query instead writes its payload to SPUtils. The presenter shares
 * only the inherited mModel and mView; a call made while mModel is null quietly does nothing.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.CheckVersionRequest;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalSortResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact;
import com.garbefen.mmk.keystore.util.SPUtils;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.List;

/**
 * Presenter half of the MainPagerContact contract: each overridden method turns one view request
 * into one model Observable and routes the outcome back through mView, with no state of its own
 * beyond what the base Present supplies.
 */
public class MainPagerPresenter extends MainPagerContact.Present {

    /**
     * 查询消息中心各个类型信息
     */
    @Override
    public void queryMessageCategoryInfoRequest() {
        // Without a model there is nothing to subscribe to, so the method returns before any
        // request: no view callback fires and a loading indicator the view may have shown is not
        // hidden here.
        if (mModel == null) {
            return;
        }

        // subscribeOn moves the network work to the IO scheduler, and observeOn delivers onNext,
        // onError and onComplete on the Android main thread, so the mView calls inside the
        // observer touch the UI from the thread Android requires.
        mModel.queryMessageCategoryInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);

                    }

                    @Override
                    public void onError(ResponeException e) {
                        // On failure the view only gets hideLoading;
                        // queryMessageCategoryInfoResult is not called, so whatever the view last
                        // showed stays in place.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Unlike most methods here, the indicator is hidden in onNext before the
                        // success check, so it is dropped even when isSuccess() is false and no
                        // result reaches the view.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // The decoded bean goes to the view as json2Bean returns it, with no
                            // null check in this method, so the view callback must cope with
                            // whatever the decoder yields.
                            MessageCategoryInfoResult result = json2Bean(parseResponse(response), MessageCategoryInfoResult.class);
                            mView.queryMessageCategoryInfoResult(result);
                        }
                    }
                });

    }

    /**
     * 新版首页轮播图
     *
     * @param type banner位置
     */
    @Override
    public void getAllBinnerRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // getAllBinner is the same model call used by getMainBannerBottomRequest and
        // getHospitalBannerBottomRequest; only the type argument and the view method that receives
        // the list differ, so the slot the banners land in depends on which of the three methods
        // issued the request.
        mModel.getAllBinner(type)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }


                    @Override
                    public void onError(ResponeException e) {
                        // Only the error path hides the loading indicator in this method; neither
                        // onNext nor the onComplete override below calls hideLoading.
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<MainBannerResult> result = jsonToList(parseResponse(response), MainBannerResult.class);
                            // The view is updated only with a non-empty list. For example, if the
                            // server answers with an empty array, jsonToList yields a list of size
                            // 0, the condition fails, updateBanner is skipped and the banner
                            // already on screen is kept.
                            if (result != null && result.size() > 0) {
                                mView.updateBanner(result);
                            }
                        }
                    }
                });


    }

    /**
     * 排行榜
     */
    @Override
    public void getMainExerciseRequest() {
        if (mModel == null) {
            return;
        }

        // The ranking request takes no arguments; the model decides what is fetched.
        mModel.getExercise()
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
                    public void onComplete() {
                        super.onComplete();
                        // onComplete follows onNext for a completed stream, so on success the
                        // indicator is hidden only after updateExercise has already run; the
                        // failure path reaches hideLoading through onError instead.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            // As with the message category query, the bean is forwarded without a
                            // null check.
                            MainExerciseResult result = json2Bean(parseResponse(response), MainExerciseResult.class);
                            mView.updateExercise(result);
                        }
                    }
                });

    }

    /**
     * 查询项目专区，详情
     */
    @Override
    public void getHospitalItemAllTypeRequest(Object projectLabel) {
        if (mModel == null) {
            return;
        }

        // projectLabel is passed to the model untouched; this presenter neither checks nor
        // converts it.
        mModel.getHospitalItemCommunity(projectLabel)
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
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<CategoryBean> hospitalItemCommodityList = jsonToList(parseResponse(response), CategoryBean.class);
                            // A null list is logged and dropped so updateHospitalItemCommunity
                            // never receives null; an empty list is not null and still reaches the
                            // view.
                            if (hospitalItemCommodityList == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemAllTypeRequest]  hospitalItemCommodityList  is null");
                                return;
                            }
                            mView.updateHospitalItemCommunity(hospitalItemCommodityList);
                        }
                    }
                });
    }

    /**
     * 项目推荐
     */
    @Override
    public void getHospitalItemRecommentDationRequest() {
        if (mModel == null) {
            return;
        }

        // This request's observer has an empty onError and an onComplete that only calls super, so
        // neither callback here changes the view.
        mModel.getHospitalItemRecommentDation()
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
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<MainItemRecommentResult> HospitalItemRecommentDationList = jsonToList(parseResponse(response), MainItemRecommentResult.class);
                            // Same guard as the project-zone query: null stops with a log line,
                            // while an empty list is still handed to
                            // updateHospitalItemRecommentDation.
                            if (HospitalItemRecommentDationList == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemRecommentDationRequest]  HospitalItemRecommentDationList  is null");
                                return;
                            }
                            mView.updateHospitalItemRecommentDation(HospitalItemRecommentDationList);
                        }
                    }
                });
    }

    /**
     * 查询医院项目
     */
    @Override
    public void getHospitalItemRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // type is forwarded as is to getHospitalItem; the view receives only the project list
        // pulled out of the decoded result.
        mModel.getHospitalItem(type)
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
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();

                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            HospitalItemListResult result = json2Bean(parseResponse(response), HospitalItemListResult.class);
                            // The null check must come before result.getProjectData(), which would
                            // otherwise be called on null. Only the project data goes to the view,
                            // so any other fields of HospitalItemListResult are not passed on
                            // here.
                            if (result == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemRequest]  HospitalItemListResult  is null");
                                return;
                            }
                            mView.updateHospitalItem(result.getProjectData());
                        }
                    }
                });

    }

    /**
     * 主页banner底部
     */
    @Override
    public void getMainBannerBottomRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // Same banner endpoint as getAllBinnerRequest, but here the decoded list goes to
        // updateMainBannerBottom with no null or size check, so an empty or null list is passed
        // straight through instead of being skipped.
        mModel.getAllBinner(type)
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
                    public void onComplete() {
                        super.onComplete();
                        // This banner variant hides the loading indicator on both completion and
                        // error, unlike getAllBinnerRequest, which hides it on error only.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<MainBannerResult> mainBannerResultList = jsonToList(parseResponse(response), MainBannerResult.class);
                            mView.updateMainBannerBottom(mainBannerResultList);
                        }
                    }
                });
    }

    /**
     * 医院banner底部
     */
    @Override
    public void getHospitalBannerBottomRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // Hospital counterpart of getMainBannerBottomRequest: same model call and unchecked list,
        // delivered to updateHospitalBannerBottom.
        mModel.getAllBinner(type)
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
                    public void onComplete() {
                        super.onComplete();
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<MainBannerResult> mainBannerResultList = jsonToList(parseResponse(response), MainBannerResult.class);
                            mView.updateHospitalBannerBottom(mainBannerResultList);
                        }
                    }
                });
    }


    /**
     * 版本更新
     */
    @Override
    public void checkVersionRequest() {
        if (mModel == null) {
            return;
        }
        // The request object is built with its no-argument constructor and nothing is set on it in
        // this method before it is sent.
        CheckVersionRequest request = new CheckVersionRequest();

        mModel.checkVersion(request)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            // The decoded version info goes straight to initVersion; no loading
                            // indicator is hidden on success because this observer has no
                            // onComplete override.
                            CheckVersionResult checkVersionResult = json2Bean(parseResponse(response), CheckVersionResult.class);
                            mView.initVersion(checkVersionResult);
                        }
                    }
                });
    }

    /**
     * 获取弹出窗口跳转位置
     */
    @Override
    public void queryPopWindowInfoRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // The popup target list is decoded with the same MainBannerResult type used for banners
        // and passed to the view without a null or size check.
        mModel.queryPopWindowInfoRequest(type)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<MainBannerResult> result = jsonToList(parseResponse(response), MainBannerResult.class);
                            mView.queryPopWindowInfoResult(result);
                        }
                    }
                });
    }

    /**
     * 获取个性化设置信息
     */
    @Override
    public void queryCustomBackgroundRequest() {
        if (mModel == null) {
            return;
        }

        // Personalisation settings are decoded into a single MainCustomBackgroundResult and
        // forwarded unchecked.
        mModel.queryCustomBackground()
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            MainCustomBackgroundResult result = json2Bean(parseResponse(response), MainCustomBackgroundResult.class);
                            mView.queryCustomBackgroundResult(result);
                        }
                    }
                });
    }

    /**
     * 首页tab分类列表
     */
    @Override
    public void queryTabCategoryListRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // Tab categories come back as a list; type is passed through to the model without
        // validation.
        mModel.queryTabCategoryList(type)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<TabCategoryResult> result = jsonToList(parseResponse(response), TabCategoryResult.class);
                            mView.queryTabCategoryListResult(result);
                        }
                    }
                });
    }

    /**
     * 首页tab项目能列表
     */
    @Override
    public void queryTabHospitalItemListRequest(Object type) {
        if (mModel == null) {
            return;
        }

        // Tab project lists reuse the HospitalItemListResult type of getHospitalItemRequest but
        // arrive through the separate queryTabHospitalItemList model call.
        mModel.queryTabHospitalItemList(type)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            HospitalItemListResult hospitalItemListResult = json2Bean(parseResponse(response), HospitalItemListResult.class);
                            // Both the result and its project data are checked here, so a response
                            // that decodes but lacks project data also stops with a log line and
                            // never calls queryTabHospitalItemListResult.
                            if (hospitalItemListResult == null || hospitalItemListResult.getProjectData() == null) {
                                PLog.d("MainPagerPresenter[getHospitalItemRequest]  HospitalItemListResult  is null");
                                return;

                            }
                            mView.queryTabHospitalItemListResult(hospitalItemListResult.getProjectData());
                        }
                    }
                });
    }

    /**
     * 获取所有城市
     */
    @Override
    public void queryAllCityDataRequest() {
        if (mModel == null) {
            return;
        }

        // The city list is not shown by the view; on success its payload is only persisted.
        mModel.queryAllCityData()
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
                    public void onNext(WiResponse<Object> response) {
                        // The parsed payload is handed to SPUtils.saveAllCityData as it comes from
                        // parseResponse, with no decoding into beans; on failure nothing is stored
                        // and only hideLoading runs.
                        if (response.isSuccess()) {
                            //做本地存储
                            SPUtils.saveAllCityData(parseResponse(response));
                        }
                    }
                });


    }

    /**
     * 生活美容馆 查询项目列表
     */
    @Override
    public void queryLifeShopListRequest(Object isAll) {
        if (mModel == null) {
            return;
        }

        // isAll is passed untouched to the model; the decoded BeautyShopListResult list is
        // forwarded without a null check.
        mModel.queryLifeShopList(isAll)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            List<BeautyShopListResult> result = jsonToList(parseResponse(response), BeautyShopListResult.class);
                            mView.upDateLifeShopListResult(result);
                        }
                    }
                });

    }

    /**
     * 查询生活美容馆,筛选项
     */
    @Override
    public void queryLifeShopScreenRequest(int subjectId) {
        if (mModel == null) {
            return;
        }

        // subjectId is the only int parameter in this presenter and goes to the model as given.
        mModel.queryLifeShopScreen(subjectId)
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            LifeShopScreenResult result = json2Bean(parseResponse(response), LifeShopScreenResult.class);
                            // Only a non-null screening result reaches the view; when decoding
                            // yields null the view is left as it was.
                            if (result != null) {
                                mView.upDateLifeShopScreenResult(result);
                            }
                        }
                    }
                });
    }
    /**
     * 查询医院排序
     */
    @Override
    public void queryHospitalSortRequest() {
        if (mModel == null) {
            return;
        }

        // The sort response holds two lists, tags and labels, which the observer merges into one
        // list for the view.
        mModel.queryHospitalSort()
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
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            HospitalSortResult result = json2Bean(parseResponse(response), HospitalSortResult.class);
                            List<HospitalSortResult.TagBean> tag = result.getTag();
                            List<HospitalSortResult.LabelBean> label = result.getLabel();
                            // A new list is created for every response, so each call to
                            // upDateHospitalSort receives only the entries from that response.
                            List<HospitalTagLebelSort> hospitalTagLebelSortList = new ArrayList<>();
                            // Tags are added first, in response order, so they always precede
                            // labels in the merged list.
                            for(HospitalSortResult.TagBean data : tag){
                                HospitalTagLebelSort hospitalTagLebelSort = new HospitalTagLebelSort();
                                hospitalTagLebelSort.setId(data.getValue());
                                hospitalTagLebelSort.setName(data.getName());
                                // Type 0 marks an entry that came from the tag list, so the view
                                // can tell the two sources apart after merging.
                                hospitalTagLebelSort.setType(0);
                                hospitalTagLebelSortList.add(hospitalTagLebelSort);
                            }
                            // Labels are appended after all tags. For example, a response with 2
                            // tags and 3 labels produces 5 entries: indexes 0 and 1 have type 0,
                            // indexes 2 to 4 have type 1.
                            for(HospitalSortResult.LabelBean data : label){
                                HospitalTagLebelSort hospitalTagLebelSort = new HospitalTagLebelSort();
                                hospitalTagLebelSort.setId(data.getValue());
                                hospitalTagLebelSort.setName(data.getName());
                                // Type 1 marks an entry that came from the label list; id and name
                                // are copied the same way as for tags, from getValue and getName.
                                hospitalTagLebelSort.setType(1);
                                hospitalTagLebelSortList.add(hospitalTagLebelSort);
                            }
                            // The view receives one flat list carrying both kinds, in
                            // tag-then-label order, with the type field as the only marker of
                            // origin.
                            mView.upDateHospitalSort(hospitalTagLebelSortList);
                        }
                    }
                });
    }
}
