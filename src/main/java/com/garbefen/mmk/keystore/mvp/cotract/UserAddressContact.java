/*
 * Contract for managing user addresses. Present turns each screen request into a Model call that
 * returns an Observable of WiResponse<Object>, then reports through the View. Search yields a list
 * of UserAddressBean, while edit and delete only signal completion.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;

import io.reactivex.Observable;

import java.util.List;

public interface UserAddressContact {
    // 表面只需要关照本层就好
    interface View extends BaseView {
        void searchUserAddressListResult(List<UserAddressBean> userAddressBeans);

        void editAddressListResult();

        void deleteAddressResult();
    }

    //M层口
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> searchUserAddressList(Object params);

        /**
         * No View callback is named for adding, so how the screen learns of a finished add depends
         * on the concrete Present.
         */
        Observable<WiResponse<Object>> addUserAddressList(Object params);

        Observable<WiResponse<Object>> editAddressList(Object params);

        Observable<WiResponse<Object>> deleteAddressList(Object params);

    }

    //P层的一些请求的传递
    abstract class Present extends BasePresenter<View, Model> {
        public abstract void searchUserAddressListRequest(Object params);

        public abstract void addUserAddressListRequest(Object params);

        public abstract void editAddressListRequest(Object params);

        public abstract void deleteAddressListRequest(Object params);

    }
}
