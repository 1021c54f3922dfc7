/*
 * Binds one hospital row from a HospitalInfo: logo, name, address, reservation and case counts,
 * plus optional badges for a tag name, an exam score, top placement, a label and gold status. Each
 * badge is set in both branches, so a recycled row never keeps the previous hospital's badges.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalInfo;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

public class HospitalInfoListAdapter extends BaseQuickAdapter<HospitalInfo, BaseViewHolder> {

	/**
	 * Takes a raw List, so element types are not checked at compile time; the list must hold
	 * HospitalInfo objects for convert to work.
	 */
	public HospitalInfoListAdapter(List data) {
		super(R.layout.item_hospital_list, data);
	}

	@Override
	protected void convert(BaseViewHolder helper, HospitalInfo item) {
		AppCompatImageView imgheader = helper.getView(R.id.iv_logo_hospital_item);
		// The item's logo path is appended to a fixed host and shown rounded.
		ImageLoaderUtils.displayHeadRound(mContext, imgheader, "https://img.app.example/" + item.getLogo());
		helper.setText(R.id.tv_name_hospital_item, item.getName())
				.setText(R.id.tv_address_hospital_item, item.getAddress())
				.setText(R.id.tv_reservation_number_hospital_item, item.getReservationNumber())
				.setText(R.id.tv_case_number_hospital_item, item.getCaseNumber());
		// An empty or null tag name hides both the tag text and its icon.
		if (TextUtils.isEmpty(item.getTags_name())) {
			helper.setGone(R.id.tv_tag_hospital_item, false)
					.setGone(R.id.iv_tag_hospital_item, false);
		} else {
			helper.setGone(R.id.tv_tag_hospital_item, true)
					.setGone(R.id.iv_tag_hospital_item, true)
					.setText(R.id.tv_tag_hospital_item, item.getTags_name());
		}
		// Only an exam label of 1 shows the badge and the score; for example, a score of 9 reads
		// as "9分".
		if (item.getExam_info_label() == 1) {
			helper.setGone(R.id.iv_tag_carefully_selected_hospital_item, true)
					.setGone(R.id.tv_score_hospital_item, true)
					.setText(R.id.tv_score_hospital_item, item.getExam_info_score() + "分");
		} else {
			helper.setGone(R.id.iv_tag_carefully_selected_hospital_item, false)
					.setGone(R.id.tv_score_hospital_item, false);
		}
		// Only a top value of 1 shows the advert mark.
		if (item.getTop() == 1) {
			helper.setGone(R.id.tv_advert_hospital_item, true);
		} else {
			helper.setGone(R.id.tv_advert_hospital_item, false);
		}
		// The label text is shown only when it is non-empty.
		if (TextUtils.isEmpty(item.getLabel())) {
			helper.setGone(R.id.tv_refund_tag_hospital_item, false);
		} else {
			helper.setGone(R.id.tv_refund_tag_hospital_item, true);
			helper.setText(R.id.tv_refund_tag_hospital_item, item.getLabel());
		}
		if (item.getGold_status() == 1) {
			helper.setGone(R.id.tv_full_glod_tag_hospital_item, true);
		} else {
			helper.setGone(R.id.tv_full_glod_tag_hospital_item, false);
		}
	}

}
