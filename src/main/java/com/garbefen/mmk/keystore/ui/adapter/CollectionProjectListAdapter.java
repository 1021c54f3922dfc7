/*
 * Extends the project list row with a collection edit mode. After the parent binds the shared
 * fields, each row gets a check mark reflecting the item's chosen flag, a checkbox area shown only
 * in edit mode, and a status marker shown for any nonzero status.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.ProjectBean;

import java.util.List;

public class CollectionProjectListAdapter extends ProjectListAdapter {

    /**
     * Edit mode applies to the whole adapter, not to single items. setEditChecked flips it and
     * rebinds every row, so all checkbox areas appear or disappear together.
     */
    private boolean mEditChecked = false;

    public CollectionProjectListAdapter(List<ProjectBean> data) {
        super(data);
    }



    public void setEditChecked(boolean editChecked) {
        mEditChecked = editChecked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        // Runs the parent bind first, then only adjusts the check and status views on top of it.
        super.convert(helper, item);
        LinearLayoutCompat llChecked = helper.getView(R.id.llChecked);
        AppCompatImageView ivChecked = helper.getView (R.id.ivChecked);
        AppCompatImageView tvStatus = helper.getView (R.id.tvStatus);
        if (item.isChoosed()) {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_selected);
        } else {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_normal);
        }
        if (mEditChecked) {
            llChecked.setVisibility (View.VISIBLE);
        } else {
            llChecked.setVisibility (View.GONE);
        }
        if (item.getStatus() == 0){
            tvStatus.setVisibility(View.GONE);
        }else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // Taps on the checkbox area are reported as item child clicks, not as item clicks.
        helper.addOnClickListener(R.id.llChecked);
    }

}
