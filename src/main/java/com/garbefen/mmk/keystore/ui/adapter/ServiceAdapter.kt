/*
 * Binds a list of ServiceBean records to the item_service row layout for a BaseQuickAdapter-driven
 * list, filling image, text, prices and sold count on each bind. One adapter-wide edit flag, set
 * through setEditChecked, decides whether every row shows its selection box. Each row's own
 * isChoosed value picks the checked or unchecked icon. Taps on that box are routed to the
 * adapter's child click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.graphics.Paint
import android.text.TextUtils
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.ServiceBean
import com.garbefen.mmk.keystore.util.ImageLoaderUtils

class ServiceAdapter(data: List<ServiceBean>) : BaseQuickAdapter<ServiceBean, BaseViewHolder>(R.layout.item_service, data) {

    /**
     * Shared by every row rather than stored per item, so toggling it changes all visible rows at
     * once.
     */
    private var mEditChecked: Boolean = false

    /**
     * Redraws every row through notifyDataSetChanged, because convert reads mEditChecked only
     * while binding.
     */
    fun setEditChecked(mEditChecked: Boolean) {
        this.mEditChecked = mEditChecked
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: ServiceBean) {
        val llChecked = helper.getView<LinearLayoutCompat>(R.id.llChecked)
        val ivChecked = helper.getView<AppCompatImageView>(R.id.ivChecked)
        val ivImage = helper.getView<AppCompatImageView>(R.id.ivImage)//图片
        val tvTitle = helper.getView<AppCompatTextView>(R.id.tvTitle)//标题
        val tvDetail = helper.getView<AppCompatTextView>(R.id.tvDetail)//详情描述
        val tvDiscount = helper.getView<AppCompatTextView>(R.id.tvDiscount)//优惠描述
        val tvPrice = helper.getView<AppCompatTextView>(R.id.tvPrice)//价格
        val tvOldPrice = helper.getView<AppCompatTextView>(R.id.tvOldPrice)//原价格
        val tvNum = helper.getView<AppCompatTextView>(R.id.tvNum)//已售
        val tvStatus = helper.getView<AppCompatImageView>(R.id.tvStatus)
        // The stored service_image value is treated as a path and appended to a fixed image host
        // before loading.
        ImageLoaderUtils.displayMallGoodsImage(mContext, ivImage, "https://img.shopimages.example/" + item.service_image)
        tvTitle.text = item.name
        // Status 0 shows the tvStatus badge and any other value hides it; both branches set
        // visibility so recycled rows don't keep a stale badge.
        if (item.status == 0) {
            tvStatus.visibility = View.VISIBLE
        } else {
            tvStatus.visibility = View.GONE
        }
        tvDetail.text = item.service_desc//详细描述
        // Null or empty plus_title hides the discount line; otherwise it is shown with that text.
        if (TextUtils.isEmpty(item.plus_title)) {//优惠信息
            tvDiscount.visibility = View.GONE
        } else {
            tvDiscount.visibility = View.VISIBLE
            tvDiscount.text = item.plus_title
        }
        tvPrice.text = item.price.toString()
        tvOldPrice.text = item.origin_price.toString()
        // Strikes through the original price so it reads as the pre-discount amount next to
        // tvPrice.
        val paint = tvOldPrice.paint
        paint.flags = Paint.STRIKE_THRU_TEXT_FLAG
        tvNum.text = "已售" + item.sale_num

        // The per-item isChoosed value is reflected here, independent of whether edit mode shows
        // the box.
        if (item.isChoosed) {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_selected)
        } else {
            ivChecked.setImageResource(R.mipmap.ic_coll_checked_normal)
        }
        if (mEditChecked) {
            llChecked.visibility = View.VISIBLE
        } else {
            llChecked.visibility = View.GONE
        }
        // Registers llChecked as a clickable child so taps reach the adapter's
        // OnItemChildClickListener rather than the row click.
        helper.addOnClickListener(R.id.llChecked)
    }

}
