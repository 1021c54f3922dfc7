/*
 * Shows one page of an onboarding guide, picked by the "tab_num" argument, by setting the guide
 * picture and page indicator for that index. On the last page an entrance image becomes visible;
 * tapping it opens MainActivity and finishes the host activity.
 */
package com.garbefen.mmk.keystore.ui.fragment

import android.content.Intent
import android.view.View
import androidx.appcompat.widget.AppCompatImageView
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.base.BaseLazyFragment
import com.garbefen.mmk.keystore.mvp.model.EmptyModel
import com.garbefen.mmk.keystore.mvp.presenter.EmptyPresent
import com.garbefen.mmk.keystore.ui.activity.MainActivity

/**
 * Uses the empty presenter and model types, so all work happens in initView.
 */
class GuideFragment : BaseLazyFragment<EmptyPresent, EmptyModel>() {

    override fun getLayoutResource(): Any = R.layout.fragment_guide

    override fun initPresenter() {
    }

    override fun initView() {
        // A bundle without "tab_num" yields 0 and shows page one. With null arguments, or any
        // value outside 0 to 3, no branch matches and the layout's own images remain.
        val tabNum = arguments?.getInt("tab_num")
        // Pages 0 to 2 hide the entrance and set the indicator and picture for their index; for
        // example, 1 shows icon_guide_indicator_two and icon_guide_two.
        when (tabNum) {
            0 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_entrance).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_indicator).setImageResource(R.mipmap.icon_guide_indicator_one)
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide).setImageResource(R.drawable.icon_guide_one)
            }
            1 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_entrance).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_indicator).setImageResource(R.mipmap.icon_guide_indicator_two)
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide).setImageResource(R.drawable.icon_guide_two)
            }
            2 -> {
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_entrance).visibility = View.INVISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_indicator).setImageResource(R.mipmap.icon_guide_indicator_three)
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide).setImageResource(R.drawable.icon_guide_three)
            }
            3 -> {
                // Last page: show the entrance button instead of the indicator
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide_entrance).visibility = View.VISIBLE
                requireView().findViewById<AppCompatImageView>(R.id.iv_guide).setImageResource(R.drawable.icon_guide_four)
            }
        }
        // Set on every page, but only tappable on page 3, since invisible views receive no
        // touches.
        requireView().findViewById<AppCompatImageView>(R.id.iv_guide_entrance).setOnClickListener {
            startActivity(Intent(activity, MainActivity::class.java))
            // Finishing the host keeps Back from returning to the guide.
            activity?.finish()
        }
    }
}
