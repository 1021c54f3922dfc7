/*
 * Lets a user sign in with a phone number and password, or start WEIXIN or QQ authorization
 * through the Umeng social API. Every tap arrives in onViewClicked, which switches on the view id.
 * The login button checks both fields with CheckUtils and then passes a LoginRequest to the
 * presenter. The social icons start authorization, and umAuthListener later turns the result into
 * a second LoginRequest. Every View callback except showLoading and hideLoading has an empty body,
 * so the presenter's results are not handled in this class. mContext is set in initView and read
 * by the click handlers and onDestroy, so both depend on initView having run.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.content.Context;
import android.os.Build;
import android.text.InputType;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.umeng.socialize.UMAuthListener;
import com.umeng.socialize.UMShareAPI;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseFragment;
import com.garbefen.mmk.keystore.http.message.request.LoginRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.LoginResult;
import com.garbefen.mmk.keystore.http.message.result.QueryUserResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.LoginRegisterContact;
import com.garbefen.mmk.keystore.mvp.model.LoginRegisterModel;
import com.garbefen.mmk.keystore.mvp.presenter.LoginRegisterPresenter;
import com.garbefen.mmk.keystore.ui.activity.LoginActivity;
import com.garbefen.mmk.keystore.ui.activity.RegisterActivity;
import com.garbefen.mmk.keystore.ui.activity.ResetPasswordActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.CheckUtils;

import java.util.Map;

public class LoginByPasswordFragment extends BaseFragment<LoginRegisterPresenter, LoginRegisterModel> implements LoginRegisterContact.View {


    @BindView(R.id.et_password_login)
    AppCompatEditText mEtPassword;
    @BindView(R.id.et_phone_login)
    AppCompatEditText mEtPhone;
    @BindView(R.id.iv_eye_login)
    AppCompatImageView mIvEye;
    /**
     * Host activity, captured in initView; used as the context for starting activities, for social
     * login and for releasing the share API.
     */
    private Context mContext;
    /**
     * Starts false, so the first tap on the eye switches the field to visible text and the open
     * icon.
     */
    private boolean isPwdShow = false;

    @Override
    protected Object getLayoutResource() {
        return R.layout.fragment_login_by_password;
    }


    @Override
    public void initPresenter() {
        // Binds this fragment as the presenter's view, together with the host activity and the
        // model; every request below goes through this presenter, so the binding must be done
        // before any click is handled.
        mPresenter.setVM(this, getActivity(), mModel);
    }

    @Override
    protected void initView() {
        mContext = getActivity();
    }

    /**
     * mEtPhone is filled in by the view binding, so this must only be called after the layout is
     * bound.
     */
    public void setLoginTel(String tel) {
        mEtPhone.setText(tel);
    }

    /**
     * Returns the raw text without trimming; unlike the verify-code page, it does not check for an
     * unbound field.
     */
    public String getLoginTel() {
        return mEtPhone.getText().toString();
    }


    @OnClick({R.id.tv_forget_password, R.id.tv_go_to_verify_code_login, R.id.tv_login, R.id.iv_eye_login, R.id.iv_wechat_login, R.id.iv_qq_login, R.id.tv_register_login})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.tv_forget_password:
                ActivityTools.startActivity(mContext, ResetPasswordActivity.class, false);
                break;
            case R.id.iv_eye_login:
                // isPwdShow, the input type and the eye icon change together. The masked password
                // goes with the closed eye and the visible one with the open eye, so keep the three
                // in step when editing.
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
            case R.id.tv_go_to_verify_code_login:
                ((LoginActivity) getActivity()).setViewPagerPosition(0);
                break;
            case R.id.tv_login:
                String phone = mEtPhone.getText().toString();
                String password = mEtPassword.getText().toString();
                // Each check returning false ends the click without a request; this method shows
                // nothing itself on failure.
                if (!CheckUtils.checkRegisterPhone(phone)) return;
                if (!CheckUtils.checkPassWord(password)) return;
                LoginRequest request = new LoginRequest();
                // The mode is the fixed string "2" for this button, distinct from the "3", "4" and
                // "5" that the social callback sets.
                request.setMode("2");
                request.setOperateplatform("Android");
                // Build.MODEL is the device's model name as reported by the platform.
                request.setMachinetype(android.os.Build.MODEL);
                request.setUsername(phone);
                request.setPassword(password);
                mPresenter.loginByPasswordRequest(request);
                break;
            case R.id.iv_wechat_login:
                // Starts authorization; the outcome arrives later in umAuthListener rather than as
                // a return value.
                mPresenter.shareLogin(mContext, SHARE_MEDIA.WEIXIN, umAuthListener);
                break;
            case R.id.iv_qq_login:
                mPresenter.shareLogin(mContext, SHARE_MEDIA.QQ, umAuthListener);
                break;
            case R.id.tv_register_login:
                ActivityTools.startActivity(mContext, RegisterActivity.class, false);
                break;
        }
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void loginSucess() {
    }


    @Override
    public void shareLoginBindMobile(GetUserInfoResult result) {

    }

    @Override
    public void getVerifyCodeSuccess() {

    }

    @Override
    public void loginByVerifyCode(LoginResult result) {

    }

    @Override
    public void queryUserByPhoneResult(QueryUserResult result) {

    }

    @Override
    public void updateHead(String headUrl) {

    }

    @Override
    public void showLoading(String msg) {
        showLoad(msg);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    /**
     * Shared by both social buttons. Only onComplete sends anything to the server; the other three
     * callbacks only log.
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

            // There is no default branch, so for any platform other than these three the mode
            // stays unset while the request is still sent.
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
            // Map.get returns null for a missing key, so any key the platform leaves out leaves
            // that request field null.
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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releases the Umeng share API for the host context; mContext must be non-null here, which
        // holds once initView has run.
        UMShareAPI.get(mContext).release();
    }
}
