/*
 * Shows one checkbox per reply option of a multiple-choice questionnaire question, and sets only
 * its label.
 */
package com.garbefen.mmk.keystore.ui.adapter;

import android.widget.CheckBox;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.garbefen.mmk.keystore.R;
import com.garbefen.mmk.keystore.http.message.result.ReplyBean;

import java.util.List;

/**
 * 问卷调查-多选-答案
 */

public class MulityChooseAnswerAdapter extends BaseQuickAdapter<ReplyBean, BaseViewHolder> {

    public MulityChooseAnswerAdapter(List<ReplyBean> data) {
        super(R.layout.item_answer_mulity_question, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ReplyBean item) {
        CheckBox cbAnswer = helper.getView(R.id.cb_qa);
        // Checked state and listeners are left to the subclass built in MultyQuestionAdapter,
        // which tracks the selected reply ids.
        cbAnswer.setText(item.getValue());
    }
}
