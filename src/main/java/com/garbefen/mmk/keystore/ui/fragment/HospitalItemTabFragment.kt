package com.garbefen.mmk.keystore.ui.fragment

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentStatePagerAdapter
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseFragmentAdapter
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.base.ViewPagerFragment
import com.garbefen.mmk.keystore.bean.CategoryBean
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult
import com.garbefen.mmk.keystore.bean.ProjectBean
import com.garbefen.mmk.keystore.greendao.BannerDaoImpl
import com.garbefen.mmk.keystore.http.message.request.AllBinnerRequest
import com.garbefen.mmk.keystore.http.message.request.HospitalItemRequest
import com.garbefen.mmk.keystore.http.message.request.TabCategoryRequest
import com.garbefen.mmk.keystore.http.message.request.TypeRequest
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact
import com.garbefen.mmk.keystore.mvp.model.MainPagerModel
import com.garbefen.mmk.keystore.mvp.presenter.MainPagerPresenter
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity
import com.garbefen.mmk.keystore.ui.activity.OpenCityChoiseActivity
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.MySwipeRefreshLayout
import com.garbefen.mmk.keystore.widget.VDialog
import com.garbefen.mmk.keystore.widget.head.HospitalItemTabHead
import com.garbefen.mmk.keystore.widget.header_viewpager.HeaderViewPager

import java.util.ArrayList

import net.lucode.hackware.magicindicator.MagicIndicator
import net.lucode.hackware.magicindicator.ViewPagerHelper
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.ColorTransitionPagerTitleView
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView

class HospitalItemTabFragment : ViewPagerFragment<MainPagerPresenter, MainPagerModel>(), MainPagerContact.View,
    BaseQuickAdapter.RequestLoadMoreListener {
    @JvmField
    @BindView(R.id.viewpager_hospital_item)
    var mViewPager: ViewPager? = null

    @JvmField
    @BindView(R.id.header_vp_hospital_item)
    var mHeaderViewPager: HeaderViewPager? = null

    @JvmField
    @BindView(R.id.indicator_hospital_item)
    var mIndicator: MagicIndicator? = null

    @JvmField
    @BindView(R.id.tv_hospital_item_tab_top_city)
    var tvLocationProvince: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.tv_hospital_item_top_sarch)
    var tvTopSarch: AppCompatTextView? = null

    @JvmField
    @BindView(R.id.img_hospital_item_tab_top_message_point)
    var imgMessagePoint: AppCompatImageView? = null

    @JvmField
    @BindView(R.id.refreshLayout_main_store)
    var mRefreshLayout: MySwipeRefreshLayout? = null
    private var mainActivity: MainActivity? = null
    private var mHospitalItemTabHead: HospitalItemTabHead? = null
    private val mFragmentList: MutableList<BaseHeaderViewPagerFragment<*, *>> =
        ArrayList<BaseHeaderViewPagerFragment<*, *>>()
    private var mCurrentPager = 1
    var mTabCategoryList: List<TabCategoryResult> = ArrayList()
    var mContext: Context? = null
    protected override fun getLayoutResource(): Any {
        return R.layout.fragment_hospital_item_tab
    }

    override fun initPresenter() {
        if (mPresenter != null) {
            mPresenter!!.setVM(this, mContext, mModel)
        }
    }

    protected override fun initView() {
        ShowLoadingView()
        mContext = activity
        mainActivity = getActivity() as MainActivity?
        if (mRefreshLayout != null) {
            mRefreshLayout!!.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        }
        mHospitalItemTabHead = HospitalItemTabHead(activity)

        if (mHeaderViewPager != null) {
            mHeaderViewPager!!.addView(mHospitalItemTabHead, 0)
        }
        addListener()
        if (BannerDaoImpl.getBannerList(2).size > 0) {
            if (mHospitalItemTabHead != null) {
                mHospitalItemTabHead!!.updateBanner(BannerDaoImpl.getBannerList(2))
            }
        }
    }

    override fun onResume() {
        super.onResume()
        if (mHospitalItemTabHead != null) {
            val banner = mHospitalItemTabHead!!.getBanner()
            banner?.start()
        }
        App.getGlobalHandler().postDelayed(object : Runnable {
            override fun run() {
                if (!TextUtils.isEmpty(SPUtils.getToken())) {
                    if (mPresenter != null) {
                        mPresenter!!.queryMessageCategoryInfoRequest()
                    }
                }
            }
        }, 300)
    }

    override fun onStop() {
        super.onStop()
        if (mHospitalItemTabHead != null) {
            val banner = mHospitalItemTabHead!!.getBanner()
            banner?.stop()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        if (mHospitalItemTabHead != null) {
            val banner = mHospitalItemTabHead!!.getBanner()
            banner?.stop()
        }
    }

    private fun queryTabCategoryList() {
        val request = TabCategoryRequest()
        request.setTabNum(2)
        if (mPresenter != null) {
            mPresenter!!.queryTabCategoryListRequest(request)
        }
    }

    private fun initMagicIndicator() {
        val commonNavigator = CommonNavigator(activity)
        commonNavigator.setAdapter(object : CommonNavigatorAdapter() {
            override fun getCount(): Int {
                return mTabCategoryList.size
            }

            override fun getTitleView(context: Context, index: Int): IPagerTitleView {
                val simplePagerTitleView: SimplePagerTitleView =
                    ColorTransitionPagerTitleView(context)
                simplePagerTitleView.setPadding(
                    SystemUtil.dip2px(mContext, 10f),
                    0,
                    SystemUtil.dip2px(mContext, 10f),
                    0
                )
                simplePagerTitleView.setNormalColor(resources.getColor(R.color.black_nomal))
                simplePagerTitleView.setSelectedColor(resources.getColor(R.color.black_nomal))
                simplePagerTitleView.setText(mTabCategoryList[index].getValue())
                if (index == 0) {
                    simplePagerTitleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                } else {
                    simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                }
                simplePagerTitleView.setOnClickListener(object : View.OnClickListener {
                    override fun onClick(view: View) {
                        if (mViewPager != null) {
                            mViewPager!!.setCurrentItem(index)
                        }
                    }
                })
                return simplePagerTitleView
            }

            override fun getIndicator(context: Context): IPagerIndicator? {
                val linePagerIndicator = LinePagerIndicator(context)
                linePagerIndicator.setLineHeight(SystemUtil.dip2px(mContext, 5f))
                linePagerIndicator.setRoundRadius(SystemUtil.dip2px(mContext, 1f))
                linePagerIndicator.setMode(LinePagerIndicator.MODE_WRAP_CONTENT)
                linePagerIndicator.setYOffset(SystemUtil.dip2px(mContext, 11.5f))
                linePagerIndicator.setColors(resources.getColor(R.color.hospital_doctor_number_bg_color))
                return linePagerIndicator
            }
        })
        if (mIndicator != null) {
            mIndicator!!.setNavigator(commonNavigator)
        }
        ViewPagerHelper.bind(mIndicator, mViewPager)
    }

    private fun addListener() {
        if (mViewPager != null) {
            mViewPager!!.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
                override fun onPageSelected(position: Int) {
                    if (mHeaderViewPager != null) {
                        mHeaderViewPager!!.setCurrentScrollableContainer(mFragmentList[position])
                    }
                    val navigator =
                        if (mIndicator != null) mIndicator!!.getNavigator() else null
                    val commonNavigator = navigator as CommonNavigator
                    for (i in 0 until mFragmentList.size) {
                        val simplePagerTitleView =
                            commonNavigator.getPagerTitleView(i) as SimplePagerTitleView
                        if (i == position) {
                            simplePagerTitleView.setTypeface(
                                Typeface.defaultFromStyle(
                                    Typeface.BOLD
                                )
                            )
                            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 17f)
                        } else {
                            simplePagerTitleView.setTypeface(
                                Typeface.defaultFromStyle(
                                    Typeface.NORMAL
                                )
                            )
                            simplePagerTitleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15f)
                        }
                    }
                }
            })
        }
        if (mRefreshLayout != null) {
            mRefreshLayout!!.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
                override fun onRefresh() {
                    upDateData()
                }
            })
        }
        if (mHeaderViewPager != null) {
            mHeaderViewPager!!.setOnScrollListener(object : HeaderViewPager.OnScrollListener {
                override fun onScroll(currentY: Int, maxY: Int) {
                    if (mRefreshLayout != null) {
                        mRefreshLayout!!.setEnabled(mHeaderViewPager!!.isHeadTop())
                    }
                }
            })
        }
    }

    private fun initTabFragment() {
        BaseFragmentAdapter.removePages(childFragmentManager, mFragmentList)
        mFragmentList.clear()
        for (bean in mTabCategoryList) {
            if (bean == null) {
                continue
            }
            var fragment: HospitalItemListFragment = HospitalItemListFragment()
            var bundle = Bundle()
            bundle.putString("key_word", bean.getValue())
            bundle.putInt("type", 0)
            fragment.setArguments(bundle)
            mFragmentList.add(fragment)
        }
        if (mViewPager != null) {
            mViewPager!!.setAdapter(object : FragmentStatePagerAdapter(childFragmentManager) {
                override fun getItem(position: Int): Fragment {
                    return mFragmentList[position]
                }

                override fun getCount(): Int {
                    return mFragmentList.size
                }

                override fun destroyItem(container: ViewGroup, position: Int, `object`: Any) { //父类自带销毁视图的功能，重写后取消父类的功能

                }
            })
        }
        if (mHeaderViewPager != null) {
            mHeaderViewPager!!.setCurrentScrollableContainer(mFragmentList.get(0))
        }
        if (mViewPager != null) {
            mViewPager!!.setCurrentItem(0)
        }
    }

    fun upDateData() {
        if (tvLocationProvince != null && tvLocationProvince != null) {
            tvLocationProvince!!.setText(SPUtils.getLocationProvinceName())
        }
        getBanner()
        getBottomAds()
        getHospitalItemCommodity()
        getHositalItem(mCurrentPager)
        queryTabCategoryList()
    }

    override fun setImmersive() {
        val activity: Activity = MyActivityManager.getActivityManager().currentActivity()
        if (Build.VERSION.SDK_INT >= 21) {
            val decorView: View = activity.getWindow().getDecorView()
            val option: Int =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LAYOUT_STABLE
            decorView.systemUiVisibility = option
            activity.getWindow().setStatusBarColor(Color.TRANSPARENT)
        } else if (Build.VERSION.SDK_INT >= 19) { //透明状态栏
            val attributes = activity.getWindow().getAttributes()
            attributes.flags = WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS or attributes.flags
        }
        if (Build.VERSION.SDK_INT >= 23) {
            val decorView: View = activity.getWindow().getDecorView()
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN or View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR
        }
    }

    override fun showLoading(msg: String) {
        showLoad(msg)
    }

    override fun hideLoading() {
        hideLoad()
    }

    override fun showErrorTip() {}

    override fun queryMessageCategoryInfoResult(result: MessageCategoryInfoResult) {
        if (result.advert_message == null) {
            return
        }
        if (result.order_message == null) {
            return
        }
        if (result.subsidy_messgae == null) {
            return
        }
        if (result.system_message == null) {
            return
        }
        val orderMessageBean = result.order_message
        SPUtils.saveNoReadOrderMsgNumber(orderMessageBean.count)
        val advertMessageBean = result.advert_message
        SPUtils.saveNoReadInfoMsgNumber(advertMessageBean.count)
        val subsidyMessgaeBean = result.subsidy_messgae
        SPUtils.saveNoReadSubsidyMsgNumber(subsidyMessgaeBean.count)
        val systemMessageBean = result.system_message
        SPUtils.saveNoReadSystemMsgNumber(systemMessageBean.count)
        if (SPUtils.getNoReadOrderMsgNumber() + SPUtils.getNoReadInfoMsgNumber() + SPUtils.getNoReadSubsidyMsgNumber() + SPUtils.getNoReadSystemMsgNumber() == 0) {
            if (imgMessagePoint != null && imgMessagePoint != null) {
                imgMessagePoint!!.setVisibility(View.GONE)
            }
        } else {
            if (imgMessagePoint != null && imgMessagePoint != null) {
                imgMessagePoint!!.setVisibility(View.VISIBLE)
            }
        }
    }

    fun setMessagePoion() {
        if (imgMessagePoint != null && imgMessagePoint != null) {
            imgMessagePoint!!.setVisibility(View.VISIBLE)
        }
    }

    override fun initVersion(result: CheckVersionResult) {}

    override fun queryPopWindowInfoResult(result: List<MainBannerResult>) {}

    override fun queryCustomBackgroundResult(result: MainCustomBackgroundResult) {}

    override fun updateBanner(bannerList: List<MainBannerResult>) {
        if (mRefreshLayout != null && mRefreshLayout != null) {
            mRefreshLayout!!.setRefreshing(false)
        }
        BannerDaoImpl.insertBannerList(bannerList, 2)
        if (mHospitalItemTabHead != null) {
            mHospitalItemTabHead!!.updateBanner(bannerList)
        }
    }

    override fun updateMainBannerBottom(mainBannerBottomList: List<MainBannerResult>) {
        if (mHospitalItemTabHead != null) {
            mHospitalItemTabHead!!.updateMainBannerBottom(mainBannerBottomList)
        }
    }

    override fun updateHospitalBannerBottom(mainBannerBottomList: List<MainBannerResult>) {}

    override fun updateExercise(mainExerciseResult: MainExerciseResult) {}

    override fun updateHospitalItemCommunity(hospitalItemCommodityList: List<CategoryBean>) {
        if (mHospitalItemTabHead != null) {
            mHospitalItemTabHead!!.updateHospitalItemCommunity(hospitalItemCommodityList)
        }
    }

    override fun updateHospitalItem(hospitalItemList: List<ProjectBean>) {}

    override fun updateHospitalItemRecommentDation(hospitalItemRecommentDationList: List<MainItemRecommentResult>) {}

    override fun queryTabCategoryListResult(result: List<TabCategoryResult>) {
        if (mRefreshLayout != null && mRefreshLayout != null) {
            mRefreshLayout!!.setRefreshing(false)
        }
        ShowSuccessView()
        if (result.size > 0) {
            mTabCategoryList = result
            initMagicIndicator()
            initTabFragment()
        }
    }

    override fun queryTabHospitalItemListResult(hospitalItemList: List<ProjectBean>) {}

    override fun upDateLifeShopListResult(result: List<BeautyShopListResult>) {}
    override fun upDateLifeShopScreenResult(result: LifeShopScreenResult) {}
    override fun upDateHospitalSort(result: List<HospitalTagLebelSort>) {}
    override fun onFragmentFirstVisible() {
        upDateData()
    }

    @OnClick(
        R.id.tv_hospital_item_tab_top_city,
        R.id.iv_scan_hospital_item_tab,
        R.id.img_hospital_item_tab_message,
        R.id.tv_hospital_item_top_sarch
    )
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_hospital_item_tab_message -> {
                if (!UserInfoManager.CheckLogin(mContext)) {
                    return
                }
                ActivityTools.startActivity(mContext, MessageCenterActivity::class.java, false)
            }

            R.id.iv_scan_hospital_item_tab -> {
                PermissionUtil.getTakePhotoPermission(mContext, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        if (msg.what == 1) { //打开扫描页面
                            ActivityTools.startActivity(mContext, ScanCodeActivity::class.java, false)
                        } else if (msg.what == -2) {
                            VDialog.getDialogInstance().showCommonDialog(activity,
                                "请求权限",
                                "扫描二维码需要相机权限，请前往设置页面手动授权",
                                "取消",
                                "去设置",
                                handler,
                                null)
                        }
                    }
                })
            }

            R.id.tv_hospital_item_tab_top_city -> {
                val openIntent = Intent(mContext, OpenCityChoiseActivity::class.java)
                openIntent.putExtra("city", tvLocationProvince?.getText().toString())
                startActivityForResult(openIntent, 1)
            }

            R.id.tv_hospital_item_top_sarch -> {
                val bundle = Bundle()
                bundle.putBoolean("is_from_hospittal_tab", false)
                ActivityTools.startActivityBundle(mContext, MainSearchActivity::class.java, bundle, false)
            }

            else -> {
            }
        }
    }

    private fun getBanner() {
        val request: AllBinnerRequest = AllBinnerRequest()
        request.setCate_id("2")
        request.setProvince_id("" + SPUtils.getLocationProvinceId())
        if (mPresenter != null) {
            mPresenter!!.getAllBinnerRequest(request)
        }
    }

    private fun getBottomAds() {
        val request: AllBinnerRequest = AllBinnerRequest()
        request.setCate_id(MAIN_HOSPOTIL_BOTTOM_ADS)
        request.setProvince_id("" + SPUtils.getLocationProvinceId())
        if (mPresenter != null) {
            mPresenter!!.getMainBannerBottomRequest(request)
        }
    }

    //医美项目接口
    private fun getHospitalItemCommodity() {
        val request = TypeRequest()
        request.setType(0)
        if (mPresenter != null) {
            mPresenter!!.getHospitalItemAllTypeRequest(request)
        }
    }

    //首页tab医美项目 商品接口
    private fun getHositalItem(pager: Int) {
        val request = HospitalItemRequest()
        //分页请求的页码
        request.setPageNum(pager)
        //省份
        request.setProvinceId(SPUtils.getLocationProvinceId())
        request.setLng("" + SPUtils.getLocationCityLog().toString())
        request.setLat("" + SPUtils.getLocationCityLat().toString())
        request.setType(0)
        request.setIsDashboard(NO_DASHBOARD)
        if (mPresenter != null) {
            mPresenter!!.getHospitalItemRequest(request)
        }
    }

    protected override fun ErrorReLoad() {
        onFragmentFirstVisible()
    }

    override fun onLoadMoreRequested() {
        mCurrentPager++
        getHositalItem(mCurrentPager)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 1) {
            if (data == null) {
                return
            }
            val ProvinceName = data.getStringExtra("province_name")
            if (tvLocationProvince != null) {
                tvLocationProvince!!.setText(ProvinceName)
            }
            val openCityid = data.getIntExtra("province_id", -1)
            SPUtils.ModifyLocationCityId(openCityid)
            SPUtils.ModifyLocationCityName(ProvinceName)
            PLog.d("[onActivityResult]  select openCityid  is: $openCityid")
            upDateData()
            if (mainActivity != null) {
                mainActivity!!.refreshChoiceCity(2)
            }
        }
    }

    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            if (msg.what == 102) {
                val localIntent: Intent = Intent("android.settings.APPLICATION_DETAILS_SETTINGS")
                localIntent.setData(Uri.fromParts("package", App.getmAppContext().getPackageName(), null))
                startActivity(localIntent)
            }
            VDialog.getDialogInstance().closePw()
        }
    }

    companion object {
        const val NO_DASHBOARD = "0"
        const val MAIN_HOSPOTIL_ITEM = "2"
        const val MAIN_HOSPOTIL_BOTTOM_ADS = "6"
    }
}
