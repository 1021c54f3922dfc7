/*
 * Feeds the personal settings page: updating and fetching user info, uploading a head image, and
 * reading order info, banners and recommendations. Most methods post to a bare path with optional
 * form parameters. UpdateUserHead instead builds a full address from HttpConstans.BASEURL and
 * sends a file through upload() rather than post().
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.PersonSettingContact;

import io.reactivex.Observable;

import java.io.File;

public class PersonSettingModel implements PersonSettingContact.Model {

    @Override
    public Observable<WiResponse<Object>> ModifyUserInfo(Object obj) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("user/update")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> GetUserInfo() {
        // Posts to my_info_detail with no parameters, and ServiceProviderModel.GetUserInfo sends
        // the identical request.
        return RxRestClient.builder()
                .url("my_info_detail")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> UpdateUserHead(File file) {
        // The full address is built by hand with a query string, for example BASEURL followed by
        // upload?dirPath=head_portrait, because this request uses file() and upload() instead of
        // params() and post(). ReservationModel's uploads use the dirPath values project_comment
        // and subsidy instead.
        String uploadUrl = HttpConstans.BASEURL + "upload"+"?"+"dirPath=head_portrait";
        return RxRestClient.builder()
                .file(file)
                .url(uploadUrl)
                .build()
                .upload();
    }

    @Override
    public Observable<WiResponse<Object>> queryOrderInfo() {
        return RxRestClient.builder()
                .url("my_order")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getBanner(Object obj) {
        // Banners come from home/banners, with obj's fields as the only request input.
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(obj))
                .url("home/banners")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryRecommend() {
        return RxRestClient.builder()
                .url("my_center/recommend")
                .build()
                .post();
    }
}
