/*
 * Guide screen that requests permissions, clears the first-open flag and shows four GuideFragment
 * pages in a ViewPager. Each page is told its index through the "tab_num" argument.
 */
package com.garbefen.mmk.keystore.ui.activity

import android.os.Bundle

import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseAbstractActivity
import com.garbefen.mmk.keystore.mvp.model.EmptyModel
import com.garbefen.mmk.keystore.mvp.presenter.EmptyPresent
import com.garbefen.mmk.keystore.ui.adapter.CommonFragmentPagerAdapter
import com.garbefen.mmk.keystore.ui.fragment.GuideFragment
import com.garbefen.mmk.keystore.util.PermissionUtil
import com.garbefen.mmk.keystore.util.SPUtils
import com.garbefen.mmk.keystore.widget.BaseToolbar

import kotlinx.android.synthetic.main.activity_new_guide.*

class NewGuideActivity : BaseAbstractActivity<EmptyPresent, EmptyModel>() {

    override fun loadLayout(): Int = R.layout.activity_new_guide

    override fun initPresenter() {
    }

    override fun setToolbar(builder: BaseToolbar.Builder): BaseToolbar.Builder? {
        return null
    }

    override fun onCreate() {
        setImmersive()
        PermissionUtil.getPermission(this)//权限设置
        // The flag is cleared as soon as this screen is created, before any page is viewed, so
        // leaving early still counts as opened.
        SPUtils.setIsFirstOpen(false)//不是第一次打开
        val fragments: MutableList<GuideFragment> = ArrayList()
        // 0..3 is inclusive, so four fragments are built, with tab_num values 0, 1, 2 and 3.
        for (i: Int in 0..3) {
            val fragment: GuideFragment = GuideFragment()
            val bundle: Bundle = Bundle()
            bundle.putInt("tab_num", i)
            fragment.arguments = bundle
            fragments.add(fragment)
        }

        with(vp_guide) {
            // Setting the limit to the page count (4) keeps every guide page alive while swiping.
            offscreenPageLimit = fragments.size
            adapter = CommonFragmentPagerAdapter(supportFragmentManager, fragments)
        }

    }

}
