/*
 * Declares the contract for paying for a hospital project order: loading the order, reading the
 * withdrawable points balance, and placing the order as a deposit or a full payment. Each
 * presenter request takes an untyped Object and maps to one model call returning an Observable of
 * WiResponse<Object>.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemOrderResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;

import io.reactivex.Observable;

public interface HospitalItemOrderPayContact {
    /**
     * Deposit and full payment both yield a SubmitOrderResult, but through separate view methods.
     * The activity-order detail request has no view method of its own;
     * getHospitalItemOrderDetailResult is the only one taking an order detail. The balance reaches
     * the view as an int.
     */
    abstract class Present extends BasePresenter<View, Model> {
        //根据订单id查询项目订单详情
        public abstract void getHospitalItemOrderDetailRequest(Object req);
        //查询积分提现余额
        public abstract void getWithDrawCreditRequest(Object req);
        //提交项目订单 订金支付
        public abstract void toOrderingHospitalItemRequest(Object req);
        //提交项目订单 全额支付
        public abstract void toFullOrderingHospitalItemRequest(Object req);

        //根据活动品订单id查询项目订单详情
        public abstract void getHospitalItemActiveOrderDetailRequest(Object req);
    }

    //v 的接口
    interface View extends BaseView {
        //更新订单
        void getHospitalItemOrderDetailResult(HospitalItemOrderResult result);
        //查询积分提现余额结果
        void getWithDrawCreditResult(int available);
        //下单支付结果
        void toOrderingHospitalItemResult(SubmitOrderResult result);
        //全额下单结果
        void toFullOrderingHospitalItemResult(SubmitOrderResult result);
    }
    //Mder 的接口
    interface Model extends BaseModel {
        //查询订单详情
        Observable<WiResponse<Object>> getHospitalItemOrderDetail(Object req);
        //查询积分提现余额
        Observable<WiResponse<Object>> getWithDrawCredit(Object req);
        //项目订金支付
        Observable<WiResponse<Object>> toOrderingHospitalItem(Object req);
        //项目全额支付
        Observable<WiResponse<Object>> toFullOrderingHospitalItem(Object req);

        //查询活动订单详情
        Observable<WiResponse<Object>> getHospitalItemActiveOrderDetail(Object req);

    }
}
