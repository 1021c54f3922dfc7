/*
 * Connects the password-login layout to its fragment. The constructor looks up each required view
 * in the inflated source and stores three of them into the fragment's fields. It gives seven views
 * a click listener that forwards to onViewClicked, which tells them apart by view id. Each
 * clickable view is also kept in its own field, because unbind needs it later to detach the
 * listener.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

/**
 * Binds the three fields and routes all seven clicks to onViewClicked. unbind() undoes this and may
 * run only once.
 */
public class LoginByPasswordFragment_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; a null value here is how a second unbind call is detected.
     */
    private LoginByPasswordFragment target;

    /**
     * Each of these seven fields holds one clickable view; they are written in the constructor and
     * read only in unbind.
     */
    private View view7f0a020f;
    private View view7f0a06f8;
    private View view7f0a0652;
    private View view7f0a0661;
    private View view7f0a0269;
    private View view7f0a024b;
    private View view7f0a0762;

    public LoginByPasswordFragment_ViewBinding(final LoginByPasswordFragment target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is missing from the layout or the view has
        // another type; the quoted text names the field in that error.
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_login, "field 'mEtPhone'", AppCompatEditText.class);
        target.mEtPassword = Utils.findRequiredViewAsType(source, R.id.et_password_login, "field 'mEtPassword'", AppCompatEditText.class);
        // The eye icon is both a field and a click target, so it is looked up once as a plain View
        // and then cast, and the same instance gets the listener.
        view = Utils.findRequiredView(source, R.id.iv_eye_login, "field 'mIvEye' and method 'onViewClicked'");
        target.mIvEye = Utils.castView(view, R.id.iv_eye_login, "field 'mIvEye'", AppCompatImageView.class);
        view7f0a020f = view;
        // ButterKnife's debouncing listener ignores further clicks on any bound view until its
        // reset has been posted to the main thread, so a quick double tap reaches onViewClicked
        // once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_login, "method 'onViewClicked'");
        view7f0a06f8 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_forget_password, "method 'onViewClicked'");
        view7f0a0652 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_go_to_verify_code_login, "method 'onViewClicked'");
        view7f0a0661 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_wechat_login, "method 'onViewClicked'");
        view7f0a0269 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.iv_qq_login, "method 'onViewClicked'");
        view7f0a024b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_register_login, "method 'onViewClicked'");
        view7f0a0762 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        LoginByPasswordFragment target = this.target;
        // Reading the field into a local and clearing it first makes a second call fail at once
        // instead of working on cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clearing the fragment's fields drops its references to the destroyed view hierarchy; the
        // fragment must not read them after this.
        target.mEtPhone = null;
        target.mEtPassword = null;
        target.mIvEye = null;

        // Removing each listener breaks the path from the views back to the fragment through the
        // anonymous listener classes.
        view7f0a020f.setOnClickListener(null);
        view7f0a020f = null;
        view7f0a06f8.setOnClickListener(null);
        view7f0a06f8 = null;
        view7f0a0652.setOnClickListener(null);
        view7f0a0652 = null;
        view7f0a0661.setOnClickListener(null);
        view7f0a0661 = null;
        view7f0a0269.setOnClickListener(null);
        view7f0a0269 = null;
        view7f0a024b.setOnClickListener(null);
        view7f0a024b = null;
        view7f0a0762.setOnClickListener(null);
        view7f0a0762 = null;
    }
}
