/*
 * Builds the header of a paid-membership page by inflating one layout into itself and filling it
 * from a single PlusVipResult: a banner card, up to two ad tiles, a collapsible rights grid, up to
 * two membership card slots and three recommendation lists with header images. The host calls
 * initPlus to style the join button from the login state, upDatePlusVipMain when data arrives, and
 * initMagicIndicator to build a tab strip. Tab clicks scroll the supplied HeaderViewPager to
 * offsets read from the current tops of section layouts. Fields saved during the update (rights
 * lists, plusCard, the three tag beans) are read later by the ButterKnife-bound onViewClicked, and
 * onDestroyView stops the banner.
 */
package com.garbefen.mmk.keystore.widget

import android.content.Context
import android.graphics.Paint
import android.graphics.Typeface
import android.os.Bundle
import android.text.TextUtils
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.bean.HospitalItem
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.exception.ResponeException
import com.garbefen.mmk.keystore.http.message.WiResponse
import com.garbefen.mmk.keystore.http.message.request.WelfareRequest
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult
import com.garbefen.mmk.keystore.http.message.result.Welfare
import com.garbefen.mmk.keystore.http.rxretrofit.BaseObserver
import com.garbefen.mmk.keystore.http.rxretrofit.HttpRequestUtil
import com.garbefen.mmk.keystore.http.rxretrofit.RxRestClient
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity
import com.garbefen.mmk.keystore.ui.adapter.AdvertisementAdapter
import com.garbefen.mmk.keystore.ui.adapter.RightsAdapter
import com.garbefen.mmk.keystore.ui.webactivity.BaseActiveNotShareWebActivity
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.DataUtils
import com.garbefen.mmk.keystore.util.FastJsonTools
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.weex.utils.ColorUtil
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager
import com.youth.banner.Banner

import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

/**
 * Every findViewById call below searches the layout that initView inflates into this view, so all
 * ids must exist in layout_plus_vip_head.
 */
class PlusVipTabHead : LinearLayoutCompat {

    /**
     * Constructor for layout inflation. mHeaderViewPager and mMagicIndicator stay null here, so
     * the safe-call scroll and indicator calls in the tab click handler do nothing.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        // Property initializers, including mRightsList and mAdvertisementData, run before this
        // body, so the lists behind the lazy adapters already exist when initView touches those
        // adapters.
        mContext = context
        initView(context)
    }

    /**
     * Constructor used when the header must drive an outer scroll container and tab indicator;
     * both are kept for the tab click handler and showIndicatorLarger.
     */
    constructor(
        context: Context,
        headerViewPager: HeaderViewPager,
        magicIndicator: MagicIndicator
    ) : super(context) {
        mContext = context
        mHeaderViewPager = headerViewPager
        mMagicIndicator = magicIndicator
        initView(context)
    }

    /**
     * Assigned by both constructors. It is passed to image loading, activity starts and layout
     * managers, and is dereferenced with !! by the welfare popup.
     */
    var mContext: Context? = null

    private fun initView(context: Context) {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.layout_plus_vip_head, this)
        ButterKnife.bind(view, this)
        initRights()
        initAdvertisement()
    }

    var mHeaderViewPager: HeaderViewPager? = null

    var mMagicIndicator: MagicIndicator? = null


    /**
     * 1 marks a plus member in initPlus. It is only written when a stored user is found, so a
     * previous 1 survives a later call that finds a token but no stored user.
     */
    private var mIsPlus: Int = 0

    /**
     * Looked up on each read rather than cached; this is the same view that setBannerData hands to
     * BannerJumpUtil and that onDestroyView stops.
     */
    val banner: Banner<*, *> get() {
        return findViewById(R.id.bgaHomeBanner)
    }

    /**
     * Picks the join button's visibility and the strip background from login state. No token shows
     * the button with the plain background. With a token, a stored is_plus of 1 hides the button
     * and uses the alternate background, and any other value is styled like a logged-out user. The
     * measured-height read is independent of that branch.
     */
    fun initPlus() {
        // measuredHeight is 0 until the first layout pass, so the read is posted to run after
        // layout. Until then topOpenVipScrollHeight is 0.
        findViewById<LinearLayoutCompat>(R.id.llOpenPlus).post {
            mTopScrollHeight = findViewById<LinearLayoutCompat>(R.id.llOpenPlus).measuredHeight
        }
        if (!TextUtils.isEmpty(SPUtils.getToken())) {
            // The user record is queried a second time on the next line rather than reused from
            // this check.
            if (UserInfoDaoImpl.queryUserInfo() != null) {
                val result = UserInfoDaoImpl.queryUserInfo()
                mIsPlus = result.is_plus
            }
            if (mIsPlus == 1) {
                findViewById<AppCompatTextView>(R.id.tvOpenVipPlus).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.llOpenPlus).setBackgroundResource(R.mipmap.plus_bg_title_bottom_1)
            } else {
                findViewById<AppCompatTextView>(R.id.tvOpenVipPlus).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.llOpenPlus).setBackgroundResource(R.mipmap.plus_bg_title_bottom)
            }
        } else {
            findViewById<AppCompatTextView>(R.id.tvOpenVipPlus).visibility = View.VISIBLE
            findViewById<LinearLayoutCompat>(R.id.llOpenPlus).setBackgroundResource(R.mipmap.plus_bg_title_bottom)

        }
    }

    /**
     * Same derivation as initPlus but into a local, so it returns 0 when there is no token or no
     * stored user and never changes mIsPlus.
     */
    val vipStatus: Int get() {
        var status = 0
        if (!TextUtils.isEmpty(SPUtils.getToken())) {
            if (UserInfoDaoImpl.queryUserInfo() != null) {
                val result = UserInfoDaoImpl.queryUserInfo()
                status = result.is_plus
            }
        }
        return status
    }

    /**
     * Written only by the task that initPlus posts to the open-plus strip.
     */
    private var mTopScrollHeight = 0 //开通Vip Plus滑动顶部的距离

    /**
     * Reads 0 until initPlus has been called and a layout pass has measured the strip.
     */
    val topOpenVipScrollHeight: Int get() {
        return mTopScrollHeight
    }

    /**
     * Each of these three tag fields is set by name match in upDatePlusVipMain. Its deault_image
     * feeds the section header image and its config is the jump target for a click on that image.
     */
    private var mTagInternal: PlusVipResult.TagsBean? = null    //商城优选

    private var mTagBeautiful: PlusVipResult.TagsBean? = null   //生活美容

    private var mTagHospitalItem: PlusVipResult.TagsBean? = null    //品质医美

    /**
     * Starts as an empty list in initRights and is replaced by the response's tags on every
     * upDatePlusVipMain. showIndicatorLarger uses its size as the number of tab titles.
     */
    private lateinit var mViptags: MutableList<PlusVipResult.TagsBean>

    /**
     * Removing the item animator makes notifyDataSetChanged redraw the grid without item
     * animations. The click listener always passes the full rights list to RightsDialog. Because
     * the collapsed list is a prefix of the full list, a position tapped in either state names the
     * same right, e.g. position 2 is the third right in both.
     */
    private fun initRights() {
        mViptags = ArrayList()
        findViewById<RecyclerView>(R.id.rvRecyclerViewRights).itemAnimator = null
        findViewById<RecyclerView>(R.id.rvRecyclerViewRights).adapter = mRightsAdapter
        mRightsAdapter.setOnItemClickListener { adapter, view, position ->
            if (mContext != null&&mRightsMoreData.isNotEmpty()) {
                RightsDialog(mContext!!).setData(mRightsMoreData).setPosition(position).show()
            }
        }
    }

    /**
     * False shows the short rights list. Only the tvOpen click flips it, and upDatePlusVipMain
     * reads it so a refresh keeps the current expanded or collapsed state.
     */
    private var mIsOpen = false
    /**
     * After construction this list is only cleared and refilled in place, never reassigned; the
     * rights adapter was built from this instance.
     */
    var mRightsList = arrayListOf<PlusVipResult.RightsBean>()
    private val mRightsAdapter by lazy { RightsAdapter(mRightsList) }
    /**
     * Short list: at most the first five rights. The next field holds the whole rights list from
     * the last response. Both are swapped into mRightsList by the update and by the toggle.
     */
    private var mRightsLessData = arrayListOf<PlusVipResult.RightsBean>()
    private var mRightsMoreData = arrayListOf<PlusVipResult.RightsBean>()

    /**
     * Like mRightsList, only cleared and refilled by setAdvertisement and never reassigned after
     * construction.
     */
    var mAdvertisementData = ArrayList<MainBannerResult>()
    private val mAdvertisementAdapter by lazy { AdvertisementAdapter(mAdvertisementData) }

    /**
     * A tapped tile's MainBannerResult is read from mAdvertisementData at the same position and
     * handed to BannerJumpUtil, which decides where to navigate.
     */
    private fun initAdvertisement() {
        findViewById<RecyclerView>(R.id.rvAdvertisement).itemAnimator = null
        findViewById<RecyclerView>(R.id.rvAdvertisement).adapter = mAdvertisementAdapter
        mAdvertisementAdapter.setOnItemClickListener { adapter, view, position ->
            val r = mAdvertisementData[position] as MainBannerResult
            if (r != null) {
                BannerJumpUtil.handlePagerJumpOperation(r)
            }
        }
    }

    /**
     * Saved so onViewClicked can read each card's id after the update; null until the first
     * non-null result.
     */
    private var plusCard: List<PlusVipResult.PlusCardBean>? = null//付费卡

    /**
     * Does nothing for a null result. Otherwise it refreshes sections in order: rights, banner,
     * ads, welfare image, card slots, tag lookup, then the three recommendation lists. Each call
     * builds three new anonymous adapters bound to the response lists and replaces the previous
     * ones, along with their click listeners.
     */
    fun upDatePlusVipMain(result: PlusVipResult?) {
        if (result != null) {
            val tags = result.tags
            // Replaces the tag list used by the name-matching loop below and by
            // showIndicatorLarger.
            mViptags = tags as MutableList<PlusVipResult.TagsBean>
            // Example: with 8 rights, the short list holds the first 5 and the full list holds all
            // 8; collapsed shows 5, expanded shows 8. With 3 rights, take(5) returns all 3 and
            // both states look the same. A null rights list leaves the grid unchanged.
            if (result.rights != null) {
                mRightsLessData.clear()
                mRightsMoreData.clear()
                mRightsList.clear()
                // take returns a new list, so the short list is a copy; the full list is the
                // response's own list cast to ArrayList.
                mRightsLessData = ArrayList(result.rights.take(5))
                mRightsMoreData = result.rights as ArrayList<PlusVipResult.RightsBean>
                // Refilling from the current state keeps an expanded grid expanded across
                // refreshes.
                mRightsList.addAll(if (mIsOpen) mRightsMoreData else mRightsLessData)
                mRightsAdapter.notifyDataSetChanged()
            }

            //广告
            val banner = result.banner
            // Empty banner and ad lists hide their sections inside the two helpers rather than
            // here.
            setBannerData(banner)
            val ads = result.ads
            setAdvertisement(ads)

            // welfare is used as an image address. An empty or null value hides the tip image, and
            // then its click handler cannot be reached.
            if (TextUtils.isEmpty(result.welfare)) {
                findViewById<AppCompatImageView>(R.id.ivPlusTip).visibility = View.GONE
            } else {
                findViewById<AppCompatImageView>(R.id.ivPlusTip).visibility = View.VISIBLE
                ImageLoaderUtils.displayNoCenterCrop(
                    mContext,
                    findViewById<AppCompatImageView>(R.id.ivPlusTip),
                    result.welfare
                )
            }

            // Card count decides the slots. With 1 card the first slot is filled and the second
            // becomes INVISIBLE, keeping its space. With 2 or more the first two are filled and
            // any others are ignored. With 0 the whole block is hidden and the top list background
            // changes. A null list changes nothing. No branch restores that background or re-shows
            // the block when a later response brings cards again.
            plusCard = result.plus_card
            if (plusCard != null && plusCard!!.size == 1) {
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_name_one).text = plusCard!![0].name
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_descripe_one).text =
                    plusCard!![0].desc
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_price_one).text =
                    plusCard!![0].sale_price
                findViewById<LinearLayoutCompat>(R.id.ll_plus_vip_two).visibility = View.INVISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_plus_vip_all).visibility = View.VISIBLE
            } else if (plusCard != null && plusCard!!.size >= 2) {
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_name_one).text = plusCard!![0].name
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_descripe_one).text =
                    plusCard!![0].desc
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_price_one).text =
                    plusCard!![0].sale_price
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_name_two).text = plusCard!![1].name
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_descripe_two).text =
                    plusCard!![1].desc
                findViewById<AppCompatTextView>(R.id.tv_plus_vip_price_two).text =
                    plusCard!![1].sale_price
                findViewById<LinearLayoutCompat>(R.id.ll_plus_vip_two).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_plus_vip_all).visibility = View.VISIBLE
            } else if (plusCard != null && plusCard!!.size == 0) {
                findViewById<LinearLayoutCompat>(R.id.ll_plus_vip_all).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_select_plus_top_list).setBackgroundResource(
                    R.mipmap.icon_selected_plus_top_bg2
                )
            }


            // All tags are scanned. A later tag with the same name overwrites an earlier match,
            // and a name that is absent leaves its field at the value from a previous call, or
            // null.
            for (bean in mViptags) {
                if ("商城优选" == bean.name) {
                    mTagInternal = bean
                }
                if ("生活美容" == bean.name) {
                    mTagBeautiful = bean
                }
                if ("品质医美" == bean.name) {
                    mTagHospitalItem = bean
                }
            }

            //商城优选
            ImageLoaderUtils.displayTopCorner(
                mContext, findViewById(R.id.img_vip_plus_intergral_goods),
                "https://img.shop.example/" + mTagInternal?.deault_image, 10
            )
            // Product list adapter. It shows title, price and a struck-through original price with
            // a currency sign, and puts plus_title into the reduce-price view.
            val mIntegralRecommendsAdapter =
                object : BaseQuickAdapter<PlusVipResult.ProductListBean, BaseViewHolder>(
                    R.layout.layout_vip_plus_commend_items, result.product_list
                ) {
                    override fun convert(
                        helper: BaseViewHolder?,
                        item: PlusVipResult.ProductListBean?
                    ) {
                        ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(
                            mContext,
                            helper?.getView(R.id.img_vip_plus_recommend_logo),
                            "https://img.shop.example/" + item?.thumb_image,
                            12
                        )
                        helper?.setText(R.id.tv_vip_plus_title, item?.title)
                        helper?.setText(R.id.tv_vip_plus_sale_price, DataUtils.formatPrice(item?.price))
                        helper?.setText(
                            R.id.tv_vip_plus_orign_price,
                            "¥" + DataUtils.formatPrice(item?.origin_price)
                        )

                        // The paint setup runs on every bind, so a recycled holder always gets the
                        // strike-through.
                        val originPriceTextView =
                            helper?.getView<AppCompatTextView>(R.id.tv_vip_plus_orign_price)!!
                        originPriceTextView.paint.isAntiAlias = true
                        originPriceTextView.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG //中间斜杠删除线

                        helper.setText(
                            R.id.tv_vip_plus_reduce_price,
                            item?.plus_title
                        )
                    }
                }
            findViewById<RecyclerView>(R.id.recyclerViewIntergralRecommend).adapter =
                mIntegralRecommendsAdapter
            // The tapped product's id goes under "goods_id" for the detail screen. The activity is
            // started with the application context rather than mContext.
            mIntegralRecommendsAdapter.setOnItemClickListener { adapter, view, position ->
                val item =
                    adapter.getItem(position) as PlusVipResult.ProductListBean?
                val bundle = Bundle()
                bundle.putInt("goods_id", item!!.id!!)
                ActivityTools.startActivityBundle(
                    App.getmAppContext(),
                    IntergralMallDetailActivity::class.java,
                    bundle,
                    false
                )
            }

            //生活美容
            ImageLoaderUtils.displayTopCorner(
                mContext, findViewById(R.id.img_vip_plus_beautiful_life),
                "https://img.shop.example/" + mTagBeautiful?.deault_image, 10
            )
            // Service adapter on the same item layout. Besides the shared fields, it is the only
            // one of the three adapters that calls setGone with false on the rush-rob view; the
            // other two leave that view as the layout has it.
            val mBeautifulShopLisAdapter =
                object : BaseQuickAdapter<PlusVipResult.ServiceListBean, BaseViewHolder>(
                    R.layout.layout_vip_plus_commend_items, result.service_list
                ) {
                    override fun convert(
                        helper: BaseViewHolder?,
                        item: PlusVipResult.ServiceListBean?
                    ) {
                        ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(
                            mContext,
                            helper?.getView(R.id.img_vip_plus_recommend_logo),
                            "https://img.shop.example/" + item?.service_image,
                            12
                        )
                        helper?.setText(R.id.tv_vip_plus_title, item?.service_name)
                        helper?.setText(R.id.tv_vip_plus_sale_price, DataUtils.formatPrice(item?.price))
                        helper?.setText(
                            R.id.tv_vip_plus_orign_price,
                            "¥" + DataUtils.formatPrice(item?.origin_price)
                        )

                        val originPriceTextView =
                            helper?.getView<AppCompatTextView>(R.id.tv_vip_plus_orign_price)!!
                        originPriceTextView.paint.isAntiAlias = true
                        originPriceTextView.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG //中间斜杠删除线

                        helper.setText(
                            R.id.tv_vip_plus_reduce_price,
                            item?.plus_title
                        )
                        helper.setText(
                            R.id.tv_vip_plus_reduce_price,
                            item?.plus_title
                        )
                        helper.setGone(R.id.tv_vip_plus_rush_rob, false)
                    }
                }
            findViewById<RecyclerView>(R.id.recyclerViewBeautifulLifeRecommend).adapter =
                mBeautifulShopLisAdapter
            // Builds the detail address from the service and its shop. Example: id 12 and
            // life_shop_id 7 give LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=12&shopId=7". A null
            // shop or null id puts -1 in that slot.
            mBeautifulShopLisAdapter.setOnItemClickListener { adapter, view, position ->
                val shop =
                    adapter.data[position] as PlusVipResult.ServiceListBean?
                val bundle = Bundle()
                bundle.putString(
                    "web_url",
                    WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + (shop?.id ?: -1) + "&shopId=" + (shop?.life_shop_id ?: -1)
                )
                ActivityTools.startActivityBundle(
                    mContext,
                    CommonH5WithTitleActivity::class.java,
                    bundle,
                    false
                )
            }

            //品质医美
            ImageLoaderUtils.displayTopCorner(
                mContext, findViewById(R.id.img_vip_plus_hospital_item),
                "https://img.shop.example/" + mTagHospitalItem?.deault_image, 10
            )
            // Project adapter on the same item layout. It reads name, image and project_price
            // instead of the product and service fields.
            val adapterHospitalItem =
                object :
                    BaseQuickAdapter<PlusVipResult.BeautyProjectListBean, BaseViewHolder>(
                        R.layout.layout_vip_plus_commend_items, result.beauty_project_list
                    ) {
                    override fun convert(
                        helper: BaseViewHolder?,
                        item: PlusVipResult.BeautyProjectListBean?
                    ) {
                        ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(
                            mContext,
                            helper?.getView(R.id.img_vip_plus_recommend_logo),
                            "https://img.shop.example/" + item?.image,
                            12
                        )
                        helper?.setText(R.id.tv_vip_plus_title, item?.name)
                        helper?.setText(R.id.tv_vip_plus_sale_price, DataUtils.formatPrice(item?.project_price))
                        helper?.setText(
                            R.id.tv_vip_plus_orign_price,
                            "¥" + DataUtils.formatPrice(item?.origin_price)
                        )

                        val originPriceTextView =
                            helper?.getView<AppCompatTextView>(R.id.tv_vip_plus_orign_price)!!
                        originPriceTextView.paint.isAntiAlias = true
                        originPriceTextView.paint.flags =
                            Paint.STRIKE_THRU_TEXT_FLAG //中间斜杠删除线

                        helper.setText(
                            R.id.tv_vip_plus_reduce_price,
                            item?.plus_title
                        )
                        helper.setText(
                            R.id.tv_vip_plus_reduce_price,
                            item?.plus_title
                        )
                    }
                }
            findViewById<RecyclerView>(R.id.recyclerViewHospitalItemRecommend).adapter =
                adapterHospitalItem
            // A null item is ignored. Otherwise only the id is copied into a new HospitalItem,
            // which is passed serialized under the key "HospitalItem", the class's simple name.
            adapterHospitalItem.setOnItemClickListener { adapter, view, position ->
                val item =
                    adapter.getItem(position) as PlusVipResult.BeautyProjectListBean?
                if (item != null) {
                    val hospitalItem = HospitalItem()
                    hospitalItem.id = item.id
                    val bundle = Bundle()
                    bundle.putSerializable(HospitalItem::class.java.simpleName, hospitalItem)
                    ActivityTools.startActivityBundle(
                        mContext,
                        HospitalItemDetailActivity::class.java,
                        bundle,
                        false
                    )
                }
            }
        }
    }

    /**
     * A non-empty list shows the card and hands the banner view, the data and the indicator view
     * to BannerJumpUtil. An empty list hides the card and leaves the banner as it was.
     */
    private fun setBannerData(bannerData: List<MainBannerResult>) {
        if (bannerData.isNotEmpty()) {
            findViewById<CardView>(R.id.bgaCard).visibility = View.VISIBLE
            BannerJumpUtil.initPlusBanner(
                mContext,
                findViewById(R.id.bgaHomeBanner),
                bannerData,
                findViewById(R.id.indicator)
            )
        } else {
            findViewById<CardView>(R.id.bgaCard).visibility = View.GONE
        }
    }

    /**
     * Examples: 3 ads clear the data, show the list in a new 2-column grid and add the first 2. 1
     * ad clears the data and hides the list, so the lone ad is not shown here. 0 ads only hide the
     * list and leave the old data in place. The grid manager is replaced on every multi-ad call.
     */
    private fun setAdvertisement(ads: List<MainBannerResult>) {
        if (ads.isNotEmpty()) {
            mAdvertisementData.clear()
            if (ads.size == 1) {
                findViewById<RecyclerView>(R.id.rvAdvertisement).visibility = View.GONE
            } else {
                findViewById<RecyclerView>(R.id.rvAdvertisement).visibility = View.VISIBLE
                val gridLayoutManager = GridLayoutManager(mContext, 2)
                findViewById<RecyclerView>(R.id.rvAdvertisement).layoutManager = gridLayoutManager
                mAdvertisementData.addAll(ads.take(2))
            }
            mAdvertisementAdapter.notifyDataSetChanged()
        } else {
            findViewById<RecyclerView>(R.id.rvAdvertisement).visibility = View.GONE
        }
    }

    /**
     * Builds the tab strip on the header's own middle indicator from vipTopTabs. Title 0 starts
     * bold at 18, the others at 16. Clicks on indices 0 to 3 scroll the outer pager to the
     * matching section offset, select that tab on mMagicIndicator and restyle the titles. Titles
     * at index 4 and above get a listener that does nothing.
     */
    fun initMagicIndicator(vipTopTabs: List<PlusVipResult.TagsBean>) {
        val commonNavigator =
            CommonNavigator(
                mContext
            )
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return vipTopTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.white_gray)
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)
                // getTitleView is only asked for indices below getCount, so this guard holds for
                // every call the navigator makes.
                if (index < vipTopTabs.size) {
                    colorTransitionPagerTitleView.text = vipTopTabs[index].name
                }
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)
                    colorTransitionPagerTitleView.textSize = 18f
                } else {
                    colorTransitionPagerTitleView.textSize = 16f
                }
                colorTransitionPagerTitleView.setOnClickListener {
                    when (index) {
                        0 -> {
                            // The offset getters are read at click time, so the scroll target
                            // reflects the layout as it is then. scrollTo takes an absolute
                            // position, so repeated clicks land on the same spot.
                            mHeaderViewPager?.scrollTo(0, selectVipPlusTop)
                            mMagicIndicator?.onPageSelected(0)
                            showIndicatorLarger(0)
                        }
                        1 -> {
                            mHeaderViewPager?.scrollTo(0, selectIntergralTop)
                            mMagicIndicator?.onPageSelected(1)
                            showIndicatorLarger(1)
                        }
                        2 -> {
                            mHeaderViewPager?.scrollTo(0, selectBeautifulLifeTop)
                            mMagicIndicator?.onPageSelected(2)
                            showIndicatorLarger(2)
                        }
                        3 -> {
                            mHeaderViewPager?.scrollTo(0, selectHospitalItemTop)
                            mMagicIndicator?.onPageSelected(3)
                            showIndicatorLarger(3)
                        }
                    }
                }
                return colorTransitionPagerTitleView
            }

            // Dot indicator with a 3 dip radius, a 2 dip vertical offset and a black fill.
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = DotPagerIndicator(context)
                indicator.setmRadius(SystemUtil.dip2px(mContext, 3f))
                indicator.setmYOffset(SystemUtil.dip2px(mContext, 2f))
                indicator.setmDotColor(ColorUtil.parseColor("#000000"))
                return indicator
            }
        }
        val magicIndicator =
            findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle)
        magicIndicator.navigator =
            commonNavigator
    }

    /**
     * Makes the title at index bold at 18 and every other title normal at 16. The loop runs over
     * mViptags.size, so the navigator on mMagicIndicator must have at least that many title views.
     * An index outside that range leaves every title normal.
     */
    fun showIndicatorLarger(index: Int) {
        val commonNavigator =
            mMagicIndicator?.navigator as CommonNavigator
        val size = mViptags!!.size
        for (i in 0 until size) {
            val colorTransitionPagerTitleView =
                commonNavigator.getPagerTitleView(i) as SimplePagerTitleView

            if (i == index) {
                colorTransitionPagerTitleView.typeface =
                    Typeface.defaultFromStyle(Typeface.BOLD)
                colorTransitionPagerTitleView.textSize = 18f
            } else {
                colorTransitionPagerTitleView.typeface =
                    Typeface.defaultFromStyle(Typeface.NORMAL)
                colorTransitionPagerTitleView.textSize = 16f
            }
        }
    }

    /**
     * Plain top of the indicator within its parent, read on each call; it is 0 before layout.
     */
    val magicIndicatorTop: Int get() {
        val magicIndicator =
            findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle)
        return magicIndicator.top
    }

    /**
     * Each of these four offsets is a section layout's top within its parent minus 50 dip
     * converted by SystemUtil.dip2px. For example, if dip2px returns 150 for 50f, a section top of
     * 1200 gives a scroll target of 1050. All four are 0 or negative before layout.
     */
    val selectVipPlusTop: Int get() {
        return findViewById<LinearLayoutCompat>(
            R.id.ll_select_plus_list
        ).top - SystemUtil.dip2px(
            mContext,
            50f
        )
    }


    val selectIntergralTop: Int get() {
        return findViewById<LinearLayoutCompat>(
            R.id.ll_intergral_item_list
        ).top - SystemUtil.dip2px(
            mContext,
            50f
        )
    }

    val selectBeautifulLifeTop: Int get() {
        return findViewById<LinearLayoutCompat>(
            R.id.ll_beautiful_life_list
        ).top - SystemUtil.dip2px(
            mContext,
            50f
        )
    }

    val selectHospitalItemTop: Int get() {
        return findViewById<LinearLayoutCompat>(
            R.id.ll_vip_plus_hospital_item_list
        ).top - SystemUtil.dip2px(
            mContext,
            50f
        )
    }

    /**
     * ButterKnife routes clicks on all twelve ids here after the bind in initView; an id missing
     * from the layout would break that bind.
     */
    @OnClick(
        R.id.ll_check_more_plus_vip,
        R.id.ll_plus_vip_one,
        R.id.ll_plus_vip_two,
        R.id.ll_vip_plus_hospital_item_check_more,
        R.id.ll_vip_plus_intergral_check_more,
        R.id.ll_vip_plus_beautiful_life_check_more,
        R.id.tvOpenVipPlus,
        R.id.tvOpen,
        R.id.img_vip_plus_intergral_goods,
        R.id.img_vip_plus_beautiful_life,
        R.id.img_vip_plus_hospital_item,
        R.id.ivPlusTip
    )
    /**
     * Each branch builds its own Bundle, so the single val is assigned at most once per click.
     */
    fun onViewClicked(view: View) {
        val bundle: Bundle
        when (view.id) {
            // upDatePlusVipMain makes the card block visible only when plusCard has at least one
            // entry, and this branch reads entry 0's id into the detail address.
            R.id.ll_plus_vip_one -> {
                bundle = Bundle()
                bundle.putString(
                    "web_url",
                    WebUrlConstants.PLUS_VIP_DETAIL + "?id=" + plusCard!![0].id
                )
                ActivityTools.startActivityBundle(
                    App.getmAppContext(),
                    CommonH5WithTitleActivity::class.java,
                    bundle,
                    false
                )
            }
            // Reads entry 1, which upDatePlusVipMain only fills and makes visible when plusCard
            // has two or more entries.
            R.id.ll_plus_vip_two -> {
                bundle = Bundle()
                bundle.putString(
                    "web_url",
                    WebUrlConstants.PLUS_VIP_DETAIL + "?id=" + plusCard!![1].id
                )
                ActivityTools.startActivityBundle(
                    App.getmAppContext(),
                    CommonH5WithTitleActivity::class.java,
                    bundle,
                    false
                )

            }
            // The three header-image branches jump only when the matching tag was found and
            // carries a config; otherwise the click does nothing.
            R.id.img_vip_plus_intergral_goods -> {
                if (mTagInternal != null && mTagInternal?.config != null) {
                    BannerJumpUtil.handlePagerJumpOperation(mTagInternal?.config!!)
                }
            }
            // Opens MainActivity with "main_pager_jumposition" 3; the project section's more link
            // passes 1 with mContext instead of the application context.
            R.id.ll_vip_plus_intergral_check_more -> {
                bundle = Bundle()
                bundle.putInt("main_pager_jumposition", 3)
                ActivityTools.startActivityBundle(
                    App.getmAppContext(),
                    MainActivity::class.java,
                    bundle,
                    false
                )
            }
            R.id.img_vip_plus_beautiful_life -> {
                if (mTagBeautiful != null && mTagBeautiful?.config != null) {
                    BannerJumpUtil.handlePagerJumpOperation(mTagBeautiful?.config!!)
                }
            }
            R.id.ll_vip_plus_beautiful_life_check_more -> {
                ActivityTools.startActivity(
                    App.getmAppContext(),
                    LifeBeautyActivity::class.java,
                    false
                )
            }
            R.id.img_vip_plus_hospital_item -> {
                if (mTagHospitalItem != null && mTagHospitalItem?.config != null) {
                    BannerJumpUtil.handlePagerJumpOperation(mTagHospitalItem?.config!!)
                }
            }
            R.id.ll_vip_plus_hospital_item_check_more -> {
                bundle = Bundle()
                bundle.putInt("main_pager_jumposition", 1)
                ActivityTools.startActivityBundle(mContext, MainActivity::class.java, bundle, false)

            }
            R.id.ll_check_more_plus_vip -> {
                bundle = Bundle()
                bundle.putString("web_url", WebUrlConstants.SELECT_PLUS_VIP)
                ActivityTools.startActivityBundle(
                    App.getmAppContext(),
                    CommonNoTitleH5Activity::class.java,
                    bundle,
                    false
                )
            }
            // Toggle for the rights grid. It clears the shared list, flips mIsOpen, swaps the
            // right-hand icon and the label, then refills from the short or full list. Bounds are
            // set first because setCompoundDrawables draws a drawable at the bounds it already
            // has.
            R.id.tvOpen -> {
                mRightsList.clear()
                if (mIsOpen) {
                    mIsOpen = false
                    var drawableRight = resources.getDrawable(R.mipmap.plus_icon_open, null)
                    drawableRight.setBounds(
                        0,
                        0,
                        drawableRight.intrinsicWidth,
                        drawableRight.intrinsicHeight
                    )
                    findViewById<AppCompatTextView>(R.id.tvOpen).setCompoundDrawables(
                        null,
                        null,
                        drawableRight,
                        null
                    )
                    findViewById<AppCompatTextView>(R.id.tvOpen).text = "展开"
                    mRightsList.addAll(mRightsLessData)
                } else {
                    mIsOpen = true
                    val drawableRight = resources.getDrawable(R.mipmap.plus_icon_close, null)
                    drawableRight.setBounds(
                        0,
                        0,
                        drawableRight.intrinsicWidth,
                        drawableRight.intrinsicHeight
                    )
                    findViewById<AppCompatTextView>(R.id.tvOpen).setCompoundDrawables(
                        null,
                        null,
                        drawableRight,
                        null
                    )
                    findViewById<AppCompatTextView>(R.id.tvOpen).text = "收起"
                    mRightsList.addAll(mRightsMoreData)
                }
                mRightsAdapter.notifyDataSetChanged()
            }
            R.id.tvOpenVipPlus -> {
                ActivityTools.startActivity(
                    App.getmAppContext(),
                    VipCardListActivity::class.java,
                    false
                )
            }

            // Stops here when UserInfoManager.CheckLogin reports the user is not logged in;
            // otherwise the welfare address is requested.
            R.id.ivPlusTip -> {
                if (!UserInfoManager.CheckLogin(mContext)) {
                    return
                }
                welfareGetUrl()
            }
        }
    }

    /**
     * Posts a type "1" request with the device id to one of two endpoints chosen by
     * App.isIsDebug(). The request runs on the io scheduler and results arrive on the main thread,
     * where views and dialogs can be touched. A popup response opens PlusDialog and any other
     * response opens its url in a web page. Failed responses, unparsable data, a missing popup and
     * an empty url all end silently after the dialog is hidden.
     */
    private fun welfareGetUrl() {
        var request = WelfareRequest()
        request.setType("1")
        request.setImei(SystemUtil.getDeviceID())
        val url: String?
        url = if (App.isIsDebug()) {
            "https://mp.shop.example/api/act/welfare/getUrl"
        } else {
            "https://app.shop.example/api/act/welfare/getUrl"
        }
        // The loading dialog is hidden in onError and in onNext.
        VDialog.getDialogInstance().showLoadingDialog("加载中", true)
        RxRestClient.builder()
            .params(HttpRequestUtil.getParamMap(request))
            .url(url)
            .build()
            .post()!!
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe(object : BaseObserver<WiResponse<Any?>>() {
                // Only forwards to BaseObserver; nothing here keeps the Disposable.
                override fun onSubscribe(d: Disposable) {
                    super.onSubscribe(d)
                }

                override fun onError(e: ResponeException) {
                    VDialog.getDialogInstance().hideLoadingDialog()
                }

                // The dialog is hidden before the body is checked, so it closes even when
                // isSuccess is false. is_popup 1 chooses the dialog path; any other value chooses
                // the url path.
                override fun onNext(wiResponse: WiResponse<Any?>) {
                    VDialog.getDialogInstance().hideLoadingDialog()
                    if (wiResponse.isSuccess()) {
                        val data = UserInfoManager.parseResponse(wiResponse)
                        val result =
                            FastJsonTools.json2BeanObject(data, Welfare::class.java) as Welfare?
                        if (result != null) {
                            if (result.is_popup == 1) {
                                if (result.popup != null) {
                                    PlusDialog(mContext!!).setData(result.popup).show()
                                }
                            } else {
                                if (!TextUtils.isEmpty(result.url)) {
                                    val bundle = Bundle()
                                    bundle.putString("web_url", result.url)
                                    ActivityTools.startActivityBundle(
                                        App.getmAppContext(),
                                        BaseActiveNotShareWebActivity::class.java,
                                        bundle,
                                        false
                                    )
                                }
                            }
                        }
                    }
                }

            })
    }


    /**
     * Calls stop on the same banner view that setBannerData configured; the host is expected to
     * call it when its view is torn down.
     */
    fun onDestroyView() {
        (findViewById<Banner<*, *>>(R.id.bgaHomeBanner)).stop()
    }
}
