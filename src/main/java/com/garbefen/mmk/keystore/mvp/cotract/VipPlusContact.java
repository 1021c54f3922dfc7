/*
 * Contract for the Plus membership main page. The single Present request passes its parameters to
 * queryPlusVipMain, and the result comes back to the View as a PlusVipResult.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult;

import io.reactivex.Observable;

public interface VipPlusContact {
    interface View extends BaseView {
        void upDatePlusVipMain(PlusVipResult plusVipResult);
    }

    interface Model extends BaseModel {
        /**
         * Returns the untyped WiResponse<Object>, so turning it into a PlusVipResult is left to
         * the Present implementation.
         */
        Observable<WiResponse<Object>> queryPlusVipMain(Object params);
    }

    abstract class Present extends BasePresenter<View, Model> {
        public abstract void queryPlusVipMainRequest(Object params);
    }
}
