/*
 * Collects a cardholder name and a card number, checks that both are filled, and sends them
 * through the presenter to add a bank card. The activity itself is the TextWatcher for both fields
 * and toggles the submit button as text changes. A submit tap leads to AddMyBankCard. When the
 * presenter reports success through addBankCardResult, the screen posts a MessageEvent and closes.
 * Only the MyBankCardContact.View callbacks this screen needs have bodies.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.app.Activity;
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
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.request.AddBankCardRequest;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.MyBankCardContact;
import com.garbefen.mmk.keystore.mvp.model.MyBankCardModel;
import com.garbefen.mmk.keystore.mvp.presenter.MyBankCardPresenter;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class MyBankCardAddActivity extends BaseAbstractActivity<MyBankCardPresenter,MyBankCardModel> implements MyBankCardContact.View, TextWatcher {
    private Activity mActivity;
    @BindView(R.id.et_mycard_add_cardholder)
    AppCompatEditText etCardholder;
    @BindView(R.id.et_mycard_add_cardnum)
    AppCompatEditText etCardnum;
    @BindView(R.id.tv_mycard_add_submit)
    AppCompatTextView tvSubmit;

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_my_bank_card_add;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(getText(R.string.bank_card_add));
        return builder;
    }

    @Override
    protected void onCreate() {
        // Views must be bound before addListener registers watchers on the bound fields.
        ButterKnife.bind(this);
        mActivity = this;
        addListener();
    }

    private void addListener() {
    // Both fields share this activity as their watcher, so onTextChanged cannot tell which field
    // changed.
    etCardholder.addTextChangedListener(this);
    etCardnum.addTextChangedListener(this);
    }

    @OnClick(R.id.tv_mycard_add_submit)
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_mycard_add_submit:
                AddMyBankCard();
                break;
        }
    }
    @Override
    public void showLoading(String message) {
        showLoad(message);
    }
    @Override
    public void hideLoading() {
        hideLoad();
    }
    @Override
    public void showErrorTip() {

    }
    private void AddMyBankCard() {
       // The card number is checked first, so when both fields are empty the card-number tip is
       // the one shown.
       String cardholder =etCardholder.getText().toString();
       String cardNum = etCardnum.getText().toString();
        if(TextUtils.isEmpty(cardNum)){
            toast(getResources().getString(R.string.add_bank_card_error_tip));
            return ;
        }
        if(TextUtils.isEmpty(cardholder)){
            toast("请输入持卡人姓名");
            return ;
        }

        // Values go out exactly as typed, with no trimming or format check here.
        AddBankCardRequest request =new AddBankCardRequest();
        request.setRealname(cardholder);
        request.setCard_num(cardNum);
        mPresenter.AddBankCardRequest(request);

    }

    @Override
    public void addBankCardResult() {
        // The event is posted on the default EventBus before finish runs.
        EventBus.getDefault().post(new MessageEvent(18));
        finish();
    }

    @Override
    public void updateMyBankCaerList() {

    }


    @Override
    public void queryBankCardResult(List<BankCardBean> response) {

    }

    @Override
    public void getCodeResult() {
        toast("验证码发送成功,请注意查收");

    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult response) {

    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    /**
     * The button follows only the field just edited, because s is that field's text. For example,
     * typing a name while the number is empty still enables submit; AddMyBankCard's checks then
     * catch the empty number.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

        if(s.length()>0){
            tvSubmit.setEnabled(true);
            tvSubmit.setBackgroundResource(R.color.colorPrimary);
        }else {
            tvSubmit.setEnabled(false);
            tvSubmit.setBackgroundResource(R.color.white_gray);
        }

    }

    @Override
    public void afterTextChanged(Editable s) {

    }
}
