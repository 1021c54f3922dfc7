/*
 * Binds expired or used coupons into list rows. The amount area depends on the coupon source:
 * sources 1 and 3 show a fixed label in smaller text and hide the currency and minimum-spend
 * views, while any other source shows the money amount with its threshold. Every row then shows
 * the source name, type name, rule text and validity range, and its background is picked from the
 * ticket status. The delete icon is registered for child clicks.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

/**
 * 我的优惠券列表数据适配器
 *
 */

public class InvalideCouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public InvalideCouponAdapter(List<CouponBean> data) {
        super(R.layout.item_invalide_coupon_list, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean item) {
        helper.addOnClickListener(R.id.iv_delete_invalid_coupon);
        int source = item.getSource();
        AppCompatTextView amount = helper.getView(R.id.tv_amount_coupon_item);/**优惠券额度*/
        switch (source){
            // setGone with false hides the view; true shows it.
            case 1:/**新人大礼包*/
                helper.setText(R.id.tv_amount_coupon_item,"新人大礼包")
                        .setGone(R.id.tv_rmb_coupon_item, false)
                        .setGone(R.id.tv_condition_coupon_item, false);
                amount.setTextSize(18);
                break;
            case 3:/**体验券*/
                helper.setText(R.id.tv_amount_coupon_item,"体验券")
                        .setGone(R.id.tv_rmb_coupon_item, false)
                        .setGone(R.id.tv_condition_coupon_item, false);
                amount.setTextSize(18);
                break;
            // A coupon with type money 20 and minimum 100 shows 20 in large text and a threshold
            // line built from 100, with the currency and condition views shown again in case a
            // recycled row had hidden them.
            default:
                helper.setText(R.id.tv_amount_coupon_item,item.getType_money())
                        .setText(R.id.tv_condition_coupon_item,"满"+item.getType_min_money()+"可用")
                        .setGone(R.id.tv_rmb_coupon_item, true)
                        .setGone(R.id.tv_condition_coupon_item, true);
                amount.setTextSize(25);
                break;
        }
        helper.setText(R.id.tv_type_coupon_item, "["+item.getSource_name()+"]")
                .setText(R.id.tv_name_coupon_item,item.getType_name())
                .setText(R.id.tv_remark_coupon_item,item.getCondtion_name())/**备注使用规则*/
                .setText(R.id.tv_time_coupon_item, DateUtil.shortTimeToDotSimpleDate(item.getSend_start_time())+"~"+DateUtil.shortTimeToDotSimpleDate(item.getSend_end_time()));/**使用时间*/
        // Status 1 gets the used background; any other status gets the expired one.
        if (item.getTicket_status()==1) {
            helper.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_used_bg);
        }else{
            helper.setBackgroundRes(R.id.ll_layout_coupon_get_item, R.mipmap.icon_coupon_past_bg);

        }
    }
}
