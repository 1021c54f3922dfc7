/*
 * Displays the hospital photos from the "hospital_banner" string-list extra in a two-column grid.
 * Clicking a child view of a cell opens PhotoPreViewActivity. The same mUrls list given to the
 * adapter is passed to the preview together with the tapped position, so the preview's index lines
 * up with the grid.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle

import androidx.recyclerview.widget.GridLayoutManager

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.base.BaseModel
import com.garbefen.mmk.keystore.base.BasePresenter
import com.garbefen.mmk.keystore.ui.adapter.HospitalPhotoAdapter
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.widget.BaseToolbar

import kotlinx.android.synthetic.main.activity_hospital_photo.*

/**
 * Description: 医院全部图片
 */
 class HospitalPhotoActivity: BaseAbstractActivity<BasePresenter<*, *>, BaseModel>() {

    private var mAdapter: HospitalPhotoAdapter? = null
    private var mUrls =  ArrayList<String>()

    override fun initPresenter() {
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        builder.setTitle("医院图片")
        return builder
    }

    override fun loadLayout(): Int = R.layout.activity_hospital_photo

    override fun onCreate() {
        mUrls = intent.getStringArrayListExtra("hospital_banner")
        val gridLayoutManager = GridLayoutManager(this, 2)
        rvRecyclerView.layoutManager = gridLayoutManager
        // The list is set once here and not changed afterwards in this class, so item animation is
        // off and the size is fixed.
        rvRecyclerView.itemAnimator = null
        rvRecyclerView.setHasFixedSize(true)
        mAdapter = HospitalPhotoAdapter(mUrls)
        rvRecyclerView.adapter = mAdapter
        // The listener fires for clicks on child views the adapter registers, not for whole-item
        // clicks.
        mAdapter?.setOnItemChildClickListener { _, _, position ->
            val bundle = Bundle()
            bundle.apply {
                // The key is spelled "postion" and must match exactly what the preview screen
                // reads.
                putInt("photo_preview_postion", position)
                putStringArrayList("photo_preview_list", mUrls)
            }
            ActivityTools.startActivity(mContext, PhotoPreViewActivity::class.java, bundle, false)
        }
    }

}
