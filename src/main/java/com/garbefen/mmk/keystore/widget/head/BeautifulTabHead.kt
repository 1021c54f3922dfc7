/*
 * Renders a header made of two lists of categories and a row of four advertisement images, all
 * inflated from one layout into this container. Both constructors run the init block, which stores
 * the context and inflates the layout, so the child views the update methods look up exist before
 * any of them is called. Each list's adapter is built and attached on its first update and reused
 * afterwards, with later updates only replacing its data. Taps on categories start an activity
 * with extras in a Bundle, and taps on ads are passed to BannerJumpUtil.
 */
package com.garbefen.mmk.keystore.widget.head

import android.content.Context
import android.os.Bundle
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.ui.activity.BeautifulLifeCategoryActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import kotlinx.android.synthetic.main.layout_beautiful_tab_head.view.*

class BeautifulTabHead : LinearLayoutCompat {

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    // Set in initView from the init block; the adapters and the ad loading use it to load images
    // and to start activities.
    private lateinit var mContext: Context
    // Created on the first updateFirstCategory call; while null, the first list's RecyclerView has
    // no adapter from this class.
    private var mAdapterFirstCategory: BaseQuickAdapter<BeautifulCategoryResult, BaseViewHolder>? = null
    private var mAdapterSecondCategory: BaseQuickAdapter<BeautifulCategoryResult, BaseViewHolder>? = null

    // The first call builds the adapter with the given list, attaches it and registers the click
    // handler; later calls only swap data via setNewData, so the wiring and the listener are set
    // up once.
    fun updateFirstCategory(mFirstCategoryList: List<BeautifulCategoryResult>){
        if (null == mAdapterFirstCategory){
            mAdapterFirstCategory = object : BaseQuickAdapter<BeautifulCategoryResult, BaseViewHolder>(R.layout.layout_beautiful_type_first_item, mFirstCategoryList){
                override fun convert(helper: BaseViewHolder?, item: BeautifulCategoryResult?) {
                    val imgCategoryIcon = helper?.getView<AppCompatImageView>(R.id.img_beautiful_type_first_item)
                    // An entry whose name equals the hard-coded literal shows a bundled mipmap
                    // icon; every other entry loads its image path appended to a fixed host
                    // prefix, and a null path becomes an empty suffix.
                    if (item!!.name == "医美"){
                        imgCategoryIcon?.setImageResource(R.mipmap.icon_beautiful_hospital_item)
                    }else{
                        ImageLoaderUtils.display(mContext, imgCategoryIcon,  "https://img.media-cdn.example/" + (item.image ?: ""))
                    }
                    helper?.setText(R.id.tv_beautiful_type_first_item, item.name)
                }
            }
            // Turned off so this list does not take part in nested scrolling with its parent.
            findViewById<RecyclerView>(R.id.rv_beautiful_life_first_type).isNestedScrollingEnabled = false
            findViewById<RecyclerView>(R.id.rv_beautiful_life_first_type).adapter = mAdapterFirstCategory

            mAdapterFirstCategory!!.setOnItemClickListener { _, _, position ->
                val mFirstCategoryList = mAdapterFirstCategory!!.data
                if (mFirstCategoryList[position].name == "医美"){
                    var bundle = Bundle()
                    // The same special name opens MainActivity with page position 1 under
                    // "main_pager_jumposition", started from the application context; other
                    // entries pass their id and name to BeautifulLifeCategoryActivity.
                    bundle.putInt("main_pager_jumposition", 1)
                    ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity::class.java, bundle, false)
                } else {
                    val bundle = Bundle()
                    bundle.putInt("cate_id", mFirstCategoryList[position].id)
                    bundle.putString("cate_name", mFirstCategoryList[position].name)
                    ActivityTools.startActivityBundle(mContext, BeautifulLifeCategoryActivity::class.java, bundle, false)
                }
            }
        }else{
            mAdapterFirstCategory?.setNewData(mFirstCategoryList)
        }

    }

    // Follows the same build-once-then-setNewData pattern as updateFirstCategory, for the second
    // list and with no special-cased name.
    fun updateSecondCategory(mSecondCategoryList: List<BeautifulCategoryResult>) {
        if (null == mAdapterSecondCategory){
            mAdapterSecondCategory = object : BaseQuickAdapter<BeautifulCategoryResult, BaseViewHolder>(R.layout.layout_beautiful_type_second_item, mSecondCategoryList){
                override fun convert(helper: BaseViewHolder?, item: BeautifulCategoryResult?) {
                    val imgCategoryIcon = helper?.getView<AppCompatImageView>(R.id.img_beautiful_type_second_item)
                    ImageLoaderUtils.display(mContext, imgCategoryIcon, "https://img.media-cdn.example/" + (item?.image ?: ""))
                    helper?.setText(R.id.tv_beautiful_type_second_item, item?.name)
                }
            }
            findViewById<RecyclerView>(R.id.rv_beautiful_life_second_type).isNestedScrollingEnabled = false
            findViewById<RecyclerView>(R.id.rv_beautiful_life_second_type).adapter = mAdapterSecondCategory
            mAdapterSecondCategory!!.setOnItemClickListener { _, _, position ->
                val mSecondCategoryList = mAdapterSecondCategory!!.data
                val bundle = Bundle()
                bundle.putInt("cate_id", mSecondCategoryList[position].id)
                // Second-list clicks also pass parent_id, which first-list clicks leave out.
                bundle.putInt("parent_id", mSecondCategoryList[position].parent_id)
                bundle.putString("cate_name", mSecondCategoryList[position].name)
                ActivityTools.startActivityBundle(mContext, BeautifulLifeCategoryActivity::class.java, bundle, false)
            }
        }else{
            mAdapterSecondCategory?.setNewData(mSecondCategoryList)
        }
    }

    private fun initView(context: Context){
        mContext = context
        // Inflating with this view as root attaches the layout's children here, so findViewById
        // and the synthetic view properties resolve against them.
        val layout = LayoutInflater.from(context).inflate(R.layout.layout_beautiful_tab_head, this)
        ButterKnife.bind(layout, this)
    }

    init {
        initView(context)
    }

    // Only the first four entries are shown, one per image slot; a list with fewer than four hides
    // all four slots, and entries past the fourth are ignored. Example: three ads hide every
    // image, while five ads show the first four.
    fun updateBottomAds(bottomAds: List<MainBannerResult>) {
        if (bottomAds.size < 4){
            img_ads_one_beautiful_life_second_type.visibility = View.GONE
            img_ads_two_beautiful_life_second_type.visibility = View.GONE
            img_ads_three_beautiful_life_second_type.visibility = View.GONE
            img_ads_four_beautiful_life_second_type.visibility = View.GONE
        }else{
            // Each image gets its corners rounded by 5dp, converted to pixels for the current
            // device.
            ImageLoaderUtils.displayCorner(mContext, img_ads_one_beautiful_life_second_type, "https://img.media-cdn.example/" + bottomAds[0].ad_image, SystemUtil.dip2px(mContext, 5f))
            ImageLoaderUtils.displayCorner(mContext, img_ads_two_beautiful_life_second_type, "https://img.media-cdn.example/" + bottomAds[1].ad_image, SystemUtil.dip2px(mContext, 5f))
            ImageLoaderUtils.displayCorner(mContext, img_ads_three_beautiful_life_second_type, "https://img.media-cdn.example/" + bottomAds[2].ad_image, SystemUtil.dip2px(mContext, 5f))
            ImageLoaderUtils.displayCorner(mContext, img_ads_four_beautiful_life_second_type, "https://img.media-cdn.example/" + bottomAds[3].ad_image, SystemUtil.dip2px(mContext, 5f))
            // Each listener captures the list passed to this call; a later call with four or more
            // ads replaces the listeners with ones using the newer list.
            img_ads_one_beautiful_life_second_type.setOnClickListener {
                BannerJumpUtil.handlePagerJumpOperation(bottomAds[0])
            }
            img_ads_two_beautiful_life_second_type.setOnClickListener {
                BannerJumpUtil.handlePagerJumpOperation(bottomAds[1])
            }
            img_ads_three_beautiful_life_second_type.setOnClickListener {
                BannerJumpUtil.handlePagerJumpOperation(bottomAds[2])
            }
            img_ads_four_beautiful_life_second_type.setOnClickListener {
                BannerJumpUtil.handlePagerJumpOperation(bottomAds[3])
            }
        }
    }
}
