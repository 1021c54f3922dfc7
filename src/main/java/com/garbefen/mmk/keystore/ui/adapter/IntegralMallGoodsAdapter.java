/*
 * Binds each shop goods record into one row of a list built from a fixed item layout, through the
 * quick-adapter's convert callback. The row shows title, sales count, cash price, a gold or silver
 * credit amount, a member-discount label, a tag, a flash-sale status and a cross-border badge. The
 * blocks run in a fixed order and some later ones hide views an earlier one showed, so reordering
 * them changes what appears. Every visibility is set on every bind because row views are recycled
 * and would otherwise keep the previous item's state.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.bean.IntegralGoodsBean;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.ImageLoaderUtils;

import java.util.List;

/**
 * @Describe 商城 商品列表
 */
public class IntegralMallGoodsAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {


    /**
     * Context passed in by the caller and used only for loading the thumbnail image.
     */
    private Context mContext;

    public IntegralMallGoodsAdapter(Context mContext, List<IntegralGoodsBean> data) {
        // Every row inflates the same goods item layout, and the base adapter keeps the supplied
        // list as its data.
        super(R.layout.layout_intergral_mall_goods_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        helper.setText(R.id.tv_intergralmall_list_title, item.getTitle())
                .setText(R.id.tv_intergralmall_list_salenum, "销量" + item.getSales_num());

        // A price of zero or less hides the plus sign, the price text and the currency mark, so
        // the row shows the credit amount alone. The credit-type block below can show the price
        // again.
        if (item.getPrice() <= 0) {
            helper.setGone(R.id.tv_add_mall_list_item, false)
                    .setGone(R.id.tv_mall_item_price, false)
                    .setGone(R.id.tv_rmb_goods_item, false);
        } else {
            helper.setGone(R.id.tv_add_mall_list_item, true)
                    .setGone(R.id.tv_mall_item_price, true)
                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getPrice()))
                    .setGone(R.id.tv_rmb_goods_item, true);
        }

        // Type 1 shows the gold credit views and type 2 shows the silver ones, each with the
        // credit string as text. setGone(id, true) makes a view VISIBLE and false makes it GONE.
        if (item.getDeduction_credit_type() == 1) {
            helper.setGone(R.id.tv_gold_coin_mall_list_item, true)
                    .setGone(R.id.iv_gold_coin_mall_list_item, true)
                    .setGone(R.id.tv_silver_coin_mall_list_item, false)
                    .setGone(R.id.iv_silver_coin_mall_list_item, false)
                    .setText(R.id.tv_gold_coin_mall_list_item, item.getDeduction_credit());
        } else if (item.getDeduction_credit_type() == 2) {
            helper.setGone(R.id.tv_gold_coin_mall_list_item, false)
                    .setGone(R.id.iv_gold_coin_mall_list_item, false)
                    .setGone(R.id.tv_silver_coin_mall_list_item, true)
                    .setGone(R.id.iv_silver_coin_mall_list_item, true)
                    .setText(R.id.tv_silver_coin_mall_list_item, item.getDeduction_credit());
        } else {
            // Any other credit type hides both credit pairs and the plus sign and always shows the
            // price, overriding the block above. Example: price 0 with type 0 is hidden at the
            // price check, then shown here as the formatted 0.
            helper.setGone(R.id.tv_add_mall_list_item, false)
                    .setGone(R.id.tv_gold_coin_mall_list_item, false)
                    .setGone(R.id.iv_gold_coin_mall_list_item, false)
                    .setGone(R.id.tv_silver_coin_mall_list_item, false)
                    .setGone(R.id.iv_silver_coin_mall_list_item, false)
                    .setGone(R.id.tv_rmb_goods_item, true)
                    .setGone(R.id.tv_mall_item_price, true)
                    .setText(R.id.tv_mall_item_price, DataUtils.formatPrice(item.getPrice()));
        }

        //会员折扣
        if (!TextUtils.isEmpty(item.getPlus_title())) {
            // setVisible switches between VISIBLE and INVISIBLE, so the discount label keeps its
            // space when empty, unlike the setGone calls.
            helper.setVisible(R.id.tv_vip_discount_goods_item, true);
            helper.setText(R.id.tv_vip_discount_goods_item, item.getPlus_title());
        } else {
            helper.setVisible(R.id.tv_vip_discount_goods_item, false);
        }

        //设置标签状态
        if (!TextUtils.isEmpty(item.getTag_name())) {
            helper.setGone(R.id.tv_tag_mall_list_item, true);
            helper.setText(R.id.tv_tag_mall_list_item, item.getTag_name());
        } else {
            helper.setGone(R.id.tv_tag_mall_list_item, false);
        }


        //抢购状态
        int activity_status = item.getActivity_status();
        AppCompatTextView textView = (AppCompatTextView) helper.getView(R.id.tv_intergralmall_list_rushbug_statu);
        // Statuses 1 and 2 show the status text. Any other status hides it and the spike tag.
        if (activity_status == 1) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("即将开抢");
            helper.setGone(R.id.tv_tag_spike_mall_list_item, true);
        } else if (activity_status == 2) {
            textView.setVisibility(View.VISIBLE);
            textView.setText("抢购中");
            // Status 2 removes the member-discount label set just above. This only works because
            // the status block runs after the discount block.
            helper.setGone(R.id.tv_vip_discount_goods_item, false);
            helper.setGone(R.id.tv_tag_spike_mall_list_item, true);
        } else {
            textView.setVisibility(View.GONE);
            helper.setGone(R.id.tv_tag_spike_mall_list_item, false);
        }

        //商品是否跨境商品
        if (item.getCross_border() == 1) {
            helper.setGone(R.id.tv_tag_cross_border_mall_list_item, true);
        } else {
            helper.setGone(R.id.tv_tag_cross_border_mall_list_item, false);
        }


        AppCompatImageView img = helper.getView(R.id.iv_intergralmall_list_photo);
        // The thumbnail path from the item is appended to a fixed image host prefix before it is
        // loaded.
        ImageLoaderUtils.displayMallGoodsListImage(mContext, img, "https://img.mall-cdn.example/" + item.getThumb_image());
    }
}
