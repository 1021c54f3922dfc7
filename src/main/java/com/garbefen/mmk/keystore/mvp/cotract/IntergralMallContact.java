/*
 * Declares the contract for the points mall: categories, banners, bottom ads, tab categories and
 * the goods list, each shown through a typed view method. The presenter has five requests but the
 * model declares four calls, so getBannerBottomRequest has no model method of its own, and banners
 * and bottom ads reach the view through two methods of the same List<MainBannerResult> type.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult;

import io.reactivex.Observable;

import java.util.List;

/**
 * Only the category query takes no argument; the others take an untyped Object, and goods arrive
 * as IntergralMallItemListResult, the type CouponGoodsProjectContact also uses.
 */
public interface IntergralMallContact {

    //P 接口
    abstract class present extends BasePresenter<View, Model> {
        //查询积分商城分类
        public abstract void queryIntergralMallTypeRequest();

        //查询底部的广告
        public abstract void getBannerBottomRequest(Object req);

        //查询banner
        public abstract void getAllBinnerRequest(Object req);

        //查询tab分类
        public abstract void queryTabCategoryListRequest(Object req);

        //查询商城商品列表
        public abstract void searchGoodsListRequest(Object req);

    }

    //V  接口
    interface View extends BaseView {
        //积分商城分类
        void upDateIntergralMallType(GoodsCategoryResult data);

        //更新底部广告数据
        void updateBannerBottom(List<MainBannerResult> data);

        //更新Banner数据
        void updateBanner(List<MainBannerResult> data);

        //tab列表
        void queryTabCategoryListResult(List<TabCategoryResult> result);

        //商品列表
        void searchGoodsListResult(IntergralMallItemListResult result);

    }

    //M 接口
    interface Model extends BaseModel {
        //获取积分商城分类
        Observable<WiResponse<Object>> queryIntergralMallType();

        //获取banner
        Observable<WiResponse<Object>> getAllBinner(Object req);

        //查询 tab 分类
        Observable<WiResponse<Object>> queryTabCategoryList(Object req);

        //查询商城商品列表
        Observable<WiResponse<Object>> searchGoodsList(Object req);
    }
}
