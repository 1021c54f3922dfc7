/*
 * Binds each IntegralGoodsBean into an item_goods row: it loads the thumbnail, then sets the
 * title, the sales count, the cash price, one of two credit deductions and several tag labels.
 * Visibility is decided in layers, and later blocks overwrite earlier ones, so the order of the
 * blocks in convert matters. One edit-mode flag, changed through setEditChecked, decides for every
 * row whether the check box can be seen. Each item's isChoosed picks that row's check icon. Taps
 * on the check box area go to the adapter's child-click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean
import com.garbefen.mmk.keystore.util.ImageLoaderUtils

class GoodsAdapter(data: List<IntegralGoodsBean>) : BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder>(R.layout
        .item_goods, data) {

    /**
     * Shared by all rows and false until setEditChecked is called, so check boxes start hidden.
     */
    private var mEditChecked = false

    /**
     * Every row is rebound because convert is the only place that reads the flag when setting
     * check box visibility.
     */
    fun setEditChecked(editChecked: Boolean) {
        this.mEditChecked = editChecked
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: IntegralGoodsBean) {
        val imgAdapter = helper.getView<AppCompatImageView>(R.id.iv_item)

        val tvSale = helper.getView<AppCompatImageView>(R.id.tvStatus)
        val name = helper.getView<AppCompatTextView>(R.id.tvTitle)
        val amount = helper.getView<AppCompatTextView>(R.id.tvNum)
        val ll_coin_lv = helper.getView<AppCompatTextView>(R.id.tvPriceRmb)
        val coin_deduction = helper.getView<AppCompatTextView>(R.id.tv_price_item) //商品价格
        val tv_price_gold = helper.getView<AppCompatImageView>(R.id.tv_add_gold_mall) // + 号
        val coin_deduction_gold = helper.getView<AppCompatTextView>(R.id.tv_gold_coin_mall) //金币
        val iv_gold_coin_mall = helper.getView<AppCompatImageView>(R.id.iv_gold_coin_mall) //金币icon
        val coin_deduction_silver = helper.getView<AppCompatTextView>(R.id.tv_silver_coin_mall)
        val iv_silver_coin_mall = helper.getView<AppCompatImageView>(R.id.iv_silver_coin_mall)
        val tv_tag_cross_border = helper.getView<AppCompatTextView>(R.id.tvCrossBorder)
        val tv_tag_rush_buy = helper.getView<AppCompatTextView>(R.id.tvActivityStatus)

        val tvRushBugState = helper.getView<AppCompatTextView>(R.id.tvRushBugState)
        val discount = helper.getView<AppCompatTextView>(R.id.tvDiscount)
        val tv_status_cart = helper.getView<AppCompatImageView>(R.id.ivChecked)
        val ll_status_cart = helper.getView<androidx.appcompat.widget.LinearLayoutCompat>(R.id.llChecked)
        val tvTag = helper.getView<AppCompatTextView>(R.id.tvTag)

        // The stored thumb_image is a path that is appended to the fixed image host prefix before
        // loading.
        ImageLoaderUtils.displayMallGoodsImage(mContext, imgAdapter, "https://img.shop.example/" + item.thumb_image)
        // The sold-out marker is hidden only when is_stock is 1 and status is 0. With is_stock 1
        // and any other status, the tag and rush-buy labels are also hidden here, but the blocks
        // below can set them again.
        if (item.is_stock == 1) {
            if (item.status == 0) {
                tvSale.visibility = View.GONE
            } else {
                tvSale.visibility = View.VISIBLE
                tvTag.visibility = View.GONE
                tvRushBugState.visibility = View.GONE
                tv_tag_rush_buy.visibility = View.GONE
            }
        } else {
            tvSale.visibility = View.VISIBLE
        }
        name.text = item.title
        amount.text = "销量 " + item.sales_num
        //人民币(兼容0.0的情况)
        if (item.price > 0) {
            ll_coin_lv.visibility = View.VISIBLE
            coin_deduction.visibility = View.VISIBLE
            tv_price_gold.visibility = View.VISIBLE
            coin_deduction.text = item.price.toString()
        } else {
            ll_coin_lv.visibility = View.GONE
            coin_deduction.visibility = View.GONE
            tv_price_gold.visibility = View.GONE
        }
        //品币、金币
        when (item.deduction_credit_type) {
            1 -> {
                coin_deduction_gold.visibility = View.VISIBLE
                iv_gold_coin_mall.visibility = View.VISIBLE
                coin_deduction_silver.visibility = View.GONE
                iv_silver_coin_mall.visibility = View.GONE
                coin_deduction_gold.text = item.deduction_credit
            }
            2 -> {
                coin_deduction_gold.visibility = View.GONE
                iv_gold_coin_mall.visibility = View.GONE
                coin_deduction_silver.visibility = View.VISIBLE
                iv_silver_coin_mall.visibility = View.VISIBLE
                coin_deduction_silver.text = item.deduction_credit
            }
            else -> {
                // With no deduction there is nothing to add, so the plus sign the price block may
                // just have shown is hidden again.
                tv_price_gold.visibility = View.GONE
                coin_deduction_gold.visibility = View.GONE
                iv_gold_coin_mall.visibility = View.GONE
                coin_deduction_silver.visibility = View.GONE
                iv_silver_coin_mall.visibility = View.GONE
            }
        }
        //产品标签&&跨境
        if(!TextUtils.isEmpty(item.plus_title)){
            discount.visibility= View.VISIBLE
            discount.text = item.plus_title
        }else{
            discount.visibility= View.GONE
        }
        if(!TextUtils.isEmpty(item.tag_name)){
            tvTag.visibility= View.VISIBLE
            tvTag.text = item.tag_name
        }else{
            tvTag.visibility= View.GONE
        }
        if (item.cross_border == 1) {
            tv_tag_cross_border.visibility = View.VISIBLE
            tv_tag_cross_border.text = "跨境"
        } else {
            tv_tag_cross_border.visibility = View.GONE
        }

        //抢购
        tv_tag_rush_buy.visibility = View.GONE
        // Both rush-buy labels are reset first, so any activity_status other than 1 or 2 leaves
        // them hidden.
        tvRushBugState.visibility = View.GONE
        when (item.activity_status) {
            1 -> {
                tvRushBugState.visibility = View.VISIBLE
                tvRushBugState.text = "即将开始"
            }
            2 -> {
                tvRushBugState.visibility = View.VISIBLE
                tvRushBugState.text = "抢购中"
                // For status 2 the flash-sale label takes the place of the plus_title discount
                // label shown above.
                discount.visibility = View.GONE
                tv_tag_rush_buy.visibility = View.VISIBLE
                tv_tag_rush_buy.text = "秒杀"
            }
            3 -> {
                tvRushBugState.visibility = View.GONE
            }
        }
        // This repeats the hiding from the stock check at the top, because the tag and activity
        // blocks may have made these labels visible again. For example, is_stock 1, status 1 and
        // activity_status 2 ends with no tag and no rush-buy labels.
        if (item.is_stock == 1 && item.status != 0) {
            tvTag.visibility = View.GONE
            tvRushBugState.visibility = View.GONE
            tv_tag_rush_buy.visibility = View.GONE
        }

        // The icon follows isChoosed even outside edit mode. The mEditChecked check below only
        // decides whether the box can be seen.
        if (item.isChoosed) {
            tv_status_cart.setImageResource(R.mipmap.ic_coll_checked_selected)
        } else {
            tv_status_cart.setImageResource(R.mipmap.ic_coll_checked_normal)
        }
        if (mEditChecked) {
            ll_status_cart.visibility = View.VISIBLE
        } else {
            ll_status_cart.visibility = View.GONE
        }
        // Registers llChecked for child clicks; the listener set on the adapter decides what a tap
        // does.
        helper.addOnClickListener(R.id.llChecked)
    }
}
