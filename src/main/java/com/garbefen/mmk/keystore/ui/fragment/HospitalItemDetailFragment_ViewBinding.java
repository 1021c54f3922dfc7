/*
 * Connects HospitalItemDetailFragment to its layout by looking up its detail text view by id in
 * the given root view and assigning it to the fragment. The lookup fails if the view is missing or
 * has another type, and unbind clears the field again.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.appcompat.widget.AppCompatTextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class HospitalItemDetailFragment_ViewBinding implements Unbinder {
    private HospitalItemDetailFragment target;

    public HospitalItemDetailFragment_ViewBinding(HospitalItemDetailFragment target, View source) {
        this.target = target;

        target.mTvHospitalItemDetail = Utils.findRequiredViewAsType(source, R.id.tv_hospital_item_detail, "field 'mTvHospitalItemDetail'", AppCompatTextView.class);
    }

    @Override
    public void unbind() {
        HospitalItemDetailFragment target = this.target;
        // A second call throws, since target is cleared before the view field.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvHospitalItemDetail = null;
    }
}
