/*
 * Drives the reset password form through LoginRegisterPresenter. One onClick serves both buttons
 * and branches on the view id. "Get code" checks the phone and asks for an SMS code of type 2;
 * when that succeeds, getVerifyCodeSuccess disables the button and starts a 60-second countdown on
 * it. "Submit" checks the phone, code and password, requires the two password entries to match,
 * and then sends a RegisterRequest to resetPasswordRequest. The timer is cancelled in onDestroy,
 * and the other contract callbacks do nothing on this screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.GetCodeWithPhoneTypeRequest;
import com.garbefen.mmk.keystore.http.message.request.RegisterRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

/**
 * Forgotten login password: phone, SMS code and the new password twice. The presenter closes the
 * screen once the server accepts the new password.
 */
public class ResetPasswordActivity extends BaseAbstractActivity<LoginRegisterPresenter, LoginRegisterModel>
        implements LoginRegisterContact.View, View.OnClickListener {

    /**
     * SMS purpose of the login password, as used when changing it in the settings.
     */
    private static final int CODE_TYPE_LOGIN_PASSWORD = 2;

    private EditText mEtPhone;
    private EditText mEtVerifyCode;
    private EditText mEtNewPassword;
    private EditText mEtConfirmPassword;
    /**
     * Shared by the click handler and the countdown timer: the timer rewrites its text each second
     * and enables it again when it finishes.
     */
    private TextView mTvGetCode;

    /**
     * Runs for 60000 ms and ticks every 1000 ms. The label uses integer division, so 45500 ms left
     * shows "45秒后重发".
     */
    private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update once the activity is closing.
            if (!isFinishing()) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            // Restores the label and enables the button so the user can request another code.
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setEnabled(true);
        }
    };

    @Override
    public void initPresenter() {
        // The presenter finishes this activity through its context, so the context is this.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_reset_password;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("重置密码");
        return builder;
    }

    @Override
    protected void onCreate() {
        mEtPhone = findViewById(R.id.et_phone_reset_password);
        mEtVerifyCode = findViewById(R.id.et_verify_code_reset_password);
        mEtNewPassword = findViewById(R.id.et_new_password_reset_password);
        mEtConfirmPassword = findViewById(R.id.et_confirm_password_reset_password);
        mTvGetCode = findViewById(R.id.tv_get_code_reset_password);
        mTvGetCode.setOnClickListener(this);
        findViewById(R.id.tv_submit_reset_password).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The phone is read before the switch because both branches validate it.
        String phone = mEtPhone.getText().toString().trim();
        switch (view.getId()) {
            case R.id.tv_get_code_reset_password:
                closeInputMethod(this);
                // If CheckUtils rejects the phone, the method returns at once and no request is
                // sent.
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }
                GetCodeWithPhoneTypeRequest codeRequest = new GetCodeWithPhoneTypeRequest();
                codeRequest.setPhone(phone);
                codeRequest.setType(CODE_TYPE_LOGIN_PASSWORD);
                mPresenter.getVerifyRequestToResetPassWord(codeRequest);
                break;
            case R.id.tv_submit_reset_password:
                String verifyCode = mEtVerifyCode.getText().toString().trim();
                // Both password entries are trimmed before the checks and before sending, so
                // surrounding spaces are never part of the password.
                String password = mEtNewPassword.getText().toString().trim();
                String confirmPassword = mEtConfirmPassword.getText().toString().trim();
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }
                if (!CheckUtils.checkVerifyCode(verifyCode)) {
                    return;
                }
                if (!CheckUtils.checkPassWord(password)) {
                    return;
                }
                // The comparison runs after trimming, so "abc " and "abc" count as equal.
                if (!TextUtils.equals(password, confirmPassword)) {
                    toast("两次输入的新密码不一致");
                    return;
                }
                // The reset reuses RegisterRequest and fills only the mobile, the code and the new
                // password.
                RegisterRequest request = new RegisterRequest();
                request.setMobile(phone);
                request.setVerify_code(verifyCode);
                request.setPassword(password);
                mPresenter.resetPasswordRequest(request);
                break;
        }
    }

    @Override
    public void getVerifyCodeSuccess() {
        // Blocks a second request until the countdown ends.
        mTvGetCode.setEnabled(false);
        mTimer.start();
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
    public void showErrorTip() {
    }

    @Override
    public void loginSucess() {
    }

    @Override
    public void loginByVerifyCode(LoginResult loginResult) {
    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult queryUserResult) {
    }

    @Override
    public void shareLoginBindMobile(GetUserInfoResult getUserInfoResult) {
    }

    @Override
    public void updateHead(String url) {
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops any further tick from touching mTvGetCode after the activity is
        // destroyed.
        mTimer.cancel();
    }
}
