/*
 * Renders one allowance period of a subsidy detail list, choosing its look from the photo upload
 * status. Status 0 shows the period number or a next-period label, the date or paused text, and
 * gold and silver amounts when they are positive. Status 200 shows a review-pending notice, and
 * 100 or 300 show a prompt to upload a photo. Any other status changes nothing, so a recycled row
 * keeps its previous state. Taps on the gold and silver containers go to the adapter's child-click
 * listener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.SubsidyDetailResult;
import com.garbefen.mmk.keystore.util.DataUtils;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

public class SubsidyAllowanceAdapter extends BaseQuickAdapter<SubsidyDetailResult.AllowanceBean, BaseViewHolder> {
    public SubsidyAllowanceAdapter(List<SubsidyDetailResult.AllowanceBean> data) {
        super(R.layout.layout_subsidy_detail_allowance_item, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, SubsidyDetailResult.AllowanceBean item) {
        AppCompatTextView tvPeriods = (AppCompatTextView)helper.getView(R.id.tv_subsidy_detail_allowance_item_periods);
        AppCompatTextView tvDate = (AppCompatTextView)helper.getView(R.id.tv_subsidy_detail_allowance_item_date);
        AppCompatTextView tvGoldPrice = (AppCompatTextView)helper.getView(R.id.tv_gold_coin_allowance_item);
        AppCompatImageView ivGoldCoin = (AppCompatImageView)helper.getView(R.id.iv_gold_coin_allowance_item);
        AppCompatTextView tvSilverCoin = (AppCompatTextView)helper.getView(R.id.tv_silver_coin_allowance_item);
        AppCompatImageView ivSilverCoin = (AppCompatImageView)helper.getView(R.id.iv_silver_coin_allowance_item);
        // Both coin containers are registered for child clicks on every bind, whatever branch runs
        // below.
        helper.addOnClickListener(R.id.ll_silver_coin_allowance_item)
                .addOnClickListener(R.id.ll_gold_coin_allowance_item);
        // Status 0 restores colors, filters and icon visibility that the 100, 200 and 300 branches
        // change. Without that reset, a recycled row would carry grey text or hidden icons into a
        // normal period.
        if(item.getImg_upload_status() == 0){
            if(item.getNumber() == 0){//未开启
                tvPeriods.setTextColor(mContext.getResources().getColor(R.color.white_gray));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.white_gray));
                tvGoldPrice.setTextColor(mContext.getResources().getColor(R.color.translucent_gold_price_color));
                ivGoldCoin.setColorFilter(mContext.getResources().getColor(R.color.translucent_gold_price_color));
                tvSilverCoin.setTextColor(mContext.getResources().getColor(R.color.translucent_silver_price_color));
                ivSilverCoin.setColorFilter(mContext.getResources().getColor(R.color.translucent_silver_price_color));

                tvPeriods.setText("下一期");
                // For a period not yet opened, status 0 shows the paused label; any other status
                // shows the creation date.
                if(item.getStatus() == 0){
                    tvDate.setText("已暂停");
                } else {
                    // created_at is parsed with Long.valueOf, so a non-numeric value throws
                    // NumberFormatException during binding.
                    tvDate.setText(DateUtil.shortTimeToSimpleDate(Long.valueOf(item.getCreated_at())));
                }
            } else {
                tvPeriods.setTextColor(mContext.getResources().getColor(R.color.black_nomal));
                tvDate.setTextColor(mContext.getResources().getColor(R.color.black_nomal));
                tvGoldPrice.setTextColor(mContext.getResources().getColor(R.color.gold_price_color));
                // Clearing the filters removes the translucent tint that an unopened period may
                // have left on a reused row.
                ivGoldCoin.setColorFilter(null);
                tvSilverCoin.setTextColor(mContext.getResources().getColor(R.color.silver_price_color));
                ivSilverCoin.setColorFilter(null);

                // A period number of 3 produces the period label with 3 between its prefix and
                // suffix.
                tvPeriods.setText("第" + item.getNumber() + "期");
                tvDate.setText(DateUtil.shortTimeToSimpleDate(Long.valueOf(item.getCreated_at())));
            }
            // Only a positive amount shows the gold container with the formatted price; zero or a
            // negative value removes the container.
            if(item.getGold_coin() > 0d){
                helper.setGone(R.id.ll_gold_coin_allowance_item,true)
                        .setText(R.id.tv_gold_coin_allowance_item, DataUtils.formatPrice(item.getGold_coin()));
            } else {
                helper.setGone(R.id.ll_gold_coin_allowance_item,false);
            }
            if(item.getSilver_coin() > 0d){
                helper.setGone(R.id.ll_silver_coin_allowance_item,true)
                        .setText(R.id.tv_silver_coin_allowance_item, DataUtils.formatPrice(item.getSilver_coin()));
            } else {
                helper.setGone(R.id.ll_silver_coin_allowance_item,false);
            }
            // Both icons are made visible again because the other status branches set them to
            // GONE.
            ivGoldCoin.setVisibility(View.VISIBLE);
            ivSilverCoin.setVisibility(View.VISIBLE);
        } else if(item.getImg_upload_status() == 200){//待审核
            tvPeriods.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvGoldPrice.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvSilverCoin.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            ivSilverCoin.setColorFilter(mContext.getResources().getColor(R.color.btm));

            tvPeriods.setText("下一期");
            tvDate.setText("暂停");
            // In this branch the gold text view holds the review notice, while the silver
            // container is removed, so its tint has no visible effect.
            tvGoldPrice.setText("术后照片审核中");
            ivGoldCoin.setVisibility(View.GONE);
            helper.setGone(R.id.ll_gold_coin_allowance_item,true);
            helper.setGone(R.id.ll_silver_coin_allowance_item,false);
        } else if (item.getImg_upload_status() == 100 || item.getImg_upload_status() == 300) {
            tvPeriods.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvDate.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvGoldPrice.setTextColor(mContext.getResources().getColor(R.color.white_gray));
            tvSilverCoin.setTextColor(mContext.getResources().getColor(R.color.white_gray));

            tvPeriods.setText("下一期");
            tvDate.setText("暂停");
            tvGoldPrice.setText("上传术后照片");
            // The silver text view is reused as the second half of the upload prompt, and both
            // coin icons are hidden so that only text shows.
            tvSilverCoin.setVisibility(View.VISIBLE);
            tvSilverCoin.setText("即可开启补贴");
            ivGoldCoin.setVisibility(View.GONE);
            ivSilverCoin.setVisibility(View.GONE);
            helper.setGone(R.id.ll_gold_coin_allowance_item,true);
            helper.setGone(R.id.ll_silver_coin_allowance_item,true);
        }
    }
}
