/*
 * Collects a real name and an ID card number, and keeps the submit button enabled only while both
 * fields hold text. On click it checks the trimmed values, then sends them through the presenter
 * as an AutuerFirstRequest. The watcher and the click check work as a pair: the watcher looks at
 * raw length, while the click handler looks at trimmed text. The upload and status callbacks of
 * the shared view contract do nothing on this screen.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.result.AuthenticationStatusResult;
import com.garbefen.mmk.keystore.mvp.cotract.AutherticationContact;
import com.garbefen.mmk.keystore.mvp.model.AutherModel;
import com.garbefen.mmk.keystore.mvp.presenter.AutherPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;

/**
 * Real-name verification for mainland users: real name and ID card number. The presenter posts
 * event 4 and closes the screen once the server accepts them.
 */
public class FirstAuthenticationActivity extends BaseAbstractActivity<AutherPresenter, AutherModel>
        implements AutherticationContact.View {

    /**
     * ButterKnife.bind in onCreate fills these in; they are null before that call.
     */
    @BindView(R.id.et_auther_first_name)
    AppCompatEditText etAutherFirstName;
    @BindView(R.id.et_auther_first_idcard)
    AppCompatEditText etAutherFirstIdcard;
    @BindView(R.id.tv_authertication_first_submit)
    AppCompatTextView tvSubmit;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("用户认证");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_first_authentication;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Must run before the watcher is attached below, because it assigns the fields the watcher
        // reads.
        ButterKnife.bind(this);
        // One watcher serves both fields and reads both lengths each time, so the outcome does not
        // depend on which field changed.
        TextWatcher watcher = new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Submit is enabled only while both fields hold text.
                boolean filled = etAutherFirstName.length() > 0 && etAutherFirstIdcard.length() > 0;
                tvSubmit.setEnabled(filled);
                // The background colour follows the enabled state, with white_gray marking a
                // button that cannot be pressed.
                tvSubmit.setBackgroundResource(filled ? R.color.colorPrimary : R.color.white_gray);
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        };
        etAutherFirstName.addTextChangedListener(watcher);
        etAutherFirstIdcard.addTextChangedListener(watcher);
    }

    @OnClick(R.id.tv_authertication_first_submit)
    public void onViewClicked(View view) {
        String name = etAutherFirstName.getText().toString().trim();
        String idcard = etAutherFirstIdcard.getText().toString().trim();
        // Needed even though the button is disabled for empty fields, because the watcher counts
        // spaces. A name of two spaces enables the button, yet trims to empty here and shows this
        // toast.
        if (TextUtils.isEmpty(name)) {
            toast("请输入真实姓名");
            return;
        }
        if (TextUtils.isEmpty(idcard)) {
            toast("请输入身份证号码");
            return;
        }
        AutuerFirstRequest request = new AutuerFirstRequest();
        request.setRealname(name);
        request.setIdcard(idcard);
        // Only reached when both values are non-empty after trimming.
        mPresenter.AuthFirstSubmitRequest(request);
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

    /**
     * Left empty, as this screen uploads no images and queries no status.
     */
    @Override
    public void initUploadImgUrl(File file, String url) {
    }

    @Override
    public void queryAuthStatusResult(AuthenticationStatusResult resultInfo) {
    }

    /**
     * Form params of the mainland verification (set_auth): real name and ID card number. Public,
     * because the params are read through its getters by reflection.
     */
    public static class AutuerFirstRequest {
        private String realname;
        private String idcard;

        public String getRealname() {
            return realname;
        }

        public void setRealname(String realname) {
            this.realname = realname;
        }

        public String getIdcard() {
            return idcard;
        }

        public void setIdcard(String idcard) {
            this.idcard = idcard;
        }
    }
}
