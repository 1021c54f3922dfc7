/*
 * Looks up the search-results RecyclerView by id and stores it on
 * MainSearchHospitalItemTabFragment; the lookup fails with the field name in its message if the
 * layout lacks that view. unbind releases the field and throws when the bindings were already
 * cleared.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MainSearchHospitalItemTabFragment_ViewBinding implements Unbinder {

    private MainSearchHospitalItemTabFragment target;

    public MainSearchHospitalItemTabFragment_ViewBinding(MainSearchHospitalItemTabFragment target, View source) {
        this.target = target;
        target.mRecycleHospitalItem = Utils.findRequiredViewAsType(source, R.id.rv_search_hosptal_item, "field 'mRecycleHospitalItem'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        MainSearchHospitalItemTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleHospitalItem = null;
    }
}
