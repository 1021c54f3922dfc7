/*
 * Shows the user's paged list of collected doctors and lets them select some of them and remove
 * them from the collection. The first lazy load calls onRefresh, which resets to page 1 and asks
 * the presenter for a page. Each reply comes back through queryDoctorCollectionListResult, which
 * fills or appends to mData, the list the adapter also holds. In edit mode, row clicks, checkbox
 * clicks and the select-all control change each bean's isChoosed flag and the matching ids in
 * mCheckList. A successful cancel reloads page 1.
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
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest
import com.garbefen.mmk.keystore.http.message.request.PageSizeDoctorRequest
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult
import com.garbefen.mmk.keystore.http.message.result.DoctorListResultBean
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult
import com.garbefen.mmk.keystore.http.message.result.ServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopResult
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact
import com.garbefen.mmk.keystore.mvp.model.CollectionModel
import com.garbefen.mmk.keystore.mvp.presenter.CollectionPresenter
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.adapter.DoctorListAdapter2
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import com.garbefen.mmk.keystore.widget.RecycleViewDivider
import kotlinx.android.synthetic.main.fragment_collection_doctor.*

class DoctorFragment : BaseLazyFragment<CollectionPresenter, CollectionModel>(), CollectionContact.View,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener,
    View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener{

    // Created in initAdapter, which runs from initView, so it is null until then; calls on it use
    // ?. for that reason.
    private var mAdapter: DoctorListAdapter2? = null
    // True while select-all is in effect; rows from later pages are then selected as they arrive.
    private var mCheckedAllClick = false
    private var mIsEdit = false
    private var mSelectNum = 0
    // Backing list handed to the adapter, so clearing or changing it here changes what the adapter
    // shows once it is notified.
    private val mData: ArrayList<DoctorListResultBean> = ArrayList<DoctorListResultBean>()
    // Page number to request; 1 means a refresh, and higher values append to the list.
    private var mPage = 1
    private val mPageSize = 10
    // Ids of the checked doctors, kept as strings; it must stay in step with each bean's isChoosed
    // flag.
    private var mCheckList: ArrayList<String> = ArrayList()


    companion object {
        // Builds the fragment with an empty argument bundle.
        fun getInstance(): DoctorFragment {
            val fragment = DoctorFragment()
            val bundle = Bundle()
            fragment.arguments = bundle
            return fragment
        }
    }

    override fun getLayoutResource(): Any {
        return R.layout.fragment_collection_doctor
    }

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }

    override fun initView() {
        initAdapter()
    }

    // The first data load waits for the lazy-load hook rather than view creation.
    override fun lazyLoad() {
        super.lazyLoad()
        initData()
    }

    private fun initAdapter() {
        val layoutManager = LinearLayoutManager(activity)
        rvRecyclerView.layoutManager = layoutManager
        //取消item刷新动画
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        mAdapter = DoctorListAdapter2(mData)
        rvRecyclerView.adapter = mAdapter
        rvRecyclerView.addItemDecoration(
            RecycleViewDivider(
                activity,
                LinearLayoutManager.VERTICAL,
                1,
                R.color.divider
            )
        )

        srSwipeRefreshLayout.setOnRefreshListener(this)
        mAdapter?.setOnLoadMoreListener(this, rvRecyclerView)
        // The adapter shows this view whenever mData is empty, such as after an empty or null
        // reply.
        mAdapter?.setEmptyView(getEmptyView())
        // The edit bar stays hidden until a reply brings at least one doctor.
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

    // Builds the heading text from the server's total count, not from the rows loaded so far.
    private fun getTotal(count: Int) {
        val total = "您收藏了" + count + "个医生"
        tvTotalNum.text = (StringUtil.getSpannableStringBuilder(total))
    }
    // Sends the page number and size as strings; the presenter answers through
    // queryDoctorCollectionListResult, or through queryProjectCollectionLoadMoreError on a
    // load-more failure.
    private fun queryDoctorList() {
        val doctorListRequest = PageSizeDoctorRequest()
        doctorListRequest.pageNum = "" + mPage
        doctorListRequest.pageSize = "" + mPageSize
        mPresenter.queryDoctorCollectionListRequest(doctorListRequest)
    }
    // Handles every page reply. It first stops the refresh spinner, then branches on whether the
    // reply is null, whether its list is empty, and whether this is page 1.
    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {
        srSwipeRefreshLayout.isRefreshing = false
        if (result != null) {
            if (result.list!=null&& result.list.isNotEmpty()) {
                rlEdit.visibility = View.VISIBLE
                getTotal(result.count)
                // A refresh replaces the rows. Load-more is enabled only when the total is above
                // the page size: a count of 25 enables it, while a count of 8 fits on one page and
                // disables it.
                if (mPage == 1) {
                    mData.clear()
                    mAdapter?.addData(result.list)
                    if (result.count <= mPageSize) {
                        mAdapter?.setEnableLoadMore(false)
                    } else {
                        mAdapter?.setEnableLoadMore(true)
                    }
                    // After a refresh, select-all is off, every flag is cleared and the checked
                    // ids are dropped, so no stale ids from the old list stay selected.
                    mCheckedAllClick=false
                    if (mData.size>0) {
                        for ( i in mData.indices) {
                            mData.get(i).isChoosed=false
                        }
                    }
                    if (mCheckList.isNotEmpty()) {
                        mCheckList.clear()
                    }
                    ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)

                } else {
                    mAdapter?.addData(result.list)
                    // A page shorter than mPageSize is treated as the last one. For example, 3
                    // rows on page 2 end loading. If select-all is active, the newly added rows
                    // of every appended page are selected.
                    if (result.list.size < mPageSize) {
                        mAdapter?.loadMoreEnd()
                    } else {
                        mAdapter?.loadMoreComplete()
                    }
                    if (mCheckedAllClick) {
                        selectPageAll()
                    }
                }
            } else if (mPage > 1) {
                mAdapter?.loadMoreEnd()
            } else {
                // An empty first page leaves edit mode, hides the edit and bottom bars and empties
                // the list, which shows the empty view.
                if (mIsEdit) setEdit()
                rlEdit.visibility = View.GONE
                rlBottom.visibility = View.GONE
                mData.clear()
                mAdapter?.notifyDataSetChanged()
            }
        } else {
            if (mIsEdit) setEdit()
            rlEdit.visibility = View.GONE
            rlBottom.visibility = View.GONE
            mData.clear()
            mAdapter?.notifyDataSetChanged()
        }
    }
    // Builds the empty-state view. Its button opens MainActivity with the value 1 under the key
    // main_pager_jumposition.
    private fun getEmptyView(): View {
        val view = layoutInflater.inflate(R.layout.layout_no_collection, null)
        val atvText: AppCompatTextView = view.findViewById(R.id.atvText)
        val tvGoto: AppCompatTextView = view.findViewById(R.id.tvGoto)
        atvText.text = "你还没有医生收藏，看看其他的吧"
        tvGoto.setOnClickListener(object : View.OnClickListener {
            override fun onClick(v: View?) {
                val bundle = Bundle()
                bundle.putInt("main_pager_jumposition", 1)
                ActivityTools.startActivityBundle(
                    activity,
                    MainActivity::class.java,
                    bundle,
                    true
                )
            }
        })
        return view
    }
    // Rolls the page counter back so the retry asks for the same page. For example, if page 3
    // fails, mPage goes back to 2, and the next onLoadMoreRequested asks for 3 again.
    override fun queryProjectCollectionLoadMoreError() {
        if (mPage > 1) mPage--
        mAdapter?.loadMoreFail()
    }
    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {

    }

    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {

    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {

    }

    override fun queryShopCollectionListResult(result: ShopResult?) {

    }

    override fun queryServiceCollectionListResult(result: ServiceResult?) {

    }

    // Marks each unselected row as chosen and adds its id. Rows that are already chosen are
    // skipped, so no id is added twice.
    private fun selectPageAll() {
        for ( i in mData.indices) {
           if (!mData.get(i).isChoosed) {
               mData.get(i).isChoosed=true
               mCheckList.add(mData.get(i).id.toString())
               ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
           }
        }
        mAdapter?.notifyDataSetChanged()
    }
    // The reset runs in a Runnable posted to the swipe layout. Load-more is disabled while page 1
    // loads, and page-1 handling turns it back on only when more rows exist.
    override fun onRefresh() {
        srSwipeRefreshLayout.post(Runnable {
            srSwipeRefreshLayout.isRefreshing=true
            mAdapter?.setEnableLoadMore(false)
            mPage = 1
            queryDoctorList();
        })
    }

    // Moves to the next page before requesting it; queryProjectCollectionLoadMoreError undoes this
    // step when the request fails.
    override fun onLoadMoreRequested() {
        mPage++
        queryDoctorList();
    }

    override fun onClick(v: View?) {
        var id = v?.id
        when(id){
            R.id.tvEdit -> {
                setEdit()
            }
            R.id.llAllChecked -> {
                checkedAll()
            }
            R.id.tvSettlement -> {
               // Cancelling needs at least one checked id; otherwise a toast is shown and no
               // request is sent.
               if (mCheckList.isEmpty()) {
                   ToastUitl.showShort("请先选择医生")
                   return
               }
                getCollectionCancel()
            }

        }
    }
    // Toggles edit mode. Leaving it clears every selection, the checked ids and the select-all
    // state. Entering it shows the bottom bar and the adapter's checkboxes.
    private fun setEdit() {
        if (mIsEdit) {
            //当前是编辑状态 点击完成 执行完成操作
            mIsEdit = false
            rlBottom.visibility = View.GONE
            tvEdit.text = "编辑"
            mAdapter?.setEditChecked(false)
            if (mData.size>0) {
                for ( i in mData.indices) {
                    mData.get(i).isChoosed=false
                }
            }
            mCheckList.clear()
            mAdapter?.notifyDataSetChanged()
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick=false
        } else {
            //当前不是编辑状态 点击编辑 执行编辑操作
            mIsEdit = true
            rlBottom.visibility = View.VISIBLE
            mAdapter?.setEditChecked(true)
            tvEdit.text = "完成"
        }

    }
    // Outside edit mode, only rows with status 0 open the doctor detail screen, passing the row
    // id. In edit mode, a click on any row toggles its selection.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        if (mData.get(position).status==0) {
            if (mIsEdit) {
                setMultipleSelection(position)
            }  else {
                val bundle = Bundle()
                bundle.putString("doctor_id", mData.get(position).id)
                ActivityTools.startActivity(
                    activity,
                    DoctorDetailActivity::class.java,
                    bundle,
                    false
                )
            }
        } else {
            if (mIsEdit) {
                setMultipleSelection(position)
            }
        }
    }

    // A click on a row's checkbox toggles the selection without checking mIsEdit.
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        var id = view?.id
        when(id){
            R.id.llChecked -> {
                setMultipleSelection(position)
            }
        }
    }
    // Toggles the row's flag and then adds or removes its id. The select-all state then follows
    // the count of checked ids compared with the rows loaded. For example, with 10 rows loaded,
    // checking the 10th sets select-all, and later pages are then selected when they arrive.
    // Unchecking one of them clears select-all.
    private fun setMultipleSelection(position:Int) {
        val itemBean = mData.get(position)
        if (!itemBean.isChoosed) {
            mSelectNum++
            itemBean.isChoosed = true
        } else {
            itemBean.isChoosed = false
            mSelectNum--
        }
        if (mCheckList.contains(itemBean.id.toString())) {
            mCheckList.remove(itemBean.id.toString())
        } else{
            mCheckList.add(itemBean.id.toString())
        }
        if (mCheckList.size == mData.size) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            mCheckedAllClick=true
        } else if (mCheckList.size < mData.size) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick=false
        } else if (mCheckList.size==0) {
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick=false
        }
        mAdapter?.notifyDataSetChanged()
    }
    // When select-all is on, it clears every chosen row and removes those ids. Otherwise it marks
    // each unchosen row and adds its id, so ids that were already checked are not duplicated.
    private fun checkedAll() {
        if (mCheckedAllClick) {
            mCheckedAllClick = false
            for (i in mData.indices) {
                if (mData.get(i).isChoosed ) {
                    mData.get(i).isChoosed=false
                    //取消全选时将当前页面的医生移出mCheckList
                    mCheckList.remove(mData.get(i).id.toString())
                }
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            }
            mAdapter?.notifyDataSetChanged()
        }else {
            mCheckedAllClick = true
            for (i in mData.indices) {
                if (!mData.get(i).isChoosed) {
                    mData.get(i).isChoosed=true
                    mCheckList.add(mData.get(i).id.toString())
                }
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            }
            mAdapter?.notifyDataSetChanged()
        }
    }
    // Sends the checked-id list itself, with type 5, to the presenter's cancel call.
    private fun getCollectionCancel() {
        val collectionCancelRequest = CollectionCancelRequest()
        collectionCancelRequest.collectIds = mCheckList
        collectionCancelRequest.type = 5
        mPresenter.collectionCancel(collectionCancelRequest)
    }
    // On success, it reloads page 1. The page-1 handling then clears the selections and the
    // checked ids.
    override fun collectionCancel() {
        ToastUitl.showShort("取消收藏成功")
        mPage = 1
        queryDoctorList()
    }
    override fun showLoading(title: String?) {
    }
    override fun hideLoading() {
    }
    override fun showErrorTip() {
    }
}
