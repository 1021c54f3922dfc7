/*
 * Shows the user's paged list of service collections with pull-to-refresh, load-more, an edit mode
 * for picking several rows, and cancelling the picked collections in one request. Requests go out
 * through queryServiceList to CollectionPresenter, and the page that comes back lands in
 * queryServiceCollectionListResult. That method fills the shared mData list behind ServiceAdapter
 * and resets or extends the selection. Selection lives in three places that must stay in step:
 * each ServiceBean's isChoosed flag, the shop_id strings in mCheckList, and mCheckedAllClick with
 * its select-all icon. After a successful cancel, page 1 is fetched again.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.bean.ServiceBean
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
import com.garbefen.mmk.keystore.ui.adapter.ServiceAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import kotlinx.android.synthetic.main.fragment_collection_service.*

class ServiceFragment : BaseLazyFragment<CollectionPresenter, CollectionModel>(),
    CollectionContact.View,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener,
    BaseQuickAdapter.OnItemClickListener {

    // True while select-all is on; it also makes every later appended page get selected when it
    // arrives.
    private var mCheckedAllClick = false//全选
    private var mIsEdit = false //顶部编辑按钮
    private var mSelectNum = 0
    private var mData = arrayListOf<ServiceBean>()
    // The adapter wraps mData itself, so clear() and flag changes on mData alter what it shows,
    // but only after a notify call.
    private val mAdapter by lazy { ServiceAdapter(mData) }
    // One-based page number, raised before each load-more request and lowered again when that
    // request fails.
    private var mPage = 1 //第几页数据
    private val mPageSize = 10 //1页数据
    // shop_id of each selected row, sent as collectIds when cancelling.
    private var mCheckList = arrayListOf<String>()

    companion object {
        // Attaches an empty Bundle, so arguments is never null for instances made here.
        fun getInstance(): ServiceFragment {
            val itemFragment = ServiceFragment()
            val bundle = Bundle()
            itemFragment.arguments = bundle
            return itemFragment
        }
    }

    override fun getLayoutResource(): Any = R.layout.fragment_collection_service


    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }

    override fun initView() {
        initAdapter()
    }

    // Loading starts here instead of in initView, and goes through onRefresh so the first fetch
    // asks for page 1 and shows the spinner.
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    private fun initAdapter() {
        rvRecyclerView.layoutManager = LinearLayoutManager(activity)
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        rvRecyclerView.adapter = mAdapter
        srSwipeRefreshLayout.setOnRefreshListener(this)
        // Load-more is bound to rvRecyclerView but stays off until the first page shows that the
        // total exceeds one page.
        mAdapter.setOnLoadMoreListener(this, rvRecyclerView)
        mAdapter.emptyView = getEmptyView()
        // The edit bar stays hidden until a non-empty result arrives.
        rlEdit.visibility = View.GONE
        tvEdit.setOnClickListener(this)
        llAllChecked.setOnClickListener(this)
        tvSettlement.setOnClickListener(this)
        mAdapter.onItemClickListener = this
        mAdapter.onItemChildClickListener = this
    }


    private fun initData() {
        onRefresh()
    }

    // The answer is handled in queryServiceCollectionListResult, which reads mPage to decide
    // whether to replace or append rows.
    private fun queryServiceList() {
        val request = QueryCollectionRequest()
        request.page = this.mPage
        request.pageSize = this.mPageSize
        mPresenter.queryServiceCollectionListRequest(request)
    }

    // For a total of 12 this builds "您收藏了12个服务" before StringUtil styles it.
    private fun getTotal(total: Int) {
        val totalStr = "您收藏了" + total.toString() + "个服务"
        tvTotalNum.text = StringUtil.getSpannableStringBuilder(totalStr)
    }

    // A null result means the request failed and an empty list means no rows. Past page 1 these
    // fail or end load-more; on page 1 the list is emptied, edit mode is closed and both bars are
    // hidden so the empty view shows.
    override fun queryServiceCollectionListResult(result: ServiceResult?) {
        srSwipeRefreshLayout.isRefreshing = false
        val list = result?.data
        mData.apply {
            if (result == null || list.isNullOrEmpty()) {
                if (mPage > 1) {
                    if (result == null) {
                        // Rolls the page back so the next load-more asks for the same page: if
                        // page 3 fails, mPage returns to 2 and the next request raises it to 3
                        // again.
                        mPage -= 1
                        mAdapter.loadMoreFail()
                    } else {
                        mAdapter.loadMoreEnd()
                    }
                    return@apply
                }
                // Closing edit mode through setEdit also clears the flags, mCheckList and the
                // select-all icon.
                if (mIsEdit) {
                    setEdit()
                }
                rlEdit.visibility = View.GONE
                rlBottom.visibility = View.GONE
                this.clear()
                mAdapter.notifyDataSetChanged()
                return@apply
            }
            rlEdit.visibility = View.VISIBLE
            getTotal(result.total)
            if (mPage == 1) {
                this.clear()
                mAdapter.addData(list!!)
                // Page 1 decides whether paging is possible: with mPageSize 10, a total of 10
                // turns load-more off and a total of 11 turns it on.
                if (result.total <= mPageSize) {
                    mAdapter.isEnableLoadMore = false
                } else {
                    mAdapter.isEnableLoadMore = true
                }
                // A fresh first page drops any earlier selection, so the new beans' flags and
                // mCheckList are reset together.
                mCheckedAllClick = false
                for (i in this) {
                    i.isChoosed = false
                }

                // 清空列表
                if (mCheckList.isNotEmpty()) {
                    this@ServiceFragment.mCheckList.clear()
                }
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            } else {
                mAdapter.addData(list!!)
                // A page shorter than mPageSize is treated as the last one. Select-all is extended
                // to the newly added rows of every appended page.
                if (list.size < mPageSize) {
                    // A page shorter than mPageSize is treated as the last one.
                    mAdapter.loadMoreEnd()
                } else {
                    mAdapter.loadMoreComplete()
                }
                if (mCheckedAllClick) {
                    selectPageAll()
                }
            }

        }
    }

    // Built once in initAdapter; its button opens LifeBeautyActivity using the application
    // context.
    private fun getEmptyView(): View {
        val emptyView = layoutInflater.inflate(R.layout.layout_no_collection, null)
        val text = emptyView.findViewById<AppCompatTextView>(R.id.atvText)
        val tvGoto = emptyView.findViewById<AppCompatTextView>(R.id.tvGoto)
        text.text = "你还没有服务收藏，看看其他的吧"
        tvGoto.setOnClickListener {
            ActivityTools.startActivity(App.getmAppContext(), LifeBeautyActivity::class.java, true)
        }
        return emptyView
    }

    // Same rollback as a null result; the guard keeps mPage from dropping below 1.
    override fun queryProjectCollectionLoadMoreError() {
        if (mPage > 1) {
            mPage -= 1
        }
        mAdapter.loadMoreFail()
    }

    // Marks only rows not yet chosen, rows just appended among them, so no shop_id enters
    // mCheckList twice.
    private fun selectPageAll() {
        mData.apply {
            for (i in 0 until mData.size) {
                if (!mData[i].isChoosed) {
                    mData[i].isChoosed = true
                    mCheckList.add(mData[i].shop_id)
                    ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
                }
            }
        }
        mAdapter.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // The reset runs inside post, so it happens later on the layout's queue. Load-more is
        // switched off first so a pending page request cannot mix with the reset to page 1.
        srSwipeRefreshLayout.post {
            srSwipeRefreshLayout.isRefreshing = true
            mAdapter.isEnableLoadMore = false
            mPage = 1
            queryServiceList()
        }
    }

    override fun onLoadMoreRequested() {
        // The page number moves before the request; the failure paths move it back.
        mPage += 1
        queryServiceList()
    }

    override fun onClick(p0: View?) {
        when (p0?.id) {
            R.id.tvEdit -> {//编辑按钮
                setEdit()
            }
            R.id.llAllChecked -> {//全选按钮
                checkedAll()
            }
            // A cancel needs at least one selected id.
            R.id.tvSettlement -> {//取消收藏
                if (mCheckList.isEmpty()) {
                    ToastUitl.showShort("请先选择服务")
                    return
                }
                getCollectionCancel()
            }
        }
    }

    // Leaving edit mode clears all selection state. Entering it only shows the bottom bar and the
    // row checkboxes, with nothing selected yet.
    private fun setEdit() {
        if (mIsEdit) {
            mIsEdit = false
            rlBottom.visibility = View.GONE
            tvEdit.text = "编辑"
            mAdapter.setEditChecked(false)
            for (i in mData) {
                i.isChoosed = false
            }
            mCheckList.clear()
            mAdapter.notifyDataSetChanged()
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else {
            mIsEdit = true
            rlBottom.visibility = View.VISIBLE
            mAdapter.setEditChecked(true)
            tvEdit.text = "完成"
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Rows with status 1 open their detail page when not editing; rows with any other status
        // do nothing outside edit mode.
        if (mData[position].status == 1) {//打开
            if (mIsEdit) {//在编辑状态
                setMultipleSelection(position)
            } else {//非编辑状态则进入服务详情
                // shop_id is passed as serviceId and life_shop_id as shopId.
                val webUrl = WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + mData[position].shop_id + "&shopId=" + mData[position].life_shop_id
                val mBundle = Bundle()
                mBundle.putString("web_url", webUrl)
                ActivityTools.startActivityBundle(activity, CommonH5WithTitleActivity::class.java, mBundle, false)
            }
        } else if (mIsEdit) {
            //未打开的服务只在编辑状态下可选择
            setMultipleSelection(position)
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            // The checkbox area toggles selection directly, without checking mIsEdit.
            R.id.llChecked -> {//前面选择图标的点击事件
                setMultipleSelection(position)
            }
        }
    }


    // Toggles the row's flag and its id in mCheckList together, then matches select-all to whether
    // every row is chosen. With 3 rows, choosing the third makes mCheckList size 3, so the icon
    // turns selected and mCheckedAllClick becomes true; deselecting one drops the size to 2 and
    // clears both.
    private fun setMultipleSelection(position: Int) {
        val goods = mData[position]
        if (!goods.isChoosed) {//如果没有选中则添加
            mSelectNum += 1
            goods.isChoosed = true
        } else if (goods.isChoosed) {//如果已选中，则取消选中
            goods.isChoosed = false
            mSelectNum -= 1
        }
        if (mCheckList.contains(goods.shop_id)) {
            mCheckList.remove(goods.shop_id)
        } else {
            mCheckList.add(goods.shop_id)
        }
        if (mCheckList.size == mData.size) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            mCheckedAllClick = true
        } else if (mCheckList.size < mData.size) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else if (mCheckList.size == 0) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        }
        mAdapter.notifyDataSetChanged()
    }


    /**
     * 全选按钮
     */
    private fun checkedAll() {
        // When select-all is on, it clears every chosen row and removes its id; otherwise it
        // chooses each unchosen row and adds its id, so ids are never added twice.
        if (mCheckedAllClick) {//判断全选框的状态 true为全选状态
            mCheckedAllClick = false
            for (i in mData.indices)
                if (mData[i].isChoosed) {
                    mData[i].isChoosed = false
                    mCheckList.remove(mData[i].shop_id)
                }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mAdapter.notifyDataSetChanged()
        } else {//全选点击事件
            mCheckedAllClick = true
            for (i in mData.indices) {
                if (!mData[i].isChoosed) {
                    mData[i].isChoosed = true
                    mCheckList.add(mData[i].shop_id)
                }
            }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            mAdapter.notifyDataSetChanged()
        }
    }

    private fun getCollectionCancel() {
        val request = CollectionCancelRequest()
        // The request gets the selection list itself as collectIds.
        request.collectIds = this.mCheckList
        request.type = 3
        mPresenter.collectionCancel(request)
    }

    // Page 1 is reloaded without onRefresh, so no spinner shows. The result handler then resets
    // the flags and clears mCheckList.
    override fun collectionCancel() {
        ToastUitl.showShort("取消收藏成功")
        mPage = 1
        queryServiceList()
    }

    // The loading and error hooks do nothing here; the refresh spinner and the adapter's load-more
    // states are the only feedback.
    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }

    // This screen lists services only, so the results for the other collection types are ignored.
    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {

    }

    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {

    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {

    }

    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {

    }

    override fun queryShopCollectionListResult(result: ShopResult?) {

    }
}
