/*
 * Declares the contract for listing the goods and the projects a coupon gives away, each through
 * one request, one model call and one view method.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult;

import io.reactivex.Observable;

public interface CouponGoodsProjectContact {
    abstract class Present extends BasePresenter<View, Model> {
        //查询赠送商品列表
        public abstract void queryCouponGoodsListRequest(Object req);
        //查询赠送项目列表
        public abstract void queryCouponProjectListRequest(Object req);
    }

    //v 的接口
    interface View extends BaseView {
        /**
         * Reuses IntergralMallItemListResult, the points-mall goods list type, so these goods take
         * that shape.
         */
        void queryCouponGoodsListResult(IntergralMallItemListResult result);
        /**
         * Reuses HospitalItemListResult, the type the project search also returns.
         */
        void queryCouponProjectListResult(HospitalItemListResult result);
    }

    //Mde  的接口
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> queryCouponGoodsList(Object req);
        Observable<WiResponse<Object>> queryCouponProjectList(Object req);
    }
}
