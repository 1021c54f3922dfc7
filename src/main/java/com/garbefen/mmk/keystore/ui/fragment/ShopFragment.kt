/*
 * Shows the user's collected shops as a paged list with pull-to-refresh and load-more, and lets
 * them multi-select shops in an edit mode and cancel those collections. The data path is lazyLoad,
 * then onRefresh, then queryShopList, which sends a request to the collection presenter; the
 * answer arrives in queryShopCollectionListResult, which fills or extends mData. That list is the
 * one handed to ShopAdapter, so row state such as isChoosed is read straight from it when the
 * adapter is notified. Selection state is kept in three places that must stay in step: each row's
 * isChoosed flag, the shop ids in mCheckList, and mCheckedAllClick for the select-all box. A
 * cancel call goes through the presenter and then reloads page one, which resets all three.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.os.Bundle
import android.view.View
import android.widget.RelativeLayout

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.bean.ShopBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest
import com.garbefen.mmk.keystore.http.message.request.QueryCollectionRequest
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult
import com.garbefen.mmk.keystore.http.message.result.ServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopResult
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact
import com.garbefen.mmk.keystore.mvp.model.CollectionModel
import com.garbefen.mmk.keystore.mvp.presenter.CollectionPresenter
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyActivity
import com.garbefen.mmk.keystore.ui.adapter.ShopAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl

import java.util.ArrayList

class ShopFragment : BaseLazyFragment<CollectionPresenter, CollectionModel>(), CollectionContact.View,
        SwipeRefreshLayout.OnRefreshListener,
        BaseQuickAdapter.RequestLoadMoreListener,
        View.OnClickListener,
        BaseQuickAdapter.OnItemChildClickListener,
        BaseQuickAdapter.OnItemClickListener {

    /**
     * Created in initAdapter, so it stays null until initView has run.
     */
    private var mAdapter: ShopAdapter? = null
    /**
     * Mirrors the select-all icon; while true, appended pages are selected as they arrive.
     */
    private var mCheckedAllClick = false
    private var mIsEdit = false
    private var mSelectNum = 0
    /**
     * Backing list given to the adapter, so edits here show after notifyDataSetChanged.
     */
    private val mData: ArrayList<ShopBean> = arrayListOf()
    /**
     * One-based page index; page 1 means a fresh load that replaces the list.
     */
    private var mPage = 1
    private val mPageSize = 10
    /**
     * Shop ids of the selected rows, as strings; this list is sent as the ids to cancel.
     */
    private var mCheckList: ArrayList<String> = arrayListOf()

    companion object {
        // Attaches an empty arguments bundle so later code can read arguments without a null
        // check.
        fun getInstance(): ShopFragment {
            val fragment = ShopFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getLayoutResource(): Any {
        return R.layout.fragment_collection_shop
    }

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }

    override fun initView() {
        initAdapter()
    }

    /**
     * Data loads on first visibility, not in initView, so a hidden tab makes no request.
     */
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(activity)
        requireView().findViewById<RecyclerView>(R.id.rvRecyclerView).layoutManager = manager
        requireView().findViewById<RecyclerView>(R.id.rvRecyclerView).itemAnimator = null
        requireView().findViewById<RecyclerView>(R.id.rvRecyclerView).setHasFixedSize(true)
        mAdapter = ShopAdapter(mData)
        requireView().findViewById<RecyclerView>(R.id.rvRecyclerView).adapter = mAdapter
        requireView().findViewById<SwipeRefreshLayout>(R.id.srSwipeRefreshLayout).setOnRefreshListener(this)
        // Load-more is wired here, but onRefresh turns it off until a first page decides whether
        // more pages exist.
        mAdapter?.setOnLoadMoreListener(this, requireView().findViewById<RecyclerView>(R.id.rvRecyclerView))
        mAdapter?.setEmptyView(getEmptyView())
        // The edit bar stays hidden until a non-empty result arrives.
        requireView().findViewById<RelativeLayout>(R.id.rlEdit).visibility = View.GONE
        requireView().findViewById<AppCompatTextView>(R.id.tvEdit).setOnClickListener(this)
        requireView().findViewById<LinearLayoutCompat>(R.id.llAllChecked).setOnClickListener(this)
        requireView().findViewById<AppCompatTextView>(R.id.tvSettlement).setOnClickListener(this)
        mAdapter?.onItemClickListener = this
        mAdapter?.onItemChildClickListener = this
    }

    private fun initData() {
        onRefresh()
    }

    /**
     * Builds text such as the count of 12 shops in the label and passes it through StringUtil
     * before display.
     */
    private fun getTotal(total: Int) {
        val string = "您收藏了$total" + "个商户"
        requireView().findViewById<AppCompatTextView>(R.id.tvTotalNum).text = StringUtil.getSpannableStringBuilder(string)
    }

    private fun queryShopList() {
        val request = QueryCollectionRequest()
        request.page = mPage
        request.pageSize = mPageSize
        // Location values come from stored preferences and go with the request as longitude and
        // latitude.
        request.lng = SPUtils.getLocationCityLog()
        request.lat = SPUtils.getLocationCityLat()
        mPresenter.queryShopCollectionListRequest(request)
    }

    /**
     * Handles three cases: rows returned, an empty or null later page, and an empty or null first
     * page.
     */
    override fun queryShopCollectionListResult(result: ShopResult?) {
        // The spinner is stopped first so it ends on every branch, including empty results.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srSwipeRefreshLayout).isRefreshing = false
        if (result != null && !result.data.isNullOrEmpty()) {
            requireView().findViewById<RelativeLayout>(R.id.rlEdit).visibility = View.VISIBLE
            getTotal(result.total)
            if (mPage == 1) {
                // Page 1 replaces the list; the loop and clear below drop any selection left from
                // before the reload.
                mData.clear()
                mAdapter?.addData(result.data)
                // Total is the server's count over all pages: with 8 shops load-more stays off,
                // with 25 it turns on.
                if (result.total <= mPageSize) mAdapter?.setEnableLoadMore(false) else mAdapter?.setEnableLoadMore(true)
                mCheckedAllClick = false
                for (i in 0 until mData.size) {
                    mData[i].isChoosed = false
                }
                if (mCheckList.isNotEmpty()) mCheckList.clear()
                requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_normal)
            } else {
                mAdapter?.addData(result.data)
                // A short page marks the end: with page size 10, a page of 5 rows stops further
                // loads, a full page of 10 allows another.
                if (result.data.size < mPageSize) {
                    mAdapter?.loadMoreEnd()
                } else {
                    mAdapter?.loadMoreComplete()
                }
                // Once select-all is on, every appended page gets its rows selected too.
                if (mCheckedAllClick) selectPageAll()
            }
        } else if (result != null && mPage > 1) {
            // An empty later page only ends paging; the loaded items stay
            mAdapter?.loadMoreEnd()
        } else {
            // setEdit is used as a toggle here to leave edit mode and reset selection before the
            // bar is hidden.
            if (mIsEdit) setEdit()
            requireView().findViewById<RelativeLayout>(R.id.rlEdit).visibility = View.GONE
            requireView().findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.GONE
            // Clearing the list lets the adapter show the empty view set in initAdapter.
            mData.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }

    private fun getEmptyView(): View {
        // Inflated without a parent, so the adapter places it as its empty view.
        val view = layoutInflater.inflate(R.layout.layout_no_collection, null)
        val atvText = view.findViewById<AppCompatTextView>(R.id.atvText)
        val tvGoto = view.findViewById<AppCompatTextView>(R.id.tvGoto)
        atvText.text = "你还没有商户收藏，看看其他的吧"
        tvGoto.setOnClickListener {
            // Opens the shop-browsing screen from the application context.
            ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity::class.java, true)
        }
        return view
    }

    /**
     * Steps the page back so a retry asks for the same page: if page 2 fails, mPage returns to 1
     * and the next load-more asks for 2 again.
     */
    override fun queryProjectCollectionLoadMoreError() {
        if (mPage > 1) mPage--
        mAdapter?.loadMoreFail()
    }

    /**
     * Only rows not yet chosen are added, so ids already in mCheckList are not added twice.
     */
    private fun selectPageAll() {
        for (i in 0 until mData.size) {
            if (!mData[i].isChoosed) {
                mData[i].isChoosed = true
                mCheckList.add(mData[i].shop_id.toString())
                requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_selected)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Posted so the refresh spinner is set once the layout is attached; the page reset and
        // request run in the same posted block.
        requireView().findViewById<SwipeRefreshLayout>(R.id.srSwipeRefreshLayout).post {
            requireView().findViewById<SwipeRefreshLayout>(R.id.srSwipeRefreshLayout).isRefreshing = true
            mAdapter?.setEnableLoadMore(false)
            mPage = 1
            queryShopList()
        }
    }

    /**
     * The page is raised before the request; a failed load is undone in
     * queryProjectCollectionLoadMoreError.
     */
    override fun onLoadMoreRequested() {
        mPage++
        queryShopList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvEdit -> {
                setEdit()
            }
            R.id.llAllChecked -> {
                checkedAll()
            }
            R.id.tvSettlement -> {
                // Cancelling needs at least one selected shop, otherwise only a toast is shown.
                if (mCheckList.isNullOrEmpty()) {
                    ToastUitl.showShort("请先选择商户")
                } else {
                    getCollectionCancel()
                }
            }
        }
    }

    /**
     * Toggles edit mode; leaving it clears every selection so a later edit session starts empty.
     */
    private fun setEdit() {
        if (mIsEdit) {
            mIsEdit = false
            requireView().findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.GONE
            requireView().findViewById<AppCompatTextView>(R.id.tvEdit).text = "编辑"
            mAdapter?.setEditChecked(false)
            for (i in 0 until mData.size) {
                mData[i].isChoosed = false
            }
            mCheckList.clear()
            mAdapter?.notifyDataSetChanged()
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else {
            mIsEdit = true
            requireView().findViewById<RelativeLayout>(R.id.rlBottom).visibility = View.VISIBLE
            mAdapter?.setEditChecked(true)
            requireView().findViewById<AppCompatTextView>(R.id.tvEdit).text = "完成"
        }
    }

    /**
     * Rows with is_on equal to 1 open a detail web page with the shop id as the query parameter
     * outside edit mode; other rows react only in edit mode.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mData[position].is_on == 1) {
            if (mIsEdit) {
                setMultipleSelection(position)
            } else {
                val bundle = Bundle()
                bundle.putString("web_url", WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=" + mData[position].shop_id)
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity::class.java, bundle, false)
            }
        } else {
            if (mIsEdit) setMultipleSelection(position)
        }
    }

    /**
     * The checkbox area of a row toggles selection whatever the row's is_on value.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            R.id.llChecked -> {
                setMultipleSelection(position)
            }
        }
    }

    /**
     * Toggles one row's flag, the selected count and its id in mCheckList, then syncs the
     * select-all icon with how many rows are loaded.
     */
    private fun setMultipleSelection(position: Int) {
        val item = mData[position]
        if (!item.isChoosed) {
            mSelectNum++
            item.isChoosed = true
        } else {
            item.isChoosed = false
            mSelectNum--
        }
        if (mCheckList.contains(item.shop_id.toString())) {
            mCheckList.remove(item.shop_id.toString())
        } else {
            mCheckList.add(item.shop_id.toString())
        }
        // With 10 rows loaded, checking the 10th makes both sizes 10, so the icon shows all
        // selected and later pages get selected too.
        if (mCheckList.size == mData.size) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_selected)
            mCheckedAllClick = true
        } else if (mCheckList.size < mData.size) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else if (mCheckList.size == 0) {
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * Acts on loaded rows only; each loop touches only rows whose flag differs, which keeps
     * mCheckList free of duplicates and missing ids.
     */
    private fun checkedAll() {
        if (mCheckedAllClick) {
            mCheckedAllClick = false
            for (i in 0 until mData.size) {
                if (mData[i].isChoosed) {
                    mData[i].isChoosed = false
                    mCheckList.remove(mData[i].shop_id.toString())
                }
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_normal)
            mAdapter?.notifyDataSetChanged()
        } else {
            mCheckedAllClick = true
            for (i in 0 until mData.size) {
                if (!mData[i].isChoosed) {
                    mData[i].isChoosed = true
                    mCheckList.add(mData[i].shop_id.toString())
                }
            }
            requireView().findViewById<AppCompatImageView>(R.id.ivAllCheckBox).setImageResource(R.mipmap.ic_coll_checked_selected)
            mAdapter?.notifyDataSetChanged()
        }
    }

    /**
     * Sends every selected id in one request, with type fixed at 6.
     */
    private fun getCollectionCancel() {
        val request = CollectionCancelRequest()
        request.collectIds = mCheckList
        request.type = 6
        mPresenter.collectionCancel(request)
    }

    /**
     * Reloads from page 1 after a successful cancel; that page-1 result clears the selection and
     * the select-all state.
     */
    override fun collectionCancel() {
        ToastUitl.showShort("取消收藏成功")
        mPage = 1
        queryShopList()
    }

    /**
     * The shared collection contract also reports other collection kinds, which this shop view
     * ignores.
     */
    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {

    }

    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {

    }

    override fun queryServiceCollectionListResult(result: ServiceResult?) {

    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {

    }

    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {
    }

    /**
     * Loading and error callbacks do nothing here; the swipe spinner and adapter load states are
     * the only progress shown.
     */
    override fun showLoading(msg: String?) {

    }

    override fun hideLoading() {

    }

    override fun showErrorTip() {

    }
}
