/*
 * Shows the payment-result screen after an order is paid, choosing its message and its exit route
 * from the integer extra "order_type". onCreate reads the extras, fills the labels, builds an
 * initially empty recommendation list and asks the presenter for recommended goods, which arrive
 * later through queryShopCarRecommendResult. Every way out of the screen except the cancel button
 * goes through toOrderList: the toolbar back button, the confirm button, onBackPressed and the
 * hardware back key. toOrderList opens the matching list screen, clears earlier checkout screens
 * from MyActivityManager's stack and finishes this activity.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.os.Bundle;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.App;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;
import com.garbefen.mmk.keystore.mvp.model.ShopCartModel;
import com.garbefen.mmk.keystore.mvp.presenter.ShopCartPresenter;
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter;
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.MyActivityManager;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

/**
 * 支付结果页面
 * 根据order_type区分显示内容以及返回时跳转的订单列表
 */
public class OrderPaySuccessActivity extends BaseAbstractActivity<ShopCartPresenter, ShopCartModel>
                    implements ShopCartContact.View {
    @BindView(R.id.tv_msg_success)
    TextView mTvMsgSuccess;
    @BindView(R.id.tv_order_result_success_sure)
    AppCompatTextView mTvOrderResult;
    @BindView(R.id.recyclerview_recommend_shopcart)
    RecyclerView mRecyclerviewRecommend;
    @BindView(R.id.ll_recommend_shopcar)
    LinearLayoutCompat mLlRecommendShopcar;
    @BindView(R.id.tvOrderPrice)
    AppCompatTextView tvOrderPrice;

    /**
     * Created in initShopCarRecommendRecyclerView; queryShopCarRecommendResult dereferences it, so
     * the list must be built before any presenter result can arrive.
     */
    private IntegralMallGoodsAdapter mGoodsAdapter;
    private List<IntegralGoodsBean> mRecommendGoodsList = new ArrayList<>();
    /**
     * Both read once from the launching intent and default to 0 when the extra is absent.
     */
    private int mOrderType;
    private double mOrderPrice;

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        builder.setTitle(R.string.pay_result);
        builder.setBackButton(0);
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.layout_pay_result_success;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);

        // Replaces the toolbar back button's click handling so it leaves through toOrderList
        // instead of simply closing.
        getToolbar().getmBackButton().setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                toOrderList();
            }
        });
        mOrderType = getIntent().getIntExtra("order_type",0);
        mOrderPrice = getIntent().getDoubleExtra("order_price",0);
        // initUI runs before initData so the adapter exists before the recommendation request is
        // sent and can answer.
        initUI();
        initData();
    }

    private void initData() {
        //查询推荐商品
        mPresenter.queryShopCarRecommendRequest();
    }

    private void initUI() {
        // The price is formatted once from the intent extra; a missing extra shows the formatted
        // value of 0.
        tvOrderPrice.setText(DataUtils.formatPrice(mOrderPrice));
        // Types 1 to 4 and 6 show the same paid-order texts, and 5 shows the reservation texts;
        // any other value, including the default 0, leaves the layout's own text unchanged.
        switch (mOrderType) {
            case 1:
            case 4:
            case 2:
            case 3:
                mTvMsgSuccess.setText("订单支付成功");
                mTvOrderResult.setText("查看订单");
                break;
            case 6:
                mTvMsgSuccess.setText("订单支付成功");
                mTvOrderResult.setText("查看订单");
                break;
            case 5:
                mTvMsgSuccess.setText("预约项目成功");
                mTvOrderResult.setText("查看预约单");
                break;
        }

        initShopCarRecommendRecyclerView();
    }

    @Override
    public void initPresenter() {
        // Hands this activity as the view, together with mModel, to the presenter, so presenter
        // callbacks land in the result methods below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    public void setToolbarBackListner(View.OnClickListener listener) {

        // Goes to the order list the same way as the other back paths.
        toOrderList();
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


    @Override
    public void submitOrderResult(SubmitOrderResult result) {
    }

    @Override
    public void verifyPasswordResult(VerifyPasswordResult result) {
    }

    @Override
    public void queryShopCartResult(ShopCartResult result) {

    }

    @Override
    public void queryLifeBeautyRecommendResult(List<LifeBeautyServiceResult> result) {

    }

    @Override
    public void confirmOrderResult(ConfirmOrderResult result) {

    }

    @Override
    public void queryFreightResult(FreightResult result) {

    }

    /**
     * One handler for both result buttons, told apart by view id.
     */
    @OnClick({R.id.tv_order_result_success_sure, R.id.tv_order_result_success_cancel})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_order_result_success_sure:
                toOrderList();
                break;
            case R.id.tv_order_result_success_cancel:
                // Cancel opens MainActivity with "main_pager_jumposition" set to 3, started from
                // the application context; this activity is not finished here.
                Bundle bundle = new Bundle();
                bundle.putInt("main_pager_jumposition", 3);
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity.class, bundle, false);
                break;
        }
    }
    /**
     * Picks the destination from mOrderType and always calls finish() afterwards, so an unmatched
     * type such as 0 just closes this screen. For example, type 5 posts MessageEvent(5), opens
     * ReservationTabActivity, removes the three hospital screens from the stack and then finishes.
     * Types 2 and 3 post no event and remove only the confirm and web screens.
     */
    private void toOrderList() {
        Bundle bundle;
        //跳转到对应订单列表
        switch (mOrderType) {
            case 1:
            case 4:
                // Types 1 and 4 post event code 6 on the default bus before opening the order list
                // on tab 1.
                EventBus.getDefault().post(new MessageEvent(6));
                bundle = new Bundle();
                bundle.putInt("tab_num", 1);
                ActivityTools.startActivityBundle(this, OrderListActivity.class, bundle, false);
                //移除activity
                MyActivityManager.getActivityManager().removeActivityFromStack(IntergralMallDetailActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(ShopCartActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(IntergralMallOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(SignWebActivity.class);
                break;
            case 2:
            case 3:
                bundle = new Bundle();
                bundle.putInt("tab_num", 1);
                ActivityTools.startActivityBundle(this, OrderListActivity.class, bundle, false);
                MyActivityManager.getActivityManager().removeActivityFromStack(IntergralMallOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(SignWebActivity.class);
                break;
            case 5:
                EventBus.getDefault().post(new MessageEvent(5));
                ActivityTools.startActivity(this, ReservationTabActivity.class, false);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemDetailActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalDetailActivity.class);
                break;
            case 6:
                // Type 6 posts the same event code as type 5 but opens ProjectOrderListActivity
                // and removes the full-order confirm screen.
                EventBus.getDefault().post(new MessageEvent(5));
                ActivityTools.startActivity(this, ProjectOrderListActivity.class, false);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemDetailActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalItemFullOrderConfirmActivity.class);
                MyActivityManager.getActivityManager().removeActivityFromStack(HospitalDetailActivity.class);
                break;
        }
        finish();
    }

    /**
     * 购物车推荐商品
     */
    private void initShopCarRecommendRecyclerView() {
        // Not focusable, so the list does not take focus and scroll the page when it fills; nested
        // scrolling is turned off so it scrolls together with its outer container.
        mRecyclerviewRecommend.setFocusable(false);
        mRecyclerviewRecommend.setItemAnimator(null);
        mRecyclerviewRecommend.setNestedScrollingEnabled(false);

        // Starts with an empty list; the real items are put in later by setNewData in
        // queryShopCarRecommendResult.
        mGoodsAdapter = new IntegralMallGoodsAdapter(this, mRecommendGoodsList);
        mRecyclerviewRecommend.setAdapter(mGoodsAdapter);
        mGoodsAdapter.setOnItemClickListener((adapter, view, position) -> {
            // The item is cast and null-checked before its id is passed as "goods_id" to the goods
            // detail screen.
            IntegralGoodsBean bean = (IntegralGoodsBean) adapter.getItem(position);
            if (bean != null) {
                Bundle bundle = new Bundle();
                bundle.putInt("goods_id", bean.getId());
                ActivityTools.startActivityBundle(this, IntergralMallDetailActivity.class, bundle, false);
            }
        });
    }

    @Override
    public void queryShopCarRecommendResult(List<IntegralGoodsBean> result) {
        // A null or empty result hides the whole recommendation section instead of showing an
        // empty list.
        if (result != null && result.size() > 0) {

            mLlRecommendShopcar.setVisibility(View.VISIBLE);
            mGoodsAdapter.setNewData(result);
            // The footer is added only while none exists, so repeated results do not stack several
            // footers.
            if(mGoodsAdapter.getFooterLayoutCount() == 0){
                mGoodsAdapter.addFooterView(LayoutInflater.from(this).inflate(R.layout.layout_common_bottom, null));
            }
        } else {
            mLlRecommendShopcar.setVisibility(View.GONE);
        }
    }

    @Override
    public void addToCollectionResult() {

    }

    @Override
    public void payBalanceResult() {

    }

    @Override
    public void updateShopCartNumberResult() {

    }

    @Override
    public void deleteShopCartResult() {

    }

    @Override
    public void getWithDrawCreditResult(int withDrawCredit) {

    }

    @Override
    public void onBackPressed() {
        toOrderList();
    }


    //系统返回键处理
     @Override
     public boolean onKeyDown(int keyCode, KeyEvent event) {
         // Returning true consumes the back key, so the default back handling does not run on top
         // of toOrderList; other keys go to the superclass.
         if (keyCode == KeyEvent.KEYCODE_BACK) {
             toOrderList();
             return true;
         }
         return super.onKeyDown(keyCode, event);
     }
}
