/*
 * Refund detail screen that binds views for the tracking number, time, reason, amount, integral
 * and three progress steps, and sets the toolbar title. onCreate only binds the views, so they
 * show what the layout itself provides.
 */
package com.garbefen.mmk.keystore.ui.activity;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.base.BaseAbstractActivity;
import com.garbefen.mmk.keystore.widget.BaseToolbar;

//退款详情
public class RefundDetailActivity extends BaseAbstractActivity {


    /**
     * These fields are filled by ButterKnife.bind in onCreate and are null before it runs.
     */
    @BindView(R.id.tv_tracking_no_refund_detail)
    AppCompatTextView mTvTrackingNo;
    @BindView(R.id.tv_time_refund_detail)
    AppCompatTextView mTvTime;
    @BindView(R.id.tv_reson_refund_detail)
    AppCompatTextView mTvReson;
    @BindView(R.id.tv_amount_refund_detail)
    AppCompatTextView mTvAmount;
    @BindView(R.id.tv_integral_refund_detail)
    AppCompatTextView mTvIntegral;
    @BindView(R.id.iv_step_refund_detail)
    AppCompatImageView mIvStep;
    @BindView(R.id.tv_step_one_refund_detail)
    AppCompatTextView mTvStepOne;
    @BindView(R.id.tv_step_two_refund_detail)
    AppCompatTextView mTvStepTwo;
    @BindView(R.id.tv_step_three_refund_detail)
    AppCompatTextView mTvStepThree;

    @Override
    protected int loadLayout() {
        return R.layout.activity_refund_detail;
    }

    @Override
    protected BaseToolbar.Builder setToolbar(BaseToolbar.Builder builder) {
        // Unlike the referee screen, build() is not called here; the base class gets the builder
        // with only the title set.
        builder.setTitle("退款详情");
        return builder;
    }

    @Override
    protected void onCreate() {
        ButterKnife.bind(this);
    }

    /**
     * Empty, because no presenter is used here, but the base class requires the hook.
     */
    @Override
    public void initPresenter() {

    }
}
