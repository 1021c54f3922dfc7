/*
 * Supplies fixed tab titles for a fragment pager of collection pages and passes the fragment list
 * on to BaseFragmentAdapter.
 */
package com.garbefen.mmk.keystore.ui.adapter

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

import com.garbefen.mmk.keystore.base.BaseFragmentAdapter

import java.util.ArrayList

/**
 * @Description 我的收藏顶部ViewPager适配器
 */
class CollectionTitleAdapter(fm: FragmentManager, fragmentList: List<Fragment?>) : BaseFragmentAdapter(fm, fragmentList) {
    private val mTitles= ArrayList<String>()

    init {
        mTitles.add("商品")
        mTitles.add("服务")
        mTitles.add("项目")
        mTitles.add("医生")
        mTitles.add("医院")
        mTitles.add("商户")
    }

    /**
     * Titles are looked up by position in the order added above. fragmentList must hold its pages
     * in that same order, and a position outside 0 to 5 makes the list lookup throw.
     */
    override fun getPageTitle(position: Int): CharSequence {
        return mTitles[position]
    }
}
