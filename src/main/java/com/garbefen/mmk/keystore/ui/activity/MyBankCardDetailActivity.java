/*
 * Shows one bank card passed in the launching intent and lets the user unbind it after a password
 * check. onCreate reads the card from the "bankcard" extra and fills in the name, type, card
 * number, logo and background. A delete tap opens a password dialog whose handler starts
 * verification. The presenter reports back through verifyPasswordResult, and only a true status
 * leads to the delete request and then to updateMyBankCaerList, which closes the screen. mBankCard
 * is the state shared by the display and the deletion.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Handler;
import android.os.Message;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.request.VerifyPasswordRequest;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.MyBankCardContact;
import com.garbefen.mmk.keystore.mvp.model.MyBankCardModel;
import com.garbefen.mmk.keystore.mvp.presenter.MyBankCardPresenter;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.util.List;

public class MyBankCardDetailActivity extends BaseAbstractActivity<MyBankCardPresenter, MyBankCardModel> implements MyBankCardContact.View {
    @BindView(R.id.iv_bank_card_bg)
    AppCompatImageView mIvBankCardBg;
    @BindView(R.id.iv_logo_bank_card)
    AppCompatImageView mIvLogo;
    @BindView(R.id.tv_mybandcard_item_bankname)
    AppCompatTextView mTvBankname;
    @BindView(R.id.tv_mybandcard_item_cardtype)
    AppCompatTextView mTvCardtype;
    @BindView(R.id.tv_mybandcard_item_cardnum)
    AppCompatTextView mTvCardnum;

    private BankCardBean mBankCard;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("银行卡详情");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_my_bank_card_detail;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        // The cast requires the extra to be a BankCardBean; when the extra is missing the result
        // is null, which initData tolerates.
        mBankCard = (BankCardBean) getIntent().getSerializableExtra("bankcard");
        initData();
    }

    private void initData() {


        // With no card, the views keep whatever the layout gives them.
        if (mBankCard == null) {
            return;
        }
        mTvBankname.setText(mBankCard.getCbin_bank());
        mTvCardtype.setText(mBankCard.getCbin_card_type());
        // The card number is not shown as stored; it first passes through StringUtil.subDescString
        // with 4.
        String cardnum = StringUtil.subDescString(mBankCard.getCard_num(), 4);
        mTvCardnum.setText(cardnum);
        // Image paths from the bean get a fixed host prefix, and the same default logo resource is
        // passed for both fallback arguments.
        ImageLoaderUtils.display(MyBankCardDetailActivity.this, mIvLogo, "https://img.app.example/"+mBankCard.getBank_images_logo(),
                R.mipmap.icon_default_bank_logo,R.mipmap.icon_default_bank_logo);
        ImageLoaderUtils.display(this, mIvBankCardBg, mBankCard.getBank_images_background());
        ImageLoaderUtils.display(this, mIvBankCardBg, "https://img.app.example/"+mBankCard.getBank_images_background(), R.mipmap.icon_default_bank_card_bg, R.mipmap.icon_default_bank_card_bg);

    }

    @Override
    public void showLoading(String message) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void showErrorTip() {

    }

    @OnClick(R.id.tv_delete_bank_card)
    public void onViewClicked() {

        // The dialog reports back through this Handler. Only a message whose what is 102 is acted
        // on, and it carries the typed password under "password"; other messages are ignored.
        VDialog.getDialogInstance().showPasswordVerifyDialog(MyBankCardDetailActivity.this, new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (msg.what == 102) {
                    String password = msg.getData().getString("password");
                    verifyPassword(password);
                }
            }
        });


    }

    /**
     * Sends the password for checking; the answer arrives through verifyPasswordResult, not as a
     * return value.
     */
    private void verifyPassword(String password) {

        VerifyPasswordRequest request = new VerifyPasswordRequest();
        request.setPassword(password);
        mPresenter.verifyPasswordRequest(request);
    }

    /**
     * 删除银行卡
     */
    private void deleteBankCard() {

        // Deletes by the id of the card shown on this screen; success comes back through
        // updateMyBankCaerList.
        IdRequest request = new IdRequest();
        request.setId(mBankCard.getId());
        mPresenter.DeleteBankCardRequest(request);

    }

    @Override
    public void updateMyBankCaerList() {
        toast("解绑成功");
        finish();
    }


    @Override
    public void verifyPasswordResult(VerifyPasswordResult response) {
        // A null response does nothing. A false status shows a toast and keeps the card, and a
        // true status goes on to deletion.
        if (response == null) {
            return;
        }
        if (response.isStatus()) {
            deleteBankCard();
        } else {
            toast("密码输入错误");
        }

    }

    @Override
    public void queryBankCardResult(List<BankCardBean> response) {

    }

    @Override
    public void addBankCardResult() {

    }

    @Override
    public void getCodeResult() {

    }
}
