/*
 * Shows the paged list of projects a coupon can be used on, fetched through the presenter and
 * shown in a pull-to-refresh list with load-more. onCreate reads the coupon id, builds the
 * adapter, shows the base loading view, sends the first request and then wires the listeners.
 * Refresh sets mPage to 1 and load-more increments it; both then go through queryData. Results
 * arrive in queryCouponProjectListResult, which converts each HospitalItem to a ProjectBean and
 * then replaces or appends rows. mPage is the shared state that decides replace versus append, so
 * it must still hold the page that was requested when the result comes back.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.HospitalItem
import com.garbefen.mmk.keystore.bean.ProjectBean
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.request.CouponRequest
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult
import com.garbefen.mmk.keystore.mvp.cotract.CouponGoodsProjectContact
import com.garbefen.mmk.keystore.mvp.model.CouponGoodsProjectModel
import com.garbefen.mmk.keystore.mvp.presenter.CouponGoodsProjectPresent
import com.garbefen.mmk.keystore.ui.adapter.ProjectListAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView

import kotlinx.android.synthetic.main.activity_coupon_project.*

/**
 * Description: 可用项目券
 */
 class CouponProjectActivity : BaseAbstractActivity<CouponGoodsProjectPresent, CouponGoodsProjectModel>(), CouponGoodsProjectContact.View {

    // Created in initRecyclerView. Every later use goes through ?., so a call made before the
    // adapter exists is skipped without error.
    private var mAdapter: ProjectListAdapter? = null
    // Nothing in this class adds to this list, so converting it always yields null and the adapter
    // starts or resets with no rows.
    private var mProjectList = ArrayList<HospitalItem>()
    // One-based page index sent with each request and read back by the result handler.
    private var mPage = 1

    private var couponId: String? = null

    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder
            .setTitle("可使用卡券列表")
        return builder
    }

    override fun loadLayout(): Int = R.layout.activity_coupon_project

    override fun onCreate() {
        // Coupon id from the "id" extra. It is sent as-is in every request, even when it is null.
        couponId = intent.getStringExtra("id")
        // Must run before addListener, because addListener attaches its listeners through
        // mAdapter?. and would attach nothing if the adapter did not exist yet.
        initRecyclerView()
        ShowLoadingView()
        queryData()
        addListener()
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }

    private fun addListener() {
        refreshProject.setOnRefreshListener {
            mPage = 1
            queryData()
        }
        // The page is bumped before the query, so after page 1 the next request asks for page 2.
        mAdapter?.setOnLoadMoreListener({
            mPage++
            queryData()
        }, recyclerViewProject)
        mAdapter?.setOnItemClickListener { adapter, _, position ->
            val bean = adapter.getItem(position) as ProjectBean?
            bean?.let {
                // Only the id is copied. The detail screen receives this HospitalItem under the
                // key HospitalItem's simple class name.
                val hospitalItem = HospitalItem()
                hospitalItem.id = bean.id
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

    private fun queryData() {
        val couponRequest = CouponRequest().apply {
            id = couponId
            page = mPage
            // Each request asks for ten rows.
            pageSize = 10
            // Kotlin's toString on a null value yields the text "null", so missing coordinates are
            // sent as that string rather than omitted.
            lng = SPUtils.getLocationCityLog().toString()
            lat = SPUtils.getLocationCityLat().toString()
            user_id = UserInfoDaoImpl.queryUserId()
        }
        mPresenter.queryCouponProjectListRequest(couponRequest)
    }


    private fun initRecyclerView() {
        mAdapter = ProjectListAdapter(hospitalItemToProjectBean(mProjectList))
        mAdapter?.setLoadMoreView(ProjectLoadMoreView())
        recyclerViewProject.adapter = mAdapter
    }

    private fun hospitalItemToProjectBean(hospitalItemList: List<HospitalItem>?): List<ProjectBean>? {
        // Returns null for null or empty input. Callers pass that null straight to setNewData, and
        // use !! only after checking that the data is non-empty.
        if (hospitalItemList.isNullOrEmpty()) return null
        val list = ArrayList<ProjectBean>()
        hospitalItemList.forEach { hospitalItem ->
            val projectBean = ProjectBean().apply {
                id = hospitalItem.id
                activityStatus = hospitalItem.activity_status
                address = hospitalItem.address
                appointmentPeoples = hospitalItem.appointment_peoples
                bc_id = hospitalItem.bc_id
                deductionCredit = hospitalItem.deduction_credit
                descript = hospitalItem.descript
                discounts = hospitalItem.discounts
                distance = hospitalItem.distance
                hospitalId = hospitalItem.hospital_id
                hospitalsName = hospitalItem.hospitals_name
                image = hospitalItem.image
                insuranceIsSet = hospitalItem.insurance_is_set
                isRepair = hospitalItem.is_repair
                name = hospitalItem.name
                plusTitle = hospitalItem.plus_title
                projectPrice = hospitalItem.project_price
                status = hospitalItem.status
                tagName = hospitalItem.tag_name
                deductionMethod = hospitalItem.deduction_method
                deductionCredit = hospitalItem.deduction_credit
            }
            list.add(projectBean)
        }
        return list
    }

    override fun queryCouponProjectListResult(result: HospitalItemListResult?) {
        // Both indicators are stopped first, whatever the result turns out to be.
        refreshProject.isRefreshing = false
        mAdapter?.loadMoreComplete()
        // For example, a page-1 result with 7 items replaces the rows. A page-3 result with 7
        // items appends them. An empty page-3 result ends load-more.
        if (result != null && result.data != null && result.data.size > 0) {
            if (mPage == 1) {
                mAdapter?.setNewData(hospitalItemToProjectBean(result.data))
                // Turns load-more off when the first page does not fill the RecyclerView.
                mAdapter?.disableLoadMoreIfNotFullPage(recyclerViewProject as RecyclerView?)
            } else {
                // The non-empty check above guarantees that the conversion is not null here.
                mAdapter?.addData(hospitalItemToProjectBean(result.data)!!)
            }
        } else {
            if (mPage == 1) {
                // An empty first page clears the rows and shows the no-project layout inside the
                // refresh layout.
                mAdapter?.setNewData(hospitalItemToProjectBean(mProjectList))
                mAdapter?.setEmptyView(
                    R.layout.layout_no_coupon_project,
                    refreshProject as SwipeRefreshLayout
                )
            } else {
                mAdapter?.loadMoreEnd()
            }
        }
        // Switches the base view from loading to content for every outcome, including an empty
        // list.
        ShowSuccessView()
    }

    // Part of the shared contract; this screen does not request goods, so it is left empty.
    override fun queryCouponGoodsListResult(result: IntergralMallItemListResult?) {

    }

}
