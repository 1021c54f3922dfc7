/*
 * Binds each LifeBeautyServiceResult into a service row with its image, name, description, price
 * and sold count, and draws a divider under every row except the last.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult
import com.garbefen.mmk.keystore.util.ImageLoaderUtils

class LifeBeautyServiceListAdapter(data: List<LifeBeautyServiceResult>?) : BaseQuickAdapter<LifeBeautyServiceResult, BaseViewHolder>(R.layout.item_lifebeauty_service, data) {
    override fun convert(helper: BaseViewHolder, item: LifeBeautyServiceResult) {
        val ivService:AppCompatImageView = helper.getView(R.id.iv_img_service_item)
        ImageLoaderUtils.display(mContext,ivService,"https://img.shop.example/"+item.image)
        helper.setText(R.id.tv_name_service_item,item.service_name)
        helper.setText(R.id.tv_describe_service_item,item.service_desc)
        helper.setText(R.id.tv_price_service_item,item.price)
        helper.setText(R.id.tv_sale_num_service_item,"已售"+item.sale_num)
        // The divider is set in both branches because recycled views would otherwise keep a hidden
        // divider. With three items, positions 0 and 1 show it and position 2 hides it.
        if(helper.layoutPosition==mData.size-1){
            helper.setVisible(R.id.view_divider_service_item,false)
        }else{
            helper.setVisible(R.id.view_divider_service_item,true)
        }
    }
}
