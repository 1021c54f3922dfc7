/*
 * Shows a centered, untitled dialog with a card-style pager over a list of rights, opening on the
 * card chosen through setPosition. setData and setPosition must be called before show(), because
 * onCreate builds the pager adapter from mData and sets the current page from mPosition. The
 * setters return the dialog so they can be chained. setCallBack stores a RightsDialogInterface in
 * callback.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.Gravity
import android.view.View
import android.view.Window
import android.view.WindowManager
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.PlusVipResult
import com.garbefen.mmk.keystore.widget.viewpager.CardTransformer
import com.garbefen.mmk.keystore.widget.viewpager.RightsBannerAdapter
import kotlinx.android.synthetic.main.dialog_rights.*

class RightsDialog : Dialog {
    private var mContext:Context
    private var mRightsBannerAdapter:RightsBannerAdapter?=null
    private var mData = ArrayList<PlusVipResult.RightsBean>()
    private var mPosition:Int = 0
    private var callback: RightsDialogInterface?=null


    fun setCallBack(call:RightsDialogInterface): RightsDialog? {
        callback = call
        return this
    }

    // Called from the constructor because requestWindowFeature has to run before setContentView.
    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.window!!.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        this.window!!.addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.dialog_rights)
        window.setGravity(Gravity.CENTER)
        window.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT)
        setCancelable(true)
        setCanceledOnTouchOutside(false)
        // An offscreen limit of 2 with child clipping turned off keeps the neighbouring cards
        // drawn beside the current one. pageMargin spaces the cards 23 pixels apart, and
        // CardTransformer is applied with reverse drawing order set to true.
        mRightsBannerAdapter = RightsBannerAdapter(mContext, vpViewpager, mData)
        vpViewpager.adapter = mRightsBannerAdapter
        vpViewpager.setOffscreenPageLimit(2);
        vpViewpager.pageMargin = 23;
        vpViewpager.setClipChildren(false);
        vpViewpager.setPageTransformer(true, CardTransformer());
        // ViewPager clamps this value to the pages that exist, so a position past the end of mData
        // opens on the last card.
        vpViewpager.currentItem = mPosition
        ivClose.setOnClickListener(object :View.OnClickListener{
            override fun onClick(p0: View?) {
                dismiss()
            }

        })

    }

    // Stores the list that onCreate will give to the pager adapter. Returns this so a call like
    // setData(list).setPosition(i) can be chained.
    fun setData(data: ArrayList<PlusVipResult.RightsBean>):RightsDialog {
        mData = data!!
        return this
    }

    fun setPosition(position:Int):RightsDialog{
        mPosition = position
        return this

    }


    constructor(context: Context) : super(context) {
        mContext = context;
        setDialogTheme()
    }


     // Its single method takes a card position, and setCallBack stores an implementation in
     // callback.
     interface RightsDialogInterface{
         fun click(position: Int)
    }

}
