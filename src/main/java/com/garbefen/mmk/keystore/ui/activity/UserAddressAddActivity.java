/*
 * Shows a form for adding a user address, or for editing one passed in the intent, checks the
 * input, and sends an add or edit request through the presenter. setToolbar reads the intent extra
 * into mEditData, and onCreate then uses it to prefill the form and enable saving. The area picker
 * dialog returns ids through a Handler; they are stored in the province, city and area fields that
 * the save check requires. The default switch keeps mDefaultAddress in step as "1" or "0", and a
 * successful edit closes the screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.Switch;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.AllCityBean;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.greendao.AllCityDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.UserAddressAddRequest;
import com.garbefen.mmk.keystore.mvp.cotract.UserAddressContact;
import com.garbefen.mmk.keystore.mvp.model.UserAddressModel;
import com.garbefen.mmk.keystore.mvp.presenter.UserAddressPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.List;

public class UserAddressAddActivity extends BaseAbstractActivity<UserAddressPresenter, UserAddressModel>
    implements UserAddressContact.View{
    @BindView(R.id.et_address_add_name)
    AppCompatEditText etName;
    @BindView(R.id.et_address_add_phone)
    AppCompatEditText etPhone;
    @BindView(R.id.tv_address_add_pca)
    AppCompatEditText etPlace;
    @BindView(R.id.et_address_add_detail)
    AppCompatEditText etDetail;
    @BindView(R.id.tv_address_add_save)
    AppCompatTextView mTvSave;

    @BindView(R.id.switch_default)
    Switch mSwitchDefault;

    /**
     * Address being edited, read from the intent extra keyed by UserAddressBean's simple class
     * name. Null means the screen adds a new address.
     */
    private UserAddressBean mEditData;

    /**
     * Sent as is_default. It holds "1" or "0" when set by the switch listener, or is copied from
     * the edited address.
     */
    private String mDefaultAddress = "0";

    /**
     * -1 marks that no area has been picked yet. The save click refuses to send while any of the
     * three ids is still -1.
     */
    private int mProvinceId = -1;
    private int mCityId = -1;
    private int mAreaId = -1;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Edit or add mode is decided here, and onCreate reads mEditData afterwards to prefill the
        // form.
        mEditData = (UserAddressBean) getIntent().getSerializableExtra(UserAddressBean.class.getSimpleName());
        if (mEditData != null) {
            builder.setTitle(R.string.user_address_edit);
        } else {
            builder.setTitle(R.string.user_address_add);
        }
        return builder;
    }

    @Override
    protected void onCreate() {
        // Binding must come first, since the listeners and the prefill below use the bound views.
        ButterKnife.bind(this);
        // The switch listener is registered before the prefill, so setChecked in initEditData also
        // runs it, and it writes mDefaultAddress to match the switch.
        setListner();

        if (mEditData != null) {
            initEditData(mEditData);
        }
        // In edit mode the fields are prefilled, so saving starts enabled.
        if (mEditData != null) {
            mTvSave.setEnabled(true);
            mTvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
        }

        // Each of the three watchers sets the save button's state from its own field alone, so the
        // button follows whichever field changed last.
        etPhone.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Exactly 11 characters enables saving. Typing the 11th digit turns it on; a 12th
                // character, or deleting one, turns it off.
                if (charSequence.length() == 11) {
                    mTvSave.setEnabled(true);
                    mTvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
                } else {
                    mTvSave.setEnabled(false);
                    mTvSave.setBackgroundColor(getResources().getColor(R.color.white_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etName.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Any non-empty name enables saving, whatever the other fields hold.
                if (charSequence.length() > 0) {
                    mTvSave.setEnabled(true);
                    mTvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
                } else {
                    mTvSave.setEnabled(false);
                    mTvSave.setBackgroundColor(getResources().getColor(R.color.white_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        etPlace.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // This also fires when the picker writes the place text, since setText on etPlace
                // goes through this watcher.
                if (charSequence.length() > 0) {
                    mTvSave.setEnabled(true);
                    mTvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
                } else {
                    mTvSave.setEnabled(false);
                    mTvSave.setBackgroundColor(getResources().getColor(R.color.white_gray));
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

    }

    private void initEditData(UserAddressBean userAddressBean) {
        etName.setText(userAddressBean.getReceive_name());
        etPhone.setText(userAddressBean.getPhone());
        etDetail.setText(userAddressBean.getAddress());
        // The ids are copied so they pass the -1 check on save without the picker being opened
        // again.
        mProvinceId = Integer.valueOf(userAddressBean.getProvince());
        mCityId = Integer.valueOf(userAddressBean.getCity());
        mAreaId = Integer.valueOf(userAddressBean.getArea());
        // Stores the flag in string form; for example, 1 becomes "1".
        mDefaultAddress = String.valueOf(userAddressBean.getIs_default());

        // Reads mEditData rather than the parameter. Both are the same object when called from
        // onCreate.
        mSwitchDefault.setChecked(mEditData.getIs_default() == 1);
        // The place line shows the stored detail_address text, while the free-form address goes
        // into etDetail.
        etPlace.setText(userAddressBean.getDetail_address());
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    private void setListner() {
        mSwitchDefault.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean checked) {
                if (checked) {
                    mDefaultAddress = "1";
                } else {
                    mDefaultAddress = "0";
                }
            }

        });
    }

    @OnClick({R.id.tv_address_add_save, R.id.tv_address_add_pca, R.id.ll_address_add_default})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_address_add_default:
                // Tapping the whole row toggles the switch, whose listener then updates
                // mDefaultAddress.
                mSwitchDefault.toggle();
                break;
            case R.id.tv_address_add_save:
                String name = etName.getText().toString().trim();
                String phone = etPhone.getText().toString().trim();
                String detail = etDetail.getText().toString().trim();

                // Checks run in this order: name, phone, picked area, then address detail. The
                // first failure shows a toast and returns, so nothing is sent.
                if (TextUtils.isEmpty(name)) {
                    toast(getResources().getString(R.string.user_address_name_hint));
                    return;
                }
                // Only emptiness is checked here; the 11-character rule lives in the phone
                // watcher.
                if (TextUtils.isEmpty(phone)) {
                    toast("请输入手机号");
                    return;
                }
                if (mProvinceId == -1 || mCityId == -1 || mAreaId == -1) {
                    toast(getResources().getString(R.string.user_address_select_city_tip));
                    return;
                }
                if (TextUtils.isEmpty(detail)) {
                    toast(getResources().getString(R.string.user_address_detail_tip));
                    return;
                }
                // Ids go out as decimal strings; for example, province 12 becomes "12".
                UserAddressAddRequest userAddressAddRequest = new UserAddressAddRequest();
                userAddressAddRequest.setReceive_name(name);
                userAddressAddRequest.setPhone(phone);
                userAddressAddRequest.setProvince(String.valueOf(mProvinceId));
                userAddressAddRequest.setCity(String.valueOf(mCityId));
                userAddressAddRequest.setArea(String.valueOf(mAreaId));
                userAddressAddRequest.setAddress(detail);
                userAddressAddRequest.setIs_default(mDefaultAddress);
                // In edit mode the request carries the existing id and goes to the edit call.
                // Otherwise an add request is sent without an id.
                if (mEditData != null) {
                    userAddressAddRequest.setId(mEditData.getId());
                    mPresenter.editAddressListRequest(userAddressAddRequest);
                } else {
                    mPresenter.addUserAddressListRequest(userAddressAddRequest);
                }

                break;
            case R.id.tv_address_add_pca:
                // The dialog reports the picked area through this Handler, with an AllCityBean in
                // msg.obj.
                VDialog.getDialogInstance().showAreaSelectDialog(this, new Handler() {
                    @Override
                    public void handleMessage(Message msg) {
                        // A pick enables saving even though name or phone may still be empty; the
                        // checks on save catch that.
                        mTvSave.setEnabled(true);
                        mTvSave.setBackgroundDrawable(getResources().getDrawable(R.drawable.common_bottom_btn_bg));
                        AllCityBean allCityBean = (AllCityBean) msg.obj;
                        mProvinceId = allCityBean.getProvinceId();
                        mCityId = allCityBean.getCityId();
                        mAreaId = allCityBean.getAreaId();
                        // Each of the three ids is resolved to a display name through the same
                        // lookup.
                        String provinceName = AllCityDaoImpl.getCityNameByPid(mProvinceId);
                        String cityName = AllCityDaoImpl.getCityNameByPid(mCityId);
                        String areaName = AllCityDaoImpl.getCityNameByPid(mAreaId);
                        // Joins the province, city and area names, with a suffix character after
                        // the first two, into the place line.
                        etPlace.setText(provinceName + "省" + cityName + "市" + areaName);
                    }
                });
                break;
        }
    }

    /**
     * Left empty, so this screen shows no loading or error state of its own.
     */
    @Override
    public void hideLoading() {

    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_user_address_add;
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String msg) {

    }

    /**
     * The list and delete results are not used on this screen.
     */
    @Override
    public void searchUserAddressListResult(List<UserAddressBean> addressBeanList) {

    }

    @Override
    public void deleteAddressResult() {

    }

    /**
     * Edit success callback: shows a toast and closes the screen.
     */
    @Override
    public void editAddressListResult() {
        //完成后关闭
        toast("编辑收货地址成功");
        finish();
    }
}
