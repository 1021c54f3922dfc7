/*
 * Drives the personal-centre tab. It shows the signed-in user's profile, wallet counters, order
 * badges, a banner carousel and a grid of menu shortcuts, and routes taps to other screens.
 * Requests go out through the presenter and come back through the PersonSettingContact.View
 * callbacks (initUserInfo, queryOrderInfoResult, getBannerResult, queryRecommendResult), which
 * write straight into the inflated view. Requests are triggered from onResume when a token is
 * stored, from pull-to-refresh, and from an EventBus message of type 1. The menu list holds nine
 * fixed entries whose order the click handler depends on, with server-recommended entries appended
 * after them.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import butterknife.OnClick

import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.umeng.analytics.MobclickAgent
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.ViewPagerFragment
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest
import com.garbefen.mmk.keystore.http.message.result.GetUserInfoResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.MineMenuResult
import com.garbefen.mmk.keystore.http.message.result.OrderInfoResult
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.mvp.cotract.PersonSettingContact
import com.garbefen.mmk.keystore.mvp.model.PersonSettingModel
import com.garbefen.mmk.keystore.mvp.presenter.PersonSettingPresenter
import com.garbefen.mmk.keystore.ui.activity.AuthenticationActivity
import com.garbefen.mmk.keystore.ui.activity.CardCouponListActivity
import com.garbefen.mmk.keystore.ui.activity.CollectionActivity
import com.garbefen.mmk.keystore.ui.activity.FootprintActivity
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity
import com.garbefen.mmk.keystore.ui.activity.MyAgreementActivity
import com.garbefen.mmk.keystore.ui.activity.MyBankCardListActivity
import com.garbefen.mmk.keystore.ui.activity.MyReferralCodeActivity
import com.garbefen.mmk.keystore.ui.activity.OrderListActivity
import com.garbefen.mmk.keystore.ui.activity.PersonalDataSettingActivity
import com.garbefen.mmk.keystore.ui.activity.ProjectOrderListActivity
import com.garbefen.mmk.keystore.ui.activity.ReservationTabActivity
import com.garbefen.mmk.keystore.ui.activity.SettingActivity
import com.garbefen.mmk.keystore.ui.activity.ShopCartActivity
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity
import com.garbefen.mmk.keystore.ui.activity.WalletActivity
import com.garbefen.mmk.keystore.ui.adapter.MineMenuListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommandWebActivity
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.BannerJumpUtil
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator
import com.youth.banner.Banner

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * The presenter and model types are fixed through the generic base class, and the fragment is its
 * own refresh listener, so the swipe gesture lands in onRefresh.
 */
class MineTabFragment : ViewPagerFragment<PersonSettingPresenter, PersonSettingModel>(),
    PersonSettingContact.View, SwipeRefreshLayout.OnRefreshListener {
    /**
     * Backing list shared with mAdapter. Fixed entries occupy indexes 0 to 8 and recommended
     * entries follow, so the order of insertion decides what each tap opens.
     */
    private val mMenuList = ArrayList<MineMenuResult>()

    private var mAdapter: MineMenuListAdapter? = null

    /**
     * Filled from the last non-null user info and handed to the referral screen. A later null
     * result leaves the previous values in place, and before any result both stay null.
     */
    private var mSuperCode: String? = null
    private var mSuperQcode: String? = null

    private var mGetUserInfoResult: GetUserInfoResult? = null
    /**
     * Rebuilt from a fixed prefix plus the avatar path each time user info arrives.
     */
    private var mAvatarUrl: String? = null

    /**
     * Set only when the host activity implements the nested interface, and cleared again in
     * onDetach.
     */
    private var mListener: OnFragmentInteractionListener? = null
    /**
     * Ids of recommended items already appended. It lives as long as the fragment instance, so an
     * item reported again on a later response is skipped instead of duplicated.
     */
    private var mSet = mutableSetOf<String>()
    /**
     * Restarts the banner on every resume. Order counts, user info and recommendations are
     * requested only when a token is stored; with no token nothing is requested and the views keep
     * what they showed before.
     */
    override fun onResume() {
        super.onResume()
        requireView().findViewById<Banner<*, *>>(R.id.banner_personal).start()
        if (!TextUtils.isEmpty(SPUtils.getToken())) {
            mPresenter.queryOrderInfoRequest()
            mPresenter.GetUserInfoRequest()
            mPresenter.queryRecommendRequest()
        }
    }

    override fun getLayoutResource(): Any {
        return R.layout.fragment_mine
    }

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }


    /**
     * Shows the loading state first, which only initUserInfo replaces, and only for a non-null
     * result. EventBus registration here pairs with the unregister in onDestroyView. The banner
     * request is sent whether or not a token exists.
     */
    override fun initView() {
        ShowLoadingView()
        EventBus.getDefault().register(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setOnRefreshListener(this)
        requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
            .setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        initRecyclerView()
        setSignGift()
        getBanner()
    }

    private fun initRecyclerView() {
        requireView().findViewById<RecyclerView>(R.id.recyclerview_menu_mine)
            .setHasFixedSize(true)
        // With no item animator, the whole-list notifyDataSetChanged in queryRecommendResult
        // redraws without per-item animations.
        requireView().findViewById<RecyclerView>(R.id.recyclerview_menu_mine).itemAnimator = null
        mAdapter = MineMenuListAdapter(mMenuList)
        requireView().findViewById<RecyclerView>(R.id.recyclerview_menu_mine).adapter = mAdapter
        // An entry that carries an h5_android address always opens that page in the titled web
        // activity. Otherwise the tap is dispatched by position: position 3 opens
        // CommandWebActivity, and position 8 opens the Weex page. Positions past 8 belong to
        // appended recommendations without an address and do nothing.
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val menuItem = adapter.getItem(position) as MineMenuResult?
            if (menuItem != null && !TextUtils.isEmpty(menuItem.h5_android)) {
                val intentLifeBeauty =
                    Intent(activity, CommonH5WithTitleActivity::class.java)
                intentLifeBeauty.putExtra("web_url", menuItem.h5_android)
                startActivity(intentLifeBeauty)
            } else {
                when (position) {
                    0 -> ActivityTools.startActivity(
                        activity,
                        ShopCartActivity::class.java,
                        false
                    )

                    1 -> ActivityTools.startActivity(
                        activity,
                        CollectionActivity::class.java,
                        false
                    )

                    2 -> ActivityTools.startActivity(
                        activity,
                        AuthenticationActivity::class.java,
                        false
                    )

                    3 -> ActivityTools.startActivity(
                        activity,
                        CommandWebActivity::class.java,
                        false
                    )

                    4 -> ActivityTools.startActivity(
                        activity,
                        CardCouponListActivity::class.java,
                        false
                    )

                    5 -> ActivityTools.startActivity(
                        activity,
                        FootprintActivity::class.java,
                        false
                    )

                    6 -> ActivityTools.startActivity(
                        activity,
                        MyAgreementActivity::class.java,
                        false
                    )

                    7 -> ActivityTools.startActivity(
                        activity,
                        LifeBeautyActivity::class.java,
                        false
                    )

                    // The Weex container reads the page to render from the render-url extra, so
                    // the flea-market address travels under that key.
                    8 -> {
                        val intentFleaMarket =
                            Intent(activity, CommonWeexActivity::class.java)
                        intentFleaMarket.putExtra(
                            NativeBridgeConstants.INTENT_EXTRA_RENDER_URL,
                            WebUrlConstants.WEEX_URL_FLEA_MARKET
                        )
                        ActivityTools.startActivityByIntent(intentFleaMarket,false)
                    }

                    else -> {}
                }
            }
        }

        // The list is a field and survives recreation of the view, so the fixed entries are added
        // only on the first pass.
        if (mMenuList.isEmpty()) {
            initAddMenu()
        }
    }

    /**
     * Adds the nine fixed entries in exactly the order the positional when in the click listener
     * expects. Adding, removing or reordering one here shifts every later position and sends taps
     * to the wrong screen.
     */
    private fun initAddMenu() {
        val item1 = MineMenuResult()
        item1.setTitle("购物车")
        item1.setImageDrawable(R.mipmap.icon_shop_car_personal)
        mMenuList.add(item1)

        val item2 = MineMenuResult()
        item2.setTitle("收藏")
        item2.setImageDrawable(R.mipmap.icon_collect_personal)
        mMenuList.add(item2)

        val item3 = MineMenuResult()
        item3.setTitle("实名认证")
        item3.setImageDrawable(R.mipmap.icon_authentication_personal)
        mMenuList.add(item3)

        val item4 = MineMenuResult()
        item4.setTitle("口令")
        item4.setImageDrawable(R.mipmap.icon_collage_personal)
        mMenuList.add(item4)

        val item5 = MineMenuResult()
        item5.setTitle("卡券中心")
        item5.setImageDrawable(R.mipmap.icon_card_coupon_center)
        mMenuList.add(item5)

        val item6 = MineMenuResult()
        item6.setTitle("我的足迹")
        item6.setImageDrawable(R.mipmap.icon_footprint)
        mMenuList.add(item6)

        val item8 = MineMenuResult()
        item8.setTitle("我的协议")
        item8.setImageDrawable(R.mipmap.icon_agreement)
        mMenuList.add(item8)

        val item9 = MineMenuResult()
        item9.setTitle("生美")
        item9.setImageDrawable(R.mipmap.icon_beautiful_life)
        mMenuList.add(item9)

        val item10 = MineMenuResult()
        item10.setTitle("跳蚤市场")
        item10.setImageDrawable(R.mipmap.icon_flea_market)
        mMenuList.add(item10)
    }

    /**
     * Loads a bundled drawable rather than a remote image into the sign-in button, so only the
     * decoded resource is cached on disk.
     */
    private fun setSignGift() {
        // 使用 Glide 加载签到图标
        Glide.with(activity!!)
            .load(R.mipmap.icon_main_float_sign)
            .diskCacheStrategy(DiskCacheStrategy.RESOURCE) // 只缓存资源，不缓存原始数据
            .into(requireView().findViewById<AppCompatImageView>(R.id.iv_sign_personal))
    }


    /**
     * Butter Knife binds each listed id to onViewClicked. A new branch in the when below fires
     * only once its id is also added here.
     */
    @OnClick(
        R.id.civ_avatar_mine, R.id.ll_reservation_personal, R.id.ll_all_order_personal,
        R.id.ll_to_pay_personal, R.id.ll_to_receive_personal, R.id.ll_personal_coupon,
        R.id.ll_personal_card, R.id.ll_personal_wallet, R.id.ll_personal_gold,
        R.id.ll_personal_silver, R.id.iv_setting_mine, R.id.tv_nickname_mine, R.id.iv_sign_personal,
        R.id.ll_to_comment_personal, R.id.ll_subsidy_personal,
        R.id.ll_my_team_personal, R.id.ll_to_delivery_personal,
        R.id.ll_card_coupon_personal, R.id.ll_project_order_personal, R.id.tv_member_center_open,
        R.id.tv_member_center_rights
    )
    fun onViewClicked(view: View) {
        // One bundle is shared by the order and reservation branches, each of which sets tab_num.
        // The order list uses 4 for all orders, then 0 to 3 for the four status tabs in the order
        // pay, deliver, receive, comment. The reservation screen uses 0 and 1.
        val bundle = Bundle()
        when (view.id) {
            R.id.civ_avatar_mine, R.id.tv_nickname_mine -> //个人资料
                ActivityTools.startActivity(
                    activity, PersonalDataSettingActivity::class.java,
                    false
                )

            R.id.iv_setting_mine -> //设置
                ActivityTools.startActivity(
                    activity,
                    SettingActivity::class.java, false
                )

            R.id.iv_sign_personal -> {
                //签到
                ActivityTools.startActivity(
                    activity,
                    SignWebActivity::class.java, false
                )
            }

            R.id.tv_member_center_rights -> {
                //会员中心
                ActivityTools.startActivity(activity, VipCardListActivity::class.java, false)
            }

            // Uses its own bundle to pass the membership page address under web_url. It is started
            // from the application context rather than the activity.
            R.id.tv_member_center_open -> {
                //会员中心
                val bundle = Bundle()
                bundle.putString("web_url", WebUrlConstants.USER_VIP_PLUS)
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity::class.java, bundle, false)

            }

            R.id.ll_all_order_personal -> {
                //全部订单
                bundle.putInt("tab_num", 4)
                ActivityTools.startActivityBundle(
                    activity, OrderListActivity::class.java,
                    bundle, false
                )
            }

            R.id.ll_to_pay_personal -> {
                //待付款
                bundle.putInt("tab_num", 0)
                ActivityTools.startActivityBundle(
                    activity, OrderListActivity::class.java,
                    bundle, false
                )
            }

            R.id.ll_to_delivery_personal -> {
                //待发货
                bundle.putInt("tab_num", 1)
                ActivityTools.startActivityBundle(
                    activity, OrderListActivity::class.java,
                    bundle, false
                )
            }

            R.id.ll_to_receive_personal -> {
                //待收货
                bundle.putInt("tab_num", 2)
                ActivityTools.startActivityBundle(
                    activity, OrderListActivity::class.java,
                    bundle, false
                )
            }

            R.id.ll_to_comment_personal -> {
                //待评论
                bundle.putInt("tab_num", 3)
                ActivityTools.startActivityBundle(
                    activity,
                    OrderListActivity::class.java, bundle, false
                )
            }

            R.id.ll_reservation_personal -> {
                //预约
                bundle.putInt("tab_num", 0)
                ActivityTools.startActivityBundle(
                    activity,
                    ReservationTabActivity::class.java, bundle, false
                )
            }

            // The project order screen receives the shared bundle with no extras set.
            R.id.ll_project_order_personal -> {
                //项目订单
                ActivityTools.startActivityBundle(
                    activity,
                    ProjectOrderListActivity::class.java, bundle, false
                )
            }

            R.id.ll_subsidy_personal -> {
                //津贴
                bundle.putInt("tab_num", 1)
                ActivityTools.startActivityBundle(
                    activity,
                    ReservationTabActivity::class.java, bundle, false
                )
            }

            R.id.ll_personal_coupon -> {
                //优惠券
                ActivityTools.startActivity(
                    activity,
                    CardCouponListActivity::class.java, false
                )
            }

            // Opens the card and coupon list in the Weex container, with the page address passed
            // as the render-url extra.
            R.id.ll_card_coupon_personal -> {
                val intentWeexCardListCoupon =
                    Intent(activity, CommonWeexActivity::class.java)
                intentWeexCardListCoupon.putExtra(
                    NativeBridgeConstants.INTENT_EXTRA_RENDER_URL,
                    WebUrlConstants.WEEX_URL_CARD_COUPON_LIST
                )
                ActivityTools.startActivityByIntent(intentWeexCardListCoupon,false)
            }

            R.id.ll_personal_card -> {
                //银行卡
                ActivityTools.startActivity(
                    activity,
                    MyBankCardListActivity::class.java, false
                )
            }

            // Wallet, gold and silver all lead to one destination, chosen from the stored app
            // config. The Weex wallet opens only when isShowWeexWallet is 1. A null config, a null
            // nativeConfig or any other flag value opens the native WalletActivity.
            R.id.ll_personal_wallet,R.id.ll_personal_gold,R.id.ll_personal_silver -> {
                //钱包
                val config = SPUtils.getAppConfig()
                if (config != null && config.nativeConfig!=null && config.nativeConfig!!.isShowWeexWallet == 1) {
                    val intentWeexWallet =
                        Intent(activity, CommonWeexActivity::class.java)
                    intentWeexWallet.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, WebUrlConstants.WEEX_URL_WALLET)
                    ActivityTools.startActivityByIntent(intentWeexWallet,false)
                } else {
                    ActivityTools.startActivity(
                        activity, WalletActivity::class.java,
                        false
                    )
                }
            }

            // Passes the codes saved by the most recent non-null initUserInfo. They are null if no
            // user info has arrived yet.
            R.id.ll_my_team_personal -> {
                //我的团队
                val bundle = Bundle()
                bundle.putString("super_code", mSuperCode)
                bundle.putString("super_qcode", mSuperQcode)
                ActivityTools.startActivity(
                    activity,
                    MyReferralCodeActivity::class.java, bundle, false
                )
            }
        }
    }


    /**
     * The parameter is a Context, and the listener is captured only if that context implements
     * OnFragmentInteractionListener.
     */
    override fun onAttach(activity: Context) {
        super.onAttach(activity)
        if (activity is OnFragmentInteractionListener) {
            mListener = activity
        }
    }

    override fun onDetach() {
        super.onDetach()
        mListener = null
    }

    /**
     * Stops the refresh spinner before anything else, so it ends even when the result is null. A
     * null result then returns without touching the other views.
     */
    override fun initUserInfo(getUserInfoResult: GetUserInfoResult?) {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = false
        }
        this.mGetUserInfoResult = getUserInfoResult
        if (getUserInfoResult == null) {
            return
        }
        mSuperCode = getUserInfoResult!!.super_code
        mSuperQcode = getUserInfoResult!!.super_qcode
        // An is_plus_entrance of 1 shows the rights entry and the scan code filled with
        // super_code. Any other value shows the open entry, hides the code views and clears their
        // text.
        if (getUserInfoResult!!.is_plus_entrance ==1) {
            requireView().findViewById<AppCompatTextView>(R.id.tv_member_center_rights).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tv_member_center_open).visibility = View.GONE
            requireView().findViewById<AppCompatImageView>(R.id.tvScanCodeImage).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvScanCode).visibility = View.VISIBLE
            requireView().findViewById<AppCompatTextView>(R.id.tvScanCode).text = getUserInfoResult!!.super_code
        } else {
            requireView().findViewById<AppCompatTextView>(R.id.tv_member_center_rights).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tv_member_center_open).visibility = View.VISIBLE
            requireView().findViewById<AppCompatImageView>(R.id.tvScanCodeImage).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvScanCode).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvScanCode).text = ""
        }


        // Signs the username into Umeng analytics only when it is non-empty.
        if (!TextUtils.isEmpty(getUserInfoResult.getUsername())) {
            MobclickAgent.onProfileSignIn(getUserInfoResult.getUsername())
        }
        // An is_plus of 1 shows the tag. Any other value uses INVISIBLE, which keeps the tag's
        // space in the layout, unlike the GONE used elsewhere in this method.
        if (getUserInfoResult.getIs_plus() == 1) {
            requireView().findViewById<AppCompatImageView>(R.id.iv_vip_tag_mine).visibility =
                View.VISIBLE
        } else {
            requireView().findViewById<AppCompatImageView>(R.id.iv_vip_tag_mine).visibility =
                View.INVISIBLE
        }
        val userName = getUserInfoResult.getNickname()
        // The avatar field is treated as a relative path and appended to a fixed host prefix
        // before being loaded as a rounded head image.
        mAvatarUrl = "https://img.sample-cdn.example/" + getUserInfoResult.getAvatar()
        requireView().findViewById<AppCompatTextView>(R.id.tv_nickname_mine).text = userName
        requireView().findViewById<AppCompatTextView>(R.id.tv_mobile_mine).text =
            StringUtil.formatPhonoNumber(getUserInfoResult.getUsername())
        ImageLoaderUtils.displayHeadRound(
            activity,
            requireView().findViewById<AppCompatImageView>(R.id.iv_avatar_mine),
            mAvatarUrl
        )
        // The four wallet counters update only when wallet data is present. Without it they keep
        // their previous text.
        if (getUserInfoResult.getWallet_data() != null) {
            requireView().findViewById<TextView>(R.id.tv_personal_gold).text =
                getUserInfoResult!!.wallet_data!!.gold_coin.toString()
            requireView().findViewById<TextView>(R.id.tv_personal_silver).text =
                getUserInfoResult!!.wallet_data!!.silver_coin.toString()
            requireView().findViewById<TextView>(R.id.tv_personal_coupon).text =
                getUserInfoResult!!.wallet_data!!.tickets_num.toString()
            requireView().findViewById<TextView>(R.id.tv_personal_card).text =
                getUserInfoResult!!.wallet_data!!.bankcard_num.toString()
        }

        // Leaves the loading state entered in initView.
        ShowSuccessView()
    }

    /**
     * Clears the spinner, then applies one rule to each of the four counters. A count above zero
     * shows its badge with the number, so 3 unpaid orders shows "3". Zero or less hides the badge
     * with GONE.
     */
    override fun queryOrderInfoResult(getOrderResult: OrderInfoResult) {
        if (requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout) != null) {
            requireView().findViewById<SwipeRefreshLayout>(R.id.swipe_refresh_layout)
                .isRefreshing = false
        }
        if (getOrderResult.getWaitPay() > 0) {
            requireView().findViewById<TextView>(R.id.tv_to_pay_order_number).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_to_pay_order_number).text =
                "" + getOrderResult.getWaitPay()
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_pay_order_number).visibility = View.GONE
        }
        if (getOrderResult.getWaitSend() > 0) {
            requireView().findViewById<TextView>(R.id.tv_to_delivery_order_number).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_to_delivery_order_number).text =
                "" + getOrderResult.getWaitSend()
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_delivery_order_number).visibility =
                View.GONE
        }
        if (getOrderResult.getWaitGet() > 0) {
            requireView().findViewById<TextView>(R.id.tv_to_receive_order_number).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_to_receive_order_number).text =
                "" + getOrderResult.getWaitGet()
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_receive_order_number).visibility =
                View.GONE
        }
        if (getOrderResult.getWaitComment() > 0) {
            requireView().findViewById<TextView>(R.id.tv_to_comment_order_number).visibility =
                View.VISIBLE
            requireView().findViewById<TextView>(R.id.tv_to_comment_order_number).text =
                "" + getOrderResult.getWaitComment()
        } else {
            requireView().findViewById<TextView>(R.id.tv_to_comment_order_number).visibility =
                View.GONE
        }
    }

    override fun modifyUserInfoResult() {

    }

    /**
     * @param resultUrl required input upload url result
     */
    override fun updateUserHead(resultUrl: String) {

    }

    /**
     * 获取广告 banner
     *
     * @param beanList banner 列表
     */
    override fun getBannerResult(beanList: List<MainBannerResult>) {
        // An empty list hides the whole banner card. A non-empty one makes it visible and hands
        // the banner view, items and indicator to BannerJumpUtil.
        if (beanList.isNotEmpty()) {
            requireView().findViewById<CardView>(R.id.bgaCard).visibility =
                View.VISIBLE
            BannerJumpUtil.initBanner(
                activity, requireView().findViewById<Banner<*, *>>(R.id.banner_personal), beanList,
                requireView().findViewById<BannerIndicator>(R.id.indicator)
            )
        } else {
            requireView().findViewById<CardView>(R.id.bgaCard).visibility = View.GONE
        }
    }

    /**
     * Appends only items whose id is new to mSet, so repeated responses do not grow the list. For
     * example, receiving ids a, b and later b, c appends a, b and then only c. Fixed entries are
     * never in the set.
     */
    override fun queryRecommendResult(list: List<MineMenuResult>) {
        // 使用 Set 来存储已经存在的 id，确保不会有重复项
        val length = list.size
        for (i in 0 until length) {
            if (mSet.add(list[i].id)) { // 如果之前没有同 id 的item，则添加到 mMenuList
                mMenuList.add(list[i])
            }
        }
        // A full refresh is used because appended items can be anywhere from none to the whole
        // list.
        mAdapter?.notifyDataSetChanged()
    }


    /**
     * Delivered on the main thread. Type 1 issues the same three requests as onResume but skips
     * the token check; other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusMessage(updateEvent: MessageEvent) {
        if (updateEvent.type == 1) {
            mPresenter.queryOrderInfoRequest()
            mPresenter.GetUserInfoRequest()
            PLog.e(" handleEventBusMessage GetUserInfoRequest")
            mPresenter.queryRecommendRequest()
        }
    }

    /**
     * Pairs with the start in onResume, so the carousel stops while the fragment is not visible.
     */
    override fun onStop() {
        super.onStop()
        requireView().findViewById<Banner<*, *>>(R.id.banner_personal).stop()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Stops the banner and unregisters from EventBus, matching the start in onResume and the
        // registration in initView.
        requireView().findViewById<Banner<*, *>>(R.id.banner_personal).stop()
        EventBus.getDefault().unregister(this)
    }

    override fun showLoading(message: String) {

    }

    override fun hideLoading() {

    }

    override fun showErrorTip() {

    }

    /**
     * Pull-to-refresh reloads orders, user info and the banner, but not recommendations. The
     * spinner is cleared by whichever of initUserInfo or queryOrderInfoResult answers first.
     */
    override fun onRefresh() {
        mPresenter.queryOrderInfoRequest()
        mPresenter.GetUserInfoRequest()
        getBanner()
    }

    /**
     * Builds the banner query with category id 7 and the province id stored by SPUtils, converted
     * to text, and hands it to the presenter. The result arrives in getBannerResult.
     */
    private fun getBanner() {
        val request = AllBinnerRequest()
        request.cate_id = "7"
        request.province_id = "" + SPUtils.getLocationProvinceId().toString()
        mPresenter.getBannerRequest(request)
    }


    /**
     * Callback contract for the host activity, captured in onAttach and released in onDetach.
     */
    interface OnFragmentInteractionListener {
        fun onFragmentInteraction()
    }
}
