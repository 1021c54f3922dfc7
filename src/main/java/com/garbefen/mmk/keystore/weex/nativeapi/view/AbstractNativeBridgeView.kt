/*
 * Builds a screen whose toolbar strip sits above a StateLayout in a vertical LinearLayout, and
 * carries out the contract's title, color and loading/success calls on those views and on the
 * status bar through ImmersionBar. One of the two initControl overloads must run before the state
 * or toolbar methods: the no-argument one builds the toolbar strip and StateLayout, and the
 * FrameLayout one adds only a StateLayout. Color arguments arrive as strings and are parsed by
 * ColorUtil on each call. The presenter is only stored through setPresenter and read back through
 * presenter.
 */
package com.garbefen.mmk.keystore.weex.nativeapi.view

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.Toolbar
import androidx.core.content.ContextCompat

import com.gyf.immersionbar.ImmersionBar
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.weex.nativeapi.presenter.NativeBridgeContract
import com.garbefen.mmk.keystore.weex.utils.ColorUtil
import com.garbefen.mmk.keystore.widget.BaseToolbar
import com.garbefen.mmk.keystore.widget.StateLayout

abstract class AbstractNativeBridgeView : NativeBridgeContract.View<NativeBridgeContract.Presenter> {

    private var mPresenter: NativeBridgeContract.Presenter? = null

    var toolbar: BaseToolbar? = null


    protected var mRootView: LinearLayout? = null
    private var mToolbarLayout: LinearLayout? = null
    /**
     * Typed as AppCompatActivity because initContentView calls setSupportActionBar on it.
     */
    private val mContext: AppCompatActivity
    private var mStateLayout: StateLayout? = null

    /**
     * The cast throws ClassCastException if the Activity passed in is not an AppCompatActivity.
     */
    constructor(context: Activity) {
        mContext = context as AppCompatActivity
    }
    val presenter: NativeBridgeContract.Presenter?
        get(){
            return mPresenter
        }
    open fun initControl(){
       initContentView()
    }
    /**
     * Adds only a StateLayout that fills rootView, so toolbar and mToolbarLayout stay null and the
     * toolbar title and color calls do nothing.
     */
    open fun initControl(rootView: FrameLayout) {
        mStateLayout = StateLayout(activity)
        mStateLayout!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        rootView.addView(mStateLayout)
    }

    override fun setPresenter(presenter: NativeBridgeContract.Presenter) {
        mPresenter = presenter
    }

    override fun getActivity(): Activity? = mContext

    /**
     * Uses !!, so this throws NullPointerException if neither initControl overload has created
     * mStateLayout.
     */
    fun bindSuccussView(view: View?) {
        mStateLayout!!.bindSuccessView(view, true)
    }

    /**
     * The state methods use ?., so they do nothing silently when no StateLayout has been created
     * yet.
     */
    fun ShowLoadingView() {
        mStateLayout?.showLoadingView(false)
    }

    fun ShowSuccessView() {
        mStateLayout?.showSuccessView()
    }

    fun ShowErrorView() {
        mStateLayout?.showErrorView()
    }

    //动态控制布局
    private fun initContentView() {
        // The toolbar starts white with a black 17-size title and a bottom divider; the divider is
        // hidden again at the end of this method but still exists for setToolbarColor to recolor.
        toolbar = BaseToolbar.Builder(
            mContext
        )
            .setBackButton(R.mipmap.icon_back_hovel)
            .setBackgroundColor(
                ContextCompat.getColor(
                    mContext, R.color.white
                )
            )
            .setTitleTextColor(
                ContextCompat.getColor(mContext, R.color.black)
            )
            .setTitleTextSize(17)
            .setBottomDivider(
                mContext.resources.getColor(R.color.title_bar_bottom_divider),
                1
            )
            .build()
        mRootView = LinearLayout(mContext)
        mToolbarLayout = LinearLayout(mContext)
        val contentViewParams = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRootView!!.layoutParams = contentViewParams
        mRootView!!.orientation = LinearLayout.VERTICAL
        val barLayoutParam = LinearLayout.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        mToolbarLayout!!.layoutParams = barLayoutParam
        mToolbarLayout!!.orientation = LinearLayout.VERTICAL
        mToolbarLayout!!.setBackgroundColor(mContext.resources.getColor(R.color.white))
        // If the toolbar is null, the strip is never added to the root, though its padding is
        // still set below.
        if (toolbar != null) {
            mToolbarLayout!!.addView(toolbar)
            // Registers the toolbar as the activity's support action bar, which AppCompat refuses
            // if the window already supplies its own action bar.
            mContext.setSupportActionBar(toolbar as Toolbar?)
            //布局中增加toolbar
            mRootView!!.addView(mToolbarLayout)
        }
        // The StateLayout is added after the toolbar strip, so in the vertical root it fills the
        // space below the strip.
        mStateLayout = StateLayout(activity)
        mStateLayout!!.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.MATCH_PARENT
        )
        mRootView!!.addView(mStateLayout)
        // Top padding equal to the status bar height lets the strip's background show behind the
        // status bar while the toolbar stays below it.
        mToolbarLayout!!.setPadding(
            0,
            ImmersionBar.getStatusBarHeight(mContext), 0, 0
        )
        toolbar?.hideBottomDivider()
    }

    override fun showLoadingView() {
        ShowLoadingView()
    }

    override fun showSuccessView() {
        ShowSuccessView()
    }

    override fun updateTitle(title: String, color: String) {
        setToolbarTitle(title)
        setToolbarTitleColor(color)
    }

    /**
     * Hides the whole strip, status-bar padding included, and switches the status bar to dark
     * icons.
     */
    override fun setTitleBarGone() {
        hideToolbarTitle()
    }

    /**
     * Colors the strip, toolbar and divider, then sets the status bar font and the status bar
     * color in two separate ImmersionBar calls.
     */
    override fun setTitleBarColor(color: String, isDarkFont: Boolean) {
        setToolbarColor(color)
        ImmersionBar.with(mContext).statusBarDarkFont(isDarkFont).init()
        ImmersionBar.with(mContext).statusBarColor(ColorUtil.parseColor(color)).init()
    }

    override fun updateBackColor(color: String) {
        //设置backUI
        toolbar?.let {
            // Tints the back button icon with the parsed color through a color filter.
            it.getmBackButton().setColorFilter(ColorUtil.parseColor(color))
        }
    }

    private fun setToolbarTitleColor(color: String) {
        toolbar?.setTitleTextColor(ColorUtil.parseColor(color))
    }

    /**
     * Null when no toolbar was built; otherwise the toolbar's current title as a String, which
     * expects a title to have been set.
     */
    val toolbarTitle: String?
        get() = toolbar?.let { it.title!!.toString() }

    fun setToolbarTitle(titleMsg: String?) {
        toolbar?.setTitle(titleMsg)
    }

    private fun hideToolbarTitle() {
        mToolbarLayout?.visibility = View.GONE
        ImmersionBar.with(mContext).statusBarDarkFont(true).init()
    }

    /**
     * The strip, the toolbar and its divider all get the same color, so no line or band in another
     * color shows between them.
     */
    private fun setToolbarColor(color: String) {
        mToolbarLayout?.setBackgroundColor(ColorUtil.parseColor(color))
        toolbar?.let {
            it.setBackgroundColor(ColorUtil.parseColor(color))
            it.bottomDivider.setBackgroundColor(ColorUtil.parseColor(color))
        }
    }
}
