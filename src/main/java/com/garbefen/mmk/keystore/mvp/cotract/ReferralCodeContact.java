/*
 * Contract for fetching a referral code. Present.getReferralCode takes params and
 * Model.getReferralCode returns Observable<WiResponse<Object>>, and the View receives the result
 * through setReferralCode.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;

import io.reactivex.Observable;

import java.util.List;

public interface ReferralCodeContact {

    interface Model extends BaseModel {
        Observable<WiResponse<Object>> getReferralCode(Object params); //查看推荐码
    }

    interface View extends BaseView {

        /**
         * Receives a List of ProjectOrderListResult.DataBean, the same element type that
         * ProjectOrderContact uses for its order list.
         */
        void setReferralCode(List<ProjectOrderListResult.DataBean> result);
    }

    abstract class Present extends BasePresenter<ReferralCodeContact.View, ReferralCodeContact.Model> {
        public abstract void getReferralCode(Object params);

    }
}
