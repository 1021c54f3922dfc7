/*
 * Declares the contract for one hospital project's page: its detail, favouriting it, claiming a
 * coupon, comments, a share QR code and liking a comment. Each of the seven presenter requests
 * takes an untyped Object and maps to one model call returning an Observable of
 * WiResponse<Object>.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.ShareQrcode;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemCommentResult;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemDetailResult;

import io.reactivex.Observable;

/**
 * The view has six methods for seven requests: the full comment list and the home-page comments
 * share updateHospitalOrderComments, the only view method taking HospitalItemCommentResult.
 * Favouriting, claiming a coupon and liking report only a boolean success flag, and the QR code
 * arrives as a ShareQrcode bean.
 */
public interface HospitalItemDetailContact {
    //P  接口
    abstract class Present extends BasePresenter<View,Model> {
        //根据id查询项目详情
        public abstract void searchHospitalItemDetailRequest(Object req);
        //收藏项目
        public abstract void collectHospitalItemRequest(Object req);
        //订阅领券购物
        public abstract void getCouponRequest(Object req);
        //获取评论
        public abstract void searchHospitalOrderListCommentsRequest(Object req);
        //获取项目首页评论
        public abstract void searchHospitalOrderHomeCommentsRequest(Object req);
        //查询分享二维码
        public abstract void getShareQrcodeRequest(Object req);
        //评论点赞
        public abstract void praiseCommentRequest(Object req);
    }
    //V  接口
    interface View extends BaseView {
        //显示数据
        void updateHospitalItemDtail(HospitalItemDetailResult data);
        //收藏
        void updateCollectResult(boolean isSuccess);
        //订阅优惠券
        void updateCouponGetResult(boolean isSuccess);
        //更新订单评论
        void updateHospitalOrderComments(HospitalItemCommentResult data);
        //更新分享二维码
        void updateShareQrcode(ShareQrcode data);
        //评论点赞结果
        void updatePriaseResult(boolean isSuccess);
    }
    //M  接口
    interface  Model extends BaseModel {
        //查询医院项目详情
        Observable<WiResponse<Object>> queryHospitalItemDetail(Object data);
        //收藏项目
        Observable<WiResponse<Object>> collectHospitalItem(Object data);
        //订阅优惠券
        Observable<WiResponse<Object>> getCoupon(Object data);
        //查询评论
        Observable<WiResponse<Object>> searchHospitalOrderListComments(Object data);
        //查询首页评论
        Observable<WiResponse<Object>> searchHospitalOrderHomeComments(Object data);
        //查询分享二维码
        Observable<WiResponse<Object>> getShareQrcode(Object data);
        //评论点赞
        Observable<WiResponse<Object>> praiseComment(Object data);
    }

}
