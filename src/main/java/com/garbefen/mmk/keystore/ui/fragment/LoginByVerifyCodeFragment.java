/*
 * Signs a user in with a phone number and a verification code, and also offers the same WEIXIN and
 * QQ authorization as the password page. The code button checks the phone and asks the presenter
 * for a code; on success, getVerifyCodeSuccess disables the button and runs a 60-second countdown.
 * The login button stores mPhone and mCode and then queries the user. queryUserByPhoneResult
 * either logs in at once or first shows InvitationCodeDialog, whose scan option sends a code back
 * as an EventBus SuperCodeEvent. Once loginByVerifyCode returns a user, the code chosen in the
 * dialog is written back through getSuperCodeWrite.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.bean.SuperCodeEvent;
import com.garbefen.mmk.keystore.bean.SuperCodeWrite;
import com.garbefen.mmk.keystore.http.message.request.GetCodeWithPhoneTypeRequest;
import com.garbefen.mmk.keystore.http.message.request.LoginRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.ResetPasswordActivity;
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.widget.InvitationCodeDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginByVerifyCodeFragment extends BaseFragment<LoginRegisterPresenter, LoginRegisterModel> implements LoginRegisterContact.View {

    @BindView(R.id.tv_verify_code_login)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.et_verify_code_login)
    AppCompatEditText mEtVerifyCode;
    @BindView(R.id.et_phone_login)
    AppCompatEditText mEtPhone;
    /**
     * mCode and mPhone are captured on the login tap and reused later by login(), which may run
     * only after the dialog, so edits made to the fields in between are not picked up.
     */
    private String mCode;
    private String mPhone;
    /**
     * Status from the phone query, passed on to loginByVerifyCodeRequest; it stays false until a
     * query result arrives.
     */
    private boolean mStatus = false;
    /**
     * Set by the dialog's getSuperCode callback; it stays null if the dialog never reports a code,
     * and is then sent as null in loginByVerifyCode.
     */
    private String mSuperCode;
    private Activity mContext;
    /**
     * Created only in setSuperCodeInfo; showSuperCode relies on it, so it must exist before any
     * SuperCodeEvent with flag 1 is posted.
     */
    private InvitationCodeDialog mInvitationodeDialog;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_login_by_verify_code;
    }

    @Override
    public void initPresenter() {
        // mContext is the host activity. The timer's onTick calls isFinishing on it, so it must be
        // set before a code request succeeds.
        mContext = getActivity();
        mPresenter.setVM(this, mContext, mModel);
    }

    @Override
    protected void initView() {
        // Registered here and unregistered in onDestroy; the two calls must stay paired, because
        // EventBus throws when the same subscriber is registered twice.
        EventBus.getDefault().register(this);
    }

    public void setLoginTel(String tel) {
        mEtPhone.setText(tel);
    }

    /**
     * Returns null instead of throwing when the view is not bound yet or holds no text.
     */
    public String getLoginTel() {
        if (mEtPhone != null && mEtPhone.getText() != null) {
            return mEtPhone.getText().toString();
        }
        return null;
    }

    @Override
    public void getVerifyCodeSuccess() {
        // The button stays disabled until the timer's onFinish enables it again, which blocks
        // another code request during the countdown.
        mTvGetCode.setEnabled(false);
        mTimer.start();

    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult result) {
        // Kept for login(), which forwards it; a true status goes through the invitation dialog
        // first, and false logs in directly.
        mStatus = result.isStatus();
        if (result.isStatus()) {
            setSuperCodeInfo();

        } else {
            login();
        }


    }


    @Override
    public void loginSucess() {
    }

    @Override
    public void loginByVerifyCode(LoginResult result) {
        // The super code is written only when the response carries a user; the id is sent as a
        // string, for example 42 becomes "42".
        SuperCodeWrite superCodeWrite = new SuperCodeWrite();
        if (result.getUser() != null) {
            superCodeWrite.setUser_id(String.valueOf(result.getUser().getId()));
            superCodeWrite.setCode(mSuperCode);
            superCodeWrite.setSource("11");
            mPresenter.getSuperCodeWrite(superCodeWrite);
        }

    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSuperCode(SuperCodeEvent superCodeEvent) {
        // Runs on the main thread, as the annotation requires, so it may touch the dialog
        // directly; events with any other flag are ignored.
        if (superCodeEvent.isFlag() == 1 ) {
            mInvitationodeDialog.setScanCode(superCodeEvent.getCode());
        }
    }

    @Override
    public void shareLoginBindMobile(GetUserInfoResult result) {

    }

    @Override
    public void updateHead(String headUrl) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void onDestroyView() {
        // Cancelling here stops onTick from writing to a text view whose layout is being torn
        // down.
        if(mTimer != null){
            mTimer.cancel();
        }
        super.onDestroyView();
    }

    @OnClick({R.id.tv_go_to_password_login, R.id.tv_login, R.id.tv_verify_code_login, R.id.iv_wechat_login, R.id.iv_qq_login})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_forget_password:
                ActivityTools.startActivity(mContext, ResetPasswordActivity.class, false);
                break;
            case R.id.tv_verify_code_login:
                String phone = mEtPhone.getText().toString().trim();
                if (!CheckUtils.checkRegisterPhone(phone)) return;
                GetCodeWithPhoneTypeRequest request = new GetCodeWithPhoneTypeRequest();
                request.setType(1);
                request.setPhone(phone);
                mPresenter.getVerifyCodeForLoginRequest(request);
                break;
            case R.id.tv_go_to_password_login:
                ((LoginActivity) getActivity()).setViewPagerPosition(1);
                break;
            case R.id.tv_login:
                mPhone = mEtPhone.getText().toString();
                mCode = mEtVerifyCode.getText().toString();
                if (!CheckUtils.checkRegisterPhone(mPhone)) return;
                // An empty code stops here with a toast; the code's format is not checked on the
                // client.
                if (TextUtils.isEmpty(mCode)) {
                    showShortToast("请输入验证码");
                    return;
                }
                LoginRequest loginRequest = new LoginRequest();
                loginRequest.setUsername(mPhone);
                // Login itself is put off: the query result decides in queryUserByPhoneResult
                // whether the invitation dialog comes first.
                mPresenter.queryUserByPhoneRequest(loginRequest);
                break;
            case R.id.iv_wechat_login:
                mPresenter.shareLogin(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_qq_login:
                mPresenter.shareLogin(mContext, SHARE_MEDIA.QQ, umAuthListener);
                break;

        }
    }

    private void setSuperCodeInfo() {

        // setCallBack returns an InvitationCodeDialog, and that is the instance kept in the field
        // and shown.
        mInvitationodeDialog = new InvitationCodeDialog(getActivity()).setCallBack(new InvitationCodeDialog.InvitationCodeInterface() {
            @Override
            public void getSuperCode(String code) {
                mSuperCode = code;
            }

            @Override
            public void click(int position) {
                // Position 0 asks for camera permission first. The handler opens ScanCodeActivity
                // when what is 1, and offers the settings dialog when what is -2; that dialog's
                // buttons are handled by this fragment's handler field.
                if (position == 0) {//跳转扫描二维码
                    PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 1) {
                                Bundle bundle = new Bundle();
                                bundle.putInt("SCAN_FLAG",1);
                                ActivityTools.startActivity(mContext, ScanCodeActivity.class,bundle,false);
                            } else if (msg.what == -2) {
                                VDialog.getDialogInstance().showCommonDialog(getActivity(), "请求权限", "扫描二维码需要相机权限，请前往设置页面手动授权", "取消", "去设置", handler, null);
                            }

                        }
                    });

                } else if(position == 1){
                    // Position 1 shows the agreement dialog; login only goes ahead if its handler
                    // receives what 102, and otherwise nothing is sent.
                    VDialog.getDialogInstance().showAgreementDialog(mContext, "https://app.store.example/my_user_agreement.html", new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 102) {
                                login();
                            }
                        }
                    });
                }

            }
        });
        mInvitationodeDialog.show();
    }

    /**
     * Builds the verification-code request from the stored mPhone and mCode, adds the app version,
     * and passes mStatus to the presenter alongside it.
     */
    private void login() {
        LoginRequest request = new LoginRequest();
        request.setMode("999");
        request.setOperateplatform("Android");
        request.setMachinetype(android.os.Build.MODEL);
        request.setVersions(SystemUtil.getAppVersion(mContext));
        request.setUsername(mPhone);
        request.setVerify_code(mCode);
        mPresenter.loginByVerifyCodeRequest(request, mStatus);
    }

    /**
     * Counts 60000 ms in steps of 1000 ms; the label shows whole seconds, because integer division
     * drops the fraction, so 59400 ms left shows 59.
     */
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update once the host is finishing; onFinish has no such check.
            if (!mContext.isFinishing()) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setEnabled(true);
        }
    };

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering in onDestroy rather than onDestroyView means events can still arrive while
        // the view is gone.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Same as the password page's listener: modes "3", "4" and "5" by platform, no default branch,
     * and only onComplete sends a request.
     */
    UMAuthListener umAuthListener = new UMAuthListener() {
        /**
         * @desc 授权开始的回调
         * @param platform 平台名称
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
            PLog.d("shareLogin " + platform.toString() + " CallBack  [onStart]");

        }

        /**
         * @desc 授权成功的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param data 用户资料返回
         */
        @Override
        public void onComplete(final SHARE_MEDIA platform, int action, Map<String, String> data) {
            PLog.d("shareLogin " + platform.getName() + " CallBack  [onComplete]");
            LoginRequest request = new LoginRequest();

            switch (platform) {
                //新浪
                case SINA:
                    request.setMode("5");
                    break;
                //腾讯QQ
                case QQ:
                    request.setMode("3");
                    break;
                //微信
                case WEIXIN:
                    request.setMode("4");
                    break;
            }

            request.setOperateplatform("Android");
            request.setMachinetype(android.os.Build.MODEL);
            request.setOpenid(data.get("openid"));
            request.setUid(data.get("uid"));
            request.setAccess_token(data.get("accessToken"));
            request.setNickname(data.get("name"));
            request.setProfile_image_url(data.get("iconurl"));

            /**调取第三方登陆*/
            mPresenter.shareLoginRequest(request);
        }

        /**
         * @desc 授权失败的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         * @param t 错误原因
         */
        @Override
        public void onError(SHARE_MEDIA platform, int action, Throwable t) {
            PLog.d(" shareLogin " + platform.getName() + " CallBack  [onError]");

        }

        /**
         * @desc 授权取消的回调
         * @param platform 平台名称
         * @param action 行为序号，开发者用不上
         */
        @Override
        public void onCancel(SHARE_MEDIA platform, int action) {
            PLog.d("shareLogin " + platform.getName() + " CallBack    [onCancel]");

        }
    };
    /**
     * Handles the permission dialog's buttons: what 102 opens this app's page in the system
     * settings, and every message then closes the dialog.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 102) {

                Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                // The package URI points the settings screen at this app's own entry.
                Uri uri = Uri.fromParts("package", App.getmAppContext().getPackageName(), null);
                intent.setData(uri);
                startActivity(intent);

            }
            // Runs for any what value, so the dialog is closed whichever message arrives.
            VDialog.getDialogInstance().closePw();
        }
    };
}
