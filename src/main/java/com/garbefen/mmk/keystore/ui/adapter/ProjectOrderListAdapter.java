/*
 * Binds each order record to one item_project_order row. When the nested project detail exists, it
 * fills the image, title, hospital, price and status name. It also registers child clicks on the
 * comment and reservation buttons and styles the coin deduction line by deduction method. The
 * order type and pay type then choose the wording of the total line. The order status chooses
 * which of the four action buttons show and which colors the price, title and status use. Each
 * status case sets all four buttons and those colors, so a recycled row does not keep the previous
 * order's state.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.graphics.drawable.Drawable;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.util.SystemUtil;

import java.util.List;

public class ProjectOrderListAdapter extends BaseQuickAdapter<ProjectOrderListResult.DataBean, BaseViewHolder> {
    public ProjectOrderListAdapter(List<ProjectOrderListResult.DataBean> list) {
        super(R.layout.item_project_order, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProjectOrderListResult.DataBean item) {

        AppCompatImageView view = helper.getView(R.id.iv_project_order_item);

        // Everything drawn from the project detail is skipped when it is null, including the
        // status name. A closed status still writes its own status text further down.
        if (item.getProject_detail()!=null){
            ImageLoaderUtils.displayCorner(mContext, view, "https://img.example/" + item.getProject_detail().getProject_image(), SystemUtil.dip2px(mContext, 5));
            // addOnClickListener routes taps on these two buttons to the adapter's item child
            // click listener instead of the row click.
            helper.setText(R.id.tv_title_project_order_item,item.getProject_detail().getProject_name())
                    .setText(R.id.tv_hospital_project_order_item,item.getProject_detail().getHospital_name())
                    .setText(R.id.tv_price_project_order_item, DataUtils.formatPrice(item.getProject_detail().getProject_price()))
                    .setText(R.id.tv_status_project_order_item,item.getOrder_status_name())
                    .addOnClickListener(R.id.tv_comment_project_order_item)
                    .addOnClickListener(R.id.tv_read_reservation_project_order_item);

            // The deduction line is a plain text view whose leading icon and text color change per
            // method, so the view itself is needed here, not only the helper.
            AppCompatTextView viewTv = helper.getView(R.id.tv_integral_project_order_item);
            // Both strings are parsed only for the comparison, while the shown credit goes through
            // formatPrice. A credit of 20 on a price of 199 gives the partial text with the
            // formatted 20. A credit of 199 on 199 gives the full deduction text.
            double coinCredits=StringUtil.parseDouble(item.getProject_detail().getDeduction_credit());
            double price=StringUtil.parseDouble(item.getProject_detail().getProject_price());
            // Method 0 collapses the line, while 1 and 2 show it with gold or silver styling.
            if (item.getProject_detail().getDeduction_method()==0){
                helper.setGone(R.id.tv_integral_project_order_item,false);
            }else if (item.getProject_detail().getDeduction_method()==1){
                // setCompoundDrawables draws the icon at its own bounds, which start at zero size.
                // setBounds fixes the icon to a 12dp square so it appears.
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_gold_coin);
                drawable.setBounds(0,0,SystemUtil.dip2px(mContext,12),SystemUtil.dip2px(mContext,12));
                viewTv.setCompoundDrawables(drawable,null,null,null);
                viewTv.setTextColor(mContext.getResources().getColor(R.color.gold_price_color));
                helper.setGone(R.id.tv_integral_project_order_item,true);
                if (coinCredits<price){
                    helper.setText(R.id.tv_integral_project_order_item,"金币可抵"+DataUtils.formatPrice(item.getProject_detail().getDeduction_credit())+"元");
                }else{
                    helper.setText(R.id.tv_integral_project_order_item,"全金币抵扣");
                }
            }else if (item.getProject_detail().getDeduction_method()==2){
                // This follows the gold branch, using the silver icon and the silver price color.
                Drawable drawable= mContext.getResources().getDrawable(R.mipmap.icon_silver_coin);
                drawable.setBounds(0,0,SystemUtil.dip2px(mContext,12),SystemUtil.dip2px(mContext,12));
                viewTv.setCompoundDrawables(drawable,null,null,null);
                viewTv.setTextColor(mContext.getResources().getColor(R.color.silver_price_color));
                helper.setGone(R.id.tv_integral_project_order_item,true);
                if (coinCredits<price){
                    helper.setText(R.id.tv_integral_project_order_item,"银币可抵"+DataUtils.formatPrice(item.getProject_detail().getDeduction_credit())+"元");
                }else{
                    helper.setText(R.id.tv_integral_project_order_item,"全银币抵扣");
                }
            }
        }
        // Type 1 collapses the number view and may add deduction detail to the total. Other types
        // show the number view and the plain total.
        if (item.getType()==1) {
            helper.setGone(R.id.tv_num_project_order_item, false);
            // Pay types 5 and 7 name gold coins, and 6 and 8 name silver. The same
            // deduction_integral value fills both the coin count and the yuan amount, each passed
            // through formatPrice.
            if (item.getPay_type() == 7 || item.getPay_type() == 5) {
                helper.setText(R.id.tv_pay_amount_project_order_item, "合计：¥" + DataUtils.formatPrice(item.getOrder_price()) + "(含" + DataUtils.formatPrice(item.getDeduction_integral()) + "金币抵扣" + DataUtils.formatPrice(item.getDeduction_integral()) + "元)");
            } else if (item.getPay_type() == 8|| item.getPay_type() == 6) {
                helper.setText(R.id.tv_pay_amount_project_order_item, "合计：¥" + DataUtils.formatPrice(item.getOrder_price()) + "(含" + DataUtils.formatPrice(item.getDeduction_integral()) + "银币抵扣" + DataUtils.formatPrice(item.getDeduction_integral()) + "元)");
            } else {
                helper.setText(R.id.tv_pay_amount_project_order_item, "合计：¥" + DataUtils.formatPrice(item.getOrder_price()));
            }
        }else{
            helper.setGone(R.id.tv_num_project_order_item,true);
            helper.setText(R.id.tv_pay_amount_project_order_item, "合计：¥" + DataUtils.formatPrice(item.getOrder_price()));
        }

        // Each case resets the four action buttons and the price, title and status colors, so the
        // row matches this order alone.
        switch (item.getOrder_status()) {
//            待支付
            case 1:
                // Status 1 shows the payment deadline from pay_end_time in the sub-status line and
                // hides every action button.
                helper.setText(R.id.tv_sub_stataus_project_order_item, "剩余支付时间：" + DateUtil.stampToTimeStr2(item.getPay_end_time()))
                        .setTextColor(R.id.tv_sub_stataus_project_order_item, mContext.getResources().getColor(R.color.main_tab_select_color))
                        .setGone(R.id.tv_comment_project_order_item, false)
                        .setGone(R.id.tv_read_reservation_project_order_item, false)
                        .setGone(R.id.tv_book_project_order_item, false)
                        .setGone(R.id.tv_consumption_project_order_item, false)
                        .setTextColor(R.id.tv_rmb_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_price_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_title_project_order_item, mContext.getResources().getColor(R.color.black_nomal))
                        .setTextColor(R.id.tv_status_project_order_item, mContext.getResources().getColor(R.color.main_tab_select_color));
                break;
            case 2:
                // Status 2 clears the sub-status and shows the book and consumption buttons.
                helper.setText(R.id.tv_sub_stataus_project_order_item, "")
                        .setGone(R.id.tv_comment_project_order_item, false)
                        .setGone(R.id.tv_read_reservation_project_order_item, false)
                        .setGone(R.id.tv_book_project_order_item, true)
                        .setGone(R.id.tv_consumption_project_order_item, true)
                        .setTextColor(R.id.tv_rmb_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_price_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_title_project_order_item, mContext.getResources().getColor(R.color.black_nomal))
                        .setTextColor(R.id.tv_status_project_order_item, mContext.getResources().getColor(R.color.main_tab_select_color));
                // This is checked after the chain, so for type 2 the book button ends up collapsed
                // even though the chain showed it.
                if (item.getType()==2){
                    helper.setGone(R.id.tv_book_project_order_item,false);
                }
                break;
            case 3:
                // Status 3 clears the sub-status and shows only the read reservation button.
                helper.setText(R.id.tv_sub_stataus_project_order_item, "")
                        .setGone(R.id.tv_comment_project_order_item, false)
                        .setGone(R.id.tv_read_reservation_project_order_item, true)
                        .setGone(R.id.tv_book_project_order_item, false)
                        .setGone(R.id.tv_consumption_project_order_item, false)
                        .setTextColor(R.id.tv_rmb_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_price_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_title_project_order_item, mContext.getResources().getColor(R.color.black_nomal))
                        .setTextColor(R.id.tv_status_project_order_item, mContext.getResources().getColor(R.color.main_tab_select_color));
                break;
            case 4:
                // Status 4 shows only the comment button and greys the status text.
                helper.setText(R.id.tv_sub_stataus_project_order_item, "")
                        .setGone(R.id.tv_comment_project_order_item, true)
                        .setGone(R.id.tv_read_reservation_project_order_item, false)
                        .setGone(R.id.tv_book_project_order_item, false)
                        .setGone(R.id.tv_consumption_project_order_item, false)
                        .setTextColor(R.id.tv_rmb_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_price_project_order_item, mContext.getResources().getColor(R.color.colorPrimary))
                        .setTextColor(R.id.tv_title_project_order_item, mContext.getResources().getColor(R.color.black_nomal))
                        .setTextColor(R.id.tv_status_project_order_item, mContext.getResources().getColor(R.color.white_gray));
                // For type 2 the comment button is collapsed again, leaving no action button
                // visible.
                if (item.getType()==2){
                    helper.setGone(R.id.tv_comment_project_order_item,false);
                }
                break;
            //                  已关闭
            case 5:
            case 6:
            case 7:
            case 8:
            case 9:
            case 10:
            case 11:
                // Every closed status shows the fixed closed text, which replaces the status name
                // set above. The record's status tag goes in the sub-status line, and the price
                // and title turn grey.
                helper.setText(R.id.tv_sub_stataus_project_order_item, item.getOrder_status_tag())
                        .setText(R.id.tv_status_project_order_item, "已关闭")
                        .setTextColor(R.id.tv_sub_stataus_project_order_item, mContext.getResources().getColor(R.color.white_gray))
                        .setGone(R.id.tv_comment_project_order_item, false)
                        .setGone(R.id.tv_read_reservation_project_order_item, false)
                        .setGone(R.id.tv_book_project_order_item, false)
                        .setGone(R.id.tv_consumption_project_order_item, false)
                        .setTextColor(R.id.tv_rmb_project_order_item, mContext.getResources().getColor(R.color.gray_nomal))
                        .setTextColor(R.id.tv_price_project_order_item, mContext.getResources().getColor(R.color.gray_nomal))
                        .setTextColor(R.id.tv_title_project_order_item, mContext.getResources().getColor(R.color.gray_nomal))
                        .setTextColor(R.id.tv_status_project_order_item, mContext.getResources().getColor(R.color.white_gray));
                break;
        }
    }
}
