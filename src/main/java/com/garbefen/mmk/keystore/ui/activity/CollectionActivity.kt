/*
 * Shows six fragment pages in a ViewPager that is linked to a tab layout, under a toolbar titled
 * 收藏. onCreate runs initView, which gives the pager an adapter holding one instance of each
 * fragment class. initView also keeps every page alive offscreen, binds the tabs to the pager and
 * registers this activity as the pager's page-change listener.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.util.Log

import androidx.fragment.app.Fragment
import androidx.viewpager.widget.ViewPager

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.base.BaseModel
import com.garbefen.mmk.keystore.base.BasePresenter
import com.garbefen.mmk.keystore.ui.adapter.CollectionTitleAdapter
import com.garbefen.mmk.keystore.ui.fragment.DoctorFragment
import com.garbefen.mmk.keystore.ui.fragment.GoodsFragment
import com.garbefen.mmk.keystore.ui.fragment.HospitalFragment
import com.garbefen.mmk.keystore.ui.fragment.ProjiectFragment
import com.garbefen.mmk.keystore.ui.fragment.ServiceFragment
import com.garbefen.mmk.keystore.ui.fragment.ShopFragment
import com.garbefen.mmk.keystore.widget.BaseToolbar
import kotlinx.android.synthetic.main.activity_collection1.*

class CollectionActivity : BaseAbstractActivity<BasePresenter<*, *>, BaseModel>(),ViewPager.OnPageChangeListener {
    override fun loadLayout(): Int = R.layout.activity_collection1

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder {
        // build() is called on the builder, but the builder itself is returned to the base class.
        builder.setTitle("收藏").build()
        return builder
    }

    override fun onCreate() {
        initView()
        initData()
    }

    private fun initView() {
        // List order sets the page order: goods, service, project, doctor, hospital, shop.
        var fragmentList=ArrayList<Fragment?>()
        fragmentList.add(GoodsFragment?.getInstance())
        fragmentList.add(ServiceFragment?.getInstance())
        fragmentList.add(ProjiectFragment?.getInstance())
        fragmentList.add(DoctorFragment?.getInstance())
        fragmentList.add(HospitalFragment?.getInstance())
        fragmentList.add(ShopFragment?.getInstance())
        collectionViewpager?.adapter=CollectionTitleAdapter(supportFragmentManager,fragmentList)
        // A limit of 6 covers the five other pages, so no page is torn down while swiping between
        // them.
        collectionViewpager?.setOffscreenPageLimit(6)
        // Links the tabs and the pager, so selecting a tab or swiping a page moves the other.
        collectionLayout?.setupWithViewPager(collectionViewpager)
        collectionViewpager?.addOnPageChangeListener(this)
        Log.e("TAG","aaa")
    }

    private fun initData() {

    }

    override fun initPresenter() {
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }

    override fun onPageSelected(position: Int) {



    }

    override fun onPageScrollStateChanged(state: Int) {
    }
}
