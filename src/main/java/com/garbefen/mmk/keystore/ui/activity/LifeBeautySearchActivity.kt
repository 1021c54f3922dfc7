/*
 * Keyword search screen for shops, with a per-user history of past keywords shown as chips.
 * Initializes in onCreate via initSearchHistory, initRecyclerView and addListener, in that order.
 * A search starts from the keyboard action or a history chip and goes through saveHistory and
 * autoRequest. It then reaches queryBeautifulLifeList, which hands a request to the presenter.
 * Results come back through updateBeautifulShopList, which uses the shared mCurrentPager to decide
 * whether to replace the list or append to it. autoRequest resets mCurrentPager to 1, and loadMore
 * increments it before each query.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.inputmethod.EditorInfo
import android.view.inputmethod.InputMethodManager

import androidx.recyclerview.widget.LinearLayoutManager

import com.beloo.widget.chipslayoutmanager.ChipsLayoutManager
import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.greendao.UserInfoDaoImpl
import com.garbefen.mmk.keystore.http.message.request.BeautifulLifeShopRequest
import com.garbefen.mmk.keystore.http.message.result.BeautifulCategoryResult
import com.garbefen.mmk.keystore.http.message.result.BeautyShopListResult
import com.garbefen.mmk.keystore.http.message.result.MainBannerResult
import com.garbefen.mmk.keystore.mvp.cotract.BeautifulLifeContact
import com.garbefen.mmk.keystore.mvp.model.BeautifulLifeModel
import com.garbefen.mmk.keystore.mvp.presenter.BeautifulLifePresenter
import com.garbefen.mmk.keystore.ui.adapter.BeautifulShopListAdapter
import com.garbefen.mmk.keystore.ui.adapter.SearchHistoryListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView
import com.garbefen.mmk.keystore.widget.RecycleViewDivider

import kotlinx.android.synthetic.main.activity_life_beauty_search.*

class LifeBeautySearchActivity : BaseAbstractActivity<BeautifulLifePresenter, BeautifulLifeModel>(),BeautifulLifeContact.View {

    private var mSearchHistoryAdapter: SearchHistoryListAdapter? = null
    // Holds "0" until initSearchHistory loads the real id; saveHistory reads this field, so
    // history is stored under the real id only after that call.
    private var userId: String = "0"
    // Backing list handed to the adapter at construction; it is also passed back to setNewData
    // when the first page comes back empty.
    private var mBeautifulShopLis : MutableList<BeautyShopListResult> = mutableListOf()
    private var mBeautifulShopLisAdapter: BeautifulShopListAdapter? = null

    // Binds the presenter to this view and the model; requests in this screen go through
    // mPresenter, so this binding must exist before any search.
    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    // addListener must run after initRecyclerView: the adapter listeners are set through a
    // nullable reference and would be skipped silently if the adapter were not yet created.
    override fun onCreate() {
        ImmersionBar.with(this).statusBarDarkFont(true).init()
        initSearchHistory()
        initRecyclerView()
        addListener()
        ShowSuccessView()
    }

    override fun loadLayout(): Int {
       return R.layout.activity_life_beauty_search
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    override fun showLoading(msg: String?) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }

    // Page number sent with each request; the value 1 also tells updateBeautifulShopList to
    // replace the list rather than append.
    private var mCurrentPager = 1

    private fun initRecyclerView() {
        mBeautifulShopLisAdapter = BeautifulShopListAdapter(mBeautifulShopLis)
        with(mBeautifulShopLisAdapter) {
            this?.setLoadMoreView(ProjectLoadMoreView())
        }
        with(mBeautifulShopLisAdapter) {
            this?.setEnableLoadMore(true)
        }

        // With no item animator, replacing or appending data redraws rows without item animations.
        recyclerView_store.itemAnimator = null
        recyclerView_store.setHasFixedSize(true)
        recyclerView_store.addItemDecoration(RecycleViewDivider(this, LinearLayoutManager.HORIZONTAL, 1,resources.getColor(R.color.divider)))
        with(mBeautifulShopLisAdapter) {
            // The same recycler view is passed again to setOnLoadMoreListener in addListener.
            this?.bindToRecyclerView(recyclerView_store)
        }
    }

    // Builds a new request on every call from the stored location, mCurrentPager and the keyword.
    // Callers must set mCurrentPager first, because it is read here.
    private fun queryBeautifulLifeList(keyWord: String) {
        val mBeauThingRequest = BeautifulLifeShopRequest()
        mBeauThingRequest.lat = SPUtils.getLocationCityLat().toString()
        mBeauThingRequest.lng = SPUtils.getLocationCityLog().toString()
        mBeauThingRequest.page = mCurrentPager.toString()
        mBeauThingRequest.key=keyWord
        mPresenter.getBeautifulShopListRequest(mBeauThingRequest)
    }

    // Starts a new search at page 1. For blank or whitespace-only input it shows a toast and sends
    // nothing. Otherwise it hides the history panel and shows a loading message, which
    // updateBeautifulShopList dismisses.
    private fun autoRequest(){
        mCurrentPager=1
        var content: String = et_search_life_beauty.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(content)) {
            toast("请输入关键字")
            return
        }
        ll_history_life_beauty.visibility = View.GONE
        showLoad("搜索中...")
        queryBeautifulLifeList(keyWord = content)
    }

    // Triggered by the adapter's load-more footer and re-queries with the current text; after page
    // 1 it requests page 2. No loading dialog is shown here.
    private fun loadMore(){
        mCurrentPager+=1
        var content: String = et_search_life_beauty.text?.toString()?.trim() ?: ""
        if (TextUtils.isEmpty(content)) {
            toast("请输入关键字")
            return
        }
        ll_history_life_beauty.visibility = View.GONE
        queryBeautifulLifeList(keyWord = content)
    }

    // Loads the stored keywords for the current user into a chip layout with scrolling disabled.
    // The list captured here is the one clicks index into.
    private fun initSearchHistory() {
        userId = UserInfoDaoImpl.queryUserId()
        val searchHistoryList = SPUtils.getLifeBeautySearchHistoryList(userId)
        mSearchHistoryAdapter = SearchHistoryListAdapter(searchHistoryList)
        val layoutManager: ChipsLayoutManager =
            ChipsLayoutManager.newBuilder(this).setScrollingEnabled(false).build()
        recyclerView_history.layoutManager = layoutManager
        recyclerView_history.adapter = mSearchHistoryAdapter
        // Tapping a chip fills the field, puts the cursor at the end, saves, closes the keyboard
        // and runs a fresh page-1 search.
        mSearchHistoryAdapter?.setOnItemClickListener { _, _, position ->
            if (searchHistoryList != null) {
                val content = searchHistoryList[position]
                if (!TextUtils.isEmpty(content as CharSequence)) {
                    et_search_life_beauty.setText(content)
                    et_search_life_beauty.setSelection(content.length)
                    saveHistory()
                    closeKeyboard()
                    autoRequest()
                }
            }
        }
        // The history panel is visible only when at least one stored keyword exists.
        if (searchHistoryList == null || searchHistoryList.isEmpty()) {
            ll_history_life_beauty.visibility = View.GONE
        } else {
            ll_history_life_beauty.visibility = View.VISIBLE
        }
    }

    private fun addListener() {
        with(mBeautifulShopLisAdapter) {
            // Opens the detail web page for the tapped shop by passing BEAUTY_LIFE_DETAIL + "?id="
            // + the shop id under the "web_url" key. For example, id 5 gives a URL ending in
            // "?id=5".
            this?.setOnItemClickListener { adapter, _, position ->
                val bean = adapter.data[position] as BeautyShopListResult
                val bundle = Bundle()
                bundle.putString(
                    "web_url",
                    WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=" + bean.id)
                ActivityTools.startActivityBundle(
                    mContext,
                    CommonNoTitleH5Activity::class.java,
                    bundle,
                    false
                )
            }
        }

        with(mBeautifulShopLisAdapter) {
            this?.setOnLoadMoreListener({ loadMore() },recyclerView_store )
        }

        tv_search_cancel_life_beauty.setOnClickListener {
            finish()
        }

        // Overwrites the stored history for the current user with an empty list and hides the
        // panel.
        img_clear_life_beauty.setOnClickListener {
            val list: MutableList<String> = ArrayList()
            val userId=UserInfoDaoImpl.queryUserId()
            SPUtils.setLifeBeautySearchHistoryList(list,userId)
            ll_history_life_beauty.visibility = View.GONE
        }

        // Fires on the IME send or done action, or on an Enter key-down. Returning false leaves
        // the event unconsumed.
        et_search_life_beauty.setOnEditorActionListener { _, i, keyEvent ->
            if (i == EditorInfo.IME_ACTION_SEND || i == EditorInfo.IME_ACTION_DONE ||
                keyEvent != null && KeyEvent.KEYCODE_ENTER == keyEvent.keyCode && keyEvent.action == KeyEvent.ACTION_DOWN) {
                closeKeyboard()
                saveHistory()
                autoRequest()
            }
        false
    }
    }

    // Adds the untrimmed field text to the front of the stored list when it is non-empty and not
    // already present. For example, ["a","b"] plus "c" gives ["c","a","b"], while "a" leaves the
    // list unchanged, so an old term keeps its position.
    private fun saveHistory() {
        val list = SPUtils.getLifeBeautySearchHistoryList(userId)
        val s: String = et_search_life_beauty.text?.toString() ?: ""
        if (list != null) {
            if (!TextUtils.isEmpty(s) && !list.contains(s)){
                list.add(0, s)
                SPUtils.setLifeBeautySearchHistoryList(list, userId)
            }
        } else {
            val searchList: MutableList<String> = ArrayList()
            //把输入过的数据做缓存，去重
            if (!TextUtils.isEmpty(s) && !searchList.contains(s)) {
                searchList.add(0, s)
                SPUtils.setLifeBeautySearchHistoryList(searchList, userId)
            }
        }
    }

    private fun closeKeyboard() {
        // peekDecorView returns null when the window has no decor view yet; in that case nothing
        // is hidden.
        val view = window.peekDecorView()
        if (view != null) {
            val inputmanger = getSystemService(INPUT_METHOD_SERVICE) as InputMethodManager
            inputmanger.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    // This contract callback, the two after it and updateBottomAdsList have no use on this screen.
    override fun updateTabTypeResult(result: MutableList<BeautifulCategoryResult>?) {

    }

    override fun updateFirstTypeResult(result: MutableList<BeautifulCategoryResult>?) {

    }

    override fun updateSecondTypeResult(result: MutableList<BeautifulCategoryResult>?) {

    }

    // Always dismisses the loading message and ends the current load-more first. Non-empty results
    // replace the list on page 1, with load-more disabled when the rows do not fill the screen,
    // and are appended on later pages. Null or empty results show the no-data view on page 1, or
    // mark the end of loading on later pages.
    override fun updateBeautifulShopList(result: MutableList<BeautyShopListResult>?) {
        hideLoad()
        with(mBeautifulShopLisAdapter) {
            this?.loadMoreComplete()
        }
        if (result !=null && result.isNotEmpty()){
            if (mCurrentPager == 1) {
                with(mBeautifulShopLisAdapter) {
                    this?.setNewData(result)
                }
                with(mBeautifulShopLisAdapter) {
                    this?.disableLoadMoreIfNotFullPage()
                }
            } else {
                with(mBeautifulShopLisAdapter) {
                    this?.addData(result)
                }
            }
        }else{
            if(mCurrentPager == 1){
                with(mBeautifulShopLisAdapter) {
                    this?.setEmptyView(
                        R.layout.layout_mainsearch_nodata,
                        recyclerView_store
                    )
                }
                with(mBeautifulShopLisAdapter) {
                    this?.setNewData(mBeautifulShopLis)
                }
            }else{
                with(mBeautifulShopLisAdapter) {
                    this?.loadMoreEnd()
                }
            }
        }

    }

    override fun updateBottomAdsList(bannerResults: MutableList<MainBannerResult>?) {

    }

}
