/*
 * Builds the settings screen and routes each tap on it to the right action. onCreate binds the
 * views first, then shows the version label and the current cache size. onViewClicked dispatches
 * every tapped row by its view id. A row either opens another activity, asks the presenter for a
 * version check, or shows a confirm dialog whose Handler callback clears the cache or logs out.
 * The version-check answer is handled in initVersion, and a long press on the version row opens
 * the DoraemonKit tool panel.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.didichuxing.doraemonkit.DoraemonKit;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.manager.user.CheckVersionOpeation;
import com.garbefen.mmk.keystore.manager.user.UserInfoManager;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.mvp.model.SettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.SettingPresenter;
import com.garbefen.mmk.keystore.ui.webactivity.AboutUsWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

/**
 * 页面功能：1、更新版本；2、联系客服；3、长按版本号开启dokit
 */

public class SettingActivity extends BaseAbstractActivity<SettingPresenter, SettingModel>
        implements SettingContact.View {
    private static final String TAG = "SettingActivity";
        /**
         * These view fields are filled by SettingActivity_ViewBinding when ButterKnife.bind runs.
         * They are null before that call and again after unbind.
         */
        @BindView(R.id.rl_personsetting_my_receiving_address)
    RelativeLayout rlAddress;
    @BindView(R.id.rl_personsetting_modify_tel)
    RelativeLayout rlModifyTel;
    @BindView(R.id.rl_personsetting_clean_cache)
    RelativeLayout rlCleanCache;
    @BindView(R.id.tv_personsetting_clean_cache)
    AppCompatTextView tvCleanCache;
    @BindView(R.id.rl_personsetting_about_us)
    RelativeLayout rlAboutUs;
    @BindView(R.id.rl_personsetting_now_version)
    RelativeLayout rlNowVersion;
    @BindView(R.id.tv_personsetting_now_version)
    AppCompatTextView tvNowVersion;
    @BindView(R.id.tv_personsetting_contact_service)
    AppCompatTextView tvTelService;
    @BindView(R.id.tv_personsetting_logout)
    AppCompatTextView tvLogout;
    @BindView(R.id.tv_text_pay_password)
    AppCompatTextView mTvPayPassword;
    @BindView(R.id.current_version)
    TextView current_version;
    /**
     * Sets the toolbar title from the setting string resource and returns the same builder, so
     * further settings can be chained onto it.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbar) {
        toolbar.setTitle(getResources().getText(R.string.setting));
        return toolbar;
    }

    @Override
    protected void onCreate() {
        // Binding has to come before initView, which writes to tvNowVersion, tvCleanCache and
        // rlNowVersion; those fields are null until bind fills them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvNowVersion.setText("V3.2.9");
        // The cache size is read once here as text. In this class it is read again only after a
        // confirmed clean.
        String mCacheSize = WiCacheTools.getCacheSize();
        tvCleanCache.setText(mCacheSize);
        // rlNowVersion also has a click handler that starts a version check. Returning true
        // consumes the long press, so that click does not fire as well. The DoraemonKit icon is
        // set to stay visible before the panel opens.
        rlNowVersion.setOnLongClickListener(view -> {
            DoraemonKit.setAwaysShowMainIcon(true);
            DoraemonKit.showToolPanel();
            return true;
        });
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity together with mModel; mPresenter must be set up this
        // way before checkVersionRequest is called from a click.
        mPresenter.setVM(this, this, mModel);
    }


    /**
     * One handler serves every id listed here, and the binding class attaches it to each of those
     * views. Every listed id has its own case below, so default is reached only if some other view
     * calls this method.
     */
    @OnClick({R.id.rl_personsetting_my_receiving_address, R.id.rl_personsetting_modify_tel,
            R.id.rl_personsetting_clean_cache, R.id.rl_personsetting_about_us, R.id.rl_personsetting_now_version,
            R.id.rl_personsetting_contact_service, R.id.tv_personsetting_logout,
            R.id.rl_modify_login_password, R.id.rl_modify_pay_password, R.id.rl_service_provider,R.id.rl_personsetting_feedback,R.id.current_version, R.id.rl_personsetting_referee})
    public void onViewClicked(View view) {
        Bundle mBundle = new Bundle();
        switch (view.getId()) {
            /*我的收货信息*/
            case R.id.rl_personsetting_my_receiving_address:
                ActivityTools.startActivity(this, UserAddressListActivity.class, false);
                break;
            /*修改手机号*/
            case R.id.rl_personsetting_modify_tel:
                ActivityTools.startActivity(this, ModifyTelPhoneActivity.class, false);
                break;
            /*清理缓存*/
            case R.id.rl_personsetting_clean_cache:
                String sureStr = "确认清除缓存";
                // A Handler built with no Looper argument attaches to the thread that creates it,
                // which is the main thread here, so handleMessage may update tvCleanCache
                // directly. Only a message whose what is 102 starts the cleaning; any other code
                // leaves the cache untouched.
                VDialog.getDialogInstance().showOkDialog(this, sureStr, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 102) {
                            tvCleanCache.setText("正在清理缓存中...");
                            WiCacheTools.deleteCacheSize();
                            // The size is read again after deleteCacheSize, so the label shows
                            // what is left rather than the value shown by initView.
                            String mCacheSize = WiCacheTools.getCacheSize();
                            tvCleanCache.setText(mCacheSize);
                            WiCacheTools.clearWebCache();
                        }
                    }
                });
                break;

            /*关于我们*/
            case R.id.rl_personsetting_about_us:
                ActivityTools.startActivity(this, AboutUsWebActivity.class, false);
                break;
            /*当前版本 检查更新*/
            case R.id.rl_personsetting_now_version:
                mPresenter.checkVersionRequest();
                break;
            /*跳转至意见反馈 页面*/
            case R.id.rl_personsetting_feedback:
                ActivityTools.startActivity(this,FeedbackActivity.class,false);
                break;
            /*联系客服*/
            case R.id.rl_personsetting_contact_service:
                UserInfoManager.ChatService();
                break;
            /*退出登录*/
            case R.id.tv_personsetting_logout:
                // Uses the same gate on 102 as the cache dialog. On confirmation the web cache is
                // cleared and logoutUser runs before LoginActivity is started.
                VDialog.getDialogInstance().showOkDialog(this, "确认退出登录", new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        if (msg.what == 102) {
                            WiCacheTools.clearWebCache();
                            UserInfoManager.logoutUser();
                            // SettingActivity.this is needed because, inside the anonymous
                            // Handler, this refers to the Handler. The last argument is true here,
                            // while the other navigation calls in this class pass false.
                            ActivityTools.startActivity(SettingActivity.this
                                    , LoginActivity.class, true);
                        }
                    }
                });
                break;
            /*修改交易密码*/
            case R.id.rl_modify_pay_password:

                ActivityTools.startActivity(this, ModifyPayPasswordActivity.class, false);
                break;
            /*修改登录密码*/
            case R.id.rl_modify_login_password:

                ActivityTools.startActivity(this, ModifyLoginPasswordActivity.class, false);
                break;
            /*服务商管理*/
            case R.id.rl_service_provider:
                ActivityTools.startActivity(this,ServiceProviderActivity.class,false);
                break;
            /*我的推荐人*/
            case R.id.rl_personsetting_referee:
                ActivityTools.startActivity(this, RefereeActivity.class, false);
                break;

            case R.id.current_version:
                gotoWeexDebugActivity();
                break;

                default:
                    break;
        }

    }

    private void gotoWeexDebugActivity() {

    }

    @Override
    public void initVersion(CheckVersionResult list) {
        // A null result is treated as already up to date and only shows a toast. Any non-null
        // result is passed on to CheckVersionOpeation to handle the update.
        if (list == null) {
            toast("已是最新版本");
            return;
        }
        CheckVersionOpeation.getInstance().handVersionUpdateSetting(list);
    }

    @Override
    public void showLoading(String loadTitle) {
        // Passes the title straight through to the base activity's loading indicator. hideLoading
        // below is its counterpart.
        showLoad(loadTitle);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryRefereeResult(RefereeBean result) {

    }

    @Override
    public void setRefereeResult() {

    }

    @Override
    public void getCodeResult() {

    }

    @Override
    public void queryInvitationListResult(InvitationResult result) {

    }

    @Override
    public void getVerifyCodeResult() {

    }

    @Override
    protected int loadLayout() {
        // This layout must contain every id the binding class requires, or binding throws when the
        // screen is created.
        return R.layout.activity_setting;
    }

    @Override
    public void updateLoginPasswordResult() {

    }

    @Override
    public void updatePayPasswordResult() {

    }
}
