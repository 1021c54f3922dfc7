/*
 * Binds the project entries of a card detail into rows. Each row shows the project name, the
 * expiry date formatted by DateUtil followed by a valid-before suffix, and a status label whose
 * text, color and trailing arrow follow the project status code.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.CardDetailResult;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

public class CardProjectListAdapter extends BaseQuickAdapter<CardDetailResult.ButlerProjectBean, BaseViewHolder> {

    public CardProjectListAdapter(List<CardDetailResult.ButlerProjectBean> data) {
        super(R.layout.item_project_card_detail, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CardDetailResult.ButlerProjectBean item) {
        helper.setText(R.id.tv_name_project_item_card_detail, item.getProject())
                .setText(R.id.tv_time_project_item_card_detail, DateUtil.shortTimeToSimpleDate(item.getProject_expirce_time()) + "前有效");
        // Only status 0 shows the right arrow, with an empty label. Statuses 1 (booking in
        // progress), 4 (overdue, pick a new time) and 5 (waiting to be claimed) use the primary
        // color. Statuses 2 (expired), 3 (used) and 6 (claimed) use gray. Any other value matches
        // no case, so the label and arrow keep what the recycled row last showed.
        switch (item.getProject_status()){
            case 0:
                helper.setText(R.id.tv_status_project_item_card_detail,"").setVisible(R.id.iv_go_right_project_item_card_detail,true);
                break;
            case 1:
                // Colors are read from resources through the inherited mContext on every bind.
                helper.setText(R.id.tv_status_project_item_card_detail,"正在预约").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.colorPrimary)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
            case 2:
                helper.setText(R.id.tv_status_project_item_card_detail,"已过期").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.white_gray)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
            case 3:
                helper.setText(R.id.tv_status_project_item_card_detail,"已使用").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.white_gray)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
            case 4:
                helper.setText(R.id.tv_status_project_item_card_detail,"已逾期请重新选择时间").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.colorPrimary)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
            case 5:
                helper.setText(R.id.tv_status_project_item_card_detail,"待领取").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.colorPrimary)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
            case 6:
                helper.setText(R.id.tv_status_project_item_card_detail,"已领取").setTextColor(R.id.tv_status_project_item_card_detail,mContext.getResources().getColor(R.color.white_gray)).setVisible(R.id.iv_go_right_project_item_card_detail,false);
                break;
        }
    }


}
