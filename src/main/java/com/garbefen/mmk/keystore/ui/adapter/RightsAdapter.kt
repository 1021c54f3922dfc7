/*
 * Binds each plus-membership rights entry into a row showing its image, loaded from the fixed
 * image host prefix plus item.image, and its name. The adapter keeps no state of its own and
 * registers no child clicks.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult
import com.garbefen.mmk.keystore.util.ImageLoaderUtils

class RightsAdapter(rights: List<PlusVipResult.RightsBean>) : BaseQuickAdapter<PlusVipResult.RightsBean, BaseViewHolder>(R.layout.item_plus_interests, rights) {
    override fun convert(helper: BaseViewHolder, item: PlusVipResult.RightsBean) {
        val ivRightsImage: AppCompatImageView = helper.getView(R.id.ivRightsImage)
        val tvRightsName: AppCompatTextView = helper.getView(R.id.tvRightsName)
        ImageLoaderUtils.display(mContext, ivRightsImage, "https://img.shop.example/" + item.image)
        tvRightsName.text = item.name
    }
}
