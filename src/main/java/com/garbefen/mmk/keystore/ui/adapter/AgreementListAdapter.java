/*
 * Binds each AgreementResult into an item_agreement row showing the butler name and phone, the
 * contract number, the submit time formatted by DateUtil and a colored review-status badge. Taps
 * on the phone number and on the copy button are registered as child clicks, so the hosting
 * screen's item child click listener receives them rather than the row click listener.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.text.TextUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.AgreementResult;
import com.garbefen.mmk.keystore.util.DateUtil;

import java.util.List;

public class AgreementListAdapter extends BaseQuickAdapter<AgreementResult, BaseViewHolder> {


    public AgreementListAdapter(List<AgreementResult> data) {
        super(R.layout.item_agreement,data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final AgreementResult item) {
        helper.setText(R.id.tv_name_housekeeper, "管家姓名：" + item.getButler_name())
                .setText(R.id.tv_mobile_housekeeper, item.getButler_phone())
                .setText(R.id.tv_agreement_number, "协议编号：" + item.getContract_id())
                .setText(R.id.tv_submit_time, "提交时间：" + DateUtil.shortTimeToSimpleDate(item.getSign_time()))
                .addOnClickListener(R.id.tv_copy_agreement_number)
                .addOnClickListener(R.id.tv_mobile_housekeeper);
        // An empty or null contract id hides both the number and its copy button (setGone with
        // false means gone). The else branch shows them again because a recycled row may still
        // carry the hidden state.
        if(TextUtils.isEmpty(item.getContract_id())){
            helper.setGone(R.id.tv_agreement_number,false).setGone(R.id.tv_copy_agreement_number,false);
        }else {
            helper.setVisible(R.id.tv_agreement_number,true).setVisible(R.id.tv_copy_agreement_number,true);
        }
        // Status 1 shows approved on a green badge and 2 shows failed on a red one. Any other
        // value, 0 included, shows under review on an orange badge.
        if (item.getApply_status() == 1) {
            helper.setText(R.id.tv_agreement_status, "审核通过").setBackgroundRes(R.id.tv_agreement_status, R.drawable.agreement_status_green_round_bg);
        } else if (item.getApply_status() == 2) {
            helper.setText(R.id.tv_agreement_status, "审核失败").setBackgroundRes(R.id.tv_agreement_status, R.drawable.agreement_status_red_round_bg);
        } else {
            helper.setText(R.id.tv_agreement_status, "审核中").setBackgroundRes(R.id.tv_agreement_status, R.drawable.agreement_status_orange_round_bg);
        }
    }


}
