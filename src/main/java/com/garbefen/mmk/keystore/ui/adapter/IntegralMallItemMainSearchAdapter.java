/*
 * Binds shop goods records into the rows of the search-results list, following the same pattern as
 * the mall list but with its own layout and view ids. Credit type 0 gives a cash-price-only row.
 * Types 1 and 2 show a credit amount with a colour and icon for the type, optionally followed by a
 * cash price. The tag, flash-sale status, cross-border badge, image and member discount follow.
 * The member-discount label is touched by both the status block and the final block, so the final
 * block decides when the plus title is empty.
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
import com.garbefen.mmk.keystore.util.StringUtil;
import com.garbefen.mmk.keystore.weex.utils.ColorUtil;

import java.util.List;

/**
 * @Deacribe 搜索 商品列表
 */
public class IntegralMallItemMainSearchAdapter extends BaseQuickAdapter<IntegralGoodsBean, BaseViewHolder> {


    /**
     * Context used only for image loading.
     */
    private Context mContext;

    public IntegralMallItemMainSearchAdapter(Context mContext, List<IntegralGoodsBean> data) {
        super(R.layout.layout_intergral_mall_search_item, data);
        this.mContext = mContext;
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsBean item) {
        //商品名称
        helper.setText(R.id.tv_main_search_intergral_mall_title, item.getTitle());

        // Read once and reused by both price branches below.
        double price = item.getPrice();

        /** 金票抵用*/
        if (item.getDeduction_credit_type() == 0) {
            helper.setGone(R.id.ll_main_search_intergral_mall_glod, false);
            helper.setGone(R.id.tv_main_search_intergral_mall_price, true);
            helper.setGone(R.id.tv_main_search_intergral_mall_price_text, true);
            helper.setText(R.id.tv_main_search_intergral_mall_price, DataUtils.formatPrice(price));
        } else {
            helper.setGone(R.id.ll_main_search_intergral_mall_glod, true);
            // A credit string that parses to 0 hides the credit row that was just shown. The icon,
            // colour and price logic below still run on the hidden row.
            if (StringUtil.parseInt(item.getDeduction_credit()) == 0) {
                helper.setGone(R.id.ll_main_search_intergral_mall_glod, false);
            }

            /** 银豆和金票*/
            AppCompatImageView view = helper.getView(R.id.tv_main_search_intergral_mall_type);
            // Types 1 and 2 differ only in text colour and icon. Any other nonzero type keeps
            // whatever icon and colour the recycled row last had.
            if (item.getDeduction_credit_type() == 1) {
                //金票
                helper.setGone(R.id.img_main_search_intergral_mall_add, true);
                helper.setTextColor(R.id.tv_main_search_intergral_mall_canuse, ColorUtil.parseColor("#F5D040"));
                view.setImageResource(R.mipmap.icon_intergral_gold_reduce);
            }
            /** 银票*/
            if (item.getDeduction_credit_type() == 2) {
                helper.setGone(R.id.img_main_search_intergral_mall_add, true);
                helper.setTextColor(R.id.tv_main_search_intergral_mall_canuse, ColorUtil.parseColor("#BECCCE"));
                view.setImageResource(R.mipmap.icon_intergral_silver_reduce);
            }

            // The credit text is set for every nonzero type, including types other than 1 and 2.
            helper.setText(R.id.tv_main_search_intergral_mall_canuse, String.valueOf(item.getDeduction_credit()));

            /** 金额和加号的隐藏*/
            if (item.getPrice() <= 0) {
                helper.setGone(R.id.tv_main_search_intergral_mall_price, false);
                helper.setGone(R.id.tv_main_search_intergral_mall_price_text, false);
                helper.setGone(R.id.img_main_search_intergral_mall_add, false);
            } else {
                helper.setGone(R.id.tv_main_search_intergral_mall_price, true);
                helper.setGone(R.id.tv_main_search_intergral_mall_price_text, true);
                helper.setText(R.id.tv_main_search_intergral_mall_price, DataUtils.formatPrice(price));
            }
        }


        /*销售数量*/
        helper.setText(R.id.tv_main_search_intergral_mall_sale, "销量" + item.getSales_num());

        /** 新品，推荐,卖爆等图标*/
        AppCompatTextView tag = helper.getView(R.id.tv_main_search_intergral_mall_tag);
        if (!TextUtils.isEmpty(item.getTag_name())) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(item.getTag_name());
        } else {
            tag.setVisibility(View.GONE);
        }

        /*抢购中等图标*/
        AppCompatTextView statu = helper.getView(R.id.tv_main_search_intergral_mall_statu);
        int activity_status = item.getActivity_status();
        // Statuses 1, 2 and 3 are checked as separate ifs. A status outside them leaves the status
        // text, discount and rush views as they were on the row's previous bind.
        if (activity_status == 1) {
            statu.setVisibility(View.VISIBLE);
            statu.setText("即将开始");
            // Status 1 shows the discount label and status 2 hides it. The member-discount block
            // at the end can still hide it again.
            helper.setGone(R.id.tv_main_search_intergral_mall_discount, true);
            helper.setGone(R.id.tv_main_search_intergral_mall_rush, true);
        }
        if (activity_status == 2) {
            statu.setVisibility(View.VISIBLE);
            statu.setText("抢购中");
            helper.setGone(R.id.tv_main_search_intergral_mall_discount, false);
            helper.setGone(R.id.tv_main_search_intergral_mall_rush, true);
        }

        if (activity_status == 3) {
            statu.setVisibility(View.GONE);
            helper.setGone(R.id.tv_main_search_intergral_mall_discount, true);
            helper.setGone(R.id.tv_main_search_intergral_mall_rush, false);
        }

        /** 是否跨境的图标*/
        if (item.getCross_border() == 1) {
            helper.setGone(R.id.tv_main_search_intergral_mall_cross, true);
        } else {
            helper.setGone(R.id.tv_main_search_intergral_mall_cross, false);
        }

        //商品图片赋值
        AppCompatImageView photo = (AppCompatImageView) helper.getView(R.id.tv_main_search_intergral_mall_photo);
        // The thumbnail path is appended to a fixed image host prefix.
        ImageLoaderUtils.display(mContext, photo, "https://img.mall-cdn.example/" + item.getThumb_image());

        //会员折扣
        if (TextUtils.isEmpty(item.getPlus_title())) {
            // This runs after the status block, so an empty plus title always hides the discount.
            // A non-empty title only sets the text, so under status 2 the label stays hidden.
            helper.setGone(R.id.tv_main_search_intergral_mall_discount, false);
        } else {
            helper.setText(R.id.tv_main_search_intergral_mall_discount, item.getPlus_title());
        }


    }
}
