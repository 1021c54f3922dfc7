/*
 * Shows a paged, filterable list of shops and opens a shop's web detail page when an item is
 * tapped. initView binds the adapter once and asks the presenter for page 1. Results come back
 * through upDateLifeShopListResult, which replaces or appends rows depending on mCurrentPager.
 * Filter state lives in mScreenBean and is shared by the click handler, the dialog-driven Handler
 * and the request builder. Every filter change resets the page to 1 before querying again, and
 * most other MainPagerContact.View callbacks are left empty.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.annotation.SuppressLint
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.View

import androidx.recyclerview.widget.RecyclerView

import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean
import com.garbefen.mmk.keystore.bean.CategoryBean
import com.garbefen.mmk.keystore.bean.MainItemRecommentResult
import com.garbefen.mmk.keystore.bean.ProjectBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.BeautifulLifeShopRequest
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.CheckVersionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalTagLebelSort
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.http.message.result.MainCustomBackgroundResult
import com.garbefen.mmk.keystore.http.message.result.MainExerciseResult
import com.garbefen.mmk.keystore.http.message.result.MessageCategoryInfoResult
import com.garbefen.mmk.keystore.http.message.result.TabCategoryResult
import com.garbefen.mmk.keystore.mvp.cotract.MainPagerContact
import com.garbefen.mmk.keystore.mvp.model.MainPagerModel
import com.garbefen.mmk.keystore.mvp.presenter.MainPagerPresenter
import com.garbefen.mmk.keystore.ui.adapter.BeautifulShopListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView
import com.garbefen.mmk.keystore.widget.VDialog
import kotlinx.android.synthetic.main.fragment_carefully_select_shop_item_list.view.*

import java.util.ArrayList

/**
 *  美丽生活精选门店
 */
class CarefullySelectShopsFragment : BaseHeaderViewPagerFragment<MainPagerPresenter, MainPagerModel>(), MainPagerContact.View, BaseQuickAdapter.RequestLoadMoreListener {

    /**
     * Created once in initBeautifulList and bound to the RecyclerView; after appends it holds all
     * loaded rows.
     */
    private var mBeautifulShopLisAdapter: BeautifulShopListAdapter? = null
    /**
     * One-based page number sent with each request; the value 1 tells the response handler to
     * replace the list rather than append to it.
     */
    private var mCurrentPager = 1
    /**
     * Holds only the latest page returned, because each response reassigns it; the adapter keeps
     * the accumulated rows.
     */
    private var mBeautifulShopLis: List<BeautyShopListResult> = ArrayList()
    /**
     * Current district, city, sort type and distance selections, read by queryBeautifulLifeList;
     * the Handler swaps in the instance posted by the filter dialogs.
     */
    private var mScreenBean = BeautifulLifeScreenBean()
    override fun getLayoutResource(): Any {
        return R.layout.fragment_carefully_select_shop_item_list
    }

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)

    }

    /**
     * The adapter must be bound before the first request so the response has a list to fill.
     */
    override fun initView() {
        ShowLoadingView()
        initBeautifulList()
        queryBeautifulLifeList()
    }

    /**
     * The null check keeps a repeated call from creating a second adapter or registering the
     * listeners again.
     */
    private fun initBeautifulList() {
        if (mBeautifulShopLisAdapter == null) {
            mBeautifulShopLisAdapter = BeautifulShopListAdapter(mBeautifulShopLis)
            mBeautifulShopLisAdapter?.loadMoreView = CustomLoadMoreView()
            mBeautifulShopLisAdapter?.setEnableLoadMore(true)
            mBeautifulShopLisAdapter?.setOnLoadMoreListener(this)
            // Removing the item animator stops change animations when whole pages are replaced.
            view!!.recyclerViewCareFulSelect.itemAnimator = null
            view!!.recyclerViewCareFulSelect.setHasFixedSize(true)
            mBeautifulShopLisAdapter?.bindToRecyclerView(view!!.recyclerViewCareFulSelect)
            // Builds the detail URL from the tapped row's id, e.g. id 42 gives BEAUTY_LIFE_DETAIL
            // + "?id=42", and opens it in the title-less H5 activity.
            mBeautifulShopLisAdapter!!.onItemClickListener = BaseQuickAdapter.OnItemClickListener { adapter, _, position ->
                val data: BeautyShopListResult = adapter.data[position] as BeautyShopListResult
                val bundle = Bundle()
                bundle.putString("web_url", WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=" + data.id)
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity::class.java, bundle, false)
            }
        }
    }

    /**
     * Combines the stored location (lat, lng, province) with the page counter and the filters in
     * mScreenBean into one request, so callers only need to set mCurrentPager and mScreenBean
     * first.
     */
    private fun queryBeautifulLifeList() {
        val request = BeautifulLifeShopRequest()
        request.lat = SPUtils.getLocationCityLat().toString()
        request.lng = SPUtils.getLocationCityLog().toString()
        request.page = mCurrentPager.toString()
        request.province_id = SPUtils.getLocationProvinceId().toString()
        request.district_id = mScreenBean.district_id
        request.city_id = mScreenBean.city_id
        request.type = mScreenBean.type
        request.space_type = mScreenBean.space_type
        mPresenter.queryLifeShopListRequest(request)
    }

    /**
     * Gives the header pager the list it scrolls, so header collapse follows the shop list.
     */
    override fun getScrollableView(): View {
        return view!!.recyclerViewCareFulSelect ?: RecyclerView(activity ?: App.mAppContext)
    }

    override fun hideLoading() {

    }

    override fun showLoading(msg: String) {

    }

    override fun showErrorTip() {
    }


    override fun updateBanner(beanList: MutableList<MainBannerResult>?) {

    }

    override fun updateExercise(mainExerciseResult: MainExerciseResult?) {

    }

    override fun updateMainBannerBottom(mainBannerBottomList: MutableList<MainBannerResult>?) {

    }

    override fun updateHospitalBannerBottom(mainBannerBottomList: MutableList<MainBannerResult>?) {

    }

    override fun upDateHospitalSort(result: MutableList<HospitalTagLebelSort>?) {

    }


    override fun queryTabCategoryListResult(result: MutableList<TabCategoryResult>?) {

    }

    /**
     * Tracing the cases: page 1 with rows replaces the data and turns off load-more when the rows
     * don't fill the screen; page 3 with rows appends them; page 1 with no rows shows the no-data
     * layout; page 3 with no rows ends load-more.
     */
    override fun upDateLifeShopListResult(result: List<BeautyShopListResult>?) {
        ShowSuccessView()
        result!!.run {
            if (isNotEmpty()) {
                mBeautifulShopLis = this
                // Clears the load-more footer's loading state before the rows change, so the next
                // scroll to the bottom can trigger another request.
                mBeautifulShopLisAdapter?.loadMoreComplete()
                if (mCurrentPager == 1) {
                    mBeautifulShopLisAdapter?.setNewData(mBeautifulShopLis)
                    mBeautifulShopLisAdapter?.disableLoadMoreIfNotFullPage()
                } else {
                    mBeautifulShopLisAdapter?.addData(mBeautifulShopLis)
                }
            } else {
                if (mCurrentPager == 1) {
                    mBeautifulShopLis = this
                    mBeautifulShopLisAdapter?.setEmptyView(R.layout.layout_common_nodata, view!!.recyclerViewCareFulSelect)
                    mBeautifulShopLisAdapter?.setNewData(mBeautifulShopLis)
                } else {
                    mBeautifulShopLisAdapter?.loadMoreEnd()
                }
            }
        }

    }

    override fun queryPopWindowInfoResult(result: MutableList<MainBannerResult>?) {

    }

    override fun updateHospitalItem(hospitalItemList: MutableList<ProjectBean>?) {

    }

    override fun queryMessageCategoryInfoResult(result: MessageCategoryInfoResult?) {

    }

    override fun queryCustomBackgroundResult(result: MainCustomBackgroundResult?) {

    }

    override fun initVersion(result: CheckVersionResult?) {
    }

    /**
     * The page is increased before the query because queryBeautifulLifeList reads mCurrentPager
     * and the response handler relies on it being above 1 to append.
     */
    override fun onLoadMoreRequested() {
        mCurrentPager++
        queryBeautifulLifeList()
    }


    override fun queryTabHospitalItemListResult(hospitalItemList: MutableList<ProjectBean>?) {
    }

    override fun updateHospitalItemCommunity(hospitalItemCommodityList: MutableList<CategoryBean>?) {
    }

    override fun updateHospitalItemRecommentDation(hospitalItemRecommentDationList: MutableList<MainItemRecommentResult>?) {
    }

    override fun upDateLifeShopScreenResult(result: LifeShopScreenResult?) {
    }

    /**
     * Receives filter choices from VDialog; msg.obj must be a BeautifulLifeScreenBean, and
     * whatever arrives replaces the fragment's filter state.
     */
    @SuppressLint("HandlerLeak")
    private val handle = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            mScreenBean = msg?.obj as BeautifulLifeScreenBean
            when (msg?.what) {
                // distance filter toggled
                49 -> {
                    // Same mapping as the distance button: off sets space_type "0" with the normal
                    // color, on sets "1" with the highlight color.
                    if (!mScreenBean.isIfDistanceShort) {
                        view!!.tv_distance_select_shop.setTextColor(resources.getColor(R.color.black_nomal))
                        mScreenBean.space_type = "0"
                    } else {
                        view!!.tv_distance_select_shop.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                        mScreenBean.space_type = "1"
                    }
                }
                // area chosen
                50 -> {
                    view!!.tv_choice_allcity_select_shop.text = mScreenBean.district_name
                    view!!.tv_choice_allcity_select_shop.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }
                // sort order chosen
                51 -> {
                    view!!.tv_choice_sort_select_shop.text = mScreenBean.type_name
                    view!!.tv_choice_sort_select_shop.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                }
            }
            // Every message, including unknown what values, reloads from page 1 with the new
            // filters.
            ShowLoadingView()
            mCurrentPager = 1
            queryBeautifulLifeList()
        }
    }

    /**
     * The area and sort buttons open a dialog only when screen options are cached in SPUtils, and
     * do nothing otherwise; the distance button toggles locally without a dialog.
     */
    @OnClick(R.id.ll_choice_allcity_select_shop, R.id.ll_choice_sort_select_shop, R.id.ll_distance_select_shop)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.ll_choice_allcity_select_shop -> {
                val screenData: LifeShopScreenResult? = SPUtils.getLifeShopScreenResult()
                if (screenData != null) {
                    VDialog.getDialogInstance()
                            .showBeautifulLifeChoiceAreaCity("距离最近", activity, screenData, mScreenBean, handle)
                }
            }

            R.id.ll_choice_sort_select_shop -> {
                val screenData: LifeShopScreenResult? = SPUtils.getLifeShopScreenResult()
                if (screenData != null) {
                    VDialog.getDialogInstance()
                            .showBeautifulLifeOrderByCity("距离最近", activity, screenData, mScreenBean, handle)
                }
            }

            R.id.ll_distance_select_shop -> {
                // Example: if the flag was false it becomes true, space_type becomes "1", the
                // label is highlighted, and page 1 is requested again.
                mScreenBean.isIfDistanceShort = !mScreenBean.isIfDistanceShort
                if (!mScreenBean.isIfDistanceShort) {
                    this.view!!.tv_distance_select_shop.setTextColor(resources.getColor(R.color.black_nomal))
                    mScreenBean.space_type = "0"
                } else {
                    this.view!!.tv_distance_select_shop.setTextColor(resources.getColor(R.color.beautiful_life_select_color))
                    mScreenBean.space_type = "1"
                }
                ShowLoadingView()
                mCurrentPager = 1
                queryBeautifulLifeList()
            }
        }
    }

}
