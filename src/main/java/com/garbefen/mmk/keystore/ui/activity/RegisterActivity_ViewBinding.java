/*
 * Connects RegisterActivity to its layout. The constructor looks up each view by id, stores it in
 * the activity's package-private fields and attaches click listeners that forward to
 * onViewClicked; unbind undoes all of it. Required lookups make a missing id or a wrong view type
 * fail at bind time, with the quoted field description in the error, rather than later as a null.
 * The five clickable views are also kept in this object so that unbind can detach their listeners.
 * Clear, eye and get-code are fields on the activity as well, while back and next are click
 * targets only.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared by unbind; a null value here marks the bindings as already released.
     */
    private RegisterActivity target;

    private View viewClear;
    private View viewEye;
    private View viewGetCode;
    private View viewBack;
    private View viewNext;

    public RegisterActivity_ViewBinding(RegisterActivity target) {
        // Uses the window's decor view as the search root, so the activity's content view must
        // already be set when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public RegisterActivity_ViewBinding(final RegisterActivity target, View source) {
        this.target = target;

        View view;
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_register, "field 'mEtPhone'", AppCompatEditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_register, "field 'mEtPassword'", AppCompatEditText.class);
        // A view that is both a field and a click target is found once, cast to the field type,
        // remembered for unbind and then given a listener.
        view = Utils.findRequiredView(source, R.id.iv_clear_register, "field 'mIvClear' and method 'onViewClicked'");
        target.mIvClear = Utils.castView(view, R.id.iv_clear_register, "field 'mIvClear'", AppCompatImageView.class);
        viewClear = view;
        // ButterKnife's DebouncingOnClickListener ignores further clicks until the main thread
        // runs its posted re-enable. Two taps that arrive in the same frame therefore call
        // onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_eye_register, "field 'mIvEye' and method 'onViewClicked'");
        target.mIvEye = Utils.castView(view, R.id.iv_eye_register, "field 'mIvEye'", AppCompatImageView.class);
        viewEye = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code_register, "field 'mEtVerifyCode'", AppCompatEditText.class);
        view = Utils.findRequiredView(source, R.id.tv_verify_code_register, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_verify_code_register, "field 'mTvGetCode'", AppCompatTextView.class);
        viewGetCode = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        target.mCheckbox = Utils.findRequiredViewAsType(source, R.id.checkbox_login, "field 'mCheckbox'", CheckBox.class);
        target.mTvAgreement = Utils.findRequiredViewAsType(source, R.id.tv_agreement, "field 'mTvAgreement'", AppCompatTextView.class);
        // Back and next have no field on the activity, so only the view is kept, for detaching its
        // listener in unbind.
        view = Utils.findRequiredView(source, R.id.iv_back_register, "method 'onViewClicked'");
        viewBack = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next_register, "method 'onViewClicked'");
        viewNext = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        RegisterActivity target = this.target;
        // A second call to unbind fails fast instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields and detaching the listeners drops the references between the views
        // and the activity, so neither keeps the other reachable after unbinding.
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mIvClear = null;
        target.mIvEye = null;
        target.mEtVerifyCode = null;
        target.mTvGetCode = null;
        target.mCheckbox = null;
        target.mTvAgreement = null;

        viewClear.setOnClickListener(null);
        viewClear = null;
        viewEye.setOnClickListener(null);
        viewEye = null;
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewBack.setOnClickListener(null);
        viewBack = null;
        viewNext.setOnClickListener(null);
        viewNext = null;
    }
}
