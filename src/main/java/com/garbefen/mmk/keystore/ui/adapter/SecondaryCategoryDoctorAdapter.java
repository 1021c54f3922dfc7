/*
 * Binds each Doctor to a recommendation row: a round avatar loaded from the bean's image path
 * behind a fixed image-host prefix, three text fields (name, post and hospital name), and a tag
 * icon whose visibility follows the isV flag.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.Doctor;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class SecondaryCategoryDoctorAdapter extends BaseQuickAdapter<Doctor, BaseViewHolder> {

    public SecondaryCategoryDoctorAdapter(List<Doctor> data) {
        super(R.layout.item_doctor_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, Doctor item) {

        AppCompatImageView imgDoctor = (AppCompatImageView)helper.getView(R.id.iv_doctor_recommend);
        ImageLoaderUtils.displayHeadRound(mContext, imgDoctor, "https://img.shop.example/" + item.getImage());

        helper.setText(R.id.tv_name_doctor_recommend, item.getName())
                .setText(R.id.tv_post_doctor_recommend, item.getPost())
                .setText(R.id.tv_hospital_doctor_recommend, item.getHospitalsName());

        // Both branches set visibility because rows are recycled; without the else, a row first
        // bound to a doctor with isV 1 would keep showing the tag for any later doctor.
        if (item.getIsV() == 1) {
            helper.setVisible(R.id.iv_tag_doctor_recommend, true);
        } else {
            helper.setVisible(R.id.iv_tag_doctor_recommend, false);
        }


    }
}
