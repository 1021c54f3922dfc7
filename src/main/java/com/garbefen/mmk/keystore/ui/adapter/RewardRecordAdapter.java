/*
 * Fills item_reward_record rows from reward records through QuickAdapter: message, formatted time,
 * signed amount, name with phone, and consumed money.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.RewardRecordResult;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

public class RewardRecordAdapter extends QuickAdapter<RewardRecordResult.DataBean> {
    public RewardRecordAdapter(List<RewardRecordResult.DataBean> listDatas) {
        super(listDatas);
    }

    @Override
    public void convert(VH holder, RewardRecordResult.DataBean t, int position) {
        // Appending "" turns a null message into the text "null" instead of failing.
        holder.setText(R.id.tv_msg, t.getMsg() + "").setText(R.id.tv_time, DateUtil.timeToDate(t.getTime()) + "");
        // Zero and negative amounts print as they are, and positive ones get a plus sign, so 5
        // shows "+5" and -3 shows "-3".
        if (t.getAmount() <= 0) {
            holder.setText(R.id.tv_amount, t.getAmount() + "");
        } else {
            holder.setText(R.id.tv_amount, "+" + t.getAmount());
        }
        String realname = t.getRealname();
        String phone = t.getUsername();
        // The name and phone line is set only when both values are non-empty. Otherwise the view
        // is cleared.
        if (!TextUtils.isEmpty(phone) && !TextUtils.isEmpty(realname)) {
            holder.setText(R.id.tv_name_phone, realname + "   " + phone);
        } else {
            holder.setText(R.id.tv_name_phone, "");
        }
        // Empty money clears the view so a reused row drops the previous record's text.
        if (!TextUtils.isEmpty(t.getConsume_money())) {
            holder.setText(R.id.tv_describe, t.getConsume_money());
        } else {
            holder.setText(R.id.tv_describe, "");
        }
    }

    /**
     * The same layout is returned for every view type.
     */
    @Override
    public int getLayoutId(int vieType) {
        return R.layout.item_reward_record;
    }
}
