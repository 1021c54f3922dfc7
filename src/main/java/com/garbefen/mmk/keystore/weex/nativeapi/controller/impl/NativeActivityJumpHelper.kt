/*
 * Opens a native screen chosen by a jump action name, typically one sent from Weex pages.
 * handlePagerJumpOperation parses jumpData as JSON into a BannerJupmBean and picks a target in a
 * when over jumpAction. It copies bean fields into a Bundle under the keys that screen reads, then
 * starts the screen from the current activity through ActivityTools, finishing the current page
 * when removeSelf is "1". A few actions do something else: "serviceContact" opens chat through
 * UserInfoManager, "scan" asks for camera permission through nested Handler callbacks, and
 * "mmkminiProgram" hands a path to WxShareProgramUtli. An action name not listed in the when does
 * nothing.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.controller.impl

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.text.TextUtils
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.bean.BannerJupmBean
import com.garbefen.mmk.keystore.bean.HospitalItem
import com.garbefen.mmk.keystore.constants.HttpConstans
import com.garbefen.mmk.keystore.http.message.result.SubmitOrderResult
import com.garbefen.mmk.keystore.log.PLog
import com.garbefen.mmk.keystore.manager.user.UserInfoManager
import com.garbefen.mmk.keystore.ui.activity.BalanceWaterActivity
import com.garbefen.mmk.keystore.ui.activity.CardCouponListActivity
import com.garbefen.mmk.keystore.ui.activity.DoctorDetailActivity
import com.garbefen.mmk.keystore.ui.activity.DoctorListActivity
import com.garbefen.mmk.keystore.ui.activity.HealthManageActivity
import com.garbefen.mmk.keystore.ui.activity.HospitalDetailActivity
import com.garbefen.mmk.keystore.ui.activity.HospitalItemDetailActivity
import com.garbefen.mmk.keystore.ui.activity.HospitalListActivity
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity
import com.garbefen.mmk.keystore.ui.activity.IntergralMallItemSearchActivity
import com.garbefen.mmk.keystore.ui.activity.IntergrallMallTypeListActivity
import com.garbefen.mmk.keystore.ui.activity.LifeBeautyOrderPaySuccessActivity
import com.garbefen.mmk.keystore.ui.activity.MainActivity
import com.garbefen.mmk.keystore.ui.activity.MainSearchActivity
import com.garbefen.mmk.keystore.ui.activity.MessageCenterActivity
import com.garbefen.mmk.keystore.ui.activity.MyBankCardListActivity
import com.garbefen.mmk.keystore.ui.activity.OralManageActivity
import com.garbefen.mmk.keystore.ui.activity.OrderPayActivity
import com.garbefen.mmk.keystore.ui.activity.ReservationDetailActivity
import com.garbefen.mmk.keystore.ui.activity.ReservationTabActivity
import com.garbefen.mmk.keystore.ui.activity.ScanCodeActivity
import com.garbefen.mmk.keystore.ui.activity.SecondaryCategoryActivity
import com.garbefen.mmk.keystore.ui.activity.ThreeLevelCategoryActivity
import com.garbefen.mmk.keystore.ui.activity.WalletWithdrawActivity
import com.garbefen.mmk.keystore.ui.webactivity.HelpBuyWebActivity
import com.garbefen.mmk.keystore.ui.webactivity.InvitationWebActivity
import com.garbefen.mmk.keystore.ui.webactivity.SignWebActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.FastJsonTools
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.WxShareProgramUtli
import com.garbefen.mmk.keystore.widget.VDialog

object NativeActivityJumpHelper {

    /**
     * Tag used for PLog lines from this object.
     */
    private val TAG = "HttpRequestContorller"
    /**
     * 根据 jumpAction 跳转到对应的原生页面，jumpData 为跳转参数的 JSON，
     * removeSelf 为 "1" 时关闭当前页面
     */
    fun handlePagerJumpOperation(
        jumpAction: String?,
        jumpData: String?,
        removeSelf: String?
    ) {
        // The current activity is read once and used as the start context by most branches;
        // "integralMallMain" uses the application context instead, and "scan" reads the current
        // activity again.
        val activity = MyActivityManager.getActivityManager().currentActivity()
        var isFinshSelf = false
        if (removeSelf == "1") {
            isFinshSelf = true
        }
        // An empty or null action returns before jumpData is parsed.
        if (jumpAction==null ||jumpAction.isEmpty()) {
            PLog.d(TAG, "[handlePagerJumpOperation] jumpAcion is null return")
            return
        }

        var bannerJupmBean: BannerJupmBean? = null
        // Branches that dereference the bean with !! require jumpData to parse into a bean; the
        // "hospitalItemCommodity" branch checks for null and returns instead.
        bannerJupmBean = FastJsonTools.json2BeanObject(jumpData, BannerJupmBean::class.java)

        // Most branches share this bundle; "reserveDetail", "mainSearchKeyword", "integralSearch"
        // and "orderPay" build their own.
        val bundle = Bundle()

        when (jumpAction) {
            "discountList" -> {
                ActivityTools.startActivity(activity, CardCouponListActivity::class.java, isFinshSelf)
            }
            "appMain" -> {
                // main_pager_jumposition selects the MainActivity page: appMain 0,
                // hospitalItemMain 1, plusVipMain 2, integralMallMain 3.
                bundle.putInt("main_pager_jumposition", 0)
                ActivityTools.startActivityBundle(activity, MainActivity::class.java, bundle, isFinshSelf)
            }
            "serviceContact" -> {
                // A non-empty orderId opens chat for that order; otherwise chat opens without one.
                val orderId = bannerJupmBean?.orderId
                if (orderId != null && !orderId.isEmpty()) {
                    UserInfoManager.ChatService(orderId)
                } else {
                    UserInfoManager.ChatService()
                }
            }
            "hospitalItemMain" -> {
                bundle.putInt("main_pager_jumposition", 1)
                ActivityTools.startActivityBundle(activity, MainActivity::class.java, bundle, isFinshSelf)
            }
            "integralMallMain" -> {
                bundle.putInt("main_pager_jumposition", 3)
                ActivityTools.startActivityBundle(App.getmAppContext(), MainActivity::class.java, bundle, isFinshSelf)
            }
            "userSign" -> {
                ActivityTools.startActivity(activity, SignWebActivity::class.java, isFinshSelf)
            }
            "plusVipMain" -> {
                bundle.putInt("main_pager_jumposition", 2)
                ActivityTools.startActivityBundle(activity, MainActivity::class.java, bundle, isFinshSelf)
            }
            "messageCenter" -> {
                // When CheckLogin returns false the method returns without starting anything;
                // "reserveList" follows the same rule.
                if (!UserInfoManager.CheckLogin(activity)) {
                    return
                }
                ActivityTools.startActivity(activity, MessageCenterActivity::class.java, isFinshSelf)
            }
            "hospitalList" -> ActivityTools.startActivity(activity, HospitalListActivity::class.java, isFinshSelf)
            "doctorList" -> ActivityTools.startActivity(activity, DoctorListActivity::class.java, isFinshSelf)
            "goldExpenseList" -> ActivityTools.startActivity(activity, BalanceWaterActivity::class.java, isFinshSelf)
            "withDrawal" -> ActivityTools.startActivity(activity, WalletWithdrawActivity::class.java, isFinshSelf)
            "bankCardList" -> ActivityTools.startActivity(activity, MyBankCardListActivity::class.java, isFinshSelf)
            "healthManage" -> ActivityTools.startActivity(activity, HealthManageActivity::class.java, isFinshSelf)
            "oralManage" -> ActivityTools.startActivity(activity, OralManageActivity::class.java, isFinshSelf)
            "helpBuy" -> ActivityTools.startActivity(activity, HelpBuyWebActivity::class.java, isFinshSelf)
            "invitation" -> ActivityTools.startActivity(activity, InvitationWebActivity::class.java, isFinshSelf)
            "hospitalItemDetail" -> {
                // Only id and source are copied; the item is stored as a Serializable under the
                // key "HospitalItem", the class's simple name.
                val hospitalItem = HospitalItem()
                hospitalItem.id = bannerJupmBean!!.id
                hospitalItem.source = bannerJupmBean.source
                bundle.putSerializable(HospitalItem::class.java.simpleName, hospitalItem)
                ActivityTools.startActivityBundle(activity, HospitalItemDetailActivity::class.java, bundle, isFinshSelf)
            }
            "hospitalItemCommodity" -> {
                if (bannerJupmBean == null) {
                    PLog.d("WebViewContorller", "[handlePagerJumpOperation] bannerJupmBean is null return")
                    return
                }
                val comId = bannerJupmBean.id
                val type = bannerJupmBean.project_cate_type
                // project_cate_type picks the screen. Type 1 opens SecondaryCategoryActivity with
                // parent_id set to id. Type 2 opens it with parent_id from the bean and cate_id
                // set to id, so id 12 with parent_id 5 gives parent_id 5 and cate_id 12. Type 3
                // opens ThreeLevelCategoryActivity with cate_name and cate_id. Any other type
                // starts nothing.
                if (!TextUtils.isEmpty(comId.toString())) {
                    if (type == 1) {
                        bundle.putInt("parent_id", StringUtil.parseInt(comId.toString()))
                        ActivityTools.startActivityBundle(activity, SecondaryCategoryActivity::class.java, bundle, isFinshSelf)
                    }
                    if (type == 2) {
                        bundle.putInt("parent_id", bannerJupmBean.parent_id)
                        bundle.putInt("cate_id", StringUtil.parseInt(comId.toString()))
                        ActivityTools.startActivityBundle(activity, SecondaryCategoryActivity::class.java, bundle, isFinshSelf)
                    }
                    if (type == 3) {
                        bundle.putString("cate_name", bannerJupmBean.name)
                        bundle.putInt("cate_id", StringUtil.parseInt(comId.toString()))
                        ActivityTools.startActivityBundle(activity, ThreeLevelCategoryActivity::class.java, bundle, isFinshSelf)
                    }
                }
            }
            "hospitalDetail" -> {
                // The id is passed as text under hospital_id; appending "" leaves the text
                // unchanged.
                bundle.putString("hospital_id", bannerJupmBean!!.id.toString() + "")
                ActivityTools.startActivityBundle(activity, HospitalDetailActivity::class.java, bundle, isFinshSelf)
            }
            "doctorDetail" -> {
                bundle.putString("doctor_id", bannerJupmBean!!.id.toString())
                // The doctor id goes in as a string under doctor_id, using the startActivity
                // overload that takes a bundle.
                ActivityTools.startActivity(activity, DoctorDetailActivity::class.java, bundle, isFinshSelf)
            }
            "reserveList" -> {
                if (!UserInfoManager.CheckLogin(activity)) {
                    return
                }
                ActivityTools.startActivity(activity, ReservationTabActivity::class.java, isFinshSelf)
            }
            "reserveDetail" -> {
                val bundle1 = Bundle()
                // The reservation id is passed as text under reservationorderid in a fresh bundle.
                bundle1.putString("reservationorderid", bannerJupmBean!!.id.toString())
                ActivityTools.startActivity(activity, ReservationDetailActivity::class.java, bundle1, isFinshSelf)
            }
            "scan" -> {
                 // PermissionUtil reports back through this Handler: what 1 starts the scanner,
                 // and what -2 shows a dialog that leads to the app's settings page. Any other
                 // value does nothing. The no-argument Handler binds to the Looper of the thread
                 // that creates it.
                 val currentActivityScan = MyActivityManager.getActivityManager().currentActivity()
                PermissionUtil.getTakePhotoPermission(currentActivityScan, object : Handler() {
                    override fun handleMessage(msg: Message) {
                        super.handleMessage(msg)
                        if (msg.what == 1) {
                            ActivityTools.startActivity(currentActivityScan, ScanCodeActivity::class.java, isFinshSelf)
                        } else if (msg.what == -2) {
                            VDialog.getDialogInstance().showCommonDialog(currentActivityScan,
                                "请求权限",
                                "扫描二维码需要相机权限，请前往设置页面手动授权",
                                "取消",
                                "去设置",
                                object : Handler() {
                                    // In the dialog's Handler, what 102 opens the system settings
                                    // page for this app, and every message then closes the dialog
                                    // through closePw.
                                    override fun handleMessage(msg: Message) {
                                        val activity = MyActivityManager.getActivityManager().currentActivity()
                                        if (msg.what == 102) {
                                            // ACTION_APPLICATION_DETAILS_SETTINGS with a
                                            // "package:" URI holding this app's package name opens
                                            // that app's details page in system settings.
                                            val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                                            val uri = Uri.fromParts("package", activity.packageName, null)
                                            intent.data = uri
                                            activity.startActivity(intent)
                                        }
                                        VDialog.getDialogInstance().closePw()
                                    }
                                }, null)
                        }
                    }
                });
            }
            "mainSearchKeyword" -> {
                // The keyword comes from the bean's field; an empty keyword starts nothing.
                val searchKeyword = bannerJupmBean!!.field.toString()
                if (!TextUtils.isEmpty(searchKeyword)) {
                    val bundle1 = Bundle()
                    bundle1.putString("key_word", searchKeyword)
                    ActivityTools.startActivityBundle(activity, MainSearchActivity::class.java, bundle1, isFinshSelf)
                }
            }
            "hospitalSearch" -> {
                // Unlike "mainSearchKeyword", the field is passed as-is even when empty. The
                // search screen is flagged as opened from the hospital tab.
                bundle.putString("key_word", bannerJupmBean!!.field)
                bundle.putBoolean("is_from_hospittal_tab", true)
                ActivityTools.startActivityBundle(activity, MainSearchActivity::class.java, bundle, isFinshSelf)
            }
            "integralMallCommodity" -> {
                // The id, as text, is passed as commodity_id, and cate_type as commodity_type.
                val cate_id = bannerJupmBean!!.id.toString()
                val cate_type = bannerJupmBean.cate_type
                if (!TextUtils.isEmpty(cate_id)) {
                    bundle.putString("commodity_id", cate_id)
                    bundle.putInt("commodity_type", cate_type)
                    ActivityTools.startActivityBundle(activity, IntergrallMallTypeListActivity::class.java, bundle, isFinshSelf)
                }
            }
            "integralMallDetail" -> {
                val goodsId = bannerJupmBean!!.id.toString()
                if (!TextUtils.isEmpty(goodsId)) {
                    // toInt throws NumberFormatException when the id text is not a valid integer.
                    bundle.putInt("goods_id", goodsId.toInt())
                    ActivityTools.startActivityBundle(activity, IntergralMallDetailActivity::class.java, bundle, isFinshSelf)
                }
            }
            "integralSearch" -> {
                val searchKeydow = bannerJupmBean!!.field.toString()
                if (!TextUtils.isEmpty(searchKeydow)) {
                    val bundle1 = Bundle()
                    bundle1.putString("key_word", searchKeydow)
                    ActivityTools.startActivityBundle(activity, IntergralMallItemSearchActivity::class.java, bundle1, isFinshSelf)
                }
            }
            "orderPay" -> {
                val bundleOrder = Bundle()
                // Copies the order fields from the bean into a SubmitOrderResult passed as a
                // Serializable. web_url is the bean's url appended directly to
                // HttpConstans.BASE_WEEX_URL, with no separator added.
                val submitResult = SubmitOrderResult()
                submitResult.id = bannerJupmBean!!.id.toString()
                submitResult.body_title = bannerJupmBean.body_title
                submitResult.cancel_time = bannerJupmBean.cancel_time
                submitResult.jump_type = bannerJupmBean.jump_type
                submitResult.order_price = bannerJupmBean.order_price
                submitResult.order_sn = bannerJupmBean.order_sn
                submitResult.pay_type = bannerJupmBean.pay_type
                submitResult.url = (bannerJupmBean.url)
                bundleOrder.putString("pay_type", submitResult.pay_type)
                bundleOrder.putString("web_url", HttpConstans.BASE_WEEX_URL + submitResult.url)
                bundleOrder.putSerializable(SubmitOrderResult::class.java.simpleName, submitResult)
                ActivityTools.startActivityBundle(activity, OrderPayActivity::class.java, bundleOrder, isFinshSelf)
            }
            "orderList" -> {
                // Passes order_type and order_sn from the bean to the pay-result screen.
                bundle.putInt("order_type", bannerJupmBean!!.order_type)
                var id = bannerJupmBean.order_sn
                bundle.putString("order_sn", id)
                ActivityTools.startActivityBundle(activity, LifeBeautyOrderPaySuccessActivity::class.java, bundle, isFinshSelf)
            }
            "mmkminiProgram" -> {
                // The bean's mini_path and the current activity are passed to WxShareProgramUtli;
                // no screen of this app is started.
                val miniPath = bannerJupmBean!!.mini_path
                WxShareProgramUtli.openMMkMiniProgram(miniPath, activity)
            }
        }
    }
}
