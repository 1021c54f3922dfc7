/*
 * Contract for the main page, which loads banners, an exercise block, hospital items and
 * recommendations, hospital sort tags, life-shop lists and filters, community categories, version
 * info, a custom background, message counts, tab categories and pop-up content. Each Model method
 * returns an RxJava Observable of WiResponse<Object>, and the View has typed callbacks, so the
 * presenter has to convert the untyped payloads. The presenter and Model sides do not pair one to
 * one: there are more presenter requests than Model methods, and queryAllCityData has no View
 * callback.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.CategoryBean;
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult;
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;

import io.reactivex.Observable;

import java.util.List;

public interface MainPagerContact {
    interface View extends BaseView {
        /**
         * Four View callbacks take List<MainBannerResult>: top banners, hospital bottom banners,
         * main bottom banners and pop-up info, so one banner type serves all four slots.
         */
        void updateBanner(List<MainBannerResult> tabActionResults);

        void updateExercise(MainExerciseResult mainExerciseResult);

        void updateHospitalBannerBottom(List<MainBannerResult> bottomData);

        void updateHospitalItem(List<ProjectBean> hospitalItemList);

        void updateHospitalItemRecommentDation(List<MainItemRecommentResult> mainItemRecommentResult);

        void updateMainBannerBottom(List<MainBannerResult> bottomData);

        void upDateHospitalSort(List<HospitalTagLebelSort> hospitalTagLebelSorts);

        /**
         * Receives a list of BeautyShopListResult, whereas LivingBeautyMainContact passes a single
         * BeautyShopListResult.
         */
        void upDateLifeShopListResult(List<BeautyShopListResult> mainLifeShopResult);

        void upDateLifeShopScreenResult(LifeShopScreenResult lifeShopScreenResult);

        void updateHospitalItemCommunity(List<CategoryBean> hospitalItemCommunity);

        void initVersion(CheckVersionResult checkVersionResult);

        void queryCustomBackgroundResult(
                MainCustomBackgroundResult mainCustomBackgroundResult);

        void queryMessageCategoryInfoResult(
                MessageCategoryInfoResult messageCategoryInfoResult);

        void queryTabCategoryListResult(List<TabCategoryResult> tabCategoryResultList);

        void queryPopWindowInfoResult(List<MainBannerResult> popWindowInfoResultList);

        void queryTabHospitalItemListResult(List<ProjectBean> hospitalItemList);
    }

    interface Model extends BaseModel {

        /**
         * Three presenter requests (getAllBinnerRequest, getMainBannerBottomRequest,
         * getHospitalBannerBottomRequest) take an Object, but the Model has only this one banner
         * method, so the argument has to distinguish which banner set is wanted.
         */
        Observable<WiResponse<Object>> getAllBinner(Object object);

        Observable<WiResponse<Object>> getExercise();

        Observable<WiResponse<Object>> getHospitalItem(Object object);

        Observable<WiResponse<Object>> getHospitalItemRecommentDation();

        Observable<WiResponse<Object>> queryHospitalSort();

        Observable<WiResponse<Object>> queryLifeShopList(Object object);

        /**
         * The only Model method that takes an int instead of an Object.
         */
        Observable<WiResponse<Object>> queryLifeShopScreen(int i);

        Observable<WiResponse<Object>> getHospitalItemCommunity(Object object);

        /**
         * Takes an argument, while checkVersionRequest in the presenter takes none, so the
         * presenter has to build the query itself.
         */
        Observable<WiResponse<Object>> checkVersion(Object object);

        /**
         * No View callback takes city data, so the result of this query is not delivered through
         * this View.
         */
        Observable<WiResponse<Object>> queryAllCityData();

        Observable<WiResponse<Object>> queryCustomBackground();

        Observable<WiResponse<Object>> queryMessageCategoryInfo();

        Observable<WiResponse<Object>> queryTabCategoryList(Object object);

        /**
         * This Model method's name ends in Request, the same as the presenter method, and the
         * presenter's version also takes an Object.
         */
        Observable<WiResponse<Object>> queryPopWindowInfoRequest(Object object);

        Observable<WiResponse<Object>> queryTabHospitalItemList(Object object);
    }

    abstract class Present extends BasePresenter<View, Model> {
        public abstract void getHospitalItemRecommentDationRequest();

        /**
         * Has no Model method of the same name and no dedicated View callback.
         */
        public abstract void getHospitalItemAllTypeRequest(Object object);

        public abstract void getAllBinnerRequest(Object object);

        public abstract void getMainExerciseRequest();

        public abstract void getHospitalItemRequest(Object object);

        public abstract void getMainBannerBottomRequest(Object object);

        public abstract void getHospitalBannerBottomRequest(Object object);

        public abstract void queryHospitalSortRequest();

        public abstract void queryLifeShopListRequest(Object object);

        public abstract void queryLifeShopScreenRequest(int i);

        public abstract void checkVersionRequest();

        public abstract void queryAllCityDataRequest();

        public abstract void queryCustomBackgroundRequest();

        public abstract void queryMessageCategoryInfoRequest();

        public abstract void queryTabCategoryListRequest(Object object);

        public abstract void queryPopWindowInfoRequest(Object object);

        public abstract void queryTabHospitalItemListRequest(Object object);
    }
}
