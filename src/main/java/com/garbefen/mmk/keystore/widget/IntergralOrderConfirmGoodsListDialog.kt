/*
 * Shows the goods of an order being confirmed as a list in a dialog that slides up from the bottom
 * of the screen. The constructor sets up the window first, onCreate then inflates the layout, and
 * initView builds the adapter that binds each row. Each row shows the title (with a leading image
 * when cross_border is 1), spec, quantity, credit deduction and remaining price. Tapping a row
 * opens the goods detail activity with its id, and the close image dismisses the dialog.
 */
package com.garbefen.mmk.keystore.widget

import android.app.Dialog
import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.view.Gravity
import android.view.ViewGroup
import android.view.Window
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.widget.AppCompatImageView

import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.BaseViewHolder
import com.garbefen.mmk.keystore.R
import com.garbefen.mmk.keystore.bean.ConfirmOrderGoodsBean
import com.garbefen.mmk.keystore.ui.activity.IntergralMallDetailActivity
import com.garbefen.mmk.keystore.util.ActivityTools
import com.garbefen.mmk.keystore.util.DataUtils
import com.garbefen.mmk.keystore.util.ImageLoaderUtils
import com.garbefen.mmk.keystore.util.StringUtil
import com.garbefen.mmk.keystore.util.SystemUtil
import com.garbefen.mmk.keystore.weex.utils.ColorUtil
import kotlinx.android.synthetic.main.dialog_intergral_order_confirm_many_item_list.*

//弹框商品列表
class IntergralOrderConfirmGoodsListDialog(
    private var mContext: Context, goodsList: List<ConfirmOrderGoodsBean>
) : Dialog(
    mContext
) {
    // The adapter gets this same list, so a click position from the adapter indexes it directly.
    private var mGoodsList: List<ConfirmOrderGoodsBean>? = goodsList

    init {
        // Runs from the constructor because requestWindowFeature only takes effect before
        // setContentView, which happens later in onCreate.
        setDialogTheme()
    }

    private fun setDialogTheme() {
        requestWindowFeature(Window.FEATURE_NO_TITLE)

        // The window background is made transparent, decor padding is zero and width is
        // MATCH_PARENT, so the layout spans the full width along the bottom edge.
        window!!.setBackgroundDrawable(ColorDrawable(0))

        // 设置Content前设定
        val params = window!!.attributes
        params.gravity = Gravity.BOTTOM
        window!!.setWindowAnimations(R.style.Animation_REVER_DWAWER)    // 添加动画
        window!!.decorView.setPadding(
            0, 0, 0, 0
        )
        params.width = ViewGroup.LayoutParams.MATCH_PARENT
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT
        window!!.attributes = params
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The synthetic view references used in initView resolve against this content, so initView
        // must run after this call.
        setContentView(R.layout.dialog_intergral_order_confirm_many_item_list)
        setCancelable(false)
        setCanceledOnTouchOutside(true)
        initView()
    }

    private var mGoodListAdapter: BaseQuickAdapter<ConfirmOrderGoodsBean, BaseViewHolder>? = null

    private fun initView() {
        rv_intergral_order_confirm_gooslist_dlg.isNestedScrollingEnabled = false
        rv_intergral_order_confirm_gooslist_dlg.setHasFixedSize(false)
        mGoodListAdapter = object : BaseQuickAdapter<ConfirmOrderGoodsBean, BaseViewHolder>(
            R.layout.layout_intergral_confirm_order_goosdlg_listitem,
            mGoodsList
        ) {
            override fun convert(helper: BaseViewHolder, item: ConfirmOrderGoodsBean) {
                val tvGoodsName: TextView = helper.getView(R.id.tv_goods_name_goods_item_goosdlg)
                if (item.cross_border == 1) {
                    // The two leading spaces give the span something to replace: it covers index 0
                    // to 1, and the second space stays as a gap before the title.
                    val ss = SpannableString("  " + item.title)
                    val span = CenterImageSpan(
                        mContext,
                        R.mipmap.icon_cross_border,
                        2
                    )
                    ss.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE)
                    helper.setText(R.id.tv_goods_name_goods_item_goosdlg, ss)
                } else {
                    tvGoodsName.text = item.title
                }
                helper.setText(R.id.tv_spec_goods_item_goosdlg, item.spec_stem)
                    .setText(R.id.tv_goods_number_goods_item_goosdlg, "x" + item.good_num)
                //可用积分抵扣
                if (item.deduction_credit_type == 0) {
                    // A deduction type of 0 hides the whole credit row.
                    helper.setGone(R.id.ll_integral_canuse_mall_good_good_goosdlg, false)
                } else {
                    helper.setGone(R.id.ll_integral_canuse_mall_good_good_goosdlg, true)
                    // With a nonzero type but a deduction of 0, the row is hidden again, though
                    // the icon, colour and text below are still set on the hidden views.
                    if (item.deduction_credit == 0) {
                        helper.setGone(R.id.ll_integral_canuse_mall_good_good_goosdlg, false)
                    }
                    val img =
                        helper.getView<AppCompatImageView>(R.id.tv_integral_canuse_type_goosdlg)
                    // Types 1 and 2 each pick their own text colour and icon, and any other
                    // nonzero type leaves both unchanged here.
                    if (item.deduction_credit_type == 1) {
                        helper.setTextColor(
                            R.id.tv_integral_canuse_goosdlg,
                            ColorUtil.parseColor("#F5D040")
                        )
                        img.setImageResource(R.mipmap.icon_intergral_gold_reduce)
                    }
                    if (item.deduction_credit_type == 2) {
                        helper.setTextColor(
                            R.id.tv_integral_canuse_goosdlg,
                            ColorUtil.parseColor("#BECCCE")
                        )
                        img.setImageResource(R.mipmap.icon_intergral_silver_reduce)
                    }
                    helper.setText(
                        R.id.tv_integral_canuse_goosdlg,
                        item.deduction_credit.toString()
                    )
                }
                //商城零钱
                val mallburlsh = item.price - item.deduction_credit
                // The mall price is the price minus the deduction. With price 100 and deduction 30
                // it is 70, so the plus icon, label and price are shown. With price 30 and
                // deduction 30 it is 0, so all three views are hidden.
                if (mallburlsh <= 0) {
                    helper.setGone(R.id.tv_price_goosdlg, false)
                    helper.setGone(R.id.tv_price_text_goosdlg, false)
                    helper.setGone(R.id.img_integral_canuse_add_goosdlg, false)
                } else {
                    helper.setGone(R.id.tv_price_goosdlg, true)
                    helper.setGone(R.id.tv_price_text_goosdlg, true)
                    helper.setGone(R.id.img_integral_canuse_add_goosdlg, true)
                    helper.setText(R.id.tv_price_goosdlg, DataUtils.formatPrice(mallburlsh))
                }
                // The image path from the item is appended to a fixed base address, and its
                // corners are rounded by 6dp converted to pixels.
                val iv_img: ImageView = helper.getView(R.id.iv_img_goods_item_goosdlg)
                ImageLoaderUtils.displayNoPlaceholderNoCenterCropCorner(
                    mContext,
                    iv_img,
                    "https://img.mall.example/" + item.images,
                    SystemUtil.dip2px(mContext, 6f)
                )
            }
        }
        mGoodListAdapter
            ?.setOnItemClickListener { _, _, position ->
                val good_id = mGoodsList?.get(position)?.good_id
                if (!TextUtils.isEmpty(good_id)) {
                    val bundle = Bundle()
                    // The string id is handed over under the goods_id key as an int parsed by
                    // StringUtil.parseInt.
                    bundle.putInt("goods_id", StringUtil.parseInt(good_id))
                    ActivityTools.startActivityBundle(
                        mContext,
                        IntergralMallDetailActivity::class.java,
                        bundle,
                        false
                    )
                }
            }
        // Rows are bound only once the adapter is attached here, after the click listener is
        // already in place.
        rv_intergral_order_confirm_gooslist_dlg.adapter = mGoodListAdapter
        // The close image dismisses the dialog directly, whatever the cancelable setting.
        img_intergral_order_confirm_gooslist_dlg_close.setOnClickListener { dismiss() }
    }
}
