/*
 * Lists, page by page, the goods a given coupon can be used on, with pull-to-refresh and
 * load-more. onCreate reads the coupon id from the "id" extra, sets up the adapter, shows the
 * loading view, sends the first request and attaches listeners. The presenter answers through
 * queryCouponGoodsListResult. mPage is the shared state: refresh resets it to 1, load-more raises
 * it before each request, and the result handler reads it to choose between replacing and
 * appending. Tapping an item opens IntergralMallDetailActivity with that item's goods id.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.request.CouponRequest
import com.garbefen.mmk.keystore.http.message.result.HospitalItemListResult
import com.garbefen.mmk.keystore.http.message.result.IntergralMallItemListResult
import com.garbefen.mmk.keystore.mvp.cotract.CouponGoodsProjectContact
import com.garbefen.mmk.keystore.mvp.model.CouponGoodsProjectModel
import com.garbefen.mmk.keystore.mvp.presenter.CouponGoodsProjectPresent
import com.garbefen.mmk.keystore.ui.adapter.IntegralMallGoodsAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView
import kotlinx.android.synthetic.main.activity_coupon_goods.*

/**
 * 卡券列表
 */
class CouponGoodsActivity : BaseAbstractActivity<CouponGoodsProjectPresent, CouponGoodsProjectModel>(),
    CouponGoodsProjectContact.View {
    // Nothing is added to this list here. It is the empty list given to the adapter at startup and
    // again when the first page comes back empty.
    private var mGoodsList: ArrayList<IntegralGoodsBean> = java.util.ArrayList()
    // Pages start at 1, and page 1 means replace rather than append.
    private var mPage = 1
    private var mAdapter: IntegralMallGoodsAdapter? = null
    private var couponId: String? = null
    override fun loadLayout(): Int = R.layout.activity_coupon_goods

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("可使用卡券列表")
        return builder
    }

    override fun onCreate() {
        // May be null; it is sent unchanged as the request id.
        couponId = intent.getStringExtra("id")
        initRecyclerView()
        ShowLoadingView()
        queryData()
        // Runs after initRecyclerView, because the mAdapter?. calls would be skipped while the
        // adapter is null.
        addListener()
    }

    private fun addListener() {
        refreshGoods.setOnRefreshListener(object : SwipeRefreshLayout.OnRefreshListener {
            override fun onRefresh() {
                mPage = 1
                queryData()
            }
        })

        mAdapter?.setOnLoadMoreListener(object : BaseQuickAdapter.RequestLoadMoreListener {
            override fun onLoadMoreRequested() {
                // Raised before the request, so the result handler sees a page above 1 and
                // appends.
                mPage++
                queryData()
            }

        }, recyclerViewGoods)

        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val item = adapter.getItem(position) as IntegralGoodsBean?
            if (item != null) {
                val bundle = Bundle()
                // The detail screen gets the item id as an Int under "goods_id".
                bundle.putInt("goods_id", item.id)
                ActivityTools.startActivityBundle(
                    this@CouponGoodsActivity,
                    IntergralMallDetailActivity::class.java,
                    bundle,
                    false
                )
            }
        }

    }

    private fun queryData() {
        val request = CouponRequest()
        request.id = couponId
        request.page = mPage
        // Ten items per page.
        request.pageSize= 10
        request.user_id = UserInfoDaoImpl.queryUserId()
        // The stored longitude and latitude are sent as strings.
        request.lng = SPUtils.getLocationCityLog().toString()
        request.lat = SPUtils.getLocationCityLat().toString()
        mPresenter.queryCouponGoodsListRequest(request)
    }

    private fun initRecyclerView() {
        mAdapter = IntegralMallGoodsAdapter(this, mGoodsList)
        mAdapter?.setLoadMoreView(ProjectLoadMoreView())
        recyclerViewGoods.adapter = mAdapter
    }

    override fun initPresenter() {
        // Hands this activity and the model to the presenter, which queryData then calls through.
        mPresenter.setVM(this, this, mModel)
    }

    override fun showLoading(msg: String) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }

    override fun queryCouponGoodsListResult(result: IntergralMallItemListResult?) {
        // The refresh spinner and the load-more state are cleared on every result, including an
        // empty or null one.
        refreshGoods?.isRefreshing = false
        mAdapter?.loadMoreComplete()
        if (null != result && null != result.data && result.data.size > 0) {
            if (mPage == 1) {
                mAdapter?.setNewData(result.data)
                // If the first page does not fill the screen, load-more is turned off so the
                // footer cannot request page 2.
                mAdapter?.disableLoadMoreIfNotFullPage(recyclerViewGoods)
            } else {
                mAdapter?.addData(result.data)
            }
        } else {
            if (mPage == 1) {
                // An empty first page clears the list and shows the no-coupon-goods empty view
                // inside the refresh layout.
                mAdapter?.setNewData(mGoodsList)
                mAdapter?.setEmptyView(R.layout.layout_no_coupon_goods, refreshGoods)
            } else {
                // An empty later page ends load-more. With 23 items, page 3 appends 3, and the
                // next scroll asks for page 4, which returns nothing and ends loading.
                mAdapter?.loadMoreEnd()
            }
        }

        // The success view is shown after every result, whether or not data arrived.
        ShowSuccessView()
    }

    override fun queryCouponProjectListResult(result: HospitalItemListResult?) {
    }

}
