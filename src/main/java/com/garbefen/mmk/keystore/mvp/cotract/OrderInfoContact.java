/*
 * Declares the model-view-presenter contract for mall orders: listing, detail, coupon codes,
 * receiving goods by code, password checks, deletion and cancelling unpaid orders. Each action has
 * the same stem in three places, as in queryOrderList, queryOrderListRequest and
 * queryOrderListResult. A Present subclass bound through BasePresenter<View, Model> links the
 * Model call to the View callback. Every request takes an untyped params Object.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.OrderItemInfo;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CouponCodeResult;
import com.garbefen.mmk.keystore.http.message.result.MallOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;

import io.reactivex.Observable;

import java.util.List;

public interface OrderInfoContact {

    /**
     * Every call returns Observable<WiResponse<Object>>, so nothing here checks the payload type;
     * the View signatures below show the types the results are handed over as.
     */
    interface Model extends BaseModel {

        //查询订单列表
        Observable<WiResponse<Object>> queryOrderList(Object params);

        //子订单查询详情
        Observable<WiResponse<Object>> queryOrderDetail(Object params);

        //查询子订单券码
        Observable<WiResponse<Object>> queryCouponCodeList(Object params);

        //用户使用领取码领取商品
        Observable<WiResponse<Object>> submitReceiving(Object params);

        Observable<WiResponse<Object>> verifyPassword(Object params);    //校验密码

        //删除订单
        Observable<WiResponse<Object>> deleteOrder(Object params);

        //取消未支付订单
        Observable<WiResponse<Object>> cancelOrder(Object params);
    }

    interface View extends BaseView {

        void queryOrderListResult(List<OrderItemInfo> result);

        void queryOrderDetailResult(MallOrderDetailResult result);

        void queryCouponCodeListResult(List<CouponCodeResult> result);

        /**
         * submitReceivingResult, deleteOrderResult and cancelOrderResult take no arguments, so the
         * View gets no payload back for these three actions.
         */
        void submitReceivingResult();

        void verifyPasswordResult(VerifyPasswordResult result);

        void deleteOrderResult();

        void cancelOrderResult();
    }

    /**
     * Present is a member of an interface, so it is implicitly public and static, and subclasses
     * extend it as OrderInfoContact.Present without an outer instance.
     */
    abstract class Present extends BasePresenter<View, Model> {

        public abstract void queryOrderListRequest(Object params);

        public abstract void queryOrderDetailRequest(Object params);

        public abstract void queryCouponCodeListRequest(Object params);

        public abstract void submitReceivingRequest(Object params);

        public abstract void verifyPasswordRequest(Object params);

        public abstract void deleteOrderRequest(Object params);

        public abstract void cancelOrderRequest(Object params);
    }
}
