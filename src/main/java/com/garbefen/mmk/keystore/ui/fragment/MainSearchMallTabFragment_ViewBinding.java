/*
 * Binds MainSearchMallTabFragment's goods RecyclerView by id when its layout is inflated, and the
 * lookup fails with the field name in its message if the view is absent. unbind sets the target to
 * null first, so a second call throws, and then releases the view field.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MainSearchMallTabFragment_ViewBinding implements Unbinder {

    private MainSearchMallTabFragment target;

    public MainSearchMallTabFragment_ViewBinding(MainSearchMallTabFragment target, View source) {
        this.target = target;
        target.mRecycleViewIntergralMall = Utils.findRequiredViewAsType(source, R.id.rv_mall_search_goods, "field 'mRecycleViewIntergralMall'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        MainSearchMallTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleViewIntergralMall = null;
    }
}
