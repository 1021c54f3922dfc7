/*
 * Lets the user move the account to a new phone number by entering the number, an SMS code and the
 * password. onCreate binds views, shows the stored phone and registers the activity as a text
 * watcher on the three inputs to drive the submit button's state. Asking for a code sends the
 * request and starts a java.util.Timer whose task posts one message per second to a main-thread
 * Handler; the Handler updates the button text and unlocks the button when the count reaches zero.
 * Submit validates phone, code and password with CheckUtils and sends a ModifyPhoneRequest through
 * the presenter. onDestroy stops the timer and drops queued messages.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.GetVerifyCodeRequest;
import com.garbefen.mmk.keystore.http.message.request.ModifyPhoneRequest;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.mvp.model.SettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.SettingPresenter;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.Timer;
import java.util.TimerTask;

public class ModifyTelPhoneActivity extends BaseAbstractActivity<SettingPresenter, SettingModel>
        implements SettingContact.View, TextWatcher {
    @BindView(R.id.tv_modify_oldphone)
    AppCompatTextView tvOldPhone;

    @BindView(R.id.et_modify_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.et_reset_pwd_verifycode)
    AppCompatEditText etVerifycode;
    @BindView(R.id.tv_reset_pwd_getverify)
    AppCompatTextView tvGetverify;
    @BindView(R.id.et_reset_pwd_password)
    AppCompatEditText etPassword;

    @BindView(R.id.tv_reset_pwd_login)
    AppCompatTextView tvLogin;

    private boolean isPwdShow;
    /**
     * At most one countdown timer exists at a time: newTimer replaces it and closeTimer clears it.
     */
    private Timer timer;

    @Override
    public void showLoading(String s) {
        showLoad(s);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // bind must come before these view calls.
        tvOldPhone.setText(UserInfoDaoImpl.queryUserTel());
        addListener();
    }

    private void addListener() {
        etPhone.addTextChangedListener(this);
        etVerifycode.addTextChangedListener(this);
        etPassword.addTextChangedListener(this);
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            tvLogin.setEnabled(true);
            tvLogin.setBackgroundResource(R.color.colorPrimary);
        } else {
            tvLogin.setEnabled(false);
            tvLogin.setBackgroundResource(R.color.white_gray);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder bd) {
        bd.setTitle(R.string.modify_tel);
        bd.build();
        return bd;
    }


    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    public void initVersion(CheckVersionResult result) {

    }

    /**
     * Runs on the Timer's background thread, so it only counts and posts, and the view update
     * happens in handler. mrecLen drops before each send, so the first message at delay 0 carries
     * 59 and the one 59 seconds later carries 0.
     */
    private class SelfTimerTask extends TimerTask {
        private int mrecLen = 60;

        @Override
        public void run() {
            mrecLen--;
            Message msg = new Message();
            msg.what = 1;  //消息(一个整型值)
            msg.arg1 = mrecLen;//消息(一个整型值)
            handler.sendMessage(msg);
        }
    }


    private void newTimer() {
        // Cancelling an earlier timer first keeps two countdowns from posting into the same
        // button.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        timer.schedule(new SelfTimerTask(), 0, 1000);
    }

    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * Created on the thread that builds the activity, so its messages are handled there and may
     * touch views.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {//显示剩余时间
                int value = msg.arg1;

                //显示在view上

                tvGetverify.setText(value + "秒后重发");

                // At 0 the timer stops and the button unlocks, and the countdown text set just
                // above is replaced.
                if (value <= 0) {//如果到时间了，关闭timer

                    closeTimer();

                    tvGetverify.setText("重新获取验证码");
                    tvGetverify.setClickable(true);  //开启按钮
                    tvGetverify.setEnabled(true);


                }
            }
        }
    };


    @OnClick({R.id.tv_reset_pwd_getverify, R.id.tv_reset_pwd_login})
    public void onViewClicked(View view) {
        // Both inputs are read up front: both branches use the phone, and the submit branch also
        // uses the code.
        final String phone = etPhone.getText().toString();
        final String verifycode = etVerifycode.getText().toString();

        switch (view.getId()) {
            case R.id.tv_reset_pwd_getverify:
            {
                // A failed phone check returns early, so no request is sent and no countdown
                // starts.
                closeInputMethod(this);
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }

                GetVerifyCodeRequest request = new GetVerifyCodeRequest(phone);
                request.setPhone(phone);


                mPresenter.getVerifyRequest(request);
                // The countdown starts right after the request is handed to the presenter, without
                // waiting for a reply; getVerifyCodeResult is empty.
                newTimer();
                tvGetverify.setClickable(false);
                tvGetverify.setEnabled(false);
                break;
            }

            case R.id.tv_reset_pwd_login: {
                final String password = etPassword.getText().toString();

                // Phone, code and password are checked in that order, and the first failing check
                // ends the click.
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }
                if (!CheckUtils.checkVerifyCode(verifycode)) {
                    return;
                }
                if (!CheckUtils.checkPassWord(password)) {
                    return;
                }

                ModifyPhoneRequest request = new ModifyPhoneRequest();
                // The new number goes into the request's username field.
                request.setUsername(phone);
                request.setPassword(password);
                request.setVerify_code(verifycode);
                mPresenter.modifyTelRequest(request);

                break;
            }
        }
    }

    @Override
    public void getVerifyCodeResult() {

    }

    @Override
    public void updateLoginPasswordResult() {
    }

    @Override
    public void updatePayPasswordResult() {

    }

    @Override
    public void getCodeResult() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_modify_phone;
    }

    @Override
    protected void onDestroy() {
        // Stopping the timer first prevents new messages, and removing callbacks with null then
        // clears any already queued, so none reach views after destroy.
        closeTimer();
        handler.removeCallbacksAndMessages(null);
        super.onDestroy();
    }


    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryRefereeResult(RefereeBean bean) {

    }

    @Override
    public void setRefereeResult() {

    }

    @Override
    public void queryInvitationListResult(InvitationResult result) {

    }
}
