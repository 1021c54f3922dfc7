/*
 * Static helpers for the login session: reading the token from a login response, storing it,
 * analytics sign-in and sign-off, logout, and opening the customer chat screen. parseResponse
 * turns the response data into a string with toString, which FastJson parses into LoginResult for
 * both saveToken and getToken. CheckLogin treats an empty stored token as logged out and sends the
 * user to the login screen. logoutUser stores an empty token, so every CheckLogin after it fails.
 */
package com.garbefen.mmk.keystore.manager.user;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;

import cn.jpush.android.api.JPushInterface;

import com.umeng.analytics.MobclickAgent;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.WiResponse;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.push.TagAliasOperatorHelper;
import com.garbefen.mmk.keystore.ui.activity.ChatServiceWebActivity;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.SPUtils;

import java.util.HashSet;

import org.greenrobot.eventbus.EventBus;

public class UserInfoManager {
    private final static String CHAT_ID = "CHAT_ID_PLACEHOLDER";
    private final static String ACCOUNT_ID = "ACCOUNT_ID_PLACEHOLDER";

    /**
     * When the data cannot be parsed into a LoginResult, nothing is written and the stored token
     * is left unchanged.
     */
    public static void saveToken(WiResponse response)
    {
        String json = parseResponse(response);
        LoginResult loginResult = (LoginResult) FastJsonTools.json2BeanObject(json, LoginResult.class);
        if (loginResult != null) {
            SPUtils.saveToken(loginResult.getToken());
        }
    }

    /**
     * 登录账号统计
     */
    public static void setProfileSignIn(String uid) {
        MobclickAgent.onProfileSignIn(uid);
    }

    /**
     * Returns null when the response has no data or it does not parse into a LoginResult.
     */
    public static String getToken(WiResponse response)
    {
        String json = parseResponse(response);
        LoginResult loginResult = (LoginResult) FastJsonTools.json2BeanObject(json, LoginResult.class);
        if (loginResult != null) {
            return loginResult.getToken();
        }
        return null;
    }

    /**
     * response itself must be non-null; null data gives null, otherwise the JSON is whatever the
     * data object's toString produces.
     */
    public static String parseResponse(WiResponse response)
    {
        Object loginObject = response.getData();
        if (loginObject != null) {
            String json = loginObject.toString();
            return json;
        }
        return null;
    }
    /**
     * 注销
     */
    public static void logoutUser()
    {
        EventBus.getDefault().post(new MessageEvent(10));
        // The empty token is what CheckLogin reads as logged out.
        SPUtils.saveToken("");
        UserInfoDaoImpl.deleteUserInfo();
        //注销帐号统计
        MobclickAgent.onProfileSignOff();
        // Push alias and tags are cleared so this device stops being targeted for the signed-out
        // user.
        TagAliasOperatorHelper.getInstance().setAlias("");
        TagAliasOperatorHelper.getInstance().setTags(new HashSet<>());
        Context applicationContext = App.getmAppContext();
        // Push is stopped only if it is not already stopped.
        if(!JPushInterface.isPushStopped(applicationContext)){
            JPushInterface.stopPush(applicationContext);
        }
    }

    /**
     * When no token is stored, CheckLogin opens the login screen and the chat screen is not
     * opened.
     */
    public static void ChatService(){
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        if(!CheckLogin(activity))return;
        if(!CheckLogin(activity))return;
        ActivityTools.startActivity(activity, ChatServiceWebActivity.class, false);
    }
    public static void ChatService(String orderId){
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        if(!CheckLogin(activity))return;
        if(!CheckLogin(activity))return;
        Bundle bundle = new Bundle();

        // The order id is added only when non-empty; otherwise the chat screen gets an empty
        // bundle.
        if (!TextUtils.isEmpty(orderId)) {
            bundle.putString("orderId", orderId);
        }

        ActivityTools.startActivityBundle(activity, ChatServiceWebActivity.class,bundle, false);

    }
    /**
     * Returns false and starts the login activity when the stored token is empty; any non-empty
     * token counts as logged in.
     */
    public static boolean CheckLogin(Context context){
        if(TextUtils.isEmpty(SPUtils.getToken())){
            ActivityTools.startActivity(context,LoginActivity.class,false);
            return false;
        }
        return true;
    }
}
