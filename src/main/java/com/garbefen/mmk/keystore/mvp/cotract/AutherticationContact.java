/*
 * Declares the contract for identity verification with image upload. Each presenter request goes
 * with a model call returning an Observable of WiResponse<Object>, and typed results go to the
 * view. Submission is split into a first and a second step, each with its own model method. Only
 * upload and status query have matching view methods; no view method takes the outcome of a
 * submission or a deletion.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.AuthenticationStatusResult;

import io.reactivex.Observable;

import java.io.File;

public interface AutherticationContact {

    /**
     * Upload takes the File itself, and the view method gets a File together with a URL, so the
     * screen can tie each URL to its file.
     */
    abstract class Presenter extends BasePresenter<View, Model> {
        //第一次提交认证
        public abstract void AuthFirstSubmitRequest(Object req);
        //第二次提交认证
        public abstract void AuthSecondSubmitRequest(Object req);
        //上传图片
        public abstract void AuthUploadRequet(File file);

        //删除已经上传的图片
        public abstract void deleteImageRequest(Object req);
        //查询认证状态
        public abstract void queryAuthStatusRequest();

    }

    //V 的接口
    interface View extends BaseView {
        //初始化路径
        void initUploadImgUrl(File file, String URL);
        //查询认证状态
        void queryAuthStatusResult(AuthenticationStatusResult resultInfo);
    }

    //M 的接口
    interface Model extends BaseModel {
        //第一次认证提交
        Observable<WiResponse<Object>> AutherticationFirstSubmit(Object req);

        //上传图片
        Observable<WiResponse<Object>> AuthUploadImg(File imgUrl);

        //删除已上传图片
        Observable<WiResponse<Object>> deleteImage(Object req);
        //查询认证状态
        Observable<WiResponse<Object>> queryAuthStatus();
        //第二次认证信息提交
        Observable<WiResponse<Object>> AuthSecondSubmit(Object req);
    }
}
