/*
 * Binds each project record to one item_project row of a BaseQuickAdapter list: a rounded cover
 * image, the name, tag badges, a price block, a coin deduction hint, the hospital name and
 * distance, and a booking count. The activity status decides which price labels show and what text
 * they carry. Status 4 instead shows the project price and a gold or silver deduction line, chosen
 * by the deduction method. Later steps override earlier ones for the same view, so the plus title
 * check sets the final visibility of the VIP discount label whatever the status branch did.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import androidx.appcompat.widget.AppCompatImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.ProjectBean;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

/**
 * Every row uses the single item_project layout, and the list passed in becomes the adapter's
 * data.
 */
public class ProjectListAdapter extends BaseQuickAdapter<ProjectBean, BaseViewHolder> {
    public ProjectListAdapter(List<ProjectBean> list) {
        super(R.layout.item_project, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectBean item) {
        AppCompatImageView view = helper.getView(R.id.img_main_hospital_photo);
        // The image field is a path appended to the fixed image host. The corner radius is 5dp,
        // converted to pixels for the current screen density.
        String formatUrl = "https://img.example/" + item.getImage();
        ImageLoaderUtils.displayCorner(mContext, view, formatUrl, SystemUtil.dip2px(mContext, 5));
        helper.setText(R.id.tv_main_hospital_title, item.getName());
        // In BaseQuickAdapter, setGone(id, true) makes the view visible and false collapses it to
        // GONE. The insurance tag shows only when the flag equals 2.
        if (item.getInsuranceIsSet()==2){
            helper.setGone(R.id.tv_insurance_tag_item,true);
        }else{
            helper.setGone(R.id.tv_insurance_tag_item,false);
        }
//        是否支持修复 ：1是
        if (item.getIsRepair()==1) {
            helper.setGone(R.id.tv_activist_tag_item, true);
        }else {
            helper.setGone(R.id.tv_activist_tag_item, false);
        }

//        活动状态 1即将开抢  2抢购中
        if (item.getActivityStatus()==1){
            // Status 1 shows the activity badge, the discount label, the discounts price and its
            // suffix, and hides the deduction row.
            helper.setGone(R.id.tv_activity_tag, true)
                    .setText(R.id.tv_activity_tag, "即将开抢")
                    .setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setVisible(R.id.tv_activity_tag,true)
                    .setGone(R.id.ll_deduction_project_item,false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project,true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount,true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end,true);
        }else if (item.getActivityStatus()==2){
            // Status 2 shows the badge and the discounts price but collapses the discount label
            // and suffix. setVisible false makes the VIP label INVISIBLE, so it keeps its space.
            helper.setGone(R.id.tv_activity_tag, true)
                    .setText(R.id.tv_activity_tag, "抢购中")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setVisible(R.id.tv_activity_tag,true)
                    .setGone(R.id.ll_deduction_project_item,false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project,false)
                    .setGone(R.id.tv_main_hospital_hospital_discount,false)
                    .setGone(R.id.tv_main_hospital__discounts_price_end,false);
        }else if (item.getActivityStatus()==3){
            // Status 3 shows the same price block as status 1 but without the activity badge.
            helper.setText(R.id.tv_main_hospital_hospital_discount, "优惠价")
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getDiscounts()))
                    .setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.ll_deduction_project_item,false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project,true)
                    .setVisible(R.id.tv_main_hospital_hospital_discount,true)
                    .setVisible(R.id.tv_main_hospital__discounts_price_end,true);
        }else if (item.getActivityStatus()==4){
           // Status 4 shows the full project price instead of the discounts value and collapses
           // the discount label and suffix. This leaves the deduction row to describe the saving.
           helper.setGone(R.id.tv_activity_tag, false)
                    .setGone(R.id.tv_main_hospital_hospital_discount, false)
                    .setVisible(R.id.tv_main_hospital_vip_discount_project,true)
                   .setGone(R.id.tv_main_hospital__discounts_price_end,false)
                    .setText(R.id.tv_main_hospital_discounts_price, DataUtils.formatPrice(item.getProjectPrice()));
            // Both strings are parsed only for this comparison. A credit of "30" on a price of
            // "100" gives the partial text with 30. A credit of "100" on "100" fails the less-than
            // test and gives the full deduction text.
            double coinCredits=StringUtil.parseDouble(item.getDeductionCredit());
            double price=StringUtil.parseDouble(item.getProjectPrice());

            // Method 1 uses the gold coin icon and method 2 the silver one, and any other value
            // hides the deduction row. The partial text prints the raw credit string, not a
            // formatted price.
            if (item.getDeductionMethod() == 1) {
                helper.setGone(R.id.ll_deduction_project_item, true);
                helper.setImageResource(R.id.iv_deduction_project_item, R.mipmap.icon_tag_gold_coin);
                if (coinCredits < price) {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "金币可抵" + item.getDeductionCredit() + "元");
                } else {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "全金币抵扣");
                }
            } else if (item.getDeductionMethod() == 2) {
                helper.setImageResource(R.id.iv_deduction_project_item, R.mipmap.icon_tag_silver_coin);
                helper.setGone(R.id.ll_deduction_project_item, true);
                if (coinCredits < price) {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "银币可抵" + item.getDeductionCredit() + "元");
                } else {
                    helper.setText(R.id.tv_main_hospital_deduction_credit, "全银币抵扣");
                }
            } else {
                helper.setGone(R.id.ll_deduction_project_item, false);
            }
        }
       // setVisible false makes the tag INVISIBLE rather than GONE, so the row keeps its layout
       // space when there is no tag name.
       if (!TextUtils.isEmpty(item.getTagName())){
           helper.setVisible(R.id.tv_tag_project_item,true)
                   .setText(R.id.tv_tag_project_item,item.getTagName());
       }else {
           helper.setVisible(R.id.tv_tag_project_item,false);
       }
        helper.setText(R.id.tv_main_hospital_hospital_name, item.getHospitalsName())
                .setText(R.id.tv_main_hospital_hospital_distance, item.getDistance() + "km");

        String peoples = item.getAppointmentPeoples();
        // A null or empty count shows as 0 booked instead of a bare suffix.
        if (TextUtils.isEmpty(peoples)){
            peoples="0";
        }
        helper.setText(R.id.tv_main_hospital_reservation_number, peoples + "人已预约");


        // This runs after the status branches, so it settles the VIP label: an empty plus title
        // collapses it even when a branch made it visible.
        if (TextUtils.isEmpty(item.getPlusTitle())) {
            helper.setGone(R.id.tv_main_hospital_vip_discount_project, false);
        } else {
            helper.setGone(R.id.tv_main_hospital_vip_discount_project, true);
            helper.setText(R.id.tv_main_hospital_vip_discount_project, item.getPlusTitle());
        }
//        为 0 时显示医院信息
        if (item.getHospitalIsShow() == 0) {
            helper.setGone(R.id.ll_hospital_info_item, true);
        } else {
            helper.setGone(R.id.ll_hospital_info_item, false);

        }
    }
}
