/*
 * Looks up a service provider by mobile number, shows its name and role, and saves it as the
 * user's provider. A query click checks the number, clears any earlier result and keeps the number
 * in mQueryPhone before calling the presenter. queryServiceProviderInfoByMobileResult then pairs
 * the returned provider with that number through setFound, which fills mFoundPhone and enables the
 * save button. A save click sends mFoundPhone, and the presenter's success callback toasts and
 * closes the screen, so a save can only follow a query that found a provider.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.request.SetServiceProviderRequest;
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult;
import com.garbefen.mmk.keystore.http.message.result.ServiceProviderResult;
import com.garbefen.mmk.keystore.mvp.cotract.ServiceProviderContact;
import com.garbefen.mmk.keystore.mvp.model.ServiceProviderModel;
import com.garbefen.mmk.keystore.mvp.presenter.ServiceProviderPresenter;
import com.garbefen.mmk.keystore.util.CheckUtils;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

/**
 * Service provider from the settings: look a provider up by mobile number, see its name and role,
 * and save it as the user's provider. Saving is possible only after a lookup found one.
 */
public class ServiceProviderActivity extends BaseAbstractActivity<ServiceProviderPresenter, ServiceProviderModel>
        implements ServiceProviderContact.View, View.OnClickListener {

    private EditText mEtPhone;
    private TextView mTvName;
    private TextView mTvRole;
    private TextView mTvSave;
    /**
     * Mobile number of the provider the last lookup found; null when none was found.
     */
    private String mFoundPhone;
    /**
     * Mobile number of the lookup under way.
     */
    private String mQueryPhone;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("服务商管理");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_service_provider;
    }

    @Override
    public void initPresenter() {
        // Hands the presenter this activity as both its view and its context, together with the
        // model it will call.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        mEtPhone = findViewById(R.id.et_phone_service_provider);
        mTvName = findViewById(R.id.tv_name_service_provider);
        mTvRole = findViewById(R.id.tv_role_service_provider);
        mTvSave = findViewById(R.id.tv_save_service_provider);
        // The query button needs no field because only its click is used.
        findViewById(R.id.tv_query_service_provider).setOnClickListener(this);
        mTvSave.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_query_service_provider:
                // Trimmed so that stray spaces around a typed number neither fail the check nor
                // reach the request.
                String phone = mEtPhone.getText().toString().trim();
                // An invalid number ends the click here, and the earlier result and save state
                // stay as they were.
                if (!CheckUtils.checkRegisterPhone(phone)) {
                    return;
                }
                closeInputMethod(this);
                // Clears name and role and disables saving before the request goes out, so the
                // previous provider cannot be saved while a different number is being looked up.
                setFound(null, null);
                // The result callback does not carry the number, so it is kept here for setFound
                // to pair with the returned provider.
                mQueryPhone = phone;
                SetServiceProviderRequest queryRequest = new SetServiceProviderRequest();
                queryRequest.setServer_username(phone);
                mPresenter.queryServiceProviderInfoByMobileRequest(queryRequest);
                break;
            case R.id.tv_save_service_provider:
                // Guards the save even though setFound disables the button whenever no provider
                // was found.
                if (mFoundPhone == null) {
                    return;
                }
                SetServiceProviderRequest saveRequest = new SetServiceProviderRequest();
                // Sends the looked-up number, not the field's current text: after looking up A and
                // then typing B without querying, saving still saves A.
                saveRequest.setServer_username(mFoundPhone);
                mPresenter.saveServiceProvideInfoRequest(saveRequest);
                break;
        }
    }

    @Override
    public void queryServiceProviderInfoByMobileResult(ServiceProviderResult result) {
        // A null result means no provider matched; saving stays disabled because the query click
        // already cleared it.
        if (result == null) {
            toast("未查询到该服务商");
            return;
        }
        setFound(result, mQueryPhone);
    }

    /**
     * A null phone clears both texts and greys out the save button; a non-null phone enables it
     * with the primary colour.
     */
    private void setFound(ServiceProviderResult result, String phone) {
        mFoundPhone = phone;
        mTvName.setText(result != null ? result.getServer_name() : "");
        mTvRole.setText(result != null ? result.getServer_role_name() : "");
        mTvSave.setEnabled(phone != null);
        mTvSave.setBackgroundResource(phone != null ? R.color.colorPrimary : R.color.white_gray);
    }

    @Override
    public void saveServiceProviderInfoResult() {
        toast("保存成功");
        finish();
    }

    @Override
    public void initUserInfo(GetUserInfoResult result) {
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
}
