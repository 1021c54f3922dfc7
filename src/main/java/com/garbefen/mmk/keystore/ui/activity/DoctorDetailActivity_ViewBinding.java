/*
 * Binds DoctorDetailActivity's recycler view and refresh layout by id from a root view, by default
 * the window's decor view, and unbind clears both fields again.
 */
package com.garbefen.mmk.keystore.ui.activity;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class DoctorDetailActivity_ViewBinding implements Unbinder {
    private DoctorDetailActivity target;

    public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    public DoctorDetailActivity_ViewBinding(DoctorDetailActivity target, View source) {
        this.target = target;

        // A missing id or a view of another type makes the lookup throw.
        target.mReyclerview = Utils.findRequiredViewAsType(source, R.id.reyclerview_doctor_detail, "field 'mReyclerview'", RecyclerView.class);
        target.mRefreshLayout = Utils.findRequiredViewAsType(source, R.id.srl_doctor_detail, "field 'mRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        DoctorDetailActivity target = this.target;
        // A second unbind throws, because target was cleared by the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mReyclerview = null;
        target.mRefreshLayout = null;
    }
}
