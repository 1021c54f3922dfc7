/*
 * Binds coupons into item_coupon rows. The large amount field shows either a label or a money
 * value, depending on the coupon source. The common fields follow: the source name in brackets,
 * the type name, the condition name, a validity range of two dot-formatted dates, and a use button
 * reported as a child click.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.CouponBean;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

public class CouponAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> {

    public CouponAdapter(List<CouponBean> list) {
        super(R.layout.item_coupon, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponBean bean) {
        AppCompatTextView tvAmount = helper.getView(R.id.tv_amount_coupon_item);
        // Source 1 shows the new-user gift pack label and source 3 the trial voucher label. Both
        // hide the currency symbol and the minimum-spend line and use 18sp text. Any other source
        // shows the type money at 25sp with a condition such as 满100可用 for a minimum of 100. Every
        // branch sets the text size because rows are recycled.
        switch (bean.getSource()) {
            case 1:
                helper.setText(R.id.tv_amount_coupon_item, "新人大礼包")
                        .setGone(R.id.tv_rmb_coupon_item, false)
                        .setGone(R.id.tv_condition_coupon_item, false);
                tvAmount.setTextSize(18);
                break;
            case 3:
                helper.setText(R.id.tv_amount_coupon_item, "体验券")
                        .setGone(R.id.tv_rmb_coupon_item, false)
                        .setGone(R.id.tv_condition_coupon_item, false);
                tvAmount.setTextSize(18);
                break;
            default:
                helper.setText(R.id.tv_amount_coupon_item, bean.getType_money())
                        .setText(R.id.tv_condition_coupon_item, "满" + bean.getType_min_money() + "可用")
                        .setGone(R.id.tv_rmb_coupon_item, true)
                        .setGone(R.id.tv_condition_coupon_item, true);
                tvAmount.setTextSize(25);
        }
        helper.setText(R.id.tv_type_coupon_item, "[" + bean.getSource_name() + "]")
                .setText(R.id.tv_name_coupon_item, bean.getType_name())
                .setText(R.id.tv_remark_coupon_item, bean.getCondtion_name())
                .setText(R.id.tv_time_coupon_item, DateUtil.shortTimeToDotSimpleDate(bean.getSend_start_time()) + "~" + DateUtil.shortTimeToDotSimpleDate(bean.getSend_end_time()))
                .addOnClickListener(R.id.tv_use_coupon_item);
        // Conditions 1, 2 and 3 pick the project, goods or experience color for the type label;
        // any other value leaves its color unchanged.
        switch (bean.getCondtion()) {
            case 1:
                helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_project_text_color));
                break;
            case 2:
                helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_goods_text_color));
                break;
            case 3:
                helper.setTextColor(R.id.tv_type_coupon_item, mContext.getResources().getColor(R.color.coupon_experience_text_color));
                break;
        }

    }

}
