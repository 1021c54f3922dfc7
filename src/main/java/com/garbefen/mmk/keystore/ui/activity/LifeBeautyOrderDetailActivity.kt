/*
 * Shows the details of one project order. On creation it reads an order id from the launching
 * intent, sends it to the presenter along with the stored location, and draws the returned result
 * into the layout. The result is cached in mOrderInfo, and the click handler reads it to copy the
 * order number, open the project or shop web page, open an external map, or start payment. The
 * numeric order_status on the result decides which rows and buttons are visible. The activity
 * registers with EventBus in onCreate and unregisters in onDestroy, and an event of type 20 reruns
 * the query to refresh the page.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.app.Activity
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat

import butterknife.ButterKnife
import butterknife.OnClick

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.bean.MessageEvent
import com.garbefen.mmk.keystore.constants.WebUrlConstants
import com.garbefen.mmk.keystore.http.message.request.ProjectOrdeDetailRequest
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderDetailResult
import com.garbefen.mmk.keystore.http.message.result.ProjectOrderListResult
import com.garbefen.mmk.keystore.http.message.result.ReservationProjectResult
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult
import com.garbefen.mmk.keystore.mvp.cotract.ProjectOrderContact
import com.garbefen.mmk.keystore.mvp.model.ProjectOrderModel
import com.garbefen.mmk.keystore.mvp.presenter.ProjectOrderPresenter
import com.garbefen.mmk.keystore.ui.webactivity.CommonH5WithTitleActivity
import com.garbefen.mmk.keystore.ui.webactivity.CommonNoTitleH5Activity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.DateUtil
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.OpenExternalMapAppUtils
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.BaseToolbar

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

/**
 * 美美卡项目订单详情
 */
class LifeBeautyOrderDetailActivity : BaseAbstractActivity<ProjectOrderPresenter, ProjectOrderModel>(), ProjectOrderContact.View {

    /**
     * Holds the last non-null detail passed to queryOrderDetailResult. It stays null until the
     * first response arrives, which is why the project, map and pay click branches check it before
     * acting.
     */
    private var mOrderInfo: ProjectOrderDetailResult? = null
    /**
     * Filled from the "order_id" intent extra on every query. The pay branch also reuses it as the
     * id of the payment request.
     */
    private var mOrderId: String? = null

    override fun loadLayout(): Int {
        return R.layout.activity_life_beauty_order_detail
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("订单详情")
        return builder
    }

    override fun onCreate() {
        ButterKnife.bind(this)
        getToolbar().hideBottomDivider()
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // Later calls depend on mContext having been set here, including image loading, the map
        // helper and starting the reservation screen.
        mContext = this
        // The loading view stays up until queryOrderDetailResult receives a non-null result and
        // switches to the success view.
        ShowLoadingView()
        queryOrderDetai()
    }

    /**
     * Rereads the intent extra on each call, so a refresh triggered by an event asks for the same
     * order as the first load.
     */
    private fun queryOrderDetai() {
        mOrderId = intent.getStringExtra("order_id")
        val request = ProjectOrdeDetailRequest()
        // The cached city latitude and longitude are sent as strings together with the id; the
        // result's juli value is later shown as a distance.
        request.latitude = SPUtils.getLocationCityLat().toString()
        request.longitude = SPUtils.getLocationCityLog().toString()
        request.id = mOrderId
        // The reply is expected to arrive through queryOrderDetailResult, the view-contract
        // callback this activity implements.
        mPresenter.queryOrderDetailRequest(request)
    }


    /**
     * Connects the presenter to this activity as its view and to the model it uses for requests.
     */
    override fun initPresenter() {
        mPresenter.setVM(this, this, mModel)
    }

    @OnClick(R.id.tv_copy_lifebeauty_order_detail, R.id.tv_pay_lifebeauty_order_detail,
            R.id.tv_baidumap_order_detail, R.id.layout_project_order_detail, R.id.iv_project_order_detail, R.id.tv_shop_lifebeauty_order_detail,
            R.id.tv_buy_lifebeauty_order_detail)
    /**
     * A fresh bundle is made on each click. Only the shop and pay branches put data in it.
     */
    fun onViewClicked(view: View) {
        val bundle = Bundle()
        when (view.id) {
            R.id.tv_copy_lifebeauty_order_detail -> {
                val cmb = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                // Copies order_sn as plain text. The toast that follows is shown whatever was
                // copied.
                cmb.primaryClip = ClipData.newPlainText("text", mOrderInfo?.order_sn)
                toast("复制成功")
            }
            // All three views open the same project page. For example, project_id 12 and
            // hospital_id 7 give LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=12&shopId=7".
            R.id.iv_project_order_detail, R.id.layout_project_order_detail, R.id.tv_buy_lifebeauty_order_detail -> {
                if (mOrderInfo != null) {
                    val projectUrl = WebUrlConstants.LIFE_BEAUTY_SERVICE_DETAIL + "?serviceId=" + mOrderInfo?.project_id + "&shopId=" + mOrderInfo?.hospital_id
                    val bundle1 = Bundle()
                    bundle1.putString("web_url", projectUrl)
                    ActivityTools.startActivityBundle(this as Context?, CommonH5WithTitleActivity::class.java, bundle1, false)
                }
            }
            R.id.tv_shop_lifebeauty_order_detail -> {
                val url = WebUrlConstants.BEAUTY_LIFE_DETAIL + "?id=" + mOrderInfo?.hospital_id
                bundle.putString("web_url", url)
                // Unlike the project branch, this starts the no-title web screen from the
                // application context rather than from this activity.
                ActivityTools.startActivityBundle(App.getmAppContext(), CommonNoTitleH5Activity::class.java, bundle, false)

            }
            R.id.tv_baidumap_order_detail -> {
                if (mOrderInfo != null) {
                    // The helper takes longitude before latitude, so lng and lat are passed in
                    // that order, followed by the shop name, shop address and a fixed label.
                    OpenExternalMapAppUtils.openMapMarker(mContext, mOrderInfo?.lng, mOrderInfo?.lat,
                            mOrderInfo?.hospital_name, mOrderInfo?.hospital_address, "美美咖", true)
                }
            }
            // Builds a SubmitOrderResult from the cached detail for OrderPayActivity. The order
            // amount string is parsed with StringUtil.parseDouble, so "99.00" becomes 99.0.
            R.id.tv_pay_lifebeauty_order_detail -> {
                if (mOrderInfo != null) {
                    //支付
                    val result = SubmitOrderResult()
                    result.jump_type = 1
                    result.id = mOrderId
                    result.order_price = StringUtil.parseDouble(mOrderInfo?.order_amount)
                    result.order_sn = mOrderInfo?.order_sn
                    result.body_title = mOrderInfo?.project_name
                    bundle.putInt("order_type", 8)
                    // The result is stored under its simple class name, "SubmitOrderResult", so
                    // the receiving screen must read it with that same key.
                    bundle.putSerializable(SubmitOrderResult::class.java.simpleName, result)
                    ActivityTools.startActivity(this as Activity?, OrderPayActivity::class.java, bundle, false)
                }
            }
        }

    }

    /** 查询订单详情结果 */
    override fun queryOrderDetailResult(result: ProjectOrderDetailResult?) {
        // A null result is ignored, which leaves the screen in the loading state set in onCreate.
        if (result == null) {
            return
        }
        ShowSuccessView()
        mOrderInfo = result
        // The image URL is made by putting a fixed host in front of project_image, and the 5dp
        // corner radius is converted to pixels for this device.
        ImageLoaderUtils.displayCorner(mContext, findViewById(R.id.iv_project_order_detail), "https://img.example/" + result.project_image, SystemUtil.dip2px(mContext, 5f))
        findViewById<AppCompatTextView>(R.id.tv_title_project_order_detail).text = result.project_name
        findViewById<AppCompatTextView>(R.id.tv_hospital_project_order_detail).text = result.hospital_name
        // The raw juli string gets "km" appended, so "1.2" is shown as "1.2km".
        findViewById<AppCompatTextView>(R.id.tv_distance_project_order_detail).text = result.juli + "km"
        val tvMobile = findViewById<AppCompatTextView>(R.id.tv_mobile_lifebeauty_order_detail)
        tvMobile.text = result.user_phone
        val tvOrderTime = findViewById<AppCompatTextView>(R.id.tv_order_time_lifebeauty_order_detail)
        tvOrderTime.text = result.created_at

        val tvPaySn = findViewById<AppCompatTextView>(R.id.tv_paysn_lifebeauty_order_detail)
        tvPaySn.text = result.out_trade_no

        val tvPayMethod = findViewById<AppCompatTextView>(R.id.tv_pay_method_lifebeauty_order_detail)
        tvPayMethod.text = result.payment
        findViewById<AppCompatTextView>(R.id.tv_price_project_order_detail).text = result.project_price
        findViewById<AppCompatTextView>(R.id.tv_order_sn_lifebeauty_order_detail).text = result.order_sn
        findViewById<AppCompatTextView>(R.id.tv_order_price_lifebeauty_order_detail).text = result.order_price
        findViewById<AppCompatTextView>(R.id.tv_total_price_lifebeauty_order_detail).text = result.order_amount

        val tvPlusReduce = findViewById<AppCompatTextView>(R.id.tv_plus_reduce_lifebeauty_order_detail)
        // This raw value is shown only for a moment: the branch below either replaces it with a
        // "¥"-prefixed version or hides its row.
        tvPlusReduce.text = result.member_discount // 加减额

        // The member discount row appears only when the parsed value is above zero. For example,
        // "3.5" shows "¥3.5", while "0" hides the row.
        if (StringUtil.parseDouble(result.member_discount) > 0) {
            val llPlusReduce = findViewById<LinearLayoutCompat>(R.id.ll_plus_reduce_lifebeauty_order_detail)
            llPlusReduce.visibility = View.VISIBLE
            findViewById<AppCompatTextView>(R.id.tv_plus_reduce_lifebeauty_order_detail).text = "¥" + result.member_discount
        } else {
            val llPlusReduce = findViewById<LinearLayoutCompat>(R.id.ll_plus_reduce_lifebeauty_order_detail)
            llPlusReduce.visibility = View.GONE
        }

        // The deduction is parsed as an integer and shown as its raw string, without the "¥"
        // prefix used for the member discount.
        if (StringUtil.parseInt(result.deduction) > 0) {
            findViewById<LinearLayoutCompat>(R.id.ll_discount_lifebeauty_order_detail).visibility = View.VISIBLE
            findViewById<TextView>(R.id.tv_discount_lifebeauty_order_detail).text = result.deduction
        } else {
            findViewById<LinearLayoutCompat>(R.id.ll_discount_lifebeauty_order_detail).visibility = View.GONE
        }

        // The status text from the server is shown for every status. The numeric order_status then
        // picks which of the branches below runs.
        findViewById<AppCompatTextView>(R.id.tv_status_project_order_detail).text = result.order_status_name
        // Each branch sets the visibility of the same group of rows and buttons. This matters
        // because a refresh can arrive with a different status, and a row left alone would keep
        // whatever an earlier branch set.
        when (result.order_status) {
            1 -> {
                // Only this branch sets the pay label and the remaining-time text, which is built
                // from pay_end_time through DateUtil.stampToTimeStr2.
                findViewById<AppCompatTextView>(R.id.tv_pay_text_project_order_detail).text = "需付款："
                findViewById<AppCompatTextView>(R.id.tv_remain_time_project_order_detail).text = "剩余支付时间：" + DateUtil.stampToTimeStr2(result.pay_end_time)
                findViewById<AppCompatTextView>(R.id.tv_remain_time_project_order_detail).visibility = View.VISIBLE
                findViewById<AppCompatImageView>(R.id.iv_status_order_detail).setImageResource(R.mipmap.icon_project_order_to_pay)
                findViewById<AppCompatTextView>(R.id.tv_pay_lifebeauty_order_detail).visibility = View.VISIBLE
                val llCodeList = findViewById<LinearLayoutCompat>(R.id.layout_write_code)
                llCodeList.visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_paysn_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_time_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_method_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_bottom_menu_lifebeauty_order_detail).visibility = View.VISIBLE

            }
            // Shows the write-off code and the payment rows, and hides the whole bottom menu. The
            // QR image is loaded only when qr_code_url is not empty; otherwise the image view
            // keeps its previous content.
            2 -> {
                findViewById<AppCompatTextView>(R.id.tv_write_off_code).text = "核销码：" + result.code
                if (!TextUtils.isEmpty(result.qr_code_url)) {
                    ImageLoaderUtils.displayNoPlaceholderNoCenterCrop(mContext, findViewById(R.id.iv_write_off_qrcode), result.qr_code_url)
                }
                findViewById<AppCompatTextView>(R.id.tv_pay_time_lifebeauty_order_detail).text = result.pay_time
                findViewById<AppCompatTextView>(R.id.tv_remain_time_project_order_detail).visibility = View.GONE
                findViewById<AppCompatImageView>(R.id.iv_status_order_detail).setImageResource(R.mipmap.icon_project_order_to_pay)
                findViewById<AppCompatTextView>(R.id.tv_pay_lifebeauty_order_detail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).visibility = View.GONE
                val llCodeList = findViewById<LinearLayoutCompat>(R.id.layout_write_code)
                llCodeList.visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_paysn_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_time_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_method_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_bottom_menu_lifebeauty_order_detail).visibility = View.GONE
            }
            // Shows the code area, the payment rows and the relabeled buy button.
            // tv_write_off_code is not written in this branch, so it keeps its layout text unless
            // an earlier status 2 load set it.
            4 -> {
                findViewById<AppCompatImageView>(R.id.iv_status_order_detail).setImageResource(R.mipmap.icon_project_order_to_pay)
                findViewById<AppCompatTextView>(R.id.tv_pay_lifebeauty_order_detail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).text = "再次购买"
                findViewById<AppCompatTextView>(R.id.tv_remain_time_project_order_detail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).visibility = View.VISIBLE
                val llCodeList = findViewById<LinearLayoutCompat>(R.id.layout_write_code)
                llCodeList.visibility = View.VISIBLE
                findViewById<AppCompatTextView>(R.id.tv_pay_time_lifebeauty_order_detail).text = result.pay_time
                findViewById<LinearLayoutCompat>(R.id.ll_paysn_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_time_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_method_lifebeauty_order_detail).visibility = View.VISIBLE
                findViewById<LinearLayoutCompat>(R.id.ll_bottom_menu_lifebeauty_order_detail).visibility = View.VISIBLE
            }
            else -> {
                findViewById<AppCompatImageView>(R.id.iv_status_order_detail).setImageResource(R.mipmap.icon_project_order_close)
                findViewById<AppCompatTextView>(R.id.tv_pay_lifebeauty_order_detail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).text = "重新购买"
                findViewById<AppCompatTextView>(R.id.tv_remain_time_project_order_detail).visibility = View.GONE
                findViewById<AppCompatTextView>(R.id.tv_buy_lifebeauty_order_detail).visibility = View.VISIBLE
                val llCodeList = findViewById<LinearLayoutCompat>(R.id.layout_write_code)
                llCodeList.visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_paysn_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_time_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_pay_method_lifebeauty_order_detail).visibility = View.GONE
                findViewById<LinearLayoutCompat>(R.id.ll_bottom_menu_lifebeauty_order_detail).visibility = View.VISIBLE
            }
        }
    }

    /**
     * The list callback from the shared contract has no use on this detail screen and is left
     * empty.
     */
    override fun queryOrderListResult(result: List<ProjectOrderListResult.DataBean>) {

    }


    /** 预约项目结果 */
    override fun reservationProjectResult(result: ReservationProjectResult?) {
        // On a non-null reservation result, opens ReservationDetailActivity with the reservation
        // id, then removes ProjectOrderListActivity from the app's activity stack.
        if (result != null) {
            val bundle = Bundle()
            bundle.putString("reservationorderid", result.id)
            ActivityTools.startActivity(mContext, ReservationDetailActivity::class.java, bundle, true)
            MyActivityManager.getActivityManager().removeActivityFromStack(ProjectOrderListActivity::class.java)
        }
    }

    /**
     * Runs on the main thread, because a refresh ends in view updates. Only type 20 triggers a new
     * detail query; every other event type is ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun handleEventBusMessage(messageEvent: MessageEvent) {
        when (messageEvent.type) {
            20 -> {
                queryOrderDetai()
            }
        }
    }

    /**
     * Left empty, so an error reported by the presenter makes no change on this screen.
     */
    override fun showErrorTip() {

    }

    /**
     * Passes the presenter's loading message to the base class loading display.
     */
    override fun showLoading(msg: String) {
        showLoad(msg)
    }

    /**
     * Hides the loading display that showLoading opened.
     */
    override fun hideLoading() {
        hideLoad()
    }

    override fun onDestroy() {
        super.onDestroy()
        // Unregisters here to balance the registration in onCreate, so EventBus stops delivering
        // events to this destroyed activity.
        EventBus.getDefault().unregister(this)
    }


}
