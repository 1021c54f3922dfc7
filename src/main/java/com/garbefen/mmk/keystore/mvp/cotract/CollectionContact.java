/*
 * Declares the contract for a user's favourites across six kinds: goods, shops, service providers,
 * projects, hospitals and doctors, plus cancelling a favourite. Each of the seven presenter
 * requests takes an untyped Object and maps to one model call returning an Observable of
 * WiResponse<Object>. The view has a result method for each, all typed except cancel, which
 * carries no data. Only the project list has a separate load-more error method.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult;
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult;
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult;
import com.garbefen.mmk.keystore.http.message.result.ServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopResult;

import io.reactivex.Observable;

/**
 * Hospital and doctor favourites reuse HospitalListResult and DoctorListResult, the same types
 * HospitalContact uses for its full lists.
 */
public interface CollectionContact {
    /**
     * Cancelling is one method for all six kinds, so whatever identifies the kind and the item has
     * to travel in its request object.
     */
    abstract class Present extends BasePresenter<View,Model> {
        // 查询商品收藏列表
        public abstract void queryGoodsCollectionListRequest(Object req);
        // 查询商店收藏列表
        public abstract void queryShopCollectionListRequest(Object req);

        // 查询服务商收藏列表
        public abstract void queryServiceCollectionListRequest(Object req);

        // 查询项目收藏列表
        public abstract void queryProjectCollectionListRequest(Object req);

        // 查询医院收藏列表
        public abstract void queryHospitalCollectionListRequest(Object req);

        // 查询医生收藏列表
        public abstract void queryDoctorCollectionListRequest(Object req);

        // 取消收藏
        public abstract void collectionCancel(Object req);

    }
    //V  接口
    interface  View extends BaseView {
        // 商品收藏
        void queryGoodsCollectionListResult(GoodsCollectionResult data);
        // 商店收藏
        void queryShopCollectionListResult(ShopResult result);

        // 获取用户收藏的服务商
        void queryServiceCollectionListResult(ServiceResult result);

        // 获取用户收藏的项目
        void queryProjectCollectionListResult(ProjectCollectionResult result);

        // 加载更多失败
        void queryProjectCollectionLoadMoreError();

        // 获取用户收藏的医院
        void queryHospitalCollectionListResult(HospitalListResult result);

        // 获取用户收藏的医生
        void queryDoctorCollectionListResult(DoctorListResult result);

        // 取消收藏
        void collectionCancel();

    }
    //M  接口
    interface Model extends BaseModel{
        //  查询用户收藏的商品列表
        Observable<WiResponse<Object>> queryGoodsCollectionList(Object req);
        // 查询用户收藏的ShopList
        Observable<WiResponse<Object>> queryShopCollectionList(Object req);

        // 查询用户收藏的ServiceList
        Observable<WiResponse<Object>> queryServiceCollectionList(Object req);

        // 查询用户收藏的ProjectList
        Observable<WiResponse<Object>> queryProjectCollectionList(Object req);

        // 查询用户收藏的HospitalList
        Observable<WiResponse<Object>> queryHospitalCollectionList(Object req);

        // 查询用户收藏的DoctorList
        Observable<WiResponse<Object>> queryDoctorCollectionList(Object req);

        // 取消收藏
        Observable<WiResponse<Object>> collectionCancel(Object req);

    }

}
