/*
 * Contract for the sign-in feature. Present asks the Model for the sign list, a gift claim or a
 * sign-in, none of which takes parameters, and hands the results to the View.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.UserSignResult;

import io.reactivex.Observable;

public interface UserSignContact {

    // 表面只需要关照本层就好
    interface View extends BaseView {
        void searchUserSignListResult(UserSignResult userSignBean);

        /**
         * A gift claim reports back as a ConfirmOrderResult, not a sign-specific bean.
         */
        void toGetGiftResult(ConfirmOrderResult bean);

        /**
         * Receives the raw WiResponse rather than a parsed bean, so the screen itself reads the
         * response fields.
         */
        void toSignInResult(WiResponse wiResponse);
    }

    //M层口
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> searchUserSignList();

        Observable<WiResponse<Object>> toGetGift();

        Observable<WiResponse<Object>> toSignIn();

    }

    //P层的一些请求的传递
    abstract class Present extends BasePresenter<View, Model> {
        public abstract void searchUserSignListRequest();

        public abstract void toGetGiftRequest();

        public abstract void toSignInRequest();

    }
}
