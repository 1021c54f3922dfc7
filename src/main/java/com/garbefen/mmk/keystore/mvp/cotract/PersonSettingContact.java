/*
 * Contract for the personal settings screen: avatar upload, profile read and update, order
 * summary, recommendations and banner slides. Each action goes from a Present request through a
 * Model call that returns Observable<WiResponse<Object>> to a View callback. Three Model calls
 * take no arguments: GetUserInfo, queryOrderInfo and queryRecommend.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MineMenuResult;
import com.garbefen.mmk.keystore.http.message.result.OrderInfoResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface PersonSettingContact {

    interface Model extends BaseModel {
        /**
         * UpdateUserHead is the only call here that takes a java.io.File instead of a params
         * Object. Its View counterpart, updateUserHead, receives a String rather than the file.
         */
        Observable<WiResponse<Object>> UpdateUserHead(File file);                //修改头像

        Observable<WiResponse<Object>> ModifyUserInfo(Object params);        //修改个人信息

        Observable<WiResponse<Object>> GetUserInfo();        //获取用户信息  (个人信息)

        Observable<WiResponse<Object>> queryOrderInfo();        //获取订单信息

        Observable<WiResponse<Object>> queryRecommend();


        Observable<WiResponse<Object>> getBanner(Object params);            //获取主页轮播
    }

    interface View extends BaseView {
        void updateUserHead(String params);     //修改头像

        void initUserInfo(GetUserInfoResult result);     //查询用户信息

        void modifyUserInfoResult();     //修改个人信息

        void queryOrderInfoResult(OrderInfoResult result);     //查询订单信息

        void getBannerResult(List<MainBannerResult> result);    //获取轮播数据

        void queryRecommendResult(List<MineMenuResult> result);
    }

    /**
     * The requests mirror the Model. UpdateUserHeadRequest takes the File, the three no-argument
     * Model calls have no-argument requests, and the other two requests take params.
     */
    abstract class Present extends BasePresenter<PersonSettingContact.View, PersonSettingContact.Model> {


        public abstract void queryRecommendRequest();
        public abstract void UpdateUserHeadRequest(File file);

        public abstract void ModifyUserInfoRequest(Object params);

        public abstract void GetUserInfoRequest();

        public abstract void queryOrderInfoRequest();

        public abstract void getBannerRequest(Object params);

    }
}
