/*
 * Connects HospitalItemCommentsTabFragment to its layout by looking up the comments RecyclerView
 * and the SwipeRefreshLayout by id in the given root view and assigning them to the fragment's
 * fields. Each lookup fails with an exception if the id is missing or the view has another type.
 * unbind clears both fields again.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalItemCommentsTabFragment_ViewBinding implements Unbinder {
    private HospitalItemCommentsTabFragment target;

    public HospitalItemCommentsTabFragment_ViewBinding(HospitalItemCommentsTabFragment target, View source) {
        this.target = target;

        target.mHospitalItemCommentsRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_hospital_item_comments, "field 'mHospitalItemCommentsRecycleView'", RecyclerView.class);
        target.mSmartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout_hospital_item_comments_pager, "field 'mSmartRefreshLayout'", SwipeRefreshLayout.class);
    }

    @Override
    public void unbind() {
        HospitalItemCommentsTabFragment target = this.target;
        // Unbinding twice throws, because the first call clears target before it nulls the views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mHospitalItemCommentsRecycleView = null;
        target.mSmartRefreshLayout = null;
    }
}
