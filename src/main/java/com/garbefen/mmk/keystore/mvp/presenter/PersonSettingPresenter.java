/*
 * Backs the personal settings and profile screens. Each request method sends one model call on the
 * io scheduler, observes on the Android main thread and reports the outcome to the view through a
 * BaseObserver. Loading texts are looked up by resource name through StringUtil using the
 * inherited mContext. Fetched user info is written to the local store through UserInfoDaoImpl, and
 * its username is recorded in UserInfoManager before the view sees it. The banner and
 * recommendation requests show no loading indicator.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.MineMenuResult;
import com.garbefen.mmk.keystore.http.message.result.OrderInfoResult;
import com.garbefen.mmk.keystore.http.message.result.UpLoadImgResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.PersonSettingContact;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.List;

public class PersonSettingPresenter extends PersonSettingContact.Present {
    /**
     * Overwritten by every successful head upload and null until the first one. It is read only
     * right after being set, when it is passed to the view.
     */
    private String urlHead;//上传保存后的图片的地址

    @Override
    public void ModifyUserInfoRequest(Object o) {
        // Returns early without a model, so the view sees neither an indicator nor a result.
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).ModifyUserInfo(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        // The resource is looked up by name at subscribe time, so mContext must
                        // already be set when this request is made.
                        mView.showLoading(StringUtil.getStringById(mContext, "modif_userinfo_tip"));
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            // Success is reported twice: first a toast, then a view callback that
                            // carries no data.
                            toast("信息修改成功");
                            mView.modifyUserInfoResult();
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });

    }

    @Override
    public void GetUserInfoRequest() {
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).GetUserInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "get_userinfo_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Unlike the other handlers, this one hides the indicator only inside the
                        // success branch.
                        if (response.isSuccess()) {
                            mView.hideLoading();
                            String data = parseResponse(response);

                            GetUserInfoResult result = (GetUserInfoResult) json2Bean(data, GetUserInfoResult.class);
                            // Stores the fetched profile locally and then records its username
                            // with UserInfoManager. Both steps run before initUserInfo hands the
                            // same result object to the view.
                            UserInfoDaoImpl.insertUserInfo(result);
                            UserInfoManager.setProfileSignIn(result.getUsername());
                            mView.initUserInfo(result);
                        }
                    }
                });
    }

    /**
     * Uploads the given file as the new head image. The reply is mapped to UpLoadImgResult, and
     * its URL is kept in urlHead and passed to the view.
     */
    @Override
    public void UpdateUserHeadRequest(File file) {
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).UpdateUserHead(file)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "upload_head_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Hidden before the success check, so both accepted and rejected replies
                        // remove the indicator.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            UpLoadImgResult result = (UpLoadImgResult) json2Bean(data, UpLoadImgResult.class);
                            urlHead = result.getUrl();
                            mView.updateUserHead(urlHead);
                        }
                    }
                });
    }

    /**
     * Fetches the order summary for the profile screen and shows the same upload_head_tip message
     * as the head upload.
     */
    @Override
    public void queryOrderInfoRequest() {
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).queryOrderInfo()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        mView.showLoading(StringUtil.getStringById(mContext, "upload_head_tip"));
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }


                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // The indicator goes away on any reply; an OrderInfoResult reaches the
                        // view only when the reply succeeds.
                        mView.hideLoading();
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            OrderInfoResult result = (OrderInfoResult) json2Bean(data, OrderInfoResult.class);
                            mView.queryOrderInfoResult(result);
                        }
                    }
                });
    }

    /**
     * Loads banner entries without showing an indicator. onSubscribe and onComplete only delegate
     * to BaseObserver.
     */
    @Override
    public void getBannerRequest(Object o) {
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).getBanner(o)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        // Only successful replies are parsed into MainBannerResult items; a failed
                        // reply leaves the view without a callback.
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            List<MainBannerResult> list = jsonToList(data, MainBannerResult.class);
                            mView.getBannerResult(list);
                        }
                    }
                });
    }

    /**
     * Same pattern as getBannerRequest, but it takes no argument and maps the reply into
     * MineMenuResult items for queryRecommendResult.
     */
    @Override
    public void queryRecommendRequest() {
        if (mModel == null) {
            return;
        }
        ((PersonSettingContact.Model) mModel).queryRecommend()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                    }

                    @Override
                    public void onError(ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onComplete() {
                        super.onComplete();
                    }

                    @Override
                    public void onNext(WiResponse<Object> response) {
                        if (response.isSuccess()) {
                            String data = parseResponse(response);
                            List<MineMenuResult> list = jsonToList(data, MineMenuResult.class);
                            mView.queryRecommendResult(list);
                        }
                    }
                });
    }
}
