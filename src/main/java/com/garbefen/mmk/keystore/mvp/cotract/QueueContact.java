/*
 * Contract for the queue screen, pairing query and cancel across Model, Present and View. None of
 * the four Model or Present methods takes arguments, so the contract gives no way to pass which
 * queue is meant.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.QueueResult;

import io.reactivex.Observable;

public interface QueueContact {

    interface Model extends BaseModel {
        Observable<WiResponse<Object>> queryQueue(); //查询排队列表

        Observable<WiResponse<Object>> cancelQueue();  //取消排队列表

    }

    interface View extends BaseView {

        void queryQueueResult(QueueResult result); //排队结果

        /**
         * Takes no arguments, so this callback alone does not tell the View what state the queue
         * is in.
         */
        void cancelQueueResult(); //取消排队结果

    }

    abstract class Present extends BasePresenter<QueueContact.View, QueueContact.Model> {

        public abstract void queryQueueRequest();

        public abstract void cancelQueueRequest();

    }
}
