package com.garbefen.mmk.keystore.weex.nativeapi.view

import android.app.Activity
import android.view.View
import android.widget.FrameLayout

/**
 * Bridge view of a Weex page: in an activity it builds the toolbar and state layout as the content
 * view; in a fragment it adds the state layout to the fragment's root.
 */
class WeexNativeBridgeView : AbstractNativeBridgeView {

    constructor(activity: Activity) : super(activity) {
        initControl()
    }

    constructor(rootView: FrameLayout?) : super(rootView!!.context as Activity) {
        initControl(rootView)
    }

    /** The root built by initControl(); set only by the activity form. */
    val contentView: View
        get() = mRootView!!
}
