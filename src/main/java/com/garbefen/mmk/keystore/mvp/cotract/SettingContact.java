/*
 * Contract for account settings: version check, login and payment password changes, changing the
 * phone number with codes for the new and the old number, friend invitations, setting and looking
 * up a referee, and deleting messages. Model calls return Observable<WiResponse<Object>>, Present
 * requests start them, and View callbacks receive the results. Most callbacks carry no data; only
 * initVersion, queryInvitationListResult and queryRefereeResult receive a typed result.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;

import io.reactivex.Observable;

public interface SettingContact {

    interface Model extends BaseModel {


        Observable<WiResponse<Object>> checkVersion(Object params);        //检查版本

        Observable<WiResponse<Object>> updateLoginPassword(Object params);        //修改登陆密码

        Observable<WiResponse<Object>> updatePayPassword(Object params);        //修改交易密码

        Observable<WiResponse<Object>> modifyTel(Object params);        //修改手机号码

        Observable<WiResponse<Object>> getCode(Object params);        //获取验证码 新手机

        Observable<WiResponse<Object>> getVerifyCode(Object params);        //获取验证码  老手机

        Observable<WiResponse<Object>> queryInvitationList(Object params);        //邀请好友

        Observable<WiResponse<Object>> setReferee(Object params);   //设置推荐人

        Observable<WiResponse<Object>> queryReferee(); //查询推荐人

        Observable<WiResponse<Object>> deleteMessage(Object params);

    }

    interface View extends BaseView {
        void initVersion(CheckVersionResult result);     //查询版本

        void updateLoginPasswordResult();     //修改登陆密码

        void updatePayPasswordResult();     //修改交易密码

        void getCodeResult();     //获取验证码

        void getVerifyCodeResult();     //获取验证码(老手机)

        void queryInvitationListResult(InvitationResult result);//邀请好友

        void setRefereeResult();  //设置推荐人

        void queryRefereeResult(RefereeBean bean);
    }

    abstract class Present extends BasePresenter<SettingContact.View, SettingContact.Model> {

        /**
         * Takes no arguments, although Model.checkVersion takes params, so an implementation has
         * to supply that argument itself.
         */
        public abstract void checkVersionRequest();

        public abstract void updateLoginPasswordRequest(Object params);

        public abstract void updatePayPasswordRequest(Object params);

        public abstract void modifyTelRequest(Object params);

        public abstract void getCodeRequest(Object params);

        /**
         * Named getVerifyRequest, while the Model call is getVerifyCode and the View callback is
         * getVerifyCodeResult.
         */
        public abstract void getVerifyRequest(Object params);

        public abstract void queryInvitationListRequest(Object params);

        public abstract void setRefereeRequest(Object params);

        public abstract void queryRefereeRequest();

    }
}
