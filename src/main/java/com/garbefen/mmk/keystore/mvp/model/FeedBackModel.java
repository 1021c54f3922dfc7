/*
 * Model for the feedback screen. Images are uploaded one File at a time and can be deleted. The
 * feedback itself is posted with form parameters from HttpRequestUtil.getParamMap.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.FeedBackContact;

import io.reactivex.Observable;

import java.io.File;

public class FeedBackModel implements FeedBackContact.Model {

    @Override
    public Observable<WiResponse<Object>> uploadImage(final File file) {

        // The feedback dirPath value is part of the full address built from HttpConstans.BASEURL,
        // distinct from the authentication value used in AutherModel.
        String url = HttpConstans.BASEURL + "upload?dirPath=feedback";
        // upload() is used instead of post(), and the file goes through file() rather than
        // params().
        return RxRestClient.builder()
                .file(file)
                .url(url)
                .build().upload();


    }

    @Override
    public Observable<WiResponse<Object>> submitFeedBack(final Object params) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(params))
                .url("user_feedback/index")
                .build().post();
    }

    @Override
    public Observable<WiResponse<Object>> deleteImage(final Object params) {
        return RxRestClient.builder().params(HttpRequestUtil.getParamMap(params)).url("oss_image/del").build().post();
    }
}
