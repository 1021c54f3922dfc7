/*
 * Shows the success screen after paying for a life-beauty service order, with a header offering
 * two buttons and a list of recommended services below it. onCreate reads the order type and order
 * number from the intent. initUI builds the adapter and header, and queryData asks the shared
 * shop-cart presenter for recommendations. The presenter answers through
 * queryLifeBeautyRecommendResult, which fills the list. The toolbar back button, the system back
 * key, onBackPressed and the "view order" button all route to toOrderList, and most of the other
 * contract callbacks are left empty.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View

import androidx.appcompat.widget.AppCompatTextView
import androidx.recyclerview.widget.RecyclerView

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.LifeBeautyRecommendRequest
import com.garbefen.mmk.keystore.http.message.result.ConfirmOrderResult
import com.garbefen.mmk.keystore.http.message.result.FreightResult
import com.garbefen.mmk.keystore.http.message.result.LifeBeautyServiceResult
import com.garbefen.mmk.keystore.http.message.result.ShopCartResult
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult
import com.garbefen.mmk.keystore.http.message.result.VerifyPasswordResult
import com.garbefen.mmk.keystore.mvp.cotract.ShopCartContact
import com.garbefen.mmk.keystore.mvp.model.ShopCartModel
import com.garbefen.mmk.keystore.mvp.presenter.ShopCartPresenter
import com.garbefen.mmk.keystore.ui.adapter.LifeBeautyServiceListAdapter
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.widget.BaseToolbar

/**
 * @Description:生活美项目服务类订单支付成功
 */
class LifeBeautyOrderPaySuccessActivity : BaseAbstractActivity<ShopCartPresenter, ShopCartModel>(), ShopCartContact.View{
    override fun queryFreightResult(result: FreightResult) {
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("支付")
        return builder
    }

    override fun initPresenter() {
        // Binds the presenter to this view and the model, and queryData relies on mPresenter being
        // bound here.
        mPresenter.setVM(this, this, mModel)
    }

    /**
     * This ignores the listener it is passed and navigates straight to toOrderList whenever the
     * base class calls it.
     */
    override fun setToolbarBackListner(listner: View.OnClickListener) {
        toOrderList()
    }

    private var mAdapter: LifeBeautyServiceListAdapter?=null
    /**
     * The list starts empty; the adapter is built on it, and later results replace its data
     * through setNewData.
     */
    private var mDatas: MutableList<LifeBeautyServiceResult> = mutableListOf()
    /**
     * 订单类型
     */
    private var mOrderType:Int= 0
    /**
     * 订单号
     */
    private var mOrderSn:String?=null

    override fun onCreate() {
        toolbar.getmBackButton().setOnClickListener({
            toOrderList()
        })
        // A missing extra gives 0, which takes the non-7 branch in both queryData and toOrderList;
        // mOrderSn may be null.
        mOrderType= intent.getIntExtra("order_type",0)
        mOrderSn=intent.getStringExtra("order_sn")
        // initUI must run before addListener, because mAdapter stays null until initUI creates it
        // and the safe call there would otherwise attach nothing.
        initUI()
        addListener()
    }

    private fun initUI() {
        // The header is inflated without a parent, and the adapter shows it above the service
        // rows.
        val headerView = LayoutInflater.from(this).inflate(R.layout.header_service_pay_sucess, null)
        val tv_view_order = headerView.findViewById<AppCompatTextView>(R.id.tv_view_order_result_success)
        val tv_go_shopping = headerView.findViewById<AppCompatTextView>(R.id.tv_go_shopping_order_result_success)
        tv_view_order.setOnClickListener({
            toOrderList()
        })
        tv_go_shopping.setOnClickListener({
            ActivityTools.startActivity(App.getmAppContext(),LifeBeautyActivity::class.java,false)
        })
        // The recommendations request is sent only after the adapter is attached, so a result
        // always has an adapter to fill.
        mAdapter= LifeBeautyServiceListAdapter(mDatas)
        mAdapter?.addHeaderView(headerView)
        val recyclerview=findViewById<RecyclerView>(R.id.mRecyclerViewPaySuccess)
        recyclerview.adapter = mAdapter
        queryData()
    }

    private fun addListener() {
        mAdapter?.setOnItemClickListener { adapter, view, position ->
            val service=adapter.getItem(position) as LifeBeautyServiceResult
            if(service!=null)
            {
                // For example, a service with id 12 and life_shop_id 3 gives
                // LIFE_BEAUTY_SERVICE_DETAIL followed by "?serviceId=12&shopId=3".
                val url= "${WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL}?serviceId=${service.id}&shopId=${service.life_shop_id}"
                val bundle = Bundle()
                bundle.putString("web_url", url)
                ActivityTools.startActivityBundle(this, CommonH5WithTitleActivity::class.java, bundle, true)
            }
        }
    }

    private fun queryData() {
        val request=LifeBeautyRecommendRequest()
        // For example, order type 7 sends request type 2, while any other value, including the
        // default 0, sends type 1.
        if(mOrderType==7)
        {
            request.type=2
        }else
        {
            request.type=1
        }
        request.order_sn=mOrderSn
        mPresenter.queryLifeBeautyRecommendRequest(request)
    }


    override fun queryLifeBeautyRecommendResult(result: MutableList<LifeBeautyServiceResult>?) {
        // A null or empty result leaves the list as it was, so only the header shows.
        if(!result.isNullOrEmpty())
        {
            mAdapter?.setNewData(result)
        }
    }

    /**
     * The shared contract requires these callbacks, but this screen makes no such calls, so they
     * stay empty.
     */
    override fun submitOrderResult(result: SubmitOrderResult) {
    }

    override fun getWithDrawCreditResult(reduceWithDraw: Int) {
    }

    override fun payBalanceResult() {
    }

    override fun updateShopCartNumberResult() {
    }

    override fun loadLayout(): Int {
        return R.layout.activity_service_pay_sucess
    }

    override fun queryShopCartResult(result: ShopCartResult) {
    }

    override fun deleteShopCartResult() {
    }

    override fun confirmOrderResult(result: ConfirmOrderResult) {
    }

    override fun queryShopCarRecommendResult(result: MutableList<IntegralGoodsBean>) {
    }

    override fun verifyPasswordResult(result: VerifyPasswordResult) {
    }

    override fun showLoading(msg: String) {
    }

    override fun hideLoading() {
    }

    override fun showErrorTip() {
    }

    override fun addToCollectionResult() {
    }

    override fun onBackPressed() {
        toOrderList()
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // The back key is consumed with true so the default finishing does not run, and
        // toOrderList chooses the next screen instead; other keys go to the superclass.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            toOrderList()
            return true
        }
        return super.onKeyDown(keyCode, event)
    }

    private fun toOrderList() {
        val bundle=Bundle()
        // Order type 7 opens the USER_VIP_PLUS web page, and every other type opens the project
        // order list on tab 2.
        if(mOrderType==7)
        {
            bundle.putString("web_url",WebUrlConstants.USER_VIP_PLUS)
            ActivityTools.startActivityBundle(App.getmAppContext(), CommonH5WithTitleActivity::class.java,bundle,true)
        }else
        {
            bundle.putInt("tab_num",2)
            ActivityTools.startActivityBundle(this, ProjectOrderListActivity::class.java,bundle,true)
        }
        // After the next screen starts, every instance of both web activity classes is removed
        // from the app's activity stack, so none of them stays beneath the new screen.
        MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonNoTitleH5Activity::class.java)
        MyActivityManager.getActivityManager().removeAllActivityFromStack(CommonH5WithTitleActivity::class.java)
    }
}
