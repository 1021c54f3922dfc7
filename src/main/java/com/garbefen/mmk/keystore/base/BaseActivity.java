/*
 * Common activity base. On create it pushes itself onto MyActivityManager's stack, fixes portrait
 * orientation, sets bar colours through ImmersionBar and calls PushAgent's onAppStart. onDestroy
 * removes it from that stack, and onResume and onPause report to MobclickAgent. It also offers
 * local-broadcast plumbing: subclasses add action strings, and registBroadcast then builds one
 * receiver for all of them. That receiver hands each intent to handleBroadcastReceiver until
 * unRegistBroadcast is called. getResources is overridden so that every resource lookup uses a
 * default configuration.
 */
package com.garbefen.mmk.keystore.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.inputmethod.InputMethodManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.gyf.immersionbar.ImmersionBar;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.util.FastJsonTools;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.ArrayList;

public class BaseActivity extends AppCompatActivity {

    /**
     * Set to this in onCreate; it is null before that.
     */
    public AppCompatActivity mContext;

    /**
     * Read only in registBroadcast, so actions added after registration are not listened for until
     * it is unregistered and registered again; duplicates are kept.
     */
    private ArrayList<String> mReceiveActions = new ArrayList<String>();

    /**
     * Non-null means a receiver is registered; it is reset to null on unregister.
     */
    private LocalBroadcastReceiver mLocalReceiver = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mContext = this;
        ImmersionBar.with(this).statusBarDarkFont(false).navigationBarColor(R.color.white).navigationBarDarkIcon(true).init();
        // Pairs with removeActivityFromStack in onDestroy, so the stack holds every created
        // activity that is not yet destroyed.
        MyActivityManager.getActivityManager().pushActivity(this);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        PushAgent.getInstance(this).onAppStart();

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        MyActivityManager.getActivityManager().removeActivityFromStack(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        MobclickAgent.onResume(this);

    }
    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(this);
    }

    @SuppressWarnings("deprecation")
    protected void toast(String msg) {
        ToastUitl.showShort(msg);
    }
    protected void toastNomal(CharSequence text, int duration){
        // Shows the toast on the activity at the top of MyActivityManager's stack, which need not
        // be this one.
        Activity activity = MyActivityManager.getActivityManager().currentActivity();
        Toast.makeText(activity,text,duration).show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean res = false;
        // For the back or home key, onBack decides: true consumes the event and is returned as is;
        // false falls through to super.onKeyDown. Any other key always goes to super.
        if (keyCode == KeyEvent.KEYCODE_BACK || keyCode == KeyEvent.KEYCODE_HOME){
            res = onBack();
        }

        return !res ? super.onKeyDown(keyCode, event) : res;
    }

    /**
     * Default lets the key through; subclasses override it to handle back themselves.
     */
    protected boolean onBack() {
        return false;
    }

    protected void addReceiveAction(String action) {
        mReceiveActions.add(action);
    }
    protected void addReceiveAction(int what) {
        // The int is turned into its decimal text, e.g. 5 becomes "5", so a sender must use that
        // string as the intent action.
        mReceiveActions.add(what + "");
    }
    protected void handleBroadcastReceiver(Intent intent) {
    }

    public void sendLocalBroadcast(Intent intent) {
        if (null != intent) {
            // LocalBroadcastManager keeps one instance per process, so sending through the app
            // context reaches receivers registered with an activity context.
            LocalBroadcastManager.getInstance(App.getmAppContext()).sendBroadcast(intent);
        }
    }
    protected void registBroadcast() {
        // Returns without registering when no action has been added.
        if (null == mReceiveActions || mReceiveActions.isEmpty()) {
            PLog.d("[registBroadcast] -- no receive action registed, return *** ");
            return;
        }
        // Guards against registering a second receiver for the same activity.
        if (null != mLocalReceiver) {
            PLog.d("[registBroadcast] -- receiver already registed, return *** ");
            return;
        }
        LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
        mLocalReceiver = new LocalBroadcastReceiver();
        // One filter carries every added action, so one receiver handles all of them.
        IntentFilter mIntentFilter = new IntentFilter();
        for (String ma : mReceiveActions) {
            mIntentFilter.addAction(ma);
            PLog.d("[mReceiveActions]" + mReceiveActions);
        }
        lbm.registerReceiver(mLocalReceiver, mIntentFilter);

    }

    protected void unRegistBroadcast() {
        if (null != mLocalReceiver) {
            LocalBroadcastManager lbm = LocalBroadcastManager.getInstance(this);
            lbm.unregisterReceiver(mLocalReceiver);
            // Clearing the field allows registBroadcast to register again later.
            mLocalReceiver = null;
            PLog.e("[unRegistBroadcast] -- ************ ");
        }
    }

    public class LocalBroadcastReceiver extends
            android.content.BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            // Every matching intent is forwarded to the overridable handler, which does nothing by
            // default.
            handleBroadcastReceiver(intent);
        }
    }
    public void showLoad(String message){
        VDialog.getDialogInstance().showLoadingDialog(message,true);
    }
    public void hideLoad(){
        VDialog.getDialogInstance().hideLoadingDialog();
    }
    public void closeInputMethod(Activity activity) {
        if (activity == null)
            return;
        // Uses this activity's input service but hides the keyboard for the given activity's
        // focused view; it returns early when nothing has focus.
        InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
        //判断是否唤起软键盘
        if (imm == null)
            return;
        // Flag 2 is InputMethodManager.HIDE_NOT_ALWAYS.
        if (imm.isActive() && imm != null) {
            if (activity.getCurrentFocus() == null)
                return;
            //隐藏软键盘
            imm.hideSoftInputFromWindow(activity.getCurrentFocus().getWindowToken(), 2);
        }
    }
    /**
     * json
     * */
    public <T> String bean2Json(T bean) {
        return FastJsonTools.bean2Json(bean);
    }

    @Override
    public Resources getResources() {
        // Runs on every getResources call: the configuration is reset to defaults, so text is
        // sized at font scale 1 whatever the system font setting is.
        Resources resources = super.getResources();
        Configuration configuration = new Configuration();
        configuration.setToDefaults();
        resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        return resources;
    }
}
