/*
 * Binds each VipCardBean to item_vip_card by chaining setText calls for shop name, card name, sale
 * price and a "已售：" sold count, with no state or click handling.
 */
package com.garbefen.mmk.keystore.ui.adapter

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.VipCardBean

class VipCardListAdapter(data: List<VipCardBean>) : BaseQuickAdapter<VipCardBean, BaseViewHolder>(R.layout.item_vip_card, data) {
    override fun convert(helper: BaseViewHolder, item: VipCardBean) {

        helper.setText(R.id.tv_shop_name_card_item, item.shop_name)
                .setText(R.id.tv_card_name_card_item, item.card_name)
                .setText(R.id.tv_car_price_card_item, item.sale_price)
                .setText(R.id.tv_sale_num_card_item, "已售：${item.sale_num}")

    }

}
