/*
 * Connects the Activity's annotated fields and click method to the views of a root view. The
 * constructor looks each view up by id, casts it to the field's type and stores it. It also
 * attaches debounced listeners that forward clicks to onViewClicked for the pay button, the
 * address row and the time row. The target and those three views are kept so unbind can null every
 * field and remove each listener. unbind may run only once.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalItemActiveOrderConfirmActivity_ViewBinding implements Unbinder {

    /**
     * Cleared by unbind, so a null target marks bindings that were already removed.
     */
    private HospitalItemActiveOrderConfirmActivity target;

    /**
     * The clickable views are kept only so unbind can detach their listeners.
     */
    private View viewOrderConfirmToPay;

    private View viewReceiveConfirmOrder;

    private View viewOrderConfirmChooseTime;

    public HospitalItemActiveOrderConfirmActivity_ViewBinding(HospitalItemActiveOrderConfirmActivity activity) {
        // Binding against the window's decor view lets every id in the Activity's layout be found.
        this(activity, activity.getWindow().getDecorView());
    }

    public HospitalItemActiveOrderConfirmActivity_ViewBinding(final HospitalItemActiveOrderConfirmActivity target, View source) {
        this.target = target;

        View view;
        // A missing id or a view of the wrong type fails here with a message naming the field,
        // instead of leaving the field null.
        target.tvTotal = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_total, "field 'tvTotal'", AppCompatTextView.class);
        // This one lookup serves both the field and the click listener, so its description names
        // both.
        view = Utils.findRequiredView(source, R.id.tv_order_confirm_topay, "field 'tvOrderPay' and method 'onViewClicked'");
        target.tvOrderPay = Utils.castView(view, R.id.tv_order_confirm_topay, "field 'tvOrderPay'", AppCompatTextView.class);
        viewOrderConfirmToPay = view;
        // The debouncing listener drops clicks that arrive too close to a previous one, then hands
        // the view to onViewClicked, which switches on its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        target.ivPhoto = Utils.findRequiredViewAsType(source, R.id.iv_order_confirm_photo, "field 'ivPhoto'", AppCompatImageView.class);
        target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_project_name, "field 'tvName'", AppCompatTextView.class);
        target.tvOderStatu = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_ordertype, "field 'tvOderStatu'", AppCompatTextView.class);
        target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_price, "field 'tvPrice'", AppCompatTextView.class);
        target.tvOrderPrice = Utils.findRequiredViewAsType(source, R.id.tv_hospital_order_confirm_order_price, "field 'tvOrderPrice'", AppCompatTextView.class);
        target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_time, "field 'tvTime'", AppCompatTextView.class);
        target.etChoiceServicePhont = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_choice_service, "field 'etChoiceServicePhont'", AppCompatEditText.class);
        target.etUserWechat = Utils.findRequiredViewAsType(source, R.id.et_order_confirm_wechat, "field 'etUserWechat'", AppCompatEditText.class);
        target.tvHospitalName = Utils.findRequiredViewAsType(source, R.id.tv_order_confirm_hospital_name, "field 'tvHospitalName'", AppCompatTextView.class);
        target.mTvReceiveName = Utils.findRequiredViewAsType(source, R.id.tv_receive_name_confirm_order, "field 'mTvReceiveName'", AppCompatTextView.class);
        target.mTvReceiveMobile = Utils.findRequiredViewAsType(source, R.id.tv_receive_mobile_confirm_order, "field 'mTvReceiveMobile'", AppCompatTextView.class);
        target.mTvReceiveAddress = Utils.findRequiredViewAsType(source, R.id.tv_receive_address_confirm_order, "field 'mTvReceiveAddress'", AppCompatTextView.class);
        target.mRlReceive = Utils.findRequiredViewAsType(source, R.id.rl_receive_confirm_order, "field 'mRlReceive'", RelativeLayout.class);
        target.mTvChooceReceive = Utils.findRequiredViewAsType(source, R.id.tv_chooce_receive_order_confirm, "field 'mTvChooceReceive'", AppCompatTextView.class);
        target.mImgAddress = Utils.findRequiredViewAsType(source, R.id.img_receive_name_confirm_order, "field 'mImgAddress'", AppCompatImageView.class);
        // These rows are bound only for clicks and get no Activity field.
        view = Utils.findRequiredView(source, R.id.ll_receive_confirm_order, "method 'onViewClicked'");
        viewReceiveConfirmOrder = view;

        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_order_confirm_choose_time, "method 'onViewClicked'");
        viewOrderConfirmChooseTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clicked) {
                target.onViewClicked(clicked);
            }
        });
    }

    @Override
    public void unbind() {
        HospitalItemActiveOrderConfirmActivity target = this.target;
        // A second unbind throws instead of nulling fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the Activity's references to the views.
        target.tvTotal = null;
        target.tvOrderPay = null;
        target.ivPhoto = null;
        target.tvName = null;
        target.tvOderStatu = null;
        target.tvPrice = null;
        target.tvOrderPrice = null;
        target.tvTime = null;
        target.etChoiceServicePhont = null;
        target.etUserWechat = null;
        target.tvHospitalName = null;
        target.mTvReceiveName = null;
        target.mTvReceiveMobile = null;
        target.mTvReceiveAddress = null;
        target.mRlReceive = null;
        target.mTvChooceReceive = null;
        target.mImgAddress = null;

        // Listeners are removed before the views are released, so they no longer point back at the
        // Activity.
        viewOrderConfirmToPay.setOnClickListener(null);
        viewOrderConfirmToPay = null;
        viewReceiveConfirmOrder.setOnClickListener(null);
        viewReceiveConfirmOrder = null;
        viewOrderConfirmChooseTime.setOnClickListener(null);
        viewOrderConfirmChooseTime = null;
    }
}
