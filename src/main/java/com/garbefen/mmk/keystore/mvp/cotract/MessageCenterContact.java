/*
 * Contract for a message center with four message lists (system, subsidy, info, order), a
 * per-category info query and deletion. List queries take an untyped Object and return an RxJava
 * Observable of WiResponse<Object>; each has its own typed View callback, so the presenter has to
 * convert the payload into the matching result class.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.InfoMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult;
import com.garbefen.mmk.keystore.http.message.result.OrderMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SubsidyMessageListResult;
import com.garbefen.mmk.keystore.http.message.result.SystemMessageListResult;

import io.reactivex.Observable;

public interface MessageCenterContact {
    interface View extends BaseView{
        void querySystemMessageListResult(SystemMessageListResult systemMessageListResult);
        void querySubsidyMessageListResult(SubsidyMessageListResult subsidyMessageListResult);
        void queryInfoMessageListResult(InfoMessageListResult infoMessageListResult);
        void queryOrderMessageListResult(OrderMessageListResult orderMessageListResult);
        /**
         * Uses the same MessageCategoryInfoResult type as MainPagerContact, so both screens show
         * the same category info.
         */
        void queryMessageCategoryInfoResult(MessageCategoryInfoResult messageCategoryInfoResult);
        /**
         * Carries no payload, so the View only learns that a deletion finished and needs to reload
         * if it wants fresh lists.
         */
        void deleteMessageResult();
    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>> querySystemMessageList(Object object);
        Observable<WiResponse<Object>> querySubsidyMessageList(Object object);
        Observable<WiResponse<Object>> queryInfoMessageList(Object object);
        Observable<WiResponse<Object>> queryOrderMessageList(Object object);
        /**
         * The only Model method here that takes no argument.
         */
        Observable<WiResponse<Object>> queryMessageCategoryInfo();
        Observable<WiResponse<Object>> deleteMessage(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        public abstract void querySystemMessageListRequest(Object object);
        public abstract void querySubsidyMessageListRequest(Object object);
        public abstract void queryInfoMessageListRequest(Object object);
        public abstract void queryOrderMessageListRequest(Object object);
        public abstract void queryMessageCategoryInfoRequest();
        public abstract void deleteMessageRequest(Object object);
    }
}
