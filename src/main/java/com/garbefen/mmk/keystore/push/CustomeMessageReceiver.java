/*
 * Receives JPush broadcasts and branches on the intent action. Registration, custom message,
 * rich-push and connection actions are only logged. A received notification posts MessageEvent(11)
 * on the default EventBus. An opened notification parses the JSON extra into a NotificationResult
 * and, when its code is 200 and it carries data, starts a screen chosen by jump_type (and by
 * message_type for type 0), with the item id or url in the bundle. printBundle turns every extra
 * into log text before any branch runs.
 */
package com.garbefen.mmk.keystore.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.NotifacationJumpBean;
import com.garbefen.mmk.keystore.http.message.result.NotificationResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.activity.CardCouponListActivity;
import com.garbefen.mmk.keystore.ui.activity.InfomationMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.OrderMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.ProjectOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.ReservationDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.SubsidyDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.SubsidyMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.SystemMessageListActivity;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.util.FastJsonTools;

import java.util.Iterator;

import org.greenrobot.eventbus.EventBus;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 自定义 Receiver 接收 JPush 消息
 */
public class CustomeMessageReceiver extends BroadcastReceiver {
    private static final String TAG = "CustomeMessageReceiver";

    /**
     * Extra keys JPush puts on its intents. EXTRA holds a JSON string, read by the
     * opened-notification branch and expanded key by key in printBundle.
     */
    private static final String TITLE = "cn.jpush.android.NOTIFICATION_CONTENT_TITLE";
    private static final String CONTENT = "cn.jpush.android.ALERT";
    private static final String EXTRA = "cn.jpush.android.EXTRA";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Every branch runs inside this try. Any exception, such as from a null bundle or
        // unparseable extras, ends handling with an error logged, so the broadcast never crashes
        // the process.
        try {


            // getExtras can return null. printBundle then throws on keySet, the catch logs it, and
            // no branch runs for that broadcast.
            Bundle bundle = intent.getExtras();

            PLog.d(TAG, "[CustomeMessageReceiver] onReceive - " + intent.getAction() + ", extras: " + printBundle(bundle));

            // The constant is the receiver of equals, so a null action matches nothing and falls
            // through to the unhandled-intent log.
            if ("cn.jpush.android.intent.REGISTRATION".equals(intent.getAction())) {
                String regId = bundle.getString("cn.jpush.android.REGISTRATION_ID");
                PLog.d(TAG, "[CustomeMessageReceiver] 接收Registration Id : " + regId);

            } else if ("cn.jpush.android.intent.MESSAGE_RECEIVED".equals(intent.getAction())) {
                PLog.d(TAG, "[CustomeMessageReceiver] 接收到推送下来的自定义消息: " + bundle.getString("cn.jpush.android.MESSAGE"));

            } else if ("cn.jpush.android.intent.NOTIFICATION_RECEIVED".equals(intent.getAction())) {
                // Bundle.getInt returns 0 when the notification id key is absent.
                PLog.d(TAG, "[CustomeMessageReceiver] 接收到推送下来的通知的ID: " + bundle.getInt("cn.jpush.android.NOTIFICATION_ID"));
                PLog.d(TAG, "[CustomeMessageReceiver] title :" + intent.getStringExtra(TITLE)
                        + " content : " + intent.getStringExtra(CONTENT));

                //发送 EventBus 消息以刷新未读消息角标
                EventBus.getDefault().post(new MessageEvent(11));

            } else if ("cn.jpush.android.intent.NOTIFICATION_OPENED".equals(intent.getAction())) {
                String extras = intent.getStringExtra(EXTRA);
                 PLog.d(TAG, "[CustomeMessageReceiver] 用户点击打开了通知");
                // If parsing yields null, getCode throws and the catch below logs the failure
                // instead of opening anything.
                NotificationResult notificationResult = (NotificationResult) FastJsonTools.json2BeanObject(extras, NotificationResult.class);
                // Results with any code other than 200, or with null data, end here without
                // starting a screen.
                if(notificationResult.getCode() == 200){
                    NotifacationJumpBean mNotifacationJumpBean  = notificationResult.getData();
                    if(mNotifacationJumpBean != null){

                        // The id goes to the detail screens as a string extra, under a key that
                        // depends on the jump type.
                        String msgId = String.valueOf(mNotifacationJumpBean.getId());
                        int mJump_type = mNotifacationJumpBean.getJump_type();
                        // mIntent stays null when nothing below matches, for example jump_type 8,
                        // or jump_type 0 with message_type 5. putExtras then throws, the catch
                        // logs it and no screen opens.
                        Intent mIntent = null;
                        Bundle mBundle = new Bundle();
                        //点击跳消息出列表或者具体某个
                        if(mJump_type == 0){
                            int message_type = mNotifacationJumpBean.getMessage_type();
                            if(message_type==1 ){
                                mIntent = new Intent(context,OrderMessageListActivity.class);
                            }
                            if(message_type==3 ){
                                mIntent = new Intent(context,InfomationMessageListActivity.class);
                            }

                            if(message_type==2){
                                mIntent = new Intent(context,SubsidyMessageListActivity.class);
                            }

                            if(message_type==4){
                                mIntent = new Intent(context,SystemMessageListActivity.class);
                            }

                        }

                        if(mJump_type ==1){
                            // The reservation screen reads the id under "reservationorderid", not
                            // "order_id".
                            mBundle.putString("reservationorderid",msgId);
                            mIntent = new Intent(context,ReservationDetailActivity.class);
                        }

                        if(mJump_type ==2){
                            // Types 2 and 7 both use the "order_id" key but open different detail
                            // activities.
                            mBundle.putString("order_id",msgId);
                            mIntent = new Intent(context, IntergralMallOrderDetailActivity.class);
                        }

                        if(mJump_type ==3){
                            // The coupon list is opened without an id.
                            mIntent = new Intent(context, CardCouponListActivity.class);
                        }

                        if(mJump_type ==4){
                            mBundle.putString("subsidy_orderid",msgId);
                            mIntent = new Intent(context,SubsidyDetailActivity.class);
                        }

                        if(mJump_type ==5){
                            // Type 5 passes the bean's url rather than msgId.
                            mBundle.putString("web_url",mNotifacationJumpBean.getUrl());
                            mIntent = new Intent(context, BaseActiveWebActivity.class);
                        }

                        if(mJump_type ==6){
                            // Type 6 hands off to UserInfoManager.ChatService and returns before
                            // any intent is built or started.
                            UserInfoManager.ChatService();
                            return;
                        }

                        if(mJump_type ==7){
                            mBundle.putString("order_id",msgId);
                            mIntent = new Intent(context, ProjectOrderDetailActivity.class);
                        }

                        mIntent.putExtras(mBundle);
                        // NEW_TASK is required to start an activity from a receiver's non-activity
                        // context. CLEAR_TOP reuses an existing instance of the target and drops
                        // the activities above it.
                        mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_NEW_TASK);
                        context.startActivity(mIntent);

                    }


                }
            } else if ("cn.jpush.android.intent.ACTION_RICHPUSH_CALLBACK".equals(intent.getAction())) {
                // This branch reads the extra from the bundle, not through intent.getStringExtra
                // as the opened branch does.
                PLog.d(TAG, "[CustomeMessageReceiver] 用户收到到RICH PUSH CALLBACK: " + bundle.getString(EXTRA));

            } else if ("cn.jpush.android.intent.CONNECTION".equals(intent.getAction())) {
                // Defaults to false when the connection-change extra is missing.
                boolean connected = intent.getBooleanExtra("cn.jpush.android.CONNECTION_CHANGE", false);
                PLog.d(TAG, "[CustomeMessageReceiver]" + intent.getAction() + " connected state change to " + connected);
            } else {
                PLog.d(TAG, "[CustomeMessageReceiver] Unhandled intent - " + intent.getAction());
            }
        } catch (Exception e) {
            PLog.e(TAG, "[CustomeMessageReceiver] onReceive failed for " + intent.getAction() + ": " + e);
        }

    }

    // 打印所有的 intent extra 数据
    private static String printBundle(Bundle bundle) {
        // Formats each key by its known type: NOTIFICATION_ID as int, CONNECTION_CHANGE as
        // boolean, EXTRA expanded per JSON field, and anything else through getString. getString
        // returns null for non-string values.
        StringBuilder sb = new StringBuilder();
        for (String key : bundle.keySet()) {
            if (key.equals("cn.jpush.android.NOTIFICATION_ID")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getInt(key));
            } else if (key.equals("cn.jpush.android.CONNECTION_CHANGE")) {
                sb.append("\nkey:" + key + ", value:" + bundle.getBoolean(key));
            } else if (key.equals(EXTRA)) {
                // A missing or empty EXTRA only logs an info line and adds nothing to the output.
                if (TextUtils.isEmpty(bundle.getString(EXTRA))) {
                    PLog.i(TAG, "This message has no Extra data");
                    continue;
                }

                try {
                    // For example, an EXTRA of {"a":"1","b":"2"} appends two lines,
                    // "key:cn.jpush.android.EXTRA, value: [a - 1]" and the same for b.
                    JSONObject json = new JSONObject(bundle.getString(EXTRA));
                    Iterator<String> it = json.keys();

                    while (it.hasNext()) {
                        String myKey = it.next();
                        sb.append("\nkey:" + key + ", value: [" +
                                myKey + " - " + json.optString(myKey) + "]");
                    }
                } catch (JSONException e) {
                    // Malformed JSON logs an error, keeps any lines already appended for this key,
                    // and the loop goes on with the remaining keys.
                    PLog.e(TAG, "Get message extra JSON error!");
                }

            } else {
                sb.append("\nkey:" + key + ", value:" + bundle.getString(key));
            }
        }
        // Returns an empty string when the bundle has no keys, so the log line just ends after
        // "extras: ".
        return sb.toString();
    }


}
