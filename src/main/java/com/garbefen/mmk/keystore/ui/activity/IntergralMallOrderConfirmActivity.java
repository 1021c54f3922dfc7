/*
 * Confirms an order paid with cash plus optional gold and silver coins, then submits it. onCreate
 * takes a ConfirmOrderResult and order ids from the Intent, and updateIntergralOrderdetail draws
 * the address, goods list, coin inputs and payment breakdown from that snapshot. The coin inputs
 * are capped at mMostGoldCanUse and mMostSilverCanUse. Their text watchers, the coupon dialog and
 * the freight result each call updateTotal, which recomputes mTotalMoney from the shared fields.
 * Submitting builds a SubmitOrderRequest shaped by mOrderType, optionally after a password dialog,
 * and hands it to the presenter. The presenter answers through the ShopCartContact.View callbacks
 * below, and submitOrderResult opens either the pay page or the pay-success page.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.umeng.analytics.MobclickAgent;
import com.xw.repo.XEditText;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.ConfirmOrderGoodsBean;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.bean.TicketBean;
import com.garbefen.mmk.keystore.bean.UserAddressBean;
import com.garbefen.mmk.keystore.http.message.request.FreightRequest;
import com.garbefen.mmk.keystore.http.message.request.SubmitOrderRequest;
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult;
import com.garbefen.mmk.keystore.http.message.result.FreightResult;
import com.garbefen.mmk.keystore.http.message.result.GoldSilverResult;
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult;
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult;
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact;
import com.garbefen.mmk.keystore.mvp.model.ShopCartModel;
import com.garbefen.mmk.keystore.mvp.presenter.ShopCartPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;
import com.garbefen.mmk.keystore.weex.utils.ColorUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.CenterImageSpan;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinExchangeDialog;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinVerificationDialog;
import com.garbefen.mmk.keystore.widget.IntergralOrderConfirmGoodsListDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.math.BigDecimal;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 金币银币商城商品订单确认页面。
 **/
public class IntergralMallOrderConfirmActivity extends BaseAbstractActivity<ShopCartPresenter, ShopCartModel> implements ShopCartContact.View {

    /**
     * Goods list; initGoodListRv picks a vertical detailed layout or a horizontal image strip
     * depending on the order's is_many flag.
     */
    @BindView(R.id.recyclerview_goods_confirm_item)
    RecyclerView mRvGoodList;

    @BindView(R.id.tv_receive_name_confirm_order)
    AppCompatTextView mTvReceiveName;

    @BindView(R.id.tv_receive_mobile_confirm_order)
    AppCompatTextView mTvReceiveMobile;

    @BindView(R.id.tv_receive_address_confirm_order)
    AppCompatTextView mTvReceiveAddress;

    @BindView(R.id.tv_coupon_confirm_order)
    AppCompatTextView mTvCoupon;

    @BindView(R.id.tv_freight_order_confirm)
    AppCompatTextView mTvFreight;

    @BindView(R.id.tv_plus_reduce_integral_confirm_order)
    AppCompatTextView mTvPlusReduceTitle; //加价购满减，活动标题

    @BindView(R.id.tv_plus_reduce_count_integral_confirm_order)
    AppCompatTextView mTvPlusReduceCount; //加价购满减，实际减的价格

    @BindView(R.id.tv_gold_reduce_intergral_order_confirm)
    AppCompatTextView mTvGoldReduceCount; //使用的金币抵扣的总金额

    @BindView(R.id.tv_silver_reduce_intergral_order_confirm)
    AppCompatTextView mTvSilverReduceCount; //使用的银币抵扣的总金额

    @BindView(R.id.et_total_gold_canuse_confirm_order)
    AppCompatEditText mEtGoldUse; //输入的使用的金币数量

    @BindView(R.id.et_total_silver_canuse_confirm_order)
    AppCompatEditText mEtSilverUse; //输入的使用的银币数量

    @BindView(R.id.tv_usercount_gold_canuse_confirm_order)
    AppCompatTextView mTvUserCountGoldUse; //用户可用的金币数量

    @BindView(R.id.tv_usercount_silver_canuse_confirm_order)
    AppCompatTextView mTvUserCountSilverUse; //用户可用的银币数量

    @BindView(R.id.tv_discount_integral_order_confirm)
    AppCompatTextView mTvDiscount; //积分商城商品可用的优惠券金额

    @BindView(R.id.tv_chooce_receive_order_confirm)
    AppCompatTextView mTvChooceReceive;

    @BindView(R.id.rl_receive_confirm_order)
    RelativeLayout mRlReceive;

    @BindView(R.id.ll_use_gold_confirm_order)
    LinearLayoutCompat mllGoldUse;

    @BindView(R.id.ll_use_silver_confirm_order)
    LinearLayoutCompat mllSilverUse;

    @BindView(R.id.rl_discount_integral_order_confirm)
    RelativeLayout mRlDiscount;

    @BindView(R.id.rl_gold_reduce_intergral_order_confirm)
    RelativeLayout mRlGoldReduceCount;

    @BindView(R.id.rl_silver_reduce_intergral_order_confirm)
    RelativeLayout mRlSilverReduceCount;

    @BindView(R.id.tv_total_price_shaopcart)
    AppCompatTextView mTvAllPrice;

    @BindView(R.id.ll_silver_exchange_confirm_order)
    LinearLayoutCompat mLLSilverExChange;

    @BindView(R.id.rl_plus_reduce_count_integral_confirm_order)
    RelativeLayout mRlPlusReduceCount;

    @BindView(R.id.ll_goods_count_intergral_order_confirm_order)
    LinearLayoutCompat mllGoodsCount;

    @BindView(R.id.tv_goods_count_intergral_order_confirm_order)
    AppCompatTextView mTvGoodsCount;

    @BindView(R.id.ll_idcard_confirm_item)
    LinearLayoutCompat mLlIdcard; //跨境商品需要用户输入收货人的身份证号

    @BindView(R.id.et_idcard_confirm_item)
    XEditText mEtIdcard;

    /**
     * Rebuilt on every initGoodListRv call, so each re-render after a coin exchange replaces the
     * adapter.
     */
    private BaseQuickAdapter mGoodListAdapter;
    /**
     * Order snapshot from the Intent, read by rendering, totals, coupon counting, submit and
     * freight code; its user_all_gold and user_all_silver are overwritten after a coin exchange.
     */
    private ConfirmOrderResult mOrderInfo;
    /**
     * Passed through unchanged as ids for type 1 submissions and for every freight query.
     */
    private String mOrderIds;
    @BindView(R.id.ll_pay_gold_integral_confirm_order)
    LinearLayoutCompat mLlPayGold; //积分商城选择的金币付款数量需要展示
    @BindView(R.id.ll_pay_silver_integral_confirm_order)
    LinearLayoutCompat mLlPaySilver; //积分商城选择的银币付款数量需要展示
    @BindView(R.id.et_remark_confirm_order)
    XEditText mEtRemark;
    @BindView(R.id.tv_pay_gold_integral_confirm_order)
    AppCompatTextView mTvPayGold;
    @BindView(R.id.img_pay_gold_add_integral_confirm_order)
    AppCompatImageView mTvPayGoldAdd;
    @BindView(R.id.tv_pay_silver_integral_confirm_order)
    AppCompatTextView mTvPaySilver;
    @BindView(R.id.img_pay_silver_add_integral_confirm_order)
    AppCompatImageView mTvPaySilverAdd;
    @BindView(R.id.tv_pay_cash_integral_confirm_order)
    AppCompatTextView mTvPayCash;

    /**
     * Set in updateIntergralOrderdetail; the gold plus button and the gold text watcher both stop
     * at this value.
     */
    private int mMostGoldCanUse; //判断用户输入的个数大于这个最多可用数量时，直接修改为最多可用数量。
    private int mMostSilverCanUse; //判断用户输入的银币个数大于这个最多可用数量时，直接修改为最多可用数量。

    @BindView(R.id.img_add_gold_confirm_order)
    AppCompatImageView mImgGoldAdd;
    @BindView(R.id.img_add_silver_confirm_order)
    AppCompatImageView mImgSilverAdd;
    @BindView(R.id.img_reduce_gold_confirm_order)
    AppCompatImageView mImgGoldReduce;
    @BindView(R.id.img_reduce_silver_confirm_order)
    AppCompatImageView mImgSilverReduce;

    /**
     * Recreated on each exchange click; kept as a field so onKeyDown can dismiss it.
     */
    private GoldSilverCoinExchangeDialog mGoldSilverCoinExchangeDialog;
    private IntergralOrderConfirmGoodsListDialog mGoodsListDlg; //店铺商品列表点击查看详情后弹出来

    /**
     * Non-null only while a verification is pending; verificaSure clears it before submitting.
     */
    private GoldSilverCoinVerificationDialog mGoldSilverCoinVerificationDialog;
    /**
     * Holds this activity for the anonymous adapters and handlers that need a Context.
     */
    private IntergralMallOrderConfirmActivity mContext;
    private String mTicketId = "0"; //不选优惠券的时候传0，如果选择了优惠券传优惠券id过去

    private TicketBean mCheckedTicket; //选择的优惠券
    private String mAddressId; //收货地址id
    private double mFreightPrice; //运费金额
    /**
     * Freight is added after both zero floors, so it is never offset by coins or coupons.
     */
    private double mTotalMoney; //相关减金额计算完之后的总金额

    /**
     * Selects the extra request fields in submitOrder and queryFreight and the analytics label in
     * umengCount.
     */
    private int mOrderType = 1; //订单来源类型
    /**
     * Only ever set to true, by the goods loop in updateIntergralOrderdetail; while true, submit
     * refuses an empty ID card field.
     */
    private boolean isCrossBorder = false; //是否含跨境商品，用户填写收货人身份证号。

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Sets the toolbar title to the confirm-order text.
        builder.setTitle("确认订单").build();
        return builder;
    }

    @Override
    public void initPresenter() {
        // Connects this view and the base class's model to the presenter so its results come back
        // through the callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected void onCreate() {
        // Views must be bound before anything touches them. Listeners are attached after the first
        // render, so the initial setText on the coin fields does not fire the watchers; later
        // re-renders after an exchange do fire them.
        ButterKnife.bind(this);
        mContext = this;

        // When the extra is missing, nothing is drawn, but the listeners are still attached.
        mOrderInfo = (ConfirmOrderResult) getIntent().getSerializableExtra("order_confirm_result");
        mOrderIds = getIntent().getStringExtra("order_id");
        if (mOrderInfo != null) {
            updateIntergralOrderdetail();
        }
        addListener();
    }

    /**
     * Draws the whole page from mOrderInfo and can be called again after an exchange. It first
     * derives the coin maxima, then sets the address, goods, coin inputs and the seven
     * payment-display cases, and finally calls updateTotal and refreshes the coupon count.
     */
    private void updateIntergralOrderdetail() {
        double totalMoney = mOrderInfo.getAll_price();
        double plusPrice = StringUtil.parseDouble(mOrderInfo.getPlus_price());
        // The cap is the smaller of the user's balance and the order's coin amount. Example:
        // balance 80, count_gold 60 gives 60.
        mMostGoldCanUse = Math.min(mOrderInfo.getUser_all_gold(), mOrderInfo.getCount_gold());
        mMostSilverCanUse = Math.min(mOrderInfo.getUser_all_silver(), mOrderInfo.getCount_silver());
        // Caps the coins so that coins plus plus-price do not exceed the total; gold is reduced
        // first. Example: total 100, plus 10, gold 60, silver 50 gives 120 > 100. Gold 60 > 10
        // becomes ceil(100-50-10)=40, then silver 50 > 10 becomes ceil(100-40-10)=50, summing to
        // exactly 100. A cap not above plusPrice is left unchanged.
        if (mMostGoldCanUse + mMostSilverCanUse + plusPrice > totalMoney) {
            if (mMostGoldCanUse > plusPrice) {
                mMostGoldCanUse = (int) Math.ceil(totalMoney - mMostSilverCanUse - plusPrice);
            }
            if (mMostSilverCanUse > plusPrice) {
                mMostSilverCanUse = (int) Math.ceil(totalMoney - mMostGoldCanUse - plusPrice);
            }
        }

        mOrderType = mOrderInfo.getType();
        // A type of 0 from the server is treated as an ordinary order (type 1).
        if (mOrderType == 0) {//类型为0时默认改为普通订单类型
            mOrderType = 1;
        }

        if (mOrderInfo.getAddress() == null) {
            // With no address, mAddressId stays null, so submit shows a toast until one is picked
            // in onActivityResult.
            mRlReceive.setVisibility(View.INVISIBLE);
            mTvChooceReceive.setVisibility(View.VISIBLE);
        } else {
            mTvReceiveName.setText(mOrderInfo.getAddress().getReceive_name());
            mTvReceiveMobile.setText(mOrderInfo.getAddress().getPhone() + "");
            // Shows detail_address followed by address with no label; onActivityResult adds a
            // label prefix when an address is picked.
            mTvReceiveAddress.setText(mOrderInfo.getAddress().getDetail_address() + mOrderInfo.getAddress().getAddress());
            mAddressId = mOrderInfo.getAddress().getId();
        }
        if (mOrderInfo.getData() != null) {
            // The goods list and the cross-border check both run only when the order carries goods
            // data.
            initGoodListRv();

            /**订单中有跨境商品则展示身份证填写*/
            for (ConfirmOrderGoodsBean goodsBean : mOrderInfo.getData()) {
                // One cross-border item is enough to require the ID card for the whole order.
                if (goodsBean.getCross_border() == 1) {
                    isCrossBorder = true;
                    mLlIdcard.setVisibility(View.VISIBLE);
                }
            }
        }

        if (TextUtils.isEmpty(mOrderInfo.getPlus_title())) {
            mTvPlusReduceTitle.setVisibility(View.GONE);
        } else {
            mTvPlusReduceTitle.setVisibility(View.VISIBLE);
            mTvPlusReduceTitle.setText(mOrderInfo.getPlus_title());
        }

        //初始化金币相关控件
        if (mOrderInfo.getCount_gold() > 0) {
            // The field is prefilled with the capped maximum, so the largest allowed gold amount
            // is applied by default.
            mllGoldUse.setVisibility(View.VISIBLE);
            mEtGoldUse.setText(String.valueOf(mMostGoldCanUse));
            mTvUserCountGoldUse.setText("账户剩余金币" + mOrderInfo.getUser_all_gold());
        } else {
            mllGoldUse.setVisibility(View.GONE);
        }

        //初始化银币相关控件
        if (mOrderInfo.getCount_silver() > 0) {
            // The field is prefilled with the capped maximum, so the largest allowed silver amount
            // is applied by default.
            mllSilverUse.setVisibility(View.VISIBLE);
            mEtSilverUse.setText(String.valueOf(mMostSilverCanUse));
            mTvUserCountSilverUse.setText("账户剩余银币" + mOrderInfo.getUser_all_silver());
        } else {
            mllSilverUse.setVisibility(View.GONE);
        }

        if (mOrderInfo.getCount_silver() > 0) {
            // The coin exchange link is shown only when the order accepts silver.
            mLLSilverExChange.setVisibility(View.VISIBLE);
        } else {
            mLLSilverExChange.setVisibility(View.GONE);
        }

        //现金金额=订单总金额-金币抵扣的数量-银币抵扣的数量。
        BigDecimal mRealCash = new BigDecimal(String.valueOf(mOrderInfo.getAll_price())).subtract(new BigDecimal(String.valueOf(mOrderInfo.getCount_gold() + mOrderInfo.getCount_silver())));
        // The subtraction goes through BigDecimal built from strings, which avoids binary rounding
        // error. Example: all_price 10.1, gold 3, silver 2 gives exactly 5.1. It uses the order's
        // full count_gold and count_silver, not the amounts the user entered.
        double mRealCasheValue = mRealCash.doubleValue();


        /**
         * 区分这七种场景：
         *              1.不使用金币或者银币；2.使用金币，不使用银币，现金大于0；
         *              3.不使用金币，使用银币，现金大于0；4.使用金币，不使用银币，现金小于等于0；
         *              5.不使用金币，使用银币，现金小于等于0；6.使用金币，使用银币，现金大于0；
         *              7.使用金币，使用银币，现金小于等于0；
         */


        //1.不使用金币或者银币
        if (mOrderInfo.getCount_gold() == 0 && mOrderInfo.getCount_silver() == 0) {

            // Case 1, no coins, hides both coin pay rows. With non-negative counts, the seven
            // conditions do not overlap, so at most one branch sets the pay rows.
            mLlPayGold.setVisibility(View.GONE);
            mLlPaySilver.setVisibility(View.GONE);

            // Formats with two decimals, for example 12.5 shows as "¥12.50".
            mTvPayCash.setText(String.format("¥%.2f", mRealCasheValue));

        }

        //2.使用金币，不使用银币，现金大于0
        if (mOrderInfo.getCount_silver() == 0 && mOrderInfo.getCount_gold() > 0 && mRealCasheValue > 0) {
            //使用金币，不使用银币，现金大于0
            mTvPayCash.setText("¥" + DataUtils.subZeroAndDot(String.valueOf(mRealCasheValue)));

            // Case 2 shows the gold amount and hides the silver row; cash stays visible.
            mTvPayGold.setText(String.valueOf(mOrderInfo.getCount_gold()));
            mLlPaySilver.setVisibility(View.GONE);

        }

        //3.不使用金币，使用银币，现金大于0
        if (mOrderInfo.getCount_gold() == 0 && mOrderInfo.getCount_silver() > 0 && mRealCasheValue > 0) {
            //不使用金币，使用银币，现金大于0
            mTvPayCash.setText("¥" + DataUtils.subZeroAndDot(String.valueOf(mRealCasheValue)));

            // Case 3 shows the silver amount and hides the gold row.
            mTvPaySilver.setText(String.valueOf(mOrderInfo.getCount_silver()));
            mLlPayGold.setVisibility(View.GONE);
        }


        //4.使用金币，不使用银币，现金小于等于0
        if (mOrderInfo.getCount_gold() > 0 && mOrderInfo.getCount_silver() == 0 && mRealCasheValue <= 0) {


            // Case 4: coins cover the whole price, so the cash text and the plus sign after gold
            // are hidden.
            mTvPayCash.setVisibility(View.GONE);
            mTvPayGoldAdd.setVisibility(View.GONE);

            mTvPayGold.setText(String.valueOf(mOrderInfo.getCount_gold()));
            mLlPaySilver.setVisibility(View.GONE);

        }

        //5.不使用金币，使用银币，现金小于等于0
        if (mOrderInfo.getCount_gold() == 0 && mOrderInfo.getCount_silver() > 0 && mRealCasheValue <= 0) {

            // Case 5: silver covers the whole price, so the cash text and the plus sign after
            // silver are hidden.
            mTvPayCash.setVisibility(View.GONE);
            mTvPaySilverAdd.setVisibility(View.GONE);

            mTvPaySilver.setText(String.valueOf(mOrderInfo.getCount_silver()));
            mLlPayGold.setVisibility(View.GONE);
        }

        //6.使用金币，使用银币，现金大于0
        if (mOrderInfo.getCount_gold() > 0 && mOrderInfo.getCount_silver() > 0 && mRealCasheValue > 0) {

            // Case 6 shows cash, gold and silver together.
            mTvPayCash.setText("¥" + DataUtils.subZeroAndDot(String.valueOf(mRealCasheValue)));
            mTvPayGold.setText(String.valueOf(mOrderInfo.getCount_gold()));
            mTvPaySilver.setText(String.valueOf(mOrderInfo.getCount_silver()));
        }

        //7.使用金币，使用银币，现金小于等于0
        if (mOrderInfo.getCount_gold() > 0 && mOrderInfo.getCount_silver() > 0 && mRealCasheValue <= 0) {

            // Case 7: both coins cover the price, so cash and the plus sign after gold are hidden.
            mTvPayCash.setVisibility(View.GONE);
            mTvPayGoldAdd.setVisibility(View.GONE);

            mTvPayGold.setText(String.valueOf(mOrderInfo.getCount_gold()));
            mTvPaySilver.setText(String.valueOf(mOrderInfo.getCount_silver())); ;
        }


        // The row appears only when the parsed plus price is positive; the label shows the raw
        // string as received.
        if (StringUtil.parseDouble(mOrderInfo.getPlus_price()) <= 0) {
            mRlPlusReduceCount.setVisibility(View.GONE);
        } else {
            mRlPlusReduceCount.setVisibility(View.VISIBLE);
            mTvPlusReduceCount.setText("¥" + mOrderInfo.getPlus_price());
        }

        // The gold and silver reduce rows follow whether the order accepts that coin at all, not
        // the amount entered.
        if (mOrderInfo.getCount_gold() <= 0) {
            mRlGoldReduceCount.setVisibility(View.GONE);//使用的金币抵扣的总金额，实际是没用使用的。
        } else {
            mRlGoldReduceCount.setVisibility(View.VISIBLE);
        }

        if (mOrderInfo.getCount_silver() <= 0) {
            mRlSilverReduceCount.setVisibility(View.GONE);
        } else {
            mRlSilverReduceCount.setVisibility(View.VISIBLE);
        }
        // Initial freight from the snapshot; queryFreightResult replaces it after an address is
        // picked.
        mTvFreight.setText("¥" + DataUtils.formatPrice(mOrderInfo.getFreight_price()));
        mFreightPrice = mOrderInfo.getFreight_price();

        // Reads the prefilled coin fields, so the first total already applies the maximum coins.
        updateTotal();

        // Makes the coupon label visible and writes the count of coupons that meet the current
        // subtotal.
        if (mOrderInfo.getTickets() != null && mOrderInfo.getTickets().size() > 0) {
            mTvCoupon.setVisibility(View.VISIBLE);
            //判断优惠券有几张可用
            processCanUseCoupon(getCouponNum());
        }
    }

    /**
     * Recomputes the payable total and runs on every accepted coin edit, coupon choice and freight
     * change. Example: all_price 100, plus 10, gold 40, silver 20 gives 30. A ticket with min 20
     * and money 5 leaves 25, and freight 8 gives 33 displayed. A ticket with min 50 would instead
     * be dropped, its id reset to "0" and the discount shown as ¥0.
     */
    private void updateTotal() {
        int useGoldNum = 0, useSilverNum = 0;
        // Unparseable or empty text goes through StringUtil.parseInt; negatives are forced to 0
        // just below.
        useGoldNum = StringUtil.parseInt(mEtGoldUse.getText().toString().trim());
        useSilverNum = StringUtil.parseInt(mEtSilverUse.getText().toString().trim());

        if (useGoldNum < 0) {
            useGoldNum = 0;
        }
        if (useSilverNum < 0) {
            useSilverNum = 0;
        }

        // Coin counts are shown directly as the deducted money, matching the subtraction below
        // where one coin removes one unit of price.
        mTvGoldReduceCount.setText(String.valueOf(useGoldNum));
        mTvSilverReduceCount.setText(String.valueOf(useSilverNum));
        /**
         * 在总的订单金额上，先减去加价购满减的金额，在减去金币银币使用的个数。
         * 如果选择了优惠券也要减去。
         * 然后如果还有运费，最终金额要加上运费。
         */
        mTotalMoney = mOrderInfo.getAll_price();
        double plusPrice = StringUtil.parseDouble(mOrderInfo.getPlus_price());//加价购满减总金额为负数时按0计算。
        if (plusPrice < 0) {
            plusPrice = 0d;
        }
        // Floored at 0 so that a coupon check compares against a non-negative subtotal.
        mTotalMoney = mTotalMoney - plusPrice - useGoldNum - useSilverNum;
        if (mTotalMoney < 0) {
            mTotalMoney = 0d;
        }
        if (mCheckedTicket != null) {
            // Rechecked on every call because lowering the subtotal with more coins can push it
            // below the chosen ticket's minimum.
            if (mCheckedTicket.getType_min_money() > mTotalMoney) {
                mCheckedTicket = null;
                mTicketId = "0";
                processCanUseCoupon(getCouponNum()); //刷新优惠券可用张数
                mTvDiscount.setText("¥0");
            } else {
                mTotalMoney = mTotalMoney - mCheckedTicket.getType_money();
            }
        } else {
            //刷新优惠券抵扣的金额
            processCanUseCoupon(getCouponNum());
            mTvDiscount.setText("¥0");
        }
        // A ticket larger than the remaining subtotal would go negative without this floor.
        if (mTotalMoney < 0) {
            mTotalMoney = 0;
        }

        mTotalMoney = mTotalMoney + mFreightPrice;
        // Only the number is written here; the label text comes from DataUtils.formatPrice.
        mTvAllPrice.setText(DataUtils.formatPrice(mTotalMoney));
    }

    /**
     * Writes the coupon label from a count produced by getCouponNum. Zero shows "no coupons
     * available"; otherwise it adds a right arrow, enables the view and shows "N available".
     */
    private void processCanUseCoupon(int canUseNum){

        if (canUseNum == 0) {
            mTvCoupon.setText("无可用优惠券");
        } else {
            Drawable drawableRight = getResources().getDrawable(R.mipmap.icon_setting_goright);
            // setCompoundDrawables uses the drawable's bounds as given, so they must be set first
            // or the arrow has no size.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            mTvCoupon.setCompoundDrawables(null, null, drawableRight, null);
            mTvCoupon.setEnabled(true);
            mTvCoupon.setText(canUseNum + "张可用");

        }
    }
    /**
     * Builds the goods adapter. When is_many is not 1, each row shows the title, spec, quantity,
     * coin deduction and cash price. When it is 1, a horizontal strip of images is shown with an
     * item count.
     */
    private void initGoodListRv() {
        mRvGoodList.setNestedScrollingEnabled(false);
        mRvGoodList.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        boolean isManyGoodThisOrder = mOrderInfo.getIs_many() == 1 ? true : false;

        if (!isManyGoodThisOrder) {
            mllGoodsCount.setVisibility(View.GONE);
            // The adapter shares the order's own goods list, so it shows whatever mOrderInfo holds
            // at construction.
            mGoodListAdapter = new BaseQuickAdapter<ConfirmOrderGoodsBean, BaseViewHolder>(R.layout.layout_intergral_confirm_order_listitem, mOrderInfo.getData()) {
                @Override
                protected void convert(BaseViewHolder helper, ConfirmOrderGoodsBean item) {
                    TextView mTvGoodName = helper.getView(R.id.tv_goods_name_goods_item);
                    if (item.getCross_border() == 1) {
                        // Two leading spaces: the image span covers index 0 to 1 and replaces the
                        // first space with the cross-border badge, and the second space separates
                        // the badge from the title.
                        SpannableString spannableString = new SpannableString("  " + item.getTitle());
                        CenterImageSpan imageSpan = new CenterImageSpan(mContext, R.mipmap.icon_cross_border, 2);
                        spannableString.setSpan(imageSpan, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
                        helper.setText(R.id.tv_goods_name_goods_item, spannableString);
                    } else {
                        mTvGoodName.setText(item.getTitle());
                    }

                    // The quantity is shown with an x prefix, for example x2.
                    helper.setText(R.id.tv_spec_goods_item, item.getSpec_stem())
                          .setText(R.id.tv_goods_number_goods_item, "x" + item.getGood_num());

                    // Deduction type 0 means no coins for this item, so the coin block is hidden
                    // and the full price is shown. Types 1 and 2 pick gold or silver colours and
                    // icons.
                    if (item.getDeduction_credit_type() == 0) {
                        helper.setGone(R.id.ll_integral_canuse_mall_good_good, false);
                        helper.setText(R.id.tv_price, DataUtils.formatPrice(item.getPrice()));
                    } else {
                        helper.setGone(R.id.ll_integral_canuse_mall_good_good, true);

                        // A zero deduction hides the coin block even when the type is non-zero.
                        if (item.getDeduction_credit() == 0) {
                            helper.setGone(R.id.ll_integral_canuse_mall_good_good, false);
                        }

                        AppCompatImageView mImgIntegralType = helper.getView(R.id.tv_integral_canuse_type);

                        if (item.getDeduction_credit_type() == 1) {
                            helper.setTextColor(R.id.tv_integral_canuse, ColorUtil.parseColor("#F5D040"));
                            mImgIntegralType.setImageResource(R.mipmap.icon_intergral_gold_reduce);
                        }

                        if (item.getDeduction_credit_type() == 2) {
                            helper.setTextColor(R.id.tv_integral_canuse, ColorUtil.parseColor("#BECCCE"));
                            mImgIntegralType.setImageResource(R.mipmap.icon_intergral_silver_reduce);
                        }

                        helper.setText(R.id.tv_integral_canuse, String.valueOf(item.getDeduction_credit()));

                        // Per-item cash is price minus deduction. Example: price 30 and deduction
                        // 20 show 10. A deduction of 30 or more hides the price, its label and the
                        // plus icon.
                        double singleGoodMoneyNeedPayCash = item.getPrice() - item.getDeduction_credit();
                        if (singleGoodMoneyNeedPayCash <= 0) { //可抵扣的金币或银币不少于商品价格时，无需现金，隐藏现金价格
                            helper.setGone(R.id.tv_price, false);
                            helper.setGone(R.id.tv_price_text, false);
                            helper.setGone(R.id.img_integral_canuse_add, false);
                        } else {
                            helper.setText(R.id.tv_price, DataUtils.formatPrice(singleGoodMoneyNeedPayCash));
                        }
                    }

                    ImageView mIvGoodImg = helper.getView(R.id.iv_img_goods_item);
                    // The image path is prefixed with the image host; the 6dp corner radius is
                    // converted to pixels for the loader.
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(IntergralMallOrderConfirmActivity.this, mIvGoodImg, "https://img.shop.example/" + item.getImages(), SystemUtil.dip2px(mContext, 6));
                }
            };

            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        } else {
            mllGoodsCount.setVisibility(View.VISIBLE);
            if (mOrderInfo.getData() != null) {
                // Counts line items, not quantities. Example: two items with good_num 3 each show
                // "共2件".
                mTvGoodsCount.setText(String.format("共%d件", mOrderInfo.getData().size()));
            }
            mGoodListAdapter = new BaseQuickAdapter<ConfirmOrderGoodsBean, BaseViewHolder>(R.layout.layout_intergral_confirm_order_many_listitem, mOrderInfo.getData()) {
                @Override
                protected void convert(BaseViewHolder helper, ConfirmOrderGoodsBean item) {
                    ImageView mIvGoodImg = helper.getView(R.id.iv_img_many_goods_item);
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(IntergralMallOrderConfirmActivity.this, mIvGoodImg, "https://img.shop.example/" + item.getImages(), SystemUtil.dip2px(mContext, 6));
                }
            };
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);

            // Extra padding is applied only in the horizontal strip mode.
            mRvGoodList.setPadding(SystemUtil.dip2px(mContext, 5), SystemUtil.dip2px(mContext, 12), SystemUtil.dip2px(mContext, 7), SystemUtil.dip2px(mContext, 12));
        }
        // The layout manager's orientation was set in whichever branch ran above.
        mRvGoodList.setLayoutManager(linearLayoutManager);
        mRvGoodList.setAdapter(mGoodListAdapter);
    }

    /**
     * Layout resource inflated by the base activity.
     */
    protected int loadLayout() {
        return R.layout.activity_integral_mall_order_confirm;
    }

    @OnClick({R.id.ll_goods_confirm_item_goodslist, R.id.ll_receive_confirm_order, R.id.rl_coupon_confirm_order, R.id.img_add_gold_confirm_order, R.id.img_reduce_gold_confirm_order, R.id.img_add_silver_confirm_order, R.id.img_reduce_silver_confirm_order, R.id.tv_intergral_confirm_order_glod_sliver_exchange, R.id.tv_submit_order})
    public void onViewClicked(View view) {
        int mGoldInputNumberCheck = 0; //用户输入的金币应该使用的个数
        int mSilverInputNumberCheck = 0; //用户输入的银币应该使用的个数
        switch (view.getId()) {
            case R.id.ll_goods_confirm_item_goodslist:
                // Built lazily once from the order's goods and reused. It stays null, and nothing
                // is shown, when there is no order info.
                if (mGoodsListDlg == null) {
                    if (mOrderInfo != null) {
                        mGoodsListDlg = new IntergralOrderConfirmGoodsListDialog(this, mOrderInfo.getData());
                    }
                }
                if (mGoodsListDlg != null) {
                    mGoodsListDlg.show();
                }
                break;
            case R.id.ll_receive_confirm_order:
                // Opens the address list in select mode with request code 1; onActivityResult
                // accepts only result code 2.
                Intent intent = new Intent(this, UserAddressListActivity.class);
                Bundle bundle = new Bundle();
                bundle.putBoolean("select_receive_place", true);
                intent.putExtras(bundle);
                startActivityForResult(intent, 1);
                break;
            case R.id.rl_coupon_confirm_order:
                // Empty fields count as 0. The subtotal passed as the last dialog argument is
                // all_price minus plus price and both coin amounts.
                if (!TextUtils.isEmpty(mEtGoldUse.getText().toString())) {
                    mGoldInputNumberCheck = StringUtil.parseInt(mEtGoldUse.getText().toString());
                }
                if (!TextUtils.isEmpty(mEtSilverUse.getText().toString())) {
                    mSilverInputNumberCheck = StringUtil.parseInt(mEtSilverUse.getText().toString());
                }
                if (mOrderInfo != null && mOrderInfo.getTickets() != null) {
                    double plusPrice = StringUtil.parseDouble(mOrderInfo.getPlus_price());

                    VDialog.getDialogInstance().showUserCouponGetDialog(mContext, mOrderInfo.getTickets(), new Handler() {
                        @Override
                        public void handleMessage(Message msg) {
                            super.handleMessage(msg);

                            // msg.obj carries the chosen ticket, or null for none. updateTotal may
                            // still drop the choice if its minimum exceeds the subtotal.
                            mCheckedTicket = (TicketBean) msg.obj;
                            if (mCheckedTicket != null) {
                                mTvCoupon.setText(mCheckedTicket.getType_name());
                                mTicketId = mCheckedTicket.getId();
                                mTvDiscount.setText("¥" + mCheckedTicket.getType_money());
                            } else {
                                mTicketId = "0";
                            }

                            updateTotal();
                        }
                    }, mTicketId, mOrderInfo.getAll_price() - plusPrice - mGoldInputNumberCheck - mSilverInputNumberCheck);
                } else {
                    // Without an order or tickets, the click does nothing.
                    return;
                }
                break;
            case R.id.img_add_gold_confirm_order:
                if (!TextUtils.isEmpty(mEtGoldUse.getText().toString())) {
                    // Steps up by one only below the cap. The setText fires the text watcher,
                    // which recomputes the total; the selection moves the cursor to the end.
                    int useCount = StringUtil.parseInt(mEtGoldUse.getText().toString());
                    if (useCount < mMostGoldCanUse) {
                        mEtGoldUse.setText(String.valueOf(useCount + 1));
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }
                }
                break;
            case R.id.img_reduce_gold_confirm_order:
                if (!TextUtils.isEmpty(mEtGoldUse.getText().toString())) {
                    // Steps down by one, never below 0; the watcher then updates icons and total.
                    int useCount = StringUtil.parseInt(mEtGoldUse.getText().toString());
                    if (useCount > 0) {
                        mEtGoldUse.setText(String.valueOf(useCount - 1));
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }
                }
                break;
            case R.id.img_add_silver_confirm_order:
                if (!TextUtils.isEmpty(mEtSilverUse.getText().toString())) {
                    // Steps silver up by one only below mMostSilverCanUse; the watcher recomputes
                    // the total.
                    int useCount = StringUtil.parseInt(mEtSilverUse.getText().toString());
                    if (useCount < mMostSilverCanUse) {
                        mEtSilverUse.setText(String.valueOf(useCount + 1));
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                }
                break;
            case R.id.img_reduce_silver_confirm_order:
                if (!TextUtils.isEmpty(mEtSilverUse.getText().toString())) {
                    // Steps silver down by one, never below 0.
                    int useCount = StringUtil.parseInt(mEtSilverUse.getText().toString());
                    if (useCount > 0) {
                        mEtSilverUse.setText(String.valueOf(useCount - 1));
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                }
                break;
            case R.id.tv_intergral_confirm_order_glod_sliver_exchange:
                // The dialog receives the current gold balance. Its callback returns the new
                // balances, with empty strings read as 0, stores them on the order and re-renders,
                // which recomputes the coin caps and refills both inputs.
                mGoldSilverCoinExchangeDialog = new GoldSilverCoinExchangeDialog(this, mOrderInfo.getUser_all_gold()).setCallBack(new GoldSilverCoinExchangeDialog.GoldSilverCoinExchangeInterface() {
                    @Override
                    public void click(int index, GoldSilverResult result) {
                        int useGoldCoinNumber = 0, useSilverCoinNumber = 0;
                        useGoldCoinNumber = !TextUtils.isEmpty(result.getUser_gold()) ? StringUtil.parseInt(result.getUser_gold()) : 0;
                        useSilverCoinNumber = !TextUtils.isEmpty(result.getUser_silver()) ? StringUtil.parseInt(result.getUser_silver()) : 0;
                        mOrderInfo.setUser_all_gold(useGoldCoinNumber);
                        mOrderInfo.setUser_all_silver(useSilverCoinNumber);
                        if (mOrderInfo != null) {
                            updateIntergralOrderdetail();
                        }
                    }
                });
                mGoldSilverCoinExchangeDialog.show();
                break;
            case R.id.tv_submit_order:
                // Submit checks run in order: address first, then the ID card for cross-border
                // orders.
                if (TextUtils.isEmpty(mAddressId)) {
                    toast("请选择收货地址");
                    return;
                }

                if (isCrossBorder && TextUtils.isEmpty(mEtIdcard.getText().toString())) {
                    toast("因海关需要，请填写收货人身份证号");
                    return;
                }
                int goldNum = 0, silverNum = 0;
                goldNum = !TextUtils.isEmpty(mEtGoldUse.getText()) ? StringUtil.parseInt(mEtGoldUse.getText().toString().trim()) : 0;
                silverNum = !TextUtils.isEmpty(mEtSilverUse.getText()) ? StringUtil.parseInt(mEtSilverUse.getText().toString().trim()) : 0;

                // With no coins used, no password is needed and the order is submitted with an
                // empty code.
                if (goldNum <= 0 && silverNum <= 0) {
                    submitOrder("");
                } else {
                    // The dialog is dismissed and cleared before submitting so that onKeyDown no
                    // longer treats it as open.
                    mGoldSilverCoinVerificationDialog = new GoldSilverCoinVerificationDialog(this, false).setCallBack(new GoldSilverCoinVerificationDialog.GoldSilverCoinVerificationInterface() {
                        @Override
                        public void verificaSure(String pw) {
                            mGoldSilverCoinVerificationDialog.dismiss();
                            mGoldSilverCoinVerificationDialog = null;
                            submitOrder(pw);
                        }
                    });
                    mGoldSilverCoinVerificationDialog.show();
                }

                break;
        }
    }


    /**
     * @return 优惠券可用张数
     */
    private int getCouponNum() {
        // Counts non-null tickets whose type_min_money is at most the subtotal of all_price minus
        // plus price and the entered coins. The parsed values are used as they are. Example:
        // subtotal 30 with minimums 20, 30 and 50 gives 2.
        int useGoldNum = 0, useSilverNum = 0;
        useGoldNum = !TextUtils.isEmpty(mEtGoldUse.getText().toString()) ? StringUtil.parseInt(mEtGoldUse.getText().toString()) : 0;
        useSilverNum = !TextUtils.isEmpty(mEtSilverUse.getText().toString()) ? StringUtil.parseInt(mEtSilverUse.getText().toString()) : 0;

        double couponMoney = 0;
        double plusPrice = StringUtil.parseDouble(mOrderInfo.getPlus_price());

        if (mOrderInfo != null) {
            couponMoney = mOrderInfo.getAll_price() - plusPrice - useGoldNum - useSilverNum;
            int couponNum = 0;
            if (mOrderInfo != null && mOrderInfo.getTickets() != null) {
                for (TicketBean ticket : mOrderInfo.getTickets()) {
                    if (ticket != null) {
                        if (ticket.getType_min_money() <= couponMoney) {
                            couponNum++;
                        }
                    }
                }
            }
            return couponNum;
        } else {
            return 0;
        }
    }

    private void addListener() {
        // Both watchers follow the same steps: strip leading zeros, clamp to the cap, set the plus
        // and minus icons, then recompute the total. An empty field is turned back into "0".
        mEtGoldUse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    //如果长度大于一切第一位是0，则替换
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        // The lookahead keeps the last character, so "007" becomes "7" and "00"
                        // becomes "0". The setText re-enters this watcher with the cleaned text,
                        // and the outer call continues with the cleaned value.
                        s = s.toString().replaceAll("^(0+(?=.))", "");
                        mEtGoldUse.setText(s);
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }
                    int currnetNumber = StringUtil.parseInt(s.toString().trim());

                    // Clamping with setText re-enters the watcher with the cap, which sets the
                    // icons and total for the clamped value.
                    if (currnetNumber > mMostGoldCanUse) {
                        mEtGoldUse.setText(String.valueOf(mMostGoldCanUse));
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);//输入的超出了可用的，就不允许加了，置灰
                    }
                    if (currnetNumber == mMostGoldCanUse) {
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);//如果editext输入的就是可用的，也不允许加了，置灰
                    }

                    if (currnetNumber < mMostGoldCanUse) {
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add);//如果当前可用的没有达到最大值，说明可以继续加，就要恢复可点击状态
                    }

                    // At 0 the minus icon is greyed out, matching the lower bound in the minus
                    // click handler.
                    if (currnetNumber == 0) {
                        mImgGoldReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce_gray);//置灰
                    } else {
                        mImgGoldReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce);//可以点击
                    }
                    updateTotal();
                } else {
                    // An empty field is refilled with "0", which re-enters the watcher and updates
                    // icons and total, so the field never stays empty.
                    mEtGoldUse.setText("0");
                    mEtGoldUse.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // Mirrors the gold watcher against mMostSilverCanUse, using the same icon resources.
        mEtSilverUse.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    //如果长度大于一切第一位是0，则替换
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        s = s.toString().replaceAll("^(0+(?=.))", "");
                        mEtSilverUse.setText(s);
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                    int currnetNumber = StringUtil.parseInt(s.toString().trim());

                    if (currnetNumber > mMostSilverCanUse) {
                        mEtSilverUse.setText(String.valueOf(mMostSilverCanUse));
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);//输入的超出了可用的，就不允许加了，置灰
                    }
                    if (currnetNumber == mMostSilverCanUse) {
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);//如果editext输入的就是可用的，也不允许加了，置灰
                    }

                    if (currnetNumber < mMostSilverCanUse) {
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add);//如果当前可用的没有达到最大值，说明可以继续加，就要恢复可点击状态
                    }

                    if (currnetNumber == 0) {
                        mImgSilverReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce_gray);//置灰
                    } else {
                        mImgSilverReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce);//可以点击
                    }
                    updateTotal();
                } else {
                    mEtSilverUse.setText("0");
                    mEtSilverUse.setSelection(1);
                }
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * 提交生成订单
     */
    private void submitOrder(String password) {
        // Fills the common fields, then adds type-specific ones. Type 1 adds the cart ids and the
        // code. Type 2 adds the first item's quantity. Type 4 adds the code and the first item's
        // id, spec price id and quantity. Type 3 adds a fixed quantity of 1 and the first item's
        // id. Any other type sends only the common fields. The reply arrives in submitOrderResult.
        int useGoldNum = 0, useSilverNum = 0;
        useGoldNum = !TextUtils.isEmpty(mEtGoldUse.getText().toString()) ? StringUtil.parseInt(mEtGoldUse.getText().toString()) : 0;
        useSilverNum = !TextUtils.isEmpty(mEtSilverUse.getText().toString()) ? StringUtil.parseInt(mEtSilverUse.getText().toString()) : 0;
        String remark = mEtRemark.getText().toString().trim();
        SubmitOrderRequest request = new SubmitOrderRequest();
        // The ID card text is sent for every order; it is only required for cross-border orders.
        request.setId_card(mEtIdcard.getText().toString());
        request.setAddress_id(mAddressId);
        request.setTicket_id(mTicketId);
        request.setUser_remark(remark);
        request.setCount_gold(useGoldNum);
        request.setCount_silver(useSilverNum);
        request.setType(mOrderType);
        List<ConfirmOrderGoodsBean> data = mOrderInfo.getData();
        switch (mOrderType) {
            case 1:
                request.setIds(mOrderIds);
                if (!TextUtils.isEmpty(password)) {
                    request.setCode(password);
                }
                break;
            case 2:
                if (data != null && data.size() > 0) {
                    ConfirmOrderGoodsBean good = data.get(0);
                    if (good != null) {
                        request.setGood_num(good.getGood_num());
                    }
                }
                break;
            case 4:
                if (!TextUtils.isEmpty(password)) {
                    request.setCode(password);
                }
                if (data != null && data.size() > 0) {
                    ConfirmOrderGoodsBean good = data.get(0);
                    if (good != null) {
                        request.setGoods_id(good.getGood_id());
                        request.setGood_spec_price_id(good.getGood_spec_price_id());
                        request.setGood_num(good.getGood_num());
                    }
                }
                break;
            case 3:
                request.setGood_num(1);

                if (data != null && data.size() > 0) {
                    ConfirmOrderGoodsBean good = data.get(0);
                    if (good != null) {
                        request.setGoods_id(good.getGood_id());
                    }
                }
                break;
        }

        // The reply comes back through submitOrderResult.
        mPresenter.submitOrderRequest(request);
    }

    /**
     * 查询运费
     */
    private void queryFreight() {
        // The count sent is the number of line items, not the sum of quantities.
        int num = 0; // 商品数量
        if (mOrderInfo != null) {
            List<ConfirmOrderGoodsBean> data = mOrderInfo.getData();
            if(data != null && data.size() > 0){
                num = data.size();
            }
        }
        FreightRequest request = new FreightRequest();
        // The cart ids, chosen address and order type are always sent; the reply updates freight
        // in queryFreightResult.
        request.setIds(mOrderIds);
        request.setAddress_id(mAddressId);
        request.setType(mOrderType);
        request.setNum(num);
        if (mOrderType == 3 || mOrderType == 4) { //类型3和4单独传商品id。
            List<ConfirmOrderGoodsBean> data = mOrderInfo.getData();
            if (data != null && data.size() > 0) {
                ConfirmOrderGoodsBean good = data.get(0);
                if (good != null) {
                    request.setGoods_id(good.getGood_id());
                }
            }
        }
        // Runs after each address pick, so the freight always matches the latest mAddressId.
        mPresenter.queryFreightRequest(request);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Request 1 is the address picker. Only result code 2 with a UserAddressBean, keyed by its
        // simple class name, updates the page.
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case 1:
                if (resultCode == 2) {
                    UserAddressBean addressBean = (UserAddressBean) data.getSerializableExtra(UserAddressBean.class.getSimpleName());
                    if (addressBean != null) {
                        mRlReceive.setVisibility(View.VISIBLE);
                        mTvChooceReceive.setVisibility(View.GONE);
                        mTvReceiveName.setText(addressBean.getReceive_name());
                        mTvReceiveMobile.setText(addressBean.getPhone() + "");
                        mTvReceiveAddress.setText("收货地址：" + addressBean.getDetail_address() + addressBean.getAddress());
                        // The new id replaces any address from the snapshot and is used by both
                        // freight and submit.
                        mAddressId = addressBean.getId();
                        queryFreight();
                    }
                }
                break;
        }
    }

    /**
     * The empty overrides below are ShopCartContact.View callbacks that this page does not act on.
     */
    @Override
    public void confirmOrderResult(ConfirmOrderResult result) {

    }

    @Override
    public void queryLifeBeautyRecommendResult(List<LifeBeautyServiceResult> results) {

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
    public void queryShopCarRecommendResult(List<IntegralGoodsBean> results) {

    }

    @Override
    public void queryShopCartResult(ShopCartResult result) {

    }

    @Override
    public void submitOrderResult(SubmitOrderResult result) {
        // A null result is ignored, so the user stays on this page.
        if (result == null) {
            return;
        }

        //友盟计数
        Map<String, String> map = new HashMap<>();
        map.put("order_type", mOrderType + "");
        // Records a goods_order analytics event tagged with the order type through MobclickAgent.
        MobclickAgent.onEvent(this, "goods_order", map);

        // An exact zero means nothing is left to pay: it records the pay event and opens the
        // success page. Otherwise the result is passed to the pay page.
        if (result.getOrder_price() == 0) { //需要支付的金额为0时直接进入支付成功页。
            umengCount();
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", mOrderType);
            bundle.putDouble("order_price", result.getOrder_price());
            ActivityTools.startActivityBundle(this, OrderPaySuccessActivity.class, bundle, true);
        } else {

            Bundle bundle = new Bundle();
            bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), result);
            bundle.putInt("order_type", mOrderType);
            ActivityTools.startActivityBundle(this, OrderPayActivity.class, bundle, true);
        }
    }

    private void umengCount() {
        //友盟计数
        Map<String, String> map = new HashMap<>();
        // Types 2 and 3 get their own labels; every other type is reported as "common". The event
        // value is always 0.
        switch (mOrderType) {
            default:
                map.put("order_type", "common");
                break;
            case 2:
                map.put("order_type", "sign_mask");
                break;
            case 3:
                map.put("order_type", "sign_purchase");
                break;
        }
        MobclickAgent.onEventValue(this, "goods_pay", map, 0);
    }

    @Override
    public void updateShopCartNumberResult() {

    }

    /**
     * 余额支付成功
     */
    @Override
    public void payBalanceResult() {
        // Opens the pay-success page with the order type after a balance payment.
        Bundle bundle = new Bundle();
        bundle.putInt("order_type", mOrderType);
        ActivityTools.startActivityBundle(this, OrderPaySuccessActivity.class, bundle, true);
    }

    @Override
    public void queryFreightResult(FreightResult result) {
        // Replaces the snapshot freight; updateTotal then adds it after the coin and coupon
        // deductions.
        mFreightPrice = result.getFeright_price();
        mTvFreight.setText("¥" + DataUtils.formatPrice(mFreightPrice));
        updateTotal();
    }

    @Override
    public void getWithDrawCreditResult(int creditValue) {

    }

    /**
     * 验证支付密码返回结果
     *
     * @param result
     */
    @Override
    public void verifyPasswordResult(VerifyPasswordResult result) {
        // A null result is ignored. On success the order is submitted with no code, since the
        // password has already been checked; on failure a wrong-password toast is shown.
        if (result == null) {
            return;
        }
        if (result.isStatus()) {
            submitOrder("");
        } else {
            toast("密码输入错误");
        }
    }

    /**
     * Passed to the cancel-pay dialog from onKeyDown. Message 18 closes the password dialog and
     * finishes this page.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 18:
                    VDialog.getDialogInstance().closePw();
                    finish();
                    break;
            }
        }
    };

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back shows the cancel dialog and closes any open verification dialog (stopping its
        // countdown first) and any exchange dialog. Returning true keeps the activity open, so it
        // finishes only through message 18.
        if (keyCode == KeyEvent.KEYCODE_BACK) { // 按下的如果是BACK
            VDialog.getDialogInstance().showCancelPayDialog(this, handler);
            if (mGoldSilverCoinVerificationDialog != null && mGoldSilverCoinVerificationDialog.isShowing()) {
                mGoldSilverCoinVerificationDialog.closeCountDownTimer();
                mGoldSilverCoinVerificationDialog.dismiss();
            }
            if (mGoldSilverCoinExchangeDialog != null && mGoldSilverCoinExchangeDialog.isShowing()) {
                mGoldSilverCoinExchangeDialog.dismiss();
            }
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showLoading(String message) {
        // Delegates to the base activity's loading indicator.
        showLoad(message);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }
}
