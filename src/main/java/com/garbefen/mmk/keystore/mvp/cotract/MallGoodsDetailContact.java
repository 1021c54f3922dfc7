/*
 * Contract for a points-mall goods detail page: detail, specs, spec prices, comments, collecting,
 * adding to the cart, buying now, share QR code, coupon claiming and liking comments. Each Model
 * method takes an untyped Object and returns an RxJava Observable of WiResponse<Object>. Several
 * presenter methods take typed requests (MallGoodsDetailRequest, MallGoodsSpecRequest,
 * MallGoodsCommentsRequest), and the View takes typed results or booleans, so the presenter
 * converts in both directions.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsCommentsRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsDetailRequest;
import com.garbefen.mmk.keystore.http.message.request.MallGoodsSpecRequest;
import com.garbefen.mmk.keystore.http.message.result.AddShopCarResult;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsDetailResult;
import com.garbefen.mmk.keystore.http.message.result.IntergralMallGoodsSpecResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsCommentsResult;
import com.garbefen.mmk.keystore.http.message.result.MallGoodsSpecPriceResult;

import io.reactivex.Observable;

import java.util.List;

public interface MallGoodsDetailContact {
    interface View extends BaseView{
        void  searchMallGoodsDetailResult(IntergralMallGoodsDetailResult intergralMallGoodsDetailResult);//积分商品详情返回结果
        /**
         * Takes only a boolean, so the View gets the new collected state but no server payload.
         */
        void updateImtergralCollectResult(boolean isCollect);
        void updateAddShopCarResult(AddShopCarResult addShopCarResult);
        /**
         * Specs arrive as a nested list, so each inner list is one group of
         * IntergralMallGoodsSpecResult entries.
         */
        void searchMallGoodsSpecResult(List<List<IntergralMallGoodsSpecResult>> mallGoodsSpecResult);
        void searchMallOrderCommentsResult(MallGoodsCommentsResult mallOrderCommentsResult);
        void searchMallGoodsSpecPriceResult(List<MallGoodsSpecPriceResult> goodsSpecPriceResult);
        /**
         * Buying now returns a ConfirmOrderResult rather than a cart result, unlike
         * updateAddShopCarResult.
         */
        void updateBuyNowResult(ConfirmOrderResult confirmOrderResult);
        void updateShareQrcode(ShareQrcode shareQrcode);
        void updateCouponGetResult(boolean isGet);
        /**
         * Like the collect and coupon callbacks, this only reports a boolean outcome.
         */
        void updatePriaseResult(boolean isSuccess);

    }
    interface Model extends BaseModel{
        Observable<WiResponse<Object>>  searchIntergralMallItemDetail(Object object);//积分商城详情
        Observable<WiResponse<Object>>  collectIntergralMallItem(Object object);
        Observable<WiResponse<Object>>  addShopCar(Object object);
        Observable<WiResponse<Object>>  searchMallGoodsSpec(Object object);//商品规格查询
        Observable<WiResponse<Object>>  searchMallOrderComments(Object object);
        Observable<WiResponse<Object>>  searchMallGoodsSpecPrice(Object object);
        Observable<WiResponse<Object>>  buyShopNow(Object object);
        Observable<WiResponse<Object>>  getShareQrcode(Object object);
        Observable<WiResponse<Object>>  getCoupon(Object object);
        Observable<WiResponse<Object>>  praiseComment(Object object);
    }
    abstract class Present extends BasePresenter<View,Model>{
        /**
         * The isFrist flag has no counterpart in Model.searchIntergralMallItemDetail, which takes
         * only one Object.
         */
        public abstract  void searchMallDetailRequest(MallGoodsDetailRequest mallGoodsDetailRequest,boolean isFrist);
        public abstract  void collectIntergralMallItemRequest(Object object);
        public abstract  void addShopCardRequest(Object object);
        /**
         * Both spec requests take the same MallGoodsSpecRequest type but end up in different View
         * callbacks (searchMallGoodsSpecResult and searchMallGoodsSpecPriceResult).
         */
        public abstract  void searchMallSpecRequest(MallGoodsSpecRequest mallGoodsSpecRequest);
        public abstract  void searchMallOrderCommentsRequest(MallGoodsCommentsRequest mallGoodsCommentsRequest);
        public abstract  void searchMallSpecPriceRequest(MallGoodsSpecRequest mallGoodsSpecRequest);
        public abstract  void buyNowRequest(Object object);
        public abstract  void  getShareQrcodeRequest(Object object);
        public abstract  void  getCouponRequest(Object object);
        public abstract  void praiseCommentRequest(Object object);
    }
}
