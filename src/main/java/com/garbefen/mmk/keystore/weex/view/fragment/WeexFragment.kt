/*
 * Shows a Weex page inside the fragment's FrameLayout root and routes native bridge commands from
 * JavaScript to a presenter. Lazy loading is always on, so initWidget runs on the first visible
 * moment after the view exists: it builds the bridge view and the delegate, registers this
 * fragment as the command handler, and starts the presenter with the fragment arguments. A
 * WXSDKInstance is created again in onActivityCreated, and each lifecycle step is passed to both
 * the delegate and the instance when they exist.
 */
package com.garbefen.mmk.keystore.weex.view.fragment

import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout

import com.taobao.weex.WXSDKInstance
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.weex.base.BaseWeexDelegate
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.nativeapi.presenter.WeexNativeBridgePresenter
import com.garbefen.mmk.keystore.weex.nativeapi.view.WeexNativeBridgeView

open class WeexFragment : BaseWeexFragment(), IExternalHandler {

    var instance: WXSDKInstance? = null
    protected var mPresenter: WeexNativeBridgePresenter? = null
    private var mNativeView:WeexNativeBridgeView?=null

    private var delegate: BaseWeexDelegate? = null



    override fun initWidget(root: View?) {
        super.initWidget(root)
        // The layout's root view must be a FrameLayout for this cast to succeed.
        mNativeView = WeexNativeBridgeView(root as FrameLayout?)
        delegate = BaseWeexDelegate(this)
        delegate!!.onActivityCreate()
        delegate!!.registerHandler(this) //register js usage

        mPresenter = WeexNativeBridgePresenter(mNativeView, delegate, arguments)
        mPresenter!!.start()
    }

    override fun handle(method: String, data: Map<String, Any?>, jsCallback: INativeResponseCallback): Boolean {
        // mPresenter exists only after initWidget, so commands must not arrive before the first
        // lazy load.
        return mPresenter!!.handlerWeexCommand(method, data, jsCallback)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The base call runs and removes any stored callback first; the delegate is created only
        // in initWidget.
        delegate!!.onActivityResult(requestCode, resultCode, data)
    }
    /* ==================================== weex lifecycle =============================== */

    /**
     * @enableLazy 是否允许懒加载
     */
    override fun isLazyLoadEnable(): Boolean {
        // Sends widget setup through lazyLoad instead of running it at inflation.
        return true
    }

    private fun createWeexInstance() {
        // Destroys any earlier instance first, so that a repeated onActivityCreated does not leave
        // two instances alive.
        destoryWeexInstance()
        instance =
            WXSDKInstance(activity)
    }

    private fun destoryWeexInstance() {
        if (instance != null) {
            // The render listener is cleared before destroy, so the old instance reports no
            // further render events.
            instance!!.registerRenderListener(null)
        }
        if (instance != null) {
            instance!!.destroy()
        }
        instance = null
    }

    override fun onStart() {
        super.onStart()
        // The delegate is null until the first lazy load, so lifecycle steps before then reach
        // only the Weex instance.
        if (delegate != null) {
            delegate!!.onStart()
        }
        if (instance != null) {
            instance!!.onActivityStart()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        createWeexInstance()
        if (instance != null) {
            instance!!.onActivityCreate()
        }
    }

    override fun onResume() {
        super.onResume()
        if (delegate != null) {
            delegate!!.onResume()
        }
        if (instance != null) {
            instance!!.onActivityResume()
        }
    }

    override fun onShow() {
        super.onShow()
    }

    override fun onHide() {
        super.onHide()
    }

    override fun onPause() {
        super.onPause()
        if (delegate != null) {
            delegate!!.onPause()
        }
        if (instance != null) {
            instance!!.onActivityPause()
        }
    }

    override fun onStop() {
        super.onStop()
        if (delegate != null) {
            delegate!!.onStop()
        }
        if (instance != null) {
            instance!!.onActivityStop()
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Passes the destroy lifecycle step to the instance before releasing it.
        if (instance != null)
        {instance!!.onActivityDestroy()}
        if (instance != null) {
            instance!!.destroy()
        }
    }



    override fun release() {

    }

    override val layoutId: Int
        get() = R.layout.weex_fragment_layout
}
