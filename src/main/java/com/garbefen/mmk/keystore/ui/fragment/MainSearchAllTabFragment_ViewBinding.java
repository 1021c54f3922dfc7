/*
 * Looks up the fragment's RecyclerView by id when the layout is inflated and stores it on
 * MainSearchAllTabFragment. unbind clears that field, and it throws on a second call because the
 * first call sets the target to null.
 */
package com.garbefen.mmk.keystore.ui.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.garbefen.mmk.keystore.R;

public class MainSearchAllTabFragment_ViewBinding implements Unbinder {

    private MainSearchAllTabFragment target;

    public MainSearchAllTabFragment_ViewBinding(MainSearchAllTabFragment target, View source) {
        this.target = target;
        target.mRecycleView = Utils.findRequiredViewAsType(source, R.id.rv_main_search_all, "field 'mRecycleView'", RecyclerView.class);

    }


    @Override
    public void unbind() {
        MainSearchAllTabFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mRecycleView = null;
    }
}
