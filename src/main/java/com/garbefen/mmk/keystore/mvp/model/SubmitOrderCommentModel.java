/*
 * Sends order-review requests: one image upload plus four POST calls whose parameters come from
 * HttpRequestUtil.getParamMap. uploadImage differs from the rest because it builds a full URL from
 * HttpConstans.BASEURL with a dirPath query of comment. It also hands the file to upload() instead
 * of sending params through post().
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.SubmitOrderCommentContact;

import io.reactivex.Observable;

import java.io.File;

/**
 * description:提交订单评价  接口实现类
 */
public class SubmitOrderCommentModel implements SubmitOrderCommentContact.Model {
    @Override
    public Observable<WiResponse<Object>> uploadImage(File file) {
        // The dirPath value is the only difference from WalletModel.uploadImage, which uses
        // project_comment.
        String url = HttpConstans.BASEURL + "upload?dirPath=comment";
        return RxRestClient.builder().file(file).url(url).build().upload();
    }

    @Override
    public Observable<WiResponse<Object>> submitComment(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("orders/comAdd").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> submitFullOrderComment(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("project/order/comment").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> queryToCommentList(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("orders/comList").build().post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteImage(Object object) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(object)).url("oss_image/del").build().post();
    }
}
