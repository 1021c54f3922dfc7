/*
 * Connects LoginByVerifyCodeFragment to its inflated layout. The constructor finds the phone
 * input, the verify-code input and the get-code text and stores them on the fragment. It attaches
 * click listeners to five views, and every one of them forwards to the fragment's single
 * onViewClicked handler. The views that carry listeners are also kept here so that unbind can
 * detach them and release the fragment's view fields; unbind can succeed only once per instance.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class LoginByVerifyCodeFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null here means the bindings were already released.
     */
    private LoginByVerifyCodeFragment target;

    private View viewGetCode;
    private View viewLogin;
    private View viewGoToPasswordLogin;
    private View viewWechatLogin;
    private View viewQqLogin;

    public LoginByVerifyCodeFragment_ViewBinding(final LoginByVerifyCodeFragment target, View source) {
        this.target = target;

        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'mEtPhone'", AppCompatEditText.class);
        target.mEtVerifyCode = Utils.findRequiredViewAsType(source, R.id.et_verify_code_login, "field 'mEtVerifyCode'", AppCompatEditText.class);
        // One lookup serves both the mTvGetCode field and the click listener; the description
        // string goes into the error message if the layout lacks this id.
        View view = Utils.findRequiredView(source, R.id.tv_verify_code_login, "field 'mTvGetCode' and method 'onViewClicked'");
        target.mTvGetCode = Utils.castView(view, R.id.tv_verify_code_login, "field 'mTvGetCode'", AppCompatTextView.class);
        viewGetCode = view;
        // The debouncing listener drops a second tap that arrives before the main thread's next
        // loop pass, so a quick double tap on get-code or login reaches onViewClicked once. The
        // fragment must tell the five sources apart by the clicked view.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        // The remaining four views are used only for clicks, so they get no fragment field and are
        // held only in this class.
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        viewLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_password_login, "method 'onViewClicked'");
        viewGoToPasswordLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
        viewWechatLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
        viewQqLogin = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onViewClicked(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByVerifyCodeFragment target = this.target;
        // A second unbind fails here instead of touching views that were already released.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtPhone = null;
        target.mEtVerifyCode = null;
        target.mTvGetCode = null;

        // Removing the listeners stops the views from holding references to the fragment through
        // their anonymous listeners.
        viewGetCode.setOnClickListener(null);
        viewGetCode = null;
        viewLogin.setOnClickListener(null);
        viewLogin = null;
        viewGoToPasswordLogin.setOnClickListener(null);
        viewGoToPasswordLogin = null;
        viewWechatLogin.setOnClickListener(null);
        viewWechatLogin = null;
        viewQqLogin.setOnClickListener(null);
        viewQqLogin = null;
    }
}
