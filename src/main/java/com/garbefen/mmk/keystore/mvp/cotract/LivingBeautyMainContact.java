/*
 * Contract for a screen that loads banners, beauty categories and a shop list. Each of the three
 * Model methods returns an RxJava Observable whose payload is only typed as Object inside
 * WiResponse, and the Present subclass declares one matching request method for each. The View
 * receives typed results, so a presenter must convert each payload before calling it, and must
 * subscribe to an Observable before that request runs.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.BeautyCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import io.reactivex.Observable;

import java.util.List;

public interface LivingBeautyMainContact {
    interface View extends BaseView{
        void  updateBanner(List<MainBannerResult> mainBannerResults);
        void updateCategory(List<BeautyCategoryResult> beautyCategoryResult);
        /**
         * Takes a single BeautyShopListResult rather than a list, unlike the banner and category
         * callbacks above.
         */
        void updateLivingBeautyList(BeautyShopListResult beautyShopListResult);
    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>> getBanner();
        Observable<WiResponse<Object>> getCategory();
        Observable<WiResponse<Object>> getLivingBeautyList(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract void getBannerRequest();
        public abstract void  getCategoryRequest();
        public abstract void getLivingBeautyListRequest(Object object);
    }
}
