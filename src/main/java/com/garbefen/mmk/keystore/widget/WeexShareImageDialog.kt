/*
 * Shows a centred dialog with a swipeable pager of image URLs, so the user can share the selected
 * image to one of two Umeng share targets or save it to the device. Callers chain setData and
 * setPosition before show, because onCreate reads both once to build the pager and choose the
 * starting page. Each page selection updates mPosition and the shareImage string that all three
 * button handlers read. Saving goes through PermissionUtil, and a denial message opens a VDialog
 * prompt whose buttons report back to the handler field.
 */
package com.garbefen.mmk.keystore.widget

import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.provider.Settings
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.appcompat.widget.AppCompatImageView
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.viewpager.widget.ViewPager
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.SimpleTarget
import com.bumptech.glide.request.transition.Transition
import com.umeng.socialize.bean.SHARE_MEDIA
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.util.BitmapTools
import com.garbefen.mmk.keystore.util.MyActivityManager
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.WxShareProgramUtli
import com.garbefen.mmk.keystore.weex.componet.BannerAdapter
import com.garbefen.mmk.keystore.widget.indicator.BannerIndicator

/**
 * The activity must be non-null, because init dereferences it with !!, so passing null throws at
 * construction.
 */
class WeexShareImageDialog(context:Activity?):Dialog(context) {
    private var callback: RightsDialogInterface? = null
    /**
     * Holds the starting page index before show, and afterwards follows the page the user selects.
     */
    private var mPosition: Int = 0
    private var mData: ArrayList<String> = arrayListOf()

    interface RightsDialogInterface {
        fun click(position: Int)
    }


    /**
     * Returns this so the call can be chained with setData and setPosition.
     */
    fun setCallBack(callback: RightsDialogInterface): WeexShareImageDialog {
        this.callback = callback
        return this
    }

    private var mRightsBannerAdapter: BannerAdapter? = null
    private var mContext: Activity
    /**
     * Runs from init because requestWindowFeature only works before setContentView, which happens
     * later in onCreate. The transparent background lets the layout's own shape show while the
     * screen behind is dimmed.
     */
    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        window!!.setBackgroundDrawable(ColorDrawable(0x00000000))
        window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    @SuppressLint("RestrictedApi")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.weex_share_image_dialog)
        window!!.setGravity(Gravity.CENTER)
        window!!.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        // The back key dismisses the dialog but outside taps do not, so by touch it closes through
        // ivClose.
        setCanceledOnTouchOutside(false)
        mRightsBannerAdapter = BannerAdapter(mContext, findViewById(R.id.vpViewpager), mData)
        findViewById<ViewPager>(R.id.vpViewpager).adapter = mRightsBannerAdapter
        // With two offscreen pages kept on each side, the negative margin makes neighbouring pages
        // overlap by 45 px. With clipping off, the side images stay visible around the current
        // one.
        findViewById<ViewPager>(R.id.vpViewpager).setOffscreenPageLimit(2)
        findViewById<ViewPager>(R.id.vpViewpager).setPageMargin(-45)
        findViewById<ViewPager>(R.id.vpViewpager).setClipChildren(false)
        findViewById<ViewPager>(R.id.vpViewpager).setPageTransformer(true, ZoomOutPageTransformer()
        )
        findViewById<ViewPager>(R.id.vpViewpager).currentItem = (mPosition)
        // Falls back to an empty string when mPosition is outside mData, for example position 3 in
        // a three-item list. Later page selections overwrite the value.
        var  shareImage:String = mData.getOrElse(mPosition) { "" }
        findViewById<ViewPager>(R.id.vpViewpager).addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

            }

            override fun onPageSelected(position: Int) {
                mPosition = position
                shareImage = mData[mPosition]
            }

            override fun onPageScrollStateChanged(state: Int) {

            }
        })
        findViewById<BannerIndicator>(R.id.weexbannerIndicator).setUpWidthViewPagerShare(findViewById(R.id.vpViewpager), mData)
        findViewById<AppCompatImageView>(R.id.ivClose).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
               dismiss()
            }
        })
        findViewById<LinearLayoutCompat>(R.id.weex_icon_share_wechat).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                WxShareProgramUtli.toShareWeChatCicleImage(mContext, SHARE_MEDIA.WEIXIN, shareImage)
            }
        })
        findViewById<LinearLayoutCompat>(R.id.weex_icon_share_pengyouquan).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                WxShareProgramUtli.toShareWeChatCicleImage(mContext, SHARE_MEDIA.WEIXIN_CIRCLE, shareImage)
            }
        })
        findViewById<LinearLayoutCompat>(R.id.weex_icon_share_downlaod).setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                mContext.runOnUiThread {
                    PermissionUtil.getAlbumPermission(mContext, object : Handler() {
                        override fun handleMessage(msg: Message) {
                            super.handleMessage(msg)
                            //获取权限和相机权限和存储权限
                            if (msg.what == 1) {
                                // Reached when the permission helper posts what 1. The selected
                                // image is loaded as a bitmap and handed to BitmapTools.saveBitmap
                                // once it is ready.
                                Glide.with(mContext)
                                        .asBitmap()
                                        .load(shareImage)
                                        .into(object : SimpleTarget<Bitmap>() {
                                            override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                                                BitmapTools.saveBitmap(resource)
                                            }
                                        })
                            } else if (msg.what == -2) {
                                // For what -2, a prompt is shown whose button presses are
                                // delivered to the handler field below.
                                VDialog.getDialogInstance().showCommonDialog(mContext, "请求权限", "上传头像需要相机权限和存储权限，请前往设置页面手动授权", "取消", "去设置", handler, null)
                            }
                        }
                    })
                }

            }
        })

    }
    /**
     * Receives the prompt's button result. For what 102 it opens this app's details page in system
     * settings, using the activity MyActivityManager reports as current. Every message closes the
     * prompt afterwards.
     */
    var handler: Handler = object : Handler() {
        override fun handleMessage(msg: Message) {
            var act = MyActivityManager.getActivityManager().currentActivity();
            if (msg.what == 102) {
                val intent = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                intent.data = Uri.fromParts("package", act.packageName, null)
                act.startActivity(intent);
            }
            VDialog.getDialogInstance().closePw();
        }
    }

    /**
     * Replaces the list reference rather than copying it. It must be set before show, because
     * onCreate passes it to the adapter and the indicator.
     */
    fun setData(data: ArrayList<String>): WeexShareImageDialog {
        mData = data
        return this
    }


    fun setPosition(position: Int): WeexShareImageDialog {
        mPosition = position
        return this
    }

    init {
        mContext = context!!
        setDialogTheme()
    }
}
