/*
 * Hosts a Weex page: onCreate creates a BaseWeexDelegate, sets the content view from
 * WeexNativeBridgeView and starts a WeexNativeBridgePresenter that receives the view, the delegate
 * and the intent extras. After that, every lifecycle callback and each activity result is passed
 * on to the delegate. Bridge calls from JavaScript come in through handle and are sent on to the
 * presenter.
 */
package com.garbefen.mmk.keystore.weex.view.activity

import android.content.Intent
import android.os.Bundle
import android.view.View

import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.base.App
import com.garbefen.mmk.keystore.weex.base.BaseWeexActivity
import com.garbefen.mmk.keystore.weex.base.BaseWeexDelegate
import com.garbefen.mmk.keystore.weex.module.bridge.IExternalHandler
import com.garbefen.mmk.keystore.weex.module.bridge.INativeResponseCallback
import com.garbefen.mmk.keystore.weex.nativeapi.presenter.WeexNativeBridgePresenter
import com.garbefen.mmk.keystore.weex.nativeapi.view.WeexNativeBridgeView

class CommonWeexActivity : BaseWeexActivity(), IExternalHandler {
  private var delegate: BaseWeexDelegate? = null
  private var mPresenter: WeexNativeBridgePresenter? = null
  private var weexNativeBridgeView: WeexNativeBridgeView? = null
  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    // Dark status bar icons are set before any content is built, and the view can change them
    // later through setTitleBarColor or setTitleBarGone.
    ImmersionBar.with(mContext).statusBarDarkFont(true).init()
    // The delegate must exist before the presenter is built, because the presenter receives it as
    // a constructor argument.
    delegate = BaseWeexDelegate(this)
    delegate!!.onActivityCreate()
    weexNativeBridgeView = WeexNativeBridgeView(this)
    setContentView(weexNativeBridgeView!!.contentView)
    // intent.extras can be null when the activity is started without extras.
    mPresenter = WeexNativeBridgePresenter(weexNativeBridgeView, delegate, intent.extras)
    mPresenter!!.start()
    //DEBUG编译方式才会显示刷新按钮
    if(App.isDebug){
      val toolbar = weexNativeBridgeView!!.toolbar
      toolbar?.addRightText("刷新",View.OnClickListener {
        delegate!!.refresh()
      })
    }
  }

  override fun onResume() {
    super.onResume()
    // The lifecycle forwards use !!, so they expect onCreate to have set delegate first.
    delegate!!.onResume()
  }

  override fun onPause() {
    super.onPause()
    delegate!!.onPause()
  }

  override fun onStop() {
    super.onStop()
    delegate!!.onStop()
  }

  override fun onDestroy() {
    super.onDestroy()
    delegate!!.onDestroy()
  }
  /**
   * Hands the method name, its data and the JavaScript callback to the presenter, then returns
   * false whatever the presenter did.
   */
  override fun handle(method: String, data: Map<String, Any>, jsCallback: INativeResponseCallback) : Boolean {
    mPresenter!!.handlerWeexCommand(method, data, jsCallback)
    return false
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Unlike the lifecycle forwards, this one checks delegate for null before forwarding the
    // result.
    if (delegate != null) {
      delegate!!.onActivityResult(requestCode, resultCode, data)
    }
  }
  override fun release() {}
}
