/*
 * Asks the user at runtime for Android permissions through RxPermissions and reports each answer.
 * Every method casts its Context to an Activity, calls requestEach with a fixed set of permission
 * names, and subscribes a BaseObserver whose onNext runs once per Permission result. getPermission
 * only logs the outcome. The other four methods turn each result into a Message whose what field
 * holds PERMISSION_GRANTED, PERMISSION_DENIED or PERMISSION_NO_REQUEST, and post it to the
 * caller's Handler. The caller therefore reads the answer in its handleMessage rather than as a
 * return value.
 */
package com.garbefen.mmk.keystore.util;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;
import com.garbefen.mmk.keystore.http.exception.ResponeException;
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver;
import com.garbefen.mmk.keystore.log.PLog;

/**
 * All members are static and no state is kept between requests, so each call builds a new
 * RxPermissions and a new subscription.
 */
public class PermissionUtil {

    private static final String TAG = "PermissionUtil";

    /**
     * Sent when the user refused but the system would still show the dialog again, that is, when
     * shouldShowRequestPermissionRationale was true.
     */
    public static final int PERMISSION_DENIED = -1;
    /**
     * Sent when the permission is held, whether it was already granted or was just granted in the
     * dialog.
     */
    public static final int PERMISSION_GRANTED = 1;
    /**
     * Sent when the user refused and the system will not ask again, so the caller can only send
     * the user to the app settings.
     */
    public static final int PERMISSION_NO_REQUEST = -2;


    /**
     * Requests twelve permissions at once and only logs each answer; nothing is returned or sent,
     * so a caller cannot learn the outcome from this method.
     */
    public static void getPermission(Context context){
        // The cast throws ClassCastException for a context that is not an Activity, such as an
        // Application context.
        RxPermissions rxPermissions = new RxPermissions((Activity) context); // where this is an Activity instance
        // requestEach emits a separate Permission for every name listed, so onNext below runs once
        // per permission rather than once for the whole group.
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_CALENDAR,
                Manifest.permission.READ_CALL_LOG,
                Manifest.permission.READ_PHONE_STATE,
                Manifest.permission.RECORD_AUDIO,
                Manifest.permission.CAMERA,
                Manifest.permission.CALL_PHONE,
                Manifest.permission.SEND_SMS,
                Manifest.permission.WRITE_SETTINGS,
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION,
                Manifest.permission.ACCESS_WIFI_STATE)
                .subscribe(new BaseObserver<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        super.onNext(permission);
                        // The three branches are exclusive: granted is tested first, then a
                        // refusal the system would ask about again, and anything else is a refusal
                        // that will not be asked again.
                        if (permission.granted) {
                            PLog.d(TAG, permission.name + " is granted.");
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");

                            // Denied permission without ask never again
                        } else {
                            Log.d(TAG, permission.name + " is denied.");
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }
                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });
    }


    /**
     * Requests CAMERA alone, so the handler receives one Message for that single result, with what
     * set to one of the three result constants.
     */
    public static void getTakePhotoPermission(Context context, Handler handler){

        RxPermissions rxPermissions = new RxPermissions((Activity) context); // where this is an Activity instance
        rxPermissions.requestEach(
                Manifest.permission.CAMERA)
                .subscribe(new BaseObserver<Permission>() {

                    @Override
                    public void onNext(Permission permission) {

                        super.onNext(permission);
                        // A new Message is built for each result, because a Message passed to
                        // sendMessage is held by the queue until it is delivered.
                        Message msg = new Message();
                        if (permission.granted) {
                            msg.what = PERMISSION_GRANTED;
                            PLog.d(TAG, permission.name + " is granted.");
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            msg.what = PERMISSION_DENIED;
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");

                            // Denied permission without ask never again
                        } else {
                            msg.what = PERMISSION_NO_REQUEST;
                            Log.d(TAG, permission.name + " is denied.");
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }

                        // Posts the result to the Handler's looper, where handleMessage must
                        // compare msg.what with the three result constants; the Message carries no
                        // permission name.
                        handler.sendMessage(msg);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });
    }


    /**
     * Requests only WRITE_EXTERNAL_STORAGE and reports its single result to the handler in the
     * same three-way form as getTakePhotoPermission.
     */
    public static void getAlbumPermission(Context context, Handler handler){

        RxPermissions rxPermissions = new RxPermissions((Activity) context); // where this is an Activity instance
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        super.onNext(permission);

                        Message msg = new Message();

                        if (permission.granted) {
                            // 用户已经同意该权限
                            msg.what = PERMISSION_GRANTED;
                            PLog.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale){
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            msg.what = PERMISSION_DENIED;
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        }else{
                            // 用户拒绝了该权限，并且选中『不再询问』
                            msg.what = PERMISSION_NO_REQUEST;
                            Log.d(TAG, permission.name + " is denied.");
                        }

                        handler.sendMessage(msg);


                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });

    }



    /**
     * Fine and coarse location are reported separately, so the handler gets two Messages with no
     * permission name in either; a caller that needs both must wait for both and treat any value
     * other than PERMISSION_GRANTED as a refusal.
     */
    public static void getLocationPermission(Context context, Handler handler){

        RxPermissions rxPermissions = new RxPermissions((Activity) context); // where this is an Activity instance
        rxPermissions.requestEach(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION)
                .subscribe(new BaseObserver<Permission>() {
                    @Override
                    public void onNext(Permission permission) {
                        super.onNext(permission);

                        Message msg = new Message();

                        if (permission.granted) {
                            // 用户已经同意该权限
                            msg.what = PERMISSION_GRANTED;
                            PLog.d(TAG, permission.name + " is granted.");
                        } else if (permission.shouldShowRequestPermissionRationale){
                            //用户拒绝了该权限，没有选中『不再询问』（Never ask again）,那么下次再次启动时，还会提示请求权限的对话框
                            msg.what = PERMISSION_DENIED;
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");
                        }else{
                            // 用户拒绝了该权限，并且选中『不再询问』
                            msg.what = PERMISSION_NO_REQUEST;
                            Log.d(TAG, permission.name + " is denied.");
                        }

                        handler.sendMessage(msg);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });
    }


    /**
     * Same request and reporting as getAlbumPermission: WRITE_EXTERNAL_STORAGE alone and one
     * Message with the three-way result.
     */
    public static void getPermissionStore(Context context, Handler handler){

        RxPermissions rxPermissions = new RxPermissions((Activity) context); // where this is an Activity instance
        rxPermissions.requestEach(
                Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .subscribe(new BaseObserver<Permission>() {


                    @Override
                    public void onNext(Permission permission) {

                        super.onNext(permission);
                        Message msg = new Message();
                        if (permission.granted) {
                            msg.what = PERMISSION_GRANTED;
                            PLog.d(TAG, permission.name + " is granted.");
                            // `permission.name` is granted !
                        } else if (permission.shouldShowRequestPermissionRationale) {
                            msg.what = PERMISSION_DENIED;
                            Log.d(TAG, permission.name + " is denied. More info should be provided.");

                            // Denied permission without ask never again
                        } else {
                            msg.what = PERMISSION_NO_REQUEST;
                            Log.d(TAG, permission.name + " is denied.");
                            // Denied permission with ask never again
                            // Need to go to the settings
                        }

                        handler.sendMessage(msg);

                    }

                    @Override
                    public void onError(ResponeException e) {

                    }
                });
    }

}
