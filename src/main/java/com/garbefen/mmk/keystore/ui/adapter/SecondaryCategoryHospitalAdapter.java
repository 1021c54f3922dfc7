/*
 * Binds each HospitalListBean to a recommendation row with a round logo, the name, the address,
 * the star score with a unit suffix and the project count with a prefix. The tag text and tag icon
 * are shown or removed together, depending on whether the bean has a tag name.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalListBean;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class SecondaryCategoryHospitalAdapter extends BaseQuickAdapter<HospitalListBean, BaseViewHolder> {

    /**
     * The list is raw-typed, so elements that are not HospitalListBean are only caught by a
     * ClassCastException when convert receives them.
     */
    public SecondaryCategoryHospitalAdapter(List data) {
        super(R.layout.item_hospital_recommend, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalListBean item) {
        AppCompatImageView imageView = (AppCompatImageView)helper.getView(R.id.iv_hospital_recommend);
        ImageLoaderUtils.displayHeadRound(mContext, imageView, "https://img.shop.example/" + item.getLogo());
        helper.setText(R.id.tv_name_hospital_recommend, item.getName())
                .setText(R.id.tv_address_hospital_recommend, item.getAddress())
                .setText(R.id.tv_star_hospital_recommend, item.getStar() + "分")
                .setText(R.id.tv_project_number_hospital_recommend, "项目 " + item.getBeautyProjectCount());

        // In this holder, setGone(id, false) sets the view to GONE and true sets it to VISIBLE. A
        // null or empty tag name therefore collapses both tag views, and both branches run so a
        // recycled row cannot keep a stale tag.
        if(TextUtils.isEmpty(item.getTagName())){
            helper.setGone(R.id.tv_tag_hospital_recommend, false)
                    .setGone(R.id.iv_tag_hospital_recommend, false);
        } else {
            helper.setGone(R.id.tv_tag_hospital_recommend, true)
                    .setGone(R.id.iv_tag_hospital_recommend, true)
                    .setText(R.id.tv_tag_hospital_recommend, item.getTagName());
        }

    }
}
