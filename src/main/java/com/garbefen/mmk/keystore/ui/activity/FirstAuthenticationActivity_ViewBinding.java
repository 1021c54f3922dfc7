/*
 * Wires the first-authentication screen's views to the activity's fields when constructed, and
 * undoes that in unbind. The one-argument constructor searches from the window's decor view. The
 * two-argument constructor fills two edit-text fields and the submit field, and sends debounced
 * clicks on submit to onViewClicked. unbind may run once: it drops the target, nulls the three
 * fields and removes the click listener.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class FirstAuthenticationActivity_ViewBinding implements Unbinder {
    private FirstAuthenticationActivity target;

    /**
     * Holds the submit view so unbind can remove its click listener after the activity's field is
     * nulled.
     */
    private View view7f0a05bf;

    public FirstAuthenticationActivity_ViewBinding(FirstAuthenticationActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public FirstAuthenticationActivity_ViewBinding(final FirstAuthenticationActivity target, View source) {
        this.target = target;

        View view;
        target.etAutherFirstName = Utils.findRequiredViewAsType(source, R.id.et_auther_first_name, "field 'etAutherFirstName'", AppCompatEditText.class);
        target.etAutherFirstIdcard = Utils.findRequiredViewAsType(source, R.id.et_auther_first_idcard, "field 'etAutherFirstIdcard'", AppCompatEditText.class);
        // Found once as a plain View so the same instance is both cast into tvSubmit and given the
        // listener.
        view = Utils.findRequiredView(source, R.id.tv_authertication_first_submit, "field 'tvSubmit' and method 'onViewClicked'");
        target.tvSubmit = Utils.castView(view, R.id.tv_authertication_first_submit, "field 'tvSubmit'", AppCompatTextView.class);
        view7f0a05bf = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        FirstAuthenticationActivity target = this.target;
        // A second unbind throws here, because target is set to null just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.etAutherFirstName = null;
        target.etAutherFirstIdcard = null;
        target.tvSubmit = null;

        view7f0a05bf.setOnClickListener(null);
        view7f0a05bf = null;
    }
}
