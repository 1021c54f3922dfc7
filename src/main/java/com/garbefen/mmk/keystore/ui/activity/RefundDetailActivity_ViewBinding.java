/*
 * Wires the refund detail screen to its views: it finds nine views under a root view and assigns
 * them to the activity's fields. It sets no click listeners, so unbind only has to null those
 * fields after its guard against a second call.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RefundDetailActivity_ViewBinding implements Unbinder {
    private RefundDetailActivity target;

    /**
     * With no root given, the lookups start from the window's decor view, which covers the whole
     * layout.
     */
    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundDetailActivity_ViewBinding(RefundDetailActivity target, View source) {
        this.target = target;

        // Each lookup throws, with the field name in the message, if the id is missing or the view
        // is not of the given class. A layout that drops one of these ids therefore fails at bind
        // time rather than later.
        target.mTvTrackingNo = Utils.findRequiredViewAsType(source, R.id.tv_tracking_no_refund_detail, "field 'mTvTrackingNo'", AppCompatTextView.class);
        target.mTvTime = Utils.findRequiredViewAsType(source, R.id.tv_time_refund_detail, "field 'mTvTime'", AppCompatTextView.class);
        target.mTvReson = Utils.findRequiredViewAsType(source, R.id.tv_reson_refund_detail, "field 'mTvReson'", AppCompatTextView.class);
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_refund_detail, "field 'mTvAmount'", AppCompatTextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_refund_detail, "field 'mTvIntegral'", AppCompatTextView.class);
        target.mIvStep = Utils.findRequiredViewAsType(source, R.id.iv_step_refund_detail, "field 'mIvStep'", AppCompatImageView.class);
        target.mTvStepOne = Utils.findRequiredViewAsType(source, R.id.tv_step_one_refund_detail, "field 'mTvStepOne'", AppCompatTextView.class);
        target.mTvStepTwo = Utils.findRequiredViewAsType(source, R.id.tv_step_two_refund_detail, "field 'mTvStepTwo'", AppCompatTextView.class);
        target.mTvStepThree = Utils.findRequiredViewAsType(source, R.id.tv_step_three_refund_detail, "field 'mTvStepThree'", AppCompatTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundDetailActivity target = this.target;
        // Clearing target first makes any later unbind call throw here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the activity's references to the views so they can be collected
        // after unbinding.
        target.mTvTrackingNo = null;
        target.mTvTime = null;
        target.mTvReson = null;
        target.mTvAmount = null;
        target.mTvIntegral = null;
        target.mIvStep = null;
        target.mTvStepOne = null;
        target.mTvStepTwo = null;
        target.mTvStepThree = null;
    }
}
