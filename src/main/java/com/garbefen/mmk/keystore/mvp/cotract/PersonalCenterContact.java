/*
 * Contract for the personal center: collections of goods and projects, browsing footprints,
 * coupons and agreements. Each feature appears three times under one stem: a Model method
 * returning Observable<WiResponse<Object>>, an abstract Present request, and a View result
 * callback. A Present subclass bound through BasePresenter<View, Model> links them. Deleting and
 * collecting report back through callbacks with no arguments, while queries hand the View typed
 * lists or result objects.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.http.message.result.CollectionNumberResult;
import com.garbefen.mmk.keystore.http.message.result.FootprintResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;

import io.reactivex.Observable;

import java.util.List;

public interface PersonalCenterContact {

    /**
     * Only queryCollectionNumber takes no params. Each of the other ten calls takes an untyped
     * Object, and this contract does not define what it contains.
     */
    interface Model extends BaseModel {

        Observable<WiResponse<Object>> deleteCollection(Object params);         //删除收藏项目

        Observable<WiResponse<Object>> queryCollectionList(Object params);      //查询收藏项目列表

        Observable<WiResponse<Object>> collectGoodsOrProject(Object params);    //收藏商品或项目

        Observable<WiResponse<Object>> queryCollectionNumber();                 //查询收藏个数

        Observable<WiResponse<Object>> queryFootprintList(Object params);       //查询足迹列表

        Observable<WiResponse<Object>> queryProjectFootprintList(Object params);//查询项目足迹列表

        Observable<WiResponse<Object>> queryCouponList(Object params);       //查看优惠券

        Observable<WiResponse<Object>> queryAgreementList(Object params);

        Observable<WiResponse<Object>> deleteFootprint(Object params);        //删除浏览足迹

        Observable<WiResponse<Object>> queryMallGoodsCollectionList(Object params);         //商品收藏列表

        Observable<WiResponse<Object>> queryProjectCollectionList(Object params);           //项目收藏列表

    }

    interface View extends BaseView {
        void deleteCollectionResult();     //删除收藏项目列表结果

        /**
         * Unlike the other query callbacks, this one receives a plain Object, so the View has to
         * cast or inspect it itself.
         */
        void queryCollectionListResult(Object result);    //收藏项目列表结果

        void collectGoodsOrProjectResult();   //收藏项目或商品结果

        void queryCollectionNumberResult(CollectionNumberResult result); //查询收藏数目结果

        /**
         * There are two kinds of footprint with separate element types: FootprintResult here and
         * ProjectFootprintResult for projects on the next callback.
         */
        void queryFootprintListResult( List<FootprintResult> result);  //查询浏览结果

        void queryProjectFootprintListResult(List<ProjectFootprintResult> result);  //查询项目浏览结果

        void queryCouponListResult(List<CouponBean> result);  //查询优惠卷结果

        void queryAgreementListResult(List<AgreementResult> result);  //查询协议列表
        void deleteFootprintResult();       //删除浏览记录结果

        /**
         * The goods and project collection lists each arrive as a single result object rather than
         * a List, unlike the footprint callbacks above.
         */
        void queryMallGoodsCollectionListResult(GoodsCollectionResult result);

        void queryProjectCollectionListResult(ProjectCollectionResult result);
    }

    /**
     * There are eleven abstract requests, one for each Model call. queryCollectionNumberRequest is
     * the only one without params, matching queryCollectionNumber.
     */
    abstract class Present extends BasePresenter<PersonalCenterContact.View, PersonalCenterContact.Model> {
        public abstract void deleteCollectionRequest(Object params);        //删除收藏项目
        public abstract void queryCollectionListRequest(Object params);        //收藏项目列表
        public abstract void collectGoodsOrProjectRequest(Object params); //收藏项目或商品
        public abstract void queryCollectionNumberRequest();        //查询收藏数目
        public abstract void queryFootprintListRequest(Object params);  //查询浏览
        public abstract void queryProjectFootprintListRequest(Object params);  //查询项目浏览
        public abstract void queryCouponListRequest(Object params);  //优惠卷
        public abstract void queryAgreementListRequest(Object params);  //协议列表
        public abstract void deleteFootprintRequest(Object params);        //删除浏览项目

        public abstract void queryMallGoodsCollectionListRequest(Object params);    //商品收藏列表

        public abstract void queryProjectCollectionListRequest(Object params);      //项目收藏列表
    }
}
