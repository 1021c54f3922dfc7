/*
 * Builds, shows and closes the app's dialogs and popup windows from one shared instance, and
 * reports the user's choice to a caller-supplied Handler as a Message whose what (or, for the
 * photo picker, arg1) is one of the int codes declared at the top of the class. Most show methods
 * follow the same path: create a Dialog on the given Activity, show it, inflate a layout, set it
 * as the window content, adjust window attributes, then wire click listeners that build a Message,
 * send it and dismiss or cancel the dialog. State lives in fields of the singleton and survives
 * between calls: the last popup window, the two loading dialogs, the tip dialog and its flag, the
 * checked coupon id, the chosen province, city and area ids, and three cached filter dialogs with
 * their selected positions. The tip dialog is dropped only by closeTipDialog and the cached filter
 * dialogs only by closeBeautifulDialog, so until those run a later call skips or reuses the old
 * dialog instead of rebuilding it.
 */
package com.garbefen.mmk.keystore.widget;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.method.ScrollingMovementMethod;
import android.text.style.ClickableSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.itheima.wheelpicker.WheelPicker;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.bean.AllCityBean;
import com.garbefen.mmk.keystore.bean.AllCityData;
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean;
import com.garbefen.mmk.keystore.bean.TicketBean;
import com.garbefen.mmk.keystore.bean.WeChatShareBean;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.ui.webactivity.PrivacyPolicyAgreementWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.UserAgreementWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.AreaSelectCityUti;
import com.garbefen.mmk.keystore.util.BannerJumpUtil;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.widget.areacity.AddressSelector;
import com.garbefen.mmk.keystore.widget.areacity.OnItemClickListener;

import java.util.List;

/**
 * Has only the implicit constructor, so callers share the object returned by getDialogInstance
 * and, with it, every field below. Its methods create and show views and dialogs, so under the
 * Android UI rules they must run on the main thread.
 */
public class VDialog {

    /**
     * TAKEPHOTO and PHOTOFROM travel in arg1, not in what: showSelectTakePhotoDlg sends what OK
     * and puts one of these two values in arg1 to say which option was tapped.
     */
    public static final int TAKEPHOTO = 1;
    public static final int PHOTOFROM = 2;
    /**
     * What code of the coupon list message; obj holds the chosen TicketBean, or null when the user
     * taps the already checked ticket to clear the choice.
     */
    public static final int CHOICE_COUPON = 16;
    /**
     * Sent by showCancelPayDialog when its sure button is tapped; the other button closes the
     * dialog without a message.
     */
    public static final int PAY_CANCEL = 18;
    /**
     * Sent by showLeavePayDialog from its sure button; the leave button closes the dialog without
     * a message.
     */
    public static final int PAY_LEAVE = 19;
    /**
     * SHARE_WXCIRCLE through SHARE_QQ (20 to 23) are the what codes of the share rows in
     * showShareDialog, and the first two are also used by wetChatShareDialog.
     */
    public static final int SHARE_WXCIRCLE= 20;
    public static final int SHARE_WECHAT= 21;
    public static final int SHARE_QZONE= 22;
    public static final int SHARE_QQ= 23;
    /**
     * Passed as the type argument of showPersonSetting and echoed back as the message's what, the
     * same way as the PERSON_ codes, ORDER_CANCLE_REASON, IDCARD_TYPE and APPOINT_HOSPITAL_SELECT.
     */
    public static final int REGEIST_FROM = 25;
    /**
     * PERSON_SEX_SETTING through PERSON_MARITAL_STATUS_SETTING (6 to 9) are picker types for
     * showPersonSetting; the OK button returns the same value as what and the chosen text as obj.
     */
    public static final int PERSON_SEX_SETTING = 6;
    public static final int PERSON_COMEIN_SETTING = 7;
    public static final int PERSON_OCCUPATIONSETTING = 8;
    public static final int PERSON_MARITAL_STATUS_SETTING = 9;
    /**
     * Sent by the link row of showShareDialog, showThreeDialog and wetChatShareDialog alike, so
     * the handler has to know which dialog it opened to interpret it.
     */
    public static final int SHARE_LINK = 33;
    /**
     * MAP_SELECT_GAODE and MAP_SELECT_BAIDU are the what codes of the two rows in
     * showMapSelectDialog.
     */
    public static final int MAP_SELECT_GAODE = 34;
    public static final int MAP_SELECT_BAIDU = 35;
    public static final int ORDER_CANCLE_REASON = 36;
    public static final int IDCARD_TYPE = 37;
    public static final int APPOINT_HOSPITAL_SELECT = 40;
    /**
     * Holds 41, the same number as GO_TO_GOODS_ORDER_LIST; for this picker type showPersonSetting
     * sends GO_TO_GOODS_ORDER_LIST as what, which the handler receives as 41 either way.
     */
    public static final int APPOINT_PALCE_SELECT = 41;
    /**
     * RESERVATION_DELETE and RESERVATION_REFUND are the two menu entries of showMoreDialog.
     */
    public static final int RESERVATION_DELETE = 38;
    public static final int RESERVATION_REFUND = 39;
    /**
     * showSaveImageDlg writes the literal 48 into what for the save entry, which equals this
     * constant.
     */
    public static final int SAVE_IMAGE = 48;
    /**
     * Sent when the image in showGiftForNewDialog is tapped, after the banner jump has been
     * started for a non-null result.
     */
    public static final int GET_GIFT = 32;
    /**
     * USER_PRIVACY_AGREEMENT_AGREE and USER_PRIVACY_AGREEMENT_NOAGREE are the two buttons of
     * showUserPrivacyAgreementDialog, which cannot be closed any other way.
     */
    public static final int USER_PRIVACY_AGREEMENT_AGREE = 65;
    public static final int USER_PRIVACY_AGREEMENT_NOAGREE = 66;
    /**
     * Holds 41 like APPOINT_PALCE_SELECT; sent by the see button of showReservationGoodsDlg and by
     * showPersonSetting for the APPOINT_PALCE_SELECT type.
     */
    public static final int GO_TO_GOODS_ORDER_LIST= 41;

    /**
     * SHARE_APPLETS and SHARE_SCAN are the what codes of the two share rows in showThreeDialog.
     */
    public static final int SHARE_APPLETS = 52;
    public static final int SHARE_SCAN = 53;
    public static final int SHARE_SCAN_WECHAT = 56;
    public static final int SHARE_REFLECT_OK=57;
    //选择地区点击，
    public static final int BEAUTIFUL_SORT_DISTANCE = 49;
    public static final int BEAUTIFUL_SORT_AREA = 50;
    public static final int BEAUTIFUL_SORT_INTELLIGENCE = 51;
    public static final int BEAUTIFUL_SORT_CATEGORY = 64;

    public static final int SHARE_LINK_URL = 54;
    public static final int SHARE_SAVE_IMAGE = 55;

    /**
     * Same value as OK (102), so a Java switch on msg.what can carry only one of the two labels;
     * the confirm buttons of the common, integral, queue and delete dialogs use this name.
     */
    public static final int OK_COMMON_DIALOG = 102;
    /**
     * What code of cancel buttons that report back; several dialogs close on back or an outside
     * touch without sending any message, so CANCEL is not guaranteed on every close.
     */
    public static final int CANCEL = 100;
    /**
     * Confirm code of the OK, tip, password, update, agreement and photo dialogs; the photo dialog
     * adds the chosen source in arg1.
     */
    public static final int OK = 102;
    /**
     * The one popup window slot shared by showSaveImageDlg, showDeleteConfirmDlg and
     * showMoreDialog; each of them overwrites it, and closePw closes whichever was stored last.
     */
    private MyPopupWindow pw;
    /**
     * Spinner from showLoadingDialog; non-null while shown and reset to null by hideLoadingDialog.
     */
    private LoadingDialog mLoadingDlg = null;
    /**
     * Full-screen loading dialog from showWeexLoadingDialog; reset to null by
     * hideWeexLoadingDialog.
     */
    private Dialog mWeexLoadingDlg = null;
    /**
     * Lazily created by getDialogInstance and kept for the life of the process.
     */
    private static VDialog instance;
    /**
     * The open tip dialog, or null; together with isTipDialogShow it keeps showTipDialog from
     * stacking a second tip over the first.
     */
    Dialog dlgTip = null;

    /**
     * List currently fed to the AddressSelector; replaced on each tab switch or item tap in
     * initProvinces.
     */
    List<AllCityData> mAllCityDatas;//所有的城市
    /**
     * provinceId, cityId and areaId hold the ids picked at levels 0, 1 and 2 of the area selector;
     * they stay set across dialogs, so tabs 1 and 2 of a new dialog load children of the previous
     * choice until the user picks again.
     */
    int provinceId = 0;
    int cityId = 0;
    int areaId = 0;
    //美容 相关定义
    private int mLifeShopCitySelectPos = 0;
    /**
     * Highlighted area row, -1 meaning none; reset to -1 whenever a different city is tapped.
     */
    private int mLifeShopAreaSelectPos = -1;
    /**
     * Built on the first call of showBeautifulLifeChoiceAreaCity and reused afterwards; later
     * calls only show it again, so the arguments of the first call stay in its listeners until
     * closeBeautifulDialog clears it.
     */
    Dialog mChoiceAreaDialog = null;
    /**
     * Cached like mChoiceAreaDialog, for showBeautifulLifeOrderByCity.
     */
    Dialog mChoiceOrderByDialog = null;
    /**
     * Highlighted row of the order list, -1 until the user taps one.
     */
    private int mSelectOrderByPos = -1;
    /**
     * Cached like mChoiceAreaDialog, for showBeautifulLifeCategoryCity.
     */
    Dialog mBeautifulCategoryDialog = null;
    /**
     * Tapped category row; while it is -1 the category list highlights the row whose id equals the
     * categoryid given when the dialog was built.
     */
    private int mSelectCategoryPos = -1;
    /**
     * Category id remembered from the first build of the category dialog and handed back when the
     * area or order dialog reopens it; closeBeautifulDialog does not reset it.
     */
    private int mCategoryId = -1;

    /**
     * The method is synchronized so two threads asking at once cannot each create their own
     * VDialog and split the shared state.
     */
    public static synchronized VDialog getDialogInstance() {
        if (null == instance) {
            instance = new VDialog();
        }
        return instance;
    }

    /**
     * Takes the activity from MyActivityManager instead of a parameter; cancanle is passed on to
     * setDialogCanceable, while outside touches are switched off regardless.
     */
    public void showLoadingDialog(String content, boolean cancanle) {
        Activity curact = MyActivityManager.getActivityManager().currentActivity();
        // Hides the previous spinner before checking the activity, so an old spinner is removed
        // even when a new one cannot be shown; in that case mLoadingDlg ends up null.
        hideLoadingDialog();
        // A null or finishing activity skips the dialog, since showing a window on a finishing
        // activity can fail on Android.
        if (curact != null && !curact.isFinishing()) {
            mLoadingDlg = new LoadingDialog(curact, R.style.LoadingDialog);
            mLoadingDlg.setDialogLayout(R.layout.layout_loading);
            mLoadingDlg.setDialogCanceable(cancanle);
            // An empty or null content leaves the tip text of LoadingDialog unset instead of
            // clearing it.
            if (!TextUtils.isEmpty(content)) {
                mLoadingDlg.setTipContent(content);
            }
            mLoadingDlg.setCanceledOnTouchOutside(false);
            mLoadingDlg.getWindow().setGravity(Gravity.CENTER);
            mLoadingDlg.show();
            Log.i("VDialog", "showLoadingDialog");
        }
    }

    /**
     * Unlike showLoadingDialog, this checks only for a null activity, not for a finishing one, and
     * the dialog cannot be cancelled by back or an outside touch; hideWeexLoadingDialog is the way
     * to remove it.
     */
    public void showWeexLoadingDialog() {
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        // Drops any previous full-screen loader first so only one is tracked in mWeexLoadingDlg.
        hideWeexLoadingDialog();
        if (activity != null) {
            mWeexLoadingDlg = new Dialog(activity);
            mWeexLoadingDlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mWeexLoadingDlg.setCanceledOnTouchOutside(false);
            mWeexLoadingDlg.setCancelable(false);
            // Shown before its content is set; the content view and size below are applied to the
            // window that is already on screen.
            mWeexLoadingDlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_loading_view,
                    null, false);
            mWeexLoadingDlg.getWindow().setContentView(view);
            WindowManager.LayoutParams lp = mWeexLoadingDlg.getWindow().getAttributes();
            // MATCH_PARENT in both directions makes the loading view cover the whole screen over
            // the transparent background.
            lp.width = WindowManager.LayoutParams.MATCH_PARENT;
            lp.height = WindowManager.LayoutParams.MATCH_PARENT;
// 去除padding，消除边距
            mWeexLoadingDlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            // Writes the edited attributes back, which is what makes the new width and height take
            // effect on the shown window.
            mWeexLoadingDlg.getWindow().setAttributes(lp);
        }
    }

    /**
     * Returns true whether or not a spinner was open; nulling the field makes a second call a
     * no-op.
     */
    public boolean hideLoadingDialog() {
        if (null != mLoadingDlg) {
            mLoadingDlg.dismiss();
            mLoadingDlg = null;
            Log.i("VDialog", "hideLoadingDialog");
        }
        return true;
    }

    /**
     * Same pattern as hideLoadingDialog for the full-screen loader; the log tag text differs but
     * the return is true in both cases.
     */
    public boolean hideWeexLoadingDialog() {
        if (null != mWeexLoadingDlg) {
            mWeexLoadingDlg.dismiss();
            mWeexLoadingDlg = null;
            Log.i("VDialog", "mWeexLoadingDlg");
        }
        return true;
    }

    /**
     * activity must be non-null because isFinishing is called on it; the popup fills the screen
     * over view, and a tap sends a message with what 48 or CANCEL before closing, while back
     * closes without a message.
     */
    public void showSaveImageDlg(final Activity activity, View view, final Handler handler) {
        if (activity.isFinishing()) {
            return;
        }
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_save_dialog, null, false);
        // The activity is handed to MyPopupWindow so closePw can later ask getAttachActivity
        // whether it is still alive.
        pw = new MyPopupWindow(activity, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setAnimationStyle(R.style.Animation_FADE);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
        // Letting the content view take focus in touch mode is what allows it to receive the back
        // key handled by the listener set below.
        popupView.setFocusableInTouchMode(true);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                // Built with new Message rather than obtainMessage; sendMessage sets the target,
                // so handler must be non-null here.
                Message msg = new Message();
                switch (v.getId()) {
                    case R.id.tv_save_image://保存图片
                        msg.what = 48 ;
                        break;
                    case R.id.tv_cancel://取消
                        msg.what = CANCEL;
                        break;
                    // Any other view id still sends a message, with what left at 0.
                    default:
                        break;
                }
                handler.sendMessage(msg);
                // Closes after sending, so the handler is notified even if closePw skips closing
                // because the activity is finishing.
                closePw();
            }
        };
        TextView saveImage = (TextView) popupView.findViewById(R.id.tv_save_image);
        TextView cancle = (TextView) popupView.findViewById(R.id.tv_cancel);
        saveImage.setOnClickListener(onClickListener);
        cancle.setOnClickListener(onClickListener);

        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                // onKey fires for both the down and up events of the back key; the first closePw
                // nulls pw and the second finds nothing to close. Returning true consumes the key
                // so the activity does not also handle back.
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * A bottom sheet with three rows; the take-photo and album rows send what OK with arg1
     * TAKEPHOTO or PHOTOFROM, while cancel, back and outside touches close it without a message.
     */
    public void showSelectTakePhotoDlg(Activity activity, final Handler handler) {
        if ( activity != null){
            Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_select_takephoto_dlg,
                    null, false);
            View rlTakePhoto = view.findViewById(R.id.rl_take_photo);
            View rlPhotoFrom = view.findViewById(R.id.rl_photo_from);
            View rlCancel = view.findViewById(R.id.rlCancel);
            // The content view is set after show(), and gravity and animation follow, which is the
            // order the other bottom sheets in this class use.
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message message = null;
                    switch (v.getId()) {
                        case R.id.rlCancel://取消
                            break;
                        case R.id.rl_take_photo://拍照
                            // obtainMessage binds the message to handler so sendToTarget can
                            // deliver it; handler must therefore be non-null when a photo option
                            // is tapped.
                            message = handler.obtainMessage(OK);
                            message.arg1 = TAKEPHOTO;
                            break;
                        case R.id.rl_photo_from://相册选取
                            message = handler.obtainMessage(OK);
                            message.arg1 = PHOTOFROM;
                            break;
                        default:
                            break;
                    }
                    // The cancel row leaves message null, which is why the send is guarded; the
                    // dialog is dismissed in every branch.
                    if(message != null){
                        message.sendToTarget();
                    }
                    dlg.dismiss();
                }
            };
            rlCancel.setOnClickListener(onClickListener);
            rlTakePhoto.setOnClickListener(onClickListener);
            rlPhotoFrom.setOnClickListener(onClickListener);
        }
    }

    /**
     * Shows a wheel picker with title and data and reports the chosen string in obj with what set
     * from type; data must hold at least one item because OK falls back to data.get(0).
     */
    public void showPersonSetting(Activity activity, View showat, List<String> data,
                                  String title, final Handler handler, int type){
        if ( activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_personsetting_picker,
                    null, false);
            dlg.getWindow().setContentView(view);

            // Full width and content height at the bottom; the padding reset below removes the
            // default inset so the sheet touches the screen edges.
            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);
            WheelPicker wheelView = (WheelPicker) view.findViewById(R.id.wheelview_person_data_setting);
            TextView tvTitle = (TextView) view.findViewById(R.id.tv_title_person_dlog);
            AppCompatTextView ok = (AppCompatTextView) view.findViewById(R.id.tv_ok_person_data_setting);
            AppCompatTextView cancle = (AppCompatTextView) view.findViewById(R.id.tv_cancel_person_data_setting);

            // One-element arrays give the anonymous listeners a mutable slot they can share, since
            // captured locals must be effectively final; the wheel listener writes them and the OK
            // listener reads them.
            final String[] touchData = {null};
            final int[] what = new int[1];

            ok.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With a null handler the OK button just closes the dialog and nothing is
                    // reported.
                    if( handler != null){
                        Message msg = new Message();
                        msg.obj = touchData[0];
                        // For a type not listed in the chain below, what stays at what[0], which
                        // is 0 because the wheel listener sets it only for the listed types.
                        msg.what = what[0];
                        if(type == REGEIST_FROM){
                            if(msg.obj == null){
                                // If the user presses OK without turning the wheel, touchData is
                                // still null and the first item is sent; for example data
                                // ["A","B"] with no scroll gives obj "A".
                                msg.obj = data.get(0);
                            }
                            msg.what = REGEIST_FROM;
                        }else if( type == PERSON_SEX_SETTING){
                            msg.what = PERSON_SEX_SETTING;
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                        }else if( type == PERSON_COMEIN_SETTING){
                            msg.what = PERSON_COMEIN_SETTING;
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                        }else if( type == PERSON_OCCUPATIONSETTING){
                            msg.what = PERSON_OCCUPATIONSETTING;
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                        }else if( type == PERSON_MARITAL_STATUS_SETTING){
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                            msg.what = PERSON_MARITAL_STATUS_SETTING;
                        }else if( type == ORDER_CANCLE_REASON){
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                            msg.what = ORDER_CANCLE_REASON;
                        }else if(type == IDCARD_TYPE){
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                            msg.what = IDCARD_TYPE;
                        }else if( type == APPOINT_HOSPITAL_SELECT){
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                            msg.what = APPOINT_HOSPITAL_SELECT;
                        }else if( type == APPOINT_PALCE_SELECT){
                            if(msg.obj == null){
                                msg.obj = data.get(0);
                            }
                            // For APPOINT_PALCE_SELECT the what sent is GO_TO_GOODS_ORDER_LIST,
                            // which shares the value 41 with APPOINT_PALCE_SELECT.
                            msg.what = GO_TO_GOODS_ORDER_LIST;
                        }
                        handler.sendMessage(msg);
                    }
                    dlg.dismiss();
                }
            });

            // Cancel closes without a message, as do back and outside touches since the dialog is
            // cancelable.
            cancle.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    dlg.dismiss();
                }
            });
            tvTitle.setText(title);
            // Data is set before the listener is attached, so the initial item is only picked up
            // through the data.get(0) fallback in the OK handler.
            wheelView.setData(data);
            wheelView.setOnItemSelectedListener(new WheelPicker.OnItemSelectedListener() {
                @Override
                public void onItemSelected(WheelPicker picker, Object data, int position) {
                    if(data != null){
                        // Keeps the text of the last selected wheel item; a null item leaves the
                        // earlier choice in place.
                        touchData[0] = data.toString();
                        if(type == REGEIST_FROM){
                            what[0] = REGEIST_FROM;
                        }else if( type == PERSON_SEX_SETTING){
                            what[0] = PERSON_SEX_SETTING;
                        }else if( type == PERSON_COMEIN_SETTING){
                            what[0] = PERSON_COMEIN_SETTING;
                        }else if( type == PERSON_OCCUPATIONSETTING){
                            what[0] = PERSON_OCCUPATIONSETTING;
                        }else if( type == PERSON_MARITAL_STATUS_SETTING){
                            what[0] = PERSON_MARITAL_STATUS_SETTING;
                        }else if( type == ORDER_CANCLE_REASON){
                            what[0] = ORDER_CANCLE_REASON;
                        }else if( type == IDCARD_TYPE){
                            what[0] = IDCARD_TYPE;
                        }else if( type == APPOINT_HOSPITAL_SELECT){
                            what[0] = APPOINT_HOSPITAL_SELECT;
                        }else if( type == APPOINT_PALCE_SELECT){
                            what[0] = APPOINT_PALCE_SELECT;
                        }

                    }
                }
            });
        }
    }

    /**
     * Shows a non-cancelable dialog whose image is downloaded from a fixed base address joined
     * with result.getImage(); it closes only through the close icon (CANCEL) or the image
     * (GET_GIFT).
     */
    public void showGiftForNewDialog(Activity activity, MainBannerResult result, final Handler handler){
        if(activity != null){
            Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_gift_for_new,
                    null, false);
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            final AppCompatImageView closed = view.findViewById(R.id.iv_gift_dialog_close);
            final AppCompatImageView imgAd = view.findViewById(R.id.iv_img_adv);

            if (result != null) {
                // The bitmap arrives through the BitmapTools callback and is set on the image view
                // when it completes; with a null result no download starts and the image keeps its
                // layout content.
                BitmapTools.asynDlownloadFile(App.getmAppContext(), "https://img.app.example/" + result.getImage(), new BitmapTools.BitmapCallback() {
                    @Override
                    public void complete(Bitmap bitmap) {
                        imgAd.setImageBitmap(bitmap);
                    }
                });
            }

            // Makes the close icon visible 500 ms after the dialog appears; since back and outside
            // touches are off, the image is the one way out before then.
            closed.postDelayed(new Runnable() {
                @Override
                public void run() {
                    closed.setVisibility(View.VISIBLE);
                }
            }, 500);

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Message msg = new Message();
                        switch (v.getId()){
                            case R.id.iv_gift_dialog_close:
                                msg.what = CANCEL;
                                break;
                            case R.id.iv_img_adv:
                                // The banner jump runs before the message is sent; a null result
                                // still sends GET_GIFT but skips the jump.
                                if (result != null) {
                                    BannerJumpUtil.handlePagerJumpOperation(result);
                                }
                                msg.what = GET_GIFT;
                                break;
                        }
                        // A null handler is tolerated: the dialog is still dismissed without
                        // reporting.
                        if(handler != null){
                            handler.sendMessage(msg);
                        }
                        dlg.dismiss();
                    }
                }
            };
            closed.setOnClickListener(onClickListener);
            imgAd.setOnClickListener(onClickListener);
        }
    }

    //详情的分享
    public void showShareDialog(int type, Activity activity, final Handler handler){
        if ( activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_detail_share,
                    null, false);
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);

            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.iv_detail_share_close);
            LinearLayoutCompat wxCircle = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_wxcircle);
            LinearLayoutCompat wechat = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_wechat);
            LinearLayoutCompat qzone = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_qzone);
            LinearLayoutCompat qq = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_qq);
            LinearLayoutCompat link = (LinearLayoutCompat) view.findViewById(R.id.ll_sign_share_dialog_link);
            if( type == 1){
                wechat.setVisibility(View.VISIBLE);
                // INVISIBLE rather than GONE keeps the hidden rows' space, so the visible row
                // stays where it sits in the full layout.
                wxCircle.setVisibility(View.INVISIBLE);
                qq.setVisibility(View.INVISIBLE);
                qzone.setVisibility(View.INVISIBLE);
                link.setVisibility(View.INVISIBLE);
            }else{
                wechat.setVisibility(View.VISIBLE);
                wxCircle.setVisibility(View.VISIBLE);
                qq.setVisibility(View.VISIBLE);
                qzone.setVisibility(View.VISIBLE);
                link.setVisibility(View.VISIBLE);
            }
            View.OnClickListener shareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Message msg = new Message();
                        switch (v.getId()){
                            case R.id.iv_detail_share_close://取消  close
                                msg.what = CANCEL;
                                // Close dismisses here and is cancelled again below; the share
                                // rows rely only on the cancel at the end of the listener.
                                dlg.dismiss();
                                break;
                            case R.id.ll_detail_share_wxcircle://微信朋友圈
                                msg.what = SHARE_WXCIRCLE;
                                break;
                            case R.id.ll_detail_share_wechat://微信
                                msg.what = SHARE_WECHAT;
                                break;
                            case R.id.ll_detail_share_qzone://QQ空间
                                msg.what = SHARE_QZONE;
                                break;
                            case R.id.ll_detail_share_qq://QQ
                                msg.what = SHARE_QQ;
                                break;
                            case R.id.ll_sign_share_dialog_link:
                                msg.what = SHARE_LINK;
                                break;
                        }
                        if( handler != null){
                            // The message goes out before the dialog is cancelled, so the handler
                            // runs after the sheet has started closing on the same looper.
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            close.setOnClickListener(shareClickListener);
            wxCircle.setOnClickListener(shareClickListener);
            wechat.setOnClickListener(shareClickListener);
            qzone.setOnClickListener(shareClickListener);
            qq.setOnClickListener(shareClickListener);
            link.setOnClickListener(shareClickListener);
        }
    }

    //微信小程序的分享
    public void showThreeDialog(Activity activity, final Handler handler) {
        if (activity != null) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_detail_three_share,
                    null, false);
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);

            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.iv_detail_share_close);
            LinearLayoutCompat applets = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_applets);
            LinearLayoutCompat scan = (LinearLayoutCompat) view.findViewById(R.id.ll_detail_share_scan);
            LinearLayoutCompat link = (LinearLayoutCompat) view.findViewById(R.id.ll_sign_share_dialog_link);

            // Written as a lambda; the view id decides the what code and other ids would send what
            // 0.
            View.OnClickListener shareClickListener = v -> {
                if (v != null) {
                    Message msg = new Message();
                    switch (v.getId()){
                        case R.id.iv_detail_share_close://取消  close
                            msg.what = CANCEL;
                            dlg.dismiss();
                            break;
                        case R.id.ll_detail_share_applets://小程序
                            msg.what = SHARE_APPLETS;
                            break;
                        case R.id.ll_detail_share_scan://二维码
                            msg.what = SHARE_SCAN;
                            dlg.dismiss();
                            break;
                        case R.id.ll_sign_share_dialog_link:
                            msg.what = SHARE_LINK;
                            break;
                    }
                    if (handler != null) {
                        handler.sendMessage(msg);
                    }
                    dlg.cancel();
                }
            };
            close.setOnClickListener(shareClickListener);
            applets.setOnClickListener(shareClickListener);
            scan.setOnClickListener(shareClickListener);
            link.setOnClickListener(shareClickListener);
        }
    }

    //H5分享
    public void wetChatShareDialog(Activity activity, final Handler handler, WeChatShareBean weChatShareBean){
        if ( activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_web_wechat_share,
                    null, false);
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            // lp is the attributes object that setGravity above already changed, so the bottom
            // gravity is kept even though it is not set again here.
            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);
            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.iv_detail_share_close);
            LinearLayoutCompat wxCircle = (LinearLayoutCompat) view.findViewById(R.id.ll_sign_web_share_dialog_wxcile);
            LinearLayoutCompat wechat = (LinearLayoutCompat) view.findViewById(R.id.ll_sign_web_share_dialog_wechat);
            LinearLayoutCompat link = (LinearLayoutCompat) view.findViewById(R.id.ll_sign_web_share_dialog_link);
            // The SHARE_WECHAT row is removed (GONE) only when url, image url and path are all
            // empty; one non-empty field keeps it visible.
            if (TextUtils.isEmpty(weChatShareBean.getWechat_url()) && (TextUtils.isEmpty(weChatShareBean.getWechat_image_url())) && (TextUtils.isEmpty(weChatShareBean.getWechat_path()) ) ) {
                wechat.setVisibility(View.GONE);
            }else{
                wechat.setVisibility(View.VISIBLE);
            }
            // The circle and link rows are hidden together, with INVISIBLE so they keep their
            // space, when both the circle url and circle image url are empty; for example a bean
            // with only a circle image url shows both rows.
            if (TextUtils.isEmpty(weChatShareBean.getWechatcicle_url()) && (TextUtils.isEmpty(weChatShareBean.getWechatcicle_image_url())) ) {
                wxCircle.setVisibility(View.INVISIBLE);
                link.setVisibility(View.INVISIBLE);
            }else{
                wxCircle.setVisibility(View.VISIBLE);
                link.setVisibility(View.VISIBLE);
            }
            View.OnClickListener shareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Message msg = new Message();
                        switch (v.getId()){
                            case R.id.iv_detail_share_close://close
                                msg.what = CANCEL;
                                dlg.dismiss();
                                break;
                            case R.id.ll_sign_web_share_dialog_wxcile://微信朋友圈
                                msg.what = SHARE_WXCIRCLE;
                                break;
                            case R.id.ll_sign_web_share_dialog_wechat://微信
                                msg.what = SHARE_WECHAT;
                                break;
                            case R.id.ll_sign_web_share_dialog_link://链接
                                msg.what = SHARE_LINK;
                                break;
                        }
                        if( handler != null){
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            close.setOnClickListener(shareClickListener);
            wxCircle.setOnClickListener(shareClickListener);
            wechat.setOnClickListener(shareClickListener);
            link.setOnClickListener(shareClickListener);
        }
    }

    /**
     * Lists ticketList in a bottom sheet, marks the ticket whose id equals checkTicketId, greys
     * tickets whose minimum spend exceeds payMoney, and sends CHOICE_COUPON on each change of
     * choice; close sends nothing.
     */
    public void showUserCouponGetDialog(Activity activity, final List<TicketBean> ticketList,
                                        final Handler handler, String checkTicketId, final double payMoney){
        if( activity != null){
            // Kept in a field because the adapter's convert and the item click listener both read
            // and write it; a later call of this method replaces it.
            this.mcheckTicketId = checkTicketId;
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_coupon_user_select,
                    null, false);
            dlg.getWindow().setContentView(view);
            dlg.getWindow().setGravity(Gravity.BOTTOM);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);
            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            dlg.getWindow().setAttributes(lp);

            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.iv_dialog_coupon_user_select_close);
            RecyclerView rvCoupon = (RecyclerView) view.findViewById(R.id.rv_dialog_coupon_user_select);

            final BaseQuickAdapter mAdapterCoupon = new BaseQuickAdapter<TicketBean, BaseViewHolder>
                    (R.layout.layout_coupon_select_item, ticketList) {

                @Override
                protected void convert(final BaseViewHolder helper, TicketBean item) {
                    AppCompatTextView tvAmount = (AppCompatTextView) helper.getView(R.id.tv_amount_coupon_item_select);
                    // Source 1 and 3 show a fixed label at 18sp and hide the currency and
                    // condition views; 2 and 4 show the amount at 25sp and a condition text built
                    // from the minimum spend. Other sources change none of these, so a recycled
                    // row keeps what its previous ticket set.
                    switch (item.getSource()){
                        case 1:
                            helper.setText(R.id.tv_amount_coupon_item_select,"新人大礼包")
                                    .setGone(R.id.tv_rmb_coupon_item,false)
                                    .setGone(R.id.tv_condition_coupon_item,false);
                            tvAmount.setTextSize(18);
                            break;
                        case 2:
                        case 4:
                            helper.setText(R.id.tv_amount_coupon_item_select,String.valueOf(item.getType_money()))
                                    .setText(R.id.tv_condition_coupon_item,"满" + String.valueOf(item.getType_min_money()) + "可用")
                                    .setGone(R.id.tv_rmb_coupon_item,true)
                                    .setGone(R.id.tv_condition_coupon_item,true);
                            tvAmount.setTextSize(25);
                            break;
                        case 3:
                            helper.setText(R.id.tv_amount_coupon_item_select,"体验券")
                                    .setGone(R.id.tv_rmb_coupon_item,false)
                                    .setGone(R.id.tv_condition_coupon_item,false);
                            tvAmount.setTextSize(18);
                            break;
                        default:
                            break;
                    }
                    // These texts are set for every source; the date range joins the start and end
                    // times through DateUtil with a tilde between them.
                    helper
                            .setText(R.id.tv_type_coupon_item , "[" + item.getSource_name() + "]")
                            .setText(R.id.tv_name_coupon_item , item.getType_name())
                            .setText(R.id.tv_remark_coupon_item , item.getCondtion_name())
                            .setText(R.id.tv_time_coupon_item
                                    ,  DateUtil.shortTimeToDotSimpleDate(item.getSend_start_time()) + "~" + DateUtil.shortTimeToDotSimpleDate(item.getSend_end_time()))
                            .addOnClickListener(R.id.tv_use_coupon_item);

                    double conditionMoney = item.getType_min_money();
                    LinearLayoutCompat layoutCompat = (LinearLayoutCompat) helper.getView(R.id.ll_layout_coupon_get_item);
                    AppCompatImageView outline = (AppCompatImageView) helper.getView(R.id.img_check_use_coupon_item_select);
                    // TextUtils.equals also treats two nulls as equal, so with a null
                    // checkTicketId a ticket with a null id shows as checked.
                    if (TextUtils.equals(item.getId(), mcheckTicketId)) {
                        outline.setImageResource(R.mipmap.icon_coupon_user_check);
                    } else {
                        outline.setImageResource(R.mipmap.icon_coupon_user_uncheck);
                    }
                    // A ticket is usable when its minimum spend is not above payMoney; for example
                    // payMoney 80 and minimum 100 take the grey branch. mContext is the adapter's
                    // own context field.
                    if( conditionMoney <= payMoney) {
                        helper.setTextColor(R.id.tv_rmb_coupon_item, mContext.getResources().getColor(R.color.coupon_text_color));
                        helper.setTextColor(R.id.tv_amount_coupon_item_select, mContext.getResources().getColor(R.color.coupon_text_color));
                        helper.setTextColor(R.id.tv_condition_coupon_item, mContext.getResources().getColor(R.color.coupon_condition_text_color));
                        helper.setTextColor(R.id.tv_name_coupon_item, mContext.getResources().getColor(R.color.black_nomal));
                        helper.setTextColor(R.id.tv_remark_coupon_item, mContext.getResources().getColor(R.color.gray_nomal));
                        helper.setTextColor(R.id.tv_time_coupon_item, mContext.getResources().getColor(R.color.gray_nomal));
                        // The condition code picks the colour of the bracketed type label; codes
                        // other than 1 to 4 leave the colour a recycled row already had.
                        switch (item.getCondtion()){
                            case 1:
                                helper.setTextColor(R.id.tv_type_coupon_item,mContext.getResources().getColor(R.color.coupon_project_text_color));
                                break;
                            case 2:
                            case 4:
                                helper.setTextColor(R.id.tv_type_coupon_item,mContext.getResources().getColor(R.color.coupon_goods_text_color));
                                break;
                            case 3:
                                helper.setTextColor(R.id.tv_type_coupon_item,mContext.getResources().getColor(R.color.coupon_experience_text_color));
                                break;
                        }
                    }else{
                        helper.setTextColor(R.id.tv_rmb_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_amount_coupon_item_select,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_condition_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_name_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_remark_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_time_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                        helper.setTextColor(R.id.tv_type_coupon_item,mContext.getResources().getColor(R.color.coupon_cannot_user_text_color));
                    }
                }
            };
            rvCoupon.setAdapter(mAdapterCoupon);
            mAdapterCoupon.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Reads from ticketList, the same list the adapter was built with, so
                    // positions line up with the rows.
                    final TicketBean ticketBean = ticketList.get(position);
                    // Taps on a ticket the order cannot use are ignored and nothing is sent.
                    if (ticketBean.getType_min_money() > payMoney) {
                        return;
                    }
                    TicketBean choiceBean = ticketBean;
                    // Tapping the checked ticket again clears the choice: the id becomes "0" and
                    // the message carries null; tapping another usable ticket moves the check to
                    // it.
                    if (TextUtils.equals(ticketBean.getId(), mcheckTicketId)) {
                        mcheckTicketId = "0";
                        choiceBean = null;
                    } else {
                        mcheckTicketId = ticketBean.getId();
                    }
                    double conditionMoney = ticketBean.getType_min_money();
                    if (conditionMoney <= payMoney) {
                        // Redraws every row so the old check icon is cleared and the new one drawn
                        // from mcheckTicketId.
                        mAdapterCoupon.notifyDataSetChanged();
                        Message msg = new Message();
                        msg.what = CHOICE_COUPON;
                        msg.obj = choiceBean;
                        // handler is used without a null check here, so it must be non-null when a
                        // usable ticket is tapped.
                        handler.sendMessage(msg);
                    }
                }
            });

            close.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( v != null){
                        switch (v.getId()){
                            case R.id.iv_dialog_coupon_user_select_close:
                                dlg.dismiss();
                                dlg.cancel();
                                break;
                        }
                    }
                }
            });
        }
    }

    /**
     * 密码验证弹窗
     */
    public void showPasswordVerifyDialog(Activity activity, Handler handler){
        if( activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.setCanceledOnTouchOutside(false);
            // Back can cancel it but outside touches cannot; either way no message is sent.
            dlg.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.show_password_verify_dialog,
                    null, false);
            dlg.setContentView(view);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);
            dlg.show();
            final AppCompatEditText editText = (AppCompatEditText) view.findViewById(R.id.et_password_verify_dialog);
            AppCompatTextView cancle = (AppCompatTextView) view.findViewById(R.id.tv_cancel_password_verify_dialog);
            AppCompatTextView ok = (AppCompatTextView) view.findViewById(R.id.tv_ok_password_verify_dialog);
            // Focus and the soft keyboard are requested 200 ms after show() through the app's
            // global handler, giving the dialog window time to come up first.
            App.getGlobalHandler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    showKeyboard(editText);
                }
            }, 200);
            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Bundle bundle = new Bundle();
                        // Read before the switch, so even a CANCEL message carries the typed text
                        // in its bundle.
                        String password = editText.getText().toString().trim();
                        bundle.putString("password", password);
                        Message msg = new Message();
                        msg.setData(bundle);
                        switch(v.getId()){
                            case R.id.tv_cancel_password_verify_dialog://取消
                                msg.what = CANCEL;
                                break;
                            case R.id.tv_ok_password_verify_dialog://确认
                                // A rejected password returns here with the dialog still open and
                                // nothing sent.
                                if (!CheckUtils.checkPassWord(password)) {
                                    return;
                                }
                                msg.what = OK;
                                break;
                            default:
                                break;
                        }
                        if(handler != null){
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            cancle.setOnClickListener(onClickListener);
            ok.setOnClickListener(onClickListener);
        }
    }

    /**
     * The message parameter fills the text view; the leave button just closes and the sure button
     * sends PAY_LEAVE.
     */
    public void showLeavePayDialog(final Activity activity, String message, final Handler handler) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.show_leave_pay_dialog,
                    null, false);
            dlg.getWindow().setContentView(view);
            AppCompatTextView tvMsg = (AppCompatTextView) view.findViewById(R.id.tv_leave_pay_dialog);
            tvMsg.setText(message);

            RelativeLayout tvLeave = (RelativeLayout) view.findViewById(R.id.rl_leave_pay_dialog_cancel);
            RelativeLayout tvContinuePay = (RelativeLayout) view.findViewById(R.id.rl_leave_pay_dialog_sure);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Message msg = new Message();
                        switch (v.getId()) {
                            case R.id.rl_leave_pay_dialog_cancel: // 离开
                                dlg.dismiss();
                                break;
                            case R.id.rl_leave_pay_dialog_sure: // 继续支付
                                msg.what = PAY_LEAVE;
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                                break;
                            default:
                                break;
                        }
                        // Reached on both buttons; on the leave path it follows the dismiss above.
                        dlg.cancel();
                    }
                }
            };
            tvLeave.setOnClickListener(clickListener);
            tvContinuePay.setOnClickListener(clickListener);
        }
    }

    /**
     * Cancel closes without a message, sure sends OK; back also closes it because it is
     * cancelable, though outside touches do not.
     */
    public void showOkDialog(final Activity activity, String message, final Handler handler) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.show_okmessage_dialog, null, false);
            dlg.getWindow().setContentView(view);
            AppCompatTextView tvMsg = (AppCompatTextView) view.findViewById(R.id.tv_ok_dialog_tip);
            tvMsg.setText(message);

            AppCompatTextView cancle = (AppCompatTextView) view.findViewById(R.id.rl_ok_dialog_cancel);
            AppCompatTextView tvContinuePay = (AppCompatTextView) view.findViewById(R.id.rl_ok_dialog_sure);
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        Message msg = new Message();
                        switch (v.getId()) {
                            case R.id.rl_ok_dialog_cancel: // 取消
                                dlg.dismiss();
                                break;
                            case R.id.rl_ok_dialog_sure: // 确定
                                msg.what = OK;
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                                break;
                            default:
                                break;
                        }
                        dlg.cancel();
                    }
                }
            };
            tvContinuePay.setOnClickListener(clickListener);
            cancle.setOnClickListener(clickListener);
        }
    }

    /**
     * Shows one non-cancelable tip at a time: while a tip is open or the flag is set, a further
     * call is ignored and its handler gets nothing. The OK button closes the tip and sends OK.
     */
    public void showTipDialog(final Activity activity, String title, String message, String btnText, final Handler handler){
        if (null != activity) {
            // Both guards are checked: dlgTip must be null and isTipDialogShow false before a new
            // tip is built.
            if(!isTipDialogShow && dlgTip == null){
                dlgTip = new Dialog(activity);
                dlgTip.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                dlgTip.setCanceledOnTouchOutside(false);
                dlgTip.setCancelable(false);
                dlgTip.show();
                isTipDialogShow = true;
                LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
                View view = inflater.inflate(R.layout.show_tip_dialog, null, false);
                dlgTip.getWindow().setContentView(view);
                AppCompatTextView tvTitle = (AppCompatTextView) view.findViewById(R.id.tv_title);
                // An empty title hides the title view instead of showing blank text.
                if(!TextUtils.isEmpty(title)){
                    tvTitle.setText(title);
                }else{
                    tvTitle.setVisibility(View.GONE);
                }
                AppCompatTextView tvMsg = (AppCompatTextView) view.findViewById(R.id.tv_tip);
                tvMsg.setText(message);
                AppCompatTextView tvOk = (AppCompatTextView) view.findViewById(R.id.tv_ok);
                // An empty btnText keeps the button text from the layout.
                if(!TextUtils.isEmpty(btnText)){
                    tvOk.setText(btnText);
                }
                View.OnClickListener clickListener = new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (v != null) {
                            // closeTipDialog nulls dlgTip, which together with the flag reset lets
                            // the next showTipDialog build a new tip.
                            closeTipDialog();
                            isTipDialogShow = false;
                            Message msg = new Message();
                            msg.what = OK;
                            if (handler != null) {
                                handler.sendMessage(msg);
                            }
                        }
                    }
                };
                // Resets the flag when the tip goes away by a path other than the OK button, such
                // as closeTipDialog called from elsewhere.
                dlgTip.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialogInterface) {
                        isTipDialogShow = false;
                    }
                });
                dlgTip.setOnCancelListener(new DialogInterface.OnCancelListener() {
                    @Override
                    public void onCancel(DialogInterface dialogInterface) {
                        isTipDialogShow = false;
                    }
                });
                tvOk.setOnClickListener(clickListener);
            }
        }
    }
    /**
     * Static while dlgTip is an instance field; with the singleton both describe the same tip. It
     * is cleared by the OK click and by the dismiss and cancel listeners.
     */
    private static boolean isTipDialogShow = false;
    /**
     * Dismisses and cancels the tip and nulls the reference; with no tip open it does nothing.
     */
    public void closeTipDialog(){
        if(dlgTip != null){
            dlgTip.dismiss();
            dlgTip.cancel();
            dlgTip = null;
        }
    }

    /**
     * The caller's bundle is attached to whichever message is sent, so one handler can tell which
     * prompt it answered; cancel sends CANCEL and submit OK_COMMON_DIALOG, while back and outside
     * touches send nothing.
     */
    public void showCommonDialog(Activity activity, String title , String message , String cancel , String ok ,final Handler handler, final Bundle bundle) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_common_dialog, null, false);
            dlg.getWindow().setContentView(view);

            AppCompatTextView tv_title = (AppCompatTextView) view.findViewById(R.id.tv_title_common_dialog);
            AppCompatTextView tv_message = (AppCompatTextView) view.findViewById(R.id.tv_message_common_dialog);
            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel_common_dialog);
            AppCompatTextView tv_submit = (AppCompatTextView) view.findViewById(R.id.tv_submit_common_dialog);

            tv_title.setText(title);
            tv_message.setText(message);
            tv_cancel.setText(cancel);
            tv_submit.setText(ok);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        Message msg = new Message();
                        // The same Bundle object is attached on both buttons; it is not copied
                        // here.
                        msg.setData(bundle);
                        switch (v.getId()) {
                            case R.id.tv_cancel_common_dialog://取消
                                msg.what = CANCEL;
                                break;
                            case R.id.tv_submit_common_dialog://确定
                                msg.what = OK_COMMON_DIALOG;
                                break;
                            default:
                                break;
                        }
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            tv_cancel.setOnClickListener(clickListener);
            tv_submit.setOnClickListener(clickListener);
        }
    }

    //地图选择
    public void showMapSelectDialog(Activity activity, final boolean showGaode, final boolean showBaidu,  final Handler handler){
        if(activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater)App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_mapselect_view, null,false);
            dlg.getWindow().setContentView(view);
            WindowManager.LayoutParams layoutParams = dlg.getWindow().getAttributes();
            layoutParams.gravity = Gravity.BOTTOM;
            layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
            layoutParams.height = WindowManager.LayoutParams.WRAP_CONTENT;
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(layoutParams);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);
            LinearLayoutCompat gaode = (LinearLayoutCompat) view.findViewById(R.id.ll_gaode_mapselect);
            LinearLayoutCompat baidu = (LinearLayoutCompat) view.findViewById(R.id.ll_baidu_mapselect);
            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_select_map_cancel);
            // Visibility is decided once, when the dialog is built.
            if(showGaode){
                gaode.setVisibility(View.VISIBLE);
            }
            if(showBaidu){
                baidu.setVisibility(View.VISIBLE);
            }
            View.OnClickListener oclick = new View.OnClickListener() {

                @Override
                public void onClick(View v) {
                    if (null != v) {
                        Message msg = new Message();
                        switch (v.getId()) {
                            case R.id.ll_gaode_mapselect:// 高德
                                msg.what = MAP_SELECT_GAODE;
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                                if(dlg != null){
                                    dlg.dismiss();
                                }
                                break;
                            case R.id.ll_baidu_mapselect:// 百度
                                msg.what = MAP_SELECT_BAIDU;
                                if (handler != null) {
                                    handler.sendMessage(msg);
                                }
                                if(dlg != null){
                                    dlg.dismiss();
                                }
                                break;
                            case R.id.tv_select_map_cancel:
                                if( dlg != null){
                                    dlg.dismiss();
                                }
                                break;
                            default:
                                break;
                        }
                    }
                }
            };
            gaode.setOnClickListener(oclick);
            baidu.setOnClickListener(oclick);
            tv_cancel.setOnClickListener(oclick);
        }
    }

    /**
     * The sure button sends PAY_CANCEL and the cancel button only closes; both paths end in
     * cancel.
     */
    public void showCancelPayDialog(final Activity activity, final Handler handler){
        if(activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.show_cancel_pay_dialog,
                    null, false);
            dlg.getWindow().setContentView(view);

            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_cancelpay_dialog_cancel);
            AppCompatTextView tv_sure = (AppCompatTextView) view.findViewById(R.id.tv_cancelpay_dialog_sure);

            View.OnClickListener oclick = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( v != null){
                        Message msg = new Message();
                        switch (v.getId()){
                            case R.id.tv_cancelpay_dialog_sure://离开
                                msg.what = PAY_CANCEL;
                                if( handler != null){
                                    handler.sendMessage(msg);
                                }
                                break;
                            case R.id.tv_cancelpay_dialog_cancel://继续支付
                                dlg.dismiss();
                                break;
                        }
                        dlg.cancel();
                    }
                }
            };
            tv_cancel.setOnClickListener(oclick);
            tv_sure.setOnClickListener(oclick);
        }
    }

    /**
     * Overload with a CharSequence title and no separate message, so styled text such as spans can
     * be passed; it uses a different layout but the same CANCEL and OK_COMMON_DIALOG codes and
     * bundle handling.
     */
    public void showCommonDialog(Activity activity, CharSequence title , String cancel , String ok ,final Handler handler, final Bundle bundle) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_common, null, false);
            dlg.getWindow().setContentView(view);

            AppCompatTextView tv_title = (AppCompatTextView) view.findViewById(R.id.tv_dialog_common_title);
            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_dialog_common_cancel);
            AppCompatTextView tv_submit = (AppCompatTextView) view.findViewById(R.id.tv_dialog_common_submit);

            tv_title.setText(title);
            tv_cancel.setText(cancel);
            tv_submit.setText(ok);

            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        Message msg = new Message();
                        msg.setData(bundle);
                        switch (v.getId()) {
                            case R.id.tv_dialog_common_cancel://取消
                                msg.what = CANCEL;
                                break;
                            case R.id.tv_dialog_common_submit://确定
                                msg.what = OK_COMMON_DIALOG;
                                break;
                            default:
                                break;
                        }
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            tv_cancel.setOnClickListener(clickListener);
            tv_submit.setOnClickListener(clickListener);
        }
    }

    /**
     * Shows title with a suffix that embeds total, e.g. total 50 puts 50 inside the fixed wording,
     * and asks ColorTextView to colour that suffix; cancel and continue send CANCEL and
     * OK_COMMON_DIALOG.
     */
    public void showIntergralTipDialog(Activity activity, String title , final Handler handler, int total) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_intergral_tip, null, false);
            dlg.getWindow().setContentView(view);

            ColorTextView tv_title = (ColorTextView) view.findViewById(R.id.tv_dialog_intergral_tip_title);
            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_dialog_intergral_tip_cancel);
            AppCompatTextView tv_submit = (AppCompatTextView) view.findViewById(R.id.tv_dialog_intergral_tip_submit);

            // The colour is given as a fixed hex string passed to Color.parseColor.
            tv_title.setSpecifiedTextsColor(title, "（含" + total + "可提现积分）", Color.parseColor("#FF383E"));
            tv_cancel.setText("取消");
            tv_submit.setText("继续");
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        Message msg = new Message();
                        switch (v.getId()) {
                            case R.id.tv_dialog_intergral_tip_cancel://取消
                                msg.what = CANCEL;
                                break;
                            case R.id.tv_dialog_intergral_tip_submit://继续
                                msg.what = OK_COMMON_DIALOG;
                                break;
                            default:
                                break;
                        }
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            tv_cancel.setOnClickListener(clickListener);
            tv_submit.setOnClickListener(clickListener);
        }
    }

    /**
     * result must be non-null because its version title and remark are read directly; with
     * isForceUpdae the dialog cannot be cancelled, the later button is hidden and the now button
     * sends OK but leaves the dialog open.
     */
    public void showUpDateVersionDlg(Activity activity, final Handler handler, CheckVersionResult result , final boolean isForceUpdae) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            if(isForceUpdae){
                dlg.setCancelable(false);
            }else{
                dlg.setCancelable(true);
            }
            dlg.show();
            // Inflates with the activity's own inflater, unlike most methods here, which use the
            // application context.
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.showupgradetipdlg_layout,
                    null, false);
            dlg.getWindow().setContentView(view);

            final TextView tvDescribe = (TextView) view.findViewById(R.id.tv_update_version_describe);
            final TextView tvName = (TextView) view.findViewById(R.id.tv_update_version_name);
            final TextView tvLater = (TextView) view.findViewById(R.id.tv_update_version_later);
            final TextView tvNow = (TextView) view.findViewById(R.id.tv_update_version_now);

            // Prefixes the title with "V", so a title of "T" shows as "VT".
            tvName.setText("V" + result.getVersion_title());
            tvDescribe.setText(result.getVersion_remark());
            if(isForceUpdae){
                tvLater.setVisibility(View.GONE);
            }

            // Lets a long remark scroll inside the text view's bounds instead of stretching the
            // dialog.
            tvDescribe.setMovementMethod(ScrollingMovementMethod.getInstance());

            tvLater.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dlg != null){
                        dlg.dismiss();;
                        dlg.cancel();
                    }
                }
            });

            tvNow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = OK;
                    // handler is used without a null check, so it must be non-null when the now
                    // button is tapped.
                    handler.sendMessage(msg);
                    // When the update is forced the dialog stays on screen after OK is sent.
                    if(dlg != null && !isForceUpdae){
                        dlg.dismiss();;
                        dlg.cancel();
                    }
                }
            });
        }
    }

    /**
     * The title argument fills the scrollable message view; cancel sends CANCEL and OK sends
     * OK_COMMON_DIALOG, then the dialog is cancelled.
     */
    public void showQueueTipDialog(Activity activity, String title , final Handler handler) {
        if (null != activity) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_quene_tip, null, false);
            dlg.getWindow().setContentView(view);

            AppCompatTextView tv_message = (AppCompatTextView) view.findViewById(R.id.tv_message);
            AppCompatTextView tv_cancel = (AppCompatTextView) view.findViewById(R.id.tv_cancel);
            AppCompatTextView tv_submit = (AppCompatTextView) view.findViewById(R.id.tv_ok);

            tv_message.setText(title);

            tv_message.setMovementMethod(ScrollingMovementMethod.getInstance());
            View.OnClickListener clickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (v != null) {
                        Message msg = new Message();
                        switch (v.getId()) {
                            case R.id.tv_cancel://取消
                                msg.what = CANCEL;
                                break;
                            case R.id.tv_ok://确定
                                msg.what = OK_COMMON_DIALOG;
                                break;
                            default:
                                break;
                        }
                        if (handler != null) {
                            handler.sendMessage(msg);
                        }
                        dlg.cancel();
                    }
                }
            };
            tv_cancel.setOnClickListener(clickListener);
            tv_submit.setOnClickListener(clickListener);
        }
    }

    /**
     * Checked coupon id read by the coupon adapter and written by showUserCouponGetDialog and its
     * click listener; "0" is written when the user clears the choice.
     */
    private String mcheckTicketId;

    /**
     * Non-cancelable: the OK button only closes, the see button sends GO_TO_GOODS_ORDER_LIST and
     * closes; a null or finishing activity shows nothing.
     */
    public void showReservationGoodsDlg(Activity activity, final Handler handler){
        if (activity == null || activity.isFinishing()) {
            return;
        }
        if (activity != null) {
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_reservation_goods,
                    null, false);
            dlg.getWindow().setContentView(view);

            final TextView tvSee = (TextView) view.findViewById(R.id.tv_see_reservation_goods_dialog);
            final TextView tvOk = (TextView) view.findViewById(R.id.tv_ok_rservation_goods_dialog);

            tvOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(dlg != null){
                        dlg.dismiss();;
                        dlg.cancel();
                    }
                }
            });

            tvSee.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    msg.what = GO_TO_GOODS_ORDER_LIST;
                    if(handler!= null){
                        handler.sendMessage(msg);
                    }
                    if(dlg != null){
                        dlg.dismiss();;
                        dlg.cancel();
                    }
                }
            });
        }
    }

    /**
     * Full-screen confirmation popup stored in pw; activity must be non-null since its system
     * service is read, and handler must be non-null since both buttons send without a check.
     */
    public void showDeleteConfirmDlg(Activity activity, View view , final Handler handler) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_delete_confirm_dlg, null, false);
        pw = new MyPopupWindow(activity, popupView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        pw.setAnimationStyle(R.style.Animation_FADE);
        pw.setBackgroundDrawable(new BitmapDrawable());
        pw.setFocusable(true);
        pw.setOutsideTouchable(true);
        // Centred over the window that holds view; no offset is applied.
        pw.showAtLocation(view, Gravity.CENTER, 0, 0);
        popupView.setFocusableInTouchMode(true);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                switch (v.getId()) {
                    case R.id.tv_cancle_delete_confirm://取消
                        msg.what = CANCEL;
                        break;
                    case R.id.tv_delete_confirm://删除
                        msg.what = OK_COMMON_DIALOG;
                        break;
                    default:
                        break;
                }
                // The message is sent before closePw, so the handler hears the answer even if the
                // popup stays up because the activity is finishing.
                handler.sendMessage(msg);
                closePw();
            }
        };

        TextView cancleDelete = (TextView) popupView.findViewById(R.id.tv_cancle_delete_confirm);
        TextView delete = (TextView) popupView.findViewById(R.id.tv_delete_confirm);

        cancleDelete.setOnClickListener(onClickListener);
        delete.setOnClickListener(onClickListener);

        // Back closes without a message; as in showSaveImageDlg the listener runs for key down and
        // up and the second closePw finds pw already null.
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });
    }
    /**
     * Small menu popup in pw with delete and refund entries that send RESERVATION_DELETE or
     * RESERVATION_REFUND; handler must be non-null.
     */
    public void showMoreDialog(Activity activity, View view , final Handler handler) {
        LayoutInflater inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View popupView = inflater.inflate(R.layout.layout_more_menu_reservation_detail, null, false);
        pw = new MyPopupWindow(activity, popupView, ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT, true);
        pw.setAnimationStyle(R.style.Animation_FADE);
        pw.setFocusable(true);

        // With BOTTOM|LEFT gravity the y offset is measured up from the window's bottom edge, and
        // getX and getY are relative to the view's parent; a view at x 20, y 100 and height 40
        // puts the popup 20 px from the left and 140 px above the bottom.
        pw.showAtLocation(view, Gravity.BOTTOM|Gravity.LEFT, (int)view.getX(),(int)( view.getY() + view.getHeight()));
        popupView.setFocusableInTouchMode(true);
        View.OnClickListener onClickListener = new View.OnClickListener() {
            public void onClick(View v) {
                Message msg = new Message();
                switch (v.getId()) {
                    case R.id.tv_delete_menu_reservation_detail://删除
                        msg.what = RESERVATION_DELETE;
                        break;
                    case R.id.tv_refund_menu_reservation_detail://退订
                        msg.what = RESERVATION_REFUND;
                        break;
                    default:
                        break;
                }
                handler.sendMessage(msg);
                closePw();
            }
        };

        AppCompatTextView delete = (AppCompatTextView) popupView.findViewById(R.id.tv_delete_menu_reservation_detail);
        AppCompatTextView refund = (AppCompatTextView) popupView.findViewById(R.id.tv_refund_menu_reservation_detail);

        delete.setOnClickListener(onClickListener);
        refund.setOnClickListener(onClickListener);
        popupView.setOnKeyListener(new View.OnKeyListener() {
            @Override
            public boolean onKey(View v, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    closePw();
                    return true;
                }
                return false;
            }
        });
    }

    /**
     * Bottom sheet that loads url into a WebView with JavaScript on; OK sends OK and close sends a
     * message with what 0, both after dismissing. It is shown last, after all setup.
     */
    public void showAgreementDialog(Activity activity, String url, final Handler handler){
        if(activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_register_agreement,
                    null, false);
            dlg.getWindow().setContentView(view);

            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            AppCompatImageView close = (AppCompatImageView) view.findViewById(R.id.iv_agreement_dialog_close);
            AppCompatTextView ok = (AppCompatTextView) view.findViewById(R.id.tv_ok_agreement);
            WebView webView = (WebView) view.findViewById(R.id.webview_agreement);
            webView.loadUrl(url);
            // Software layer rendering is set on the WebView before the clients and settings.
            webView.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
            webView.setWebChromeClient(new WebChromeClient());
            webView.setWebViewClient(new WebViewClient());
            webView.getSettings().setJavaScriptEnabled(true);
            dlg.getWindow().setContentView(view);

            View.OnClickListener shareClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Message msg = new Message();
                    switch (v.getId()){
                        // The close icon still sends a message, with what left at 0, so the
                        // handler has to treat 0 as closed without agreeing.
                        case R.id.iv_agreement_dialog_close:
                            break;
                        case R.id.tv_ok_agreement:
                            msg.what = OK;
                            break;
                    }
                    dlg.dismiss();
                    if( handler != null){
                        handler.sendMessage(msg);
                    }
                }
            };
            close.setOnClickListener(shareClickListener);
            ok.setOnClickListener(shareClickListener);
            dlg.show();
        }
    }

    /**
     * Bottom sheet with a three-level AddressSelector; the progress bar shows until
     * getAllCitysRequest hands data to initProvinces, and picking an area sends an AllCityBean and
     * closes the dialog.
     */
    public void showAreaSelectDialog(Activity activity ,  final Handler handler){
        if(activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(true);
            dlg.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_area_select,
                    null, false);
            dlg.getWindow().setContentView(view);

            WindowManager.LayoutParams lp = dlg.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            dlg.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            dlg.getWindow().setAttributes(lp);
            dlg.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);
            dlg.show();
            AppCompatImageView ivOk = (AppCompatImageView) view.findViewById(R.id.iv_area_select_dialog_close);
            AddressSelector addressSelector = (AddressSelector) view.findViewById(R.id.address_areas_select_dialog);
            final ProgressBar pb = view.findViewById(R.id.progress_area_select_dlg);
            pb.setVisibility(View.VISIBLE);
            // Loading runs synchronously on this thread, so the progress bar is hidden again in
            // initProvinces before the method returns.
            getAllCitysRequest(addressSelector , pb , handler  ,dlg);
            ivOk.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if( v!= null){
                        switch (v.getId()){
                            case R.id.iv_area_select_dialog_close:
                                dlg.dismiss();
                                break;
                        }
                    }
                }

            });
        }
    }

    /**
     * 获取默认省市区的数据
     */
    private void getAllCitysRequest(final AddressSelector addressSelector , final ProgressBar pb , Handler handler , Dialog dialog) {
        List<AllCityData> provinces = AllCityDaoImpl.getProvinces();
        if (provinces.size() == 0) {
            List<AllCityData> allProvinces = AreaSelectCityUti.getDialogInstance().getAllProvince();
            initProvinces(addressSelector, pb, allProvinces, handler , dialog);
        } else {
            initProvinces(addressSelector, pb, provinces , handler , dialog);
            PLog.d("VDialog  [getAllCitysRequest]   AllCitys is exits");
        }
    }

    /**
     * Fills the selector with provinces and wires its listeners; taps walk province, city and
     * area, with the chosen ids kept in fields so that tab switches can reload the matching lists.
     */
    public void initProvinces(AddressSelector addressSelector, final ProgressBar pb , List<AllCityData> provinces , final Handler handler , final Dialog dialog) {
        mAllCityDatas = provinces;
        addressSelector.setAllCityDatas(provinces);
        addressSelector.setVisibility(View.VISIBLE);
        // Hiding the progress bar here is what ends the loading state begun in
        // showAreaSelectDialog.
        pb.setVisibility(View.GONE);

        addressSelector.setOnTabSelectedListener(new AddressSelector.OnTabSelectedListener() {
            @Override
            public void onTabSelected(AddressSelector selector, AddressSelector.Tab tab) {
                switch (tab.getIndex()) {
                    case 0:
                        // Tab 0 rereads provinces from AllCityDaoImpl rather than reusing the list
                        // passed in.
                        selector.setAllCityDatas(AllCityDaoImpl.getProvinces());
                        break;

                    case 1:
                        // Tabs 1 and 2 load children of the last chosen province or city through
                        // the same parent-id lookup, so an id of 0 from a fresh instance asks for
                        // children of 0.
                        mAllCityDatas = AllCityDaoImpl.getCityByPid(provinceId);
                        selector.setAllCityDatas(mAllCityDatas);
                        break;

                    case 2:
                        mAllCityDatas = AllCityDaoImpl.getCityByPid(cityId);
                        selector.setAllCityDatas(mAllCityDatas);
                        break;
                    default:
                        break;
                }
            }
            @Override
            public void onTabReselected(AddressSelector selector, AddressSelector.Tab tab) {

            }
        });

        addressSelector.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void itemClick(AddressSelector selector, AllCityData data, int position) {
                // The switch treats position as the level the tapped item belongs to: 0 province,
                // 1 city, 2 area.
                switch (position) {
                    case 0:
                        // The local shadows the field, so the field is written through
                        // VDialog.this before the city list is loaded.
                        int provinceId = data.getId();
                        VDialog.this.provinceId = provinceId;
                        List<AllCityData> allCityDatas = AllCityDaoImpl.getCityByPid(provinceId);
                        mAllCityDatas = allCityDatas;
                        selector.setAllCityDatas(allCityDatas);
                        break;
                    case 1:
                        int cityId = data.getId();
                        VDialog.this.cityId = cityId;
                        List<AllCityData> cityByPid = AllCityDaoImpl.getCityByPid(cityId);
                        mAllCityDatas = cityByPid;
                        selector.setAllCityDatas(cityByPid);
                        break;

                    case 2:
                        // For example picking province 1, city 2 and area 3 sends a bean holding
                        // 1, 2 and 3; what is left at 0 and handler must be non-null.
                        VDialog.this.areaId = data.getId();
                        AllCityBean regAllCityBean = new AllCityBean();
                        regAllCityBean.setProvinceId(VDialog.this.provinceId);
                        regAllCityBean.setCityId(VDialog.this.cityId);
                        regAllCityBean.setAreaId(areaId);
                        Message message = new Message();
                        message.obj = regAllCityBean;
                        handler.sendMessage(message);
                        if (dialog != null) {
                            dialog.dismiss();
                            dialog.cancel();
                        }
                        break;
                }

            }


        });
    }

    /**
     * Builds, or on later calls just reshows, the city and area filter dialog; an area tap writes
     * city and district into screenBean and sends BEAUTIFUL_SORT_AREA, and the two header rows
     * switch to the order or category dialog or toggle the distance sort.
     */
    public void showBeautifulLifeChoiceAreaCity(String orderByText , final Activity activity, LifeShopScreenResult screenResult , final BeautifulLifeScreenBean screenBean , final Handler handler) {
        if(mChoiceAreaDialog == null) {
            mChoiceAreaDialog = new Dialog(activity);
            mChoiceAreaDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mChoiceAreaDialog.setCanceledOnTouchOutside(true);
            mChoiceAreaDialog.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_beautifullife_choice_city_dialog,
                    null, false);
            mChoiceAreaDialog.getWindow().setContentView(view);

            WindowManager.LayoutParams lp = mChoiceAreaDialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            mChoiceAreaDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            mChoiceAreaDialog.getWindow().setAttributes(lp);
            mChoiceAreaDialog.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            mChoiceAreaDialog.show();
            RecyclerView rvCity = (RecyclerView) view.findViewById(R.id.rv_beautiful_life_choice_city);
            AppCompatTextView developerText = (AppCompatTextView) view.findViewById(R.id.tv_beautiful_life_distance);
            AppCompatImageView developerImg = (AppCompatImageView) view.findViewById(R.id.img_beautiful_life_distance);
            developerText.setText(orderByText);
            // Only the literal "美容" shows the header image, and the same literal decides later
            // whether the header opens the category dialog or toggles distance.
            if (orderByText.equals("美容")) {
                developerImg.setVisibility(View.VISIBLE);
            } else {
                developerImg.setVisibility(View.GONE);
            }

            final List<LifeShopScreenResult.CityBean> cityBeans = screenResult.getCity();
            //默认进来选中第一个
            cityBeans.get(0).setSelect(true);

            final BaseQuickAdapter firstAdapter = new BaseQuickAdapter<LifeShopScreenResult.CityBean, BaseViewHolder>
                    (R.layout.layout_beautiful_life_choice_city_item, cityBeans) {

                @Override
                protected void convert(BaseViewHolder helper, LifeShopScreenResult.CityBean item) {
                    helper.setText(R.id.tv_beautiful_life_choice_item_name, item.getName());
                    // City rows draw their indicator line and background from the bean's select
                    // flag, not from a saved position.
                    if (item.isSelect() == true) {
                        helper.setVisible(R.id.line_beautiful_life_choice_item_name, true);
                        helper.getView(R.id.ll_beautiful_life_choice_item_name).setBackgroundColor(mContext.getResources().getColor(R.color.beautiful_life_select_bg_color));
                    } else {
                        helper.setVisible(R.id.line_beautiful_life_choice_item_name, false);
                        helper.getView(R.id.ll_beautiful_life_choice_item_name).setBackgroundColor(mContext.getResources().getColor(R.color.white));
                    }
                }
            };
            rvCity.setAdapter(firstAdapter);

            List<LifeShopScreenResult.CityBean.AreaBean> areaBeans = null;

            if (cityBeans != null && cityBeans.size() > 0) {
                LifeShopScreenResult.CityBean cityBean1 = cityBeans.get(0);
                if (cityBean1 != null) {
                    areaBeans = cityBean1.getArea();
                }
            }
            RecyclerView rvArea = (RecyclerView) view.findViewById(R.id.rv_beautiful_life_choice_area);
            //默认进来选中第一个
            areaBeans.get(0).setSelect(true);
            final BaseQuickAdapter secondAdapter = new BaseQuickAdapter<LifeShopScreenResult.CityBean.AreaBean, BaseViewHolder>
                    (R.layout.layout_beautiful_life_choice_city_item, areaBeans) {

                @Override
                protected void convert(BaseViewHolder helper, LifeShopScreenResult.CityBean.AreaBean item) {
                    helper.setText(R.id.tv_beautiful_life_choice_item_name, item.getName());
                }

                @Override
                public void onBindViewHolder(BaseViewHolder helper, int position) {
                    super.onBindViewHolder(helper, position);
                    // Colour is decided after the base bind, so the highlight follows
                    // mLifeShopAreaSelectPos as updated by the click listeners.
                    if (position == mLifeShopAreaSelectPos) {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.beautiful_life_select_color));
                    } else {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.black_nomal));
                    }
                }
            };
            rvArea.setAdapter(secondAdapter);

            firstAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // For example with city 0 selected, tapping city 2 clears city 0's flag, sets
                    // city 2's, stores 2, redraws the city list and fills the area column with
                    // city 2's areas, none highlighted.
                    mLifeShopAreaSelectPos = -1;
                    final LifeShopScreenResult.CityBean item = cityBeans.get(position);
                    final LifeShopScreenResult.CityBean selectItem = cityBeans.get(mLifeShopCitySelectPos);
                    selectItem.setSelect(false);
                    mLifeShopCitySelectPos = position;
                    item.setSelect(true);
                    firstAdapter.setNewData(cityBeans);
                    if (item != null) {
                        secondAdapter.setNewData(item.getArea());
                    }
                }
            });

            secondAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mLifeShopAreaSelectPos = position;
                    secondAdapter.notifyDataSetChanged();
                    // Read from adapter.getData() so it refers to the areas of the city currently
                    // shown after setNewData.
                    LifeShopScreenResult.CityBean.AreaBean item = (LifeShopScreenResult.CityBean.AreaBean) adapter.getData().get(position);
                    if (item != null) {
                        // Writes into the caller's screenBean; the same object is handed to the
                        // other two filter dialogs, so choices made in each dialog accumulate in
                        // it.
                        screenBean.setCity_id(item.getCity_id());
                        screenBean.setDistrict_id(item.getId());
                        screenBean.setDistrict_name(item.getName());

                        Message message = new Message();
                        message.obj = screenBean;
                        message.what = BEAUTIFUL_SORT_AREA;
                        handler.sendMessage(message);

                        if (mChoiceAreaDialog != null) {
                            mChoiceAreaDialog.dismiss();
                            mChoiceAreaDialog.cancel();
                        }
                    }
                }
            });

            LinearLayoutCompat llDistance = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_sort);
            llDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChoiceAreaDialog != null) {
                        mChoiceAreaDialog.dismiss();
                        mChoiceAreaDialog.cancel();
                    }
                    // Passes "距离最近" as the header text; it takes effect only if the order dialog
                    // has not been built yet, since a cached dialog just reshows.
                    showBeautifulLifeOrderByCity("距离最近", activity, screenResult, screenBean, handler);
                }
            });

            LinearLayoutCompat llArea = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_distance);
            // The header colour reflects ifDistanceShort when the dialog is built; after that only
            // taps in this dialog update it.
            if (screenBean.isIfDistanceShort() == true) {
                developerText.setTextColor(activity.getResources().getColor(R.color.beautiful_life_select_color));
            } else {
                developerText.setTextColor(activity.getResources().getColor(R.color.black_nomal));
            }
            llArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (orderByText.equals("美容")) {
                        if (mChoiceAreaDialog != null) {
                            mChoiceAreaDialog.dismiss();
                            mChoiceAreaDialog.cancel();
                        }
                        // The category dialog gets the list from SPUtils and the remembered
                        // mCategoryId, though a cached category dialog ignores both and just
                        // reshows.
                        showBeautifulLifeCategoryCity(activity, screenResult, screenBean, SPUtils.getBeautifulCategoryResult(), mCategoryId, handler);
                    } else {
                        // Flips the distance flag, for example false becomes true with the header
                        // turning to the select colour, then sends BEAUTIFUL_SORT_DISTANCE and
                        // closes.
                        if (screenBean.isIfDistanceShort() == true) {
                            screenBean.setIfDistanceShort(false);
                            developerText.setTextColor(activity.getResources().getColor(R.color.black_nomal));
                        } else {
                            screenBean.setIfDistanceShort(true);
                            developerText.setTextColor(activity.getResources().getColor(R.color.beautiful_life_select_color));
                        }

                        Message message = new Message();
                        message.obj = screenBean;
                        message.what = BEAUTIFUL_SORT_DISTANCE;
                        handler.sendMessage(message);

                        if (mChoiceAreaDialog != null) {
                            mChoiceAreaDialog.dismiss();
                            mChoiceAreaDialog.cancel();
                        }
                    }
                }
            });

        }else {
            // Reuse path: the new orderByText, screenResult, screenBean and handler are ignored,
            // and the listeners keep the objects from the first call.
            if (!activity.isFinishing() ) {
                mChoiceAreaDialog.show();
            }
        }
    }

    /**
     * Builds, or on later calls just reshows, the sort-order dialog; an order tap writes type and
     * type_name into screenBean and sends BEAUTIFUL_SORT_INTELLIGENCE, and the headers lead to the
     * area dialog, the category dialog or the distance toggle.
     */
    public void showBeautifulLifeOrderByCity(String orderByText , final Activity activity, LifeShopScreenResult screenResult ,final BeautifulLifeScreenBean screenBean, final Handler handler) {
        if(mChoiceOrderByDialog == null) {
            mChoiceOrderByDialog = new Dialog(activity);
            mChoiceOrderByDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mChoiceOrderByDialog.setCanceledOnTouchOutside(true);
            mChoiceOrderByDialog.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_beautifullife_orderby_dialog,
                    null, false);
            mChoiceOrderByDialog.getWindow().setContentView(view);

            WindowManager.LayoutParams lp = mChoiceOrderByDialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            mChoiceOrderByDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            mChoiceOrderByDialog.getWindow().setAttributes(lp);
            mChoiceOrderByDialog.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            mChoiceOrderByDialog.show();
            RecyclerView rvOrderBy = (RecyclerView) view.findViewById(R.id.rv_beautiful_life_sort);
            final AppCompatTextView devloperText = (AppCompatTextView) view.findViewById(R.id.tv_beautiful_life_distance);
            final AppCompatImageView devloperImg = (AppCompatImageView) view.findViewById(R.id.img_beautiful_life_distance);
            devloperText.setText(orderByText);
            if (orderByText.equals("美容")) {
                devloperImg.setVisibility(View.VISIBLE);
            } else {
                devloperImg.setVisibility(View.GONE);
            }

            // No row is preselected; mSelectOrderByPos stays -1 until the user taps one.
            final List<LifeShopScreenResult.OrderByBean> orderByBeans = screenResult.getOrder_by();

            final BaseQuickAdapter orderByAdapter = new BaseQuickAdapter<LifeShopScreenResult.OrderByBean, BaseViewHolder>
                    (R.layout.layout_beautiful_life_choice_city_item, orderByBeans) {

                @Override
                protected void convert(BaseViewHolder helper, LifeShopScreenResult.OrderByBean item) {
                    helper.setText(R.id.tv_beautiful_life_choice_item_name, item.getName());
                }

                @Override
                public void onBindViewHolder(BaseViewHolder helper, int position) {
                    super.onBindViewHolder(helper, position);
                    // Colour comes from the stored position after the base bind, so a tap followed
                    // by notifyDataSetChanged moves the highlight.
                    if (position == mSelectOrderByPos) {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.beautiful_life_select_color));
                    } else {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.black_nomal));
                    }
                }
            };
            rvOrderBy.setAdapter(orderByAdapter);

            orderByAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSelectOrderByPos = position;
                    orderByAdapter.notifyDataSetChanged();
                    LifeShopScreenResult.OrderByBean item = (LifeShopScreenResult.OrderByBean) adapter.getData().get(position);
                    screenBean.setType(item.getId());
                    screenBean.setType_name(item.getName());
                    Message message = new Message();
                    message.obj = screenBean;
                    message.what = BEAUTIFUL_SORT_INTELLIGENCE;
                    handler.sendMessage(message);

                    if (mChoiceOrderByDialog != null) {
                        mChoiceOrderByDialog.dismiss();
                        mChoiceOrderByDialog.cancel();
                    }
                }
            });

            LinearLayoutCompat llArea = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_choice_city);
            llArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mChoiceOrderByDialog != null) {
                        mChoiceOrderByDialog.dismiss();
                        mChoiceOrderByDialog.cancel();
                    }
                    // Opens the area dialog with "距离最近" as its header text when that dialog is
                    // built fresh.
                    showBeautifulLifeChoiceAreaCity("距离最近", activity, screenResult, screenBean, handler);
                }
            });

            LinearLayoutCompat llDistance = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_distance);
            if (screenBean.isIfDistanceShort() == true) {
                devloperText.setTextColor(activity.getResources().getColor(R.color.beautiful_life_select_color));
            } else {
                devloperText.setTextColor(activity.getResources().getColor(R.color.black_nomal));
            }
            llDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Same branch as in the area dialog: the "美容" text opens the category dialog,
                    // any other text toggles the distance sort.
                    if (orderByText.equals("美容")) {
                        if (mChoiceOrderByDialog != null) {
                            mChoiceOrderByDialog.dismiss();
                            mChoiceOrderByDialog.cancel();
                        }
                        showBeautifulLifeCategoryCity(activity, screenResult, screenBean, SPUtils.getBeautifulCategoryResult(), mCategoryId, handler);
                    } else {
                        if (screenBean.isIfDistanceShort() == true) {
                            screenBean.setIfDistanceShort(false);
                            devloperText.setTextColor(activity.getResources().getColor(R.color.black_nomal));
                        } else {
                            screenBean.setIfDistanceShort(true);
                            devloperText.setTextColor(activity.getResources().getColor(R.color.beautiful_life_select_color));
                        }

                        Message message = new Message();
                        message.obj = screenBean;
                        message.what = BEAUTIFUL_SORT_DISTANCE;
                        handler.sendMessage(message);

                        if (mChoiceOrderByDialog != null) {
                            mChoiceOrderByDialog.dismiss();
                            mChoiceOrderByDialog.cancel();
                        }
                    }
                }
            });
        }else {
            // As in the area dialog, a cached dialog is reshown with its first-call arguments, and
            // nothing happens while the activity is finishing.
            if (!activity.isFinishing() ) {
                mChoiceOrderByDialog.show();
            }
        }

    }

    /**
     * Builds, or on later calls just reshows, the category dialog; a tap stores the category id as
     * a string and its name in screenBean and sends BEAUTIFUL_SORT_CATEGORY, and the headers lead
     * to the area or order dialog.
     */
    public void showBeautifulLifeCategoryCity(Activity activity, LifeShopScreenResult screenResult ,final BeautifulLifeScreenBean screenBean,
                                              List<BeautifulCategoryResult> beautifulCategoryResultList, final int categoryid, final Handler handler) {
        if(mBeautifulCategoryDialog == null) {
            mBeautifulCategoryDialog = new Dialog(activity);
            // Remembered only on the first build, since the reuse branch does not touch
            // mCategoryId.
            mCategoryId = categoryid;
            mBeautifulCategoryDialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            mBeautifulCategoryDialog.setCanceledOnTouchOutside(true);
            mBeautifulCategoryDialog.setCancelable(true);
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.layout_beautifullife_category_dialog,
                    null, false);
            mBeautifulCategoryDialog.getWindow().setContentView(view);

            WindowManager.LayoutParams lp = mBeautifulCategoryDialog.getWindow().getAttributes();
            lp.gravity = Gravity.BOTTOM;//可以设置显示的位置
            lp.width = WindowManager.LayoutParams.MATCH_PARENT; // 宽度
            lp.height = WindowManager.LayoutParams.WRAP_CONTENT; // 高度
            // 去除padding，消除边距
            mBeautifulCategoryDialog.getWindow().getDecorView().setPadding(0, 0, 0, 0);
            mBeautifulCategoryDialog.getWindow().setAttributes(lp);
            mBeautifulCategoryDialog.getWindow().setWindowAnimations(R.style.Animation_REVER_DWAWER);

            mBeautifulCategoryDialog.show();
            RecyclerView rvCategory = (RecyclerView) view.findViewById(R.id.rv_beautiful_life_category);

            final BaseQuickAdapter categoryAdapter = new BaseQuickAdapter<BeautifulCategoryResult, BaseViewHolder>
                    (R.layout.layout_beautiful_life_choice_city_item, beautifulCategoryResultList) {

                @Override
                protected void convert(BaseViewHolder helper, BeautifulCategoryResult item) {
                    helper.setText(R.id.tv_beautiful_life_choice_item_name, item.getName());
                }

                @Override
                public void onBindViewHolder(BaseViewHolder helper, int position) {
                    super.onBindViewHolder(helper, position);
                    // Before any tap the row whose id equals categoryid is highlighted; for
                    // example ids [3, 7, 9] with categoryid 7 highlight row 1, and after tapping
                    // row 2 only row 2 is highlighted.
                    if (position == mSelectCategoryPos) {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.beautiful_life_select_color));
                    } else {
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.black_nomal));
                    }
                    // Runs after the position check, so while nothing is tapped its colour
                    // replaces the one chosen just above.
                    if(mSelectCategoryPos == -1 && beautifulCategoryResultList.get(position).getId() == categoryid){
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.beautiful_life_select_color));
                    }else if(mSelectCategoryPos == -1){
                        helper.setTextColor(R.id.tv_beautiful_life_choice_item_name, activity.getResources().getColor(R.color.black_nomal));
                    }
                }
            };
            rvCategory.setAdapter(categoryAdapter);
            categoryAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    mSelectCategoryPos = position;
                    categoryAdapter.notifyDataSetChanged();
                    final BeautifulCategoryResult item = beautifulCategoryResultList.get(position);
                    // The numeric id is stored as its decimal string, so 7 becomes "7".
                    screenBean.setCate_id(String.valueOf(item.getId()));
                    screenBean.setCate_name(item.getName());
                    Message message = new Message();
                    message.obj = screenBean;
                    message.what = BEAUTIFUL_SORT_CATEGORY;
                    handler.sendMessage(message);

                    if (mBeautifulCategoryDialog != null) {
                        mBeautifulCategoryDialog.dismiss();
                        mBeautifulCategoryDialog.cancel();
                    }
                }
            });

            LinearLayoutCompat llArea = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_choice_city);
            llArea.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBeautifulCategoryDialog != null) {
                        mBeautifulCategoryDialog.dismiss();
                        mBeautifulCategoryDialog.cancel();
                    }
                    // Passes "美容" so that the area and order dialogs, when built fresh from here,
                    // send their distance header back to this category dialog.
                    showBeautifulLifeChoiceAreaCity("美容", activity, screenResult, screenBean, handler);
                }
            });

            LinearLayoutCompat llDistance = (LinearLayoutCompat) view.findViewById(R.id.ll_beautiful_life_sort);
            llDistance.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mBeautifulCategoryDialog != null) {
                        mBeautifulCategoryDialog.dismiss();
                        mBeautifulCategoryDialog.cancel();
                    }
                    showBeautifulLifeOrderByCity("美容", activity, screenResult, screenBean, handler);
                }
            });
        }else if(!activity.isFinishing()){
            mBeautifulCategoryDialog.show();
        }
    }

    /**
     * Non-cancelable consent dialog: agree and no-agree send their codes and dismiss, and two
     * clickable spans in the fixed sentence open the privacy policy and user agreement activities.
     */
    public void showUserPrivacyAgreementDialog(final Activity activity, final Handler handler){
        if( activity != null){
            final Dialog dlg = new Dialog(activity);
            dlg.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dlg.setCanceledOnTouchOutside(false);
            dlg.setCancelable(false);
            dlg.show();
            LayoutInflater inflater = (LayoutInflater) App.getmAppContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
            View view = inflater.inflate(R.layout.dialog_user_privacy_agreement,
                    null, false);
            dlg.getWindow().setContentView(view);
            AppCompatTextView tvAgree = (AppCompatTextView) view.findViewById(R.id.tv_agree);
            AppCompatTextView tvNoAgree = (AppCompatTextView) view.findViewById(R.id.tv_no_agree);
            AppCompatTextView tvLink = (AppCompatTextView) view.findViewById(R.id.tv_agreement_link);
            SpannableString spannableString = new SpannableString("您可通过阅读完整版《隐私政策》和《使用协议》了解全部的条款内容。");
            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ActivityTools.startActivity(activity, PrivacyPolicyAgreementWebActivity.class, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FF73A4"));
                    ds.clearShadowLayer();
                }
            }, 9, 15, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

            spannableString.setSpan(new ClickableSpan() {
                @Override
                public void onClick(View view) {
                    ActivityTools.startActivity(activity, UserAgreementWebActivity.class, false);
                }

                @Override
                public void updateDrawState(TextPaint ds) {
                    ds.setUnderlineText(false);
                    ds.setColor(Color.parseColor("#FF73A4"));
                    ds.clearShadowLayer();
                }
            },16, 22, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            tvLink.setText(spannableString);
            // A transparent highlight removes the background flash that LinkMovementMethod would
            // draw on a tapped span.
            tvLink.setHighlightColor(activity.getResources().getColor(android.R.color.transparent));
            // Without a LinkMovementMethod the ClickableSpan handlers would not receive taps.
            tvLink.setMovementMethod(LinkMovementMethod.getInstance());

            View.OnClickListener onClickListener = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(v != null){
                        Message msg = new Message();
                        switch(v.getId()){
                            case R.id.tv_agree://同意
                                msg.what = USER_PRIVACY_AGREEMENT_AGREE;
                                break;
                            case R.id.tv_no_agree://不同意
                                msg.what = USER_PRIVACY_AGREEMENT_NOAGREE;
                                break;
                            default:
                                break;
                        }
                        if(handler != null){
                            handler.sendMessage(msg);
                        }
                        dlg.dismiss();
                    }
                }
            };
            tvAgree.setOnClickListener(onClickListener);
            tvNoAgree.setOnClickListener(onClickListener);
        }
    }

    /**
     * 清空美容弹窗
     */
    public void closeBeautifulDialog(){
        if(mBeautifulCategoryDialog != null){
            mBeautifulCategoryDialog.dismiss();
            mBeautifulCategoryDialog.cancel();
            mBeautifulCategoryDialog = null;
        }
        if(mChoiceOrderByDialog != null){
            mChoiceOrderByDialog.dismiss();
            mChoiceOrderByDialog.cancel();
            mChoiceOrderByDialog = null;
        }
        if(mChoiceAreaDialog != null){
            mChoiceAreaDialog.dismiss();
            mChoiceAreaDialog.cancel();
            mChoiceAreaDialog = null;
        }

        // These resets match the field initialisers: city 0, and -1 for area, order and category
        // meaning nothing highlighted.
        mLifeShopCitySelectPos = 0;
        mLifeShopAreaSelectPos = -1;
        mSelectOrderByPos = -1;
        mSelectCategoryPos = -1;
    }

    //设置输入框可输入并弹出软键盘
    private void showKeyboard(EditText editText) {
        if (editText != null) {
            editText.setFocusable(true);
            editText.setFocusableInTouchMode(true);
            editText.requestFocus();
            InputMethodManager inputManager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
            inputManager.showSoftInput(editText, 0);
        }
    }

    /**
     * Closes the stored popup only while its activity is alive; if the activity is finishing pw
     * stays set until the next popup method overwrites it.
     */
    public void closePw() {
        if (pw != null) {
            Activity attachActivity = pw.getAttachActivity();
            if (attachActivity != null && !attachActivity.isFinishing()) {
                pw.closePopupWindow();
                pw = null;
            }
        }
    }
}
