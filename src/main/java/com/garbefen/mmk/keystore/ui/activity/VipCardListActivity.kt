/*
 * Lists member cards page by page, with pull-to-refresh, load-more and a three-tab drop-down
 * filter: nearest, area and smart sort. Each filter choice is stored in a field (mSpaceType,
 * mCityId, mDistrictId or mSmartSortId) and then autoRequest shows the spinner and reloads from
 * page 1. queryCardList builds the request from those fields plus the saved location. The
 * presenter answers through queryMemberCardListResult, which uses mCurrentPage to decide whether
 * to replace rows, append them, show the empty view or end load-more. Tapping a card opens a web
 * detail page for that card's id.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.VipCardBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.VipCardListRequest
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult
import com.garbefen.mmk.keystore.mvp.cotract.MemberCardContract
import com.garbefen.mmk.keystore.mvp.model.MemberCardModel
import com.garbefen.mmk.keystore.mvp.presenter.MemberCardPresenter
import com.garbefen.mmk.keystore.ui.adapter.VipCardListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.AreaSelectView
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView
import com.garbefen.mmk.keystore.widget.dropdownmenu.DropDownMenu
import kotlinx.android.synthetic.main.activity_member_card_list.*

/**
 * 会员卡列表
 */
class VipCardListActivity : BaseAbstractActivity<MemberCardPresenter, MemberCardModel>(), MemberCardContract.View, SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener {
    // Id of the chosen sort option, sent as request.type; it stays null until a sort row is
    // tapped.
    private var mSmartSortId: String? = null
    // Set together with mDistrictId when an area is picked; both stay null until then.
    private var mCityId: String? = null
    private var mDistrictId: String? = null
    private val mDropDownMenuViews = ArrayList<View>()

    private var mCardAdapter: VipCardListAdapter? = null
    private var mRecyclerView: RecyclerView? = null

    private var mCurrentPage = 1
    private val mCardList = ArrayList<VipCardBean>()

    // Index of the highlighted sort row. The value -1 matches no position, so no row is
    // highlighted at first.
    private var mSelectOrderByPos = -1

    // Sent as space_type. It is "1" only while the first (nearest) tab is checked; picking an area
    // or a sort option resets it to "0".
    private var mSpaceType = "0"

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        builder.setTitle(getString(R.string.all_member_card))
        return builder
    }

    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    override fun onCreate() {
        ShowLoadingView()
        initRecyclerView()
        // Must follow initRecyclerView, because the drop-down menu takes mRecyclerView as its
        // content view.
        initDropDownMenu()
        srl_all_member_card.setColorSchemeColors(resources.getColor(R.color.colorPrimary))
        // autoRequest posts its work, so the refresh runs after addListener below has already
        // registered the listeners.
        autoRequest()
        addListener()

    }

    private fun initRecyclerView() {
        // Created in code rather than inflated, because it is passed to the drop-down menu as the
        // content view.
        mRecyclerView = RecyclerView(this)

        mRecyclerView?.setPadding(0, SystemUtil.dip2px(this, 10f), 0, 0)
        mRecyclerView?.itemAnimator = null
        mRecyclerView?.setHasFixedSize(true)
        mRecyclerView?.layoutManager = LinearLayoutManager(mContext)
        initAdapter()
        // Load-more fires once the user scrolls within 5 items of the end.
        mCardAdapter?.setPreLoadNumber(5)
        mCardAdapter?.setLoadMoreView(ProjectLoadMoreView())
        mRecyclerView?.adapter = mCardAdapter
    }

    private fun initAdapter() {
        mCardAdapter = VipCardListAdapter(mCardList)
    }

    private fun autoRequest() {
        // The post lets the layout pass happen first so the spinner can show. onRefresh then
        // resets the page to 1 and queries.
        srl_all_member_card.post {
            srl_all_member_card.isRefreshing = true

            onRefresh()
        }
    }

    private fun queryCardList() {
        val request = VipCardListRequest()
        request.lat = SPUtils.getLocationCityLat().toString()
        request.lng = SPUtils.getLocationCityLog().toString()
        request.page = mCurrentPage
        request.type = mSmartSortId
        request.space_type = mSpaceType
        request.city_id = mCityId
        request.district_id = mDistrictId
        request.province_id = SPUtils.getLocationProvinceId().toString()
        mPresenter.queryMemberCardListRequest(request)
    }

    override fun loadLayout(): Int {
        return R.layout.activity_member_card_list
    }

    private fun addListener() {
        srl_all_member_card.setOnRefreshListener(this)
        mCardAdapter?.setOnLoadMoreListener(this, mRecyclerView)
        ddm_all_member_card.addTabCheckListener(object : DropDownMenu.OnTabCheckListener {
            override fun onCheck(isCheck: Boolean, tabPosition: Int) {
                // Checking tab 0 gives "1". Unchecking it, or a check change on any other tab,
                // gives "0". Every change reloads from page 1.
                mSpaceType = if (tabPosition == 0 && isCheck) "1" else "0"
                autoRequest()
            }
        })
        mCardAdapter?.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
            override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                // Only positions inside the data list open a detail page.
                if (position < adapter.data.size) {
                    val bean = adapter.getItem(position) as VipCardBean
                    val bundle = Bundle()
                    // For example, a card with id 42 opens PLUS_VIP_DETAIL + "?id=42".
                    bundle.putString("web_url", WebUrlConstants.PLUS_VIP_DETAIL + "?id=" + bean.id)
                    ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity::class.java, bundle, false)
                }
            }

        })
    }

    override fun onRefresh() {
        mCurrentPage = 1
        queryCardList()
    }

    override fun onLoadMoreRequested() {
        // The page is advanced before the query, and queryMemberCardListResult treats any page
        // above 1 as an append.
        mCurrentPage++
        queryCardList()
    }

    override fun showLoading(msg: String?) {
    }

    override fun showErrorTip() {
    }

    override fun hideLoading() {
    }

    private fun initDropDownMenu() {
        //遮罩
        val masking = View(mContext)
        masking.setBackgroundResource(android.R.color.transparent)
        // A transparent view of zero size, so checking the first tab toggles the nearest filter
        // without opening a visible panel.
        masking.layoutParams = LinearLayoutCompat.LayoutParams(0, 0)
        //区域选择
        val areaSelectView = AreaSelectView(mContext)
        setAreaSelectData(areaSelectView)
        //智能排序
        val smartSortRecyclerView = RecyclerView(mContext)
        setSmartSortingData(smartSortRecyclerView)


        // The order must match the headers below: masking goes with 距离最近, areaSelectView with 全城
        // and the sort list with 智能排序.
        mDropDownMenuViews.add(masking)
        mDropDownMenuViews.add(areaSelectView)
        mDropDownMenuViews.add(smartSortRecyclerView)


        val headers = ArrayList<String>()
        headers.add("距离最近")
        headers.add("全城")
        headers.add("智能排序")

        // If mRecyclerView were null, the menu would never be set up.
        if (mRecyclerView != null) {
            ddm_all_member_card.setDropDownMenu(headers, mDropDownMenuViews, mRecyclerView)
        }
        // The first tab opens no panel, so its arrow is hidden.
        ddm_all_member_card.hideTabArrow(0)
    }

    /**
     * 区域选择
     */
    private fun setAreaSelectData(areaSelectView: AreaSelectView) {
        //渲染区域选择
        SPUtils.getLifeShopScreenResult()?.let {
            // Filled only when a saved screen result exists. The click listener below is added
            // either way.
            areaSelectView.initData(it)
        }
        areaSelectView.addOnClickListener(object : AreaSelectView.OnClickListener {
            // Shows the area name on the tab, closes the menu, drops the nearest filter, stores
            // the city and district ids and reloads page 1.
            override fun onClick(result: LifeShopScreenResult.CityBean.AreaBean) {
                ddm_all_member_card.setTabText(result.name)
                ddm_all_member_card.closeMenu()
                mSpaceType = "0"
                mCityId = result.city_id
                mDistrictId = result.id
                autoRequest()
            }

        })
    }

    /**
     * 设置智能排序的数据
     */
    private fun setSmartSortingData(recyclerView: RecyclerView) {
        SPUtils.getLifeShopScreenResult()?.let {
            // The sort panel is configured only when order_by is present; otherwise this
            // RecyclerView has no adapter and shows nothing.
            if (it.order_by != null) {
                val manager = LinearLayoutManager(mContext)
                manager.orientation = LinearLayoutManager.VERTICAL
                recyclerView.layoutManager = manager
                recyclerView.setBackgroundColor(resources.getColor(R.color.white))
                val orderByBeans = it.order_by
                val sortAdapter = object : BaseQuickAdapter<LifeShopScreenResult.OrderByBean, BaseViewHolder>(R.layout.layout_beautiful_life_choice_city_item, orderByBeans) {
                    override fun convert(helper: BaseViewHolder, item: LifeShopScreenResult.OrderByBean) {
                        helper.setText(R.id.tv_beautiful_life_choice_item_name, item.name)
                    }

                    // Colours only the row at mSelectOrderByPos with the select colour; every
                    // other row is reset to black, because views are recycled.
                    override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                        super.onBindViewHolder(holder, position)
                        if (position == mSelectOrderByPos) {
                            holder.setTextColor(R.id.tv_beautiful_life_choice_item_name, resources.getColor(R.color.beautiful_life_select_color))
                        } else {
                            holder.setTextColor(R.id.tv_beautiful_life_choice_item_name, resources.getColor(R.color.black_nomal))

                        }
                    }
                }
                recyclerView.adapter = sortAdapter
                sortAdapter.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View?, position: Int) {
                        // The index is stored before notifyDataSetChanged so that the rebind moves
                        // the highlight to the new row.
                        mSelectOrderByPos = position
                        sortAdapter.notifyDataSetChanged()
                        val bean = adapter.getItem(position) as LifeShopScreenResult.OrderByBean
                        ddm_all_member_card.setTabText(bean.name)
                        ddm_all_member_card.closeMenu()
                        mSmartSortId = bean.id
                        mSpaceType = "0"
                        autoRequest()

                    }

                })
            }
        }
    }

    // Called for every page response. Page 1 with no data shows the empty view. A later page with
    // no data calls loadMoreEnd. Page 1 with data replaces the list and turns off load-more if the
    // rows do not fill the screen. A later page with data is appended.
    override fun queryMemberCardListResult(datas: List<VipCardBean>?) {
        ShowSuccessView()
        srl_all_member_card.isRefreshing = false
        // Clears the load-more loading state before any branch, so a new load can start again.
        mCardAdapter?.loadMoreComplete()
        if (datas.isNullOrEmpty()) {
            if (mCurrentPage == 1) {
                mCardAdapter?.setEmptyView(R.layout.layout_no_doctor, mRecyclerView)
                mCardAdapter?.replaceData(mCardList)
            } else {
                mCardAdapter?.loadMoreEnd()
            }
        } else {
            if (mCurrentPage == 1) {
                mCardAdapter?.setNewData(datas)
                mCardAdapter?.disableLoadMoreIfNotFullPage(mRecyclerView)
            } else {
                mCardAdapter?.addData(datas)
            }
        }
    }
}
