/*
 * Contract for looking up a service provider by mobile number, loading user info with no
 * arguments, and saving provider details. The parts are linked by a Present subclass bound through
 * BasePresenter<View, Model>, and each Model call returns Observable<WiResponse<Object>>.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.ServiceProviderResult;

import io.reactivex.Observable;

public interface ServiceProviderContact {

    interface Model extends BaseModel {
        Observable<WiResponse<Object>> queryServiceProviderInfoByMobile(Object params);//查询服务商

        Observable<WiResponse<Object>> GetUserInfo();

        Observable<WiResponse<Object>> saveServiceProviderInfo(Object params);//保存服务商信息
    }

    interface View extends BaseView {

        void queryServiceProviderInfoByMobileResult(ServiceProviderResult result); //查询服务商

        /**
         * Has the same signature as PersonSettingContact.View.initUserInfo, so a class that
         * implements both Views satisfies both with a single method.
         */
        void initUserInfo(GetUserInfoResult result);     //查询用户信息

        void saveServiceProviderInfoResult();
    }

    abstract class Present extends BasePresenter<ServiceProviderContact.View, ServiceProviderContact.Model> {
        public abstract void queryServiceProviderInfoByMobileRequest(Object params);

        public abstract void GetUserInfoRequest();

        /**
         * The name is saveServiceProvideInfoRequest, not saveServiceProviderInfoRequest, and
         * overrides must match it exactly.
         */
        public abstract void saveServiceProvideInfoRequest(Object params);
    }
}
