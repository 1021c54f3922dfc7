/*
 * Binds the phone-binding screen's views into the activity's fields and routes its three clickable
 * views to onViewClicked. The two input fields are only looked up and assigned. The code button,
 * the submit button and the back image are each assigned and also given a debouncing listener.
 * unbind must run only once: it clears every assigned field on the activity and every listener,
 * and a second call throws.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

/**
 * 绑定手机页面
 */
public class BindPhoneActivity_ViewBinding implements Unbinder {
    private BindPhoneActivity target;

    private View view7f0a06f9;

    private View view7f0a06fa;

    private View view7f0a01e9;

    public BindPhoneActivity_ViewBinding(BindPhoneActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public BindPhoneActivity_ViewBinding(final BindPhoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType fails at bind time if the id is missing or the view is not an
        // AppCompatEditText.
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_login_bindphone_phone, "field 'etPhone'", AppCompatEditText.class);
        target.etVerifycode = Utils.findRequiredViewAsType(source, R.id.et_login_bindphone_verifycode, "field 'etVerifycode'", AppCompatEditText.class);
        // Each clickable view is found once and reused for both the field cast and the listener.
        view = Utils.findRequiredView(source, R.id.tv_login_bindphone_getverify, "field 'tvGetverify' and method 'onViewClicked'");
        target.tvGetverify = Utils.castView(view, R.id.tv_login_bindphone_getverify, "field 'tvGetverify'", AppCompatTextView.class);
        view7f0a06f9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login_bindphone_tomain, "field 'tvLoginTomain' and method 'onViewClicked'");
        target.tvLoginTomain = Utils.castView(view, R.id.tv_login_bindphone_tomain, "field 'tvLoginTomain'", AppCompatTextView.class);
        view7f0a06fa = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_back_bind_phone, "field 'imgBack' and method 'onViewClicked'");
        target.imgBack = Utils.castView(view, R.id.iv_back_bind_phone, "field 'imgBack'", AppCompatImageView.class);
        view7f0a01e9 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // A local copy is needed because this.target is cleared before the activity's fields are
        // nulled through it.
        BindPhoneActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etPhone = null;
        target.etVerifycode = null;
        target.tvGetverify = null;
        target.tvLoginTomain = null;
        target.imgBack = null;

        // Clearing each listener drops the reference to the activity that the listener holds.
        view7f0a06f9.setOnClickListener(null);
        view7f0a06f9 = null;
        view7f0a06fa.setOnClickListener(null);
        view7f0a06fa = null;
        view7f0a01e9.setOnClickListener(null);
        view7f0a01e9 = null;
    }
}
