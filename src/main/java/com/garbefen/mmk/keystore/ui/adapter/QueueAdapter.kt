/*
 * Fills each queue row with a formatted time, the hovernumber as text and the tips message.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.appcompat.widget.AppCompatTextView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.QueueResult
import com.garbefen.mmk.keystore.util.DateUtil

class QueueAdapter(list: List<QueueResult.Messagedata>) : BaseQuickAdapter<QueueResult.Messagedata, BaseViewHolder>(R.layout.item_queue,list) {

    override fun convert(helper: BaseViewHolder, bean: QueueResult.Messagedata) {
        val tvTime = helper.getView<AppCompatTextView>(R.id.tvTime)
        val tvQueueNum = helper.getView<AppCompatTextView>(R.id.tvQueueNum)
        val tvQueueText1 = helper.getView<AppCompatTextView>(R.id.tvQueueText1)

        tvTime.text = DateUtil.shortTimeToTime(bean.time)
        tvQueueNum.text = bean.hovernumber.toString()
        // Each semicolon in tips becomes a line break, so "a;b" is shown as two lines.
        tvQueueText1.text=bean.tips.replace(";","\n")
    }
}
