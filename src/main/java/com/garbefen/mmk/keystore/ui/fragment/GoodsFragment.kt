/*
 * Shows the user's collected goods in a paged, pull-to-refresh list, and lets them select items in
 * an edit mode and cancel those collections. lazyLoad starts onRefresh, which resets to page 1 and
 * asks the presenter for data. The presenter answers through queryGoodsCollectionListResult, which
 * replaces the list for page 1 or appends later pages, and switches load-more on or off. Selection
 * lives in two places that must stay in step: the isChoosed flag on each bean in mData, and the id
 * strings in mCheckList. While mCheckedAllClick is set, each page loaded later is selected as it
 * arrives. Cancelling sends mCheckList, and the success callback reloads page 1.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.app.Activity
import android.content.Context
import android.os.Bundle
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean
import com.garbefen.mmk.keystore.http.message.request.CollectionCancelRequest
import com.garbefen.mmk.keystore.http.message.request.PageSizeRequest
import com.garbefen.mmk.keystore.http.message.result.DoctorListResult
import com.garbefen.mmk.keystore.http.message.result.GoodsCollectionResult
import com.garbefen.mmk.keystore.http.message.result.HospitalListResult
import com.garbefen.mmk.keystore.http.message.result.ProjectCollectionResult
import com.garbefen.mmk.keystore.http.message.result.ServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopResult
import com.garbefen.mmk.keystore.mvp.cotract.CollectionContact
import com.garbefen.mmk.keystore.mvp.model.CollectionModel
import com.garbefen.mmk.keystore.mvp.presenter.CollectionPresenter
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.adapter.GoodsAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.ToastUitl
import kotlinx.android.synthetic.main.fragment_collection_goods.*

class GoodsFragment : BaseLazyFragment<CollectionPresenter, CollectionModel>(), CollectionContact.View,
    SwipeRefreshLayout.OnRefreshListener, BaseQuickAdapter.RequestLoadMoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener,BaseQuickAdapter.OnItemClickListener {

        companion object {
            /**
             * Returns a new fragment with an empty arguments Bundle.
             */
            fun  getInstance(): GoodsFragment  {
                val fragment = GoodsFragment()
                val bundle= Bundle()
                fragment.arguments=bundle
                return fragment
            }
        }

    // Created in initAdapter, so it is null until initView runs; that is why every use goes
    // through ?. The adapter is given mData itself, not a copy, so each clear, add or flag change
    // on mData must be followed by a notify call.
    private var mAdapter:GoodsAdapter?=null
    //保存adapter数据
    private val mData = arrayListOf<IntegralGoodsBean>()
    //当前页数
    private var mPage = 1
    //每页条数
    private val mPageSize = 10
    //编辑状态
    private var mIsEdit = false
    //选中个数
    private var mSelectNum = 0
    //全选按钮
    private var mCheckedAllClick = false
    //选中
    private var mCheckList = ArrayList<String>()

    override fun getLayoutResource(): Any {
        return R.layout.fragment_collection_goods
    }

    override fun initPresenter() {
        // Binds the presenter to this view and the model. This must happen before any request,
        // because every query and cancel goes through mPresenter.
        mPresenter.setVM(this, this.activity as Context, mModel)
    }

    override fun initView() {
        initAdapter()

    }

    override fun lazyLoad() {
        super.lazyLoad()
        // The first fetch happens here, when the fragment is first shown, not in initView.
        initData()
    }

    private fun initAdapter() {
        val manager = LinearLayoutManager(this.activity as Context)
        rvRecyclerView.layoutManager=manager
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        mAdapter = GoodsAdapter(mData)
        rvRecyclerView.adapter = mAdapter
        srSwipeRefreshLayout.setOnRefreshListener(this)
        // With the list as its target, the adapter calls onLoadMoreRequested when the end of the
        // list is reached, but only while load-more is enabled.
        mAdapter?.setOnLoadMoreListener(this, rvRecyclerView)
        // The adapter shows this view whenever mData is empty, as after a page 1 result with no
        // data.
        mAdapter?.emptyView=getEmptyView()
        //默认不是编辑状态
        rlEdit.visibility=View.GONE
        // 编辑
        tvEdit.setOnClickListener(this)
        // 全选
        llAllChecked.setOnClickListener(this)
        //取消收藏
        tvSettlement.setOnClickListener(this)
        mAdapter?.setOnItemClickListener(this)
        mAdapter?.onItemChildClickListener = this
    }

    private fun initData() {
        onRefresh()
    }

    //显示收藏商品总数
    private fun getTotal(total:Int) {
        // The total is placed inside a fixed sentence, and StringUtil styles it for display.
        val textBuilder = "您收藏了${total}件商品"
        tvTotalNum.text = StringUtil.getSpannableStringBuilder(textBuilder)
    }

    private fun queryGoodsList() {
        val request= PageSizeRequest()
        // Both values are sent as strings. For example, the second page is sent as page "2" with
        // pageSize "10".
        request.page=mPage.toString()
        request.pageSize=mPageSize.toString()
        mPresenter.queryGoodsCollectionListRequest(request)
    }

    override fun queryGoodsCollectionListResult(result: GoodsCollectionResult?) {
        // The refresh spinner is stopped first, so it ends on every path below, including the
        // empty one.
        srSwipeRefreshLayout.isRefreshing=false
        // A null result, null data or an empty list all lead here. A later page only ends
        // load-more; page 1 leaves edit mode, hides the edit and bottom bars and empties the list,
        // so the empty view shows.
        if (((result == null || result.data == null || result.data.isEmpty()))) {
            // mPage keeps the incremented value here. Another load-more request would ask for the
            // page after it.
            if (mPage > 1) {
                mAdapter?.loadMoreEnd()
                return
            }
            //没有数据
            if (mIsEdit) setEdit()
            rlEdit.visibility=View.GONE
            rlBottom.visibility=View.GONE
            mData.clear()
            mAdapter?.notifyDataSetChanged()
            return
        }
        rlEdit.visibility=View.VISIBLE
        getTotal(result.total)
        // Page 1 replaces the list. Later pages are appended.
        if (mPage==1) {
            mData.clear()
            mAdapter?.addData(result.data)
            // The server total decides whether load-more is possible. With a total of 10, one page
            // holds everything and load-more stays off. With 11, it is turned on.
            if (result.total <= mPageSize) {//最后一页隐藏底部进行加载更多
                mAdapter?.setEnableLoadMore(false)
            } else {
                mAdapter?.setEnableLoadMore(true)
            }
            // The loop below runs over the newly loaded beans, and mCheckList is cleared. This
            // keeps flags and ids in step after a reload. Edit mode itself is not changed.
            mCheckedAllClick=false
            for (i in 0 until mData.size) {
                mData[i].isChoosed=false
            }
            if(mCheckList.isNotEmpty())
                mCheckList.clear()
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
        } else {
            mAdapter?.addData(result.data)
            // A short page marks the end. For example, a page of 4 items, fewer than 10, calls
            // loadMoreEnd; a full page of 10 calls loadMoreComplete.
            if (result.data.size < mPageSize) {//最后一页隐藏底部进行加载更多
                mAdapter?.loadMoreEnd()
                // When select-all is on, the items just appended are selected too, so select-all
                // covers every page loaded.
                if (mCheckedAllClick) {//是否点击全选加载多页
                    selectPageAll()
                }
            } else {
                mAdapter?.loadMoreComplete()
                if (mCheckedAllClick) {//是否点击全选加载多页
                    selectPageAll()
                }
            }
        }
    }


    private fun getEmptyView(): View {
        // The view is inflated without a parent because the adapter attaches it as its empty view.
        val view:View=layoutInflater.inflate(R.layout.layout_no_collection,null)
        val atvText=view.findViewById<AppCompatTextView>(R.id.atvText)
        val tvGoto=view.findViewById<AppCompatTextView>(R.id.tvGoto)
        atvText.text = "你还没有商品收藏，看看其他的吧"
        tvGoto.setOnClickListener {
            val bundle=Bundle()
            // Sends MainActivity the value 3 under this key. The true flag is passed through to
            // ActivityTools.
            bundle.putInt("main_pager_jumposition",3)
            ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity::class.java,bundle,true)
        }
        return view
    }

    override fun queryProjectCollectionLoadMoreError() {
        // Undoes the increment made in onLoadMoreRequested, so a retry asks for the same page
        // again.
        if (mPage > 1) mPage--
        mAdapter?.loadMoreFail()
    }

    // These contract callbacks for other kinds of collection have empty bodies. Only goods results
    // and cancel results are acted on here.
    override fun queryServiceCollectionListResult(result: ServiceResult?) {

    }

    override fun queryDoctorCollectionListResult(result: DoctorListResult?) {

    }

    override fun queryProjectCollectionListResult(result: ProjectCollectionResult?) {
    }

    override fun queryHospitalCollectionListResult(result: HospitalListResult?) {

    }

    override fun queryShopCollectionListResult(result: ShopResult?) {
    }


    // The loading and error hooks do nothing. The refresh spinner is the only progress this
    // fragment shows.
    override fun hideLoading() {

    }

    override fun showErrorTip() {

    }

    override fun showLoading(msg: String?) {

    }


    /**
     *全选加载多页
     */
    private fun selectPageAll() {
        for (i in 0 until mData.size) {
            // Only items not yet chosen are added, so ids already in mCheckList are not added
            // twice.
            if (!mData[i].isChoosed) {
                mData[i].isChoosed=true
                mCheckList.add(mData[i].id.toString())
                ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_selected)
            }
        }
        mAdapter?.notifyDataSetChanged()
    }

    /**
     * 刷新
     */
    override fun onRefresh() {
        // The body is posted to the layout's message queue, so it runs after the current work.
        // Load-more is switched off and mPage is reset before the request.
        srSwipeRefreshLayout.post {
            srSwipeRefreshLayout.isRefreshing=true
            mAdapter?.setEnableLoadMore(false)//这里的作用是防止下拉刷新的时候还可以上拉加载
            mPage = 1
            queryGoodsList()
        }

    }

    /**
     * 加载更多
     */
    override fun onLoadMoreRequested() {
        // The page is increased before the request. queryProjectCollectionLoadMoreError takes it
        // back on failure.
        mPage++
        queryGoodsList()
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
                // Stops the cancel request when nothing is selected.
                if(mCheckList.isEmpty()){
                    ToastUitl.showShort("请先选择商品")
                    return
                }
                getCollectionCancel()
            }
        }
    }

    private fun setEdit() {
        // Leaving edit mode clears every selection, so the next time edit mode is entered it
        // starts empty.
        if (mIsEdit) {  // 取消编辑，隐藏结算，将列表组件置为未选中状态，显示编辑
            mIsEdit=false
            rlBottom.visibility=View.GONE
            tvEdit.text="编辑"
            //重新将非编辑状态数据赋值
            mAdapter?.setEditChecked(false)
            for (i in 0 until mData.size) {
                mData[i].isChoosed=false
            }
            mCheckList.clear()
            //更新列表
            mAdapter?.notifyDataSetChanged()
            //将全选按钮重置
            ivAllCheckBox.setImageResource(R.mipmap.ic_coll_checked_normal)
            mCheckedAllClick=false
        } else {//编辑，显示结算
            mIsEdit=true
            rlBottom.visibility=View.VISIBLE
            // Entering edit mode only changes the display. Selections are made later through item
            // clicks or select-all.
            mAdapter?.setEditChecked(true)
            tvEdit.text="完成"
        }
    }


    /**
     * RecyclerView item 子控件点击事件
     * @param position
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        when(view?.id){
            // Only the checkbox area of a row toggles selection, and it does so whether or not
            // edit mode is on.
            R.id.llChecked -> {
                setMultipleSelection(position)
            }

        }
    }

    /**
     * RecyclerView item Click 点击事件
     * @param position
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // Only items with is_stock 1 and status 0 open the detail page, and only outside edit
        // mode. In edit mode, any row click toggles selection instead.
        if(mData[position].is_stock ==1 &&mData[position].status==0){
            if(mIsEdit){
                setMultipleSelection(position)
            }else{
                val bundle=Bundle()
                // The detail screen gets the item id under the key "goods_id".
                bundle.putInt("goods_id",mData[position].id)
                ActivityTools.startActivity(this.activity as Activity,
                    IntergralMallDetailActivity::class.java,bundle,false)
            }
        }else {
            if (mIsEdit)
                setMultipleSelection(position)
        }
    }

    //多个item单选
    private fun setMultipleSelection(position: Int) {
        // Flips the bean's flag and its id in mCheckList together. mSelectNum counts selections
        // alongside them.
        val bean: IntegralGoodsBean= mData[position]
        if (!bean.isChoosed) {
            mSelectNum++
            bean.isChoosed = true
        } else {
            bean.isChoosed = false
            mSelectNum--
        }
        //更新选中列表
        if (mCheckList.contains(bean.id.toString())) {
            mCheckList.remove(bean.id.toString())
        } else {
            mCheckList.add(bean.id.toString())
        }
        //全选按钮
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


    /**
     * 全选
     */
    private fun checkedAll() {
        // mCheckedAllClick decides the direction: the first tap selects every loaded row, and the
        // next tap clears them.
        if (mCheckedAllClick) {
            mCheckedAllClick = false
            for (i in 0 until mData.size) {
                if (mData[i].isChoosed) {
                    mData[i].isChoosed = false
                    mCheckList.remove(mData[i].id.toString())
                }
                // The icon is set inside the loop. If mData is empty, the flag still flips but the
                // icon stays as it was.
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

    //取消收藏
    private fun getCollectionCancel(){
        val request= CollectionCancelRequest()
        // The request gets the mCheckList object itself, so every checked id is sent in one call.
        request.collectIds=mCheckList
        request.type=2
        mPresenter.collectionCancel(request)
    }

    // Reloads from page 1 after a successful cancel. That result clears mCheckList and the
    // select-all state, so the removed items do not stay selected.
    override fun collectionCancel() {
        ToastUitl.showShort("取消收藏成功")
        mPage = 1
        queryGoodsList()

    }

}
