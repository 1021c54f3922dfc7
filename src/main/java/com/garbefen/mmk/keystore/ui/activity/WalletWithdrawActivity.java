/*
 * Runs the wallet withdrawal screen: on creation it asks the presenter for balance and bank card,
 * remaining withdrawal count, tip text, an ad and an initial fee, and the WalletContact.View
 * callbacks below write those results into the views and fields. The bank card comes either from
 * the first card in the balance query or from a card the user picks in MyBankCardListActivity.
 * Each change to the amount re-queries the fee. The submit button runs judgeInput, which checks
 * every field before withdraw() builds the request. A hidden photo popup can pick album images,
 * compress and upload them, and also submit a withdrawal once two uploads have succeeded.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.ContentUris;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.Editable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.SpannableStringBuilder;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.umeng.socialize.utils.ContextUtil;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.AppConfigInfo;
import com.garbefen.mmk.keystore.bean.BalanceWaterResult;
import com.garbefen.mmk.keystore.bean.BankCardBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.RewardBean;
import com.garbefen.mmk.keystore.bean.XbApiUserSign;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.TypeRequest;
import com.garbefen.mmk.keystore.http.message.request.WalletWithdrawRequest;
import com.garbefen.mmk.keystore.http.message.request.WithdrawTaxRequest;
import com.garbefen.mmk.keystore.http.message.result.BalanceAndBankCardResult;
import com.garbefen.mmk.keystore.http.message.result.BalanceResult;
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult;
import com.garbefen.mmk.keystore.http.message.result.WithdrawTipResult;
import com.garbefen.mmk.keystore.mvp.cotract.WalletContact;
import com.garbefen.mmk.keystore.mvp.model.WalletModel;
import com.garbefen.mmk.keystore.mvp.presenter.WalletPresenter;
import com.garbefen.mmk.keystore.ui.adapter.QuickAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.ProtocolWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.WithdrawalRulesWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.BitmapTools;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.SPUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.util.WiCacheTools;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.MyPopupWindow;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWxUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 钱包-提现
 */
public class WalletWithdrawActivity extends BaseAbstractActivity<WalletPresenter, WalletModel> implements WalletContact.View, TextWatcher {

    @BindView(R.id.tv_bank_card)
    TextView mTvBankCard;
    /**
     * Set in onCreate; the countdown timer reads it to skip label updates once the activity is
     * finishing.
     */
    private WalletWithdrawActivity mActivity;
    private List<BankCardBean> mBankCardList = new ArrayList<>();
    /**
     * Card returned by the bank-card picker; setBankCardData turns it into mCardId and the card
     * label.
     */
    private BankCardBean mBankCardBean;

    @BindView(R.id.tv_total)
    TextView mTvTotal;

    @BindView(R.id.et_money)
    EditText mTvMoney;

    @BindView(R.id.et_code)
    EditText mEtCode;

    @BindView(R.id.et_password)
    EditText mEtPassword;

    @BindView(R.id.tv_get_code)
    TextView mTvGetCode;

    @BindView(R.id.checkbox)
    CheckBox mCheckbox;

    @BindView(R.id.btn_ok)
    Button mTvSubmit;

    @BindView(R.id.tv_withdraw_count)
    TextView mTvWithdrawCount;

    @BindView(R.id.tv_withdraw_rate)
    TextView mTvWithdrawRate;

    @BindView(R.id.tv_withdraw_message)
    TextView mTvWithdrawMessage;

    @BindView(R.id.scrollview)
    NestedScrollView mRootView;

    private RecyclerView mRecyclerView;

    @BindView(R.id.ll_agreement)
    LinearLayout mLlAgreement;
    @BindView(R.id.tv_agreement)
    TextView mtvAgreement;

    private Unbinder mUnbinder;
    private QuickAdapter<String> commentPhotoAdapter;
    /**
     * Starts at 1 and is overwritten by the readNotice value of the tip query result.
     */
    private int readNotice = 1;
    private String mWithdrawMessage;
    /**
     * Withdrawals left this month, from queryWithdrawTimeResult; it stays at the int default 0
     * until that result arrives, so judgeInput blocks submission before then.
     */
    private int mWithdrawCount;
    private MyPopupWindow mUploadPopWindow;
    /**
     * Local image paths shown in the photo grid; the LASTPHOTO sentinel is always kept at the end
     * as the add tile, and new paths are inserted just before it.
     */
    private List<String> photoUrlList = new ArrayList<String>();
    /**
     * URLs returned by successful uploads; only its size is checked, and the popup's confirm needs
     * at least two.
     */
    private List<String> photoUrlOnLineList = new ArrayList<String>();
    /**
     * Sentinel entry that the grid adapter draws as the add-photo icon instead of loading it as an
     * image.
     */
    private final String LASTPHOTO = "ADD";
    private static final int REQUEST_TAKEPHOTO = 1;
    /**
     * Request code for the album picker; the bank-card picker uses the literal 1 instead.
     */
    private static final int REQUEST_BYALBUM = 2;
    // 照片
    private String mCameraImgPath;

    @Override
    protected int loadLayout() {
        return R.layout.activity_wallet_withdraw;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("提现").build();
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    /**
     * Id of the card to withdraw to, either from the first card of the balance query or from the
     * picked card; judgeInput refuses to submit while it is empty.
     */
    private String mCardId;

    @Override
    protected void onCreate() {
        // Views must be bound before anything below touches them, including the listeners and the
        // span setup.
        mUnbinder = ButterKnife.bind(this);
        mActivity = this;
        //查数据
        mPresenter.queryWithdrawMoneyAndBankCardRequest();
        mPresenter.queryWithdrawTimeRequest();
        mPresenter.queryWithdrawTipRequest();
        mPresenter.queryAdRequest();
        // Queries the fee for amount 0 so the rate line is filled before the user types anything.
        getTax("0");
        //初始化下方拍照片
        initUploadImgDialog();
        initCheckBoxData();
        addListener();
        // Paired with the unregister in onDestroy; needed so handleEvent receives the card-list
        // refresh event.
        EventBus.getDefault().register(this);
        initSpannableString();
    }

    /**
     * Builds the agreement line from three styled pieces, a gray lead-in and two clickable links.
     * Appending them to one SpannableStringBuilder keeps each piece's spans at their offsets in
     * the joined text.
     */
    private void initSpannableString() {
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();

        SpannableString myRead = new SpannableString("我已阅读并同意");
        myRead.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.gray_nomal)), 0, myRead.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);


        SpannableString myWithdrawAgreement = new SpannableString("《示例用户提现协议》");
        myWithdrawAgreement.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.user_protocol_color)), 0, myWithdrawAgreement.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        SpannableString withdrawRules = new SpannableString("《提现使用规则》");
        withdrawRules.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.user_protocol_color)), 0, withdrawRules.length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

        // Tapping the first title opens ProtocolWebActivity, passing the agreement page address
        // under the key agreement_url.
        myWithdrawAgreement.setSpan(new ClickableSpan() { //对特定关键字设置点击监听
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("agreement_url", "https://app.vendor.example/user_agreement.html");
                ActivityTools.startActivity(WalletWithdrawActivity.this, ProtocolWebActivity.class, bundle, false);
            }

            // Keeps the link in the protocol color and removes the underline ClickableSpan would
            // otherwise draw.
            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.user_protocol_color));
                ds.setUnderlineText(false);
            }
        }, 0, myWithdrawAgreement.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Tapping the rules title opens WithdrawalRulesWebActivity, passing the rules page address
        // under the key withdrawal_rules.
        withdrawRules.setSpan(new ClickableSpan() { //对特定关键字设置点击监听
            @Override
            public void onClick(View widget) {
                Bundle bundle = new Bundle();
                bundle.putString("withdrawal_rules", "https://h5.vendor.example/rule_tixian.html");
                ActivityTools.startActivity(WalletWithdrawActivity.this, WithdrawalRulesWebActivity.class, bundle, false);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                super.updateDrawState(ds);
                ds.setColor(getResources().getColor(R.color.user_protocol_color));
                ds.setUnderlineText(false);
            }
        }, 0, withdrawRules.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);

        // Without LinkMovementMethod the TextView ignores touches on the ClickableSpans, so
        // neither link would open.
        mtvAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        spannableStringBuilder.append(myRead).append(myWithdrawAgreement).append(withdrawRules);
        mtvAgreement.setText(spannableStringBuilder);
    }

    /**
     * Shows the agreement row only when the stored app config's native config has isShowCheckbox
     * equal to 1; with no config or no native config the row keeps its layout visibility.
     */
    private void initCheckBoxData() {
        AppConfigInfo appConfigInfo = SPUtils.getAppConfig();
        if (null != appConfigInfo && appConfigInfo.getNativeConfig() != null) {
            if (appConfigInfo.getNativeConfig().getIsShowCheckbox() == 1) {
                //服务器返回1就显示复选框
                mLlAgreement.setVisibility(View.VISIBLE);
            } else {
                mLlAgreement.setVisibility(View.GONE);
            }
        }
    }

    /**
     * Code and password share this activity's TextWatcher, while the amount field gets its own
     * watcher that drives the fee query.
     */
    private void addListener() {
        mEtCode.addTextChangedListener(this);
        mEtPassword.addTextChangedListener(this);

        // Checking the box enables the submit button and unchecking disables it; the code and
        // password watchers and the card setters also toggle it, so the button shows whichever of
        // these ran last, and judgeInput checks the box again on click.
        mCheckbox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    mTvSubmit.setEnabled(true);
                    mTvSubmit.setBackgroundResource(R.color.colorPrimary);
                } else {
                    mTvSubmit.setEnabled(false);
                    mTvSubmit.setBackgroundResource(R.color.white_gray);
                }
            }
        });

        mTvMoney.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Sends the raw text on every keystroke, so typing 1, 15, 150 triggers three fee
                // queries; clearing the field sends 0.
                if (!TextUtils.isEmpty(s)) {
                    getTax(String.valueOf(s));
                } else {
                    getTax("0");
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }


    /**
     * Single click handler for card selection, submit and code request, dispatched on view id.
     */
    @OnClick({R.id.tv_bank_card, R.id.btn_ok, R.id.tv_get_code})
    public void onViewClicked(View view) {
        Bundle bundle;
        switch (view.getId()) {
            case R.id.tv_bank_card:
                Intent intent = new Intent(this, MyBankCardListActivity.class);
                bundle = new Bundle();
                bundle.putString("from", "choose_bankcard");
                intent.putExtras(bundle);
                // Request code 1 pairs with the check in onActivityResult, which also expects
                // result code 100 and a bankcard extra.
                startActivityForResult(intent, 1);
                break;
            case R.id.btn_ok:
                judgeInput();
                break;
            case R.id.tv_get_code:
                TypeRequest typeRequest = new TypeRequest();
                // Asks the presenter to send a verification code for request type 2; getCodeResult
                // then starts the resend countdown.
                typeRequest.setType(2);
                mPresenter.getCodeRequest(typeRequest);
                break;
        }
    }

    /**
     * Wraps the amount string in a WithdrawTaxRequest; the result comes back in
     * queryWithdrawTaxResult.
     */
    private void getTax(String money) {
        WithdrawTaxRequest withdrawTaxRequest = new WithdrawTaxRequest();
        withdrawTaxRequest.setAmount(money);
        mPresenter.queryWithdrawTaxRequest(withdrawTaxRequest);
    }

    /**
     * Validates in a fixed order and stops at the first failure with a toast, so only one message
     * shows per tap; withdraw() runs only when every check passes.
     */
    private void judgeInput() {
        String code = mEtCode.getText().toString().trim();
        String pwd = mEtPassword.getText().toString().trim();
        String money = mTvMoney.getText().toString().trim();

        if (TextUtils.isEmpty(code)) {
            toast("请输入验证码");
            return;
        }
        if (TextUtils.isEmpty(pwd)) {
            toast("请输入登录密码");
            return;
        }
        if (TextUtils.isEmpty(mCardId)) {
            toast("请选择到账银行卡");
            return;
        }
        if (!mCheckbox.isChecked()) {
            toast("请先阅读协议，并勾选");
            return;
        }
        if (TextUtils.isEmpty(money) || Double.parseDouble(money) <= 0) {
            toast("请输入金额");
            return;
        }
        // Compares against the balance text shown in mTvTotal, so a 50 amount with a shown 30 is
        // rejected here.
        if (StringUtil.parseDouble(money) > StringUtil.parseDouble(mTvTotal.getText().toString())) {
            toast("超出可提现金额");
            return;
        }
        // Amounts must lie between 20 and 100000 inclusive; for example 15 stops here, while 20
        // and 100000 pass both bounds.
        if (StringUtil.parseDouble(money) < 20) {
            toast("提现金额不能小于20");
            return;
        }
        if (StringUtil.parseDouble(money) > 100000) {
            toast("单次提现金额不能大于10万");
            return;
        }
        // A count of 0 means no withdrawals left this month, and it also holds before the count
        // query has answered.
        if (mWithdrawCount == 0) {
            toast("您当月已经提现过了，请下个月再来提现");
            return;
        }

        withdraw();
    }

    /**
     * Reads the trimmed amount, password and code again from the fields and adds the card id and
     * the user's stored phone; it is called by judgeInput and by the photo popup's confirm button.
     */
    private void withdraw() {
        WalletWithdrawRequest walletWithdrawRequest = new WalletWithdrawRequest();
        walletWithdrawRequest.setAmount(mTvMoney.getText().toString().trim());
        walletWithdrawRequest.setCard_id(mCardId);
        walletWithdrawRequest.setPassword(mEtPassword.getText().toString().trim());
        walletWithdrawRequest.setVerify(mEtCode.getText().toString().trim());
        walletWithdrawRequest.setPhone(UserInfoDaoImpl.queryUserTel());
        mPresenter.withdrawRequest(walletWithdrawRequest);
    }

    /**
     * Applies a card picked in the card list: the id becomes mCardId and the label shows bank,
     * card type and last four digits, and the submit button is enabled.
     */
    private void setBankCardData() {
        if (null != mBankCardBean) {
            mCardId = "" + mBankCardBean.getId();
            String cardNum = mBankCardBean.getCard_num();
            // Keeps the last four characters, so a card number ending in 1234 shows as （1234）; the
            // number must have at least four characters or substring throws.
            String n = cardNum.substring(cardNum.length() - 4);
            mTvBankCard.setText(mBankCardBean.getCbin_bank() + mBankCardBean.getCbin_card_type() + "（" + n + "）");

            //满足条件才能提现
            mTvSubmit.setEnabled(true);
            mTvSubmit.setBackgroundResource(R.color.colorPrimary);
        }
    }

    /**
     * Each successful upload adds its URL, and the grid is redrawn from the local path list, which
     * onActivityResult already extended.
     */
    @Override
    public void uploadImageResult(String url) {
        photoUrlOnLineList.add(url);
        //刷新图片列表
        initCommentPhoto(photoUrlList);
    }

    @Override
    public void getCodeResult() {
        toast(StringUtil.getStringById(this, "send_msg_scuess_tip"));
        // Starts the 60 second countdown and disables the button, so no second code can be
        // requested until onFinish.
        mTimer.start();
        mTvGetCode.setEnabled(false);
    }

    /**
     * Shows the remaining count with the 次 suffix and stores it for the judgeInput check.
     */
    @Override
    public void queryWithdrawTimeResult(int result) {
        mTvWithdrawCount.setText(result + "次");
        mWithdrawCount = result;
    }

    /**
     * Tip text is shown and cached only when it is non-empty; readNotice is taken whenever the
     * result is non-null.
     */
    @Override
    public void queryWithdrawTipResult(WithdrawTipResult result) {
        if (null != result) {
            if (!TextUtils.isEmpty(result.getWithdrawTipMsg())) {
                mTvWithdrawMessage.setText(result.getWithdrawTipMsg());
                mWithdrawMessage = result.getWithdrawTipMsg();
            }
            readNotice = result.getReadNotice();
        }
    }

    /**
     * Uses only the first bound card; with no result or an empty card list it shows the bind-card
     * dialog, whose button handling goes through mHandler. The balance is then set from the user's
     * coin value or to 0.
     */
    @Override
    public void queryWithdrawMoneyAndBankCardResult(BalanceAndBankCardResult result) {
        if (null != result && null != result.getBankCard() && result.getBankCard().size() > 0) {
            BalanceAndBankCardResult.BankCard bankCard = (BalanceAndBankCardResult.BankCard) result.getBankCard().get(0);
            if (null != bankCard) {
                mCardId = bankCard.getId();
                String cardNum = bankCard.getCardNumber();
                // Same last-four rule as setBankCardData: a number shorter than four characters
                // makes substring throw.
                String n = cardNum.substring(cardNum.length() - 4);
                mTvBankCard.setText(bankCard.getBankName() + "（" + n + "）");
                //满足条件才能提现
                mTvSubmit.setEnabled(true);
                mTvSubmit.setBackgroundResource(R.color.colorPrimary);
            }
        } else {
            VDialog.getDialogInstance().showCommonDialog(this, "请先绑定银行卡", "取消", "确定", mHandler, null);
        }

        // Shows the coin text only when it parses above zero; missing, zero or negative values all
        // display 0, which then caps the amount in judgeInput.
        if (null != result && result.getUser() != null && result.getUser().getCoin() != null
                && StringUtil.parseDouble(result.getUser().getCoin()) > 0) {
            mTvTotal.setText(result.getUser().getCoin());
        } else {
            mTvTotal.setText("0");
        }
    }

    /**
     * An empty fee string leaves the previous rate text in place.
     */
    @Override
    public void queryWithdrawTaxResult(String tax) {
        if (!TextUtils.isEmpty(tax)) {
            mTvWithdrawRate.setText(tax);
        }
    }

    /**
     * Only the first banner of a non-empty list is shown as a popup dialog.
     */
    @Override
    public void queryAdResult(List<MainBannerResult> result) {
        if (null != result && result.size() > 0) {
            VDialog.getDialogInstance().showGiftForNewDialog(mContext, result.get(0), null);
        }
    }

    /**
     * After a successful withdrawal, posts a type 2 MessageEvent and then opens QueueActivity.
     */
    @Override
    public void withdrawResult() {
        EventBus.getDefault().post(new MessageEvent(2));
        ActivityTools.startActivity(mContext, QueueActivity.class, true);
    }

    /**
     * Receives button messages from the bind-card dialog: 100 closes the dialog popup, 102 opens
     * MyBankCardAddActivity, and 101 or any other code does nothing.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 100:
                    VDialog.getDialogInstance().closePw();
                    break;
                case 101:
                    break;
                case 102:
                    ActivityTools.startActivity(WalletWithdrawActivity.this, MyBankCardAddActivity.class, false);
                    break;
                default:
                    break;
            }
        }
    };

    /**
     * Shared by the code and password fields, and it looks only at the field that changed: any
     * text enables the button and an empty field disables it.
     */
    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
        if (s.length() > 0) {
            mTvSubmit.setEnabled(true);
            mTvSubmit.setBackgroundResource(R.color.colorPrimary);
        } else {
            mTvSubmit.setEnabled(false);
            mTvSubmit.setBackgroundResource(R.color.white_gray);
        }
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void afterTextChanged(Editable s) {

    }

    /**
     * Handles two flows: a card picked from the card list, matched by request code 1 and result
     * code 100, and a photo from the album when the result is RESULT_OK.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // The picker must return the BankCardBean as the bankcard extra; setBankCardData ignores a
        // null bean.
        if (resultCode == 100 && requestCode == 1) {
            mBankCardBean = (BankCardBean) data.getSerializableExtra("bankcard");
            setBankCardData();
        }
        // 判断返回数据
        if (resultCode == RESULT_OK) {
            switch (requestCode) {
                case REQUEST_BYALBUM:
                    String imagePath;
                    if (Build.VERSION.SDK_INT >= 19) {
                        imagePath = handleImageOnKitKat(data);// 4.4及以上版本使用这个方法处理图片
                    } else {
                        imagePath = handleImageBeforeKitKat(data);// 4.4以下版本使用这个方法处理图片
                    }
                    // 压缩后保存到 mCameraImgPath
                    Bitmap bitmap = BitmapTools.getThumbnailFromLocalImageWithWidth(imagePath, SystemUtil.getScreenW() / 2 - 20, 0);
                    // The thumbnail width is half the screen minus 20, for example 520 on a 1080
                    // wide screen, and the file goes to the path set by setImgTakePath before the
                    // picker opened.
                    BitmapTools.saveCompressBitmap(bitmap, mCameraImgPath);
                    break;
            }
            // Inserting at size minus 1 keeps the add tile last: ["ADD"] becomes ["p1", "ADD"],
            // then ["p1", "p2", "ADD"].
            photoUrlList.add(photoUrlList.size() - 1, mCameraImgPath);
            if (!TextUtils.isEmpty(mCameraImgPath)) {
                File file = new File(mCameraImgPath);
                mPresenter.uploadImageRequet(file);
            }
        }
    }

    /**
     * Builds the full-screen photo popup once in onCreate and seeds the grid with the add tile.
     * The close icon dismisses the popup, and the confirm button submits through withdraw() when
     * at least two uploads have succeeded.
     */
    private void initUploadImgDialog() {
        LayoutInflater inflater = (LayoutInflater) getApplication().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        View view = inflater.inflate(R.layout.layout_upload_photo_dialog, null, false);
        mUploadPopWindow = new MyPopupWindow(this, view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT, true);
        // 动画效果
        mUploadPopWindow.setAnimationStyle(R.style.Animation_REVER_DWAWER);
        view.setFocusableInTouchMode(true);
        mUploadPopWindow.setFocusable(true);

        mRecyclerView = view.findViewById(R.id.recyclerview_withdraw);
        final ImageView iv_close = view.findViewById(R.id.iv_close);
        final TextView tv_ok = view.findViewById(R.id.tv_ok);

        iv_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mUploadPopWindow.dismiss();
            }
        });
        // This confirm calls withdraw() directly, so none of judgeInput's checks run on this path.
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //至少上传两张
                if (photoUrlOnLineList.size() < 2) {
                    toast("请上传至少两张术后照片");
                    return;
                }
                withdraw();
            }
        });
        photoUrlList.add(LASTPHOTO);
        initCommentPhoto(photoUrlList);
    }

    /**
     * Shows the popup at the bottom of the scroll view unless it is already visible.
     */
    private void showUploadImgDialog() {
        if (null != mUploadPopWindow && !mUploadPopWindow.isShowing()) {
            mUploadPopWindow.showAtLocation(mRootView, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL, 0, 0);
        }
    }

    /**
     * Creates the adapter and grid on the first call; later calls only pass the list to
     * updateData. The adapter's item count reads the list captured on that first call, which is
     * always photoUrlList.
     */
    private void initCommentPhoto(final List<String> list) {
        if (commentPhotoAdapter == null) {
            commentPhotoAdapter = new QuickAdapter<String>(list) {
                @Override
                public void convert(QuickAdapter.VH holder, final String photoUrl, int position) {
                    AppCompatImageView iv_comment_list_img = (AppCompatImageView) holder.getView(R.id.iv_comment_list_img);
                    // The sentinel draws the add icon and is the only tile whose click opens the
                    // album; real paths are loaded through ImageLoaderUtils.
                    if (photoUrl.equals(LASTPHOTO)) {
                        iv_comment_list_img.setImageResource(R.mipmap.icon_comment_photo_add);
                    } else {
                        ImageLoaderUtils.display(WalletWithdrawActivity.this, iv_comment_list_img, photoUrl);
                    }
                    if (position >= 9) {
                        iv_comment_list_img.setVisibility(View.GONE);
                    } else {
                        iv_comment_list_img.setVisibility(View.VISIBLE);
                    }
                    iv_comment_list_img.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (photoUrl.equals(LASTPHOTO)) {
                                getAlbum();
                            }
                        }
                    });

                }

                // Caps the grid at 9 tiles; with 9 photos plus the sentinel the list holds 10, so
                // the add tile falls outside the count and is not shown.
                @Override
                public int getItemCount() {
                    if (list.size() > 9) {
                        return 9;
                    }
                    return list.size();
                }

                @Override
                public int getLayoutId(int position) {
                    return R.layout.layout_goods_comments_item_imgs;
                }
            };

            // Three columns with nested scrolling off so the grid lays out inside the popup
            // without scrolling separately.
            final GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
            layoutManager.setAutoMeasureEnabled(true);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setHasFixedSize(true);
            mRecyclerView.setNestedScrollingEnabled(false);
            mRecyclerView.setLayoutManager(layoutManager);
            mRecyclerView.setAdapter(commentPhotoAdapter);
        } else {
            commentPhotoAdapter.updateData(list);
        }
    }

    /**
     * 打开相册
     */
    private void getAlbum() {
        // The target path must be chosen before the picker opens, because onActivityResult writes
        // the compressed image to mCameraImgPath.
        setImgTakePath();
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        startActivityForResult(intent, REQUEST_BYALBUM);
    }


    /**
     * Builds a new file name from a random nonce under the cache root, so each picked photo gets
     * its own file.
     */
    private void setImgTakePath() {
        String fileName;
        fileName = "mmk_comment_" + PayWxUtil.genNonceStr() + ".jpg";
        mCameraImgPath = WiCacheTools.getCacheRootPath() + fileName;
    }

    /**
     * Resolves the picked image Uri to a file path for the three kinds of Uri handled here:
     * document, content and file. Any other document authority or Uri scheme leaves the result
     * null.
     */
    private String handleImageOnKitKat(Intent data) {
        String imagePath = null;
        Uri uri = data.getData();
        if (DocumentsContract.isDocumentUri(this, uri)) {
            // 如果是document类型的Uri，则通过document id处理
            String docId = DocumentsContract.getDocumentId(uri);
            if (uri != null && "com.android.providers.media.documents".equals(uri.getAuthority())) {
                // A media document id has the form type:number, so "image:42" yields "42" and the
                // selection _id=42.
                String id = docId.split(":")[1]; // 解析出数字格式的id
                String selection = MediaStore.Images.Media._ID + "=" + id;
                imagePath = getImagePath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, selection);
            } else if (uri != null && "com.android.providers.downloads.documents".equals(uri.getAuthority())) {
                // For the downloads provider the document id is parsed as a long; any other id
                // leaves the path null.
                try {
                    Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://download/public_downloads"), Long.valueOf(docId));
                    imagePath = getImagePath(contentUri, null);
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
            }
        } else if ("content".equalsIgnoreCase(uri.getScheme())) {
            // 如果是content类型的Uri，则使用普通方式处理
            imagePath = getImagePath(uri, null);
        } else if ("file".equalsIgnoreCase(uri.getScheme())) {
            // 如果是file类型的Uri，直接获取图片路径即可
            imagePath = uri.getPath();
        }
        return imagePath;
    }

    /**
     * Before KitKat the picker returns a plain content Uri, so one resolver query is enough.
     */
    private String handleImageBeforeKitKat(Intent data) {
        Uri uri = data.getData();
        String imagePath = getImagePath(uri, null);
        return imagePath;
    }

    /**
     * Queries the Uri with the optional selection and reads the DATA column of the first row; it
     * returns null when the cursor is null, empty or lacks that column.
     */
    private String getImagePath(Uri uri, String selection) {
        String path = null;
        // 通过Uri和selection来获取真实的图片路径
        Cursor cursor = ContextUtil.getContext().getContentResolver().query(uri, null, selection, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                int dataIndex = cursor.getColumnIndex(MediaStore.Images.Media.DATA);
                if (dataIndex >= 0) {
                    path = cursor.getString(dataIndex);
                }
            }
            // The cursor is closed whenever it is non-null, including when no row was found.
            cursor.close();
        }
        return path;
    }

    @Override
    public void xbApiUserSign(XbApiUserSign result) {

    }

    @Override
    public void queryRewardResult(List<RewardBean> result) {

    }

    @Override
    public void queryBalanceResult(BalanceResult result) {

    }

    @Override
    public void queryBalanceWaterResult(List<BalanceWaterResult.ListBean> result) {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String s) {
        showLoad(s);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void updateSignStatusResult(boolean result) {

    }

    /**
     * Undoes the setup from onCreate: it unregisters from EventBus, unbinds the views and cancels
     * the timer so onFinish cannot run against unbound views.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != mUnbinder) {
            mUnbinder.unbind();
            mUnbinder = null;
        }
        if (null != mTimer) {
            mTimer.cancel();
            mTimer = null;
        }
    }

    /**
     * A type 18 event re-queries balance and bank card, which refreshes the default card shown
     * here; other event types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEvent(final MessageEvent event) {
        switch (event.getType()) {
            case 18:
                mPresenter.queryWithdrawMoneyAndBankCardRequest();
                break;
        }
    }

    @Override
    public void queryQueueTipResult(String result) {

    }

    /*获取验证码*/
    private CountDownTimer mTimer = new CountDownTimer(60000L, 1000) {
        @Override
        public void onTick(long millisUntilFinished) {
            // Skips the label update when the activity is finishing, even though the countdown
            // keeps running.
            if (!mActivity.isFinishing()) {
                // Integer division gives whole seconds, for example 59999 ms shows as 59.
                mTvGetCode.setText(millisUntilFinished / 1000 + "秒后重发");
            }
        }

        // Restores the label and re-enables the button so another code can be requested.
        @Override
        public void onFinish() {
            mTvGetCode.setText("获取验证码");
            mTvGetCode.setEnabled(true);
        }
    };
}
