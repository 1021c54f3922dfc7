/*
 * Shows each string of a list as one skill chip; the doctor list rows feed it each item's label
 * list.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;

import java.util.List;

public class DoctorSkillAdapter2 extends BaseQuickAdapter<String,BaseViewHolder> {

    public DoctorSkillAdapter2(List<String> data) {
        super(R.layout.item_skill_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_skill_item,item);
    }
}
