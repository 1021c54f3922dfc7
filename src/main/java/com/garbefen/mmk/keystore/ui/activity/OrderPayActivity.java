/*
 * Shows the amount of a submitted order, lets the user pick Alipay or WeChat Pay and starts that
 * payment, then routes to a success screen or back to an order list. onCreate reads the order,
 * order type, optional pay type and optional success URL from the intent, and these fields drive
 * every later branch. Alipay reports success through a listener callback. The WeChat result
 * arrives later as a broadcast registered in init and unregistered in onDestroy, and both paths
 * meet in jumpToSucessActivity. Backing out goes through a leave dialog whose handler message
 * leads to toOrderList.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.umeng.analytics.MobclickAgent;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.alipayapi.AliPayRequest;
import com.garbefen.mmk.keystore.alipayapi.PayAli;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.http.message.request.AliPayRequestParameter;
import com.garbefen.mmk.keystore.http.message.request.PayBalanceRequest;
import com.garbefen.mmk.keystore.http.message.request.PayWechatRquest;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.log.PLog;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;
import com.garbefen.mmk.keystore.mvp.model.ShopCartModel;
import com.garbefen.mmk.keystore.mvp.presenter.ShopCartPresenter;
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveWebActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity;
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity;
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants;
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.VDialog;
import com.garbefen.mmk.keystore.wxapi.PayWx;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Describe: 商城-支付
 */
public class OrderPayActivity extends BaseAbstractActivity<ShopCartPresenter, ShopCartModel> implements ShopCartContact.View {


    @BindView(R.id.tv_amount)
    TextView mTvAmount;
    @BindView(R.id.ll_alipay_mall_order)
    LinearLayoutCompat mRbAlipay;
    @BindView(R.id.ll_wechat_pay_mall_order)
    LinearLayoutCompat mRbWechatPay;

    /**
     * 选择支付标识
     * mFlag=0，未确定支付方式。
     * mFlag=1，支付宝支付。
     * mFlag=2，微信支付。
     */
    private int mFlag = 0;
    /**
     * Order to pay, passed in as a Serializable extra keyed by the class's simple name; init
     * dereferences it without a check, so the launching intent must carry it.
     */
    private SubmitOrderResult mOrderInfo;
    /**
     * Order category from the "order_type" extra, 0 when absent; it selects the pay logic type,
     * the success screen, the analytics label and the order list to return to.
     */
    private int mOrderType;
    /**
     * Optional "pay_type" extra; when non-empty it is sent as-is as both the Alipay logic type and
     * the WeChat submit type, instead of the value derived from mOrderType.
     */
    private String mPayType;
    /**
     * Optional "web_url" extra; when set, a successful payment opens this page instead of a native
     * success screen.
     */
    private String mPaySuccessUrl;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle("支付").build();
        return builder;
    }

    @Override
    public void initPresenter() {
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
        mOrderInfo = (SubmitOrderResult) getIntent().getSerializableExtra(SubmitOrderResult.class.getSimpleName());
        mOrderType = getIntent().getIntExtra("order_type", 0);
        mPayType = getIntent().getStringExtra("pay_type");
        mPaySuccessUrl = getIntent().getStringExtra("web_url");
        init();
    }

    private void init() {
        mTvAmount.setText(DataUtils.formatPrice(String.valueOf(mOrderInfo.getOrder_price())));
        // The WeChat result comes back as this broadcast action and is handled in
        // handleBroadcastReceiver, so it is registered here, before the user can start any
        // payment.
        addReceiveAction("com.action.wxpay.recharge");
        registBroadcast();
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_integral_mall_order_pay;
    }

    /**
     * Choosing a method only records mFlag and swaps the two backgrounds; nothing is charged until
     * the pay button, which dispatches on mFlag and shows a prompt while it is still 0.
     */
    @OnClick({R.id.ll_alipay_mall_order, R.id.ll_wechat_pay_mall_order, R.id.tv_pay_mall_order})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.ll_alipay_mall_order:
                mFlag = 1;
                mRbAlipay.setBackgroundResource(R.drawable.shape_pay_order_selected_bg);
                mRbWechatPay.setBackgroundResource(R.drawable.shape_pay_order_unselected_bg);
                break;
            case R.id.ll_wechat_pay_mall_order:
                mFlag = 2;
                mRbAlipay.setBackgroundResource(R.drawable.shape_pay_order_unselected_bg);
                mRbWechatPay.setBackgroundResource(R.drawable.shape_pay_order_selected_bg);
                break;
            case R.id.tv_pay_mall_order:
                switch (mFlag) {
                    case 1:
                        toPayAli();
                        break;
                    case 2:
                        toPayWx();
                        break;
                    default:
                        toast("请选择支付方式");
                        break;
                }
                break;
            default:
                break;
        }
    }


    //支付宝支付
    private void toPayAli() {
        // With pay_type empty, the logic type comes from mOrderType: for example, 1 to 4 give
        // "shop_order", 6 gives "project_full_order", 7 gives "plus_order" and 8 gives
        // "service_order", while any other value, including 0 or 5, falls to "project_order".
        AliPayRequestParameter parameter = new AliPayRequestParameter();
        parameter.setType("app");
        if (TextUtils.isEmpty(mPayType)) {
            switch (mOrderType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    parameter.setLogicType("shop_order");
                    break;
                case 7:
                    parameter.setLogicType("plus_order");
                    break;
                case 8:
                    parameter.setLogicType("service_order");
                    break;
                case 6:
                    parameter.setLogicType("project_full_order");
                    break;
                default:
                    parameter.setLogicType("project_order");
                    break;
            }
        } else {
            parameter.setLogicType(mPayType);
        }
        parameter.setOut_trade_no(mOrderInfo.getOrder_sn());
        // The amount is sent in the double's string form, so a price of 99.5 goes out as "99.5".
        parameter.setTotal_amount(mOrderInfo.getOrder_price() + "");
        parameter.setSubject(mOrderInfo.getBody_title());
        // Only the success callback acts; the confirming and failure callbacks leave this screen
        // as it is.
        PayAli.toPayAli(this, parameter, new AliPayRequest.OnAliPayListener() {
            @Override
            public void onPaySuccess(String order) {
                jumpToSucessActivity();
            }

            @Override
            public void onPayConfirmimg(String order) {

            }

            @Override
            public void onPayFailure(String order) {

            }
        });
    }

    //微信支付
    private void toPayWx() {
        // Follows toPayAli but uses WeChat's own submit types: the 1 to 4 group maps to "shop" and
        // the default to "project", not the *_order forms. No result is returned here; it arrives
        // as the broadcast registered in init.
        PayWechatRquest rquest = new PayWechatRquest();
        rquest.setBody(mOrderInfo.getBody_title());
        rquest.setOrder_sn(mOrderInfo.getOrder_sn());
        if (TextUtils.isEmpty(mPayType)) {
            switch (mOrderType) {
                case 1:
                case 2:
                case 3:
                case 4:
                    rquest.setSubmit_type("shop");
                    break;
                case 7:
                    rquest.setSubmit_type("plus_order");
                    break;
                case 8:
                    rquest.setSubmit_type("service_order");
                    break;
                case 6:
                    rquest.setSubmit_type("project_full_order");
                    break;
                default:
                    rquest.setSubmit_type("project");
                    break;
            }
        } else {
            rquest.setSubmit_type(mPayType);
        }
        rquest.setTotal(mOrderInfo.getOrder_price() + "");
        PayWx.toPayWechat(this, rquest);
    }

    private void jumpToSucessActivity() {
        // Records the analytics event first, then navigates after a 100 ms delay on the app-wide
        // handler rather than at once.
        umengCount();

        //延时100毫秒
        App.getGlobalHandler().postDelayed(new Runnable() {
            @Override
            public void run() {
                // Without a success URL, types 7 and 8 go to LifeBeautyOrderPaySuccessActivity
                // with the order number, and every other type goes to OrderPaySuccessActivity with
                // the price.
                if (TextUtils.isEmpty(mPaySuccessUrl)) {
                    if (mOrderType == 7 || mOrderType == 8) {
                        Bundle bundle = new Bundle();
                        bundle.putString("order_sn", mOrderInfo.getOrder_sn());
                        bundle.putInt("order_type", mOrderType);
                        ActivityTools.startActivityBundle(OrderPayActivity.this, LifeBeautyOrderPaySuccessActivity.class, bundle, true);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putInt("order_type", mOrderType);
                        bundle.putDouble("order_price", mOrderInfo.getOrder_price());
                        ActivityTools.startActivityBundle(OrderPayActivity.this, OrderPaySuccessActivity.class, bundle, true);
                    }
                } else {
                    //移除当前所有的h5页面
                    MyActivityManager.getActivityManager().removeAllActivityFromStack(BaseActiveWebActivity.class);
                    MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonH5WithTitleActivity.class);
                    MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonNoTitleH5Activity.class);
                    MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonH5WithTitleActivity.class);
                    // A URL that contains "weex" anywhere is rendered by CommonWeexActivity
                    // through the render-URL extra; any other URL opens in CommonNoTitleH5Activity
                    // under the "web_url" key.
                    if (mPaySuccessUrl.contains("weex")) {
                        Intent intent = new Intent(mContext, CommonWeexActivity.class);
                        intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, mPaySuccessUrl);
                        ActivityTools.startActivityByIntent(intent, true);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putString("web_url", mPaySuccessUrl);
                        ActivityTools.startActivity(mContext, CommonNoTitleH5Activity.class, bundle, true);
                    }
                }
            }
        }, 100);
    }

    /**
     * Tags the "goods_pay" event with goods_type from mOrderType (2 gives sign_mask, 3 gives
     * sign_purchase, anything else gives common). The price is cast to int, which truncates, so
     * 99.9 is counted as 99.
     */
    private void umengCount() {
        Map<String, String> map = new HashMap<>();
        if (mOrderType == 2) {
            map.put("goods_type", "sign_mask");
        } else if (mOrderType == 3) {
            map.put("goods_type", "sign_purchase");
        } else {
            map.put("goods_type", "common");
        }
        MobclickAgent.onEventValue(this, "goods_pay", map, (int) mOrderInfo.getOrder_price());
    }

    /**
     * Balance payment by transaction password, sent through the presenter with type "1" and the
     * order's id rather than its order number.
     */
    private void toPayAmount(String password) {
        PayBalanceRequest request = new PayBalanceRequest();
        request.setId(mOrderInfo.getId());
        request.setDeal_password(password);
        request.setType("1");
        mPresenter.payBalanceRequest(request);
    }

    @Override
    protected void handleBroadcastReceiver(Intent intent) {
        super.handleBroadcastReceiver(intent);
        switch (intent.getAction()) {
            case "com.action.wxpay.recharge":
                PLog.i("OrderPayActivity:Action——>" + intent.getAction());
                // The extra defaults to -1 when it is missing, so an intent without a result is
                // treated as a failure. A value of 100 leads to the success path, -2 shows the
                // cancel message, and any other value is ignored.
                int RESULT_WXPAY = intent.getIntExtra("result_wxpay", -1);
                PLog.i("OrderPayActivity:RESULT_WXPAY——>" + RESULT_WXPAY);
                if (RESULT_WXPAY == 100) {
                    jumpToSucessActivity();
                } else if (RESULT_WXPAY == -1) {
                    toast("支付失败");
                } else if (RESULT_WXPAY == -2) {
                    toast("用户取消支付");
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        showLeavePayDialog();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showLeavePayDialog();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    private void showLeavePayDialog() {
        // The dialog reports the user's choice by sending messages to the handler below.
        VDialog.getDialogInstance().showLeavePayDialog(this, "您的订单未支付将被取消，请尽快完成支付", handler);
    }

    /**
     * Receives messages from the leave dialog. Only what == 19 is acted on: it closes the popup
     * and leaves for the order list.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 19:
                    VDialog.getDialogInstance().closePw();
                    toOrderList();
                    break;
                default:
                    break;
            }
        }
    };

    //跳转到对应的订单列表
    private void toOrderList() {
        Bundle bundle = new Bundle();
        // Orders with jump_type 1 just close this screen without opening a list; the null check
        // lets this path run even when no order was passed.
        if (mOrderInfo != null && mOrderInfo.getJump_type() == 1) {
            finish();
            return;
        }
        // Otherwise each type opens its list and clears purchase-flow screens through
        // MyActivityManager. Types 1 to 4 open OrderListActivity on tab 0, 6 opens
        // ProjectOrderListActivity with an empty bundle, 8 opens it on tab 1 and drops the H5
        // pages, 5 only removes its confirm page, and 7 opens nothing.
        switch (mOrderType) {
            case 1:
            case 2:
            case 3:
            case 4:
                bundle.putInt("tab_num", 0);
                ActivityTools.startActivity(this, OrderListActivity.class, bundle, false);
                MyActivityManager.getActivityManager().removeActivityFromStack(ShopCartActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(IntergralMallOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(SignWebActivity.class);
                break;
            case 5:
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemOrderConfirmActivity.class);
                break;
            case 6:
                ActivityTools.startActivity(this, ProjectOrderListActivity.class, bundle, false);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemFullOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemDetailActivity.class);
                break;
            case 7:
                break;
            case 8:
                bundle.putInt("tab_num", 1);
                ActivityTools.startActivity(this, ProjectOrderListActivity.class, bundle, false);
                MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonNoTitleH5Activity.class);
                MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonH5WithTitleActivity.class);
                break;
            default:
                break;
        }
        // Every path through this method ends by finishing this activity.
        finish();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with registBroadcast in init, so the WeChat result receiver does not outlive the
        // activity.
        unRegistBroadcast();
    }

    /**
     * These ShopCartContact.View callbacks have empty bodies, so this screen takes no action on
     * presenter results, including payBalanceResult after toPayAmount.
     */
    @Override
    public void showLoading(String title) {

    }

    @Override
    public void hideLoading() {

    }

    @Override
    public void updateShopCartNumberResult() {

    }

    @Override
    public void deleteShopCartResult() {

    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void addToCollectionResult() {

    }

    @Override
    public void queryShopCarRecommendResult(List<IntegralGoodsBean> data) {

    }

    @Override
    public void queryShopCartResult(ShopCartResult data) {

    }

    @Override
    public void queryFreightResult(FreightResult data) {

    }

    @Override
    public void queryLifeBeautyRecommendResult(List<LifeBeautyServiceResult> data) {

    }

    @Override
    public void confirmOrderResult(ConfirmOrderResult data) {

    }

    @Override
    public void submitOrderResult(SubmitOrderResult data) {

    }

    @Override
    public void payBalanceResult() {

    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult data) {

    }

    @Override
    public void getWithDrawCreditResult(int data) {

    }

}
