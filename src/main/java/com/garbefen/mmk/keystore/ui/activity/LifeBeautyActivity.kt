/*
 * An Android screen that shows shop categories as pager tabs above a collapsible header, and
 * forwards filter choices to the list on the visible tab. On create and on every pull-to-refresh
 * it sends three category requests and one ad request through the presenter, which answers through
 * the update callbacks. The tab result rebuilds both the title strip and the fragment list from
 * one shared category list, so tab i always pairs with fragment i. Distance, district, sort and
 * province choices all edit the shared mScreenBean. refreshProvinceData then sends that bean to
 * the fragment on the current page.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.ButterKnife
import butterknife.OnClick

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq
import com.garbefen.mmk.keystore.http.message.request.TypeRequest
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact
import com.garbefen.mmk.keystore.mvp.model.BeautifulLifeModel
import com.garbefen.mmk.keystore.mvp.presenter.BeautifulLifePresenter
import com.garbefen.mmk.keystore.ui.fragment.BeautifulLifeListFragment
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.VDialog
import com.garbefen.mmk.keystore.widget.head.BeautifulTabHead

import kotlinx.android.synthetic.main.activity_life_beauty.*

import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

import org.greenrobot.eventbus.EventBus

class LifeBeautyActivity : BaseAbstractActivity<BeautifulLifePresenter, BeautifulLifeModel>(),
    BeautifulLifeContact.View {

    /**
     * Filled only by updateTabTypeResult, with an extra entry at index 0. Both initMagicIndicator
     * and initTabFragment read it, so indicator and pager counts match.
     */
    private var mTabCategoryList: MutableList<BeautifulCategoryResult>? = null
    /**
     * Rebuilt on each tab result, one fragment per category. A fragment's position equals its
     * pager position, which onPageSelected and refreshProvinceData rely on.
     */
    private val mFragmentList = ArrayList<BaseHeaderViewPagerFragment<*, *>>()
    private var mBeautifulTabHead: BeautifulTabHead? = null
    /**
     * Current filter state. The dialog callback in handle replaces this whole object, so hold no
     * other reference to it across a dialog.
     */
    private var mScreenBean = BeautifulLifeScreenBean()
    override fun onCreate() {
        ShowLoadingView()
        ButterKnife.bind(this)

        // The header must exist before it is inserted at index 0 of the header pager, and before
        // the update callbacks pass it data.
        mBeautifulTabHead = BeautifulTabHead(this)

        refreshLayoutBeautifulLife.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        headViewPagerBeautifulLife.addView(mBeautifulTabHead, 0)
        headViewPagerBeautifulLife.requestHeaderViewPagerDisallowInterceptTouchEvent(true)

        tv_beautiful_life_top_city.setShadowLayer(8f, 0f, 5f, Color.parseColor("#E15174"))

        // isNullOrBlank treats null, empty and whitespace-only stored names alike, and falls back
        // to a fixed province name.
        if (SPUtils.getLocationCityName().isNullOrBlank()) {
            tv_beautiful_life_top_city.text = "湖北省"
        } else tv_beautiful_life_top_city.text = SPUtils.getLocationCityName()

        // This only sends the requests. Tabs, header and ads are filled later, when the presenter
        // calls the update methods.
        getBeautifulCategoryReq()

        showMsgRedPoint()
        addListener()
    }

    private fun addListener() {
        viewpagerBeautifulLife.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            override fun onPageSelected(position: Int) {
                // Points the header's scroll target at the newly visible list, so the collapsing
                // header follows that page.
                headViewPagerBeautifulLife.setCurrentScrollableContainer(mFragmentList[position])

                //设置指示器
                val commonNavigator: CommonNavigator = indicator_beautiful_life.getNavigator() as CommonNavigator
                // Restyles every title, not just the old and new ones. Example with 4 tabs and
                // position 2: title 2 becomes bold 17, and titles 0, 1 and 3 become normal 15. The
                // cast works because getTitleView creates ColorTransitionPagerTitleView, a
                // SimplePagerTitleView subclass.
                val count = mFragmentList.size
                for (i in 0 until count) {
                    val simplePagerTitleView: SimplePagerTitleView =
                        commonNavigator.getPagerTitleView(i) as SimplePagerTitleView
                    if (i == position) {
                        val boldTf: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        simplePagerTitleView.typeface = boldTf
                        simplePagerTitleView.textSize = 17f
                    } else {
                        val boldTf: Typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        simplePagerTitleView.typeface = boldTf
                        simplePagerTitleView.textSize = 15f
                    }
                }

            }
        })

        // Pull-to-refresh sends all four requests again. The spinner stops in updateTabTypeResult
        // in every case, but the other callbacks stop it only when their data is non-empty.
        refreshLayoutBeautifulLife.setOnRefreshListener {
            getBeautifulCategoryReq()
        }

        // Pulling to refresh is allowed only while isHeadTop() is true, which is re-checked on
        // every header scroll.
        headViewPagerBeautifulLife.setOnScrollListener { y, maxY ->
            refreshLayoutBeautifulLife.isEnabled = headViewPagerBeautifulLife.isHeadTop()
        }

    }

    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    override fun loadLayout(): Int {
        return R.layout.activity_life_beauty
    }

    /**
     * Three category queries go out with the argument pairs (1,1), (2,1) and (1,0). The presenter
     * decides which update callback receives each result.
     */
    private fun getBeautifulCategoryReq() {

        val request = BeautifulCategoryReq(1, 1)
        val requestTop = BeautifulCategoryReq(2, 1)
        val requestMiddle = BeautifulCategoryReq(1, 0)

        mPresenter.queryCategoryTypeRequest(request)
        mPresenter.queryCategoryTypeRequest(requestTop)
        mPresenter.queryCategoryTypeRequest(requestMiddle)

        //底部广告
        val request3 = TypeRequest()
        // Type 1 selects the ad list delivered to updateBottomAdsList.
        request3.type = 1
        mPresenter.getBottomAdsRequest(request3)
    }

    /**
     * Records which pager the indicator is bound to, so rebuilding the indicator on each refresh
     * does not bind the same pager again.
     */
    private var mBoundPager: ViewPager? = null
    private fun initTabFragment() {
        // The old fragments are removed from the fragment manager using the current list, so this
        // call has to come before clear().
        BaseFragmentAdapter.removePages(supportFragmentManager, mFragmentList)
        mFragmentList.clear()
        // Safe to dereference only because updateTabTypeResult sets the list before calling this.
        // Each fragment gets its category id under "cate_id".
        for (category_data in mTabCategoryList!!) {
            val beautyFragment = BeautifulLifeListFragment()
            val bundle = Bundle()
            bundle.putInt("cate_id", category_data.id)
            beautyFragment.arguments = bundle
            mFragmentList.add(beautyFragment)
        }


        // A fresh adapter is set on every refresh. destroyItem is empty and skips the superclass,
        // so pages scrolled off screen are not removed from the fragment manager.
        viewpagerBeautifulLife.adapter = object :
            FragmentStatePagerAdapter(supportFragmentManager) {
            override fun getItem(position: Int): Fragment {
                // The list is typed as BaseHeaderViewPagerFragment, so every element must also be
                // a Fragment for this cast.
                return mFragmentList[position] as Fragment
            }

            override fun getCount(): Int {
                return mFragmentList.size
            }

            override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) {

            }
        }
        // The list is never empty here, because the tab list always has its inserted first entry.
        // The container is set directly because setting currentItem to 0 when the pager is already
        // on page 0 does not call onPageSelected.
        headViewPagerBeautifulLife.setCurrentScrollableContainer(mFragmentList[0])

        viewpagerBeautifulLife.currentItem = 0


    }

    private fun initMagicIndicator() {
        val navigator = CommonNavigator(this)
        navigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                // Counts the inserted first entry too. Example: 3 received categories give 4
                // titles.
                return mTabCategoryList!!.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val pagerTitleView: ColorTransitionPagerTitleView =
                    ColorTransitionPagerTitleView(
                        context
                    )
                pagerTitleView.setPadding(
                    SystemUtil.dip2px(mContext, 10F), 0,
                    SystemUtil.dip2px(mContext, 10F), 0
                )
                // Normal and selected colours are the same, so the colour transition shows
                // nothing. Selection is shown only through the bold and size changes made here and
                // in onPageSelected.
                pagerTitleView.normalColor = resources.getColor(R.color.black_nomal)
                pagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)
                // Guards against the list shrinking between the count and this call.
                if (index < mTabCategoryList!!.size) {
                    pagerTitleView.text = mTabCategoryList!![index].name
                }
                //第一项默认加粗
                if (index == 0) {
                    val boldTf: Typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    pagerTitleView.typeface = boldTf
                    pagerTitleView.textSize = 17f
                } else {
                    pagerTitleView.textSize = 15f
                }
                pagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(v: View?) {
                        // Changing the page fires onPageSelected, which then restyles all the
                        // titles.
                        viewpagerBeautifulLife.currentItem = index
                    }
                })
                return pagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator {
                val indicator: LinePagerIndicator =
                    LinePagerIndicator(context)
                indicator.setLineHeight(SystemUtil.dip2px(mContext, 5F))
                indicator.setRoundRadius(SystemUtil.dip2px(mContext, 1F))
                indicator.setYOffset(SystemUtil.dip2px(mContext, 11.5F))
                indicator.setMode(1)
                indicator.setColors(resources.getColor(R.color.hospital_doctor_number_bg_color))
                return indicator
            }
        })
        indicator_beautiful_life.setNavigator(navigator)

        if (mBoundPager !== viewpagerBeautifulLife) {
            ViewPagerHelper.bind(indicator_beautiful_life, viewpagerBeautifulLife)
            mBoundPager = viewpagerBeautifulLife
        }
    }

    /**
     * Hides loading and stops refreshing even when the result is null or empty. In that case the
     * previous tabs stay. The synthetic entry is inserted into the caller's list, which becomes
     * mTabCategoryList.
     */
    override fun updateTabTypeResult(beanList: MutableList<BeautifulCategoryResult>?) {
        ShowSuccessView()
        refreshLayoutBeautifulLife.isRefreshing = false;
        //商品分类列表数据
        if (beanList != null && beanList.size > 0) {
            mTabCategoryList = beanList
            // A fixed first tab built with -1 values and an empty string, placed ahead of the
            // received categories.
            val newCategory = BeautifulCategoryResult(-1, "", -1, -1, "精选好店")
            mTabCategoryList!!.add(0, newCategory)
            //设置tab
            initMagicIndicator()
            //商品列表
            initTabFragment()
        }
    }

    /**
     * A null or empty ad list leaves the loading view and the refresh spinner as they were.
     */
    override fun updateBottomAdsList(bannerResults: List<MainBannerResult>?) {
        if (bannerResults != null && bannerResults.size > 0) {
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false;

            mBeautifulTabHead?.updateBottomAds(bannerResults)
        }
    }

    /**
     * Appends one extra category, with only its name set, to the end of the received list before
     * the header gets it. This changes the caller's list.
     */
    override fun updateFirstTypeResult(beanList: MutableList<BeautifulCategoryResult>?) {
        if (beanList != null && beanList.size > 0) {
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false;
            //商品分类列表数据
            //末尾追加一个“医美”分类
            val category_data = BeautifulCategoryResult()
            category_data.name = "医美"
            beanList.add(category_data)

            mBeautifulTabHead?.updateFirstCategory(beanList)

        }
    }

    /**
     * Passes the second-level categories to the header unchanged. It has the same empty-list
     * behaviour as the callbacks above.
     */
    override fun updateSecondTypeResult(beanList: List<BeautifulCategoryResult>?) {
        if (beanList != null && beanList.size > 0) {
            ShowSuccessView()
            refreshLayoutBeautifulLife.isRefreshing = false;
            //商品分类列表数据
            mBeautifulTabHead?.updateSecondCategory(beanList)

        }
    }

    @OnClick(
        R.id.img_beautiful_life_message,
        R.id.iv_back,
        R.id.iv_scan_beautiful_life,
        R.id.ll_choice_allcity_beautiful_life,
        R.id.ll_choice_sort_beautiful_life,
        R.id.tv_beautiful_life_top_city,
        R.id.tv_beautiful_life_top_sarch,
        R.id.tv_distance_beautiful_life
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.iv_back -> finish()
            R.id.iv_scan_beautiful_life -> {
                // The permission helper reports back with message codes. Code 1 opens the scanner.
                // Code -2 shows a dialog whose buttons post to handler, which can open the app
                // settings page. Any other code does nothing.
                PermissionUtil.getTakePhotoPermission(mContext, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        if (msg.what == 1) {
                            ActivityTools.startActivity(mContext, ScanCodeActivity::class.java, false)
                        } else if (msg.what == -2) {
                            VDialog.getDialogInstance().showCommonDialog(
                                this@LifeBeautyActivity, "请求权限",
                                "扫描二维码需要相机权限，请前往设置页面手动授权", "取消", "去设置", handler, null
                            )
                        }
                    }
                })
            };

            R.id.img_beautiful_life_message ->{
                // The message centre opens only when CheckLogin returns true.
                if (UserInfoManager.CheckLogin(mContext)) {
                    ActivityTools.startActivity(mContext, MessageCenterActivity::class.java, false)
                }
            }

            R.id.tv_distance_beautiful_life -> {
                // Toggles the distance flag and sets space_type to match. Example: flag false, one
                // tap gives true, the highlight colour and "1"; a second tap gives false, black
                // and "0". Only the visible tab is then asked to reload.
                mScreenBean.ifDistanceShort = !mScreenBean.ifDistanceShort
                if (!mScreenBean.ifDistanceShort) {
                    tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.black_nomal))
                    mScreenBean.space_type = "0"
                } else {
                    tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                    mScreenBean.space_type = "1"
                }
                //刷新数据
                refreshProvinceData()
            }

            //选区
            R.id.ll_choice_allcity_beautiful_life -> {
                // The district and sort dialogs appear only when stored screen options exist. They
                // receive mScreenBean and send their result back through handle.
                val screenResult = SPUtils.getLifeShopScreenResult()
                if (screenResult != null) {
                    VDialog.getDialogInstance()
                        .showBeautifulLifeChoiceAreaCity("距离最近", this, screenResult, mScreenBean, handle)
                }
            }

            //排序
            R.id.ll_choice_sort_beautiful_life -> {
                val screenResult = SPUtils.getLifeShopScreenResult()
                if (screenResult != null) {
                    VDialog.getDialogInstance()
                        .showBeautifulLifeOrderByCity("距离最近", this, screenResult, mScreenBean, handle)
                }
            }

            //省市
            R.id.tv_beautiful_life_top_city -> {
                // Request code 1 is the one onActivityResult matches. The current label is sent as
                // "city".
                val intent = Intent(mContext, OpenCityChoiseActivity::class.java)
                intent.putExtra("city", tv_beautiful_life_top_city.text.toString())
                startActivityForResult(intent, 1)
            }

            //搜索
            R.id.tv_beautiful_life_top_sarch -> ActivityTools.startActivity(
                mContext,
                LifeBeautySearchActivity::class.java,
                false
            )


        }
    }

    private fun showMsgRedPoint() {
        // The dot depends on the sum of four unread counters. Example: 0+2+0+0 = 2 shows the dot,
        // and only an all-zero sum hides it. The null checks cover the layout not having the view.
        if (SPUtils.getNoReadOrderMsgNumber() + SPUtils.getNoReadInfoMsgNumber() + SPUtils.getNoReadSubsidyMsgNumber() + SPUtils.getNoReadSystemMsgNumber() == 0) {
            if (img_beautiful_life_top_message_point != null)
                img_beautiful_life_top_message_point.visibility = View.GONE
        } else {
            if (img_beautiful_life_top_message_point != null)
                img_beautiful_life_top_message_point.visibility = View.VISIBLE
        }
    }

    /**
     * Shows the dot without checking any of the counters.
     */
    fun setMessagePoion() {
        if (img_beautiful_life_top_message_point != null)
            img_beautiful_life_top_message_point.visibility = View.VISIBLE
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // resultCode is not checked. Any reply with request code 1 and non-null data is applied,
        // and a null data intent changes nothing.
        if (requestCode === 1) {
            if (data == null) {
                return
            }
            val city_province_name = data.getStringExtra("province_name")
            tv_beautiful_life_top_city.text = city_province_name
            val beForeSelectOpenCityId =
                data.getIntExtra("province_id", -1)
            // Stores the id (-1 if the extra is missing) and the name, so onCreate shows this
            // province next time.
            SPUtils.ModifyLocationCityId(beForeSelectOpenCityId)
            SPUtils.ModifyLocationCityName(city_province_name)

            PLog.d("[onActivityResult]  select openCityid  is: $beForeSelectOpenCityId")

            //刷新数据
            // Clears the district, city, sort type and distance filters so choices from the
            // previous province are not sent with the new one. ifDistanceShort itself is left as
            // it was.
            mScreenBean.district_id = ""
            mScreenBean.city_id = ""
            mScreenBean.type = ""
            mScreenBean.space_type = ""
            refreshProvinceData()

            // Notifies EventBus subscribers of the province change with event code 21.
            EventBus.getDefault().post(MessageEvent(21))
        }
    }

    fun refreshProvinceData() {
        // Does nothing before the first tab result, when the list is empty. The cast holds because
        // initTabFragment adds only BeautifulLifeListFragment. Fragments on other pages are not
        // sent the new bean here.
        if (mFragmentList.isNotEmpty() && viewpagerBeautifulLife != null) {
            val currentPosition = viewpagerBeautifulLife.currentItem
            val adapter = mFragmentList[currentPosition] as BeautifulLifeListFragment

            adapter.querySortRequest(mScreenBean)
        }
    }
    /**
     * Receives the permission dialog's button results. Every message closes the dialog, and 102
     * also opens this app's system settings page, built from its package name.
     */
    internal var handler = object : Handler() {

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
    /**
     * Loading is shown through ShowLoadingView and ShowSuccessView, so these view callbacks stay
     * empty.
     */
    override fun showLoading(msg: String?) {
    }

    override fun showErrorTip() {
    }

    override fun hideLoading() {
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    /**
     * Shop list results are not used here. The list fragments query their own data through
     * querySortRequest.
     */
    override fun updateBeautifulShopList(beanList: List<BeautyShopListResult>?) {
    }

    /**
     * Receives the filter dialog's results. msg and its obj must be non-null, and obj must be a
     * BeautifulLifeScreenBean, or this throws.
     */
    private var handle: Handler = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)

            // The dialog's bean replaces the current one before the switch, so every branch and
            // the final refresh read the dialog's values.
            mScreenBean = msg!!.obj as BeautifulLifeScreenBean

            when (msg.what) {
                // Code 49 redraws the distance label from the flag in the new bean and sets
                // space_type, using the same rule as the distance click.
                49 -> {
                    //距离最近
                    if (!mScreenBean.ifDistanceShort) {
                        tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.black_nomal))
                        mScreenBean.space_type = "0"
                    } else {
                        tv_distance_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                        mScreenBean.space_type = "1"
                    }
                }

                // Code 50 shows the chosen district name in the highlight colour.
                50 -> {
                    //区
                    tv_choice_allcity_beautiful_life.text = mScreenBean.district_name
                    tv_choice_allcity_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }

                // Code 51 shows the chosen sort name in the highlight colour. Any other code just
                // adopts the bean and refreshes.
                51 -> {
                    //排序
                    tv_choice_sort_beautiful_life.text = mScreenBean.type_name
                    tv_choice_sort_beautiful_life.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }
            }

            //刷新数据
            refreshProvinceData()

        }
    }

}
