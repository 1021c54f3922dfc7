/*
 * Binds each banner result to one item_advertisement row by loading its ad_image path, appended to
 * a fixed image base URL, into ivAdvertisement with rounded corners.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SystemUtil

class AdvertisementAdapter(data: List<MainBannerResult>) : BaseQuickAdapter<MainBannerResult, BaseViewHolder>(R.layout.item_advertisement, data) {
    override fun convert(helper: BaseViewHolder, item: MainBannerResult) {
        val img = helper.getView<AppCompatImageView>(R.id.ivAdvertisement)
        // The corner radius is SystemUtil.dip2px(mContext, 10f), computed again from the context
        // on every bind.
        ImageLoaderUtils.displayCorner(mContext, img, "https://img.cdn.example/${item.ad_image}", SystemUtil.dip2px(mContext, 10f))
    }
}
