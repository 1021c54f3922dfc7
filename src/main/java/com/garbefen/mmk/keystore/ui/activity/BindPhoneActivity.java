/*
 * Lets a user who signed in through a third-party account attach a phone number to it. Requesting
 * an SMS code disables the request button and starts a 60-second countdown: a Timer task posts
 * ticks to a main-thread Handler. Submitting phone and code first asks the presenter whether the
 * phone already has an account. For an existing account an invitation-code dialog is shown, filled
 * by typing or by a scan result arriving over EventBus, and binding follows confirmation of the
 * agreement; otherwise binding starts at once. After binding, the invitation code is written
 * against the returned user id.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.style.ClickableSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.SuperCodeEvent;
import com.garbefen.mmk.keystore.bean.SuperCodeWrite;
import com.garbefen.mmk.keystore.http.message.request.BindMobileRequest;
import com.garbefen.mmk.keystore.http.message.request.BindVerifyCodeRequest;
import com.garbefen.mmk.keystore.http.message.request.LoginRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.http.message.result.ShareLoginResult;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.ui.webactivity.ProtocolWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.util.PermissionUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.InvitationCodeDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.Timer;
import java.util.TimerTask;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 绑定手机
 */
public class BindPhoneActivity extends BaseAbstractActivity<LoginRegisterPresenter, LoginRegisterModel> implements
        LoginRegisterContact.View {

    @BindView(R.id.iv_back_bind_phone)
    AppCompatImageView imgBack;
    //输入的手机号
    @BindView(R.id.et_login_bindphone_phone)
    AppCompatEditText etPhone;
    //验证码
    @BindView(R.id.et_login_bindphone_verifycode)
    AppCompatEditText etVerifycode;
    //获取验证码
    @BindView(R.id.tv_login_bindphone_getverify)
    AppCompatTextView tvGetverify;
    //进入首页
    @BindView(R.id.tv_login_bindphone_tomain)
    AppCompatTextView tvLoginTomain;

    //验证码
    private String mCode;
    //手机号
    private String mPhone;
    //定时器
    private Timer timer;
    //第三方登录信息
    private ShareLoginResult mShareLoginResult;

    //邀请码对话框
    private InvitationCodeDialog mInvitationodeDialog;
    //邀请码
    private String mSuperCode;

    //是否是老用户
    private boolean mStatus = false;

    @Override
    protected int loadLayout() {
        return R.layout.activity_login_bindphone;
    }

    @Override
    protected void onCreate() {
        setImmersive();
        ButterKnife.bind(this);
        initData();
        // The third-party login data is read from the intent extra keyed by this class's simple
        // name; bindPhone later reads its openid and plan, so the starting screen must supply it.
        mShareLoginResult = (ShareLoginResult) getIntent().getSerializableExtra(ShareLoginResult.class.getSimpleName());

        // Pairs with the unregister in onDestroy; while registered, showSuperCode receives scan
        // results.
        EventBus.getDefault().register(this);
    }

    private void initData() {
        SpannableString string = new SpannableString("我已阅读并同意《美美咖用户协议》，确认加入");
        string.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.user_protocol_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement_url", "https://app.example/my_user_agreement.html");
                ActivityTools.startActivity(BindPhoneActivity.this, ProtocolWebActivity.class, bundle, false);
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        return null;
    }

    @OnClick({R.id.iv_back_bind_phone, R.id.tv_login_bindphone_getverify, R.id.tv_login_bindphone_tomain})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.iv_back_bind_phone:
                finish();
                break;
            case R.id.tv_login_bindphone_tomain:
                // Phone and code are kept in fields, not locals, because bindPhone may run later
                // from a dialog callback and sends exactly these values.
                mCode = etVerifycode.getText().toString();
                mPhone = etPhone.getText().toString();
                if (!CheckUtils.checkRegisterPhone(mPhone))
                    return;
                if (!CheckUtils.checkVerifyCode(mCode))
                    return;

                //查询手机号是否绑定
                LoginRequest request = new LoginRequest();
                request.setUsername(mPhone);
                // Only the lookup is sent here; queryUserByPhoneResult then chooses between the
                // invitation dialog and immediate binding.
                mPresenter.queryUserByPhoneRequest(request);
                break;
            case R.id.tv_login_bindphone_getverify:
                String phone = etPhone.getText().toString();

                closeInputMethod(this);

                // An invalid number stops here, so no code is requested and the countdown never
                // starts.
                if (!CheckUtils.checkRegisterPhone(phone))
                    return;

                BindVerifyCodeRequest codeRequest = new BindVerifyCodeRequest();
                codeRequest.setMobile(phone);
                mPresenter.getVerifyBindPhoneRequest(codeRequest);

                break;
            default:
                break;
        }
    }

    /**
     * 启动定时器
     */
    private void newTimer() {
        // Cancelling a running timer first keeps a repeated request from running two countdowns
        // whose ticks would interleave.
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        timer = new Timer();
        // Zero delay with a 1000 ms period makes the first tick fire at once; each new task starts
        // its own count from 60.
        timer.schedule(new SelfTimerTask() {
        }, 0, 1000);
    }

    /**
     * 关闭定时器
     */
    private void closeTimer() {
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
    }

    /**
     * 定时器
     */
    private class SelfTimerTask extends TimerTask {
        private int mrecLen = 60;

        @Override
        public void run() {
            // Decrementing before sending makes the ticks read 59, 58, ... 0, so the 60th tick,
            // about 59 seconds after the start, ends the countdown.
            mrecLen--;
            Message message = new Message();
            message.what = 1;
            message.arg1 = mrecLen;

            // run executes on the Timer's own thread, so the count goes through the Handler
            // instead of touching the view here.
            handler.sendMessage(message);
        }
    }

    /**
     * This Handler is created while the activity is constructed on the main thread, so
     * handleMessage runs on the main looper, where view updates are allowed.
     */
    private final Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            if (msg.what == 1) {

                int i = msg.arg1;

                tvGetverify.setText(i + "秒后重发");
                // At zero the timer stops and the button is reset and re-enabled; the countdown
                // text set just above is overwritten at once.
                if (i <= 0) {
                    closeTimer();
                    tvGetverify.setText("重新获取验证码");
                    tvGetverify.setClickable(true);
                    tvGetverify.setEnabled(true);
                }
            }
        }
    };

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
    public void getVerifyCodeSuccess() {
        // The button stays disabled until the countdown reaches zero, which blocks repeated code
        // requests meanwhile.
        tvGetverify.setEnabled(false);
        newTimer();
    }

    @Override
    public void loginByVerifyCode(LoginResult result) {

    }

    @Override
    public void updateHead(String url) {

    }

    @Override
    public void loginSucess() {

    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult result) {
        // The flag is kept because bindPhone passes it to the presenter with the request.
        mStatus = result.isStatus();
        if (result.isStatus()) {
            setSuperCodeInfo();
        } else {
            bindPhone();
        }
    }

    /**
     * Typed codes land in mSuperCode through the dialog callback. Flag 0 starts a
     * camera-permission check and scanning. Flag 1 shows the agreement, and its confirmation
     * message 102 triggers bindPhone.
     */
    private void setSuperCodeInfo() {
        mInvitationodeDialog = new InvitationCodeDialog(BindPhoneActivity.this).setCallBack(new InvitationCodeDialog.InvitationCodeInterface() {
            @Override
            public void getSuperCode(String SuperCode) {
                mSuperCode = SuperCode;
            }

            @Override
            public void click(int flag) {
                if (flag == 0) {
                    // The permission result arrives as a message: 1 means granted and opens the
                    // scanner; -2 shows a dialog pointing to the system settings.
                    PermissionUtil.getTakePhotoPermission(mContext, new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 1) {
                                Bundle bundle = new Bundle();
                                //扫码获取邀请码
                                bundle.putInt("SCAN_FLAG", 2);
                                ActivityTools.startActivity(mContext, ScanCodeActivity.class, bundle,
                                        false);

                            } else if (msg.what == -2) {
                                VDialog.getDialogInstance().showCommonDialog(BindPhoneActivity.this,
                                        "请求权限", "扫描二维码需要相机权限，请前往设置页面手动授权",
                                        "取消", "去设置",
                                        handler, null);

                            }
                        }
                    });
                } else if (flag == 1) {
                    //查看协议点击完，点击确定按钮
                    VDialog.getDialogInstance().showAgreementDialog(mContext, "https://app.example/my_user_agreement.html", new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);
                            if (msg.what == 102) {
                                bindPhone();
                            }
                        }
                    });
                }

            }
        });
        mInvitationodeDialog.show();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void showSuperCode(SuperCodeEvent superCodeEvent) {
        // Events with other flags are ignored; a matching code is put into the invitation dialog.
        if (superCodeEvent.isFlag() == 2) {
            mInvitationodeDialog.setScanCode(superCodeEvent.getCode());
        }
    }

    @Override
    public void shareLoginBindMobile(GetUserInfoResult result) {
        // A null result writes nothing, so the invitation code is recorded only when binding
        // returned a user.
        SuperCodeWrite superCodeWrite = new SuperCodeWrite();
        if (result != null) {
            superCodeWrite.setUser_id(String.valueOf(result.getId()));
            superCodeWrite.setCode(mSuperCode);
            superCodeWrite.setSource("11");
            mPresenter.getSuperCodeWrite(superCodeWrite);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stopping the timer here keeps further ticks from reaching the Handler and the released
        // views after the activity is gone.
        closeTimer();

        EventBus.getDefault().unregister(this);
    }

    /**
     * Sends the stored phone and code with the third-party openid and plan; mStatus tells the
     * presenter whether the number belongs to an existing account.
     */
    private void bindPhone() {
        //绑定手机号登录
        BindMobileRequest bindPhoneRequest = new BindMobileRequest();
        bindPhoneRequest.setMobile(mPhone);
        bindPhoneRequest.setVerify_code(mCode);

        //第三方信息
        bindPhoneRequest.setOpenid(mShareLoginResult.getOpenid());
        bindPhoneRequest.setPlan(mShareLoginResult.getPlan());

        mPresenter.shareLoginBindMobileRequest(bindPhoneRequest, mStatus);
    }
}
