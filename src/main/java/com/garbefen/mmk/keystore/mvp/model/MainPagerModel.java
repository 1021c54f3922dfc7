/*
 * Supplies the requests for the main pager: messages, banners, hospital items and tab lists,
 * activities, version check, pop-up adverts, custom background, city list, categories,
 * recommendations, life-shop filters and lists, and hospital sort options. Two request styles
 * coexist. Some methods form-post to relative paths, a few with no params at all, and others post
 * JSON to full BASE_JAVA_URL provider addresses. Each method builds one request and returns its
 * Observable. No state is kept between calls, so nothing in this class fixes the order in which
 * callers issue them.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.bean.SignRequest;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact;

import io.reactivex.Observable;

import java.util.WeakHashMap;

public class MainPagerModel implements MainPagerContact.Model {

    @Override
    public Observable<WiResponse<Object>> queryMessageCategoryInfo() {
        // No params are set, so the message category request carries nothing from the caller.
        return RxRestClient.builder()
                .url("user_messages/index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getAllBinner(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("home/banners")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getHospitalItem(Object data) {
        // getHospitalItem and queryTabHospitalItemList post to the same projectList.html address
        // and differ only in the data the caller supplies.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/projectList.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> getExercise() {
        return RxRestClient.builder()
                .url("movement_list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> checkVersion(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("clients/get_version")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryPopWindowInfoRequest(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("index/pop_advert")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryCustomBackground() {
        return RxRestClient.builder()
                .url("get_background")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryTabCategoryList(Object data) {
        // Tab categories come from the JSON provider here, whereas
        // IntergralMallModel.queryTabCategoryList form-posts to project/tab_check.
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenBeautyCategoriesProvider/1.0.0/tabCheck.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryTabHospitalItemList(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenProjectProvider/1.0.0/projectList.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryAllCityData() {
        return RxRestClient.builder()
                .url("area/prov_city")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> getHospitalItemCommunity(Object data) {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenBeautyCategoriesProvider/1.0.0/allDoctorCategories.html";
        return RxRestClient.builder()
                .json(data)
                .url(url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> getHospitalItemRecommentDation() {
        return RxRestClient.builder()
                .url("home_advert/index")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryLifeShopScreen(int id) {
        // This is the only method in the class that builds its own parameter map. A WeakHashMap
        // drops entries whose keys become unreachable. The key here is a string literal, which the
        // JVM interns and keeps reachable, so the entry is not dropped. The int id is boxed to an
        // Integer, so an id of 3 becomes province_id=3.
        WeakHashMap<String, Object> param = new WeakHashMap<>();
        param.put("province_id", id);
        return RxRestClient.builder()
                .params(param)
                .url("life_shop/shop_screen")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryLifeShopList(Object data) {
        return RxRestClient.builder()
                .params(HttpRequestUtil.getParamMap(data))
                .url("life_shop/shop_list")
                .build()
                .post();
    }

    @Override
    public Observable<WiResponse<Object>> queryHospitalSort() {
        String url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api.OpenHospitalProvider/1.0.0/queryParams.html";
        // No caller data: a fresh SignRequest forms the whole JSON body, as in the argument-less
        // queries of HospitalModel.
        SignRequest request = new SignRequest();
        return RxRestClient.builder()
                .json(request)
                .url(url)
                .build()
                .post_json();
    }
}
