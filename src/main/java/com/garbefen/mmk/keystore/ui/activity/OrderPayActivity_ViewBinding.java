/*
 * Connects OrderPayActivity's annotated fields and click handler to its layout. Each view is
 * looked up by id in a source view, cast to the field's type, and given a
 * DebouncingOnClickListener that forwards to onViewClicked. The view references are kept so unbind
 * can detach the listeners and null the activity's fields.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

/**
 * Describe:     商城购买 - 去支付
 */

public class OrderPayActivity_ViewBinding implements Unbinder {
    private OrderPayActivity target;

    private View alipayView;
    private View wechatPayView;
    private View payView;

    /**
     * Uses the window's decor view as the root, so the activity's layout must already be set when
     * this runs.
     */
    public OrderPayActivity_ViewBinding(OrderPayActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
        this.target = target;
        // The findRequired and castView helpers throw when the id is missing or the type is wrong,
        // and the quoted text names the affected field or method in that error.
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount, "field 'mTvAmount'", TextView.class);
        View rbAlipay = Utils.findRequiredView(source, R.id.ll_alipay_mall_order, "field 'mRbAlipay' and method 'onViewClicked'");
        target.mRbAlipay = Utils.castView(rbAlipay, R.id.ll_alipay_mall_order, "field 'mRbAlipay'", LinearLayoutCompat.class);
        alipayView = rbAlipay;
        rbAlipay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        View rbWechatPay = Utils.findRequiredView(source, R.id.ll_wechat_pay_mall_order, "field 'mRbWechatPay' and method 'onViewClicked'");
        target.mRbWechatPay = Utils.castView(rbWechatPay, R.id.ll_wechat_pay_mall_order, "field 'mRbWechatPay'", LinearLayoutCompat.class);
        wechatPayView = rbWechatPay;
        rbWechatPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        // The pay button has no field, only a click binding, so it is held only in payView for
        // unbind.
        View tvPay = Utils.findRequiredView(source, R.id.tv_pay_mall_order, "method 'onViewClicked'");
        payView = tvPay;
        tvPay.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        OrderPayActivity target = this.target;
        // A second call fails here, because the first call clears target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvAmount = null;
        target.mRbAlipay = null;
        target.mRbWechatPay = null;

        alipayView.setOnClickListener(null);
        alipayView = null;
        wechatPayView.setOnClickListener(null);
        wechatPayView = null;
        payView.setOnClickListener(null);
        payView = null;
    }
}
