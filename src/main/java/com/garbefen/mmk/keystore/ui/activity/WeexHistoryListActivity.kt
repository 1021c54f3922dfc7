/*
 * Shows the history strings stored through SPUtils in a list, and opens CommonWeexActivity with
 * the tapped entry as its render URL. onCreate builds the adapter once around the stored list. The
 * click handler reads entries from that same list by row position. In debug builds, a toolbar
 * action clears both the stored list and the adapter's data.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.content.Intent
import android.text.TextUtils

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.base.BaseModel
import com.garbefen.mmk.keystore.base.BasePresenter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.weex.utils.NativeBridgeConstants
import com.garbefen.mmk.keystore.weex.view.activity.CommonWeexActivity
import com.garbefen.mmk.keystore.widget.BaseToolbar
import kotlinx.android.synthetic.main.layout_weex_history.*

@Suppress("DEPRECATION")
class WeexHistoryListActivity : BaseAbstractActivity<BasePresenter<*, *>, BaseModel>() {
    /**
     * 数据适配器
     */
    private var mWeexHistoryAdapter: BaseQuickAdapter<String, BaseViewHolder>? = null
    // This is the same list instance handed to the adapter at creation. The click handler indexes
    // it by row position, so its order must match the adapter's rows.
    private var weexHistoryList: MutableList<String>? = null

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("Weex页面历史")
        // The clear action is only added when App.isDebug is true. Release builds get a title with
        // no right-hand text.
        if (App.isDebug) {
            builder.addRightText("清空") {
                SPUtils.setWeexHistoryList(null)
                mWeexHistoryAdapter?.setNewData(null)
            }
        }
        return builder
    }

    override fun onCreate() {
        @Suppress("DEPRECATION")
        if (mWeexHistoryAdapter == null) {
            weexHistoryList = SPUtils.getWeexHistoryList()
            mWeexHistoryAdapter = object : BaseQuickAdapter<String, BaseViewHolder>(R.layout.layout_weex_history_item, weexHistoryList) {
                override fun convert(helper: BaseViewHolder?, item: String?) {
                    helper?.setText(R.id.tv_weex_history_list, item)
                }
            }
            // Position i is used directly as an index into weexHistoryList. For example, a tap on
            // the third row reads weexHistoryList[2].
            mWeexHistoryAdapter?.setOnItemClickListener {_, _, i ->
                if (weexHistoryList != null && !weexHistoryList!!.isEmpty()) {
                    val renderUrl = weexHistoryList!![i]
                    // Null or empty entries are skipped silently, and no activity is started for
                    // them.
                    if (!TextUtils.isEmpty(renderUrl)) {
                        val intent = Intent(this@WeexHistoryListActivity, CommonWeexActivity::class.java)
                        intent.putExtra(NativeBridgeConstants.INTENT_EXTRA_RENDER_URL, renderUrl)
                        ActivityTools.startActivityByIntent(intent, false)
                    }
                }
            }
        }
        rv_weex_history_list.adapter = mWeexHistoryAdapter
    }

    override fun loadLayout(): Int {
        return R.layout.layout_weex_history
    }

    override fun initPresenter() {}
}
