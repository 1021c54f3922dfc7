/*
 * Does the welcome screen's start-up loading. It fetches the open-city province list and stores it
 * through ProvinceBeanDaoImpl, downloads the app config body and saves it as text through SPUtils,
 * and picks one splash advert at random for the view. All three requests deliver their callbacks
 * on the Android main thread, so saveProvinceData and convertStreamToString also run there. Each
 * request method returns at once when the inherited mModel is null.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.bean.ProvinceBean;
import com.garbefen.mmk.keystore.greendao.ProvinceBeanDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.WelcomeInitContact;
import com.garbefen.mmk.keystore.util.SPUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.List;
import java.util.Random;

import okhttp3.ResponseBody;

public class WelcomeInitPresenter extends WelcomeInitContact.Present {

    /**
     * This onNext does not check isSuccess, so every delivered response is parsed and passed to
     * saveProvinceData. super.onNext runs first so BaseObserver's own onNext still applies.
     */
    @Override
    public void getOpenCityRequest(Object postValues) {
        if (mModel == null) return;
        Observable<WiResponse<Object>> objectObservable = mModel.getOpenCity(postValues);
        objectObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    public void onError(ResponeException e) {
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        super.onNext(result);
                        List<ProvinceBean> provinceBeans = jsonToList(parseResponse(result),ProvinceBean.class);
                        saveProvinceData(provinceBeans);
                    }
                });
    }

    @Override
    public void queryAppConfigInfoRequest() {
        if (mModel == null) return;
        // Uses a plain Observer on the raw ResponseBody instead of BaseObserver. The body is saved
        // as text without going through parseResponse, and errors and completion are ignored.
        Observable<ResponseBody> objectObservable = mModel.queryAppConfigInfo();
        objectObservable.subscribeOn(Schedulers.newThread())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Observer<ResponseBody>(){
                    @Override
                    public void onSubscribe(Disposable d) {


                    }

                    @Override
                    public void onNext(ResponseBody value) {
                        InputStream inputStream = value.byteStream();
                        String content = convertStreamToString(inputStream);
                        SPUtils.saveAppConfig(content);
                    }

                    @Override
                    public void onError(Throwable e) {


                    }

                    @Override
                    public void onComplete() {


                    }
                });
    }

    /**
     * Reads the stream line by line and joins the lines with no separator, so a body of "a\nb"
     * becomes "ab". The input stream is closed in finally, and if an IOException occurs, the text
     * read up to that point is returned.
     */
    public String convertStreamToString(InputStream inputStream) {

        BufferedReader bufferedReader = new BufferedReader( new InputStreamReader(inputStream));
        StringBuilder sb = new StringBuilder();
        String line;
        try {
            while ((line = bufferedReader.readLine()) != null) {
                sb.append(line);
            }
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                inputStream.close();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        return sb.toString();
    }

    /**
     * Compares list sizes only. If the server list and the stored list have the same count, for
     * example 34 and 34, nothing is written whatever the contents are; otherwise the stored list
     * is cleared and then replaced in full.
     */
    public void saveProvinceData(List<ProvinceBean> provinceBeans){

            int newVersionDataSize = provinceBeans.size();
            List<ProvinceBean> localProvinceList = ProvinceBeanDaoImpl.getProvinceList();
            int localeDataSize = localProvinceList.size();
            if(newVersionDataSize == localeDataSize){
                PLog.d("WelcomeInitModel  [saveProvinceData] dont need update ");
                return;
            }else{
                ProvinceBeanDaoImpl.cleanProvinceList();
                ProvinceBeanDaoImpl.insertProvinceList(provinceBeans);
            }
    }

    @Override
    public void querySplashAdRequest() {
        if (mModel == null) return;
        Observable<WiResponse<Object>> objectObservable = mModel.querySplashAd();
        objectObservable.subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>(){
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }
                    @Override
                    public void onError(ResponeException e) {
                        // Hides loading on error even though this request never shows it.
                        mView.hideLoading();
                    }
                    @Override
                    public void onNext(WiResponse<Object> result) {
                        if(result.isSuccess()){
                            List<MainBannerResult> mainBannerResults = jsonToList(parseResponse(result),MainBannerResult.class);
                            // The size check keeps nextInt from being called with 0, which it
                            // rejects. With 3 adverts, index is 0, 1 or 2, each equally likely.
                            if(mainBannerResults != null && mainBannerResults.size() > 0){
                                int size = mainBannerResults.size();
                                Random random = new Random();
                                int index = random.nextInt(size);
                                // 只取一条广告数据
                                MainBannerResult mainBannerResult = mainBannerResults.get(index);
                                if(mainBannerResult != null){
                                    mView.updateSplash(mainBannerResult);
                                }
                            }
                        }
                    }
                });
    }
}
