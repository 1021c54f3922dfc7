package com.garbefen.mmk.keystore.ui.activity;

import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.GetCodeWithPhoneTypeRequest;
import com.garbefen.mmk.keystore.http.message.request.UpdateLoginPasswordRequest;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.mvp.model.SettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.SettingPresenter;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

public class ModifyLoginPasswordActivity extends BaseAbstractActivity<SettingPresenter, SettingModel>
    implements SettingContact.View, TextWatcher {

  @BindView(R.id.et_modify_pwd_phone)
  EditText mEtPhone;
  @BindView(R.id.et_modify_pwd_verifycode)
  EditText mEtVerifycode;
  @BindView(R.id.et_new_password)
  EditText mEtNewPassword;
  @BindView(R.id.et_confirm_password)
  EditText mEtConfirmPassword;
  @BindView(R.id.tv_modify_pwd_getverify)
  AppCompatTextView mTvGetCode;
  @BindView(R.id.tv_save)
  AppCompatTextView mTvSave;


  private String mPhone;

  private ModifyLoginPasswordActivity mActivity;
  private CountDownTimer mTimer = new CountDownTimer(60 * 1000, 1000) {
    @Override public void onTick(long l) {
      if (!mActivity.isFinishing()) {

        mTvGetCode.setText((l / 1000) + "秒后重发");
      }
    }

    @Override public void onFinish() {
      mTvGetCode.setText("发送验证码");
      mTvGetCode.setEnabled(true);
    }
  };

  @Override
  protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
    builder.setTitle("修改登录密码").build();
    return builder;
  }

  @Override public void initPresenter() {
    mPresenter.setVM(this, this,mModel);
  }

  @Override
  protected int loadLayout() {
    return R.layout.activity_modify_login_password;
  }

  @Override
  protected void onCreate() {
    ButterKnife.bind(this);
    mActivity = this;
    if (!TextUtils.isEmpty(UserInfoDaoImpl.queryUserTel())) {
      mPhone = UserInfoDaoImpl.queryUserTel();
    }
    mEtPhone.setText(mPhone);
    mEtPhone.setEnabled(false);
    addListener();
  }

  private void addListener() {
    mEtVerifycode.addTextChangedListener(this);
    mEtNewPassword.addTextChangedListener(this);
    mEtConfirmPassword.addTextChangedListener(this);
  }

  @OnClick({ R.id.tv_save, R.id.tv_modify_pwd_getverify })
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_save:
        String newPassword = mEtNewPassword.getText().toString().trim();
        String confirmpw = mEtConfirmPassword.getText().toString().trim();
        String verify = mEtVerifycode.getText().toString().trim();

        if (TextUtils.isEmpty(newPassword)) {
          toast("请输入新登陆密码");
          return;
        }
        if (TextUtils.isEmpty(confirmpw)) {
          toast("请确认新登陆密码");
          return;
        }
        if (!TextUtils.equals(newPassword, confirmpw)) {
          toast("两次输入的新密码不一致");
          return;
        }

        if (TextUtils.isEmpty(verify)) {
          toast("请输入验证码");
          return;
        }
        if (!CheckUtils.checkPassWord(newPassword)) {
          return;
        }
        if (!CheckUtils.checkPassWord(confirmpw)) {
          return;
        }

        UpdateLoginPasswordRequest updateLoginPasswordRequest=new UpdateLoginPasswordRequest();
        updateLoginPasswordRequest.setVerify(verify);
        updateLoginPasswordRequest.setNew_password(newPassword);
        updateLoginPasswordRequest.setRepeat_new_password(confirmpw);
        mPresenter.updateLoginPasswordRequest(updateLoginPasswordRequest);

        break;
      case R.id.tv_modify_pwd_getverify:

        GetCodeWithPhoneTypeRequest getVerifyCodeRequest=new GetCodeWithPhoneTypeRequest();
        getVerifyCodeRequest.setPhone(mPhone);
        getVerifyCodeRequest.setType(2);
        mPresenter.getCodeRequest(getVerifyCodeRequest);
        break;
    }
  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void showErrorTip() {

  }

  @Override
  public void getCodeResult() {

    mTvGetCode.setEnabled(false);
    mTimer.start();


  }

  @Override
  public void getVerifyCodeResult() {

  }

  @Override
  public void initVersion(CheckVersionResult checkVersionBack) {

  }

  @Override
  public void queryInvitationListResult(InvitationResult invitationListResult) {

  }

  @Override
  public void updatePayPasswordResult() {

  }

  @Override
  public void updateLoginPasswordResult() {
    toast("修改密码成功");

  }

  @Override
  public void setRefereeResult() {

  }

  @Override
  public void queryRefereeResult(RefereeBean data) {

  }

  @OnClick({ R.id.tv_modify_pwd_getverify })
  public void onViewClicked() {
  }

  @Override public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

  }

  @Override public void onTextChanged(CharSequence charSequence, int i, int i1, int count) {
    if (charSequence.length() > 0) {
      mTvSave.setEnabled(true);
      mTvSave.setBackgroundResource(R.color.colorPrimary);
    } else {
      mTvSave.setEnabled(false);
      mTvSave.setBackgroundResource(R.color.white_gray);
    }
  }

  @Override public void afterTextChanged(Editable editable) {

  }

  @Override
  protected void onDestroy() {
    mTimer.cancel();
    super.onDestroy();
  }
}
