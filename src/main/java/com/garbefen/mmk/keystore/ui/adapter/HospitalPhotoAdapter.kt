/*
 * Shows each image path as a photo with corner radius 10, loaded from the fixed image host prefix
 * plus the path. Taps on the flItem container are reported through the adapter's child-click
 * listener.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.util.ImageLoaderUtils

class HospitalPhotoAdapter(images: List<String>) : BaseQuickAdapter<String, BaseViewHolder>(R.layout.item_hospital_photo, images) {
    override fun convert(helper: BaseViewHolder, item: String) {
        val ivImage = helper.getView<AppCompatImageView>(R.id.ivImage)
        val llcontainer = helper.getView<LinearLayout>(R.id.flItem)
        ImageLoaderUtils.displayCorner(mContext, ivImage, "https://img.shop.example/" + item, 10)
        helper.addOnClickListener(R.id.flItem)
    }
}
