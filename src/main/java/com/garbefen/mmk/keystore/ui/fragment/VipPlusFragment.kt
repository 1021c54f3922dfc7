/*
 * Builds a membership page: a PlusVipTabHead header sits above a bottom ViewPager of
 * IntegralMallListFragment pages, and both live inside a HeaderViewPager. initView sets up the
 * header and asks the presenter for data. The presenter then calls upDatePlusVipMain, which builds
 * the top tab strip (it jumps to sections of the header) and the bottom tab strip and its pages.
 * One scroll listener on the HeaderViewPager drives most later state. It stores the offset in
 * mAppScrollHeight, shows or hides the top strip, picks the highlighted section tab, slides the
 * floating open bar through setTopHeight, and recolours the bottom strip. EventBus is registered
 * in initView and unregistered in onDestroyView, so events only reach this fragment while its view
 * exists.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.animation.Animator
import android.content.Context
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.animation.LinearInterpolator

import androidx.appcompat.widget.LinearLayoutCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.viewpager.widget.ViewPager

import butterknife.OnClick

import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.base.ViewPagerFragment
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.http.message.request.ProvinceIdRequest
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult
import com.garbefen.mmk.keystore.mvp.cotract.VipPlusContact
import com.garbefen.mmk.keystore.mvp.model.VipPlusModel
import com.garbefen.mmk.keystore.mvp.presenter.VipPlusPresenter
import com.garbefen.mmk.keystore.ui.activity.VipCardListActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.weex.utils.ColorUtil
import com.garbefen.mmk.keystore.widget.DotPagerIndicator
import com.garbefen.mmk.keystore.widget.PlusVipTabHead
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderScrollHelper
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager

import net.lucode.hackware.magicindicator.MagicIndicator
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

/**
 * Fills the VipPlusContact.View role. The presenter delivers the page data through
 * upDatePlusVipMain.
 */
class VipPlusFragment : ViewPagerFragment<VipPlusPresenter, VipPlusModel>(), VipPlusContact.View {

    /**
     * Created in initWidget. Most later calls dereference it with !!, so they rely on initWidget
     * having run first.
     */
    private var mPlusVipTabHead: PlusVipTabHead? = null
    /**
     * Pages of the bottom ViewPager, in the same order as the bottom tabs. Position n of the pager
     * and the page-change listener both index into this list.
     */
    private var mFragmentList: MutableList<BaseHeaderViewPagerFragment<*,*>>? = ArrayList()
    /**
     * Last offset reported by the HeaderViewPager scroll listener. It stays 0 until the first
     * scroll, and while it is 0 showIndicatorLarger changes nothing.
     */
    private var mAppScrollHeight = 0
    /**
     * Copied from the header's vipStatus. A value of 1 makes the scroll listener hide the floating
     * open bar instead of animating it.
     */
    private var mIsPlus = 0
    /**
     * Together with canDown, this lets each slide of the floating bar start only once per
     * threshold crossing. At start canUp is true and canDown is false, so only the hiding slide
     * can run first.
     */
    private var canUp = true
    private var canDown = false
    /**
     * Tags from the latest result. Their count sets how many top tab titles showIndicatorLarger
     * restyles.
     */
    private var mViptags: List<PlusVipResult.TagsBean> = ArrayList()

    override fun initPresenter() {
        mPresenter?.setVM(this, activity, mModel)
    }

    override fun getLayoutResource(): Any = R.layout.activity_vip_plus_tab


    /**
     * The order matters. initWidget needs the inflated view and creates the header.
     * addViewPagerListener comes after it because the scroll callback reads mPlusVipTabHead.
     */
    override fun initView() {
        EventBus.getDefault().register(this)
        ShowLoadingView()
        initWidget()
        queryVipPlus()
        addViewPagerListener()
    }

    private fun initWidget() {

        run {
            // The header gets the HeaderViewPager and the top indicator so it can work out the
            // section offsets read later, such as selectIntergralTop.
            mPlusVipTabHead = PlusVipTabHead(requireActivity(), requireView().findViewById(R.id.header_vp_plus_vip),
                    requireView().findViewById(R.id.indicator_vip_plus_top))
            // Index 0 places the header ahead of the pager content inside the HeaderViewPager.
            requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).addView(mPlusVipTabHead, 0)
            requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip)
                    .requestHeaderViewPagerDisallowInterceptTouchEvent(true)
        }

        // Top padding equal to the status bar height keeps the title row below the status bar.
        requireView().findViewById<LinearLayoutCompat>(R.id.ll_vip_plus_tab_title).setPadding(0,ImmersionBar.getStatusBarHeight(requireActivity()), 0, 0)

    }

    /**
     * Each time the fragment becomes visible, the header reloads its membership state and mIsPlus
     * is refreshed from it.
     */
    override fun onFragmentVisibleChange(isVisible: Boolean) {
        super.onFragmentVisibleChange(isVisible)
        if (isVisible) {
            mPlusVipTabHead!!.initPlus()
            mIsPlus = mPlusVipTabHead!!.vipStatus
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusLoginMessage(messageEvent: MessageEvent) {
        // Only event type 1 is handled: it refreshes membership the same way as becoming visible.
        // Other types are ignored.
        when (messageEvent.type) {
            1 -> {
                mPlusVipTabHead!!.initPlus()
                mIsPlus = mPlusVipTabHead!!.vipStatus
            }

        }
    }


    /**
     * The header banner runs only between onResume and onStop. onDestroy stops it again as well.
     */
    override fun onResume() {
        super.onResume()
        mPlusVipTabHead?.banner?.start()
    }

    override fun onStop() {
        super.onStop()
        mPlusVipTabHead?.banner?.stop()
    }

    override fun onDestroy() {
        super.onDestroy()
        mPlusVipTabHead?.banner?.stop()
    }

    private fun queryVipPlus() {
        val request = ProvinceIdRequest()
        // The province id stored in SPUtils is sent as a string with the request.
        request.province_id = SPUtils.getLocationProvinceId().toString()
        mPresenter?.queryPlusVipMainRequest(request)
    }

    /**
     * Builds the top tab strip from the tags. A tapped title scrolls the HeaderViewPager to that
     * section's offset in the header instead of switching pages.
     */
    private fun initToolBarMagicIndicator(vipTopTabs: List<PlusVipResult.TagsBean>) {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return vipTopTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = resources.getColor(R.color.white_gray)
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)
                // The guard keeps a title with no matching tag blank instead of throwing.
                if (index < vipTopTabs.size) {
                    colorTransitionPagerTitleView.text = vipTopTabs[index].name
                }

                // The first title starts bold at 17sp and the rest at 15sp. Once the page has
                // scrolled, showIndicatorLarger switches them to 18sp and 16sp.
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                colorTransitionPagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        // Only indexes 0 to 3 have actions. Each one scrolls to a header offset,
                        // moves the top indicator, then restyles the titles. A fifth tag would
                        // render but do nothing when tapped.
                        when (index) {
                            0 -> {
                                requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).scrollTo(0, mPlusVipTabHead!!.selectVipPlusTop)
                                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(0)
                                showIndicatorLarger(0)
                            }
                            1 -> {
                                requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).scrollTo(0, mPlusVipTabHead!!.selectIntergralTop)
                                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(1)
                                showIndicatorLarger(1)
                            }
                            2 -> {
                                requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).scrollTo(0, mPlusVipTabHead!!.selectBeautifulLifeTop)
                                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(2)
                                showIndicatorLarger(2)
                            }
                            3 -> {
                                requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).scrollTo(0, mPlusVipTabHead!!.selectHospitalItemTop)
                                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(3)
                                showIndicatorLarger(3)
                            }
                        }

                    }
                })

                return colorTransitionPagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator? {

                // Draws a black dot of 3dp radius, offset 2dp, under the selected top title.
                val indicator = DotPagerIndicator(context)
                indicator.setmRadius(SystemUtil.dip2px(activity, 3f))
                indicator.setmYOffset(SystemUtil.dip2px(activity, 2f))
                indicator.setmDotColor(ColorUtil.parseColor("#000000"))
                return indicator
            }
        }
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top)
        magicIndicator.navigator = commonNavigator
    }



    /**
     * Builds the bottom tab strip from the recommend list. ViewPagerHelper.bind ties it to
     * viewpager_plus_vip, so swiping pages moves the indicator.
     */
    private fun initViewPagerMagicIndicator(recommendBottomTabs: List<PlusVipResult.RecommendBean>) {

        val commonNavigator = CommonNavigator(activity)
        commonNavigator.adapter = object : CommonNavigatorAdapter() {

            override fun getCount(): Int {
                return recommendBottomTabs.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val colorTransitionPagerTitleView = ColorTransitionPagerTitleView(context)
                colorTransitionPagerTitleView.normalColor = ColorUtil.parseColor("#333330")
                colorTransitionPagerTitleView.selectedColor = resources.getColor(R.color.black_nomal)

                if (index < recommendBottomTabs.size) {
                    colorTransitionPagerTitleView.text = recommendBottomTabs[index].value
                }
                if (index == 0) {
                    colorTransitionPagerTitleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    colorTransitionPagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                // Tapping a bottom title selects the page at the same index. This works because
                // pages are created in tab order.
                colorTransitionPagerTitleView.setOnClickListener {
                    requireView().findViewById<ViewPager>(R.id.viewpager_plus_vip).currentItem = index
                }

                return colorTransitionPagerTitleView
            }


            override fun getIndicator(context: Context): IPagerIndicator? {
                val indicator = LinePagerIndicator(context)
                indicator.lineHeight = SystemUtil.dip2px(activity, 5f).toFloat()
                indicator.roundRadius = SystemUtil.dip2px(activity, 1f).toFloat()
                // In wrap-content mode the line width follows the title text, with 5dp height and
                // 11.5dp vertical offset.
                indicator.mode = LinePagerIndicator.MODE_WRAP_CONTENT
                indicator.yOffset = SystemUtil.dip2px(activity, 11.5f).toFloat()
                indicator.setColors(resources.getColor(R.color.hospital_doctor_number_bg_color))
                return indicator
            }
        }
        val magicIndicator = requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_vp)
        magicIndicator.navigator = commonNavigator
        ViewPagerHelper.bind(requireView().findViewById(R.id.indicator_vip_plus_vp),
                requireView().findViewById(R.id.viewpager_plus_vip))

    }

    /**
     * Rebuilds the page list from scratch: one IntegralMallListFragment per non-null bean, with
     * the bean's value passed under "key_word".
     */
    private fun initBottomIngergralTabFragment(recommendBottomTabs: List<PlusVipResult.RecommendBean>) {

        mFragmentList!!.clear()
        for (bean in recommendBottomTabs) {
            if (bean != null) {
                val fragment = IntegralMallListFragment()
                val bundle = Bundle()
                bundle.putString("key_word", bean.value)
                fragment.arguments = bundle
                mFragmentList!!.add(fragment)
            }
        }

        // The empty destroyItem skips FragmentStatePagerAdapter's removal of off-screen pages.
        // Pages are served directly from mFragmentList.
        requireView().findViewById<ViewPager>(R.id.viewpager_plus_vip).adapter = object : FragmentStatePagerAdapter(childFragmentManager) {

            override fun destroyItem(container: ViewGroup, position: Int, o: Any) {

            }

            override fun getItem(position: Int): Fragment {
                return mFragmentList!![position]
            }

            override fun getCount(): Int {

                return mFragmentList!!.size
            }
        }
        // The HeaderViewPager has to know which page's list to scroll once the header is
        // collapsed. The first page is registered here, and later pages are registered in
        // onPageSelected.
        if (mFragmentList!!.isNotEmpty()) {
            requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).setCurrentScrollableContainer(mFragmentList!![0])
        }
        requireView().findViewById<ViewPager>(R.id.viewpager_plus_vip).currentItem = 0
    }


    private fun addViewPagerListener() {
        requireView().findViewById<ViewPager>(R.id.viewpager_plus_vip).addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // On each page change this swaps the scrollable container to the new page, then makes
            // its title bold at 18sp and the others normal at 16sp. The loop bound comes from
            // mFragmentList.size, so it assumes one title per page.
            override fun onPageSelected(position: Int) {
                requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip)
                        .setCurrentScrollableContainer(mFragmentList!![position] as HeaderScrollHelper.ScrollableContainer)

                val navigator = requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_vp).navigator as CommonNavigator
                val tabCount = mFragmentList!!.size
                for (i in 0 until tabCount) {
                    val titleView = navigator.getPagerTitleView(i) as SimplePagerTitleView
                    if (i == position) {
                        titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                    } else {
                        titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                        titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                    }
                }
            }
        })

        // Runs on every HeaderViewPager scroll. Every branch below reads the offset just stored in
        // mAppScrollHeight.
        requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).setOnScrollListener { scrollHeight, scrollRange ->
            mAppScrollHeight = scrollHeight
            // The top strip stays invisible until the scroll reaches the header's own indicator
            // position. From then on it stands in for that indicator.
            if (scrollHeight < mPlusVipTabHead?.magicIndicatorTop!!) {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).visibility = View.INVISIBLE
            } else {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).visibility = View.VISIBLE
            }

            // Members never see the floating open bar. Non-members get the slide logic in
            // setTopHeight.
            if (mIsPlus == 1) {
                requireView().findViewById<View>(R.id.rlOpenPlus).visibility = View.GONE
            } else {
                //顶部开通plus悬浮
                setTopHeight()
            }

            // Four bands choose the section tab, with both top and middle indicators moved
            // together. Example: with offsets 400, 900 and 1500, a scroll of 300 picks 0, 650
            // picks 1 and 1200 picks 2. At exactly 1500 both the third and fourth checks match,
            // and the later one wins with 3.
            if (mAppScrollHeight <= mPlusVipTabHead!!.selectIntergralTop) {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle).onPageSelected(0)
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(0)
                showIndicatorLarger(0)
            }

            if (mPlusVipTabHead!!.selectIntergralTop + 1 <= mAppScrollHeight && mPlusVipTabHead!!.selectBeautifulLifeTop >= mAppScrollHeight) {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle).onPageSelected(1)
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(1)
                showIndicatorLarger(1)
            }

            if (mPlusVipTabHead!!.selectBeautifulLifeTop + 1 <= mAppScrollHeight && mPlusVipTabHead!!.selectHospitalItemTop >= mAppScrollHeight) {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle).onPageSelected(2)
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(2)
                showIndicatorLarger(2)
            }

            if (mAppScrollHeight >= mPlusVipTabHead!!.selectHospitalItemTop) {

                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_middle).onPageSelected(3)
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).onPageSelected(3)
                showIndicatorLarger(3)
            }


            // The bottom strip is grey while the header can still scroll and turns white once the
            // scroll reaches the HeaderViewPager's maxY.
            if (mAppScrollHeight < requireView().findViewById<HeaderViewPager>(R.id.header_vp_plus_vip).maxY) {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_vp).setBackgroundColor(ColorUtil.parseColor("#F3F4F6"))
            } else {
                requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_vp).setBackgroundColor(ColorUtil.parseColor("#FFFFFF"))
            }
        }
    }

    /**
     * 滚动:选中状态
     * @param index
     */

    fun showIndicatorLarger(index: Int) {
        // Skipped while the offset is 0, so the startup sizes from getTitleView stay as they are.
        // Each title is cast to SimplePagerTitleView, the base of the
        // ColorTransitionPagerTitleView instances built above.
        if (mAppScrollHeight > 0 ) {
            val navigator = requireView().findViewById<MagicIndicator>(R.id.indicator_vip_plus_top).navigator as CommonNavigator
            val tabCount = mViptags!!.size

            for (i in 0 until tabCount) {
                val titleView = navigator.getPagerTitleView(i) as SimplePagerTitleView
                if (i == index) {
                    titleView.typeface = Typeface.defaultFromStyle(Typeface.BOLD)
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18f)
                } else {
                    titleView.typeface = Typeface.defaultFromStyle(Typeface.NORMAL)
                    titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
                }
            }
        }
    }

    override fun upDatePlusVipMain(result: PlusVipResult?) {
        // A null result returns early, so the loading view set in initView stays on screen.
        if (result == null) return
        ShowSuccessView()
        mViptags = result.tags
        // The tags drive both the top strip here and the header's own indicator, so the two show
        // the same sections.
        if (mViptags != null) {
            initToolBarMagicIndicator(mViptags)
            mPlusVipTabHead?.initMagicIndicator(result.tags)
        }
        val recommend = result.recommend
        // The bottom tab strip and its pages are built from the same recommend list, which keeps
        // tab index and page index aligned.
        if (recommend != null) {
            initViewPagerMagicIndicator(recommend)
            initBottomIngergralTabFragment(recommend)
        }
        // The header gets the full result last, after both strips exist.
        mPlusVipTabHead?.upDatePlusVipMain(result)
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {

    }

    override fun showErrorTip() {
    }


    /**
     * Bound through ButterKnife. Only tvOpenPlus is handled, and it opens VipCardListActivity.
     */
    @OnClick(R.id.tvOpenPlus)
    fun onViewClicked(view: View) {

        when (view.id) {
            R.id.tvOpenPlus -> ActivityTools.startActivity(activity, VipCardListActivity::class.java, false)
        }

    }

    /**
     * PLUS卡悬浮
     */
    private fun setTopHeight() {
        // The bar slides 35dp over 500ms in one direction or the other, gated by the two flags.
        // Example with topOpenVipScrollHeight 200: a scroll to 150 runs the first branch, and the
        // bar moves down and is then hidden. A later scroll to 250 finds canDown true, so the bar
        // is shown and moves back up, and only then is canUp set again.
        if (mAppScrollHeight <= mPlusVipTabHead!!.topOpenVipScrollHeight && canUp) {

            // The flag is cleared before starting, so the many scroll events fired during the
            // 500ms run cannot queue another animation.
            canUp = false
            requireView().findViewById<View>(R.id.rlOpenPlus).animate()
                    .translationYBy(SystemUtil.dip2px(activity, 35f).toFloat())
                    .setDuration(500)
                    .setInterpolator(LinearInterpolator())
                    .setListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            canDown = true
                            // The view is read nullably because it may already be gone when the
                            // animation ends.
                            view?.findViewById<View>(R.id.rlOpenPlus)?.visibility = View.GONE
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })

        } else if (mAppScrollHeight > mPlusVipTabHead!!.topOpenVipScrollHeight && canDown) {
            // Cleared at once for the same reason as canUp. canUp is only restored when this slide
            // ends, so the two directions alternate.
            canDown = false
            requireView().findViewById<View>(R.id.rlOpenPlus).visibility = View.VISIBLE
            requireView().findViewById<View>(R.id.rlOpenPlus).animate()
                    .translationYBy(-SystemUtil.dip2px(activity, 35f).toFloat())
                    .setDuration(500)
                    .setInterpolator(LinearInterpolator())
                    .setListener(object : Animator.AnimatorListener {

                        override fun onAnimationStart(animation: Animator) {

                        }

                        override fun onAnimationEnd(animation: Animator) {
                            canUp = true
                        }

                        override fun onAnimationCancel(animation: Animator) {

                        }

                        override fun onAnimationRepeat(animation: Animator) {

                        }
                    })
        }

    }

    override fun onDestroyView() {
        super.onDestroyView()
        // This mirrors the registration in initView. After this, events no longer reach a fragment
        // whose view is destroyed.
        EventBus.getDefault().unregister(this)
        mPlusVipTabHead?.onDestroyView()
    }
}
