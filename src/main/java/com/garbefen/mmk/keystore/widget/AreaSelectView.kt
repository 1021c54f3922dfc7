/*
 * A two-pane picker that lists cities on the left and the chosen city's areas on the right, both
 * filled from one LifeShopScreenResult passed to initData. Each constructor inflates and binds the
 * layout, so initData must run after construction, when both RecyclerViews can be found. Tapping a
 * city moves the isSelect flag, redraws the left list and loads that city's areas into the right
 * list. Tapping an area stores its position, recolours the rows and hands the AreaBean to the one
 * registered listener.
 */
package com.garbefen.mmk.keystore.widget

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.widget.LinearLayoutCompat
import androidx.recyclerview.widget.RecyclerView
import butterknife.ButterKnife
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult.CityBean
import com.garbefen.mmk.keystore.http.message.result.LifeShopScreenResult.CityBean.AreaBean

class AreaSelectView : LinearLayoutCompat {

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        this.mContext = context
        this.initView(context)
    }

    constructor(context: Context) : super(context) {
        this.mContext = context
        this.initView(context)
    }

    /**
     * The left adapter uses this to look up its row colours.
     */
    private lateinit var mContext: Context
    /**
     * Only one listener is held; addOnClickListener replaces it rather than adding a second one.
     */
    private var mClickListener: OnClickListener? = null

    private fun initView(context: Context) {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_address_select, this).let { ButterKnife.bind(it, this) }
    }

    // 记录选中城市列表的下标
    private var mLifeShopCitySelectPos = 0
    // 记录选中区域的下标
    var mLifeShopAreaSelectPos = -1

    @SuppressLint("ResourceAsColor")
    fun initData(result: LifeShopScreenResult) {
        val cityBeans = result.city
        // The first city starts selected, which matches mLifeShopCitySelectPos starting at 0.
        cityBeans[0].isSelect = true
        val leftAdapter = object :
            BaseQuickAdapter<CityBean, BaseViewHolder>(R.layout.layout_beautiful_life_choice_city_item, cityBeans) {
            override fun convert(helper: BaseViewHolder, item: CityBean) {
                helper.setText(R.id.tv_beautiful_life_choice_item_name, item.name)

                // A left row is highlighted only through isSelect, which shows the indicator line
                // and swaps the background colour.
                if (item.isSelect) {
                    helper.setVisible(R.id.line_beautiful_life_choice_item_name, true)
                    helper.getView<View>(R.id.ll_beautiful_life_choice_item_name)
                        .setBackgroundColor(mContext.resources.getColor(R.color.beautiful_life_select_bg_color))
                } else {
                    helper.setVisible(R.id.line_beautiful_life_choice_item_name, false)
                    helper.getView<View>(R.id.ll_beautiful_life_choice_item_name).setBackgroundColor(mContext.resources
                        .getColor(R.color.white))
                }
            }
        }

        val rvLeft = this.findViewById<RecyclerView>(R.id.rv_left_beautiful_life_choice_city)
        rvLeft.adapter = leftAdapter

        // The right list starts with the first city's areas, or null when there are none.
        val secondLists = if (null != cityBeans && cityBeans.isNotEmpty()) cityBeans[0]?.area else null
        if (!secondLists.isNullOrEmpty()) {
            secondLists[0].isSelect = true
        }
        val rightAdapter = object : BaseQuickAdapter<AreaBean, BaseViewHolder>(
            R.layout.layout_beautiful_life_choice_city_item, secondLists
        ) {
            override fun convert(helper: BaseViewHolder, item: AreaBean) {
                helper.setText(R.id.tv_beautiful_life_choice_item_name, item.name)
            }

            // Area rows are coloured by position against mLifeShopAreaSelectPos, not by isSelect.
            // Colour is set after super binds the text, so with the value 2, row 2 gets the select
            // colour and every other row is black.
            override fun onBindViewHolder(holder: BaseViewHolder, position: Int) {
                super.onBindViewHolder(holder, position)
                if (position == mLifeShopAreaSelectPos) {
                    holder.setTextColor(
                        R.id.tv_beautiful_life_choice_item_name,
                        context.resources.getColor(R.color.beautiful_life_select_color)
                    )
                } else {
                    holder.setTextColor(
                        R.id.tv_beautiful_life_choice_item_name,
                        context.resources.getColor(R.color.black_nomal)
                    )
                }
            }
        }
        val rvRight = this.findViewById<RecyclerView>(R.id.rv_right_beautiful_life_choice_city)
        rvRight.adapter = rightAdapter

        leftAdapter.setOnItemClickListener { _, _, i ->
            mLifeShopAreaSelectPos = -1
            val bean = cityBeans[i]

            // The old flag must be cleared before mLifeShopCitySelectPos is overwritten, or the
            // previous index would be lost.
            cityBeans[mLifeShopCitySelectPos].isSelect = false
            mLifeShopCitySelectPos = i
            cityBeans[mLifeShopCitySelectPos].isSelect = true
            leftAdapter.setNewData(cityBeans)
            bean?.let {
                rightAdapter.setNewData(bean.area)
            }
        }
        rightAdapter.setOnItemClickListener { adapter, _, i ->
            mLifeShopAreaSelectPos = i
            // Redrawing every row returns the previously coloured row to black.
            rightAdapter.notifyDataSetChanged()
            val bean = adapter.getItem(i) as AreaBean
            // With no listener set, a tap only recolours the row.
            run { mClickListener?.onClick(bean) }
        }
    }

    interface OnClickListener {
        fun onClick(result: AreaBean)
    }

    fun addOnClickListener(listener: OnClickListener) {
        mClickListener = listener
    }

}
