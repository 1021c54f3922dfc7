/*
 * Turns the payload of a tapped push notification into an Activity launch. jumpWithBundle reads
 * the JSON string under "extra" from the notification Bundle, parses it into a
 * NotifacationJumpBean and passes its jump type, message type, id and URL to handlerIntent.
 * handlerIntent switches on the jump type to choose the target Activity and fill a Bundle of
 * extras, then starts that Activity with new-task and clear-top flags. Jump type 6 instead opens
 * customer-service chat through UserInfoManager and starts no Activity.
 */
package com.garbefen.mmk.keystore.push;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import com.garbefen.mmk.keystore.bean.NotifacationJumpBean;
import com.garbefen.mmk.keystore.constants.Constants;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.ui.activity.CardCouponListActivity;
import com.garbefen.mmk.keystore.ui.activity.InfomationMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergralMallOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity;
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity;
import com.garbefen.mmk.keystore.ui.activity.MainActivity;
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity;
import com.garbefen.mmk.keystore.ui.activity.OrderMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.ProjectOrderDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.ReservationDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.SubsidyDetailActivity;
import com.garbefen.mmk.keystore.ui.activity.SubsidyMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.SystemMessageListActivity;
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.StringUtil;

/**
 * Umeng点到界面跳转
 */
public class UmengPushClickUtil {


    /**
     * 跳转
     *
     * @param context
     * @param map
     */
    public static void jumpWithBundle(Context context, Bundle map) {
        // Resets the shared Constants.PUSH_CLICK_STATUS flag on every call, before the payload is
        // checked, so the flag is cleared even when the notification carries no extra.
        Constants.PUSH_CLICK_STATUS = false;
        String extraStr = map.getString("extra");
        // A null or empty extra string ends the call without navigating anywhere.
        if (!TextUtils.isEmpty(extraStr)) {

            //[jump_type]=6,[message_type]=1,[id]=5
            NotifacationJumpBean notifacationJumpBean = FastJsonTools.json2BeanObject(extraStr, NotifacationJumpBean.class);
            // The id is turned into text because the id-based targets read it back as a String
            // extra; cases 10 and 11 read the id from the bean again instead of using this value.
            String id = String.valueOf(notifacationJumpBean.getId());
            String url = notifacationJumpBean.getUrl();
            handlerIntent(context, notifacationJumpBean.getJump_type(),
                    notifacationJumpBean.getMessage_type(), id, url, notifacationJumpBean);
        }

    }

    /**
     * 指定条目跳转界面
     *
     * @param context
     * @param jump_type
     * @param messageType
     * @param id
     */
    private static void handlerIntent(Context context, int jump_type, int messageType, String id, String url, NotifacationJumpBean notifacationJumpBean) {

        PLog.i("推送点击UmengPushClickUtil", "[jump_type]=" + jump_type + "[messageType]="
                + messageType + "[id]=" + id + "[url]=" + url);
        Intent intent = null;
        // Extras are collected in one Bundle and attached after the switch, so each case only adds
        // its own keys; cases that add none launch with an empty Bundle.
        Bundle bundle = new Bundle();

        switch (jump_type) {
            // Jump type 0 picks a message list by message type: 1 opens OrderMessageListActivity,
            // 2 SubsidyMessageListActivity, 3 InfomationMessageListActivity, and any other value,
            // including 0, SystemMessageListActivity.
            case 0:
                //首页图文消息列表
                if (messageType == 1) {
                    intent = new Intent(context, OrderMessageListActivity.class);
                } else if (messageType == 3) {
                    intent = new Intent(context, InfomationMessageListActivity.class);

                } else if (messageType == 2) {
                    intent = new Intent(context, SubsidyMessageListActivity.class);

                } else {
                    intent = new Intent(context, SystemMessageListActivity.class);
                }
                break;
            case 1:
                //跳转到预约详情
                bundle.putString("reservationorderid", id);
                intent = new Intent(context, ReservationDetailActivity.class);
                break;
            case 2:
                //跳转到 积分商城订单详情
                bundle.putString("order_id", id);
                intent = new Intent(context, IntergralMallOrderDetailActivity.class);
                break;
            case 3:
                //卡券列表
                intent = new Intent(context, CardCouponListActivity.class);
                break;
            case 4:
                //补贴订单详情
                bundle.putString("subsidy_orderid", id);
                intent = new Intent(context, SubsidyDetailActivity.class);
                break;
            case 5:
                //url链接
                bundle.putString("web_url", url);
                intent = new Intent(context, BaseActiveWebActivity.class);
                break;
            case 6:
                //客服聊天
                UserInfoManager.ChatService();
                // Returns before the shared launch code below, so no Intent is built or started
                // for chat.
                return;
            case 7:
                //项目订单详情
                bundle.putString("order_id", id);
                intent = new Intent(context, ProjectOrderDetailActivity.class);
                break;
            case 8:
                //搜索关键字跳转
                intent = new Intent(context, IntergralMallItemSearchActivity.class);
                // The keyword is added only when it is non-empty, so a push without one opens the
                // search screen with no key_word extra.
                if (!TextUtils.isEmpty(notifacationJumpBean.getKeyword())) {
                    bundle.putString("key_word", notifacationJumpBean.getKeyword());
                }
                break;
            case 9:
                //搜索关键字跳转
                intent = new Intent(context, MainSearchActivity.class);
                if (!TextUtils.isEmpty(notifacationJumpBean.getKeyword())) {
                    bundle.putString("key_word", notifacationJumpBean.getKeyword());
                    // is_from_hospittal_tab is set only together with a keyword; without a keyword
                    // MainSearchActivity opens with neither extra.
                    bundle.putBoolean("is_from_hospittal_tab", true);
                }
                break;
            case 10:
                //跳转到项目三级分类
                intent = new Intent(context, ThreeLevelCategoryActivity.class);
                bundle.putString("cate_name", notifacationJumpBean.getProject_title());
                // The category id goes through StringUtil.parseInt and is sent as an int under
                // cate_id, unlike the other cases, which send the id as a String.
                int category_id = StringUtil.parseInt(notifacationJumpBean.getId());
                bundle.putInt("cate_id", category_id);
                break;
            case 11:
                //跳转到指定商品的详情界面
                intent = new Intent(context, IntergrallMallTypeListActivity.class);
                bundle.putString("commodity_id", String.valueOf(notifacationJumpBean.getId()));
                // commodity_type is fixed at 2 for every push of this type.
                bundle.putInt("commodity_type", 2);
                break;
            case 12:
                // Main Activity
                bundle.putInt("main_pager_jumposition", 2);
                intent = new Intent(context, MainActivity.class);
                break;
            case 13:
                // 生活美容
                intent = new Intent(context, LifeBeautyActivity.class);
                break;
            default:
                // Main Activity
                intent = new Intent(context, MainActivity.class);
                break;
        }

        // Every path except type 6 has assigned intent by this point, including the default case
        // for unknown jump types.
        intent.putExtras(bundle);
        // FLAG_ACTIVITY_NEW_TASK is needed when context is not an Activity, such as the component
        // handling the click. FLAG_ACTIVITY_CLEAR_TOP removes the activities above an existing
        // instance of the target in its task, so no second copy is stacked on top.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TOP);
        context.startActivity(intent);

    }
}
