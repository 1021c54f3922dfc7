/*
 * Base fragment that inflates its layout once, keeps that view across view recreation, and can
 * defer widget setup until the fragment is both created and visible. Visibility arrives through
 * setUserVisibleHint, onHiddenChanged or setLazyLoad; each updates isFragmentVisible and calls
 * lazyLoad, which runs initWidget only on the first load or after a forced load is requested. The
 * fragment registers with the event bus in onCreate and unregisters in onDestroy, and sends each
 * Event to the handler in events that matches its name. Activity results are matched by request
 * code to stored callbacks, and each callback is used once.
 */
package com.garbefen.mmk.keystore.weex.view.fragment

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.garbefen.mmk.keystore.weex.event.Event
import com.garbefen.mmk.keystore.weex.utils.EventBusUtil
import com.garbefen.mmk.keystore.weex.utils.logger.LoggerTool

import java.io.Serializable
import java.util.TreeMap

import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

abstract class BaseWeexFragment : Fragment(), IActivityContract {

    //是否加载完成
    var isViewLoaded: Boolean = false
        private set
    var isFirstLoad = true
        private set

    var rootView: View? = null
        protected set
    /**
     * Set through setForceLoad; makes the next lazyLoad run initWidget again even after the first
     * load, and is cleared once that happens.
     */
    private var mIsForceLoad: Boolean = false
    /**
     * True only between onViewCreated and onDestroyView; lazyLoad does nothing while it is false.
     */
    private var mIsViewCreated: Boolean = false

    //UI是否可见
    var isFragmentVisible: Boolean = false
        private set

    var selfContext: Activity? = null
        protected set
    private var mInflater: LayoutInflater? = null
    private var mBundle: Bundle? = null
    /**
     * Callbacks keyed by request code, filled by whoever reads getActivityAsyncCallback and
     * consumed in onActivityResult.
     */
    private val _activityCallbacks = SparseArray<IActivityAsyncCallback>()
    /**
     * Handlers keyed by event name; the map starts empty, so no event is handled until a subclass
     * assigns one.
     */
    var events: Map<String, (Map<String, Any?>?) -> Unit> = TreeMap()

    /**
     * 数据延迟加载
     */
    private fun lazyLoad() {
        if (!isLazyLoadEnable())
            return
        // Example: if the fragment becomes visible before onViewCreated, this check fails because
        // mIsViewCreated is false; onViewCreated then calls lazyLoad again and the load goes
        // ahead.
        if (mIsViewCreated && isFragmentVisible && (mIsForceLoad || isFirstLoad)) {
            initWidget(rootView)
            mIsForceLoad = false
            isFirstLoad = false
            isViewLoaded = true
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onEvent(event: Event) {
        // Events whose name has no entry are ignored.
        events[event.name]?.invoke(event.info)
    }

    /**
     * Lets a host mark the fragment visible directly when neither a pager hint nor a hide/show
     * change will report it.
     */
    fun setLazyLoad() {
        isFragmentVisible = true
        lazyLoad()
    }

    protected open fun isLazyLoadEnable() = false

    protected open fun onShow() {
        LoggerTool.d("onShow className = ${this.javaClass.name}")
    }

    protected open fun onHide() {
        LoggerTool.d("onHide className = ${this.javaClass.name}")
    }


    override fun setUserVisibleHint(isVisibleToUser: Boolean) {
        super.setUserVisibleHint(isVisibleToUser)
        LoggerTool.d("setUserVisibleHint isVisibleToUser = $isVisibleToUser\n className = ${this.javaClass.name}")
        // Reads the hint that super has just stored, so it matches isVisibleToUser.
        if (userVisibleHint) {
            isFragmentVisible = true
            lazyLoad()
        } else {
            //当viewpager 滑到别的界面isVisibleToUser=false  需要
            isFragmentVisible = false
        }
        if (isVisibleToUser) {
            onShow()
        } else {
            onHide()
        }

    }

    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        LoggerTool.d("onHiddenChanged hidden = $hidden\n className = ${this.javaClass.name}")
        if (!hidden) {
            isFragmentVisible = true
            lazyLoad()
        } else {
            isFragmentVisible = false
        }
        if (!hidden)
            onShow()
        else
            onHide()

    }

    override fun onDestroyView() {
        super.onDestroyView()
        mIsViewCreated = false
    }

    override fun onAttach(activity: Activity) {
        selfContext = activity
        super.onAttach(activity)
    }

    override fun onResume() {
        super.onResume()
        // Gated on the hint so that a fragment a pager holds off screen is not reported as shown
        // just because it resumed.
        if (userVisibleHint)
            onShow()
    }

    override fun onStop() {
        super.onStop()
        if (userVisibleHint)
            onHide()
    }

    override fun onDetach() {
        super.onDetach()
        selfContext = null
    }

    /* ================================ fragment lifecycle ==================================== */

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mBundle = arguments
        initBundle(mBundle)
        EventBusUtil.getInstance().register(this)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The view outlives onDestroyView, so it has to leave its old parent before the new
        // container can take it; a view that still has a parent cannot be added to another.
        if (rootView != null) {
            val parent = rootView!!.parent
            if (parent != null) {
                (parent as ViewGroup).removeView(rootView)
            }
        } else {
            // A fresh inflation resets the flag so that lazyLoad will run initWidget for this
            // view.
            isFirstLoad = true
            rootView = inflater.inflate(layoutId, container, false)
            mInflater = inflater
            onBindViewBefore(rootView)
            if (savedInstanceState != null) {
                onRestartInstance(savedInstanceState)
            }
            // Without lazy loading, widgets are set up here at inflation, and lazyLoad returns at
            // once.
            if (!isLazyLoadEnable()) {
                initWidget(rootView)
                isViewLoaded = true
            }
        }
        return rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        mIsViewCreated = true
        lazyLoad()
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Returns null for request codes that have no registered callback.
        val callback = _activityCallbacks.get(requestCode)
        if (callback != null) {
            // Only RESULT_OK counts as success; cancellation and any other result code pass false.
            callback.callback(resultCode == Activity.RESULT_OK, data, requestCode)
            _activityCallbacks.remove(requestCode)
        }
    }

    override fun getActivityAsyncCallback(): SparseArray<IActivityAsyncCallback> {
        return _activityCallbacks
    }

    override fun onDestroy() {
        super.onDestroy()
        mBundle = null
        EventBusUtil.getInstance().unregister(this)
    }

    override fun onLoginSuccessBySpecialUrl(url: String) {

    }

    fun setForceLoad(isForceLoad: Boolean) {
        mIsForceLoad = isForceLoad
    }

    protected fun <Widget : View> findView(viewId: Int): Widget {
        // Needs rootView, so it can only be called after onCreateView has inflated the layout.
        return rootView!!.findViewById(viewId)
    }

    protected open fun initWidget(root: View?) {

    }

    protected fun onBindViewBefore(root: View?) {

    }

    protected fun onRestartInstance(bundle: Bundle?) {

    }

    protected fun <ParcelableType : Serializable> getBundleSerializable(key: String): ParcelableType? {
        // Returns null when there are no arguments or the key is absent.
        return mBundle?.getSerializable(key) as ParcelableType?
    }

    protected abstract val layoutId: Int

    /**
     * An empty or null string leaves the view's current text unchanged.
     */
    protected fun setText(viewId: Int, strId: String?){
        val textView = findView<TextView>(viewId)
        if (TextUtils.isEmpty(strId)){
            return
        }
        textView.text = strId
    }
    protected fun setText(viewId: Int, strId: String?,empty:String?){
        val textView = findView<TextView>(viewId)
        // Empty or null input shows the fallback text instead.
        if (TextUtils.isEmpty(strId)){
            textView.text = empty
            return
        }
        textView.text = strId
    }

    protected fun setTextEmptyGone(viewId: Int, strId: String?) {
        val textView = findView<TextView>(viewId)
        // Hides the view for empty input; a later non-empty value sets the text but does not make
        // the view visible again.
        if (TextUtils.isEmpty(strId)){
            textView.visibility = View.GONE
            return
        }
        textView.text = strId
    }


    protected fun setInVisibility(id: Int) {
        findView<View>(id).visibility = View.INVISIBLE
    }

    /**
     * get bundle data
     *
     * @param bundle fragment arguments
     */
    protected fun initBundle(bundle: Bundle?) {

    }
}
