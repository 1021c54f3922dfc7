/*
 * Shows the real-name verification screen with two entry rows, a first route and a foreign route,
 * and opens FirstAuthenticationActivity or SecondAuthenticationActivity when a row is tapped. Each
 * onResume asks the presenter for the current status, and the presenter reports back through
 * queryAuthStatusResult. That method caches the result in mAuthStatus and sets each row's label,
 * arrow icon, enabled state and visibility from getAuth() and getAuth3(). When a route is
 * authenticated and an identity number is present, setIdentityInfo reveals the document rows and
 * shows the number partly masked.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.http.message.result.AuthenticationStatusResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.AutherticationContact;
import com.garbefen.mmk.keystore.mvp.model.AutherModel;
import com.garbefen.mmk.keystore.mvp.presenter.AutherPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.ToastUitl;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.io.File;

public class AuthenticationActivity extends BaseAbstractActivity<AutherPresenter, AutherModel> implements AutherticationContact.View {


    @BindView(R.id.ll_authertication_first)
    LinearLayoutCompat llFirst;
    @BindView(R.id.ll_authertication_foreign)
    LinearLayoutCompat llForeign;
    @BindView(R.id.tv_auth_first)
    AppCompatTextView tvAuthFirst;
    @BindView(R.id.tv_auth_foreign)
    AppCompatTextView tvAuthForeign;
    @BindView(R.id.iv_auth_first)
    AppCompatImageView mIvAuthFirst;
    @BindView(R.id.iv_auth_foreign)
    AppCompatImageView mIvAuthForeign;
    @BindView(R.id.view_divider_auth)
    View mViewDividerAuth;
    @BindView(R.id.tv_document_type_auth)
    AppCompatTextView mTvDocumentTypeAuth;
    @BindView(R.id.ll_document_type_auth)
    LinearLayoutCompat mLlDocumentTypeAuth;
    @BindView(R.id.tv_document_num_auth)
    AppCompatTextView mTvDocumentNumAuth;
    @BindView(R.id.ll_document_num_auth)
    LinearLayoutCompat mLlDocumentNumAuth;

    /**
     * Latest status from the presenter; it is null before the first result arrives or after a null
     * result, and onViewClicked reads it to guard the first row.
     */
    private AuthenticationStatusResult mAuthStatus;

    /**
     * Sets the screen title on the builder and hands the same builder back to the base class.
     */
    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder
                .setTitle("实名认证")
                .build();
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_authentication;
    }

    /**
     * Binding must run before anything touches the view fields, because queryAuthStatusResult and
     * onViewClicked write to and read from them.
     */
    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Querying here rather than once in onCreate refreshes the rows every time the screen
        // comes back to the foreground, for example after a submission screen closes.
        mPresenter.queryAuthStatusRequest();
    }

    @Override
    public void initPresenter() {
        // Gives the presenter this activity twice and the model, so its results come back through
        // the View callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @OnClick({R.id.ll_authertication_first, R.id.ll_authertication_foreign})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_authertication_first:
                // Blocks the first route while a foreign review is pending (auth3 == 0). Before
                // any result arrives, mAuthStatus is null and the tap goes through.
                if (mAuthStatus != null && mAuthStatus.getAuth3() == 0) {
                    ToastUitl.showShort("您正在进行港澳台、外籍用户认证");
                    return;
                }
                ActivityTools.startActivity(AuthenticationActivity.this, FirstAuthenticationActivity.class, false);
                break;
            case R.id.ll_authertication_foreign:
                // The foreign row has no matching check on getAuth(); only its enabled state and
                // visibility limit it.
                ActivityTools.startActivity(AuthenticationActivity.this, SecondAuthenticationActivity.class, false);
                break;
        }
    }


    @Override
    public void initUploadImgUrl(File file, String url) {

    }

    @Override
    public void showLoading(String msg) {
        // Delegates to the base class's loading indicator so the presenter can show progress
        // during the status request.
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
    public void queryAuthStatusResult(AuthenticationStatusResult result) {
        mAuthStatus = result;
        if (result == null) {
            PLog.i(AuthenticationActivity.class.getSimpleName() + "[queryAuthStatusResult]：result is null");
            return;
        }
        // 0: under review, 1: authenticated, 2: rejected, 4: may submit
        switch (result.getAuth()) {
            case 0:
                // Under review: the row is disabled and its arrow hidden, so it can't be tapped
                // again until the status changes.
                llFirst.setEnabled(false);
                tvAuthFirst.setText("审核中");
                mIvAuthFirst.setVisibility(View.GONE);
                break;
            case 1:
                tvAuthFirst.setText("已认证");
                mIvAuthFirst.setVisibility(View.GONE);
                llFirst.setEnabled(false);
                // Authenticated on the first route hides the foreign row entirely, so only one
                // route remains visible.
                llForeign.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getIdentity())) {
                    setIdentityInfo(result);
                }
                break;
            case 2:
                // Rejected: the row is re-enabled and the arrow shown so the user can resubmit.
                llFirst.setEnabled(true);
                tvAuthFirst.setText("审核失败，请重新提交");
                mIvAuthFirst.setVisibility(View.VISIBLE);
                break;
            case 4:
                // Code 4 means the user may submit: the row is enabled with a blank label.
                llFirst.setEnabled(true);
                tvAuthFirst.setText("");
                mIvAuthFirst.setVisibility(View.VISIBLE);
                break;
        }

        // Applies the same code meanings to the foreign row. Because it runs after the first
        // switch, when both codes are 1 both rows end up hidden.
        switch (result.getAuth3()) {
            case 0:
                llForeign.setEnabled(false);
                tvAuthForeign.setText("审核中");
                mIvAuthForeign.setVisibility(View.GONE);

                break;
            case 1:
                tvAuthForeign.setText("已认证");
                llForeign.setEnabled(false);
                mIvAuthForeign.setVisibility(View.GONE);
                // Authenticated on the foreign route hides the first row, mirroring the first
                // switch.
                llFirst.setVisibility(View.GONE);
                if (!TextUtils.isEmpty(result.getIdentity())) {
                    setIdentityInfo(result);
                }
                break;
            case 2:
                llForeign.setEnabled(true);
                tvAuthForeign.setText("审核失败，请重新提交");
                mIvAuthForeign.setVisibility(View.VISIBLE);
                break;
            case 4:
                llForeign.setEnabled(true);
                tvAuthForeign.setText("");
                mIvAuthForeign.setVisibility(View.VISIBLE);
                break;
        }
    }

    /**
     * Shows the document type and a masked copy of getIdentity(). Types 1–3 star every character
     * except the last four; for example "AB123456" becomes "****3456", and a number of four
     * characters or fewer is shown unmasked.
     */
    private void setIdentityInfo(AuthenticationStatusResult bankCountBean){
        String identityNum = bankCountBean.getIdentity();
        mViewDividerAuth.setVisibility(View.VISIBLE);
        mLlDocumentNumAuth.setVisibility(View.VISIBLE);
        mLlDocumentTypeAuth.setVisibility(View.VISIBLE);
        StringBuilder showIdentityNum = new StringBuilder();
        // This raw number is replaced by the masked text at the end of the method.
        mTvDocumentNumAuth.setText(bankCountBean.getIdentity());
        if (bankCountBean.getIdentity_type()==1){
            mTvDocumentTypeAuth.setText("港澳");
            for (int i = 0; i < identityNum.length(); i++) {
                char num = identityNum.charAt(i);
                if (i < identityNum.length()-4) {
                    showIdentityNum.append('*');
                }else {
                    showIdentityNum.append(num);
                }
            }
        }else if (bankCountBean.getIdentity_type()==2){
            mTvDocumentTypeAuth.setText("台湾");
            for (int i = 0; i < identityNum.length(); i++) {
                char num = identityNum.charAt(i);
                if (i < identityNum.length()-4) {
                    showIdentityNum.append('*');
                }else {
                    showIdentityNum.append(num);
                }
            }
        }else if (bankCountBean.getIdentity_type()==3){
            mTvDocumentTypeAuth.setText("护照");
            for (int i = 0; i < identityNum.length(); i++) {
                char num = identityNum.charAt(i);
                if (i < identityNum.length()-4) {
                    showIdentityNum.append('*');
                }else {
                    showIdentityNum.append(num);
                }
            }
        }else if (bankCountBean.getIdentity_type()==4){
            mTvDocumentTypeAuth.setText("身份证");
            for (int i = 0; i < identityNum.length(); i++) {
                char num = identityNum.charAt(i);
                // Type 4 keeps indices 0–6 and the last four characters. An 18-character number
                // keeps 7 characters, stars indices 7–13 (7 stars) and keeps 4; a number of 11
                // characters or fewer gets no stars.
                if (i>6&&i < identityNum.length()-4) {
                    showIdentityNum.append('*');
                }else {
                    showIdentityNum.append(num);
                }
            }
        }
        // For a type other than 1–4 the builder stays empty, so the number field ends blank.
        mTvDocumentNumAuth.setText(showIdentityNum.toString());
    }
}
