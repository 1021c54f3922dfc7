/*
 * Contract for the wallet screen. It covers balance and balance history, verification codes, and
 * withdrawal with its waiting time, tips, tax and queue tip. It also covers image upload, ads,
 * rewards, sign status and an XbApiUserSign object. Each Present request maps onto a Model call
 * that returns an Observable of WiResponse<Object>. The View callbacks take typed beans, strings,
 * an int or a boolean, so a concrete Present must convert each response before calling the View.
 * Several Model calls take no parameters at all and carry only their own request path.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.BalanceWaterResult;
import com.garbefen.mmk.keystore.bean.RewardBean;
import com.garbefen.mmk.keystore.bean.XbApiUserSign;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.BalanceAndBankCardResult;
import com.garbefen.mmk.keystore.http.message.result.BalanceResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.WithdrawTipResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface WalletContact {
    // 表面只需要关照本层就好
    interface View extends BaseView {
        //钱包余额
        void queryBalanceResult(BalanceResult balanceResult);

        //获取验证码
        void getCodeResult();

        //提现提交
        void withdrawResult();


        //钱包余额流水
        void queryBalanceWaterResult(List<BalanceWaterResult.ListBean> list);

        //获取所有的提现金额和银行卡信息
        void queryWithdrawMoneyAndBankCardResult(BalanceAndBankCardResult result);

        //上传照片
        void uploadImageResult(String imageUrl);

        void queryAdResult(List<MainBannerResult> mainRealHotData);

        void queryRewardResult(List<RewardBean> mainRealHotData);

        //获取当前需要多长时间排队才能提现
        void queryWithdrawTimeResult(int time);

        //获取提现小贴士
        void queryWithdrawTipResult(WithdrawTipResult result);

        /**
         * Tax arrives as a String rather than a number.
         */
        void queryWithdrawTaxResult(String tax);

        /**
         * Takes only a boolean, so any other detail of the sign status response stays in the
         * Present.
         */
        void updateSignStatusResult(boolean isSignIn);

        void xbApiUserSign(XbApiUserSign xbApiUserSign);

        void queryQueueTipResult(String queueTip);
    }

    //M层口
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> queryBalance(Object params);

        Observable<WiResponse<Object>> queryBalanceWater(Object params);

        Observable<WiResponse<Object>> getCode(Object params);

        Observable<WiResponse<Object>> withdraw(Object params);

        /**
         * Takes the File directly; every other call in this Model takes an Object or nothing.
         */
        Observable<WiResponse<Object>> uploadImage(File file);

        Observable<WiResponse<Object>> queryWithdrawMoneyAndBankCard();

        Observable<WiResponse<Object>> queryAd();

        Observable<WiResponse<Object>> queryWalletReward();

        Observable<WiResponse<Object>> queryWithdrawTime();

        Observable<WiResponse<Object>> queryWithdrawTip();

        Observable<WiResponse<Object>> querySignStatus();

        Observable<WiResponse<Object>> queryQueueTip();

        Observable<WiResponse<Object>> getXbApiUserSign(Object params);

        Observable<WiResponse<Object>> queryWithdrawStatus();

        Observable<WiResponse<Object>> queryWalletAd();

        Observable<WiResponse<Object>> queryWithdrawTax(Object params);
    }

    //P层的一些请求的传递
    abstract class Present extends BasePresenter<WalletContact.View, WalletContact.Model> {
        public abstract void queryBalanceRequest(Object params);

        public abstract void queryBalanceWaterRequest(Object params);

        public abstract void getCodeRequest(Object params);

        public abstract void withdrawRequest(Object params);

        public abstract void uploadImageRequet(File file);

        public abstract void queryWithdrawMoneyAndBankCardRequest();

        public abstract void queryAdRequest();

        public abstract void queryWalletRewardRequest();

        public abstract void queryWithdrawTimeRequest();

        public abstract void queryWithdrawTipRequest();

        public abstract void querySignequest();

        public abstract void xbApiUserSignRequest(Object params);

        public abstract void queryQueueTipRequest();

        public abstract void queryWithdrawTaxRequest(Object params);

        public abstract void queryWalletAdRequest();
    }
}
