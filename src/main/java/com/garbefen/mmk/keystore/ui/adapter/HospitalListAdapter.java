/*
 * Binds rows of a hospital list: a round logo, name, address, reservation and case counts, plus
 * optional badges. The tag, label, selection score, gold and advert badges are each shown or
 * removed from one field. Like the project list, it supports a favourites edit mode:
 * setEditChecked shows a checkbox area on every row and rebinds. Taps on that area reach the host
 * as child clicks.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalListBean;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * 医院列表
 */

public class HospitalListAdapter extends BaseQuickAdapter<HospitalListBean, BaseViewHolder> {

    /**
     * Shared by every row. isEditChecked lets the host read the current mode, for example to
     * decide whether a tap selects a row or opens it.
     */
    private boolean mEditChecked = false;

    public HospitalListAdapter(List data) {
        super(R.layout.item_hospital_list, data);
    }

    /**
     * Triggers a full rebind so every visible row shows or hides its checkbox area together.
     */
    public void setEditChecked(boolean editChecked) {
        mEditChecked = editChecked;
        notifyDataSetChanged();
    }

    public boolean isEditChecked() {
        return mEditChecked;
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalListBean ent) {
        AppCompatImageView avtar = helper.getView(R.id.iv_logo_hospital_item);
        // The logo is a relative path joined to the image host prefix and drawn as a rounded head
        // image.
        ImageLoaderUtils.displayHeadRound(mContext, avtar, "https://img.yuepinyuemei.com/" + ent.getLogo());
        helper.setText(R.id.tv_name_hospital_item, ent.getName())
                .setText(R.id.tv_address_hospital_item, ent.getAddress())
                .setText(R.id.tv_reservation_number_hospital_item, String.valueOf(ent.getReservationNumber()))
                .setText(R.id.tv_case_number_hospital_item, String.valueOf(ent.getCaseNumber()));
        // An empty or null tag removes both the tag text and its icon. A non-empty tag shows both
        // and sets the text.
        if (TextUtils.isEmpty(ent.getTag())) {
            helper.setGone(R.id.tv_tag_hospital_item, false)
                    .setGone(R.id.iv_tag_hospital_item, false);
        } else {
            helper.setGone(R.id.tv_tag_hospital_item, true)
                    .setGone(R.id.iv_tag_hospital_item, true)
                    .setText(R.id.tv_tag_hospital_item, ent.getTag());
        }
        // The label view appears only when the label string is non-empty.
        if (TextUtils.isEmpty(ent.getLabel())) {
            helper.setGone(R.id.tv_refund_tag_hospital_item, false);
        } else {
            helper.setGone(R.id.tv_refund_tag_hospital_item, true);
            helper.setText(R.id.tv_refund_tag_hospital_item, ent.getLabel());
        }
        // Exam status 1 shows the selection icon and the exam score with a suffix. For example, a
        // score of 95 shows "95" followed by that suffix. Any other status removes both views.
        if (ent.getExamStatus() == 1) {
            helper.setGone(R.id.iv_tag_carefully_selected_hospital_item, true)
                    .setGone(R.id.tv_score_hospital_item, true)
                    .setText(R.id.tv_score_hospital_item, ent.getExamScore() + "分");
        } else {
            helper.setGone(R.id.iv_tag_carefully_selected_hospital_item, false)
                    .setGone(R.id.tv_score_hospital_item, false);
        }
        // Gold status 0 removes the gold badge; any other value shows it.
        if (ent.getGoldStatus() == 0) {
            helper.setGone(R.id.tv_full_glod_tag_hospital_item, false);
        } else {
            helper.setGone(R.id.tv_full_glod_tag_hospital_item, true);
        }
        // Only a top value of 1 shows the advert marker.
        if (ent.getTop() == 1) {
            helper.setGone(R.id.tv_advert_hospital_item, true);
        } else {
            helper.setGone(R.id.tv_advert_hospital_item, false);
        }
        // 收藏时候编辑使用
        LinearLayoutCompat llChecked = helper.getView(R.id.llChecked);
        AppCompatImageView ivChecked = helper.getView(R.id.ivChecked);
        AppCompatImageView tvStatus = helper.getView(R.id.tvStatus);
        // Both states set the icon explicitly so recycled rows do not carry over another item's
        // selection.
        if (ent.isChoosed()) {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_selected);
        } else {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_normal);
        }
        if (mEditChecked) {
            llChecked.setVisibility(View.VISIBLE);
        } else {
            llChecked.setVisibility(View.GONE);
        }
        // Status 0 hides the status badge; any other value shows it.
        if (ent.getStatus() == 0) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // Lets the host handle taps on the checkbox area, for example to flip the item's chosen
        // flag and refresh the row.
        helper.addOnClickListener(R.id.llChecked);
    }

}
