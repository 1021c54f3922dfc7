/*
 * Shows the beauty-and-life home tab: a header with category and banner content above a tab strip,
 * with one list page per category below it. Loading starts on first visibility, when four
 * presenter requests go out; the presenter answers through the update callbacks, which fill the
 * header or rebuild the tabs and pages. The filter state in mScreenBean is changed by the distance
 * toggle, the area and sort dialogs (through the handle handler) and the city picker result. Each
 * of these then calls refreshProvinceData, which sends that state to the list page currently on
 * screen. The pull-to-refresh control is allowed only while the header is scrolled to its top.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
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
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.base.ViewPagerFragment
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq
import com.garbefen.mmk.keystore.http.message.request.TypeRequest
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact
import com.garbefen.mmk.keystore.mvp.model.BeautifulLifeModel
import com.garbefen.mmk.keystore.mvp.presenter.BeautifulLifePresenter
import com.garbefen.mmk.keystore.ui.activity.LifeBeautySearchActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity
import com.garbefen.mmk.keystore.ui.activity.OpenCityChoiseActivity
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.VDialog
import com.garbefen.mmk.keystore.widget.head.BeautifulTabHead
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderScrollHelper

import kotlinx.android.synthetic.main.fragment_beautiful_life.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

/**
 * Works as the View side of BeautifulLifeContact, and the presenter calls back into the update
 * methods below. Each success callback that gets data, and updateTabTypeResult in every case,
 * switches to the success view and stops the refresh spinner.
 */
class BeautifulLifeFragment : ViewPagerFragment<BeautifulLifePresenter, BeautifulLifeModel>(), BeautifulLifeContact.View {
    override fun getLayoutResource(): Any {
        return R.layout.fragment_beautiful_life
    }

    override fun initPresenter() {
        // Hands this view, the host activity and the model to the presenter. No presenter request
        // can reach these callbacks until this has run.
        mPresenter.setVM(this, activity, mModel)
    }

    /**
     * Created in initView and filled by the first, second and bottom-ads callbacks. The safe calls
     * skip those updates when it is still null.
     */
    private var mBeautifulTabHead: BeautifulTabHead? = null
    /**
     * Pages of the pager, in tab order. The adapter, onPageSelected and refreshProvinceData all
     * index into this list, so it must stay the same size as the tab list.
     */
    private val mFragmentList = ArrayList<BaseHeaderViewPagerFragment<*, *>>()
    private var mainActivity: MainActivity?= null
    /**
     * Current filter state. The distance toggle, the dialogs' handler and the city result all
     * change it, and refreshProvinceData passes it to the visible page.
     */
    private var mScreenBean = BeautifulLifeScreenBean()
    var mContext: Context?= null

    /**权限弹框的监听事件**/
    internal var handler: Handler = object : Handler() {
        // Shared with the camera-permission dialog. Only what == 102 opens this app's system
        // settings page, found by package name. Every message, whatever its code, closes the
        // dialog.
        override fun handleMessage(msg: Message) {
            if (msg.what == 102) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                val uri = Uri.fromParts("package", App.getmAppContext().packageName, null)
                intent.data = uri
                startActivity(intent)
            }
            VDialog.getDialogInstance().closePw()
        }
    }

    override fun initView() {
        // The loading view stays up until a callback calls ShowSuccessView.
        ShowLoadingView()
        // mContext must be set before the header is built on the next lines, because the header
        // constructor receives it cast to a non-null Context.
        mContext = activity
        mainActivity = (activity as MainActivity?)
        mBeautifulTabHead = BeautifulTabHead(mContext as Context)
        //刷新
        refreshLayoutBeautifulLife.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // Index 0 puts the category header above the pager inside the header-scroll container.
        headViewPagerBeautifulLife.addView(mBeautifulTabHead, 0)
        //解决头部 ViewPager 嵌套问题
        headViewPagerBeautifulLife.requestHeaderViewPagerDisallowInterceptTouchEvent(true)
        tv_beautiful_life_top_city.setShadowLayer(8f, 0.0f, 5f, Color.parseColor("#E15174"))
        //获取定位的城市
        if (SPUtils.getLocationCityName().isNullOrBlank()) {
            tv_beautiful_life_top_city.text = "湖北省"
        } else {
            tv_beautiful_life_top_city.text = SPUtils.getLocationCityName()
        }
        //显示消息
        showMsgRedPoint()
        addListener()
    }

    private fun addListener() {
        // Two jobs follow here: the header scroll is handed to the new page, and the titles are
        // restyled. For example, with three tabs and position 1 selected, title 1 becomes bold at
        // 17sp and titles 0 and 2 become normal at 15sp. This matches the look of tab 0 set in
        // getTitleView.
        viewpagerBeautifulLife.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // The header container needs the visible page's scrollable content, so that header
                // collapse and page scrolling work together.
                headViewPagerBeautifulLife.setCurrentScrollableContainer(mFragmentList[position] as HeaderScrollHelper.ScrollableContainer)
                val commonNavigator: CommonNavigator = indicator_beautiful_life.navigator as CommonNavigator
                for (i in 0 until mFragmentList.size) {
                    val pagerTitleView: SimplePagerTitleView = commonNavigator.getPagerTitleView(i) as SimplePagerTitleView
                    if (i == position) {
                        pagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                    } else {
                        pagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        pagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                    }
                }
            }
        })
        // A pull-to-refresh sends the same four requests as the first load. The callbacks then
        // stop the spinner.
        refreshLayoutBeautifulLife.setOnRefreshListener {
            getBeautifulCategoryReq()
        }
        // The refresh gesture is enabled only while the header sits at its top, so a pull inside a
        // scrolled page does not trigger a refresh.
        headViewPagerBeautifulLife.setOnScrollListener { i, i1 ->
            refreshLayoutBeautifulLife.setEnabled(headViewPagerBeautifulLife.isHeadTop())
        }
    }

    override fun onFragmentFirstVisible() {
        //获取分类以及广告位
        getBeautifulCategoryReq()
    }

    private fun getBeautifulCategoryReq() {
        // Three category queries and one bottom-ads query go out together. Each result comes back
        // through its own update callback, so the header parts and the tabs can fill in any order.
        mPresenter.queryCategoryTypeRequest(BeautifulCategoryReq(1, 1))
        mPresenter.queryCategoryTypeRequest(BeautifulCategoryReq(2, 1))
        mPresenter.queryCategoryTypeRequest(BeautifulCategoryReq(1, 0))
        val req = TypeRequest()
        req.type = 1
        mPresenter.getBottomAdsRequest(req)
    }

    private var mTabCategoryList: MutableList<BeautifulCategoryResult>?= null
    private var mBoundPager: ViewPager? = null
    private fun initTabFragment() {
        // Old pages are removed from the child fragment manager before the list is cleared. This
        // stops fragments from an earlier refresh from staying attached when the pages are
        // rebuilt.
        BaseFragmentAdapter.removePages(childFragmentManager, mFragmentList)
        mFragmentList.clear()
        // mTabCategoryList is set just before this runs, in updateTabTypeResult, and always holds
        // at least the prepended entry. So the loop builds one or more pages, and mFragmentList[0]
        // below exists.
        for (category in mTabCategoryList!!) {
            val fragment = BeautifulLifeListFragment()
            val bundle = Bundle()
            // Each page gets its category id under "cate_id". The prepended entry's id comes from
            // its constructor.
            bundle.putInt("cate_id", category.id)
            fragment.arguments = bundle
            mFragmentList.add(fragment)
        }
        viewpagerBeautifulLife.adapter = object : FragmentStatePagerAdapter(childFragmentManager) {
            override fun getItem(position: Int): Fragment {
                return mFragmentList[position]
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            // Leaving this empty keeps every page alive instead of letting the state adapter
            // destroy off-screen pages.
            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {
                // 不销毁页面
            }
        }
        // The pager is set to item 0 here, and onPageSelected may not fire when the item is
        // already 0. The first page's scroll container is therefore set directly.
        headViewPagerBeautifulLife.setCurrentScrollableContainer(mFragmentList[0])
        viewpagerBeautifulLife.currentItem = 0
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Reads the same list that initTabFragment uses, so the title count matches the
                // page count.
                return mTabCategoryList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView = ColorTransitionPagerTitleView(context)
                // Adds 10dp of horizontal padding on each side, converted to pixels.
                simplePagerTitleView.setPadding(SystemUtil.dip2px(mContext, 10f), 0, SystemUtil.dip2px(mContext, 10f), 0)
                simplePagerTitleView.normalColor = resources.getColor(R.color.black_nomal)
                simplePagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)
                if (index < mTabCategoryList!!.size) {
                    simplePagerTitleView.text = mTabCategoryList!![index].name
                }
                // Only the first title starts bold at 17sp, to match the pager starting at item 0.
                // Later changes come from onPageSelected.
                if (0 == index) {
                    simplePagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                // Tapping a title moves the pager to that index. The indicator then follows
                // through the ViewPagerHelper binding.
                simplePagerTitleView.setOnClickListener { viewpagerBeautifulLife.currentItem = index }
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator = LinePagerIndicator(context)
                // Line height is 5dp, corner radius is 1dp and the vertical offset is 11.5dp, each
                // converted to pixels.
                indicator.lineHeight = SystemUtil.dip2px(mContext, 5f).toFloat()
                indicator.roundRadius = SystemUtil.dip2px(mContext, 1f).toFloat()
                indicator.yOffset = SystemUtil.dip2px(mContext, 11.5f).toFloat()
                indicator.mode = 1
                indicator.setColors(resources.getColor(R.color.hospital_doctor_number_bg_color))
                return indicator
            }
        }
        // A new navigator replaces the old one on every tab result, so titles always reflect the
        // latest category list.
        indicator_beautiful_life.navigator = commonNavigator
        // Binds the indicator to the pager once per pager so the line and title colors follow swipes.
        if (mBoundPager !== viewpagerBeautifulLife) {
            ViewPagerHelper.bind(indicator_beautiful_life, viewpagerBeautifulLife)
            mBoundPager = viewpagerBeautifulLife
        }
    }

    override fun updateFirstTypeResult(result: MutableList<BeautifulCategoryResult>?) {
        // Null or empty results are ignored, and the spinner and loading view are left as they
        // were.
        if (result != null && result.isNotEmpty()) { //加载成功
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false
            // Before the list goes to the header, an extra entry with only its name set is
            // appended. The header therefore always gets one more item than the server returned.
            val categoryResult = BeautifulCategoryResult()
            categoryResult.name = "医美"
            result.add(categoryResult)
            mBeautifulTabHead?.updateFirstCategory(result)
        }
    }

    override fun updateSecondTypeResult(result: MutableList<BeautifulCategoryResult>?) {
        if (result != null && result.isNotEmpty()) { //加载成功
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false
            mBeautifulTabHead?.updateSecondCategory(result)
        }
    }

    override fun updateBottomAdsList(bannerResults: MutableList<MainBannerResult>?) {
        if (bannerResults != null && bannerResults.isNotEmpty()) { //加载成功
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false
            mBeautifulTabHead?.updateBottomAds(bannerResults)
        }
    }

    override fun updateTabTypeResult(result: MutableList<BeautifulCategoryResult>?) {
        // This callback stops the spinner and shows content before checking the result, so an
        // empty tab result still ends the loading state.
        ShowSuccessView()
        refreshLayoutBeautifulLife.isRefreshing = false
        if (result != null && result.size > 0) { //加载成功
            // The list is stored by reference, so inserting the extra entry at index 0 also
            // changes mTabCategoryList. For example, server tabs [A, B] become [extra, A, B],
            // giving three titles and three pages.
            mTabCategoryList = result
            val categoryResult = BeautifulCategoryResult(-1, "", -1, -1, "精选好店")
            result.add(0, categoryResult)
            // The indicator is built first, then the pages. Both read mTabCategoryList.
            initMagicIndicator()
            initTabFragment()
        }
    }

    @OnClick(R.id.iv_scan_beautiful_life, R.id.img_beautiful_life_message, R.id.tv_beautiful_life_top_city, R.id.tv_beautiful_life_top_sarch,
    R.id.ll_choice_allcity_beautiful_life, R.id.ll_choice_sort_beautiful_life, R.id.ll_distance_beautiful_life)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_beautiful_life_message ->
                if (UserInfoManager.CheckLogin(mContext)) {
                    ActivityTools.startActivity(mContext, MessageCenterActivity::class.java, false)
                }
            R.id.iv_scan_beautiful_life -> {
                // The permission helper reports back through this handler. what == 1 opens the
                // scanner, and what == -2 shows a dialog whose buttons go to the shared handler
                // above. Other codes do nothing.
                PermissionUtil.getTakePhotoPermission(mContext, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        if (msg.what == 1) {
                            ActivityTools.startActivity(mContext, ScanCodeActivity::class.java, false)
                        } else if (msg.what == -2) { //相机权限失败弹窗
                            VDialog.getDialogInstance().showCommonDialog(activity as Activity?,
                                    "请求权限", "扫描二维码需要相机权限，请前往设置页面手动授权", "取消", "去设置", handler, null)
                        }
                    }
                })
            }
            R.id.ll_choice_allcity_beautiful_life -> {
                // The area and sort dialogs open only when a saved screen result exists. Each gets
                // the current mScreenBean and the handle handler, which receives the chosen
                // values.
                val lifeShopScreenResult: LifeShopScreenResult? = SPUtils.getLifeShopScreenResult()
                if (lifeShopScreenResult != null)
                VDialog.getDialogInstance().showBeautifulLifeChoiceAreaCity(
                        "距离最近", activity as Activity?, lifeShopScreenResult, mScreenBean, handle)
            }
            R.id.ll_choice_sort_beautiful_life -> {
                val lifeShopScreenResult1: LifeShopScreenResult? = SPUtils.getLifeShopScreenResult()
                if (lifeShopScreenResult1 != null)
                VDialog.getDialogInstance().showBeautifulLifeOrderByCity(
                        "距离最近", activity as Activity?, lifeShopScreenResult1, mScreenBean, handle)
            }
            R.id.tv_beautiful_life_top_city -> {
                val locationCityIntent = Intent(mContext, OpenCityChoiseActivity::class.java)
                locationCityIntent.putExtra("city", tv_beautiful_life_top_city.text.toString())
                // Request code 1 is the one onActivityResult checks to apply the chosen province.
                startActivityForResult(locationCityIntent, 1)
            }
            R.id.tv_beautiful_life_top_sarch -> {
                ActivityTools.startActivity(mContext, LifeBeautySearchActivity::class.java, false)
            }
            R.id.ll_distance_beautiful_life -> {
                // Each tap flips the flag and sets space_type to match. For example, going from
                // false to true gives space_type "1" and the selected color, and the next tap
                // restores "0" and the normal color. The visible page is then reloaded.
                mScreenBean.isIfDistanceShort = !mScreenBean.isIfDistanceShort
                if (!mScreenBean.isIfDistanceShort) {
                    tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.black_nomal))
                    mScreenBean.space_type = "0"
                } else {
                    tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                    mScreenBean.space_type = "1"
                }
                refreshProvinceData()
            }
        }
    }

    /**
     * Has an empty body, so shop lists sent to this view are not shown here.
     */
    override fun updateBeautifulShopList(beanList: MutableList<BeautyShopListResult>?) {
    }

    /**
     * Receives the dialogs' result. The message object must be a BeautifulLifeScreenBean, and it
     * replaces mScreenBean before anything else. Each of the what codes 50, 51 and 49 updates its
     * own label: area name, sort name or distance style. Every message, whatever its code, ends by
     * reloading the visible page.
     */
    private var handle = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            mScreenBean = msg?.obj as BeautifulLifeScreenBean
            when (msg?.what) {
                50 -> {
                    tv_choice_allcity_beautiful_life.text = mScreenBean.getDistrict_name()
                    tv_choice_allcity_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }
                51 -> {
                    tv_choice_sort_beautiful_life.text = mScreenBean.getType_name()
                    tv_choice_sort_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }
                49 -> {
                    // Sets space_type again from the distance flag that came back in the bean,
                    // using the same mapping as the distance toggle.
                    if (!mScreenBean.isIfDistanceShort) {
                        tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.black_nomal))
                        mScreenBean.space_type = "0"
                    } else {
                        tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                        mScreenBean.space_type = "1"
                    }
                }
            }
            refreshProvinceData()
        }
    }

    private fun showMsgRedPoint() {
        // The dot shows when the four unread counts add up to more than zero. For example, 0 + 2 +
        // 0 + 0 = 2 makes it visible. The null checks cover calls made when the synthetic view is
        // not available.
        if (SPUtils.getNoReadOrderMsgNumber() + SPUtils.getNoReadInfoMsgNumber() + SPUtils.getNoReadSubsidyMsgNumber() + SPUtils.getNoReadSystemMsgNumber() == 0) {
            if (img_beautiful_life_top_message_point != null) {
                img_beautiful_life_top_message_point.visibility = View.GONE
            }
        } else {
            if (img_beautiful_life_top_message_point != null) {
                img_beautiful_life_top_message_point.visibility = View.VISIBLE
            }
        }
    }

    /**
     * 设置消息的红点
     */
    fun setMessagePoion() {
        // Always turns the dot on, without looking at the stored unread counts that
        // showMsgRedPoint adds up.
        if (img_beautiful_life_top_message_point != null) {
            img_beautiful_life_top_message_point.visibility = View.VISIBLE
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, intent: Intent?) {
        super.onActivityResult(requestCode, resultCode, intent)
        // Only the result of the city picker started with request code 1 is handled. A null intent
        // leaves everything unchanged.
        if (requestCode == 1) {
            if (intent == null) {
                return
            }
            val data1 = intent.getStringExtra("province_name")
            tv_beautiful_life_top_city.text = data1
            // A missing id is stored as -1. The name and id are both saved, so the next initView
            // shows this city.
            val cityId = intent.getIntExtra("province_id", -1)
            SPUtils.ModifyLocationCityId(cityId)
            SPUtils.ModifyLocationCityName(data1)
            PLog.d("[onActivityResult]  select openCityid  is: $cityId")
            // District, city, type and space_type are cleared to empty strings, so the reload
            // after a province change uses no old filters.
            mScreenBean.district_id = ""
            mScreenBean.city_id = ""
            mScreenBean.type = ""
            mScreenBean.space_type = ""
            refreshProvinceData()
            // After the local reload, other listeners are told through EventBus, and the main
            // activity is asked to refresh its city choice.
            EventBus.getDefault().post(MessageEvent(21))
            mainActivity?.refreshChoiceCity(3)
        }
    }

    fun refreshProvinceData() {
        // Does nothing until the tab result has built the pages. After that, only the page the
        // pager currently shows is queried with the current filter state.
        if (mFragmentList.isNotEmpty()) {
            if (viewpagerBeautifulLife != null) {
                val mCurrentPosition = viewpagerBeautifulLife.currentItem
                val fragment: BeautifulLifeListFragment = (mFragmentList[mCurrentPosition] as BeautifulLifeListFragment)
                fragment.querySortRequest(mScreenBean)
            }
        }
    }

    /**
     * The presenter's loading, hide-loading and error hooks have empty bodies. Loading and success
     * states come from ShowLoadingView and ShowSuccessView instead.
     */
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }
}
