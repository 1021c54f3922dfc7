/*
 * Contract for the order-comment screen. The Presenter is bound to this View and Model through
 * BasePresenter. It takes screen requests and calls the Model, whose methods each return an RxJava
 * Observable of WiResponse<Object>. It then reports back through the View callbacks, which take
 * typed results. Image upload and deletion sit beside the query and submit calls.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.bean.ToCommentGoodsInfo;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.request.SubmitCommentRequest;
import com.garbefen.mmk.keystore.http.message.request.SubmitFullOrderCommentRequest;
import com.garbefen.mmk.keystore.http.message.result.CommentResult;

import io.reactivex.Observable;

import java.io.File;
import java.util.List;

public interface SubmitOrderCommentContact {
    /**
     * 表面只需要关照本层就好
     */
    interface View extends BaseView {
        /**
         * Receives the uploaded file and its image address, not the whole response.
         */
        void uploadImageResult(File file, String imgUrl);

        void queryToCommentListResult(List<ToCommentGoodsInfo> toCommentGoodsInfos);

        void submitCommentResult(CommentResult commentResult);

        /**
         * Takes no argument, so the screen learns only that the full-order submission finished,
         * with no result data.
         */
        void submitFullOrderCommentResult();
    }

    /**
     * M层口
     */
    interface Model extends BaseModel {
        /**
         * Takes the File directly; every other Model method here takes a plain Object of
         * parameters.
         */
        Observable<WiResponse<Object>> uploadImage(File file);

        Observable<WiResponse<Object>> deleteImage(Object params);

        Observable<WiResponse<Object>> queryToCommentList(Object params);

        Observable<WiResponse<Object>> submitComment(Object params);

        Observable<WiResponse<Object>> submitFullOrderComment(Object params);
    }


    /**
     * P层的一些请求的传递
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        public abstract void uploadImageRequet(File file);

        public abstract void deleteImage(Object params);

        public abstract void queryToCommentListRequet(Object params);

        /**
         * Takes a typed SubmitCommentRequest, while the matching Model method accepts any Object.
         */
        public abstract void submitCommentRequet(SubmitCommentRequest request);

        public abstract void submitFullOrderCommentRequet(SubmitFullOrderCommentRequest request);
    }
}
