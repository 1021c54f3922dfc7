/*
 * Shows a paged, filterable list of beauty shops for one category, using the presenter for data
 * and a quick adapter with load-more for display. onCreate reads the category from the intent and
 * seeds the shared filter bean, then sets up search and the list and requests both the categories
 * and page 1. The filter dialogs receive the bean and post a message to the handler, which updates
 * the matching label, resets to page 1 and queries again. Search and load-more query the same way,
 * so the filter bean and mCurrentPager are the state every path shares.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView

import androidx.recyclerview.widget.RecyclerView

import butterknife.ButterKnife
import butterknife.OnClick

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.BeautifulCategoryReq
import com.garbefen.mmk.keystore.http.message.request.BeautifulLifeShopRequest
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact
import com.garbefen.mmk.keystore.mvp.model.BeautifulLifeModel
import com.garbefen.mmk.keystore.mvp.presenter.BeautifulLifePresenter
import com.garbefen.mmk.keystore.ui.adapter.BeautifulShopListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.CustomLoadMoreView
import com.garbefen.mmk.keystore.widget.VDialog

import kotlinx.android.synthetic.main.activity_beautiful_life_category.*

class BeautifulLifeCategoryActivity : BaseAbstractActivity<BeautifulLifePresenter, BeautifulLifeModel>(), BeautifulLifeContact.View, BaseQuickAdapter.RequestLoadMoreListener {


    // Built once in initBeautifulList; the null-safe calls elsewhere do nothing until then.
    private var mBeautifulShopLisAdapter: BeautifulShopListAdapter? = null

    // Set from the intent in onCreate; because it is lateinit, reading it before then throws.
    private lateinit var mCateName: String

    // Filled only by a non-empty first-level category result; the category dialog is not opened
    // while this is null.
    private var mFirstCategoryList: List<BeautifulCategoryResult>? = null

    // Filter state passed to the dialogs; the handler replaces it with the bean carried in each
    // message, so later queries use the dialog's selection.
    private var mScreenBean = BeautifulLifeScreenBean()

    /**
     * 分页页码
     */
    private var mCurrentPager = 1

    // Holds only the most recent page's rows; the adapter keeps the accumulated data.
    private var mBeautifulShopLis = mutableListOf<BeautyShopListResult>()

    // Stays -1 when the intent has no cate_id extra.
    private var mCategoryId: Int = -1

    // -1 means no parent; the category dialog then falls back to mCategoryId.
    private var mParetId: Int = -1

    // Receives dialog selections; the message's what code chooses which filter label is updated.
    private val handle = object : Handler() {
        override fun handleMessage(msg: Message?) {
            super.handleMessage(msg)
            // Runs before the what check, so the bean is replaced even for a code that none of the
            // branches below handles.
            mScreenBean = msg?.obj as BeautifulLifeScreenBean
            when (msg!!.what) {
                64 -> {
                    tv_category_beautiful_life_category.text = mScreenBean.cate_name
                    tv_category_beautiful_life_category.setTextColor(resources
                            .getColor(R.color.beautiful_life_select_color))
                }
                50 -> {
                    tv_choice_allcity_beautiful_life_category.text = mScreenBean.district_name
                    tv_choice_allcity_beautiful_life_category.setTextColor(resources
                            .getColor(R.color.beautiful_life_select_color))
                }
                51 -> {
                    tv_choice_sort_beautiful_life_category.text = mScreenBean.type_name
                    tv_choice_sort_beautiful_life_category.setTextColor(resources
                            .getColor(R.color.beautiful_life_select_color))
                }
            }
            // Any filter change restarts paging, so updateBeautifulShopList replaces the rows
            // instead of appending.
            mCurrentPager = 1
            queryBeautifulLifeList()
        }
    }

    override fun updateFirstTypeResult(result: MutableList<BeautifulCategoryResult>?) {

        // An empty or null result leaves the previous list and the cached copy untouched.
        if (result.isNullOrEmpty()) {
            return
        } else {
            mFirstCategoryList = result

            // Stores the categories in SPUtils as JSON.
            SPUtils.saveBeautifulCategoryResult(bean2Json(result))

        }
    }

    override fun updateSecondTypeResult(result: MutableList<BeautifulCategoryResult>) {
    }

    override fun updateTabTypeResult(result: MutableList<BeautifulCategoryResult>) {
    }

    // Chooses by emptiness and page: page 1 with rows replaces the data, page 3 with rows appends
    // them, page 1 empty shows the no-data layout, and page 3 empty ends load-more.
    override fun updateBeautifulShopList(result: MutableList<BeautyShopListResult>) {

        if (result.isNotEmpty()) {
            this.mBeautifulShopLis = result
            mBeautifulShopLisAdapter?.loadMoreComplete()
            if (mCurrentPager == 1) {
                mBeautifulShopLisAdapter?.setNewData(this.mBeautifulShopLis)
                // When page 1 does not fill the screen, load-more is turned off so a short list
                // does not trigger onLoadMoreRequested.
                mBeautifulShopLisAdapter?.disableLoadMoreIfNotFullPage()
            } else {
                mBeautifulShopLisAdapter?.addData(mBeautifulShopLis)
            }
        } else {
            if (mCurrentPager == 1) {
                mBeautifulShopLis = result
                // The empty view is set before setNewData, so an empty first page shows the
                // no-data layout.
                mBeautifulShopLisAdapter?.setEmptyView(R.layout.layout_common_nodata,
                        recyclerViewBeautifulLifeCategory)
                mBeautifulShopLisAdapter?.setNewData(mBeautifulShopLis)
            } else {
                // An empty later page means there is no more data; loadMoreEnd stops the adapter
                // from asking for more.
                mBeautifulShopLisAdapter?.loadMoreEnd()
            }
        }
    }

    override fun updateBottomAdsList(bannerResults: MutableList<MainBannerResult>) {
        //---不做处理
    }

    override fun loadLayout(): Int {
        return R.layout.activity_beautiful_life_category
    }

    override fun showLoading(msg: String) {
        showLoad(msg)
    }

    override fun hideLoading() {
        hideLoad()
    }

    override fun showErrorTip() {

    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    // The order matters: the views are bound and the list is built before queryBeautifulLifeList,
    // which reads the search field and feeds the adapter.
    override fun onCreate() {

        ButterKnife.bind(this)
        setImmersiveWhite()
        closeInputMethod(this)

        mCategoryId = intent.getIntExtra("cate_id", -1)
        mParetId = intent.getIntExtra("parent_id", -1)

        mCateName = intent.getStringExtra("cate_name")
        // Seeds the filter bean so the first query is limited to the intent's category; a missing
        // extra becomes the string "-1".
        mScreenBean.cate_id = mCategoryId.toString()

        tv_category_beautiful_life_category.text = mCateName

        initSearch()
        initBeautifulList()
        getBeautifulCategoryReq()
        queryBeautifulLifeList()

    }


    private fun initSearch() {

        et_search_beautiful_life_category.setOnEditorActionListener(object : TextView.OnEditorActionListener {
            override fun onEditorAction(view: TextView?, actionId: Int, event: KeyEvent?): Boolean {
                // Triggers on the send or done IME actions, or on a hardware Enter key-down;
                // returning false leaves the event to default handling as well.
                if (actionId == EditorInfo.IME_ACTION_SEND || actionId == EditorInfo.IME_ACTION_DONE
                        || event != null && KeyEvent.KEYCODE_ENTER == event.keyCode
                        && KeyEvent.ACTION_DOWN == event.action) {
                    //处理事件
                    mCurrentPager = 1
                    queryBeautifulLifeList()
                }
                return false
            }
        })

    }

    override fun initPresenter() {
        mPresenter.setVM(this, mContext, mModel)
    }


    // Dispatches by view id; the when covers the back button and the three filter rows.
    @OnClick(2131362118, 2131362045, 2131362475, 2131362478, 2131362481)
    fun onViewClicked(view: View) {
        when (view.id) {
            R.id.img_back_beautiful_life_category -> finish()
            R.id.ll_category_beautiful_life_category -> {
                // All three filter dialogs need the cached screen result; taps do nothing until it
                // exists.
                val result = SPUtils.getLifeShopScreenResult()
                if (result != null && mFirstCategoryList != null) {
                    // Prefers the parent category: with parent_id 12 and cate_id 30 the dialog
                    // gets 12, and with parent_id missing (-1) it gets 30.
                    var category_id = mParetId
                    if (category_id == -1) {
                        category_id = mCategoryId
                    }

                    VDialog.getDialogInstance().showBeautifulLifeCategoryCity(this, result, mScreenBean,
                            mFirstCategoryList!!, category_id, handle)
                }
            }
            R.id.ll_choice_allcity_beautiful_life_category -> {
                val result = SPUtils.getLifeShopScreenResult()
                if (result != null) {
                    VDialog.getDialogInstance().showBeautifulLifeChoiceAreaCity("美容",
                            this, result, mScreenBean, handle)
                }
            }
            R.id.ll_choice_sort_beautiful_life_category -> {
                val result = SPUtils.getLifeShopScreenResult()
                if (result != null) {
                    VDialog.getDialogInstance().showBeautifulLifeOrderByCity("美容",
                            this, result, mScreenBean, handle)
                }
            }

        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Asks VDialog to close its filter dialog along with the activity.
        VDialog.getDialogInstance().closeBeautifulDialog()
    }

    private fun getBeautifulCategoryReq() {
        val req = BeautifulCategoryReq(1, 1)
        mPresenter.queryCategoryTypeRequest(req)
    }

    private fun queryBeautifulLifeList() {

        val req = BeautifulLifeShopRequest()
        // The text is read on every query, so load-more pages reuse whatever is currently typed.
        req.key = et_search_beautiful_life_category.text.toString()
        req.category_id = mScreenBean.cate_id
        //---经纬度信息
        req.lat = SPUtils.getLocationCityLat().toString()
        req.lng = SPUtils.getLocationCityLog().toString()
        // Page 1 on the first query, a search or a filter change; onLoadMoreRequested advances it.
        req.page = mCurrentPager.toString()
        req.province_id = SPUtils.getLocationProvinceId().toString()
        req.district_id = mScreenBean.district_id
        req.city_id = mScreenBean.city_id
        req.type = mScreenBean.type
        req.space_type = mScreenBean.space_type

        mPresenter.getBeautifulShopListRequest(req)
    }


    private fun initBeautifulList() {
        if (mBeautifulShopLisAdapter == null) {
            mBeautifulShopLisAdapter = BeautifulShopListAdapter(mBeautifulShopLis)
            //--分页操作
            mBeautifulShopLisAdapter!!.setLoadMoreView(CustomLoadMoreView())
            mBeautifulShopLisAdapter!!.setEnableLoadMore(true)
            mBeautifulShopLisAdapter!!.setOnLoadMoreListener(this)
            // Turning off the item animator and declaring a fixed size avoids change animations
            // and resize passes when pages are replaced or appended.
            recyclerViewBeautifulLifeCategory.itemAnimator = null

            recyclerViewBeautifulLifeCategory.setHasFixedSize(true)

            // Binding attaches the adapter to the RecyclerView, which setEmptyView later uses as
            // its parent.
            mBeautifulShopLisAdapter!!.bindToRecyclerView(recyclerViewBeautifulLifeCategory)

            mBeautifulShopLisAdapter!!.onItemClickListener = object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<Any, BaseViewHolder>, view: View?, position: Int) {

                    // Casts the tapped row back to a shop result; its id is appended as the id
                    // query parameter of the detail page URL.
                    val data = adapter.data[position] as BeautyShopListResult
                    
                    val bundle = Bundle()
                    bundle.putString("web_url", WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=" + data.id)
                    // Opens the no-title H5 page from the application context with the URL in the
                    // bundle.
                    ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity::class.java, bundle, false)
                }
            }
        }
    }

    // The page is advanced before the query, so the response is appended; only a search or a
    // filter change resets it to 1.
    override fun onLoadMoreRequested() {
        mCurrentPager++
        queryBeautifulLifeList()
    }
}
