/*
 * Lists reward plans as rows, each showing a bold, colored plan label followed by the plan name in
 * gray, with a check icon marking the one selected row. The label depends on the row's layout
 * position: the first three rows get numbered labels and any later row gets a plain one. The
 * selection is a single position held by the adapter and set through setDefSelect. Taps on
 * llChecked reach the adapter's child-click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter

import android.graphics.Typeface
import android.text.SpannableString
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.RewardBean
import com.garbefen.mmk.keystore.util.SystemUtil

class RewardAdapter(data: List<RewardBean.PlanBean>) :
        BaseQuickAdapter<RewardBean.PlanBean, BaseViewHolder>(R.layout.item_reward, data) {


    /**
     * Layout position of the selected row, or -1 for none. Only one row can be checked because
     * this is a single index.
     */
    private var mSelectedPos = -1

    /**
     * Takes a layout position, not a plan id. All rows are rebound so that the previously checked
     * row returns to the normal icon.
     */
    fun setDefSelect(def: Int) {
        this.mSelectedPos = def
        notifyDataSetChanged()
    }

    override fun convert(helper: BaseViewHolder, item: RewardBean.PlanBean) {
        val llChecked = helper.getView<LinearLayoutCompat>(R.id.llChecked)
        val ivChecked = helper.getView<AppCompatImageView>(R.id.ivChecked)
        val tvName = helper.getView<AppCompatTextView>(R.id.tv_name)
        // Positions 0, 1 and 2 differ only in the label string; position 3 and beyond use the
        // unnumbered label.
        when (helper.layoutPosition) {
            0 -> {
                val builder = SpannableStringBuilder()
                val head = SpannableString("方案一：")
                // The head gets bold and the plan color, and the name gets its own gray span, so
                // the two colors stay apart once appended. The color spans are
                // SPAN_EXCLUSIVE_INCLUSIVE, so text inserted at their end would take their color;
                // the bold span does not extend that way.
                head.setSpan(StyleSpan(Typeface.BOLD), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                head.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.reward_plan_text_color)), 0, head.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val str2 = SpannableString(item.name)
                str2.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.gray_nomal)), 0, str2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val algorithmPart = builder.append(head).append(str2)
                tvName.text = algorithmPart
            }
            1 -> {
                val builder = SpannableStringBuilder()
                val head = SpannableString("方案二：")
                head.setSpan(StyleSpan(Typeface.BOLD), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                head.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.reward_plan_text_color)), 0, head.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val str2 = SpannableString(item.name)
                str2.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.gray_nomal)), 0, str2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val algorithmPart = builder.append(head).append(str2)
                tvName.text = algorithmPart
            }
            2 -> {
                val builder = SpannableStringBuilder()
                val head = SpannableString("方案三：")
                head.setSpan(StyleSpan(Typeface.BOLD), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                head.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.reward_plan_text_color)), 0, head.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val str2 = SpannableString(item.name)
                str2.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.gray_nomal)), 0, str2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val algorithmPart = builder.append(head).append(str2)
                tvName.text = algorithmPart
            }
            else -> {
                val builder = SpannableStringBuilder()
                val head = SpannableString("方案：")
                head.setSpan(StyleSpan(Typeface.BOLD), 0, head.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                head.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.reward_plan_text_color)), 0, head.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val str2 = SpannableString(item.name)
                str2.setSpan(ForegroundColorSpan(SystemUtil.getColor(mContext, R.color.gray_nomal)), 0, str2.length, Spanned.SPAN_EXCLUSIVE_INCLUSIVE)
                val algorithmPart = builder.append(head).append(str2)
                tvName.text = algorithmPart
            }
        }

        // While nothing is selected every row shows the normal icon, so a recycled view never
        // keeps an old checked image.
        if (mSelectedPos != -1) {
            // The comparison is with the layout position, so with mSelectedPos 1 only the second
            // row shows the selected icon.
            if (mSelectedPos == helper.layoutPosition) {
                ivChecked.setImageResource(R.mipmap.icon_reward_checked_selected)
            } else {
                ivChecked.setImageResource(R.mipmap.icon_reward_checked_normal)
            }
        } else {
            ivChecked.setImageResource(R.mipmap.icon_reward_checked_normal)
        }
        // Lets the caller react to a tap on the check area, for example by calling setDefSelect
        // with that position.
        helper.addOnClickListener(R.id.llChecked)
    }

}
