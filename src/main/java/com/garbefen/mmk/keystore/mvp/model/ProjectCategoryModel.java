/*
 * Loads the project category tree from the Java service: first, second and third level searches,
 * plus a second-level category list and its project data. Every method builds a full address from
 * HttpConstans.BASE_JAVA_URL, a dotted provider name, the version 1.0.0 and a page name, then
 * sends a JSON body with json() and post_json(). queryFirstCategory has no caller input and sends
 * a new SignRequest instead.
 */
package com.garbefen.mmk.keystore.mvp.model;

import com.garbefen.mmk.keystore.bean.SignRequest;
import com.garbefen.mmk.keystore.constants.HttpConstans;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient;
import com.garbefen.mmk.keystore.mvp.cotract.ProjectCategoryContact;

import io.reactivex.Observable;

public class ProjectCategoryModel implements ProjectCategoryContact.Model {
    @Override
    public Observable<WiResponse<Object>> queryFirstCategory() {
        // For example, the address is BASE_JAVA_URL followed by
        // com.mmk.reservation.api.OpenBeautyCategoriesProvider/1.0.0/oneSearch.html, and the later
        // methods change only the provider and the final page.
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenBeautyCategoriesProvider" + "/" + "1.0.0" +
                "/" + "oneSearch.html";
        // A fresh SignRequest is the whole body, so the first level needs no caller data, and its
        // contents are whatever SignRequest's constructor sets.
        return RxRestClient.builder()
                .json(new SignRequest())
                .url(android_Url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> querySubCategory(Object obj) {
        // The page twoSearch.html takes its query from obj, which is posted as JSON without
        // conversion.
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenBeautyCategoriesProvider" + "/" + "1.0.0" +
                "/" + "twoSearch.html";
        return RxRestClient.builder()
                .json(obj)
                .url(android_Url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> queryThreeLevelCategoryData(Object json) {
        // The third level swaps only the page to threeSearch.html, and its body is the json
        // argument as given.
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenBeautyCategoriesProvider" + "/" + "1.0.0" +
                "/" + "threeSearch.html";
        return RxRestClient.builder()
                .json(json)
                .url(android_Url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> querySecondaryCategoryList(Object obj) {
        // This uses the same provider as the searches but the page twoCate.html, while the next
        // method switches the provider to OpenProjectProvider for projectTwoCateList.html.
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenBeautyCategoriesProvider" + "/" + "1.0.0" +
                "/" + "twoCate.html";
        return RxRestClient.builder()
                .json(obj)
                .url(android_Url)
                .build()
                .post_json();
    }

    @Override
    public Observable<WiResponse<Object>> querySecondaryCategoryData(Object obj) {
        String android_Url = HttpConstans.BASE_JAVA_URL + "com.mmk.reservation.api" + "." +
                "OpenProjectProvider" + "/" + "1.0.0" +
                "/" + "projectTwoCateList.html";
        return RxRestClient.builder()
                .json(obj)
                .url(android_Url)
                .build()
                .post_json();
    }


}
