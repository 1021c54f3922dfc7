/*
 * Binds one footprint project row: a rounded cover image, the name, the hospital name, insurance
 * and rights tags, and a price area whose layout depends on the activity status. Statuses 1 to 3
 * show the discount price with different tags, while status 4 shows the plain project price and,
 * for deduction method 1 or 2, a gold or silver coin offset line. Any other status leaves the
 * price views as they were. The plus title, handled last, decides the VIP discount text's
 * visibility for every status.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.ProjectFootprintResult;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

public class FootprintProjectAdapter extends BaseQuickAdapter<ProjectFootprintResult.ListBean, BaseViewHolder> {
    public FootprintProjectAdapter(List<ProjectFootprintResult.ListBean> data) {
        super(R.layout.item_project_footprint,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectFootprintResult.ListBean item) {
        AppCompatImageView imageView = helper.getView(R.id.img_main_hospital_photo);
        String imgUrl = "https://img.app.example/"+item.getImage();
        // Corners are rounded by 5 dp, converted to pixels for the screen density.
        ImageLoaderUtils.displayCorner(mContext, imageView, imgUrl, SystemUtil
                .dip2px(mContext, 5));
        helper.setText(R.id.tv_main_hospital_title, item.getName());
        //分期保险
        if (item.getInsuranceIsSet() == 2) {
            // setGone(id, true) shows the view and setGone(id, false) hides it with GONE; the
            // insurance tag shows only for value 2, and the rights tag only when isRepair is 1.
            helper.setGone(R.id.tv_insurance_tag_item,true);
        } else {
            helper.setGone(R.id.tv_insurance_tag_item,false);
        }
        //维权保障
        if(item.getIsRepair()==1){
            helper.setGone(R.id.tv_activist_tag_item,true);
        }else{
            helper.setGone(R.id.tv_activist_tag_item,false);
        }
        //活动状态
        if (item.getActivityStatus() == 1) {
            //即将开抢
            helper.setGone(R.id.tv_activity_tag, true)
                    .setText(R.id.tv_activity_tag, "即将开抢")
                    .setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setVisible(R.id.tv_activity_tag, true)
                    .setGone(R.id.ll_deduction_project_item, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount, true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end, true);
        } else if (item.getActivityStatus() == 2) {
            //抢购中
            helper.setGone(R.id.tv_activity_tag, true)
                    .setText(R.id.tv_activity_tag, "抢购中")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setVisible(R.id.tv_activity_tag, true)
                    .setGone(R.id.ll_deduction_project_item, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, false)
                    .setGone(R.id.tv_main_hospital_hospital_discount, false)
                    .setGone(R.id.tv_main_hospital__discounts_price_end, false);
        } else if (item.getActivityStatus() == 3) {
            // Status 3 sets the same discount layout as status 1 but hides the activity tag.
            helper.setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.ll_deduction_project_item, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount, true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end, true);
        }else if(item.getActivityStatus() == 4){
            // Status 4 is the only branch that shows the project price instead of the discount,
            // and it hides the discount label and its trailing text.
            helper.setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.tv_main_hospital_hospital_discount, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project, true)
                    .setGone(R.id.tv_main_hospital__discounts_price_end, false)
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getProjectPrice()));
            // Both strings are parsed only to compare them; the offset text still shows the
            // original credit string.
            double credit = StringUtil.parseDouble(item.getDeductionCredit());
            double price = StringUtil.parseDouble(item.getProjectPrice());
            if (item.getDeductionMethod() == 1) {
                //金币抵现
                helper.setGone(R.id.ll_deduction_project_item, true);
                helper.setImageResource(R.id.iv_deduction_project_item, R.mipmap.icon_tag_gold_coin);
                // Example: a credit of 100 against a price of 300 shows the partial offset with
                // 100 in it, while a credit of 300 or more against 300 shows the full-deduction
                // text.
                if (credit < price) {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "金币可抵" + item.getDeductionCredit() + "元");
                } else {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "全金币抵扣");
                }
            } else if (item.getDeductionMethod() == 2) {
                //银币抵现
                helper.setImageResource(R.id.iv_deduction_project_item, R.mipmap.icon_tag_silver_coin);
                helper.setGone(R.id.ll_deduction_project_item, true);
                if (credit < price) {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "银币可抵" + item.getDeductionCredit() + "元");
                } else {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "全银币抵扣");
                }
            } else {
                // Any other deduction method hides the offset line.
                helper.setGone(R.id.ll_deduction_project_item, false);
            }
        }

        // The menu icon is registered as a child view, so its taps reach the adapter's child-click
        // listener.
        helper.setText(R.id.tv_main_hospital_hospital_name, item.getHospitalsName())
                .addOnClickListener(R.id.iv_menu_project_footprint);
        // Runs after the status block and overrides the VIP text visibility set there: an empty or
        // null plus title hides it even for status 1, 3 or 4.
        if (TextUtils.isEmpty(item.getPlusTitle())) {
            helper.setGone(R.id.tv_main_hospital_vip_discount_project, false);
        } else {
            helper.setGone(R.id.tv_main_hospital_vip_discount_project, true);
            helper.setText(R.id.tv_main_hospital_vip_discount_project, item.getPlusTitle());
        }
    }
}
