/*
 * Fills each skill chip with the name of one DoctorBean skill entry, using the same chip layout as
 * the string-based skill adapter; only the name is bound, and no click handling is set up.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.DoctorBean;

import java.util.List;

public class DoctorSkillAdapter extends BaseQuickAdapter<DoctorBean.DoctorSkillBean,BaseViewHolder> {
    public DoctorSkillAdapter(List<DoctorBean.DoctorSkillBean> data) {
        super(R.layout.item_skill_tag, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean.DoctorSkillBean item) {
        helper.setText(R.id.tv_skill_item,item.getName());
    }
}
