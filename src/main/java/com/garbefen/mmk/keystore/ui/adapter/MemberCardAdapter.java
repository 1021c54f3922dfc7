/*
 * Renders a member's cards. Each row shows the card price, takes its title, background image and
 * title colour from the card type, and shows a used or deprecated seal based on the card status.
 * Taps on the whole card and on the delete icon are reported as child clicks to the adapter's
 * item-child-click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.MemberCardBean;

import java.util.List;

/**
 *  会员卡列表适配器
 */
public class MemberCardAdapter extends BaseQuickAdapter<MemberCardBean, BaseViewHolder> {

    public MemberCardAdapter(List<MemberCardBean> data) {
        super(R.layout.item_card_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberCardBean item) {
        // Both ids are registered as child-click targets, and the screen tells them apart by view
        // id in its OnItemChildClickListener.
        helper.setText(R.id.tv_card_amount_card_list, item.getPrice())
                .addOnClickListener(R.id.iv_delete_invalid_card)
                .addOnClickListener(R.id.rl_card_item);
        // Types 0 and 5 render the same way, and only type 4 uses the gold title colour. Any other
        // value sets neither title nor background, so a recycled row keeps what it showed before.
        switch (item.getCard_type()){
            case 0:
                helper.setText(R.id.tv_card_name_card_list, "超级会员卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_svip_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.white));
                break;
            case 1:
                helper.setText(R.id.tv_card_name_card_list, "项目卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_project_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.white));
                break;
            case 2:
                helper.setText(R.id.tv_card_name_card_list, "亲友卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_friend_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.white));
                break;
            case 3:
                helper.setText(R.id.tv_card_name_card_list, "加盟卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_join_in_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.white));
                break;
            case 4:
                helper.setText(R.id.tv_card_name_card_list, "黑金卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_black_gold_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.gold_card_color));
                break;
            case 5:
                helper.setText(R.id.tv_card_name_card_list, "超级会员卡")
                        .setImageResource(R.id.iv_card_bg_card_list, R.mipmap.icon_svip_card_bg)
                        .setTextColor(R.id.tv_card_name_card_list, mContext.getResources().getColor(R.color.white));
                break;
                default:
                    break;
        }
        // Status 1 (used) and 2 (deprecated) show a seal and reveal the delete icon, because the
        // library's setGone(id, true) makes a view visible. Any other status hides the seal with
        // INVISIBLE, which keeps its space, and removes the delete icon with GONE.
        if (item.getCard_status() == 1) {
            helper.setVisible(R.id.iv_card_status_card_list, true)
                    .setGone(R.id.iv_delete_invalid_card, true)
                    .setImageResource(R.id.iv_card_status_card_list, R.mipmap.icon_used_seal);
        } else if (item.getCard_status() == 2) {
            helper.setVisible(R.id.iv_card_status_card_list, true)
                    .setGone(R.id.iv_delete_invalid_card, true)
                    .setImageResource(R.id.iv_card_status_card_list, R.mipmap.icon_deprecated_seal);
        } else {
            helper.setVisible(R.id.iv_card_status_card_list, false)
                    .setGone(R.id.iv_delete_invalid_card, false);
        }
    }
}
