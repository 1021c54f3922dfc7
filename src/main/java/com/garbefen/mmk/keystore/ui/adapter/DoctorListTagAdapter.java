/*
 * Binds each tag of a doctor list item as a name with a coloured icon and a tinted background; a
 * color value of 1 gives the purple pair, and every other value gives the blue pair.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean;

import java.util.List;

public class DoctorListTagAdapter extends BaseQuickAdapter<DoctorListResultBean.TagListBean,BaseViewHolder> {
    public DoctorListTagAdapter(List<DoctorListResultBean.TagListBean> data) {
        super(R.layout.item_doctor_mark,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, DoctorListResultBean.TagListBean item) {
        helper.setText(R.id.tv_tag_doctor_item,item.getName());
        AppCompatTextView tag = helper.getView(R.id.tv_tag_doctor_item);
        // Both branches set the icon and the tint, so a recycled tag view never keeps the colour
        // of the tag bound before it.
        if(item.getColor()==1){
            helper.setImageResource(R.id.iv_tag_doctor_item, R.mipmap.icon_doctor_purple_tag);
            tag.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.doctor_mark_purple_bg));
        }else{
            helper.setImageResource(R.id.iv_tag_doctor_item, R.mipmap.icon_doctor_blue_tag);
            tag.setBackgroundTintList(mContext.getResources().getColorStateList(R.color.doctor_mark_blue_bg));
        }
    }

    @Override
    public int getItemCount() {
        return getData().size();
    }
}
