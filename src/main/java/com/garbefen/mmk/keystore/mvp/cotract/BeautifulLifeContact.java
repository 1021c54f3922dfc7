/*
 * Declares the contract for the beauty-life screen: category types, bottom ads and a shop list are
 * each fetched through a model Observable and shown through typed view methods.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq;
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import io.reactivex.Observable;

import java.util.List;

public interface BeautifulLifeContact {

    //P  接口
    abstract class Present extends BasePresenter<View,Model> {
        /**
         * One category query serves three view methods that take the same list type, so the
         * implementation decides which of them receives a given result.
         */
        public abstract void queryCategoryTypeRequest(BeautifulCategoryReq req);

        /**
         * Bottom ads reach the view as MainBannerResult items, the same type the points mall uses
         * for its banners.
         */
        public abstract void getBottomAdsRequest(Object req);

        /**
         * Takes an untyped Object request; its model counterpart is queryBeautifulShopList.
         */
        public abstract void getBeautifulShopListRequest(Object req);





    }
    //V  接口
    interface  View extends BaseView {
        void updateTabTypeResult(List<BeautifulCategoryResult> data);

        void updateFirstTypeResult(List<BeautifulCategoryResult> data);
        void updateSecondTypeResult(List<BeautifulCategoryResult> data);
        //更新底部banner的显示
        void updateBottomAdsList(List<MainBannerResult> data);

        void updateBeautifulShopList(List<BeautyShopListResult> data);



    }
    //M  接口
    interface Model extends BaseModel{
        //查询全部生活类型
        Observable<WiResponse<Object>> queryCategoryType(BeautifulCategoryReq req);
        //获取底部广告
        Observable<WiResponse<Object>> getBottomAds(Object req);
        //获取美丽生活列表
        Observable<WiResponse<Object>> queryBeautifulShopList(Object req);

    }

}
