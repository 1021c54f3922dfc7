/*
 * Registration screen where the user enters a phone number, a verify code and a password, accepts
 * the agreement and submits. onViewClicked drives every button: it validates input with CheckUtils
 * and hands request objects to the presenter. The presenter answers through the
 * LoginRegisterContact.View callbacks, and apart from the loading pair this screen acts only on
 * getVerifyCodeSuccess. That callback disables the get-code button and starts the 60-second
 * countdown in mTimer, whose ticks relabel the button and whose finish re-enables it; onDestroy
 * cancels the timer. A clickable span in the agreement text opens ProtocolWebActivity.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.InputType;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.GetVerifyCodeRequest;
import com.garbefen.mmk.keystore.http.message.request.RegisterRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.ui.webactivity.ProtocolWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class RegisterActivity extends BaseAbstractActivity<LoginRegisterPresenter, LoginRegisterModel> implements LoginRegisterContact.View {

    @BindView(R.id.et_phone_register)
    AppCompatEditText mEtPhone;
    @BindView(R.id.et_password_register)
    AppCompatEditText mEtPassword;
    @BindView(R.id.iv_clear_register)
    AppCompatImageView mIvClear;
    @BindView(R.id.iv_eye_register)
    AppCompatImageView mIvEye;
    @BindView(R.id.et_verify_code_register)
    AppCompatEditText mEtVerifyCode;
    @BindView(R.id.tv_verify_code_register)
    AppCompatTextView mTvGetCode;
    @BindView(R.id.checkbox_login)
    CheckBox mCheckbox;
    @BindView(R.id.tv_agreement)
    AppCompatTextView mTvAgreement;
    /**
     * Whether the password is currently shown as plain text. It is toggled only by the eye icon
     * and starts false, so the first eye tap switches the field to visible.
     */
    private boolean isPwdShow = false;
    /**
     * Set in onCreate and read by mTimer's onTick, which skips label updates once the activity is
     * finishing.
     */
    private Activity mContext;

    @Override
    public void initPresenter() {
        // Hands this activity, as both of the leading arguments, and the model to the presenter so
        // that its results come back to the callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Binding must come first: initData and addListener dereference the bound view fields,
        // which stay null until ButterKnife fills them.
        ButterKnife.bind(this);
        mContext = this;
        setImmersive();
        initData();
        addListener();
    }

    /**
     * Sets up the clickable user agreement text
     */
    private void initData() {
        //文本变色
        SpannableString spannableString = new SpannableString("我已阅读并同意《演示版用户协议》，确认加入");
        // The span runs from index 7 to 16 with the end exclusive, so it covers the characters
        // from 《 to 》 inclusive. Only the bracketed agreement title is colored, underlined and
        // clickable; the text around it stays plain.
        spannableString.setSpan(new ClickableSpan() {
            @Override
            public void updateDrawState(TextPaint ds) {
                // super applies the default link styling first, and the color and underline set
                // below override it.
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.user_protocol_color));
                ds.setUnderlineText(true);
            }

            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                // ProtocolWebActivity receives the agreement address in the bundle under the key
                // agreement_url.
                bundle.putString("agreement_url", "https://app.agreement.example/my_user_agreement.html");
                ActivityTools.startActivity(RegisterActivity.this, ProtocolWebActivity.class, bundle, false);
            }
        }, 7, 16, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        // A transparent highlight stops the TextView from painting a colored background over the
        // span while it is pressed.
        mTvAgreement.setHighlightColor(Color.TRANSPARENT);
        mTvAgreement.setText(spannableString);
        // Without LinkMovementMethod the TextView does not route touches to the ClickableSpan, so
        // its onClick would never fire.
        mTvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
    }

    /**
     * Only the password field is watched; it drives the visibility of the clear icon.
     */
    private void addListener() {
        mEtPassword.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The icon uses INVISIBLE rather than GONE so its space is kept, and the layout
                // does not shift when the first character is typed or the last one is deleted.
                if (s.length() > 0) {
                    mIvClear.setVisibility(View.VISIBLE);
                } else {
                    mIvClear.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder toolbarBuilder) {
        // Returns null instead of a configured builder. The layout supplies its own back view,
        // iv_back_register.
        return null;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_register;
    }

    @OnClick({R.id.iv_back_register, R.id.iv_clear_register, R.id.iv_eye_register, R.id.tv_verify_code_register, R.id.tv_next_register})
    public void onViewClicked(View view) {
        // All three fields are read on every click, even for buttons that use none of them.
        String phone = mEtPhone.getText().toString();
        String verifyCode = mEtVerifyCode.getText().toString();
        String password = mEtPassword.getText().toString();
        switch (view.getId()) {
            case R.id.iv_back_register:
                finish();
                break;
            case R.id.iv_clear_register:
                // Clearing the text fires the watcher, which hides the clear icon again because
                // the length is now zero.
                mEtPassword.setText("");
                break;
            case R.id.iv_eye_register:
                // Each tap flips both the input type variation and the icon. For example, a first
                // tap with isPwdShow false sets VISIBLE_PASSWORD and the open-eye icon, and a
                // second tap restores the masked variation and the closed icon.
                if (isPwdShow) {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
                    mIvEye.setImageResource(R.mipmap.icon_login_eye_close);
                    isPwdShow = false;
                } else {
                    mEtPassword.setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_VISIBLE_PASSWORD);
                    mIvEye.setImageResource(R.mipmap.icon_login_eye_open);
                    isPwdShow = true;
                }
                break;
            case R.id.tv_verify_code_register:
                // Closes the soft keyboard first, then stops without sending a request if the
                // phone number fails its check.
                closeInputMethod(this);
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }

                GetVerifyCodeRequest request = new GetVerifyCodeRequest(phone);
                mPresenter.getVerifyRequest(request);
                break;
            case R.id.tv_next_register:
                // Checks run in the order phone, verify code, password, then agreement box, and
                // the first failure returns before any request is built. For example, a valid
                // phone with an empty code stops at checkVerifyCode, so the password is never
                // checked.
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }
                if (!CheckUtils.checkVerifyCode(verifyCode)) {
                    return;
                }
                if (!CheckUtils.checkPassWord(password)) {
                    return;
                }
                if (!mCheckbox.isChecked()) {
                    toast("请先阅读用户协议,并勾选");
                    return;
                }
                RegisterRequest registerRequest = new RegisterRequest();
                registerRequest.setMobile(phone);
                registerRequest.setVerify_code(verifyCode);
                registerRequest.setPassword(password);
                mPresenter.registerPwdRequest(registerRequest);
                break;
        }
    }

    /**
     * Counts down 60 000 ms in 1 000 ms steps. The label shows whole seconds left by integer
     * division, so 59 400 ms remaining displays as 59.
     */
    private CountDownTimer mTimer = new CountDownTimer(1000 * 60, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            if (!mContext.isFinishing()) {
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        @Override
        public void onFinish() {
            // Restores the original label and re-enables the button that getVerifyCodeSuccess
            // disabled.
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setEnabled(true);
        }
    };

    @Override
    public void getVerifyCodeSuccess() {
        toast("获取验证码成功");
        // The button is disabled before the timer starts, so it cannot send another request during
        // the countdown until onFinish turns it back on.
        mTvGetCode.setEnabled(false);
        mTimer.start();
    }

    /**
     * These login and profile callbacks of the shared contract have no role on this screen and are
     * left empty.
     */
    @Override
    public void loginSucess() {

    }

    @Override
    public void shareLoginBindMobile(GetUserInfoResult loginResult) {

    }

    @Override
    public void showLoading(String tag) {
        // Loading display is delegated to the base activity's showLoad and hideLoad, keyed by the
        // tag the presenter passes.
        showLoad(tag);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void loginByVerifyCode(LoginResult loginResult) {

    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult loginResult) {

    }

    @Override
    public void updateHead(String originAudioPath) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops pending ticks from touching views after destruction, and nulling the
        // field makes the cancel run only once.
        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    @Override
    public void onPointerCaptureChanged(boolean hasCapture) {

    }

}
