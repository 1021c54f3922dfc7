/*
 * Binds rows of a hospital project list. Each row's title gets inline icons chosen by the
 * insurance and repair flags, and its price area takes one of four layouts chosen by the activity
 * status. It also fills the tag, hospital, distance and appointment fields. The same rows serve a
 * favourites edit mode: setEditChecked toggles a checkbox column on every row and rebinds the
 * list. Taps on that checkbox area reach the host through the base adapter's child-click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.graphics.drawable.Drawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ImageSpan;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.LinearLayoutCompat;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;

import java.util.List;

/**
 * 医院项目列表适配器
 */

public class HospitalItemListAdapter extends BaseQuickAdapter<HospitalItem, BaseViewHolder> {
    /**
     * Shared by every row. While true, each bound row shows its selection checkbox area.
     */
    private boolean mEditChecked = false;

    public HospitalItemListAdapter(List<HospitalItem> data) {
        super(R.layout.layout_main_hospital_item, data);
    }

    /**
     * Rebinds every row so the checkbox column appears or disappears at once across the whole
     * list.
     */
    public void setEditChecked(boolean editChecked) {
        mEditChecked = editChecked;
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalItem item) {
        AppCompatImageView imgView = helper.getView(R.id.img_main_hospital_photo);
        String imgUrl = "https://img.yuepinyuemei.com/" + item.getImage();
        ImageLoaderUtils.display(mContext, imgView, imgUrl);
        // Picks the title form. Insurance set and no repair gives the plain name. Every other
        // combination becomes a SpannableString whose leading spaces are partly replaced by icon
        // spans.
        if (item.getInsurance_is_set() == 1) {
            if (item.getIs_repair() == 0) {
                helper.setText(R.id.tv_main_hospital_title, item.getName());
            } else {
                // Two leading spaces: an ImageSpan covering character 0 draws the repair icon, and
                // character 1 stays as a gap before the name.
                SpannableString spannableString =
                        new SpannableString("  " + item.getName());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_insurance_repair);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_main_hospital_title, spannableString);
            }
        } else {
            if (item.getIs_repair() == 0) {
                // Three leading spaces: the mask icon covers character 0, and the remaining two
                // spaces separate it from the name.
                SpannableString spannableString =
                        new SpannableString("   " + item.getName());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_insurance_marsk);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_main_hospital_title, spannableString);
            } else {
                // Four leading spaces: the repair icon covers character 0 and the mask icon covers
                // character 2. Characters 1 and 3 stay as gaps.
                SpannableString spannableString =
                        new SpannableString("    " + item.getName());
                Drawable drawable = mContext.getResources().getDrawable(R.mipmap.icon_insurance_repair);
                Drawable drawableBg = mContext.getResources().getDrawable(R.mipmap.icon_insurance_marsk);
                drawable.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                // The mask drawable takes its bounds from the repair drawable's intrinsic size, so
                // both inline icons are drawn the same size.
                drawableBg.setBounds(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
                ImageSpan span = new ImageSpan(drawable);
                ImageSpan spanBg = new ImageSpan(drawableBg);
                spannableString.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                spannableString.setSpan(spanBg, 2, 3, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
                helper.setText(R.id.tv_main_hospital_title, spannableString);
            }
        }
        // Four price layouts follow. In this helper, setGone(id, true) makes a view VISIBLE and
        // setGone(id, false) makes it GONE. setVisible(id, false) makes it INVISIBLE, which keeps
        // its space. Status 1 shows the tag with the first label, the discount label and the
        // discounted price, and hides the credit line.
        if (item.getActivity_status() == 1) {
            helper.setGone(R.id.tv_activity_tag, true).setText(R.id.tv_activity_tag, "即将开抢")
                    .setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, item.getDiscounts())
                    .setVisible(R.id.tv_activity_tag, true)
                    .setGone(R.id.tv_main_hospital_deduction_credit, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount, true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end, true);

        } else if (item.getActivity_status() == 2) {
            // Status 2 shows the tag with the second label and the discounted price. It removes
            // the discount label and price suffix, and leaves the VIP line invisible but still
            // taking space.
            helper.setGone(R.id.tv_activity_tag, true).setText(R.id.tv_activity_tag, "抢购中")
                    .setText(R.id.tv_main_hospital_discounts_price, item.getDiscounts())
                    .setVisible(R.id.tv_activity_tag, true)
                    .setGone(R.id.tv_main_hospital_deduction_credit, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, false)
                    .setGone(R.id.tv_main_hospital_hospital_discount, false)
                    .setGone(R.id.tv_main_hospital__discounts_price_end, false);
        } else if (item.getActivity_status() == 3) {
            // Status 3 drops the activity tag but otherwise keeps the discounted-price layout of
            // status 1.
            helper.setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, item.getDiscounts())
                    .setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.tv_main_hospital_deduction_credit, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount, true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end, true);
        } else if (item.getActivity_status() == 4) {
            // Status 4 shows the regular project price instead of the discount, with the credit
            // deduction line.
            helper.setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.tv_main_hospital_hospital_discount, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setGone(R.id.tv_main_hospital__discounts_price_end, false)
                    .setText(R.id.tv_main_hospital_deduction_credit, "积分可抵¥" + item.getDeduction_credit())
                    .setText(R.id.tv_main_hospital_discounts_price, item.getProject_price());
            // The deduction amount is a string. It is parsed, and the credit line is removed when
            // the result is 0, so no deduction of zero is displayed.
            if (StringUtil.parseInt(item.getDeduction_credit()) == 0) {
                helper.setGone(R.id.tv_main_hospital_deduction_credit, false);
            } else {
                helper.setVisible(R.id.tv_main_hospital_deduction_credit, true);
            }
        }

        if (!TextUtils.isEmpty(item.getTag_name())) {
            helper.setVisible(R.id.tv_tag_project_item, true).setText(R.id.tv_tag_project_item, item.getTag_name());
        } else {
            helper.setVisible(R.id.tv_tag_project_item, false);
        }
        helper.setText(R.id.tv_main_hospital_hospital_name, item.getHospitals_name());
        helper.setText(R.id.tv_main_hospital_hospital_distance, item.getDistance() + "km");
        String appointment = item.getAppointment_peoples();
        // An empty or null appointment count is shown as "0" rather than left blank.
        if (TextUtils.isEmpty(appointment)) {
            appointment = "0";
        }
        helper.setText(R.id.tv_main_hospital_reservation_number, appointment + "人已预约");
        // Runs after the status branches and overrides them: with no plus title the VIP line is
        // made invisible even where a branch made it visible. With a title, only the text changes
        // and the branch's visibility stands.
        if (TextUtils.isEmpty(item.getPlus_title())) {
            helper.setVisible(R.id.tv_main_hospital_vip_discount_project, false);
        } else {
            helper.setText(R.id.tv_main_hospital_vip_discount_project,  item.getPlus_title());
        }

        // 收藏时候编辑使用
        LinearLayoutCompat llChecked = helper.getView(R.id.llChecked);
        AppCompatImageView ivChecked = helper.getView(R.id.ivChecked);
        AppCompatImageView tvStatus = helper.getView(R.id.tvStatus);
        // Both states set the icon explicitly so a recycled row does not keep another item's
        // selection mark.
        if (item.isChoosed()) {
            ivChecked.setImageResource(R.mipmap.icon_sex_checked);
        } else {
            ivChecked.setImageResource(R.mipmap.icon_sex_unchecked);
        }
        if (mEditChecked) {
            llChecked.setVisibility(View.VISIBLE);
        } else {
            llChecked.setVisibility(View.GONE);
        }
        // Status 0 hides the status badge; any other value shows it.
        if (item.getStatus() == 0) {
            tvStatus.setVisibility(View.GONE);
        } else {
            tvStatus.setVisibility(View.VISIBLE);
        }
        // The hospital info block is visible when the flag is 0 and removed for any other value.
        if(item.getHospitalIsShow()==0){
            helper.setGone(R.id.ll_hospital_info_item,true);
        }else {
            helper.setGone(R.id.ll_hospital_info_item,false);
        }
        // Lets the host toggle the item's chosen flag on taps in edit mode, then rebind the row.
        helper.addOnClickListener(R.id.llChecked);
    }
}
