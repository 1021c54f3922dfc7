/*
 * Shows a confirmation page for ordering a hospital item and submits the order. onCreate requests
 * the item's order detail using the "id" extra, and the presenter answers through
 * getHospitalItemOrderDetailResult, which stores the result and renders it with
 * updateHospitalItemOrderDetail. That method picks one of three layouts by activity_status: 2
 * shows an activity price, 4 shows the full price with gold or silver coin deduction, an optional
 * plus reduction and coupons, and any other value shows a reservation price. In the status 4
 * layout, coin edits, coin buttons and coupon picks all pass through updateTotal, which recomputes
 * the payable total from shared fields. Submitting builds a HospitalItemToOrderingRequest, asking
 * for a verification code first when coins are used. The order result then opens either a success
 * page or a payment page, and back presses are routed through a cancel dialog.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.bean.MessageEvent;
import com.garbefen.mmk.keystore.bean.TicketBean;
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl;
import com.garbefen.mmk.keystore.http.message.request.HospitalItemToOrderingRequest;
import com.garbefen.mmk.keystore.http.message.request.IdRequest;
import com.garbefen.mmk.keystore.http.message.result.HospitalItemOrderResult;
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult;
import com.garbefen.mmk.keystore.mvp.cotract.HospitalItemOrderPayContact;
import com.garbefen.mmk.keystore.mvp.model.HospitalItemOrderPayModel;
import com.garbefen.mmk.keystore.mvp.presenter.HospitalItemOrderPayPresenter;
import com.garbefen.mmk.keystore.util.ActivityTools;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.weex.utils.ColorUtil;
import com.garbefen.mmk.keystore.widget.BaseToolbar;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinExchangeDialog;
import com.garbefen.mmk.keystore.widget.GoldSilverCoinVerificationDialog;
import com.garbefen.mmk.keystore.widget.VDialog;

import java.math.BigDecimal;
import java.util.List;
import java.util.Objects;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HospitalItemFullOrderConfirmActivity extends BaseAbstractActivity<HospitalItemOrderPayPresenter, HospitalItemOrderPayModel> implements HospitalItemOrderPayContact.View {
    @BindView(R.id.iv_order_confirm_photo)
    AppCompatImageView ivPhoto;
    @BindView(R.id.tv_order_confirm_project_name)
    AppCompatTextView tvName;
    @BindView(R.id.tv_order_confirm_price)
    AppCompatTextView tvPrice;
    @BindView(R.id.tv_order_confirm_total)
    AppCompatTextView tvTotal;
    @BindView(R.id.tv_order_confirm_hospital_name)
    AppCompatTextView tvHospitalName;
    @BindView(R.id.tv_order_confirm_topay)
    AppCompatTextView tvOrderPay;
    @BindView(R.id.tv_hospital_order_confirm_order_price)
    AppCompatTextView tvOrderPrice;
    @BindView(R.id.et_order_confirm_choice_service)
    AppCompatEditText etChoiceServicePhont;
    @BindView(R.id.et_order_confirm_wechat)
    AppCompatEditText etUserWechat;
    @BindView(R.id.ll_coupon_confirm_project_order)
    LinearLayoutCompat mLlCoupon;
    @BindView(R.id.tv_coupon_confirm_project_order)
    AppCompatTextView mTvCoupon;
    @BindView(R.id.img_coupon_confirm_project_order_goright)
    AppCompatImageView mImgCouponGoright;

    @BindView(R.id.tv_order_confirm_ordertype)
    AppCompatTextView tvOderStatu;
    @BindView(R.id.rv_hospitalitem_order_confirm_doctors)
    RecyclerView mRecyclerViewDoctors;
    @BindView(R.id.ll_hospitalitem_order_confirm_doctors)
    LinearLayoutCompat mLlDoctors;
    @BindView(R.id.tv_vip_discount_project_full_order_confirm)
    AppCompatTextView mTvVipDiscount;

    @BindView(R.id.ll_hospital_item_order_confirm_glod_type)
    LinearLayoutCompat llReducePrice;
    @BindView(R.id.ll_use_gold_confirm_order)
    LinearLayoutCompat llGoldReduce;
    @BindView(R.id.ll_use_silver_confirm_order)
    LinearLayoutCompat llSilverReduce;
    @BindView(R.id.tv_hospital_item_order_confirm_reduce_credit)
    AppCompatTextView tvReduceCredit;
    @BindView(R.id.et_total_gold_canuse_hospital_confirm_order)
    AppCompatEditText mEtGoldUse;
    @BindView(R.id.et_total_silver_canuse_hospital_confirm_order)
    AppCompatEditText mEtSilverUse;
    @BindView(R.id.img_hospital_item_order_confirm_glod_type)
    AppCompatImageView imgReduceTypePrice;
    @BindView(R.id.img_add_gold_confirm_order)
    AppCompatImageView mImgGoldAdd;
    @BindView(R.id.img_reduce_gold_confirm_order)
    AppCompatImageView mImgGoldReduce;
    @BindView(R.id.img_add_silver_confirm_order)
    AppCompatImageView mImgSilverAdd;
    @BindView(R.id.img_reduce_silver_confirm_order)
    AppCompatImageView mImgSilverReduce;
    @BindView(R.id.tv_usercount_gold_canuse_confirm_order)
    AppCompatTextView mTvUserGold;
    @BindView(R.id.tv_usercount_silver_canuse_confirm_order)
    AppCompatTextView mTvUserSilver;

    @BindView(R.id.rl_plus_reduce_hospitalitem_confirm_order)
    RelativeLayout rlPlusReduce;
    @BindView(R.id.tv_plus_reduce_hospitalitem_confirm_order)
    AppCompatTextView tvPlusReduce;

    @BindView(R.id.rl_discount_project_order_confirm)
    RelativeLayout mRlDiscount;
    @BindView(R.id.tv_discount_project_order_confirm)
    AppCompatTextView mTvDiscount;
    @BindView(R.id.ll_silver_exchange_confirm_order)
    LinearLayoutCompat llSilverExchange;

    @BindView(R.id.tv_glod_reduce_hospitalitem_confirm_order)
    AppCompatTextView mTvOrderGoldReduce;
    @BindView(R.id.rl_glod_reduce_hospitalitem_confirm_order)
    RelativeLayout mRlOrderGlodReduce;

    @BindView(R.id.tv_silver_reduce_hospitalitem_confirm_order)
    AppCompatTextView mTvOrderSilverReduce;
    @BindView(R.id.rl_silver_reduce_hospitalitem_confirm_order)
    RelativeLayout mRlOrderSilverReduce;

    /**
     * Always this activity; the doctor adapter and the coupon dialog use it as their context.
     */
    private HospitalItemFullOrderConfirmActivity mContext;
    /**
     * Item id from the "id" intent extra, or -1 when the extra is absent; it is sent as a string
     * in every detail request.
     */
    private int mHospitalItemId;
    /**
     * Starts as an empty instance so reads made before the response arrives do not touch null;
     * getHospitalItemOrderDetailResult replaces it, and the coin exchange callback edits its
     * balances in place.
     */
    private HospitalItemOrderResult mHospitalItemOrderResult = new HospitalItemOrderResult();
    private BaseQuickAdapter mProjectDoctorsAdapter;
    private String mTelPhone;
    /**
     * Coupon chosen in the coupon dialog, or null for none; updateTotal clears it when the amount
     * left after coins and the plus reduction drops below the coupon's minimum spend.
     */
    private TicketBean mCheckedTicket;
    /**
     * Ticket id sent with the order, where "0" stands for no coupon; it is kept in step with
     * mCheckedTicket and passed back to the coupon dialog as the current choice.
     */
    private String mTicketId = "0";
    /**
     * Gold cap: the smaller of the account's gold and deduction_credit. It bounds the gold field,
     * its add button and its watcher, and stays 0 unless deduction_method is 1.
     */
    private int mMostGoldCanUse;
    /**
     * Silver cap, the silver counterpart of mMostGoldCanUse; it is only set when deduction_method
     * is 2.
     */
    private int mMostSilverCanUse;
    private int mItemCanUserreduceCredit;
    private GoldSilverCoinVerificationDialog mGoldSilverCoinVerificationDialog;
    private GoldSilverCoinExchangeDialog mGoldSilverCoinExchangeDialog;
    /**
     * Project price parsed to a double, the base from which coin deductions are subtracted; it is
     * only assigned in the activity_status 4 branch.
     */
    private double mAllProjectPrice;
    /**
     * Plus reduction computed by the latest updateTotal, rounded to cents; coupon counting and the
     * coupon dialog subtract it, so those reads depend on updateTotal having run first.
     */
    private double mReducePlus;

    @Override
    public void initPresenter() {
        // Hands this activity and the model to the presenter, which later reports back through the
        // View callbacks below.
        mPresenter.setVM(this, this, mModel);
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Initial title only; getHospitalItemOrderDetailResult resets it once the activity_status
        // is known.
        builder.setTitle("确认预约");
        return builder;
    }

    @Override
    protected int loadLayout() {
        return R.layout.activity_hospital_item_full_order_confirm;
    }

    @Override
    protected void onCreate() {
        // Binding must come first, because every @BindView field used below is null until it runs.
        ButterKnife.bind(this);
        mContext = this;
        // The loading view stays up until getHospitalItemOrderDetailResult calls ShowSuccessView.
        ShowLoadingView();
        // Registration lets handleEventBusMessage reload the detail; onDestroy undoes it.
        EventBus.getDefault().register(this);
        mHospitalItemId = getIntent().getIntExtra("id", -1);
        // The toolbar back button does not finish the activity directly: the cancel dialog gets
        // handler, and only message 18 on it closes the page.
        getToolbar().getmBackButton().setOnClickListener(v -> VDialog.getDialogInstance().showCancelPayDialog(this, handler));
        getHospitalItemOrderDetail();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregistering happens only for a registered subscriber, so onDestroy is harmless if
        // registration never ran.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
    }

    /**
     * Wraps mHospitalItemId in an IdRequest; the presenter delivers the answer to
     * getHospitalItemOrderDetailResult. It runs at creation and again on each type 1 EventBus
     * message.
     */
    private void getHospitalItemOrderDetail() {
        IdRequest request = new IdRequest();
        request.setId(String.valueOf(mHospitalItemId));
        mPresenter.getHospitalItemOrderDetailRequest(request);
    }

    /**
     * 监听金币,银币输入框变化
     */
    private void addUseIntergralEditWather() {
        // The gold watcher normalises the typed text, clamps it to mMostGoldCanUse, greys the add
        // and reduce icons at the limits and recomputes the total. Each setText inside it runs the
        // watcher again with the new text.
        mEtGoldUse.addTextChangedListener(new TextWatcher() {

            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    // Strips leading zeros while the lookahead keeps the last digit, so "007"
                    // becomes "7" and "00" becomes "0"; a lone "0" is left alone because the
                    // length must exceed one.
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        CharSequence newContent = s.toString().replaceAll("^(0+(?=.))", "");
                        mEtGoldUse.setText(newContent);
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }

                    // Text that Integer.parseInt rejects, such as an int overflow, comes back as
                    // Integer.MAX_VALUE, so it is treated as over the cap. With a cap of 50,
                    // typing "80" rewrites the field to "50" and greys the add icon.
                    int parseIntegerResult = parseCoinCount(s.toString());
                    if (parseIntegerResult > mMostGoldCanUse) {
                        mEtGoldUse.setText(String.valueOf(mMostGoldCanUse));
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);
                    }
                    if (parseIntegerResult == mMostGoldCanUse) {
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);
                    }
                    if (parseIntegerResult < mMostGoldCanUse) {
                        mImgGoldAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add);
                    }
                    // The reduce icon is grey only at zero, matching the reduce button, which does
                    // nothing below one.
                    if (parseIntegerResult == 0) {
                        mImgGoldReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce_gray);
                    } else {
                        mImgGoldReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce);
                    }
                    // Recomputes the total, plus reduction and coupon eligibility for the new coin
                    // amount.
                    updateTotal();
                } else {
                    // An emptied field is reset to "0" so the field never stays blank. The cursor
                    // goes after that single character, and the reset runs the watcher again with
                    // "0".
                    mEtGoldUse.setText("0");
                    mEtGoldUse.setSelection(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });

        // Same rules as the gold watcher, applied to the silver field against mMostSilverCanUse.
        mEtSilverUse.addTextChangedListener(new TextWatcher() {
            @SuppressLint("SetTextI18n")
            @Override
            public void onTextChanged(final CharSequence s, int start, int before, int count) {
                if (!TextUtils.isEmpty(s)) {
                    if (s.toString().length() > 1 && s.toString().startsWith("0")) {
                        CharSequence newContent = s.toString().replaceAll("^(0+(?=.))", "");
                        mEtSilverUse.setText(newContent);
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                    int parseIntegerResult = parseCoinCount(s.toString());
                    if (parseIntegerResult > mMostSilverCanUse) {
                        mEtSilverUse.setText(String.valueOf(mMostSilverCanUse));
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);
                    }
                    if (parseIntegerResult == mMostSilverCanUse) {
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add_gray);
                    }
                    if (parseIntegerResult < mMostSilverCanUse) {
                        mImgSilverAdd.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_add);
                    }
                    if (parseIntegerResult == 0) {
                        mImgSilverReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce_gray);
                    } else {
                        mImgSilverReduce.setImageResource(R.mipmap.icon_intergral_confirm_order_glod_reduce);
                    }

                    updateTotal();
                } else {
                    mEtSilverUse.setText("0");
                    mEtSilverUse.setSelection(1);
                }
            }

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    /**
     * Returns Integer.MAX_VALUE for any text Integer.parseInt rejects, so the watchers'
     * greater-than-cap check clamps oversized or non-numeric input.
     */
    private static int parseCoinCount(String text) {
        try {
            return Integer.parseInt(text);
        } catch (NumberFormatException e) {
            return Integer.MAX_VALUE;
        }
    }

    /**
     * Renders the loaded detail. It runs after each detail response and again after a coin
     * exchange, so every visibility and cap is recomputed from mHospitalItemOrderResult each time.
     */
    private void updateHospitalItemOrderDetail() {
        String imgaePath = "https://img.assets.example/" + mHospitalItemOrderResult.getImage();
        String phoneNum = null;
        // A referee phone stored with the local user is pre-filled and locked, so the service
        // phone cannot be edited when one exists.
        if (UserInfoDaoImpl.queryUserInfo() != null) {
            phoneNum = UserInfoDaoImpl.queryUserInfo().getReferee_phone();
        }
        if (!TextUtils.isEmpty(phoneNum)) {
            etChoiceServicePhont.setEnabled(false);
            etChoiceServicePhont.setText(phoneNum);
        }
        ImageLoaderUtils.display(this, ivPhoto, imgaePath);
        tvName.setText(mHospitalItemOrderResult.getName());
        // The VIP discount label shows only when plus_title is non-empty.
        if (!TextUtils.isEmpty(mHospitalItemOrderResult.getPlus_title())) {
            mTvVipDiscount.setVisibility(View.VISIBLE);
            mTvVipDiscount.setText(mHospitalItemOrderResult.getPlus_title());
        } else {
            mTvVipDiscount.setVisibility(View.GONE);
        }
        //mIs_plus 【0 普通用户 ;1 plus会员】为0的时候不显示plus立即减免
        if (mHospitalItemOrderResult.getIs_plus() == 1) {
            tvPlusReduce.setVisibility(View.VISIBLE);
            // Placeholder; updateTotal writes the real plus reduction later in the status 4
            // branch.
            tvPlusReduce.setText("￥0.00");
        } else {
            tvPlusReduce.setVisibility(View.GONE);
            rlPlusReduce.setVisibility(View.GONE);
        }
        // Status 2 hides every deduction, coupon, discount and plus row, and shows the activity
        // project price as the order price, unit price and total. If activity_project is null,
        // those three labels keep whatever they held before.
        if (mHospitalItemOrderResult.getActivity_status() == 2) {
            llReducePrice.setVisibility(View.GONE);
            mLlCoupon.setVisibility(View.GONE);
            llGoldReduce.setVisibility(View.GONE);
            llSilverReduce.setVisibility(View.GONE);
            llSilverExchange.setVisibility(View.GONE);
            tvReduceCredit.setVisibility(View.GONE);
            mRlOrderGlodReduce.setVisibility(View.GONE);
            mRlOrderSilverReduce.setVisibility(View.GONE);
            mRlDiscount.setVisibility(View.GONE);
            rlPlusReduce.setVisibility(View.GONE);
            tvOderStatu.setVisibility(View.GONE);
            HospitalItemOrderResult.ActivityProject activityProject = mHospitalItemOrderResult.getActivity_project();
            if (activityProject != null) {
                tvOrderPrice.setText(activityProject.getActivity_project_price());
                tvPrice.setText(activityProject.getActivity_project_price());
                tvTotal.setText(activityProject.getActivity_project_price());
            }
        } else if (mHospitalItemOrderResult.getActivity_status() == 4) {
            tvOrderPrice.setText(mHospitalItemOrderResult.getProject_price());
            tvPrice.setText(mHospitalItemOrderResult.getProject_price());
            // A deduction_credit of 0 hides the credit label and both coin rows. Otherwise the
            // rows are shown, and the deduction_method checks below may hide some again.
            mItemCanUserreduceCredit = mHospitalItemOrderResult.getDeduction_credit();
            if (mItemCanUserreduceCredit == 0) {
                tvReduceCredit.setVisibility(View.GONE);
                llGoldReduce.setVisibility(View.GONE);
                llSilverReduce.setVisibility(View.GONE);
            } else {
                tvReduceCredit.setVisibility(View.VISIBLE);
                llReducePrice.setVisibility(View.VISIBLE);
                llGoldReduce.setVisibility(View.VISIBLE);
                llSilverReduce.setVisibility(View.VISIBLE);
                String priceStr = String.format("积分可抵%d", mItemCanUserreduceCredit);
                tvReduceCredit.setText(priceStr);
            }
            // mAllProjectPrice must be set before updateTotal, because getAmountAfterDeduction
            // subtracts the coins from it.
            mAllProjectPrice = StringUtil.parseDouble(mHospitalItemOrderResult.getProject_price());
            tvOderStatu.setVisibility(View.GONE);
            tvPrice.setText(mHospitalItemOrderResult.getProject_price());
            //0不抵扣 1金币 2银币
            int ticketType = mHospitalItemOrderResult.getDeduction_method();
            if (ticketType == 0) {
                llReducePrice.setVisibility(View.GONE);
                llGoldReduce.setVisibility(View.GONE);
                llSilverReduce.setVisibility(View.GONE);
                llSilverExchange.setVisibility(View.GONE);
                mRlOrderGlodReduce.setVisibility(View.GONE);
                mRlOrderSilverReduce.setVisibility(View.GONE);
            }
            if (ticketType == 1) {
                // Example: 120 gold in the account and a deduction_credit of 50 give a cap of 50.
                // The field is pre-filled with it, so the largest allowed deduction applies by
                // default.
                mMostGoldCanUse = Math.min(mHospitalItemOrderResult.getUse_gold(),
                        mHospitalItemOrderResult.getDeduction_credit());
                imgReduceTypePrice.setImageResource(R.mipmap.icon_intergral_gold_reduce);
                mEtGoldUse.setText(String.valueOf(mMostGoldCanUse));
                String priceStr = String.format("金币可抵扣%d元", mHospitalItemOrderResult.getDeduction_credit());
                tvReduceCredit.setText(priceStr);
                tvReduceCredit.setTextColor(ColorUtil.parseColor("#F5D040"));
                String userGold = String.format("账户剩余金币%d", mHospitalItemOrderResult.getUse_gold());
                mTvUserGold.setText(userGold);
                llSilverReduce.setVisibility(View.GONE);
                llSilverExchange.setVisibility(View.GONE);
                mRlOrderSilverReduce.setVisibility(View.GONE);
                // A deduction_credit of zero or less leaves no usable gold row, so the row is
                // hidden.
                if (mHospitalItemOrderResult.getDeduction_credit() <= 0) {
                    llGoldReduce.setVisibility(View.GONE);
                }
            }
            // Silver mirrors the gold branch, using use_sliver as the balance and hiding the gold
            // rows.
            if (ticketType == 2) {
                mMostSilverCanUse = Math.min(mHospitalItemOrderResult.getUse_sliver(),
                        mHospitalItemOrderResult.getDeduction_credit());
                imgReduceTypePrice.setImageResource(R.mipmap.icon_intergral_silver_reduce);
                mEtSilverUse.setText(String.valueOf(mMostSilverCanUse));
                String priceStr = String.format("银币可抵扣%d元", mHospitalItemOrderResult.getDeduction_credit());
                tvReduceCredit.setText(priceStr);
                tvReduceCredit.setTextColor(ColorUtil.parseColor("#A5B3B9"));
                String userSilver = String.format("账户剩余银币%d", mHospitalItemOrderResult.getUse_sliver());
                mTvUserSilver.setText(userSilver);
                llGoldReduce.setVisibility(View.GONE);
                mRlOrderGlodReduce.setVisibility(View.GONE);
                if (mHospitalItemOrderResult.getDeduction_credit() <= 0) {
                    llSilverReduce.setVisibility(View.GONE);
                }
            }
            // Order matters here. updateTotal first prices the pre-filled coin value and sets
            // mReducePlus, setCanUseCoupon then counts coupons against that amount, and only then
            // are the watchers attached. On the first render, the pre-fills above therefore do not
            // fire a watcher.
            updateTotal();
            setCanUseCoupon();
            addUseIntergralEditWather();

        } else {
            // Any other status is a reservation: no deductions or coupons are computed, and only
            // the appointment price is shown.
            llReducePrice.setVisibility(View.GONE);
            llGoldReduce.setVisibility(View.GONE);
            llSilverReduce.setVisibility(View.GONE);
            tvReduceCredit.setVisibility(View.GONE);
            tvOderStatu.setText("预约价");
            //除去红包的其他价格
            tvPrice.setText(mHospitalItemOrderResult.getAppointment_price());
            tvTotal.setText(mHospitalItemOrderResult.getAppointment_price());
            //需要支付预约金
            tvOrderPrice.setText(mHospitalItemOrderResult.getAppointment_price());
        }
        tvHospitalName.setText(mHospitalItemOrderResult.getHospitals_name());
    }

    /**
     * 根据可用的优惠券更新优惠券状态
     */
    @SuppressLint("SetTextI18n")
    private void setCanUseCoupon() {
        // With no eligible coupon, the label reads as none in grey. Otherwise it shows the count
        // and reveals the arrow that leads into the coupon dialog.
        int count = getCouponNum();
        if (count == 0) {
            mTvCoupon.setText("无可用优惠券");
            mTvCoupon.setTextColor(getResources().getColor(R.color.white_gray));
        } else {
            mTvCoupon.setTextColor(ColorUtil.parseColor("#1D1D1D"));
            mImgCouponGoright.setVisibility(View.VISIBLE);
            mTvCoupon.setText(String.format("%d张可用", count));
        }
    }

    /**
     * 获取所有可用优惠券张数
     */
    private int getCouponNum() {
        // Counts coupons whose minimum spend is at most the price after coins minus the last plus
        // reduction. Example: price 300, 50 gold and a plus reduction of 25 leave 225, so a coupon
        // with a 200 minimum counts and one with a 250 minimum does not. Calling
        // getAmountAfterDeduction also refreshes the coin summary labels.
        double afterAmount = getAmountAfterDeduction();
        afterAmount = afterAmount - mReducePlus;
        int count = 0;
        if (mHospitalItemOrderResult != null && mHospitalItemOrderResult.getTicket() != null) {
            for (TicketBean ticketBean : mHospitalItemOrderResult.getTicket()) {
                if (ticketBean != null && ticketBean.getType_min_money() <= afterAmount) {
                    count++;
                }
            }
        }
        return count;
    }

    /**
     * 获取金币或银币抵扣后的价格
     */
    private double getAmountAfterDeduction() {
        //金额抵扣
        String reduceAmount = "";
        //1金币 2银币
        int ticketType = mHospitalItemOrderResult.getDeduction_method();
        if (ticketType == 1) {
            reduceAmount = Objects.requireNonNull(mEtGoldUse.getText()).toString();
            mTvOrderGoldReduce.setText(reduceAmount);
            mRlOrderSilverReduce.setVisibility(View.GONE);
        }
        if (ticketType == 2) {
            reduceAmount = Objects.requireNonNull(mEtSilverUse.getText()).toString();
            mTvOrderSilverReduce.setText(reduceAmount);
            mRlOrderGlodReduce.setVisibility(View.GONE);
        }
        int reduceAmountNum = 0;
        if (!TextUtils.isEmpty(reduceAmount)) {
            reduceAmountNum = StringUtil.parseInt(reduceAmount);
        }
        // A negative parse result is treated as no deduction, which keeps the price from going up.
        if (reduceAmountNum < 0) {
            reduceAmountNum = 0;
        }

        // Subtracts in decimal through BigDecimal built from the string forms, then converts back;
        // for example, 299.5 minus 50 gives 249.5. The result is not clamped here, because
        // updateTotal clamps the final total.
        BigDecimal projectPriceBig = new BigDecimal(String.valueOf(mAllProjectPrice));
        BigDecimal reduceAmountBig = new BigDecimal(String.valueOf(reduceAmountNum));
        return projectPriceBig.subtract(reduceAmountBig).doubleValue();
    }

    @SuppressLint("SetTextI18n")
    private void updateTotal() {
        // Worked case: price 300 less 50 gold is 250. A plus_ratio of 0.1 gives a reduction of 25.
        // A coupon with a 200 minimum and a value of 30 is eligible because 200 ≤ 225, so 250 − 30
        // − 25 = 195 and the total shows "195.00".
        double afterDeduction = getAmountAfterDeduction();
        mReducePlus = StringUtil.parseDouble(mHospitalItemOrderResult.getPlus_ratio()) * afterDeduction;
        // Rounds the plus reduction to cents; it is computed on the amount before any coupon is
        // taken off.
        mReducePlus = Math.round(mReducePlus * 100) / 100.0;
        if (mCheckedTicket != null) {
            // The coupon stays only while its minimum spend fits the amount after coins and the
            // plus reduction. Otherwise it is dropped, the ticket id goes back to "0", the
            // discount label resets and the count is refreshed.
            boolean canUsed = mCheckedTicket.getType_min_money() <= (afterDeduction - mReducePlus);
            if (!canUsed) {
                mCheckedTicket = null;
                mTicketId = "0";
                mTvDiscount.setText("￥0.00");
                setCanUseCoupon();
            } else {
                afterDeduction = afterDeduction - mCheckedTicket.getType_money();
            }
        } else {
            // With no coupon chosen, the count is refreshed on every recompute, so coin edits
            // immediately change how many coupons show as usable.
            mTvDiscount.setText("￥0.00");
            setCanUseCoupon();
        }
        String reduceAppryTv = "￥" + DataUtils.formatPrice(mReducePlus);
        tvPlusReduce.setText(reduceAppryTv);
        afterDeduction = afterDeduction - mReducePlus;
        // Coins, coupon and plus reduction together can exceed the price, so the payable total is
        // floored at zero.
        if (afterDeduction < 0) {
            afterDeduction = 0;
        }
        String afterRedutTv = String.format("%.2f", afterDeduction);
        tvTotal.setText(afterRedutTv);
    }

    @SuppressLint("SetTextI18n")
    @Override
    public void toOrderingHospitalItemResult(SubmitOrderResult resultData) {

    }

    @Override
    public void toFullOrderingHospitalItemResult(SubmitOrderResult resultData) {
        // A zero order price skips payment: it posts a type 5 event and opens the success page
        // with order_type 6. Any other price opens the payment page, carrying the whole result
        // serialised under its class's simple name.
        if (resultData.getOrder_price() == 0) {
            EventBus.getDefault().post(new MessageEvent(5));
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 6);
            bundle.putDouble("order_price", resultData.getOrder_price());
            ActivityTools.startActivityBundle(this, OrderPaySuccessActivity.class, bundle, true);
        } else {
            Bundle bundle = new Bundle();
            bundle.putInt("order_type", 6);
            bundle.putDouble("order_price", resultData.getOrder_price());
            bundle.putSerializable(SubmitOrderResult.class.getSimpleName(), resultData);
            ActivityTools.startActivity(this, OrderPayActivity.class, bundle, false);
        }
    }

    @OnClick({R.id.tv_order_confirm_topay, R.id.tv_coupon_confirm_project_order, R.id.img_add_gold_confirm_order,
            R.id.img_reduce_gold_confirm_order, R.id.img_add_silver_confirm_order, R.id.img_reduce_silver_confirm_order,
            R.id.tv_hospital_confirm_order_glod_sliver_exchange})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_hospital_confirm_order_glod_sliver_exchange:
                //金币银币互兑
                mGoldSilverCoinExchangeDialog = new GoldSilverCoinExchangeDialog(this, mHospitalItemOrderResult.getUse_gold())
                        .setCallBack((type, result) -> {
                            if (type == 1) {
                                mHospitalItemOrderResult.setUse_gold(StringUtil.parseInt(result.getUser_gold()));
                                mHospitalItemOrderResult.setUse_sliver(StringUtil.parseInt(result.getUser_silver()));
                                if (mHospitalItemOrderResult != null) {
                                    updateHospitalItemOrderDetail();
                                }
                            }
                        });
                mGoldSilverCoinExchangeDialog.show();
                break;
            case R.id.tv_order_confirm_topay:
                //提交订单
                mTelPhone = etChoiceServicePhont.getText().toString();
                int exChangeCoinAmount1 = 0;
                int exChangeCoinAmount2 = 0;
                if (!TextUtils.isEmpty(mEtGoldUse.getText())) {
                    exChangeCoinAmount1 = StringUtil.parseInt(mEtGoldUse.getText().toString().trim());
                }
                if (!TextUtils.isEmpty(mEtSilverUse.getText())) {
                    exChangeCoinAmount2 = StringUtil.parseInt(mEtSilverUse.getText().toString().trim());
                }
                // Both fields are read whatever the deduction method, and a verification code is
                // required as soon as either holds a positive amount. The dialog's callback
                // dismisses it, drops the reference and submits with the entered code.
                if (exChangeCoinAmount1 <= 0 && exChangeCoinAmount2 <= 0) {
                    //金币、银币数量为0时无需验证码，直接下单
                    submitPayRequest("");
                } else {
                    //弹出金、银币验证码
                    mGoldSilverCoinVerificationDialog = new GoldSilverCoinVerificationDialog(this, false)
                            .setCallBack((code) -> {
                                mGoldSilverCoinVerificationDialog.dismiss();
                                mGoldSilverCoinVerificationDialog = null;
                                submitPayRequest(code);
                            });
                    mGoldSilverCoinVerificationDialog.show();
                }

                break;
            case R.id.tv_coupon_confirm_project_order:
                //选择优惠券
                VDialog.getDialogInstance().showUserCouponGetDialog(mContext, mHospitalItemOrderResult.getTicket(), new Handler() {
                    @SuppressLint("SetTextI18n")
                    @Override
                    public void handleMessage(Message msg) {
                        super.handleMessage(msg);
                        mCheckedTicket = (TicketBean) msg.obj;
                        if (mCheckedTicket != null) {
                            // A source 3 coupon covers the whole project. Coins are zeroed, and
                            // the discount shows the full project price with a total of "0.00".
                            // These labels are written after the coin fields, whose watchers run
                            // updateTotal, so the fixed values written here are the ones left
                            // showing.
                            if (mCheckedTicket.getSource() == 3) {
                                mEtGoldUse.setText("0");
                                mEtSilverUse.setText("0");
                                tvPlusReduce.setText("￥0.00");
                                mTvDiscount.setText("¥" + DataUtils.formatPrice(StringUtil.parseDouble(mHospitalItemOrderResult.getProject_price())));
                                tvOrderPrice.setText(DataUtils.formatPrice(StringUtil.parseDouble(mHospitalItemOrderResult.getProject_price())));
                                tvTotal.setText("0.00");
                            } else {
                                // Other coupons show their face value, and updateTotal subtracts
                                // it if the coupon is still eligible, or drops it if not.
                                mTvDiscount.setText("¥" + DataUtils.formatPrice(mCheckedTicket.getType_money()));
                                updateTotal();
                            }
                            mTvCoupon.setText(mCheckedTicket.getType_name());
                            mTicketId = mCheckedTicket.getId();
                        } else {
                            // Choosing no coupon resets the id; updateTotal then clears the
                            // discount label and refreshes the count.
                            mTicketId = "0";
                            updateTotal();
                        }
                    }
                }, mTicketId, getAmountAfterDeduction() - mReducePlus);
                break;
            // The step buttons move the field by one within zero and the cap. Each setText runs
            // the field's watcher, which updates the icons and the total, and the cursor is kept
            // at the end.
            case R.id.img_add_gold_confirm_order:
                if (!TextUtils.isEmpty(mEtGoldUse.getText().toString())) {
                    int goldNum = StringUtil.parseInt(mEtGoldUse.getText().toString());
                    if (goldNum < mMostGoldCanUse) {
                        mEtGoldUse.setText(String.valueOf(goldNum + 1));
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }
                }
                break;
            case R.id.img_reduce_gold_confirm_order:
                if (!TextUtils.isEmpty(mEtGoldUse.getText().toString())) {
                    int goldNum = StringUtil.parseInt(mEtGoldUse.getText().toString());
                    if (goldNum > 0) {
                        mEtGoldUse.setText(String.valueOf(goldNum - 1));
                        mEtGoldUse.setSelection(mEtGoldUse.getText().length());
                    }
                }
                break;
            case R.id.img_add_silver_confirm_order:
                if (!TextUtils.isEmpty(mEtSilverUse.getText().toString())) {
                    int silverNum = StringUtil.parseInt(mEtSilverUse.getText().toString());
                    if (silverNum < mMostSilverCanUse) {
                        mEtSilverUse.setText(String.valueOf(silverNum + 1));
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                }
                break;

            case R.id.img_reduce_silver_confirm_order:
                if (!TextUtils.isEmpty(mEtSilverUse.getText().toString())) {
                    int silverNum = StringUtil.parseInt(mEtSilverUse.getText().toString());
                    if (silverNum > 0) {
                        mEtSilverUse.setText(String.valueOf(silverNum - 1));
                        mEtSilverUse.setSelection(mEtSilverUse.getText().length());
                    }
                }
                break;
            default:

                break;
        }

    }

    /**
     * 下单请求
     *
     * @param code 金、银币验证码，无需验证时为空
     */
    private void submitPayRequest(String code) {
        // The order type follows activity_status: 4 for an activity item and 6 for a full-price
        // item; any other status leaves it unset.
        HospitalItemToOrderingRequest request = new HospitalItemToOrderingRequest();
        if (mHospitalItemOrderResult.getActivity_status() == 2) {
            request.setType(4);
        } else if (mHospitalItemOrderResult.getActivity_status() == 4) {
            request.setType(6);
        }
        request.setTicket_id(mTicketId);
        request.setService_phone(mTelPhone);
        request.setWechat(etUserWechat.getText().toString());
        if (mHospitalItemOrderResult != null) {
            request.setProject_id(String.valueOf(mHospitalItemOrderResult.getId()));
            request.setHospital_id(String.valueOf(mHospitalItemOrderResult.getHospital_id()));
        }
        // Only the field for the item's deduction method is sent as use_currency, and the code is
        // attached only when one was entered. With method 0, neither a currency amount nor a code
        // is set.
        int ticketType = mHospitalItemOrderResult.getDeduction_method();
        if (ticketType == 1) {
            if (TextUtils.isEmpty(mEtGoldUse.getText())) {
                request.setUse_currency("0");
            } else {
                if (!TextUtils.isEmpty(code)) {
                    request.setCode(code);
                }
                request.setUse_currency(mEtGoldUse.getText().toString().trim());
            }
        }
        if (ticketType == 2) {
            if (TextUtils.isEmpty(mEtSilverUse.getText())) {
                request.setUse_currency("0");
            } else {
                if (!TextUtils.isEmpty(code)) {
                    request.setCode(code);
                }
                request.setUse_currency(mEtSilverUse.getText().toString().trim());
            }
        }
        // The presenter's answer arrives in toFullOrderingHospitalItemResult.
        mPresenter.toFullOrderingHospitalItemRequest(request);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The hardware back key is consumed and shows the same cancel dialog as the toolbar
        // button, so closing depends on handler receiving message 18.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            VDialog.getDialogInstance().showCancelPayDialog(HospitalItemFullOrderConfirmActivity.this, handler);
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void showErrorTip() {

    }

    @Override
    public void showLoading(String content) {
        showLoad(content);
    }

    @Override
    public void hideLoading() {
        hideLoad();
    }

    @Override
    public void getWithDrawCreditResult(int withDrawResult) {

    }

    @Override
    public void getHospitalItemOrderDetailResult(HospitalItemOrderResult resultData) {
        // The success view is shown before the null check, so a null response removes the loading
        // state but keeps whatever the page already held.
        ShowSuccessView();
        if (resultData == null) {
            return;
        }
        mHospitalItemOrderResult = resultData;
        // Statuses 4 and 2 are purchases, and every other status is a reservation, which sets both
        // the submit label and the title.
        if (mHospitalItemOrderResult.getActivity_status() == 4 || mHospitalItemOrderResult.getActivity_status() == 2) {
            tvOrderPay.setText("立即购买");
            getToolbar().setTitle("确认订单");
        } else {
            tvOrderPay.setText("立即预约");
            getToolbar().setTitle("确认预约");
        }
        if (mHospitalItemOrderResult != null) {
            updateHospitalItemOrderDetail();
            List<HospitalItemOrderResult.ProjectDoctor> doctorsBeans = mHospitalItemOrderResult.getProject_doctors();
            // The doctors section appears only when at least one doctor is listed.
            if (doctorsBeans != null && doctorsBeans.size() > 0) {
                mLlDoctors.setVisibility(View.VISIBLE);
                updateProjectDoctors(doctorsBeans);
            } else {
                mLlDoctors.setVisibility(View.GONE);
            }
        }
    }

    /**
     * @param doctorsBeans 更新项目相关专家
     */
    private void updateProjectDoctors(final List<HospitalItemOrderResult.ProjectDoctor> doctorsBeans) {
        // Each row shows a rounded head image, a VIP mark driven by is_v and the name. Tapping a
        // row opens the doctor detail page with the id as a string.
        mRecyclerViewDoctors.setHasFixedSize(true);
        mRecyclerViewDoctors.setNestedScrollingEnabled(false);
        // The adapter is built only on the first call; later calls replace the list it holds.
        if (mProjectDoctorsAdapter == null) {
            mProjectDoctorsAdapter = new BaseQuickAdapter<HospitalItemOrderResult.ProjectDoctor, BaseViewHolder>(R.layout.layout_hospital_orderconfirm_doctor_list_item, doctorsBeans) {
                @Override
                protected void convert(BaseViewHolder helper, final HospitalItemOrderResult.ProjectDoctor itemData) {
                    AppCompatImageView ivHead = helper.getView(R.id.img_hospital_orderconfirm_doctors_logo);
                    ImageLoaderUtils.displayHeadRound(mContext, ivHead, "https://img.assets.example/" + itemData.getImage());
                    if (itemData.getIs_v() == 0) {
                        helper.setGone(R.id.iv_vip_mark_hospital_orderconfirm, false);
                    } else {
                        helper.setVisible(R.id.iv_vip_mark_hospital_orderconfirm, true);
                    }
                    helper.setText(R.id.tv_hospital_orderconfirm_doctors_name, itemData.getName());
                }
            };
            mProjectDoctorsAdapter.setOnItemClickListener((adapter, view, position) -> {
                // The bounds check keeps a click position from going past the list held by the
                // adapter.
                if (position < adapter.getData().size()) {
                    HospitalItemOrderResult.ProjectDoctor item = (HospitalItemOrderResult.ProjectDoctor) adapter.getData().get(position);
                    if (item != null) {
                        String doctorsId = String.valueOf(item.getId());
                        Bundle bundle = new Bundle();
                        bundle.putString("doctor_id", doctorsId);
                        ActivityTools.startActivity(HospitalItemFullOrderConfirmActivity.this, DoctorDetailActivity.class, bundle, false);
                    }
                }
            });
        } else {
            mProjectDoctorsAdapter.setNewData(doctorsBeans);
        }
        // The adapter is attached on every call, including when only its data was replaced.
        mRecyclerViewDoctors.setAdapter(mProjectDoctorsAdapter);
    }

    /**
     * 收到类型为1的消息时重新获取订单详情
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void handleEventBusMessage(MessageEvent messageEvent) {
        // Runs on the main thread because of the subscription mode; only type 1 triggers a reload,
        // and all other types are ignored.
        if (messageEvent.getType() == 1) {
            getHospitalItemOrderDetail();
        }
    }

    /**
     * Receives replies from the cancel dialog shown by the toolbar back button and the back key.
     * Message 18 closes the popup and finishes the page, and all other messages are ignored.
     */
    Handler handler = new Handler() {
        public void handleMessage(Message msg) {
            if (msg.what == 18) {
                VDialog.getDialogInstance().closePw();
                HospitalItemFullOrderConfirmActivity.this.finish();
            }
        }
    };
}
