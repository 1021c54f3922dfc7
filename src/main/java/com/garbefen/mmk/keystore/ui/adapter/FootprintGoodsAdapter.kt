/*
 * Binds each footprint entry to an item_goods_footprint row: thumbnail, title, sales count, cash
 * price, coin deduction, promotion title, flash-sale tag and cross-border tag. The steps run in a
 * fixed order because later steps override visibility set by earlier ones: the coin step can hide
 * the price's add icon, and the activity step can hide the promotion title. The menu icon is
 * registered as a child click, so the hosting screen's child-click listener receives taps on it.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.text.TextUtils
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.FootprintResult
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.StringUtil

/**
 * @Description 商品足迹商品列表适配器
 */
class FootprintGoodsAdapter(data: List<FootprintResult.ListBean>) : BaseQuickAdapter<FootprintResult.ListBean, BaseViewHolder>(R.layout.item_goods_footprint, data) {
    override fun convert(helper: BaseViewHolder, item: FootprintResult.ListBean) {
        val ivGoods = helper.getView<AppCompatImageView>(R.id.ivGoods)
        val tvTitle = helper.getView<AppCompatTextView>(R.id.tvTitle)
        val tvNum = helper.getView<AppCompatTextView>(R.id.tvNum)
        val tvPriceRmb = helper.getView<AppCompatTextView>(R.id.tvPriceRmb)
        val tvPriceItem = helper.getView<AppCompatTextView>(R.id.tv_price_item)
        val ivAddGoldMall = helper.getView<AppCompatImageView>(R.id.tv_add_gold_mall)
        val tvGoldCoinMall = helper.getView<AppCompatTextView>(R.id.tv_gold_coin_mall)
        val ivGoldCoinMall = helper.getView<AppCompatImageView>(R.id.iv_gold_coin_mall)
        val tvSilverCoinMall = helper.getView<AppCompatTextView>(R.id.tv_silver_coin_mall)
        val ivSilverCoinMall = helper.getView<AppCompatImageView>(R.id.iv_silver_coin_mall)
        val tvCrossBorder = helper.getView<AppCompatTextView>(R.id.tvCrossBorder)
        val tvActivityStatus = helper.getView<AppCompatTextView>(R.id.tvActivityStatus)
        val tvDiscount = helper.getView<AppCompatTextView>(R.id.tvDiscount)
        helper.addOnClickListener(R.id.iv_menu_goods_footprint)
        ImageLoaderUtils.displayMallGoodsImage(mContext, ivGoods, "https://img.cdn.example/${item.thumb_image}")
        tvTitle.text = item.title
        tvNum.text = "销量 ${item.sales_num}"
        val curr=StringUtil.parseDouble(item.price)
        // A price whose parsed value is 0 or less hides the whole cash price group. For example, a
        // price that parses to 0 with deduction_credit_type 1 leaves only the gold coin amount
        // visible.
        if (curr<=0){
            tvPriceRmb.visibility=View.GONE
            tvPriceItem.visibility=View.GONE
            ivAddGoldMall.visibility=View.GONE
        }else{
            tvPriceRmb.visibility=View.VISIBLE
            tvPriceItem.visibility=View.VISIBLE
            ivAddGoldMall.visibility=View.VISIBLE
            tvPriceItem.text = item.price
        }
        //积分处理
        when (item.deduction_credit_type) {
            1 -> {
                tvGoldCoinMall.visibility=View.VISIBLE
                ivGoldCoinMall.visibility=View.VISIBLE
                tvSilverCoinMall.visibility=View.GONE
                ivSilverCoinMall.visibility=View.GONE
                tvGoldCoinMall.text = item.deduction_credit
            }
            2->{
                tvGoldCoinMall.visibility=View.GONE
                ivGoldCoinMall.visibility=View.GONE
                tvSilverCoinMall.visibility=View.VISIBLE
                ivSilverCoinMall.visibility=View.VISIBLE
                tvSilverCoinMall.text = item.deduction_credit
            }
            else -> {
                ivAddGoldMall.visibility=View.GONE
                tvGoldCoinMall.visibility=View.GONE
                ivGoldCoinMall.visibility=View.GONE
                tvSilverCoinMall.visibility=View.GONE
                ivSilverCoinMall.visibility=View.GONE
            }
        }
        //营销标题
        if (TextUtils.isEmpty(item.plus_title)){
            tvDiscount.visibility=View.GONE
        }else{
            tvDiscount.visibility=View.VISIBLE
            tvDiscount.text = item.plus_title
        }
        // Only activity_status 2 shows the 秒杀 tag. It then hides tvDiscount even when plus_title
        // was set just above, so the two never show together.
        if (item.activity_status != 2){
            tvActivityStatus.visibility=View.GONE
        }else{
            tvDiscount.visibility=View.GONE
            tvActivityStatus.visibility=View.VISIBLE
            tvActivityStatus.text ="秒杀"
        }
        // Only cross_border equal to 1 shows the 跨境 tag; any other value, including 0, hides it.
        if(item.cross_border == 1){
            tvCrossBorder.visibility=View.VISIBLE
            tvCrossBorder.text="跨境"
        }else{
            tvCrossBorder.visibility=View.GONE
        }
    }
}
