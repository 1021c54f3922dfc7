/*
 * Contract for the shopping cart and checkout: listing, updating and deleting cart lines, freight,
 * confirming and submitting orders, collecting, paying from balance, withdrawable credit, password
 * verification and two recommendation feeds. Each Model call returns
 * Observable<WiResponse<Object>> and is started by the Present request of the same stem. The View
 * callback of that stem receives the typed result, and a Present subclass bound through
 * BasePresenter<View, Model> links the two sides.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;

import io.reactivex.Observable;

import java.util.List;

public interface ShopCartContact {

    interface Model extends BaseModel {

        Observable<WiResponse<Object>> deleteShopCart(Object params);        //删除购物车

        Observable<WiResponse<Object>> queryShopCart(Object params);        //购物车

        Observable<WiResponse<Object>> updateShopCartNumber(Object params);        //更新购物车

        Observable<WiResponse<Object>> queryFreight(Object params);        //查看邮费

        Observable<WiResponse<Object>> submitOrder(Object params);        //提交保存订单

        Observable<WiResponse<Object>> confirmOrder(Object params);        //确认订单

        Observable<WiResponse<Object>> addToCollection(Object params);        //收藏

        Observable<WiResponse<Object>> payBalance(Object params);        //确认结账

        Observable<WiResponse<Object>> getWithDrawCredit(Object params);        //获取可提钱数

        Observable<WiResponse<Object>> verifyPassword(Object params);    //校验密码

        Observable<WiResponse<Object>> queryLifeBeautyRecommend(Object params);    //推荐的生活美容项目

        /**
         * queryShopCarRecommend is the only call here without params, and its request and callback
         * also use ShopCar rather than ShopCart in their names.
         */
        Observable<WiResponse<Object>> queryShopCarRecommend();    //购物车推荐
    }

    interface View extends BaseView {

        void deleteShopCartResult();     //删除购物车

        void queryShopCartResult(ShopCartResult result);     //购物车

        void updateShopCartNumberResult();     //更新购物车

        void queryFreightResult(FreightResult result);     //查看邮费

        /**
         * submitOrderResult and confirmOrderResult receive typed results, while payBalanceResult
         * below receives none.
         */
        void submitOrderResult(SubmitOrderResult result);  //提交订单

        void confirmOrderResult(ConfirmOrderResult result);     //确认订单

        void addToCollectionResult();     //收藏

        void payBalanceResult();     //确认结账

        /**
         * The credit arrives as a primitive int, so the View never gets a fractional part or a
         * null.
         */
        void getWithDrawCreditResult(int result);     //可提钱数

        /**
         * Has the same signature as OrderInfoContact.View.verifyPasswordResult, so one class can
         * satisfy both Views with a single method.
         */
        void verifyPasswordResult(VerifyPasswordResult result);     //校验密码结果

        /**
         * The two recommendation feeds have different element types: LifeBeautyServiceResult here,
         * and IntegralGoodsBean for the cart feed.
         */
        void queryLifeBeautyRecommendResult(List<LifeBeautyServiceResult> result); //生活美容推荐结果
        void queryShopCarRecommendResult(List<IntegralGoodsBean> result); //购物车推荐结果
    }

    /**
     * There is one abstract request for each of the twelve Model calls. Only
     * queryShopCarRecommendRequest takes no params.
     */
    abstract class Present extends BasePresenter<ShopCartContact.View, ShopCartContact.Model> {
        public abstract void verifyPasswordRequest(Object params);

        public abstract void deleteShopCartRequest(Object params);

        public abstract void queryShopCartRequest(Object params);

        public abstract void updateShopCartNumberRequest(Object params);

        public abstract void queryFreightRequest(Object params);

        public abstract void submitOrderRequest(Object params);

        public abstract void confirmOrderRequest(Object params);

        public abstract void addToCollectionRequest(Object params);

        public abstract void payBalanceRequest(Object params);

        public abstract void getWithDrawCreditRequest(Object params); //可提钱数

        public abstract void queryLifeBeautyRecommendRequest(Object params); //推荐生活美容项目
        public abstract void queryShopCarRecommendRequest();
    }
}
