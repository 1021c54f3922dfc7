/*
 * Contract for a single logistics lookup: queryLogisInformationRequest takes an untyped query, the
 * Model returns an Observable with an Object payload, and the View only accepts a
 * LogisticsInfomationResult, so the presenter has to convert the payload first.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.LogisticsInfomationResult;

import io.reactivex.Observable;

public interface LogiisticsInformatiionContact {
    interface View extends BaseView{
        void updateLogisInformationResult(LogisticsInfomationResult result);

    }
    interface  Model extends BaseModel{
        Observable<WiResponse<Object>> queryLogisInformation(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract void queryLogisInformationRequest(Object object);
    }
}
