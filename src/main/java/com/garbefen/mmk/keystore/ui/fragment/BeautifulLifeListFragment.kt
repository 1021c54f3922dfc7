/*
 * Shows a paged list of shops for one category inside a header view pager, fetching each page
 * through the presenter and opening a web detail page when an item is tapped. initView reads the
 * category from the fragment arguments, builds the adapter once and requests page 1. Each request
 * is assembled in queryBeautifulLifeList from mCurrentPager, the stored location and the current
 * filter bean, and the presenter answers through updateBeautifulShopList. Page 1 replaces the list
 * and later pages are appended; querySortRequest restarts from page 1 with new filters.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.os.Bundle
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseHeaderViewPagerFragment
import com.garbefen.mmk.keystore.bean.BeautifulLifeScreenBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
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
import com.garbefen.mmk.keystore.widget.ProjectLoadMoreView
import kotlinx.android.synthetic.main.fragment_bautiful_life_shop_item_list.view.*

class BeautifulLifeListFragment : BaseHeaderViewPagerFragment<BeautifulLifePresenter, BeautifulLifeModel>(), BeautifulLifeContact.View, BaseQuickAdapter.RequestLoadMoreListener {

    private var mBeautifulShopLisAdapter: BeautifulShopListAdapter? = null

    // Page number sent with each request; starts at 1, is incremented by onLoadMoreRequested and
    // reset by querySortRequest, and updateBeautifulShopList reads it to choose between replacing
    // and appending.
    private var mCurrentPager: Int = 1

    // Holds only the most recently received page; the adapter keeps the accumulated rows.
    private var mBeautifulShopLis: List<BeautyShopListResult> = ArrayList()

    // District, city, type and space type from this bean are copied into every request;
    // querySortRequest replaces it as a whole.
    private var mScreenBean: BeautifulLifeScreenBean=BeautifulLifeScreenBean()

    private var  mCategory_id:String?=""

    override fun getLayoutResource(): Any = R.layout.fragment_bautiful_life_shop_item_list

    override fun initPresenter() {
        mPresenter.setVM(this, activity, mModel)
    }

    override fun initView() {
        ShowLoadingView()
        // Bundle.getInt returns 0 when the key is absent, so a missing cate_id becomes "0".
        mCategory_id=arguments?.getInt("cate_id").toString()
        initBeautifulList()
        queryBeautifulLifeList()
    }

    private fun initBeautifulList(){
        // Guard keeps the adapter and its listeners from being created twice if initView runs
        // again.
        if (mBeautifulShopLisAdapter== null){
            mBeautifulShopLisAdapter = BeautifulShopListAdapter(mBeautifulShopLis)
            mBeautifulShopLisAdapter?.setLoadMoreView(ProjectLoadMoreView())
            mBeautifulShopLisAdapter?.setEnableLoadMore(true)
            mBeautifulShopLisAdapter?.setOnLoadMoreListener(this)
            // No item animator and a fixed size avoid change animations and extra relayout as
            // pages are appended.
            view!!.recyclerViewBeautifulLife.itemAnimator = null
            view!!.recyclerViewBeautifulLife.setHasFixedSize(true)
            mBeautifulShopLisAdapter?.bindToRecyclerView(view!!.recyclerViewBeautifulLife)
            mBeautifulShopLisAdapter!!.setOnItemClickListener(object : BaseQuickAdapter.OnItemClickListener {
                override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
                    // Reads from the adapter's data, which spans all loaded pages, not from
                    // mBeautifulShopLis, which holds only the last page.
                    val items = adapter.data[i] as BeautyShopListResult
                    val bundle=Bundle()
                    // For example, an item with id 12 opens BEAUTY_LIFE_DETAIL + "?id=12".
                    bundle.putString("web_url", WebUrlConstants.BEAUTY_LIFE_DETAIL+"?id="+items.id)
                    ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity::class.java,bundle, false)
                }
            })

        }
    }

    private fun queryBeautifulLifeList(){
        val request=BeautifulLifeShopRequest()

        // A cate_id of -1 is sent as an empty category_id instead.
        if (mCategory_id == "-1") {
            mCategory_id = ""
        }
        request?.category_id=mCategory_id

        request?.lat=SPUtils.getLocationCityLat().toString()
        request?.lng=SPUtils.getLocationCityLog().toString()
        request?.page=mCurrentPager.toString()
        request?.province_id=SPUtils.getLocationProvinceId().toString()
        request?.district_id=mScreenBean?.district_id
        request?.city_id=mScreenBean?.city_id
        request?.type=mScreenBean?.type
        request?.space_type=mScreenBean?.space_type

        mPresenter.getBeautifulShopListRequest(request)
    }
    /**
     * 查询排序条件
     */
    fun querySortRequest(screenBean: BeautifulLifeScreenBean) {
        ShowLoadingView()
        // Resetting to page 1 makes the coming result replace the rows loaded under the old filter
        // instead of being appended to them.
        mCurrentPager = 1
        mScreenBean = screenBean
        queryBeautifulLifeList()
    }

    override fun getScrollableView(): View {
       if (view!!.recyclerViewBeautifulLife==null){
           // A fresh empty RecyclerView is handed back when the layout's list is not there, so the
           // header pager still receives a view.
           return RecyclerView(activity ?: App.mAppContext)
       }else{
           return view!!.recyclerViewBeautifulLife
       }
    }

    override fun updateBeautifulShopList(result: List<BeautyShopListResult>?) {
        ShowSuccessView()
        if (result!!.isNotEmpty()) {
            mBeautifulShopLis = result
            mBeautifulShopLisAdapter?.loadMoreComplete()
            // disableLoadMoreIfNotFullPage turns load-more off when the first page does not fill
            // the screen.
            if (mCurrentPager == 1) {
                mBeautifulShopLisAdapter?.setNewData(mBeautifulShopLis)
                mBeautifulShopLisAdapter?.disableLoadMoreIfNotFullPage()
            } else {
                mBeautifulShopLisAdapter?.addData(mBeautifulShopLis)
            }
        } else {
            // An empty first page shows the no-project empty view; an empty later page means there
            // are no more pages, so loadMoreEnd stops further requests.
            if(mCurrentPager==1){
                mBeautifulShopLis = result
                mBeautifulShopLisAdapter?.setEmptyView(R.layout.layout_no_project, view!!.recyclerViewBeautifulLife)
                mBeautifulShopLisAdapter?.setNewData(mBeautifulShopLis)
            }else{
                mBeautifulShopLisAdapter?.loadMoreEnd()
            }
        }
    }

    override fun onLoadMoreRequested() {
        // Incremented before querying, so the first load-more after page 1 requests page 2.
        mCurrentPager++
        queryBeautifulLifeList()
    }

    // These contract callbacks do nothing here; loading state is shown through ShowLoadingView and
    // ShowSuccessView instead.
    override fun updateTabTypeResult(result: MutableList<BeautifulCategoryResult>) {}

    override fun updateFirstTypeResult(result: MutableList<BeautifulCategoryResult>) {}

    override fun updateSecondTypeResult(result: MutableList<BeautifulCategoryResult>) {}

    override fun updateBottomAdsList(bannerResults: MutableList<MainBannerResult>) {}

    override fun hideLoading() {}

    override fun showLoading(msg: String) {}

    override fun showErrorTip() {}
}
