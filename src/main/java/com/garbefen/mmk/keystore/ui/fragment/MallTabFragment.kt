/*
 * Builds the mall tab screen. initView shows cached banners in a header view, then sends four
 * presenter requests: main banner, goods types, bottom ads and tab categories. The replies arrive
 * through the View callbacks in any order. The tab-category reply rebuilds the MagicIndicator and
 * one IntegralMallListFragment per category inside a ViewPager that sits in a HeaderViewPager.
 * Pull-to-refresh resets the page counter and sends all four requests again, and it is enabled
 * only while the header is scrolled to the top. EventBus events and the toolbar clicks control the
 * message red dot, search, the QR scanner and the message center.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.base.ViewPagerFragment
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.greendao.BannerDaoImpl
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest
import com.garbefen.mmk.keystore.http.message.request.IntergralMallItemListRequest
import com.garbefen.mmk.keystore.http.message.request.TabCategoryRequest
import com.garbefen.mmk.keystore.http.message.result.GoodsCategoryResult
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.mvp.cotract.IntergralMallContact
import com.garbefen.mmk.keystore.mvp.model.IntergralMallModel
import com.garbefen.mmk.keystore.mvp.presenter.IntergralMallPresenter
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.VDialog
import com.garbefen.mmk.keystore.widget.head.IntergralMallTabHead
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager

import kotlinx.android.synthetic.main.fragment_mall_tab.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

//积分商城
class MallTabFragment : ViewPagerFragment<IntergralMallPresenter, IntergralMallModel>(),
        IntergralMallContact.View, BaseQuickAdapter.RequestLoadMoreListener {
    /**
     * Created in initView and inserted as child 0 of header_vp_integral_tab. The null checks in
     * the callbacks protect against replies that arrive before it exists.
     */
    private var mIntergralMallTabHead: IntergralMallTabHead ?= null

    /**
     * Sent as cate_id by getMainBannerBottom.
     */
    val INTERGRAL_MALL_BOTTOM_ADS = "5" // 积分商城页面
    /**
     * Sent as cate_id by queryMainBanner.
     */
    val MAIN_INTERGRAL_MALL = "3"     // 积分商城页面
    /**
     * Page number for queryIntergralMallList. onRefresh sets it back to 1, and onLoadMoreRequested
     * increments it before each request.
     */
    private  var mCurrentPager = 1
    /**
     * Child pages built by initTabFragment from mTabCategoryList. Pager positions index this list
     * in onPageSelected and in the adapter.
     */
    private val mFragmentList = ArrayList<BaseHeaderViewPagerFragment<*, *>>()

    override fun getLayoutResource(): Any {
        return R.layout.fragment_mall_tab
    }

    override fun initPresenter() {
        mPresenter.setVM(this, getActivity(), mModel)
    }
    /**
     * Holds the last non-empty category list. A null or empty reply leaves the previous tabs in
     * place.
     */
    var mTabCategoryList:List<TabCategoryResult> = ArrayList()

    /**
     * Passed to the camera-permission dialog as its button callback. Message code 102 opens this
     * app's system details screen, and every message closes the dialog.
     */
    var handler: Handler = object : Handler() {
            override fun handleMessage(msg: Message) {
                if (msg.what == 102) {
                    val intent =
                        Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    // Builds a "package:<name>" URI, which ACTION_APPLICATION_DETAILS_SETTINGS
                    // uses to pick the app whose settings page opens.
                    val uri = Uri.fromParts("package",App.getmAppContext().getPackageName(), null)
                    intent.data = uri
                    startActivity(intent)
                }
                VDialog.getDialogInstance().closePw()
            }
        }

    /**
     * The order matters: the header must exist before the cached banners are shown, and listeners
     * are attached before queryAllData so that replies and refreshes find them ready.
     */
    override fun initView() {
        // 初始化沉浸式
        ImmersionBar.with(this).statusBarDarkFont(false).init() //   沉浸式状态栏
        // Registers the fragment so that handleEventBusMessage receives MessageEvent on the main
        // thread.
        EventBus.getDefault().register(this)
        // The loading view stays until queryTabCategoryListResult calls ShowSuccessView.
        ShowLoadingView()
        refreshLayout_intergral_mall_list.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        mIntergralMallTabHead  =   IntergralMallTabHead(getActivity())
        header_vp_integral_tab.addView(mIntergralMallTabHead,0)
        // Shows banners cached under key 4 right away. updateBanner later overwrites the same key
        // with the network reply.
        if(BannerDaoImpl.getBannerList(4).size > 0 && mIntergralMallTabHead != null){
            mIntergralMallTabHead!!.updateBanner(BannerDaoImpl.getBannerList(4))
        }
        addListener()
        queryAllData()
    }



    private fun addListener() {
        // Switching pages points HeaderViewPager at the visible child so it tracks that child's
        // scrolling. It then restyles every title: the selected one bold at 17sp, the others
        // normal at 15sp.
        viewpager_integral_tab.addOnPageChangeListener(object :ViewPager.SimpleOnPageChangeListener(){
            override fun onPageSelected(position: Int) {
                header_vp_integral_tab.setCurrentScrollableContainer(mFragmentList[position])
                val commonNavigator =
                    indicator_integral_tab.getNavigator() as CommonNavigator
                for(index in 0 until mFragmentList.size){
                    // getTitleView creates ColorTransitionPagerTitleView, which is a
                    // SimplePagerTitleView, so the cast holds for each index.
                    val title: SimplePagerTitleView =
                        commonNavigator.getPagerTitleView(index) as SimplePagerTitleView
                    if(index == position){
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    }else{
                        title.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                        title.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    }
                }

            }
        })
        // Any of queryTabCategoryListResult, updateBanner or updateBannerBottom stops the spinner,
        // whichever reply arrives first.
        refreshLayout_intergral_mall_list.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener{
            override fun onRefresh() {
                mCurrentPager = 1
                queryAllData()
            }
        })
        // Refresh is enabled only while the header is at the top. Once the user has scrolled down,
        // a downward swipe scrolls the content back instead of starting a refresh.
        header_vp_integral_tab.setOnScrollListener(object : HeaderViewPager.OnScrollListener {
            override fun onScroll(currentY: Int, maxY: Int) {
                if(header_vp_integral_tab.isHeadTop()){

                    refreshLayout_intergral_mall_list.isEnabled = true
                }else{

                    refreshLayout_intergral_mall_list.isEnabled = false
                }
            }

        })
    }

    /**
     * The four requests are independent. Each reply goes to its own View callback.
     */
    private fun queryAllData(){

        queryMainBanner()
        queryIntergralMallTypeRequest()
        getMainBannerBottom()
        queryTabCategoryList()
    }

    private fun queryTabCategoryList() {
        val request = TabCategoryRequest()
        request.tabNum = 3
        mPresenter.queryTabCategoryListRequest(request)
    }

    private fun queryIntergralMallTypeRequest() {
        mPresenter.queryIntergralMallTypeRequest()
    }

    /**
     * 获取底部广告栏
     */
    private fun getMainBannerBottom() {
        val bannerRequest = AllBinnerRequest()
        bannerRequest.cate_id = INTERGRAL_MALL_BOTTOM_ADS
        // The province id stored by SPUtils is sent as a string together with the banner category.
        bannerRequest.province_id = SPUtils.getLocationProvinceId().toString()
        mPresenter.getBannerBottomRequest(bannerRequest)
    }

    private fun queryMainBanner() {
        val bannerRequest = AllBinnerRequest()
        bannerRequest.cate_id = MAIN_INTERGRAL_MALL
        bannerRequest.province_id = SPUtils.getLocationProvinceId().toString()
        mPresenter.getAllBinnerRequest(bannerRequest)
    }


    /**
     * Requests one page of recommended items (recommend_set = 1). The reply arrives in
     * searchGoodsListResult.
     */
    private fun queryIntergralMallList(pager: Int) {
        val request = IntergralMallItemListRequest()
        request.page = pager
        request.recommend_set = 1
        mPresenter.searchGoodsListRequest(request)
    }

    /**
     * A null result, or a header that does not exist yet, is ignored.
     */
    override fun upDateIntergralMallType(mallGoodsTypeResult: GoodsCategoryResult?) {
        if(mallGoodsTypeResult != null && mIntergralMallTabHead != null){
            mIntergralMallTabHead!!.upDateIntergralMallType(mallGoodsTypeResult)
        }
    }

    override fun searchGoodsListResult(result: IntergralMallItemListResult?) {

    }
    override fun queryTabCategoryListResult(result: List<TabCategoryResult>?) {
        // Returns when the fragment has no view, because the synthetic view properties below
        // depend on it.
        if (view == null) return
        ShowSuccessView()
        refreshLayout_intergral_mall_list.isRefreshing = false
        // A null or empty list still clears the loading view and the spinner, but it keeps the
        // existing tabs.
        if(result != null && result.size > 0){
            mTabCategoryList = result
            // Both builders read mTabCategoryList, which must be assigned first.
            initMagicIndicator()
            initTabFragment()
        }
    }

    private fun initTabFragment() {
        // Removes the previous child fragments from childFragmentManager before the list is
        // cleared, so a refresh does not stack old pages on top of new ones.
        BaseFragmentAdapter.removePages(childFragmentManager, mFragmentList)
        mFragmentList.clear()
        for (item in mTabCategoryList){
            if(item != null){
                val itembar = IntegralMallListFragment()
                val hashMap = Bundle()
                hashMap.putString("key_word", item.value)
                itembar.arguments = hashMap
                mFragmentList.add(itembar)

            }

        }
        // A new adapter is created on every rebuild. The empty destroyItem keeps pages attached
        // when they scroll out of range, so the instances in mFragmentList stay live.
        viewpager_integral_tab.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {}
        }
        // Sets the scroll container directly, because setCurrentItem(0) does not call
        // onPageSelected when the pager is already on page 0.
        header_vp_integral_tab.setCurrentScrollableContainer(mFragmentList[0])
        viewpager_integral_tab.setCurrentItem(0)
    }

    private fun initMagicIndicator() {
        // Each rebuild creates a fresh navigator whose count and titles come from
        // mTabCategoryList.
        val commonNavigator = CommonNavigator(getActivity())
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabCategoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(
                    SystemUtil.dip2px(getActivity(), 10f), 0,
                    SystemUtil.dip2px(getActivity(), 10f), 0
                )
                // The normal and selected colors are the same, so only weight and size mark the
                // selected tab.
                simplePagerTitleView.normalColor = resources.getColor(R.color.black_nomal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)
                simplePagerTitleView.text = mTabCategoryList[index].value
                // Index 0 starts with the selected style because initTabFragment opens page 0.
                if (index == 0) {
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                simplePagerTitleView.setOnClickListener(object :View.OnClickListener{
                    override fun onClick(p0: View?) {
                        // Only the pager is changed. The binding from ViewPagerHelper moves the
                        // indicator to match.
                        viewpager_integral_tab.setCurrentItem(index)
                    }
                })
                return simplePagerTitleView
            }
            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // 设置指示器高度
                indicator.lineHeight = SystemUtil.dip2px(getActivity(),5f).toFloat()
                // 设置指示器提的圆角
                indicator.roundRadius = SystemUtil.dip2px(getActivity(), 1f).toFloat()
                // 设置指示器的模式
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                // 指示器Y轴偏移
                indicator.yOffset = SystemUtil.dip2px(getActivity(), 11.5f).toFloat()
                indicator.setColors(resources.getColor(R.color.hospital_doctor_number_bg_color))
                return indicator
            }
        }

        indicator_integral_tab.setNavigator(commonNavigator)
        // Forwards the pager's scroll and selection events to the indicator so the line follows
        // swipes.
        ViewPagerHelper.bind(indicator_integral_tab, viewpager_integral_tab)
    }

    /**
     * Caches the list under key 4, which initView reads on the next launch.
     */
    override fun updateBanner(bannerList: List<MainBannerResult>?) {
        // The null check guards against a reply that arrives after the view is gone.
        if(refreshLayout_intergral_mall_list != null){
            refreshLayout_intergral_mall_list.isRefreshing = false
        }
        if(mIntergralMallTabHead != null){
            mIntergralMallTabHead!!.updateBanner(bannerList)
        }
        BannerDaoImpl.insertBannerList(bannerList,4)
    }

    override fun updateBannerBottom(bannerBottomList: List<MainBannerResult>?) {
        if(refreshLayout_intergral_mall_list != null){
            refreshLayout_intergral_mall_list.isRefreshing = false
        }
        // A null list also passes this test, since null is not equal to 0. Only an empty list is
        // skipped.
        if(bannerBottomList?.size != 0 ){
            if(mIntergralMallTabHead != null){
                mIntergralMallTabHead!!.updateBannerBottom(bannerBottomList)
            }

        }
    }

    /**
     * The counter is incremented first, so the first load-more asks for page 2.
     */
    override fun onLoadMoreRequested() {
        mCurrentPager ++
        queryIntergralMallList(mCurrentPager)
    }

    override fun showErrorTip() {

    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    /**
     * ButterKnife routes clicks on these three views to this method.
     */
    @OnClick(R.id.tv_search_integralmall, R.id.iv_scan_intergral_mall_list, R.id.img_message_intergral_mall_list)
    fun onViewClicked(view: View) {
        when (view.id) {

            // Search opens without a login check, unlike the message center below.
            R.id.tv_search_integralmall -> // 在这里的时候还不需要登录
                ActivityTools.startActivity(
                    getActivity(),
                    IntergralMallItemSearchActivity::class.java,
                    false
                )
            R.id.iv_scan_intergral_mall_list -> {
                // PermissionUtil replies through this Handler. Code 1 opens the scanner, and code
                // -2 shows a dialog whose buttons go to the handler field.
                PermissionUtil.getTakePhotoPermission(getActivity(),
                    object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            if (msg.what == 1) {
                                ActivityTools.startActivity(
                                    getActivity(),
                                    ScanCodeActivity::class.java,
                                    false
                                )
                            } else if (msg.what == -2) {
                                VDialog.getDialogInstance()
                                    .showCommonDialog(
                                        getActivity(),
                                        "请求权限",
                                        "扫描二维码需要相机权限，请前往设置页面手动授权",
                                        "取消",
                                        "去设置",
                                        handler,
                                        null
                                    )
                            }
                        }
                    })
            }
            R.id.img_message_intergral_mall_list -> {
                // CheckLogin returning false stops here before the message center is opened.
                if (!UserInfoManager.CheckLogin(getActivity())) {
                    return
                }
                ActivityTools.startActivity(
                    getActivity(),
                    MessageCenterActivity::class.java,
                    false
                )
            }
        }
    }


    private fun showMsgRedPoint() {
        // Adds the four unread counters from SPUtils. A total of zero hides the red dot, and any
        // other total shows it.
        if (    SPUtils.getNoReadOrderMsgNumber() +
            SPUtils.getNoReadInfoMsgNumber() +
            SPUtils.getNoReadSubsidyMsgNumber() +
            SPUtils.getNoReadSystemMsgNumber() == 0
        ) {
            img_top_message_point_intergral_mall_list?.visibility = View.GONE
        } else {
            img_top_message_point_intergral_mall_list?.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the red dot without checking any counters.
     */
    fun setMessagePoion() {
        if (img_top_message_point_intergral_mall_list != null) {
            img_top_message_point_intergral_mall_list.visibility = View.VISIBLE
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusMessage(messageEvent: MessageEvent) {
        // Event type 11 shows the message red dot, and type 19 scrolls the pager content after a
        // delay.
        if (messageEvent.getType() == 11) {
            img_top_message_point_intergral_mall_list.visibility = View.VISIBLE
        }else if (messageEvent.getType() == 19) {
            if (viewpager_integral_tab != null) {
                // Waits 500 ms, then scrolls the pager to a large y offset and redraws it. Both
                // steps check for null, because the view can be destroyed during the delay.
                viewpager_integral_tab.postDelayed(object :Runnable{
                    override fun run() {
                        if (viewpager_integral_tab != null) {
                           viewpager_integral_tab.scrollTo(0,1000000)
                        }
                        if (viewpager_integral_tab != null) {
                            viewpager_integral_tab.invalidate()
                        }
                    }

                }, 500)
            }
        }

    }
}
