/*
 * Shows the user's collected projects as a paged list with pull-to-refresh and load-more, and lets
 * them pick entries in an edit mode and cancel those collections in bulk. Loading starts lazily:
 * lazyLoad calls initData, which runs onRefresh; that resets mPage to 1 and asks the presenter for
 * a page, and the answer comes back through queryProjectCollectionListResult or
 * queryProjectCollectionLoadMoreError. Selection is kept in two places, each ProjectBean's
 * isChoosed flag and mCheckList of id strings, and the selection methods update both together with
 * the select-all icon and mCheckedAllClick. A successful bulk cancel reloads page 1, which also
 * clears the selection.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.os.Bundle
import android.util.Log
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.google.gson.Gson
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.bean.HospitalItem
import com.garbefen.mmk.keystore.bean.ProjectBean
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest
import com.garbefen.mmk.keystore.http.message.request.CollectionProjiectRequest
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult
import com.garbefen.mmk.keystore.http.message.result.ServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopResult
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact
import com.garbefen.mmk.keystore.mvp.model.CollectionModel
import com.garbefen.mmk.keystore.mvp.presenter.CollectionPresenter
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.adapter.CollectionProjectListAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import kotlinx.android.synthetic.main.fragment_collection_projiect.*

class ProjiectFragment :
    BaseLazyFragment<CollectionPresenter, CollectionModel>(), CollectionContact.View,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener,
    BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    companion object {
        fun getInstance() = ProjiectFragment().apply { arguments = Bundle() }
    }

    // True while edit mode is on; only setEdit changes it, and it also shows or hides the bottom
    // bar and the adapter's checkboxes.
    private var mIsEdit = false
    // True when every loaded row counts as selected, whether by the select-all control or by
    // picking rows one by one; while it is set, rows from later pages are selected as they arrive.
    private var mCheckedAllClick = false
    // Counts rows picked one at a time in setMultipleSelection; select-all, clearing and reloads
    // do not change it.
    private var mSelectNum: Int = 0
    // Backing list shared with the adapter, so clearing or editing it and then notifying the
    // adapter changes what the list shows.
    private var mData = ArrayList<ProjectBean>()
    private val mAdapter by lazy {
        CollectionProjectListAdapter(mData)
    }
    // One-based page number sent with each request; raised before a load-more request and lowered
    // again if that request fails.
    private var mPage = 1
    private val mPageSize = 10
    // Ids of the selected rows as strings, handed to the cancel request as the ids to remove.
    private var mCheckList = arrayListOf<String>()

    override fun getLayoutResource(): Any = R.layout.fragment_collection_projiect

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }

    override fun initView() {
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    // Connects the list, the refresh and load-more listeners, the empty view and the click
    // handlers; the edit bar stays hidden until a non-empty first page arrives.
    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        rvRecyclerView.layoutManager = layoutManager
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        rvRecyclerView.adapter = mAdapter
        srSwipeRefreshLayout.setOnRefreshListener(this)
        mAdapter?.setOnLoadMoreListener(this, rvRecyclerView)
        mAdapter?.emptyView = getEmptyView()
        rlEdit.visibility = View.GONE
        tvEdit.setOnClickListener(this)
        llAllChecked.setOnClickListener(this)
        tvSettlement.setOnClickListener(this)

        mAdapter?.onItemClickListener = this
        mAdapter?.onItemChildClickListener = this

    }

    private fun initData() {
        onRefresh()
    }

    private fun queryProjectList() {
        val request = CollectionProjiectRequest()
        request.pageNum = mPage
        request.pageSize = mPageSize
        // Coordinates come from SPUtils and are sent in their string form.
        request.lng = SPUtils.getLocationCityLog().toString()
        request.lat = SPUtils.getLocationCityLat().toString()
        mPresenter.queryProjectCollectionListRequest(request)
    }

    /**
     * 显示收藏的项目总数
     */
    private fun getTotal(total: Int) {
        // The total is placed between the two fixed parts of the text, so a count of 5 yields that
        // sentence with 5 in the middle, before it is styled for display.
        val str = "您收藏了" + total + "个项目"
        tvTotalNum.text = StringUtil.getSpannableStringBuilder(str)
    }


    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {
        srSwipeRefreshLayout.isRefreshing = false
        // An empty or null result on a later page only ends load-more. On page 1 it leaves edit
        // mode, clears the list and hides both the edit and bottom bars, returning before the
        // total is shown.
        if (result == null || result.list.isNullOrEmpty()) {
            if (mPage > 1) {
                mAdapter?.loadMoreEnd()
                return
            }
            if (mIsEdit) setEdit()
            rlEdit.visibility = View.GONE
            rlBottom.visibility = View.GONE
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            return
        } else {
            rlEdit.visibility = View.VISIBLE
        }
        // From here the result has items; count is the total across all pages and drives the
        // header text.
        getTotal(result.count)
        if (mPage == 1) {
            // Page 1 replaces the list, so mData is emptied before the new rows are added.
            mData.clear()
            mAdapter?.addData(result.list)

            // With a page size of 10, a count of 10 turns load-more off, while 11 turns it on so a
            // second page can be asked for.
            if (result.count <= mPageSize) {
                mAdapter?.setEnableLoadMore(false)
            } else {
                mAdapter?.setEnableLoadMore(true)
            }
            // A fresh first page starts with nothing selected: the flag, every row's isChoosed,
            // mCheckList and the select-all icon are all reset.
            mCheckedAllClick = false
            for (i in 0 until mData.size) {
                mData[i].isChoosed = false
            }
            if (mCheckList.isNotEmpty()) {
                mCheckList.clear()
            }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
        } else {
            mAdapter?.addData(result.list)
            // If select-all was on, the rows just added are selected too, so the all-selected
            // state stays true.
            if (mCheckedAllClick) {
                selectPageAll()
            }
            // A short page, such as 7 rows out of 10, ends load-more; a full page leaves it open
            // for the next request.
            if (result.list.size < mPageSize) {
                mAdapter?.loadMoreEnd()
            } else {
                mAdapter?.loadMoreComplete()
            }
        }
    }

    private fun getEmptyView(): View {
        // Shown by the adapter when the list is empty; its button opens MainActivity with
        // main_pager_jumposition set to 1.
        val view = layoutInflater.inflate(R.layout.layout_no_collection, null)
        val tvText: AppCompatTextView = view.findViewById(R.id.atvText)
        val tvGoto: AppCompatTextView = view.findViewById(R.id.tvGoto)
        tvText.text = "你还没有项目收藏，看看其他的吧"
        tvGoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("main_pager_jumposition", 1)
                ActivityTools.startActivityBundle(activity, MainActivity::class.java, bundle, true)
            }
        })
        return view
    }

    override fun queryProjectCollectionLoadMoreError() {
        // Stepping the page back lets the next load-more attempt ask for the same page again; page
        // 1 is never lowered.
        if (mPage > 1) mPage--
        mAdapter.loadMoreFail()
    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {
    }

    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {
    }

    override fun queryServiceCollectionListResult(result: ServiceResult?) {
    }

    override fun queryShopCollectionListResult(result: ShopResult?) {
    }

    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {
    }

    /**
     * 全选中当前页面的数据
     */
    private fun selectPageAll() {
        // Only rows not yet chosen are changed and added, so ids already in mCheckList are not
        // added a second time.
        for (i in 0 until mData.size) {
            if (!mData[i].isChoosed) {
                mData[i].isChoosed = true
                mCheckList.add(mData[i].id.toString())
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun showErrorTip() {
    }

    override fun onRefresh() {
        // The work is posted to the refresh view, so it runs from the main thread's queue;
        // load-more stays off until the first page's result decides whether to turn it back on.
        srSwipeRefreshLayout.post {
            srSwipeRefreshLayout.isRefreshing = true
            mAdapter?.setEnableLoadMore(false)
            mPage = 1
            queryProjectList()
        }
    }

    override fun onLoadMoreRequested() {
        // The page is raised before the request; the load-more error callback lowers it again.
        mPage++
        queryProjectList()
    }

    override fun onClick(v: View?) {
        when (v?.id) {
            R.id.tvEdit -> {
                setEdit()
            }
            R.id.llAllChecked -> {
                //全选
                checkedAll()
            }
            R.id.tvSettlement -> {
                //批量取消收藏
                if (mCheckList.isEmpty()) {
                    ToastUitl.showShort("请先选择项目")
                } else {
                    getCollectionCancel()
                }
            }
        }
    }

    private fun setEdit() {
        // Leaving edit mode clears every selection and resets select-all; entering it only shows
        // the bottom bar and the checkboxes and keeps the current flags.
        if (mIsEdit) {
            //取消编辑
            mIsEdit = false
            rlBottom.visibility = View.GONE
            tvEdit.text = "编辑"
            mAdapter?.setEditChecked(false)
            for (i in 0 until mData.size) {
                mData[i].isChoosed = false
            }
            mCheckList.clear()
            mAdapter?.notifyDataSetChanged()
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else {
            //编辑
            mIsEdit = true
            rlBottom.visibility = View.VISIBLE
            mAdapter?.setEditChecked(true)
            tvEdit.text = "完成"
        }
    }


    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Rows with status 0 open their detail page outside edit mode; rows with any other status
        // respond only in edit mode. In edit mode every row toggles its selection.
        if (mData[position].status == 0) {
            if (mIsEdit) {
                setMultipleSelection(position)
            } else {
                val bundle = Bundle()
                // The detail page receives only the project id and hospital id, stored under the
                // simple name of HospitalItem.
                val item = HospitalItem()
                item.id = mData[position].id
                item.hospital_id = mData[position].hospitalId
                bundle.putSerializable(HospitalItem::class.java.simpleName, item)
                ActivityTools.startActivity(activity, HospitalItemDetailActivity::class.java, bundle, false)
            }
        } else {
            if (mIsEdit) {
                setMultipleSelection(position)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // A tap on the row's llChecked control toggles selection whether or not edit mode is on.
        when (view?.id) {
            R.id.llChecked -> {
                setMultipleSelection(position)
            }
        }
    }

    /**
     * 单选
     */
    private fun setMultipleSelection(position: Int) {
        // Flips the row's isChoosed flag and adds or removes its id, then compares the selection
        // size with the loaded row count. With 3 rows loaded and 2 selected, picking the third
        // makes the sizes equal, so the icon shows selected and mCheckedAllClick becomes true;
        // unpicking any row sets both back.
        val check = mData[position]
        if (!check.isChoosed) {
            mSelectNum++
            check.isChoosed = true
        } else {
            check.isChoosed = false
            mSelectNum--
        }
        if (mCheckList.contains(check.id.toString())) {
            mCheckList.remove(check.id.toString())
        } else {
            mCheckList.add(check.id.toString())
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
        mAdapter?.notifyDataSetChanged()
        Log.e("Multiple mCheckList", Gson().toJson(mCheckList))
        Log.e("Multiple mCheckList s", mCheckList.size.toString())
        Log.e("Multiple mData", mData.size.toString())
    }

    /**
     * 全选 反选
     */
    private fun checkedAll() {
        // Which way this goes depends on mCheckedAllClick, not on the icon. Deselecting removes
        // the ids of every selected loaded row; selecting adds ids only for rows not yet chosen.
        if (mCheckedAllClick) {
            //反选
            mCheckedAllClick = false
            for (i in 0 until mData.size) {
                if (mData[i].isChoosed) {
                    mData[i].isChoosed = false
                    mCheckList.remove(mData[i].id.toString())
                }
            }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mAdapter?.notifyDataSetChanged()
        } else {
            //全选
            mCheckedAllClick = true
            for (i in 0 until mData.size) {
                if (!mData[i].isChoosed) {
                    mData[i].isChoosed = true
                    mCheckList.add(mData[i].id.toString())
                }
            }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            mAdapter?.notifyDataSetChanged()
        }
        Log.e("all mCheckList", Gson().toJson(mCheckList))
        Log.e("all mCheckList size", mCheckList.size.toString())
    }

    /**
     * 取消收藏
     */
    private fun getCollectionCancel() {
        val request = CollectionCancelRequest()
        request.collectIds = mCheckList
        request.type = 1
        mPresenter.collectionCancel(request)
    }

    override fun collectionCancel() {
        // Reloads page 1 on success, and the first-page path of the result handler then clears
        // mCheckList and every isChoosed flag; unlike onRefresh, it does not show the refresh
        // spinner or turn load-more off first.
        ToastUitl.showShort("取消收藏成功")
        mPage = 1
        queryProjectList()
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }
}
