/*
 * Shows a four-step progress track from one layout resource, switching its lines, status icons,
 * value labels, captions and speeding icons through selected, enabled and visibility flags. A
 * caller fills the step labels with initData, then moves the track with setCurrentProgress or the
 * public complete methods. Every method looks up its child views by id on each call and only sets
 * flags to selected, disabled or visible, never back. So each state builds on whatever earlier
 * calls left.
 */
package com.garbefen.mmk.keystore.widget

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import androidx.appcompat.widget.LinearLayoutCompat
import com.garbefen.mmk.keystore.R

class SubsidySpeedUpView : LinearLayoutCompat {
    private var mContext: Context? = null

    /**
     * Both constructors inflate the layout at once, so the child ids used by every other method
     * exist before any of them runs.
     */
    constructor(context: Context) : super(context) {
        mContext = context
        initView(context)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        mContext = context
        initView(context)
    }

    private fun initView(context: Context?) {
        // Passing this as the root with no attach flag attaches the inflated views as children of
        // this view, which is why findViewById on this view finds them.
        LayoutInflater.from(context).inflate(R.layout.layout_speed_up_view, this as ViewGroup)
    }

    /**
     * Sets only the second, third and fourth step labels, showing the strings unchanged; no
     * first-step label is set anywhere here.
     */
    fun initData(secondValue: String, thirdValue: String, fourthValue: String) {
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setText(secondValue)
        findViewById<AppCompatTextView>(R.id.tv_third_value_speed_up).setText(thirdValue)
        findViewById<AppCompatTextView>(R.id.tv_fourth_value_speed_up).setText(fourthValue)
    }

    /**
     * Step 1 in progress: shows the first caption with the amount after a fixed prefix, selects
     * the first line, first icon and second line, and shows the second-step speeding icon.
     */
    private fun setFirstProgress(currentData: String) {
        findViewById<AppCompatTextView>(R.id.tv_current_progress_one_speed_up).setVisibility(View.VISIBLE)
        findViewById<AppCompatTextView>(R.id.tv_current_progress_one_speed_up).setText("当前完成：$currentData")
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_icon_speeding_two).setVisibility(View.VISIBLE)
    }

    /**
     * Selects only the first line and first status icon, with no caption or speeding icon.
     */
    fun setZeroComplete() {
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
    }

    /**
     * The setZeroComplete flags plus step two done: the second line is disabled rather than
     * selected, and the second icon and value label are selected.
     */
    fun setFirstComplete() {
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_second_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setSelected(true)
    }

    /**
     * Step 2 in progress: the setFirstComplete flags plus the second caption, a selected third
     * line and the third-step speeding icon.
     */
    private fun setSecondProgress(currentData: String) {
        findViewById<AppCompatTextView>(R.id.tv_current_progress_two_speed_up).setVisibility(View.VISIBLE)
        findViewById<AppCompatTextView>(R.id.tv_current_progress_two_speed_up).setText("当前完成：$currentData")
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_second_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_three_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_icon_speeding_three).setVisibility(View.VISIBLE)
    }

    /**
     * The setFirstComplete flags plus step three done: the third line is disabled and the third
     * icon and label are selected.
     */
    fun setSecondComplete() {
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_second_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_three_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_third_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_third_value_speed_up).setSelected(true)
    }

    /**
     * Step 3 in progress: the setSecondComplete flags plus the third caption, the fourth-step
     * speeding icon and a selected fourth line.
     */
    private fun setThirdProgress(currentData: String) {
        findViewById<AppCompatTextView>(R.id.tv_current_progress_three_speed_up).setVisibility(View.VISIBLE)
        findViewById<AppCompatTextView>(R.id.tv_current_progress_three_speed_up).setText("当前完成：$currentData")
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_second_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_three_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_third_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_third_value_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_icon_speeding_four).setVisibility(View.VISIBLE)
        findViewById<View>(R.id.line_progress_four_speed_up).setSelected(true)
    }

    /**
     * All steps done: the second to fourth lines are disabled, those status icons and labels
     * selected, and a fifth line selected; captions and speeding icons are not touched, so any
     * shown earlier stay shown.
     */
    private fun setFourthProgress() {
        findViewById<View>(R.id.line_progress_one_speed_up).setSelected(true)
        findViewById<AppCompatImageView>(R.id.iv_first_status_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_two_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_second_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_second_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_three_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_third_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_third_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_four_speed_up).setEnabled(false)
        findViewById<AppCompatImageView>(R.id.iv_fourth_status_speed_up).setSelected(true)
        findViewById<AppCompatTextView>(R.id.tv_fourth_value_speed_up).setSelected(true)
        findViewById<View>(R.id.line_progress_five_speed_up).setSelected(true)
    }

    /**
     * For example, num 2 with amount "30" runs setSecondProgress, ending the second caption in 30.
     * Num 4 ignores amount, and any num outside 1 to 4 changes nothing. Since no flag is cleared,
     * calling with 1 after 3 keeps the step 3 flags.
     */
    fun setCurrentProgress(num: Int, amount: String) {
        when (num) {
            4 -> setFourthProgress()
            3 -> setThirdProgress(amount)
            2 -> setSecondProgress(amount)
            1 -> setFirstProgress(amount)
            else -> {
            }
        }
    }
}
