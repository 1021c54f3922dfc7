/*
 * Lets the signed-in user set or change a payment password after confirming with an SMS code.
 * onCreate binds views and fills the labels and phone text. A click on get-code asks the presenter
 * to send a code, and the button locks for a 60-second countdown only when the presenter calls
 * back through getCodeResult. A click on save validates the inputs locally and hands an
 * UpdatePayPasswordRequest to the presenter, whose success callback shows a toast and closes the
 * screen. mHasPayPwd chooses between the "set" and "change" wording in both the toolbar and the
 * labels.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.request.UpdatePayPasswordRequest;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.mvp.model.SettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.SettingPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

/**
 * 修改支付密码
 */

public class ModifyPayPasswordActivity extends BaseAbstractActivity<SettingPresenter, SettingModel> implements SettingContact.View {

  /**
   * false selects the "set" wording (设置支付密码, 支付密码), and true selects the "change" wording (修改支付密码,
   * 新支付密码).
   */
  private boolean mHasPayPwd = false;

  @BindView(R.id.tv_text_pay_password)
  TextView mTvTextPayPassword;
  @BindView(R.id.tv_phone_modify_pay_pwd)
  TextView mTvPhone;
  @BindView(R.id.et_password_modify_pay_pwd)
  EditText mEtPassword;
  @BindView(R.id.et_password_confirm_modify_pay_pwd)
  EditText mEtPasswordConfirm;
  @BindView(R.id.et_code_modify_pay_pwd)
  EditText mEtCode;
  @BindView(R.id.tv_get_code_modify_pay_pwd)
  AppCompatTextView mTvGetCode;
  @BindView(R.id.tv_text_confirm_pay_pwd)
  TextView mTvTextConfirm;

  /**
   * Held for onTick, which checks isFinishing before writing to the button.
   */
  private Activity mActivity;
  /**
   * Counts 60 seconds in 1-second ticks, and onTick shows whole seconds left: 59000 ms remaining
   * gives "59秒后重发". onFinish restores the label and re-enables the button that getCodeResult
   * disabled.
   */
  private CountDownTimer mTimer = new CountDownTimer(60000, 1000) {
    @Override
    public void onTick(long l) {
      if (!mActivity.isFinishing()) {
        mTvGetCode.setText(l / 1000 + "秒后重发");
      }
    }

    @Override
    public void onFinish() {
      mTvGetCode.setText("获取验证码");
      mTvGetCode.setEnabled(true);
    }
  };

  @Override
  protected int loadLayout() {
    return R.layout.activity_modify_pay_password;
  }

  @Override
  protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder bd) {
    if (!mHasPayPwd) {
      bd.setTitle("设置支付密码");
    } else {
      bd.setTitle("修改支付密码");
    }
    bd.build();
    return bd;
  }

  @Override
  public void initPresenter() {
    mPresenter.setVM(this, this, mModel);
  }

  @Override
  protected void onCreate() {
    // Views must be bound before init runs, because init writes to them.
    ButterKnife.bind(this);
    this.mActivity = this;
    init();
  }

  private void init() {
    if (!mHasPayPwd) {
      mTvTextPayPassword.setText("支付密码");
      mTvTextConfirm.setText("确认支付密码");
    } else {
      mTvTextPayPassword.setText("新支付密码");
      mTvTextConfirm.setText("确认新支付密码");
    }
    mTvPhone.setText("" + UserInfoDaoImpl.queryUserInfo().getUsername());
  }

  @OnClick({R.id.tv_get_code_modify_pay_pwd, R.id.tv_save})
  public void onViewClicked(View view) {
    switch (view.getId()) {
      case R.id.tv_get_code_modify_pay_pwd://获取验证码
        TypeRequest request = new TypeRequest();
        // Only sends the request; the countdown starts in getCodeResult, when the presenter
        // reports back.
        request.setType(3);
        mPresenter.getCodeRequest(request);

        break;
      case R.id.tv_save:
        updatePayPassword(); //确认修改

        break;
      default:
        break;
    }
  }

  /**
   * 更新支付密码
   */
  private void updatePayPassword() {
    String password = mEtPassword.getText().toString().trim();
    String confirmPwd = mEtPasswordConfirm.getText().toString().trim();
    String code = mEtCode.getText().toString().trim();

    if (TextUtils.isEmpty(password)) {
      toast("请输入支付密码");
      return;
    }

    if (TextUtils.isEmpty(confirmPwd)) {
      toast("请确认支付密码");
      return;
    }

    if (TextUtils.isEmpty(code)) {
      toast("请输入验证码");
      return;
    }

    if (!TextUtils.equals(password, confirmPwd)) {
      toast("两次输入的密码不一致");
      return;
    }

    UpdatePayPasswordRequest request = new UpdatePayPasswordRequest();
    request.setTrade_password(password);//交易密码
    // The repeat field is filled from password; the equality check above guarantees it matches the
    // confirmation text.
    request.setRepeat_trade_password(password);//再次输入交易密码
    request.setVerify_code(code);//验证码

    mPresenter.updatePayPasswordRequest(request);
  }

  /**
   * The remaining SettingContact.View callbacks do nothing on this screen; only the code and
   * pay-password results act.
   */
  @Override
  public void showErrorTip() {

  }

  @Override
  public void showLoading(String msg) {

  }

  @Override
  public void hideLoading() {

  }

  @Override
  public void initVersion(CheckVersionResult result) {

  }

  @Override
  public void updatePayPasswordResult() {
    toast("设置支付密码成功");
    finish();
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
  public void updateLoginPasswordResult() {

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


  @Override
  protected void onDestroy() {
    super.onDestroy();

    // Cancelling stops pending ticks from writing to views after destroy, and nulling turns a
    // repeat of this block into a no-op.
    if (mTimer != null) {
      mTimer.cancel();
      mTimer = null;
    }
  }

}
