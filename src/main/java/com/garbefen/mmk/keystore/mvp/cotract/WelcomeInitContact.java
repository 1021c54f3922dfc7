/*
 * Contract for the welcome screen. Present requests the splash ad, the open cities and the app
 * config from the Model. Only the splash result has a View callback, which carries one
 * MainBannerResult.
 */
package com.garbefen.mmk.keystore.mvp.cotract;

import com.garbefen.mmk.keystore.base.BaseModel;
import com.garbefen.mmk.keystore.base.BasePresenter;
import com.garbefen.mmk.keystore.base.BaseView;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;

import io.reactivex.Observable;

import okhttp3.ResponseBody;

public interface WelcomeInitContact {
    // 表面只需要关照本层就好
    interface View extends BaseView {
        void updateSplash(MainBannerResult mainBannerResults);
    }

    //M层口
    interface Model extends BaseModel {

        /**
         * Returns an OkHttp ResponseBody instead of a WiResponse. The body is not unwrapped into
         * the shared envelope, so the caller must read it as raw content.
         */
        Observable<ResponseBody> queryAppConfigInfo();

        Observable<WiResponse<Object>> getOpenCity(Object params);

        Observable<WiResponse<Object>> querySplashAd();
    }

    //P层的一些请求的传递
    abstract class Present extends BasePresenter<View, Model> {

        public abstract void querySplashAdRequest();

        public abstract void getOpenCityRequest(Object params);

        public abstract void queryAppConfigInfoRequest();
    }
}
