/*
 * Wires the refund form to its views: it finds eight views under a root view and assigns them to
 * the activity's fields. Taps on the reason text and on the submit button both go to onViewClicked
 * along with the tapped view, and that method tells them apart by id. unbind clears every field,
 * detaches both listeners, and throws if it is called a second time.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class RefundActivity_ViewBinding implements Unbinder {
    private RefundActivity target;

    /**
     * Holds the reason view so unbind can remove its click listener.
     */
    private View view7f0a07d7;
    /**
     * Holds the submit view; the activity has no field for it, so this is its only reference here.
     */
    private View view7f0a083b;

    @UiThread
    public RefundActivity_ViewBinding(RefundActivity target) {
        // With no root given, the lookups start from the window's decor view.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RefundActivity_ViewBinding(final RefundActivity target, View source) {
        this.target = target;

        View view;
        // Each required lookup throws, naming the field, if the id is missing from the layout or
        // the view has another type.
        target.mEtTracking = Utils.findRequiredViewAsType(source, R.id.et_tracking_no_refund, "field 'mEtTracking'", AppCompatEditText.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company_refund, "field 'mTvCompany'", AppCompatTextView.class);
        // The reason view is found once, then used both as the mTvReason field and as a click
        // target.
        view = Utils.findRequiredView(source, R.id.tv_reason_refund, "field 'mTvReason' and method 'onViewClicked'");
        target.mTvReason = Utils.castView(view, R.id.tv_reason_refund, "field 'mTvReason'", AppCompatTextView.class);
        view7f0a07d7 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                // The tapped view is passed on so the shared handler can branch on its id.
                target.onViewClicked(p0);
            }
        });
        target.mTvAmount = Utils.findRequiredViewAsType(source, R.id.tv_amount_refund, "field 'mTvAmount'", AppCompatTextView.class);
        target.mTvIntegral = Utils.findRequiredViewAsType(source, R.id.tv_integral_refund, "field 'mTvIntegral'", AppCompatTextView.class);
        target.mEtDescribe = Utils.findRequiredViewAsType(source, R.id.et_describe_refund, "field 'mEtDescribe'", AppCompatEditText.class);
        target.mTvTextLenth = Utils.findRequiredViewAsType(source, R.id.tv_text_lenth_refund, "field 'mTvTextLenth'", AppCompatTextView.class);
        target.mRecyclerview = Utils.findRequiredViewAsType(source, R.id.recyclerview_refund, "field 'mRecyclerview'", RecyclerView.class);
        // The submit button is only a click target, so the error text names the method alone.
        view = Utils.findRequiredView(source, R.id.tv_submit_refund, "method 'onViewClicked'");
        view7f0a083b = view;
        // The debouncing listener ignores further taps until the current one has been handled.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        RefundActivity target = this.target;
        // Clearing target first makes any later unbind call hit the guard above and throw.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mEtTracking = null;
        target.mTvCompany = null;
        target.mTvReason = null;
        target.mTvAmount = null;
        target.mTvIntegral = null;
        target.mEtDescribe = null;
        target.mTvTextLenth = null;
        target.mRecyclerview = null;

        // Removing the listeners stops the views from keeping the activity reachable after
        // unbinding.
        view7f0a07d7.setOnClickListener(null);
        view7f0a07d7 = null;
        view7f0a083b.setOnClickListener(null);
        view7f0a083b = null;
    }
}
