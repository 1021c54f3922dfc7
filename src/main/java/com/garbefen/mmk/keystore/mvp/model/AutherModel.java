/*
 * Model for identity authentication built on RxRestClient. Each method configures a builder with
 * an address and, where given, form parameters from HttpRequestUtil.getParamMap. It then returns
 * the Observable from post(), or from upload() for the image. The flow has a first and a second
 * submission, plus image upload and deletion.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.AutherticationContact;

import io.reactivex.Observable;

import java.io.File;

public class AutherModel implements AutherticationContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryAuthStatus() {
        // No parameters are sent; the request carries only the path.
        return RxRestClient.builder()
                .url("my_identiy")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> AutherticationFirstSubmit(final Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("set_auth")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> AuthUploadImg(File file) {

        // The upload address is assembled from HttpConstans.BASEURL with a dirPath query value.
        // The other calls pass only a path such as set_auth.
        String url = HttpConstans.BASEURL + "upload?dirPath=authentication";
        return RxRestClient.builder()
                .file(file)
                .url(url)
                .build()
                .upload();
    }

    @Override
    public Observable<WiResponse<Object>> AuthSecondSubmit(final Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("set_identity")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteImage(final Object params) {
        // Uses the same oss_image/del path as FeedBackModel, so both screens delete images through
        // one endpoint.
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("oss_image/del").build().post();
    }
}
