/*
 * Fills one item_life_beauty_shop row per shop result with its logo, name, badge icons, star
 * rating, category, location, distance and optional promotion blocks. BaseQuickAdapter calls
 * convert for each visible position and reuses holders. Because of that reuse, every optional view
 * is set to visible in one branch and hidden in the other, so no row keeps a previous shop's
 * state.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.RatingBar

/**
 *
 * @Description 变美列表
 *
 */
class BeautifulShopListAdapter(data: List<BeautyShopListResult>?) :
    BaseQuickAdapter<BeautyShopListResult, BaseViewHolder>(R.layout.item_life_beauty_shop, data) {

    override fun convert(helper: BaseViewHolder, item: BeautyShopListResult) {
        val img = helper.getView<AppCompatImageView>(R.id.img_carefully_select_shop_logo)
        ImageLoaderUtils.displayCorner(mContext, img, "https://img.cdn.example/" + item.shop_logo, SystemUtil.dip2px(mContext, 5f))
        helper.setText(R.id.tv_carefully_select_shop_name, item.shop_name)
        // setGone shows the star badge when isStar_sign is true and hides it otherwise, and the
        // next line does the same for the ensure badge with isEnsure.
        helper.setGone(R.id.img_carefully_select_start,item.icon.isStar_sign)
        helper.setGone(R.id.img_carefully_select_care,item.icon.isEnsure)
        val ratingBar = helper.getView<RatingBar>(R.id.rb_carefully_select_start)
        ratingBar.setClickable(false)
        // grade is text, so a value that is empty or not a number is shown as zero stars.
        ratingBar.setStar(item.grade.toFloatOrNull() ?: 0f)
        // The label shows grade as received plus the 分 suffix, so a grade of "4.5" reads "4.5分". A
        // grade that is not a number still appears here as text, beside zero stars.
        helper.setText(R.id.tv_carefully_select_start, item.grade + "分")
        helper.setText(R.id.tv_carefully_select_category_name, item.category_name)
        helper.setText(R.id.tv_carefully_select_address, item.city_name + "/" + item.district_name)
        helper.setText(R.id.tv_carefully_select_distance, item.distance.toString() + "km")
        // The plus block is hidden when plus_info is null or its name is null or empty. When it is
        // shown, a missing sale count prints as 已售0.
        if (item.plus_info?.plus_name.isNullOrEmpty()) {
            helper.setGone(R.id.ll_carefully_select_plus_info, false)
        } else {
            helper.setGone(R.id.ll_carefully_select_plus_info, true)
            helper.setText(R.id.tv_carefully_select_plus_info, item.plus_info?.plus_name)
            helper.setText(R.id.tv_carefully_select_plus_sale, "已售" + (item.plus_info?.plus_sale_num ?: 0))
        }
        if (item.service_info?.service_name.isNullOrEmpty()) {
            helper.setGone(R.id.ll_carefully_select_service_info, false)
        } else {
            helper.setGone(R.id.ll_carefully_select_service_info, true)
            helper.setText(R.id.tv_carefully_select_service_info, item.service_info?.service_name)
            helper.setText(R.id.tv_carefully_select_service_sale, "已售" + (item.service_info?.service_sale_num ?: 0))
        }
        // 营销标题
        if (item.plus_title.isNullOrEmpty()){
            helper.setGone(R.id.tv_plus_discount_life_beauty_item,false)
        }else{
            // setGone returns the same holder, which lets setText be chained onto it.
            helper.setGone(R.id.tv_plus_discount_life_beauty_item,true)
                .setText(R.id.tv_plus_discount_life_beauty_item,item.plus_title)
        }
    }

}
