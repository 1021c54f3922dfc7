/*
 * Contract for managing bank cards: query, verification code, password check, delete and add.
 * Every Model method takes an untyped Object and returns an RxJava Observable of
 * WiResponse<Object>, and each has a presenter request of the same name plus Request. Only the
 * query and password check give the View typed data; the others only report completion.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;

import io.reactivex.Observable;

import java.util.List;

public interface MyBankCardContact {
    interface View extends BaseView{
        void queryBankCardResult(List<BankCardBean> bankCardBeanList);
        void getCodeResult();
        void verifyPasswordResult(VerifyPasswordResult verifyPasswordResult);
        /**
         * Takes no payload; DeleteBankCard has no other View callback, so the View reloads its
         * list here if it needs the new state.
         */
        void updateMyBankCaerList();
        void addBankCardResult();
    }
    interface  Model extends BaseModel{
       Observable<WiResponse<Object>> queryBankCard(Object object);
       Observable<WiResponse<Object>> getCode(Object object);
       Observable<WiResponse<Object>> verifyPassword(Object object);
       /**
        * These two names begin with a capital letter, as do their presenter counterparts, and
        * implementations must keep that exact spelling.
        */
       Observable<WiResponse<Object>> DeleteBankCard(Object object);
       Observable<WiResponse<Object>> AddBankCard(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract  void queryBankCardRequest(Object object);
        public abstract  void getCodeRequest(Object object);
        public abstract  void verifyPasswordRequest(Object object);
        public abstract  void  DeleteBankCardRequest(Object object);
        public abstract  void  AddBankCardRequest(Object object);
    }
}
