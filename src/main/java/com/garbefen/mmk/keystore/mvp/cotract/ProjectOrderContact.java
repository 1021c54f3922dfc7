/*
 * Contract for project orders: listing, viewing one order and booking again. Each is a Model call
 * returning Observable<WiResponse<Object>>, started by a Present request and answered through the
 * View callback of the same stem.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderDetailResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult;

import io.reactivex.Observable;

import java.util.List;

public interface ProjectOrderContact {

    interface Model extends BaseModel {

        Observable<WiResponse<Object>> queryOrderList(Object params);   //查询项目订单列表
        Observable<WiResponse<Object>> queryOrderDetail(Object params); //查询项目订单详情
        Observable<WiResponse<Object>> reservationProject(Object params); //再次预约
    }

    interface View extends BaseView {

        /**
         * The list arrives as elements of type ProjectOrderListResult.DataBean, not as whole
         * ProjectOrderListResult objects.
         */
        void queryOrderListResult(List<ProjectOrderListResult.DataBean> result);   //项目订单列表查询结果
        void queryOrderDetailResult(ProjectOrderDetailResult result);   //项目订单详情查询结果
        /**
         * ReservationContact.View also uses ReservationProjectResult, so changing that type
         * affects both screens.
         */
        void reservationProjectResult(ReservationProjectResult result);   //再次预约结果
    }

    abstract class Present extends BasePresenter<ProjectOrderContact.View, ProjectOrderContact.Model> {

        public abstract void  queryOrderListRequest(Object params);   //查询项目订单列表
        public abstract void queryOrderDetailRequest(Object params); //查询项目订单详情
        public abstract void reservationProjectRequest(Object params); //再次预约
    }
}
