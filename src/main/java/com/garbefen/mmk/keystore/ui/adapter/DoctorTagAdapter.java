/*
 * Binds each DoctorBean tag as a name with an icon and a background drawable: purple when color is
 * 1, blue for any other value.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.DoctorBean;

import java.util.List;

public class DoctorTagAdapter extends BaseQuickAdapter<DoctorBean.DoctorTagsBean,BaseViewHolder> {
    public DoctorTagAdapter(List<DoctorBean.DoctorTagsBean> data) {
        super(R.layout.item_doctor_mark,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorBean.DoctorTagsBean item) {
        helper.setText(R.id.tv_tag_doctor_item,item.getName());
        // Colour comes from swapping the whole background drawable rather than a tint, and both
        // branches set it, so recycled views are always overwritten.
        if(item.getColor()==1){
            helper.setImageResource(R.id.iv_tag_doctor_item, R.mipmap.icon_doctor_purple_tag)
            .setBackgroundRes(R.id.tv_tag_doctor_item, R.drawable.icon_doctor_mark_purple_bg);
        }else{
            helper.setImageResource(R.id.iv_tag_doctor_item, R.mipmap.icon_doctor_blue_tag)
                    .setBackgroundRes(R.id.tv_tag_doctor_item, R.drawable.icon_doctor_mark_blue_bg);
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
