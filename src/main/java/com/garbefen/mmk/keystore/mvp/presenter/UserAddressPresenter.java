/*
 * Runs the four address operations (search, add, delete, edit) for an address screen. Each request
 * method asks the attached model for an observable, subscribes on the IO scheduler and delivers
 * results on the Android main thread to an anonymous BaseObserver. The observer shows a loading
 * message looked up by resource name from mContext when the subscription starts. It hides that
 * message on error or on any response, and reacts only when the WiResponse reports success.
 * mModel, mView and mContext come from UserAddressContact.Present and must be attached before any
 * request is made.
 */
package com.garbefen.mmk.keystore.mvp.presenter;

import android.app.Activity;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.UserAddressListResult;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.mvp.cotract.UserAddressContact;
import com.garbefen.mmk.keystore.util.StringUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

/**
 * Every request follows the same pattern: return early without a model, otherwise subscribe, show
 * loading, hide it again, and act only on success.
 */
public class UserAddressPresenter extends UserAddressContact.Present {

    @Override
    public void searchUserAddressListRequest(Object object) {
        // With no model attached, the request is dropped silently: no loading message appears and
        // the view gets no callback.
        if (mModel == null) {
            return;
        }
        ((UserAddressContact.Model) mModel).searchUserAddressList(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // super.onSubscribe runs first so BaseObserver receives the Disposable before
                    // the view is touched.
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject = StringUtil.getStringById(mContext, "query_address_tip");
                        // The loading text is resolved at subscribe time by the string resource
                        // name "query_address_tip" rather than by an R id.
                        mView.showLoading(viewObject);
                    }

                    // The ResponeException is not used here, so the view only loses its loading
                    // indicator and receives no result callback.
                    @Override
                    public void onError(final ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        mView.hideLoading();
                        // A response that is not successful ends with the loading indicator hidden
                        // and no result delivered.
                        if (stringWiResponse.isSuccess()) {
                            // parseResponse turns the response into a JSON string, which json2Bean
                            // then maps onto UserAddressListResult.
                            String wiResponse = parseResponse(stringWiResponse);
                            UserAddressListResult userAllAddressListMessageResult =
                                    json2Bean(wiResponse, UserAddressListResult.class);
                            // The null check keeps getData() from being called on a missing
                            // result; in that case the view is simply not updated.
                            if (userAllAddressListMessageResult != null) {
                                ((UserAddressContact.View) mView).searchUserAddressListResult
                                        (userAllAddressListMessageResult.getData());
                            }
                            mView.hideLoading();
                        }
                    }
                });
    }

    @Override
    public void addUserAddressListRequest(Object object) {
        if (mModel == null) {
            return;
        }
        ((UserAddressContact.Model) mModel).addUserAddressList(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // The loading message for adding an address comes from the resource named
                    // "add_address_tip".
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject = StringUtil.getStringById(mContext, "add_address_tip");
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        // A failed add leaves the screen open, because only the success branch
                        // finishes the activity.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            // On success the user sees the success toast and the screen closes.
                            // The cast means mContext must be an Activity, otherwise a
                            // ClassCastException is thrown at this point.
                            toast(R.string.add_address_success_tip);
                            mView.hideLoading();
                            ((Activity)mContext).finish();
                        }
                    }
                });
    }

    @Override
    public void deleteAddressListRequest(Object object) {
        if (mModel == null) {
            return;
        }
        ((UserAddressContact.Model) mModel).deleteAddressList(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // The loading message for deletion comes from the resource named
                    // "delete_address_tip".
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject = StringUtil.getStringById(mContext, "delete_address_tip");
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            // After the toast, deleteAddressResult is called with no data, so the
                            // view has to refresh its list on its own.
                            toast(R.string.delete_address_success_tip);
                            mView.deleteAddressResult();

                        }
                    }
                });
    }

    @Override
    public void editAddressListRequest(Object object) {
        if (mModel == null) {
            return;
        }
        ((UserAddressContact.Model) mModel).editAddressList(object).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<WiResponse<Object>>() {
                    // The edit flow takes its loading text from the resource named
                    // "edit_address_success_tip".
                    @Override
                    public void onSubscribe(Disposable d) {
                        super.onSubscribe(d);
                        //显示进度条
                        String viewObject = StringUtil.getStringById(mContext, "edit_address_success_tip");
                        mView.showLoading(viewObject);
                    }

                    @Override
                    public void onError(final ResponeException e) {
                        // An edit error only hides loading; the view is not told that the edit
                        // failed.
                        mView.hideLoading();
                    }

                    @Override
                    public void onNext(WiResponse<Object> stringWiResponse) {
                        mView.hideLoading();
                        if (stringWiResponse.isSuccess()) {
                            // Unlike add, a successful edit neither shows a toast nor closes the
                            // activity, and the view receives no payload.
                            mView.editAddressListResult();
                        }
                    }
                });
    }


}
