/*
 * Binds ReservationCommentActivity's two rating bars by id and wires the submit button to the
 * no-argument onViewClicked through a debouncing listener. unbind clears the fields, detaches that
 * listener, and throws if it is called a second time. The submit view has no field on the
 * activity, so it is kept here only so that unbind can reach it.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.widget.RatingBar;

public class ReservationCommentActivity_ViewBinding implements Unbinder {
    private ReservationCommentActivity target;

    private View viewSubmit;

    public ReservationCommentActivity_ViewBinding(ReservationCommentActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public ReservationCommentActivity_ViewBinding(final ReservationCommentActivity target, View source) {
        this.target = target;

        View view;
        // A missing id, or a view that is not this RatingBar type, fails here with the quoted
        // field name in the message.
        target.mRbManager = Utils.findRequiredViewAsType(source, R.id.rb_manager_reservation_comment, "field 'mRbManager'", RatingBar.class);
        target.mRbCounselor = Utils.findRequiredViewAsType(source, R.id.rb_counselor_reservation_comment, "field 'mRbCounselor'", RatingBar.class);
        view = Utils.findRequiredView(source, R.id.tv_submit_reservation_comment, "method 'onViewClicked'");
        viewSubmit = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                // The target method takes no View, so the clicked view is not passed on.
                target.onViewClicked();
            }
        });
    }

    @Override
    public void unbind() {
        ReservationCommentActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRbManager = null;
        target.mRbCounselor = null;

        viewSubmit.setOnClickListener(null);
        viewSubmit = null;
    }
}
