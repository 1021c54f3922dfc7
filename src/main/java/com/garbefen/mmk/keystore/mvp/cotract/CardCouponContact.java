/*
 * Declares the contract for a user's card coupons: user info, the coupon list, coupon detail,
 * giving a coupon away, and listing and deleting expired coupons. Each of the six presenter
 * requests has one model call and one view method. All take an untyped Object except the coupon
 * list, which takes none.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.http.message.result.InvalideCardCouponResult;
import com.garbefen.mmk.keystore.http.message.result.UserInfoResult;

import io.reactivex.Observable;

public interface CardCouponContact {
    abstract class Present extends BasePresenter<View, Model> {
        //获取用户信息
        public abstract void queryUserInfoRequest(Object req);
        //查询用户卡券列表
        public abstract void queryCardCouponListRequest();
        //查询卡券详情
        public abstract void queryCardDetailRequest(Object req);
        //赠送卡券
        public abstract void giveCardRequest(Object req);
        //查询失效卡券列表
        public abstract void queryInvalidCardCouponListRequest(Object req);
        //卡券删除
        public abstract void deleteInvalidCardCouponRequest(Object req);
    }

    //v 的接口
    interface View extends BaseView {
        //查询卡券
        void queryUserInfoResult(UserInfoResult result);
        void queryCardCouponListResult(CardCouponResult result);
        void queryCardDetailResult(CardDetailResult result);
        /**
         * Carries no data, unlike the query results, so the view learns only that it was called.
         */
        void giveCardResult();
        void queryInvalidCardCouponListResult(InvalideCardCouponResult result);
        /**
         * Also carries no data; any removal from the shown list is left to the view.
         */
        void deleteInvalidCardCouponResult();
    }
    //Mder 的接口
    interface Model extends BaseModel {
        /**
         * The payload here is typed Object while the view expects UserInfoResult, so a conversion
         * is needed between them.
         */
        Observable<WiResponse<Object>> queryUserInfo(Object req);
        Observable<WiResponse<Object>> queryCardCouponList();
        Observable<WiResponse<Object>> queryCardDetail(Object req);
        Observable<WiResponse<Object>> giveCard(Object req);
        Observable<WiResponse<Object>> queryInvalidCardCouponList(Object req);
        Observable<WiResponse<Object>> deleteInvalidCardCoupon(Object req);
    }
}
