/*
 * Turns a stream of server responses into a stream of results, or of errors, for callers. Each
 * item goes through HandleFuc. A successful response is passed on. A failed one gets a UI reaction
 * chosen by its status code, then a ServerException. HttpResponseFunc then sends every error in
 * the chain, that one included, through ExceptionEngine into a new error signal. UI reactions use
 * whichever activity MyActivityManager reports as current, and one shared instance comes from
 * getInstance.
 */
package com.garbefen.mmk.keystore.http.transformer;

import android.app.Activity;
import android.content.Intent;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.exception.ExceptionEngine;
import com.garbefen.mmk.keystore.http.exception.ServerException;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.activity.AuthenticationActivity;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.SecondAuthenticationActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.VDialog;

import io.reactivex.Observable;
import io.reactivex.ObservableSource;
import io.reactivex.ObservableTransformer;
import io.reactivex.functions.Function;

import org.greenrobot.eventbus.EventBus;

public class ErrorTransformer<T> implements ObservableTransformer {

    /**
     * Holds the single instance; it is assigned only inside the synchronized block of getInstance.
     */
    private static ErrorTransformer instance;

    private ErrorTransformer(){}

    public static <T> ErrorTransformer<T> getInstance(){
        // The outer check skips locking once the instance exists. The inner check, under the lock,
        // stops two threads that both saw null from each creating one.
        if (instance == null){
            synchronized (ErrorTransformer.class){
                if (instance == null){
                    instance = new ErrorTransformer<>();
                }
            }
        }
        return instance;
    }

    @Override
    public ObservableSource apply(Observable upstream) {
        // map comes before onErrorResumeNext, so the ServerException thrown by HandleFuc is
        // converted the same way as transport errors.
        return upstream.map(new HandleFuc<>()).onErrorResumeNext(new HttpResponseFunc<>());
    }

    public static class HandleFuc<T> implements Function<WiResponse<T>, T> {

        @Override
        public T apply(WiResponse<T> response) throws Exception {
            PLog.d("Receive Server Response -->: " + response.toString());
            // Every failed response ends in the ServerException below. The branches differ only in
            // the side effect shown before it.
            if (!response.isSuccess()) {
                // A null status code becomes empty so the equals calls cannot throw. It then
                // matches no listed code and falls to the generic message branch, while
                // ServerException still receives the original null.
                String statusCode = response.getStatus_code() == null ? "" : response.getStatus_code();
                if (statusCode.equals("1011") || statusCode.equals("1012") || statusCode.equals("1009") ||
                        statusCode.equals("1010")) {
                    final Activity currentActivity = MyActivityManager.getActivityManager().currentActivity();
                    VDialog.getDialogInstance().showTipDialog(currentActivity, "提示", response.getMessage(), null, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            // With CLEAR_TOP and SINGLE_TOP, an existing LoginActivity in the task
                            // is reused and the activities above it are closed, instead of a new
                            // one being stacked.
                            Intent intent = new Intent(currentActivity, LoginActivity.class);
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
                            currentActivity.startActivity(intent);
                            // Logout runs only after the user dismisses the dialog and navigation
                            // starts, not when the response arrives.
                            UserInfoManager.logoutUser();
                        }
                    });
                } else if (statusCode.equals("1027")){
                    ToastUitl.showShort(response.getMessage());
                    ActivityTools.startActivity(MyActivityManager.getActivityManager().currentActivity(), AuthenticationActivity.class,false);
                } else if (statusCode.equals("1028")){
                    ToastUitl.showShort(response.getMessage());
                    ActivityTools.startActivity(MyActivityManager.getActivityManager().currentActivity(), SecondAuthenticationActivity.class,false);

                } else if(statusCode.equals("2040")){
                    // no prompt for this code, only the error is passed on
                }else if(statusCode.equals("2188") || statusCode.equals("2191") || statusCode.equals("2214")){
                    // Subscribers get MessageEvent(14) first. The dialog that follows has no title
                    // and no callback, so it only informs the user.
                    EventBus.getDefault().post(new MessageEvent(14));
                    Activity activity = MyActivityManager.getActivityManager().currentActivity();
                    VDialog.getDialogInstance().showTipDialog(activity,"",response.getMessage(),null,null);
                }
                else if (!TextUtils.isEmpty(response.getMessage())) {
                    ToastUitl.showShort(response.getMessage());
                }
                throw new ServerException(response.getStatus_code(), response.getMessage(), response);
            }
            // On success the response object itself is emitted, cast to T.
            return (T) response;
        }
    }
    public static class HttpResponseFunc<T> implements Function<Throwable, Observable<T>> {
        @Override
        public Observable<T> apply(Throwable throwable) throws Exception {
            // The converted exception is wrapped in an error Observable instead of being thrown,
            // so the stream ends with it in place of the original throwable.
            return Observable.error(ExceptionEngine.handleException(throwable));
        }
    }

}
