/*
 * Attaches QueueActivity's back and cancel-queue views to its single onViewClicked handler through
 * debouncing click listeners, and detaches them again in unbind. No activity fields are assigned,
 * so binding only finds views and registers clicks.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public final class QueueActivity_ViewBinding implements Unbinder {
    private QueueActivity target;

    /**
     * The two views are kept only so that unbind can clear their listeners.
     */
    private View view7f0a01cd;

    private View view7f0a0547;

    public QueueActivity_ViewBinding(QueueActivity target) {
        // The decor view is the lookup root, so the layout must already be set.
        this(target, target.getWindow().getDecorView());
    }

    public QueueActivity_ViewBinding(final QueueActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.ivBack, "method 'onViewClicked'");
        view7f0a01cd = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tvCancelQueue, "method 'onViewClicked'");
        view7f0a0547 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onViewClicked(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Calling unbind a second time throws IllegalStateException, because target is already
        // null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;


        view7f0a01cd.setOnClickListener(null);
        view7f0a01cd = null;
        view7f0a0547.setOnClickListener(null);
        view7f0a0547 = null;


    }
}
