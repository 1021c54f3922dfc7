/*
 * Declares the contract for sending feedback with images: images are uploaded and deleted one
 * request at a time, and the feedback itself is submitted separately.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;

import io.reactivex.Observable;

import java.io.File;

public interface FeedBackContact {
    abstract class Present extends BasePresenter<View, Model> {
        public abstract void uploadImageRequest(File file);
        /**
         * No view method reports a deletion, unlike upload and submit.
         */
        public abstract void deleteImageRequest(Object req);
        public abstract void submitFeedBackRequest(Object req);




    }

    //v 的接口
    interface View extends BaseView {
        /**
         * Passes back the uploaded file with its image URL.
         */
        void uploadImageResult(File file, String imgUrl);
        /**
         * Takes no argument, so the view learns nothing from it beyond being called.
         */
        void submitFeedBackResult();

    }
    //Mder 的接口
    interface Model extends BaseModel {
        Observable<WiResponse<Object>> uploadImage(File file);
        Observable<WiResponse<Object>> deleteImage(Object req);
        Observable<WiResponse<Object>> submitFeedBack(Object req);
    }
}
