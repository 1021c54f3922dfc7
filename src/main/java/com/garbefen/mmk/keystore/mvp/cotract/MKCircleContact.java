/*
 * Contract for a reward and withdrawal screen: bank card lookup, team reward list, withdrawable
 * balance, reward summary and paged reward records, plus a code request and the withdrawal itself.
 * Unlike most contracts here, several calls take typed request classes (MKWithdrawRequest,
 * TeamRewardRequest, PageSizeRequest) and several take no argument at all. The Model returns
 * RxJava Observables of WiResponse<Object>, while the View callbacks take typed results, so the
 * presenter has to convert each payload before handing it over.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.bean.TeamRewardBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.MKWithdrawRequest;
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest;
import com.garbefen.mmk.keystore.http.message.request.TeamRewardRequest;
import com.garbefen.mmk.keystore.http.message.result.MKCircleRewardDataResult;
import com.garbefen.mmk.keystore.http.message.result.MoneyCanWithdrawResult;
import com.garbefen.mmk.keystore.http.message.result.RewardRecordResult;

import io.reactivex.Observable;

import java.util.List;

public interface MKCircleContact {
    interface  View extends BaseView{
        void getCodeResult();
        /**
         * Carries no payload, like getCodeResult, so the View only learns that a withdrawal or
         * code request finished.
         */
        void withdrawResult();
        void queryBankCardResult(List<BankCardBean> bankCardBeanList);
        void queryTeamRewardListResult(List<TeamRewardBean> teamRewardBeanList);
        void queryMoneyCanWithdrawResult(MoneyCanWithdrawResult moneyCanWithdrawResult);
        void  initRewardData(MKCircleRewardDataResult mkCircleRewardDataResult);
        void initRewardRecord(RewardRecordResult rewardRecordResult);
    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>> getCode(Object object);
        Observable<WiResponse<Object>> withdraw(MKWithdrawRequest mkWithdrawRequest);
        /**
         * Takes no argument, so the bank card query cannot be narrowed by the caller; the method
         * name starts with a capital letter, and implementations must keep that exact spelling.
         */
        Observable<WiResponse<Object>> QueryBankCard();
        Observable<WiResponse<Object>> queryTeamRewardList(TeamRewardRequest teamRewardRequest);
        Observable<WiResponse<Object>> queryMoneyCanWithdraw();
        Observable<WiResponse<Object>> queryRewardData();
        /**
         * PageSizeRequest is the only paging input in this contract; the team reward list is
         * paged, if at all, through TeamRewardRequest.
         */
        Observable<WiResponse<Object>> queryRewardRecord(PageSizeRequest pageSizeRequest);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract void getCodeRequest(Object object);
        public abstract void withdrawRequest(MKWithdrawRequest mkWithdrawRequest);
        public abstract void QueryBankCardRequest();
        public abstract void queryTeamRewardListRequest(TeamRewardRequest teamRewardRequest);
        public abstract void queryMoneyCanWithdrawRequest();
        public abstract void queryRewardDataRequest();
        public abstract void queryRewardRecordRequest(PageSizeRequest pageSizeRequest);
    }
}
