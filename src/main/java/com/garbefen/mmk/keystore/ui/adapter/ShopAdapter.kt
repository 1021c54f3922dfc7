/*
 * Binds ShopBean records to the item_shop row, filling the logo, name, open status, badge icons,
 * rating stars and score, category, city and district, distance, discount line, and optional card
 * and service summary rows. Every view is set in both branches of each check, so a recycled holder
 * shows nothing left over from an earlier shop. As in the service list, one adapter-wide edit flag
 * controls whether the selection box shows on all rows. The per-item isChoosed value picks the box
 * icon, and taps on the box reach the child click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.text.TextUtils
import android.util.Log
import android.view.View
import android.widget.RelativeLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.google.gson.Gson
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.ShopBean
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.widget.RatingBar

class ShopAdapter(data: List<ShopBean>) : BaseQuickAdapter<ShopBean, BaseViewHolder>(R.layout.item_shop, data) {
    /**
     * One flag for the whole list; changing it through setEditChecked rebinds every row.
     */
    private var mEditChecked: Boolean = false

    fun setEditChecked(mEditChecked: Boolean) {
        this.mEditChecked = mEditChecked
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ShopBean) {
        val llChecked = helper.getView<LinearLayoutCompat>(R.id.llChecked)
        val ivChecked = helper.getView<AppCompatImageView>(R.id.ivChecked)
        val ivLogo = helper.getView<AppCompatImageView>(R.id.ivImage)//图片
        val tvStatus = helper.getView<AppCompatImageView>(R.id.tvStatus)
        val tvShopName = helper.getView<AppCompatTextView>(R.id.tvShopNameName)//标题
        val ivStart = helper.getView<AppCompatImageView>(R.id.ivStart)
        val ivCare = helper.getView<AppCompatImageView>(R.id.ivCare)
        val rbRatingBar = helper.getView<RatingBar>(R.id.rbRatingBar)
        val tvFraction = helper.getView<AppCompatTextView>(R.id.tvFraction)
        val tvCharacteristics = helper.getView<AppCompatTextView>(R.id.tvCharacteristics)
        val tvAddress = helper.getView<AppCompatTextView>(R.id.tvAddress)
        val tvDistance = helper.getView<AppCompatTextView>(R.id.tvDistance)
        val tvDiscount = helper.getView<AppCompatTextView>(R.id.tvDiscount)
        val rlCard = helper.getView<RelativeLayout>(R.id.rlCard)
        val tvCardDetail = helper.getView<AppCompatTextView>(R.id.tvCardDetail)
        val tvCardSaleNum = helper.getView<AppCompatTextView>(R.id.tvCardSaleNum)
        val rlService = helper.getView<RelativeLayout>(R.id.rlService)
        val tvServiceDetail = helper.getView<AppCompatTextView>(R.id.tvServiceDetail)
        val tvServiceSaleNum = helper.getView<AppCompatTextView>(R.id.tvServiceSaleNum)

        ImageLoaderUtils.displayMallGoodsImage(mContext, ivLogo, "https://img.shopimages.example/" + item.shop_logo)
        tvShopName.text = item.name

        // Logs is_on and the whole item serialized with Gson at error level on every bind.
        Log.e("is_on", item.is_on.toString())
        Log.e("item", Gson().toJson(item))
        // is_on equal to 1 hides the tvStatus badge; any other value, including 0, shows it.
        if (item.is_on == 1) {
            tvStatus.visibility = View.GONE
        } else {
            tvStatus.visibility = View.VISIBLE
        }

        // icon is a badge code string: both badges are hidden first, then turned on by its
        // contents, so a recycled row never keeps an old badge.
        if (TextUtils.isEmpty(item.icon)) {
            ivStart.visibility = View.GONE
            ivCare.visibility = View.GONE
        } else {
            ivStart.visibility = View.GONE
            ivCare.visibility = View.GONE
            // A one-character value shows ivStart whatever the character. Longer values are split
            // on commas, where "1" shows ivStart and "2" shows ivCare; for example "1,2" shows
            // both and "3,4" shows neither.
            if (item.icon.length == 1) {
                ivStart.visibility = View.VISIBLE
            } else {
                val icon = item.icon
                val list = icon.split(",")
                val size = list.size
                for (i in 0 until size) {
                    if (list[i] == "1") {
                        ivStart.visibility = View.VISIBLE
                    }
                    if (list[i] == "2") {
                        ivCare.visibility = View.VISIBLE
                    }
                }
            }
        }
        // The bar only displays the grade and is not meant to take touch input.
        rbRatingBar.isClickable = false
        //设置星的分数
        rbRatingBar.setStar(item.grade.toFloatOrNull() ?: 0f)
        tvFraction.text = item.grade + "分"//分数
        tvCharacteristics.text = item.category_name//特点
        tvAddress.text = item.city + "/" + item.district//地址
        // An empty distance is shown as "0 km"; any other string is shown as-is with the unit
        // appended, without being parsed.
        tvDistance.text = "${if (item.distance.isEmpty()) 0 else item.distance} km"//距离

        if (TextUtils.isEmpty(item.plus_title)) {//优惠信息
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = item.plus_title
        }


        // A missing card hides the card row and clears its texts. Otherwise it shows the card name
        // and a "已售" sold count.
        if (item.card == null) {
            rlCard.visibility = View.GONE
            tvCardDetail.text = ""
            tvCardSaleNum.text = ""
        } else {
            rlCard.visibility = View.VISIBLE
            val card = item.card
            tvCardDetail.text = card.name
            tvCardSaleNum.text = "已售" + card.sale_num
        }
        // Same pattern as the card row: null hides and clears, and a present service shows its
        // name and sold count.
        if (item.service == null) {
            rlService.visibility = View.GONE
            tvServiceDetail.text = ""
            tvServiceSaleNum.text = ""
        } else {
            rlService.visibility = View.VISIBLE
            val service = item.service
            tvServiceDetail.text = service.service_name
            tvServiceSaleNum.text = "已售" + service.sale_num
        }

        if (item.isChoosed) {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_selected)
        } else {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_normal)
        }
        // The box is shown only in edit mode, whatever the item's isChoosed state.
        if (mEditChecked) {
            llChecked.visibility = View.VISIBLE
        } else {
            llChecked.visibility = View.GONE
        }
        // Child click on llChecked is what lets the host toggle a shop's selection in edit mode.
        helper.addOnClickListener(R.id.llChecked)
    }
}
