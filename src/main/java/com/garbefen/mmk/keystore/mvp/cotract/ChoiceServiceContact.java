/*
 * Declares the contract for fetching service providers and handing them to the view as one
 * ChoiceServiceResult.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ChoiceServiceResult;

import io.reactivex.Observable;

public interface ChoiceServiceContact {
    abstract class Present extends BasePresenter<View, Model> {

        //获取服务商信息
        public abstract void getServiceProvidersRequest();

    }

    interface View extends BaseView {

        void initServiceProviders(ChoiceServiceResult providers);

    }

    interface Model extends BaseModel {

        /**
         * Takes a request object although getServiceProvidersRequest takes none, so the
         * implementation supplies this argument itself.
         */
        Observable<WiResponse<Object>> getServiceProviders(Object req);

    }

}
