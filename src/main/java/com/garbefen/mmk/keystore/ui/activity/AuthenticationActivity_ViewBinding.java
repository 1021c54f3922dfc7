/*
 * Wires AuthenticationActivity's annotated fields and its click handler. The constructor finds
 * each view by id under a root view, stores it into the activity's fields, and puts listeners on
 * the two entry rows that forward taps to onViewClicked. unbind reverses this by nulling the
 * activity's fields and detaching the listeners, and it may run only once per binding.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.appcompat.widget.LinearLayoutCompat;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class AuthenticationActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind, which also makes a second unbind detectable.
     */
    private AuthenticationActivity target;

    /**
     * The two clickable rows are kept here so unbind can remove their listeners after the
     * activity's own fields are nulled.
     */
    private View view7f0a029a;
    private View view7f0a029b;

    public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
        // Uses the window's decor view as the root, so lookups cover the whole activity layout.
        // The layout must already be set, or the required lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is absent; the description string names the field
        // and method in that error.
        view = Utils.findRequiredView(source, R.id.ll_authertication_first, "field 'llFirst' and method 'onViewClicked'");
        target.llFirst = Utils.castView(view, R.id.ll_authertication_first, "field 'llFirst'", LinearLayoutCompat.class);
        view7f0a029a = view;
        // DebouncingOnClickListener ignores a click that arrives before the previous one has been
        // released on the main thread, so a quick double tap opens the next screen only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.ll_authertication_foreign, "field 'llForeign' and method 'onViewClicked'");
        target.llForeign = Utils.castView(view, R.id.ll_authertication_foreign, "field 'llForeign'", LinearLayoutCompat.class);
        view7f0a029b = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        target.tvAuthFirst = Utils.findRequiredViewAsType(source, R.id.tv_auth_first, "field 'tvAuthFirst'", AppCompatTextView.class);
        target.tvAuthForeign = Utils.findRequiredViewAsType(source, R.id.tv_auth_foreign, "field 'tvAuthForeign'", AppCompatTextView.class);
        target.mIvAuthFirst = Utils.findRequiredViewAsType(source, R.id.iv_auth_first, "field 'mIvAuthFirst'", AppCompatImageView.class);
        target.mIvAuthForeign = Utils.findRequiredViewAsType(source, R.id.iv_auth_foreign, "field 'mIvAuthForeign'", AppCompatImageView.class);
        // The divider is a plain View, so it needs no cast.
        target.mViewDividerAuth = Utils.findRequiredView(source, R.id.view_divider_auth, "field 'mViewDividerAuth'");
        target.mTvDocumentTypeAuth = Utils.findRequiredViewAsType(source, R.id.tv_document_type_auth, "field 'mTvDocumentTypeAuth'", AppCompatTextView.class);
        target.mLlDocumentTypeAuth = Utils.findRequiredViewAsType(source, R.id.ll_document_type_auth, "field 'mLlDocumentTypeAuth'", LinearLayoutCompat.class);
        target.mTvDocumentNumAuth = Utils.findRequiredViewAsType(source, R.id.tv_document_num_auth, "field 'mTvDocumentNumAuth'", AppCompatTextView.class);
        target.mLlDocumentNumAuth = Utils.findRequiredViewAsType(source, R.id.ll_document_num_auth, "field 'mLlDocumentNumAuth'", LinearLayoutCompat.class);
    }

    @Override
    public void unbind() {
        AuthenticationActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.llFirst = null;
        target.llForeign = null;
        target.tvAuthFirst = null;
        target.tvAuthForeign = null;
        target.mIvAuthFirst = null;
        target.mIvAuthForeign = null;
        target.mViewDividerAuth = null;
        target.mTvDocumentTypeAuth = null;
        target.mLlDocumentTypeAuth = null;
        target.mTvDocumentNumAuth = null;
        target.mLlDocumentNumAuth = null;

        // Detaching the listeners stops the views from keeping the activity reachable through
        // them.
        view7f0a029a.setOnClickListener(null);
        view7f0a029a = null;
        view7f0a029b.setOnClickListener(null);
        view7f0a029b = null;
    }
}
