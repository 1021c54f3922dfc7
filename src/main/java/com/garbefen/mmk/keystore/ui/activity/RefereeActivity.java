/*
 * Shows and sets the user's referee, a name plus a phone number, through the settings presenter.
 * onCreate binds the views and then asks the presenter for the current referee. When one exists,
 * queryRefereeResult fills both fields, locks them and hides the save button. Tapping save checks
 * both trimmed fields, builds a request and passes it to the presenter; setRefereeResult then
 * shows a toast and closes the screen. The other callbacks of the shared settings view contract
 * have empty bodies here.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.RefereeBean;
import com.garbefen.mmk.keystore.http.message.request.RefereeRequest;
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult;
import com.garbefen.mmk.keystore.http.message.result.InvitationResult;
import com.garbefen.mmk.keystore.mvp.cotract.SettingContact;
import com.garbefen.mmk.keystore.mvp.model.SettingModel;
import com.garbefen.mmk.keystore.mvp.presenter.SettingPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

//我的推荐人
public class RefereeActivity extends BaseAbstractActivity<SettingPresenter, SettingModel> implements SettingContact.View{
    @BindView(R.id.et_name_referee)
    EditText mEtName;
    @BindView(R.id.et_phone_referee)
    EditText mEtPhone;
    @BindView(R.id.tv_save_referee)
    TextView mTvSave;

    @Override
    protected int loadLayout() {
        return R.layout.activity_referee;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // The title is set and build() is called on the builder, and the same builder is returned
        // to the base class.
        builder.setTitle("我的推荐人").build();
        return builder;
    }

    @Override
    protected void onCreate() {
        // Binding has to come before the query so the result callback has fields to fill.
        ButterKnife.bind(this);
        mPresenter.queryRefereeRequest();
    }


    @Override
    public void initPresenter() {
        // Hands the presenter this activity, as both context and view, together with the model, so
        // its results come back to the callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @OnClick(R.id.tv_save_referee)
    public void onViewClicked() {
        // Both inputs are trimmed, so text made only of spaces counts as empty and triggers the
        // matching toast.
        String name = mEtName.getText().toString().trim();
        String phone = mEtPhone.getText().toString().trim();
        if (TextUtils.isEmpty(name)){
            toast("请输入推荐人姓名");
            return;
        }
        if (TextUtils.isEmpty(phone)){
            toast("请输入推荐人手机号");
            return;
        }

        // The phone number goes into the request's username and the name into its realname.
        RefereeRequest bean = new RefereeRequest();
        bean.setRealname(name);
        bean.setUsername(phone);
        mPresenter.setRefereeRequest(bean);


    }

    @Override
    public void setRefereeResult() {
        toast("设置成功");
        finish();
    }

    @Override
    public void queryRefereeResult(RefereeBean bean) {
        // A referee counts as set only when the username is non-null; a bean with only a name
        // leaves the form editable.
        if (bean != null && bean.getUsername() != null){
            mEtName.setText(bean.getName());
            mEtPhone.setText(bean.getUsername());
            // Disabling both fields and hiding save makes the referee read-only once the server
            // returns one.
            mEtPhone.setEnabled(false);
            mEtName.setEnabled(false);
            mTvSave.setVisibility(View.GONE);
        }
    }

    /**
     * This and the following empty methods exist only to satisfy the settings view contract shared
     * with other screens.
     */
    @Override
    public void getCodeResult() {

    }

    @Override
    public void updateLoginPasswordResult() {

    }

    @Override
    public void updatePayPasswordResult() {

    }

    @Override
    public void getVerifyCodeResult() {

    }

    @Override
    public void initVersion(CheckVersionResult result) {

    }

    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void queryInvitationListResult(InvitationResult result) {

    }
}
