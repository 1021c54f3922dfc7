/*
 * Wires the referee screen to its views: it finds the two edit fields and the save button under a
 * root view, stores them in the activity's fields, and sends save taps to onViewClicked. unbind
 * reverses all of this.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RefereeActivity_ViewBinding implements Unbinder {
    private RefereeActivity target;

    private View view7f0a080d;

    @UiThread
    public RefereeActivity_ViewBinding(RefereeActivity target) {
        // With no root given, the search starts from the window's decor view, which covers the
        // whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefereeActivity_ViewBinding(final RefereeActivity target, View source) {
        this.target = target;

        View view;
        // The required-view lookup throws, naming the field, if the id is missing or the view has
        // another type.
        target.mEtName = Utils.findRequiredViewAsType(source, R.id.et_name_referee, "field 'mEtName'", EditText.class);
        target.mEtPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_referee, "field 'mEtPhone'", EditText.class);
        // The save view is found once, then used both as the mTvSave field and as the click
        // target; it is kept so unbind can detach its listener.
        view = Utils.findRequiredView(source, R.id.tv_save_referee, "field 'mTvSave' and method 'onViewClicked'");
        target.mTvSave = Utils.castView(view, R.id.tv_save_referee, "field 'mTvSave'", TextView.class);
        view7f0a080d = view;
        // The debouncing listener ignores further taps until the current one has been handled, so
        // one burst of taps sends one save request.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefereeActivity target = this.target;
        // A second unbind throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtName = null;
        target.mEtPhone = null;
        target.mTvSave = null;

        view7f0a080d.setOnClickListener(null);
        view7f0a080d = null;
    }
}
