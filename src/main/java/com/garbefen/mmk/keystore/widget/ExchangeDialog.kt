/*
 * A centred dialog that shows one image, given through setData, and cannot be cancelled by Back or
 * by tapping outside it. The close button appears once a 16-second countdown ends. setData and
 * setCallBack return the dialog so calls can be chained, and they must come before the first show,
 * because onCreate reads mNoticeImage when it loads the image. onCreate starts the timer, and each
 * tick writes the remaining seconds into tvSecond. When the timer finishes it hides that counter
 * and shows ivClose. Tapping ivClose cancels the timer, dismisses the dialog and notifies the
 * callback.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.os.CountDownTimer
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.LinearLayout
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.AppCompatTextView
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.widget.sku.utils.ScreenUtils

class ExchangeDialog(private val mContext: Context) : Dialog(mContext) {

    /**
     * This is optional; when it is null, closing sends no notice.
     */
    private var mCallback: exchageInterface? = null
    fun setCallBack(callback: exchageInterface): ExchangeDialog {
        mCallback = callback
        return this
    }

    init {
        setDialogTheme()
    }

    /**
     * This runs from init, before any content is set, because requestWindowFeature must come
     * before setContentView. The transparent background lets the layout's own shape show, and the
     * rest of the screen is dimmed.
     */
    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    /**
     * Stays empty until setData is called, and is read only in onCreate.
     */
    private var mNoticeImage: String = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_exchange)
        window.setGravity(Gravity.CENTER)
        // 宽度全屏
        window.setLayout(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.WRAP_CONTENT
        )
        //不可点击区域外消失
        setCancelable(false)
        setCanceledOnTouchOutside(false)

        val params = LinearLayout.LayoutParams(
            LinearLayout.LayoutParams.MATCH_PARENT,
            LinearLayout.LayoutParams.WRAP_CONTENT
        )
        // The image is three quarters of the screen width, for example 810 px on a screen 1080 px
        // wide.
        params.width = ScreenUtils.getScreenWidth(mContext) * 3 / 4
        this.findViewById<AppCompatImageView>(R.id.noticeImage).layoutParams = params

        // 加载图片
        ImageLoaderUtils.displayCorner(
            mContext,
            this.findViewById<AppCompatImageView>(R.id.noticeImage),
            mNoticeImage, SystemUtil.dip2px(mContext, 10F)
        )
        // The countdown starts when the dialog is first created, not when it is constructed.
        mTimer?.start()
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View) {
                // Cancelling first stops further ticks from touching the views of the dismissed
                // dialog.
                closeCountDownTimer()
                dismiss()
                mCallback?.close()
            }
        })
    }

    /**
     * The timer runs 16000 ms and ticks every 1000 ms.
     */
    private var mTimer: CountDownTimer? = object : CountDownTimer(16000, 1000) {
        override fun onFinish() {
            this@ExchangeDialog.findViewById<AppCompatTextView>(R.id.tvSecond).visibility = View.GONE
            findViewById<AppCompatImageView>(R.id.ivClose).visibility =
                View.VISIBLE
            findViewById<AppCompatImageView>(R.id.ivClose).isClickable = true
        }


        override fun onTick(time: Long) {
            findViewById<AppCompatImageView>(R.id.ivClose).isClickable = true
            // Integer division truncates, so 15999 ms shows "15s". A tick below 1000 ms gives 0,
            // which hides the counter and shows the close button, just as onFinish does.
            val second = time / 1000
            if (second > 0) {
                this@ExchangeDialog.findViewById<AppCompatTextView>(R.id.tvSecond).text =
                    "${second}s"
            } else {
                this@ExchangeDialog.findViewById<AppCompatTextView>(R.id.tvSecond).visibility =
                    View.GONE
                findViewById<AppCompatImageView>(R.id.ivClose).visibility =
                    View.VISIBLE
                findViewById<AppCompatImageView>(R.id.ivClose).isClickable = true
            }
        }
    }

    interface exchageInterface {
        fun close()
    }

    fun setData(data: String): ExchangeDialog {
        mNoticeImage = data
        return this
    }

    /**
     * This is public so a caller can stop the countdown without going through the close button.
     */
    fun closeCountDownTimer() {
        mTimer?.cancel()
    }
}
