/*
 * Binds rows of a recommended-project list: a corner-rounded image, the name, and a price area
 * laid out by activity status. Statuses 1 to 3 show discount pricing and hide the coin deduction
 * row. Status 4 shows the regular price and, when a nonzero deduction exists, a gold or silver
 * coin row chosen by the deduction method.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.HospitalItem;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

/**
 * 项目推荐列表适配器
 */

public class HospitalItemRecommentListAdapter extends BaseQuickAdapter<HospitalItem, BaseViewHolder> {
    public HospitalItemRecommentListAdapter(List<HospitalItem> data) {
        super(R.layout.layout_hospital_recommendation_list_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HospitalItem items) {
        AppCompatImageView imageView = helper.getView(R.id.img_hospital_recomment_list_project);
        String imgUrl = "https://img.yuepinyuemei.com/" + items.getImage();
        // The 5 dp corner radius is converted to pixels for the current screen density before
        // loading the image.
        ImageLoaderUtils.displayCorner(mContext, imageView, imgUrl, SystemUtil.dip2px(mContext, 5.0f));
        helper.setText(R.id.tv_hospital_recomment_list_project_name, items.getName());
        // Here setGone(id, true) makes a view VISIBLE and setGone(id, false) makes it GONE. Status
        // 1 shows the tag with the first label, the discount label and the price suffix.
        if (items.getActivity_status() == 1) {
            helper.setGone(R.id.tv_activity_tag_recomment_list_project_name, true)
                    .setText(R.id.tv_activity_tag_recomment_list_project_name, "即将开抢")
                    .setGone(R.id.tv_hospital_discount_recomment_list_project,true)
                    .setText(R.id.tv_hospital_discount_recomment_list_project,"优惠价")
                    .setText(R.id.tv_hospital_recomment_list_project_price, items.getDiscounts())
                    .setVisible(R.id.tv_discounts_price_end_recomment_list_project, true);
            // Each of statuses 1–3 removes the coin deduction row, because only status 4 fills it.
            helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project,false);

        } else if (items.getActivity_status() == 2) {
            // Status 2 shows the tag with the second label, removes the discount label, and leaves
            // the price suffix invisible.
            helper.setGone(R.id.tv_activity_tag_recomment_list_project_name, true)
                    .setText(R.id.tv_activity_tag_recomment_list_project_name, "抢购中")
                    .setText(R.id.tv_hospital_recomment_list_project_price, items.getDiscounts())
                    .setGone(R.id.tv_hospital_discount_recomment_list_project,false)
                    .setVisible(R.id.tv_discounts_price_end_recomment_list_project, false);
            helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project,false);
        } else if (items.getActivity_status() == 3) {
            // Status 3 drops the tag but keeps the discount label and price suffix.
            helper.setGone(R.id.tv_activity_tag_recomment_list_project_name, false)
                    .setGone(R.id.tv_hospital_discount_recomment_list_project,true)
                    .setText(R.id.tv_hospital_discount_recomment_list_project,"优惠价")
                    .setText(R.id.tv_hospital_recomment_list_project_price, items.getDiscounts())
                    .setVisible(R.id.tv_discounts_price_end_recomment_list_project, true);
            helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project,false);
        } else if (items.getActivity_status() == 4) {
            helper.setGone(R.id.tv_activity_tag_recomment_list_project_name, false)
                    .setGone(R.id.tv_hospital_discount_recomment_list_project,false)
                    .setGone(R.id.tv_discounts_price_end_recomment_list_project, false)
                    .setText(R.id.tv_hospital_recomment_list_project_price, items.getProject_price());
            AppCompatTextView tvDeductionCredit = helper.getView(R.id.tv_credit_reduce_end_recomment_list_project);
            AppCompatImageView ivDeductionIcon = helper.getView(R.id.img_credit_reduce_end_recomment_list_project);
            // A deduction that parses to 0 removes the whole coin row before the method is
            // examined.
            if (StringUtil.parseInt(items.getDeduction_credit()) == 0) {
                helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project, false);
            } else {
                int deductionType = items.getDeduction_method();
                // Method 0 hides the row. Any other method shows it, and methods 1 and 2 then fill
                // in the icon and text.
                if(deductionType==0){
                    helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project,false);
                }else {
                    helper.setGone(R.id.ll_credit_reduce_end_recomment_list_project,true);
                }
                if (deductionType == 1) {
                    ivDeductionIcon.setImageResource(R.mipmap.icon_gold_coin);
                    // The amounts are compared as parsed ints. For example, a price of "300" with
                    // a deduction of "300" shows the full-coverage text, while a deduction of
                    // "100" shows the formatted "%s" text with 100.
                    if (StringUtil.parseInt(items.getProject_price()) == StringUtil.parseInt(items.getDeduction_credit())) {
                        tvDeductionCredit.setText("全金币抵扣");
                    } else {
                        tvDeductionCredit.setText(String.format("金币可抵%s元", items.getDeduction_credit()));
                    }
                }
                if (deductionType == 2) {
                    ivDeductionIcon.setImageResource(R.mipmap.icon_silver_coin);
                    // Same comparison as the gold case, with the silver icon and silver texts.
                    if (StringUtil.parseInt(items.getProject_price()) == StringUtil.parseInt(items.getDeduction_credit())) {
                        tvDeductionCredit.setText("全银币抵扣");
                    } else {
                        tvDeductionCredit.setText(String.format("银币可抵%s元", items.getDeduction_credit()));
                    }
                }
            }
        }
    }
}
