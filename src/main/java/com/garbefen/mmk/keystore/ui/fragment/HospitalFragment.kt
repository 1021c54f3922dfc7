/*
 * Shows a paged list of collected hospitals with pull-to-refresh, load-more and an edit mode for
 * cancelling several collections at once. Refresh and load-more both set mPage and call
 * queryDoctorList, which sends a page request through the presenter. The presenter answers through
 * queryHospitalCollectionListResult, which replaces the rows on page 1 and appends them on later
 * pages. mData is shared with the adapter, so selection flags are set on its beans directly and
 * then redrawn with notifyDataSetChanged. mCheckList holds the chosen ids; settlement sends them
 * in a cancel request, and collectionCancel then reloads from page 1.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.bean.HospitalListBean
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest
import com.garbefen.mmk.keystore.http.message.request.PageSizeDoctorRequest
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult
import com.garbefen.mmk.keystore.http.message.result.ServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopResult
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact
import com.garbefen.mmk.keystore.mvp.model.CollectionModel
import com.garbefen.mmk.keystore.mvp.presenter.CollectionPresenter
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.adapter.HospitalListAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import kotlinx.android.synthetic.main.fragment_collection_hospital.*

class HospitalFragment :
    BaseLazyFragment<CollectionPresenter, CollectionModel>(),
    CollectionContact.View,
    SwipeRefreshLayout.OnRefreshListener,
    BaseQuickAdapter.RequestLoadMoreListener,
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    // Created in initAdapter, so calls made before then are skipped by the safe calls.
    private var mAdapter: HospitalListAdapter? = null

    // Select-all flag; while it is true, rows appended by a later load-more are also marked chosen
    // through selectPageAll.
    private var mCheckedAllClick = false
    private var mIsEdit = false
    // Count of chosen rows kept by setMultipleSelection and reset in setEdit; the select-all icon
    // follows mCheckList's size instead.
    private var mSelectNum: Int = 0
    // Handed to the adapter, so adapter.addData and direct edits here change the same rows.
    private val mData: ArrayList<HospitalListBean> = arrayListOf()
    // Page sent in each request, starting at 1; a failed load-more steps it back.
    private var mPage: Int = 1
    // Also decides load-more: a first page whose total count is 10 or less turns it off.
    private val mPageSize: Int = 10
    // Ids of chosen hospitals as strings, sent when cancelling collections.
    private var mCheckList: ArrayList<String> = arrayListOf()

    companion object {
        fun getInstance(): HospitalFragment {
            val fragment = HospitalFragment()
            fragment.arguments = Bundle()
            return fragment
        }
    }

    override fun getLayoutResource(): Any {
        return R.layout.fragment_collection_hospital
    }

    override fun initPresenter() {
        // Gives the presenter this view, the host activity and the model; answers come back
        // through the CollectionContact.View callbacks below.
        mPresenter.setVM(this, this.activity, mModel)
    }

    override fun initView() {
        initAdapter()
    }

    override fun lazyLoad() {
        super.lazyLoad()
        // Data loads on the first lazy load, after initView has built the adapter that the result
        // handler writes to.
        initData()
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(this.activity)
        rvRecyclerView.layoutManager = manager
        // With no animator, the frequent notifyDataSetChanged calls from selection redraw rows
        // without change animations.
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        mAdapter = HospitalListAdapter(mData)
        rvRecyclerView.adapter = mAdapter
        srSwipeRefreshLayout.setOnRefreshListener(this)
        // Ties load-more to this RecyclerView; onLoadMoreRequested fires at the list end only
        // while load-more is enabled.
        mAdapter?.setOnLoadMoreListener(this, rvRecyclerView)
        // The adapter shows this view whenever mData is empty.
        mAdapter?.setEmptyView(getEmptyView())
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

    private fun getTotal(total: Int) {
        val prefix = "您收藏了"
        val count = "$total"
        val suffix = "个医院"
        // For example, a total of 3 builds the text 您收藏了3个医院 before styling by StringUtil.
        tvTotalNum.text = StringUtil.getSpannableStringBuilder(prefix + count + suffix)
    }

    /**
     * 请求收藏的医院列表
     */
    private fun queryDoctorList() {
        // Page values go out as strings, e.g. pageNum "2" and pageSize "10" for the second page.
        val request = PageSizeDoctorRequest()
        request.pageNum = mPage.toString()
        request.pageSize = mPageSize.toString()
        mPresenter.queryHospitalCollectionListRequest(request)
    }


    // Part of the shared collection contract; this fragment only requests hospitals, so the other
    // list callbacks do nothing.
    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {

    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {
        srSwipeRefreshLayout.isRefreshing = false
        // On a later page, a null or empty result only ends load-more and keeps the loaded rows.
        // Otherwise it clears the rows, which lets the adapter show the empty view set in
        // initAdapter, and hides the edit and bottom bars.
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
            //显示空页面
            return
        }
        rlEdit.visibility = View.VISIBLE

        // result.count is the total over all pages, not the size of this page.
        getTotal(result.count)

        // Page 1 replaces the rows. For example, a count of 25 with page size 10 enables
        // load-more, while a count of 8 disables it.
        if (mPage == 1) {
            mData.clear()
            mAdapter?.addData(result.list)
            if (result.count <= mPageSize) {
                mAdapter?.setEnableLoadMore(false)
            } else {
                mAdapter?.setEnableLoadMore(true)
            }
            // A fresh first page drops any earlier selection, so flags, check list, select-all
            // flag and icon are all reset.
            mCheckedAllClick = false
            for (i in mData.indices) {
                mData[i].isChoosed = false
            }
            if (mCheckList.isNotEmpty()) {
                mCheckList.clear()
            }
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
        } else {
            // A later page is appended after the rows already shown.
            mAdapter?.addData(result.list)
            // A short page, such as 4 rows when the page size is 10, ends load-more; a full page
            // completes this load and allows another.
            if (result.list.size < mPageSize) {
                mAdapter?.loadMoreEnd()
                // While select-all is on, the new rows are chosen too, so the selection keeps
                // covering every loaded row.
                if (mCheckedAllClick) {
                    selectPageAll()
                }
            } else {
                if (mCheckedAllClick) {
                    selectPageAll()
                }
                mAdapter?.loadMoreComplete()
            }
        }
    }


    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {
    }

    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {
    }

    override fun queryServiceCollectionListResult(result: ServiceResult?) {
    }

    override fun queryShopCollectionListResult(result: ShopResult?) {
    }



    /**
     * 空布局
     */
    private fun getEmptyView(): View {
        // Inflated with no parent; the adapter places it when the list is empty.
        val view = layoutInflater.inflate(R.layout.layout_no_collection, null)
        val atvText = view.findViewById<AppCompatTextView>(R.id.atvText)
        val tvGoto = view.findViewById<AppCompatTextView>(R.id.tvGoto)
        atvText.text = "你还没有医院收藏，看看其他的吧"
        tvGoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("main_pager_jumposition", 1)
                ActivityTools.startActivityBundle(activity, MainActivity::class.java, bundle, true)
            }
        })
        return view
    }

    // Called when a page fails: mPage steps back so the next load-more asks for the same page
    // again, and page 1 stays at 1.
    override fun queryProjectCollectionLoadMoreError() {
        if (mPage > 1) {
            mPage -= 1
        }
        mAdapter?.loadMoreFail()
    }

    // Runs after a cancel succeeds; the page-1 reload then clears the selection state.
    override fun collectionCancel() {
        mPage = 1
        queryDoctorList()
    }

    /**
     * 选择本页全部
     */
    private fun selectPageAll() {
        // Only unchosen rows are marked and added, so ids already in mCheckList are not added
        // twice.
        for (i in 0 until mData.size) {
            if (!mData[i].isChoosed) {
                mData[i].isChoosed = true
                mCheckList.add(mData[i].id.toString())
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    override fun onRefresh() {
        // Posting defers the work to the view's message queue, so it runs after any pending layout
        // of the refresh view.
        srSwipeRefreshLayout.post(object : Runnable {
            override fun run() {
                srSwipeRefreshLayout.isRefreshing = true
                // Load-more is turned off so no later page is asked for while page 1 reloads; the
                // page-1 result turns it back on when needed.
                mAdapter?.setEnableLoadMore(false)
                mPage = 1
                queryDoctorList()
            }
        })
    }

    override fun onLoadMoreRequested() {
        ToastUitl.showShort("取消收藏成功")
        // The page advances before the request; queryProjectCollectionLoadMoreError steps it back
        // on failure.
        mPage += 1
        queryDoctorList()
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
                // Settlement here cancels the chosen collections; nothing is sent while the check
                // list is empty.
                if (mCheckList.isEmpty()) {
                    ToastUitl.showShort("请先选择医院")
                    return
                }
                getCollectionCancel()
            }
        }
    }

    private fun setEdit() {
        // Leaving edit mode clears every row's choice and the check list, and resets the
        // select-all icon and flag.
        if (mIsEdit) {
            mIsEdit = false
            rlBottom.visibility = View.GONE
            tvEdit.text = "编辑"
            mAdapter?.isEditChecked = false
            for (i in mData.indices) {
                mData[i].isChoosed = false
            }
            mCheckList.clear()
            mSelectNum = 0
            mAdapter?.notifyDataSetChanged()
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick = false
        } else {
            mIsEdit = true
            rlBottom.visibility = View.VISIBLE
            mAdapter?.isEditChecked = true
            tvEdit.text = "完成"
        }
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Rows with status 0 open the hospital detail outside edit mode; rows with other status
        // respond only in edit mode, where any row toggles its selection.
        if (mData[position].status == 0) {
            if (mIsEdit) {
                setMultipleSelection(position)
            } else {
                val bundle = Bundle()
                bundle.putString("hospital_id", mData[position].id.toString())
                ActivityTools.startActivity(activity, HospitalDetailActivity::class.java, bundle, false)
            }
        } else {
            if (mIsEdit) {
                setMultipleSelection(position)
            }
        }
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when (view?.id) {
            // Only the llChecked child view toggles selection; other child clicks are ignored.
            R.id.llChecked -> {
                setMultipleSelection(position)
            }
        }
    }

    // Toggles the row's flag and its id in mCheckList together. The icon then follows the list
    // size: with 10 rows loaded, choosing the tenth turns select-all on, and unchoosing any one
    // turns it off.
    private fun setMultipleSelection(position: Int) {
        val bean = mData[position]
        if (!bean.isChoosed) {
            mSelectNum += 1
            bean.isChoosed = true
        } else {
            bean.isChoosed = false
            mSelectNum -= 1
        }
        if (mCheckList.contains(bean.id.toString())) {
            mCheckList.remove(bean.id.toString())
        } else {
            mCheckList.add(bean.id.toString())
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
    }


    // Turning select-all off removes ids only for rows that were chosen; turning it on adds ids
    // only for rows not yet chosen, so no id is added twice.
    private fun checkedAll() {
        if (mCheckedAllClick) {
            mCheckedAllClick = false
            for (i in 0 until mData.size) {
                if (mData[i].isChoosed) {
                    mData[i].isChoosed = false
                    mCheckList.remove(mData[i].id.toString())
                }
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            }
            mAdapter?.notifyDataSetChanged()
        } else {
            mCheckedAllClick = true
            for (i in 0 until mData.size) {
                if (!mData[i].isChoosed) {
                    mData[i].isChoosed = true
                    mCheckList.add(mData[i].id.toString())
                }
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }


    /**
     * 取消收藏
     */
    private fun getCollectionCancel() {
        // Sends the chosen ids with type 4; the presenter's success callback, collectionCancel,
        // reloads page 1.
        val request = CollectionCancelRequest()
        request.collectIds = mCheckList
        request.type = 4
        mPresenter.collectionCancel(request)
    }

    // Loading and error callbacks do nothing here; the swipe spinner and the adapter's load-more
    // footer show progress instead.
    override fun showLoading(msg: String?) {

    }

    override fun hideLoading() {

    }

    override fun showErrorTip() {

    }

}
